/*
 * Shows a yes/no confirmation with a caller-supplied title and message and reports the choice to a
 * listener. setMessageTitle must run before show, which copies the stored strings into the views
 * each time it is called.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogJudgeCommonBinding;

public class DialogJudgeCommon extends BaseViewBindingDialog<DialogJudgeCommonBinding> implements View.OnClickListener {

    public onJudgeListener onJudgeListener;
    private String title;
    private String message;

    public DialogJudgeCommon(Context context, onJudgeListener onJudgeListener) {
        super(context);
        this.onJudgeListener = onJudgeListener;
        init();
    }

    /**
     * Only stores the strings. A dialog already on screen displays them after its next show.
     */
    public void setMessageTitle(String title, String message) {
        this.title = title;
        this.message = message;
    }


    private void init() {
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);

    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_260);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both buttons report through the same callback, true for confirm and false for cancel,
        // then close the dialog. Closing it any other way does not pass through onClick, so the
        // listener is not called.
        if (v.getId() == R.id.tv_judge_dialog_ensure) {
            onJudgeListener.ensure(true);
            dismiss();
        } else if (v.getId() == R.id.tv_judge_cancel) {
            onJudgeListener.ensure(false);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // A null title or message shows as empty text.
        getBinding().tvChangeTitle.setText(title);
        getBinding().tvChangeConfig.setText(message);
    }

    public interface onJudgeListener {
        void ensure(boolean ensure);
    }
}
