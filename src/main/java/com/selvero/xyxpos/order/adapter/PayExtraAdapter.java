/*
 * Lists the additional fees of a paid order, one row per fee. Each row shows its 1-based position,
 * the fee name, a count fixed at 1, the amount, and a single end time shared by every row.
 */
package com.selvero.xyxpos.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.order.R;

import java.util.List;

public class PayExtraAdapter extends BaseQuickAdapter<AdditionalFeeReportBean, BaseViewHolder> {

    /**
     * Supplied once through the constructor and shown unchanged on each row.
     */
    private String updateTime;

    public PayExtraAdapter(String endTime, List<AdditionalFeeReportBean> mFeeReports) {
        super(R.layout.item_order_pay_info_eatra, mFeeReports);
        this.updateTime = endTime;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AdditionalFeeReportBean additionalFeeReportBean) {
        // getItemPosition finds the bean in the adapter's current list, and the +1 turns the
        // zero-based index into a display number, so the first fee shows 1.
        baseViewHolder.setText(R.id.tv_extra_number,String.valueOf(getItemPosition(additionalFeeReportBean)+1));
        baseViewHolder.setText(R.id.tv_extra_name,additionalFeeReportBean.additionalName);
        baseViewHolder.setText(R.id.tv_extra_count,"1");
        // additionalAmount is scaled by 10000, so 50000 is passed on as 5.0 together with the
        // currency unit.
        baseViewHolder.setText(R.id.tv_extra_amount, StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(),(double) additionalFeeReportBean.additionalAmount/10000));
        baseViewHolder.setText(R.id.tv_end_time, updateTime);
    }
}
