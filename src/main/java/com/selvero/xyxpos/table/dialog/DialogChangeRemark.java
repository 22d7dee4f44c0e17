/*
 * Edits a free-text remark. The caller supplies the OnRemarkChange callback in the constructor and
 * the starting text through setFormRemark, and show copies that text into the input each time the
 * dialog opens. Confirming hands the current input to the callback.
 */
package com.selvero.xyxpos.table.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.table.databinding.DialogTableChangeRemarkBinding;

public class DialogChangeRemark extends BaseViewBindingDialog<DialogTableChangeRemarkBinding> implements View.OnClickListener {
    private OnRemarkChange onRemarkChange;
    /**
     * Holds the remark text to prefill. A null value leaves the input empty.
     */
    private String formRemark;

    public DialogChangeRemark(Context context, OnRemarkChange onRemarkChange) {
        super(context);
        this.onRemarkChange = onRemarkChange;
        init();
    }

    public void setFormRemark(String formRemark) {
        this.formRemark = formRemark;
    }

    private void init() {
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_656);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_312);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.tv_judge_dialog_ensure) {
            // The dialog stays open after the callback. The cancel button dismisses it, and taps
            // outside do not.
            onRemarkChange.changeRemark(getBinding().etRemark.getText().toString());
        } else if (resId == R.id.tv_judge_cancel) {
            dismiss();
        }

    }

    public interface OnRemarkChange {
        void changeRemark(String remark);
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show so the input reflects the latest setFormRemark value, even when the
        // dialog is reused.
        getBinding().etRemark.setText(formRemark);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean getHideInput() {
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
}
