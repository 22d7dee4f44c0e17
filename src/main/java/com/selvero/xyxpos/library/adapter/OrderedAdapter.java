/*
 * Lists ordered goods with the name, the quantity as "X" plus the count, and the price in the
 * app's currency, dividing stored amounts by 10000. Packages always show their discount price
 * alone. Other goods show the base price alone when the discount ratio is 0 or 1. Otherwise they
 * show the discount price with the base price struck through beside it.
 */
package com.selvero.xyxpos.library.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

import java.util.List;

public class OrderedAdapter extends BaseQuickAdapter<OrderedItemBean, BaseViewHolder> {

    public OrderedAdapter(List<OrderedItemBean> data) {
        super(R.layout.item_check_out, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderedItemBean item) {
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();

        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        tvGoodsName.setText(item.getGoodsName());
        LibAppUtils.reSizeTextView(tvGoodsName, 16, false);
        helper.setText(R.id.tv_check_out_count,"X" + item.getQuantity());
        TextView tvGoodsPrice = helper.getView(R.id.tv_check_out_price);
        if (item.getGoodsType() == HttpMethodParams.Order.Value.GoodsType.PACKAGE) {
            tvGoodsPrice.setVisibility(View.GONE);
            helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(currencyUnit, item.getDiscountPrice()/ 10000D));
        } else {
            // Ratios 0 and 1 both count as no discount here. For example, a ratio of 0.8 with a
            // base price of 100000 and a discount price of 80000 shows 8 as the real price and 10
            // struck through.
            if (item.getDiscountRatio() == 0d || item.getDiscountRatio() == 1d) {
                tvGoodsPrice.setVisibility(View.GONE);
                helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(currencyUnit, item.getBasePrice() / 10000D));
            } else {
                tvGoodsPrice.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(currencyUnit, item.getDiscountPrice() / 10000D));
                tvGoodsPrice.setText(StringUtils.getAmountWithCurrency(currencyUnit, item.getBasePrice() / 10000D));
                LibAppUtils.setStrikeText(tvGoodsPrice);
            }

        }
    }
}
