/*
 * Asks the user to pick a refund option from a radio group. When the confirm view is tapped, it
 * passes the label of the checked button to the caller's OnRefundListener. The cancel view only
 * dismisses. Confirm does not dismiss the dialog, so closing it after a refund is left to the
 * listener.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogTableRefundBinding;
import com.selvero.xyxpos.library.util.LibAppUtils;

public class DialogRefund extends BaseViewBindingDialog<DialogTableRefundBinding> implements View.OnClickListener {
    private OnRefundListener onRefundListener;

    public DialogRefund(Context context, OnRefundListener onRefundListener) {
        super(context);
        this.onRefundListener = onRefundListener;
        init();
    }

    private void init() {
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        // The first option is checked up front so getCheckedRadioButtonId returns a real id on
        // confirm. With nothing checked it would return -1, and the lookup would find no button.
        getBinding().rgTableRefund.check(R.id.rb_refund_one);

    }

    @Override
    public void onClick(View v) {
        // Taps that LibAppUtils.isFastClick flags are ignored, which keeps a quick double tap from
        // calling refund twice.
        if (LibAppUtils.isFastClick()) return;
        int i = v.getId();
        if (i == R.id.tv_judge_dialog_ensure) {
            // The listener receives the displayed text of the checked button, so it gets the
            // localized label rather than a view id.
            onRefundListener.refund(((RadioButton) (findViewById(getBinding().rgTableRefund.getCheckedRadioButtonId()))).getText().toString());

        } else if (i == R.id.tv_judge_cancel) {
            dismiss();

        }
    }

    @Override
    protected float getWidth() {
        // getDimension converts the dp resource to pixels for the current device; the height below
        // is converted the same way.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_370);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_400);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    public interface OnRefundListener {
        void refund(String type);
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }
}
