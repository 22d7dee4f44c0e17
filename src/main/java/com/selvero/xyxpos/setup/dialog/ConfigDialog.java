/*
 * Sets up a dialog on the library's view-binding base dialog that returns fixed settings for the
 * base class to read. Its constructor routes both judge-bar buttons to this class and shows the
 * device serial from LibAppUtils.
 */
package com.selvero.xyxpos.setup.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.setup.databinding.DialogConfigBinding;

public class ConfigDialog extends BaseViewBindingDialog<DialogConfigBinding> implements View.OnClickListener {
    public ConfigDialog(Context context) {
        super(context);
        // Listeners and the serial text are set once, at construction.
        init();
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
        return 0L;
    }

    @Override
    protected float getWidth() {
        // R here is the library module's R, and getDimension returns pixels already scaled for
        // screen density.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_500);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_580);
    }

    private void init() {
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().tvSn.setText(LibAppUtils.getSn());
    }

    @Override
    public void onClick(View view) {
    }
}
