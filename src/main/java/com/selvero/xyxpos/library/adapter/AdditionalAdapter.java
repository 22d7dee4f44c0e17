/*
 * Lists additional fees, one row per fee, and shows each amount either as a read-only label or,
 * for fees with payment type 5, as an editable field. Amounts are stored as integers scaled by
 * 10000 and divided for display, so 25000 shows as 2.5. For an editable row, a TextWatcher reports
 * every edit through EtChangeListener with the row position and the item's service and tax flags.
 * Each field keeps its current watcher in a view tag, so a recycled field can drop the watcher of
 * the row it showed before.
 */
package com.selvero.xyxpos.library.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.input.DecimalDigitsInputFilter;

import java.util.List;

/**
 * 附加费适配器
 */
public class AdditionalAdapter extends BaseQuickAdapter<AdditionalFeeReportBean, BaseViewHolder> {
    /**
     * Receives edits from editable rows. The watcher calls it on every text change, so it must not
     * be null while a type 5 row is shown.
     */
    private EtChangeListener etChangeListener;
    public AdditionalAdapter(List<AdditionalFeeReportBean> data, EtChangeListener etChangeListener) {
        super(R.layout.item_additional, data);
        this.etChangeListener = etChangeListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, AdditionalFeeReportBean item) {
        // The position is captured once per bind and reused by the watcher, so each callback
        // reports the row index from bind time.
        int itemPosition = getItemPosition(item);
        helper.setText(R.id.tv_additional_name, item.additionalName);
        EditText et = helper.getView(R.id.et_additional_fee);
        // The field may be recycled from another row. Removing its previous watcher first stops
        // the setText below from reporting this row's amount under the old row's position, and
        // stops watchers from stacking on one field.
        Object oldWatcher = et.getTag(R.id.et_additional_fee);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
            et.setTag(R.id.et_additional_fee, null);
        }
        DecimalDigitsInputFilter.setDecimalFilter(et, 10, 3);
        // 5: 手动输入金额的附加费
        if (item.paymentType == 5) {
            helper.getView(R.id.tv_additional_fee).setVisibility(View.GONE);
            et.setVisibility(View.VISIBLE);
            // A zero amount leaves the field empty. The watcher is added only after this setText,
            // so filling the field here does not call changeAmount.
            helper.setText(R.id.et_additional_fee, item.additionalAmount == 0 ? "" : String.valueOf(item.additionalAmount / 10000D));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field reports 0 instead of skipping the callback, so the
                    // caller's total drops this fee.
                    if (TextUtils.isEmpty(s.toString())) {
                        etChangeListener.changeAmount(itemPosition, 0l, item.needInService, item.needInTax);
                    } else {
                        long fee = StringUtils.parseDouble(s.toString().trim());
                        etChangeListener.changeAmount(itemPosition, fee, item.needInService, item.needInTax);

                    }

                }
            };
            et.addTextChangedListener(watcher);
            et.setTag(R.id.et_additional_fee, watcher);
        } else {
            helper.getView(R.id.tv_additional_fee).setVisibility(View.VISIBLE);
            et.setVisibility(View.GONE);
            helper.setText(R.id.tv_additional_fee, String.valueOf(item.additionalAmount / 10000D));
        }


    }

    public interface EtChangeListener{
        void changeAmount(int itemPosition, long fee, boolean needInService, boolean needInTax);

    }

}
