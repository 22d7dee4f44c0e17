/*
 * Lists taxes by name, with each amount stored scaled by 10000 and shown in the app currency; for
 * example, a taxAmount of 15000 is passed on as 1.5.
 */
package com.selvero.xyxpos.library.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.List;

public class TaxAdapter extends BaseQuickAdapter<TaxFeeReportBean, BaseViewHolder> {

    public TaxAdapter(List<TaxFeeReportBean> data) {
        super(R.layout.item_tax, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaxFeeReportBean item) {
        helper.setText(R.id.tv_tax_name, item.taxName);
        // The currency unit is read from the application on every bind, so a change shows on the
        // next refresh.
        String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
        helper.setText(R.id.tv_tax_fee, StringUtils.getAmountWithCurrency(currencyUnit, item.taxAmount / 10000D));

    }
}
