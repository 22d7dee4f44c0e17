/*
 * Lists an order's refunds in the same column order as the payment list: number, refund method,
 * amount with currency, operator and time.
 */
package com.selvero.xyxpos.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bill.RefundListBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.order.R;

import java.util.List;

public class PayRefundAdapter extends BaseQuickAdapter<RefundListBean, BaseViewHolder> {
    /**
     * The same list that is handed to the base adapter, kept here to number the rows.
     */
    private List<RefundListBean> data;

    public PayRefundAdapter(List<RefundListBean> mPayLists) {
        super(R.layout.item_order_refund_info, mPayLists);
        this.data = mPayLists;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefundListBean bean) {
        // indexOf scans the list using equals on every bind, so the first refund shows 1. A bean
        // that isn't found yields -1 and shows 0.
        baseViewHolder.setText(R.id.tv_pay_refund_number, String.valueOf(data.indexOf(bean)+1));//序号
        baseViewHolder.setText(R.id.tv_pay_refund_type, bean.getPayName());//退款方式
        // totalAmount is scaled by 10000, so 15000 is shown as 1.5.
        baseViewHolder.setText(R.id.tv_pay_refund_amount, StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(),(double) bean.getTotalAmount() /10000));
        baseViewHolder.setText(R.id.tv_pay_refund_operator, bean.getCreateBy());
        baseViewHolder.setText(R.id.tv_pay_refund_time, bean.getCreateTime());
    }

}
