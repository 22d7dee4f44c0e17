/*
 * Shows the goods lines of an order's payment details: number, name with any specifications,
 * quantity, base and discount prices, and end time. Each price is turned from its scaled integer
 * into a currency string.
 */
package com.selvero.xyxpos.order.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.order.R;

import java.util.List;

public class PayGoodsAdapter extends BaseQuickAdapter<OrderedItemBean, BaseViewHolder> {
    public PayGoodsAdapter(List<OrderedItemBean> mItemBeans) {
        super(R.layout.item_order_pay_info_goods, mItemBeans);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, OrderedItemBean itemBean) {
        // Read once per row and reused for both prices.
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        baseViewHolder.setText(R.id.tv_goods_num,String.valueOf(itemBean.getNum()));
        // Specifications are added in parentheses only when non-empty, so "Latte" with "Large"
        // reads "Latte(Large)", and without specifications just "Latte".
        baseViewHolder.setText(R.id.tv_goods_name,itemBean.getGoodsName()+(TextUtils.isEmpty(itemBean.getSpecificationNames())?"":("("+itemBean.getSpecificationNames()+")")));
        baseViewHolder.setText(R.id.tv_goods_count,String.valueOf(itemBean.getQuantity()));//商品数量
        // Both prices are cast to double and then divided by 10000, so 38000 becomes 3.8.
        baseViewHolder.setText(R.id.tv_goods_amount, StringUtils.getAmountWithCurrency(currencyUnit, (double) itemBean.getBasePrice()/10000));
        baseViewHolder.setText(R.id.tv_goods_discount_amount,StringUtils.getAmountWithCurrency(currencyUnit, (double) itemBean.getDiscountPrice()/10000));
        baseViewHolder.setText(R.id.tv_goods_time,itemBean.getEndTime());
    }
}
