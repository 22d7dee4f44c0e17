/*
 * Edits two printer settings and returns both through onPolicyCompleteListener when confirm is
 * tapped: an on/off switch held in isForeach and a radio-group choice held in policyValue.
 * setPolicyData seeds the fields, show pushes them into the widgets, and the widget listeners
 * write user changes straight back into the same fields. Cancel only dismisses, so edits stay in
 * the fields. They reappear on the next show unless setPolicyData is called again.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.setting.databinding.DialogPolicyBinding;

public class PrinterPolicyDialog extends BaseViewBindingDialog<DialogPolicyBinding> implements View.OnClickListener {
    private onPolicyCompleteListener onPolicyCompleteListener;
    private boolean isForeach;
    private int policyValue;

    public PrinterPolicyDialog(Context context, PrinterPolicyDialog.onPolicyCompleteListener onPolicyCompleteListener) {
        super(context);
        this.onPolicyCompleteListener = onPolicyCompleteListener;
        initView();
    }

    /**
     * Call before show, because initData reads these fields only when the dialog is shown.
     */
    public void setPolicyData(boolean isForeach, int policy) {
        this.isForeach = isForeach;
        this.policyValue = policy;
    }

    private void initView() {
        // 加次
        getBinding().sbFront.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            isForeach = isChecked;
        });

        // 处理策略
        getBinding().rgPolicy.setOnCheckedChangeListener((group, checkedId) ->
        {
            int count = group.getChildCount();
            for( int i=0;i<count;i++)
            {
                if(group.getChildAt(i).getId() == checkedId)
                {
                    policyValue = i;
                    break;
                }
            }
        });
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        initData();
    }

    /**
     * Runs on every show, so the widgets always reflect the current field values. Setting them can
     * also run the listeners above, which write the same values back.
     */
    private void initData()
    {
        getBinding().sbFront.setChecked(isForeach);
        // Checks only the child whose index equals policyValue. A value outside the child range
        // leaves every button unchecked. The cast assumes every child of rgPolicy is a
        // RadioButton.
        for (int i = 0; i < getBinding().rgPolicy.getChildCount(); i++) {
            ((RadioButton) getBinding().rgPolicy.getChildAt(i)).setChecked((i == policyValue));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // These ids come from the library module's R, which matches the shared judge button bar
        // included as viewJudge.
        if (id == R.id.tv_judge_cancel) {
            dismiss();
        } else if (id == R.id.tv_judge_dialog_ensure) {
            onPolicyCompleteListener.onPolicyComplete(isForeach, policyValue);
            dismiss();
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected float getHeight() {
        return 1f;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 1.f;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    public interface onPolicyCompleteListener {
        void onPolicyComplete(boolean isForeach, int policyValue);
    }
}
