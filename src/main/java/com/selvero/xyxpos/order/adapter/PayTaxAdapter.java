/*
 * Lists the taxes applied to an order, reusing the extra-fee row view ids. Each row shows its
 * position number, the tax name, a count fixed at 1, the amount, and one end time shared by all
 * rows.
 */
package com.selvero.xyxpos.order.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.order.R;

import java.util.List;

public class PayTaxAdapter extends BaseQuickAdapter<TaxFeeReportBean, BaseViewHolder> {

    private String updateTime;

    public PayTaxAdapter(String endTime, List<TaxFeeReportBean> mFeeReports) {
        super(R.layout.item_order_pay_info_tax, mFeeReports);
        this.updateTime = endTime;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TaxFeeReportBean taxFeeReportBean) {
        // The position comes from getItemPosition, so the first tax row reads 1.
        baseViewHolder.setText(R.id.tv_extra_number,String.valueOf(getItemPosition(taxFeeReportBean)+1));
        baseViewHolder.setText(R.id.tv_extra_name,taxFeeReportBean.taxName);
        baseViewHolder.setText(R.id.tv_extra_count,"1");
        // taxAmount is scaled by 10000, so 8000 displays as 0.8.
        baseViewHolder.setText(R.id.tv_extra_amount,StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(),(double)taxFeeReportBean.taxAmount/10000));
        baseViewHolder.setText(R.id.tv_end_time,updateTime);
    }

}
