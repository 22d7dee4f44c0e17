/*
 * Binds each UploadBean of an order to an item_sub_dish row that shows the name, "X" plus the
 * quantity, and the line total.
 */
package com.selvero.xyxpos.library.presentation.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.List;

public class SubDishAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {

    public SubDishAdapter(List<UploadBean> data) {
        super(R.layout.item_sub_dish, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        TextView textView = helper.getView(R.id.tv_goods_name);
        textView.setText(item.getGoodsName());
        LibAppUtils.reSizeTextView(textView, 16, true);
        helper.setText(R.id.tv_check_out_count, "X" + item.getQuantity());
        // The line total is basePrice times quantity, divided by 10000.0: 25000 times 3 gives
        // 75000, shown as an amount of 7.5.
        helper.setText(R.id.tv_check_out_real_price, StringUtils.getAmountWithCurrency(item.getBasePrice() * item.getQuantity() / 10000.0));
    }
}
