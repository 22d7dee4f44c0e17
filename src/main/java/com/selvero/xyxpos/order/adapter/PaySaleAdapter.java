/*
 * Shows the sale entries of an order's payment details, copying each bean's number, name, amount
 * and end time straight into its row.
 */
package com.selvero.xyxpos.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.order.R;
import com.selvero.xyxpos.order.bean.PaySaleBean;

import java.util.List;

public class PaySaleAdapter extends BaseQuickAdapter<PaySaleBean, BaseViewHolder> {

    public PaySaleAdapter(List<PaySaleBean> mSaleBeanList) {
        super(R.layout.item_order_pay_info_sale, mSaleBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PaySaleBean saleBean) {
        baseViewHolder.setText(R.id.tv_sale_order_number,String.valueOf(saleBean.number));
        baseViewHolder.setText(R.id.tv_sale_order_type,saleBean.saleName);
        // The amount is already a string and is shown as given, with no currency formatting or
        // division by 10000, unlike the other payment adapters.
        baseViewHolder.setText(R.id.tv_sale_order_amount,saleBean.amount);
        baseViewHolder.setText(R.id.tv_sale_order_time,saleBean.endTime);
    }
}
