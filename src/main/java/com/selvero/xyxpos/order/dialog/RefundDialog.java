/*
 * A fixed-size dialog built on a view binding of the refund layout. Its overrides size it from
 * dimension resources and report false for cancel on outside touch and for hiding input, true for
 * a background bitmap, and zero for the dismiss timeout. init points the confirm and cancel views
 * of the included judge layout at this dialog's onClick.
 */
package com.selvero.xyxpos.order.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.order.databinding.DialogRefundBinding;

public class RefundDialog extends BaseViewBindingDialog<DialogRefundBinding> implements View.OnClickListener{
    @Override
    protected float getWidth() {
        // getDimension returns pixels for the current screen density, so the width and height
        // follow the resource value on each device.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_370);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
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

    public RefundDialog(@NonNull Context context) {
        super(context);
    }

    private void init(){
        // Both buttons share one listener, so onClick must tell them apart by the view it gets.
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
