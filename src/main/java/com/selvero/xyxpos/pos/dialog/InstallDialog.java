/*
 * Confirm dialog built on the shared judge view. The constructor wires the ensure and cancel
 * buttons to onClick. Ensure routes to the POS main activity through JumpCenter, starting from the
 * application's last activity, and passes the result to ValidateJumpResult. Cancel dismisses the
 * dialog, and touches outside do not. Width and height are both the dp_500 dimension.
 */
package com.selvero.xyxpos.pos.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.pos.databinding.DialogInstallBinding;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;

public class InstallDialog extends BaseViewBindingDialog<DialogInstallBinding> implements View.OnClickListener {

    public InstallDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The buttons sit inside the included judge view, so they are reached through its nested
        // binding.
        getBinding().viewJudge.tvJudgeDialogEnsure.setOnClickListener(this);
        getBinding().viewJudge.tvJudgeCancel.setOnClickListener(this);
    }

    @Override
    protected float getWidth() {
        // getDimension returns the dp_500 size already converted to pixels for the current
        // display.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_500);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_500);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The ids come from the library R, where the judge view layout is defined.
        if (id == R.id.tv_judge_dialog_ensure) {
            // The jump starts from the last activity recorded by the application, not from this
            // dialog's context. This branch leaves the dialog open.
            ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), RouterConfig.getPosMainActivityUri(), null));
        } else if (id == R.id.tv_judge_cancel) {
            dismiss();
        }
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


}
