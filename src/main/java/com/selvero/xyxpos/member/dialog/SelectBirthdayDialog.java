/*
 * Shows a date wheel for choosing a birthday and forwards each date change to the DateTimeChange
 * supplied by the caller; the dialog keeps no chosen date of its own.
 */
package com.selvero.xyxpos.member.dialog;

import android.content.Context;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.view.wheelview.DateTimeChange;
import com.selvero.xyxpos.member.databinding.DialogSelectBirthdayBinding;

/**
 * @description 设置生日
 */
public class SelectBirthdayDialog extends BaseViewBindingDialog<DialogSelectBirthdayBinding> {

    private DateTimeChange dateTimeChange;

    public SelectBirthdayDialog(Context context, DateTimeChange dateTimeChange) {
        super(context);
        this.dateTimeChange = dateTimeChange;
        initView();
    }

    private void initView() {
        getBinding().dateView.init(null);
        // The callback is attached right after init(null), while the dialog is being constructed
        // and before it is shown.
        getBinding().dateView.setOnDateTimeChanged(dateTimeChange);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getLastActivity().getResources().getDimension(R.dimen.dp_656);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getLastActivity().getResources().getDimension(R.dimen.dp_448);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Unlike the recharge dialog, a tap outside closes this one.
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }
}
