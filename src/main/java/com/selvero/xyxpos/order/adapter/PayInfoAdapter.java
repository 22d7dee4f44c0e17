/*
 * Lists the payments recorded against an order, one row per payment. Each row shows its index,
 * payment method, amount with currency, operator and creation time.
 */
package com.selvero.xyxpos.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.order.R;

import java.util.List;

public class PayInfoAdapter extends BaseQuickAdapter<PayedListBean, BaseViewHolder> {
    private List<PayedListBean> data;

    public PayInfoAdapter(List<PayedListBean> mPayLists) {
        super(R.layout.item_order_pay_info, mPayLists);
        this.data = mPayLists;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayedListBean bean) {
        // The row number comes from the bean itself rather than from the adapter position, so it
        // shows whatever index the data carries.
        baseViewHolder.setText(R.id.tv_pay_info_number, bean.getIndexNum());//序号
        baseViewHolder.setText(R.id.tv_pay_info_type, bean.getPayName());//实收方式
        // Amounts are stored scaled by 10000, so 200000 displays as 20.0.
        baseViewHolder.setText(R.id.tv_pay_info_amount, StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(),(double) bean.getTotalAmount()/10000));
        baseViewHolder.setText(R.id.tv_pay_info_operator, bean.getCreateBy());
        baseViewHolder.setText(R.id.tv_pay_info_end_time, bean.getCreateTime());
    }

}
