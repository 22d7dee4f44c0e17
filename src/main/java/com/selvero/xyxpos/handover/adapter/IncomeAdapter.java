/*
 * Fills one item_income row for each ReceiveBean in the list given to the constructor, showing the
 * payment name and amounts with the app's currency unit. Only rows whose receive type is
 * org_pay_cash show initial, change and cash-box amounts and get an active modify button. All cash
 * rows share the one click handler passed in, and the handler finds the row's ReceiveBean through
 * the button's tag.
 */
package com.selvero.xyxpos.handover.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.handover.R;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.ReceiveBean;
import com.selvero.xyxpos.library.util.StringUtils;

import java.util.List;

/**
 * 各收款方式的收入明细, 仅现金可修改金额
 */
public class IncomeAdapter extends BaseQuickAdapter<ReceiveBean, BaseViewHolder> {
    private View.OnClickListener onClickListener;

    public IncomeAdapter(List<ReceiveBean> receiveBeans, View.OnClickListener onClickListener) {
        super(R.layout.item_income, receiveBeans);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveBean item) {
        // The type must match org_pay_cash exactly, and TextUtils.equals treats a null type as
        // non-cash instead of throwing.
        boolean isCash = TextUtils.equals(item.getReceiveType(), "org_pay_cash");
        helper.setText(R.id.tv_income_pay_type, item.getReceiveName());
        String currency = BaseApplication.baseApplication.getCurrencyUnit();
        // Amounts are divided by 10000.0 before formatting, so a stored 1250000 reaches
        // getAmountWithCurrency as 125.0. Non-cash rows show "--" in the three cash-only columns.
        helper.setText(R.id.tv_income_init_amount, isCash ? StringUtils.getAmountWithCurrency(currency, item.getInitAmount() / 10000.0) : "--");
        helper.setText(R.id.tv_income_change_amount, isCash ? StringUtils.getAmountWithCurrency(currency, item.getChangeAmount() / 10000.0) : "--");
        helper.setText(R.id.tv_cashbox_income, isCash ? StringUtils.getAmountWithCurrency(currency, item.getCashBoxAmount() / 10000.0) : "--");
        helper.setText(R.id.tv_shift_income, StringUtils.getAmountWithCurrency(currency, item.getReceiveAmount() / 10000.0));
        helper.getView(R.id.tv_modify).setBackground(AppCompatResources.getDrawable(getContext(), isCash ? com.selvero.xyxpos.library.R.drawable.bg_orange_conner : com.selvero.xyxpos.library.R.drawable.bg_white_conner));
        helper.setTextColorRes(R.id.tv_modify, isCash ? com.selvero.xyxpos.library.R.color.color_ff5c00 : com.selvero.xyxpos.library.R.color.color_c2c2c2);
        // Both branches set the listener and tag on every bind because rows are recycled. A view
        // that last showed a cash row must drop its listener and tag when it shows a non-cash one.
        helper.getView(R.id.tv_modify).setOnClickListener(isCash ? onClickListener : null);
        helper.getView(R.id.tv_modify).setTag(isCash ? item : null);

    }
}
