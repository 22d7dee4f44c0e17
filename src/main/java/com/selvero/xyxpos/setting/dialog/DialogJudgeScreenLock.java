/*
 * Controls the screen-lock switch and the entry point for changing the gesture lock password, both
 * stored through SpUtil. Turning the switch on takes effect at once and may show a
 * default-password notice. Turning it off requires manager password verification through
 * PasswordDialogManager, and cancelling that verification turns the switch back on. Whenever the
 * switch is set from code, the listener is detached first so the change is not handled as a user
 * action.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.dialog.DialogJudgeCommon;
import com.selvero.xyxpos.library.dialog.GesturePassWordDialog;
import com.selvero.xyxpos.library.dialog.ManagerPassWordDialog;
import com.selvero.xyxpos.library.manager.PasswordDialogManager;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.setting.databinding.DialogJudgeScreenLockBinding;

/**
 * 锁屏设置弹窗
 */
public class DialogJudgeScreenLock extends BaseViewBindingDialog<DialogJudgeScreenLockBinding> implements View.OnClickListener {

    /**
     * Created on the first enable that needs the notice, then reused.
     */
    private DialogJudgeCommon dialogJudgeCommon;

    public DialogJudgeScreenLock(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // setChecked on a CompoundButton fires its listener, so the listener is removed while the
        // switch is synced to the stored flag, then reattached. Otherwise, opening with the flag
        // off would at once ask for a password.
        getBinding().sbLockScreen.setOnCheckedChangeListener(null);
        getBinding().sbLockScreen.setChecked(SpUtil.getInstance().isNeedScreenServer());
        getBinding().sbLockScreen.setOnCheckedChangeListener(listener);
    }

    private void initView() {
        getBinding().rlChangeLockPassword.setOnClickListener(this);
    }

    private void changePassWord(){
        // 手势密码仍为默认值时无需验证，直接修改
        if (TextUtils.equals(SpUtil.getInstance().getGesturePass(), "250308")){
            // While the stored gesture password equals this value, the gesture dialog opens
            // without manager verification.
            showGesturePassWordDialog();
        }else {
            PasswordDialogManager.newInstance().showDialog(getContext(), new ManagerPassWordDialog.OnVerifyListener() {
                @Override
                public void onVerifySuccess() {
                    // The gesture dialog is opened before the verification dialog is closed.
                    showGesturePassWordDialog();
                    PasswordDialogManager.newInstance().dismissDialog();
                }

                @Override
                public void onVerifyFail() {
                    // A failed attempt only shows a message.
                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_password_error_try_again));
                }

                // Cancelling verification ends the change flow with nothing else done.
                @Override
                public void onVerifyCancel() {

                }
            }, false,true);
        }
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected float getWidth() {
        // Returns the dp_600 resource converted to pixels by getDimension, unlike the fractional
        // sizes the other setting dialogs return.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_600);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_260);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.selvero.xyxpos.setting.R.id.rl_change_lock_password) {
            // This dialog closes first; the follow-up dialogs are created from its context.
            dismiss();
            changePassWord();
        }
    }
    /**
     * Created on first use and reused, so repeated password changes show the same instance.
     */
    private GesturePassWordDialog gesturePassWordDialog;

    private void showGesturePassWordDialog(){
        if (gesturePassWordDialog == null){
            gesturePassWordDialog = new GesturePassWordDialog(getContext());
        }
        gesturePassWordDialog.show();
    }

    private void showNotice(){
        if (dialogJudgeCommon == null) {
            dialogJudgeCommon = new DialogJudgeCommon(getContext(), new DialogJudgeCommon.onJudgeListener() {
                @Override
                public void ensure(boolean needDel) {
                    // When the callback reports false, the flag is cleared so later enables no
                    // longer show this notice; true leaves it set.
                    if (!needDel){
                        SpUtil.getInstance().setNeedShowDefaultPassword(false);
                    }
                }
            });
            dialogJudgeCommon.setMessageTitle(StringUtils.getString(com.selvero.xyxpos.setting.R.string.app_lock_password),StringUtils.getString(com.selvero.xyxpos.setting.R.string.app_lock_default_password));
        }
        dialogJudgeCommon.show();
    }

    /**
     * This field initialiser runs during construction, so the listener exists before show first
     * attaches it.
     */
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked){
                // Enabling is stored at once, with no verification.
                SpUtil.getInstance().setNeedScreenServer(true);
                if (SpUtil.getInstance().isNeedShowDefaultPassword()){
                    showNotice();
                }
            }else {
                // Disabling is written only after verification succeeds.
                PasswordDialogManager.newInstance().showDialog(getContext(), new ManagerPassWordDialog.OnVerifyListener() {
                    @Override
                    public void onVerifySuccess() {
                        SpUtil.getInstance().setNeedScreenServer(false);
                        PasswordDialogManager.newInstance().dismissDialog();
                    }
                    @Override
                    public void onVerifyFail() {
                        Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_password_error_try_again));
                    }

                    @Override
                    public void onVerifyCancel() {
                        // On cancel the switch goes back to on with the listener detached, which
                        // keeps the display matched to the flag that is still enabled.
                        getBinding().sbLockScreen.setOnCheckedChangeListener(null);
                        getBinding().sbLockScreen.setChecked(true);
                        getBinding().sbLockScreen.setOnCheckedChangeListener(listener);
                    }
                }, false,true);
            }

        }
    };
}
