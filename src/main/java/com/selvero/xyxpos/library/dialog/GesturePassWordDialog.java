/*
 * Drives a numeric password pad in three modes, held in inputType: setting a new password,
 * checking the old one before changing it, and checking a fixed recovery code when the password is
 * forgotten. Digit buttons feed PassWordLayout through onClick, and when the layout reports a
 * complete entry, onFinished acts on it according to the current mode. Whenever the mode changes,
 * initData redraws the titles and clears the input. show always restarts in set mode with no
 * pending first entry. A confirmed password is stored through SpUtil, and a wrong old password
 * opens WrongPassDialog.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogGesturePasswordBinding;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.password.PassWordLayout;

public class GesturePassWordDialog extends BaseViewBindingDialog<DialogGesturePasswordBinding> implements View.OnClickListener {
    /**
     * Holds the first entry in set mode until the confirming second entry arrives; an empty value
     * means no first entry has been made yet.
     */
    private String centerPass;
    /**
     * 输密码的类型：0：设置新密码，1：重置密码，2：忘记密码
     */
    private int inputType;
    /**
     * Created on the first wrong old password and reused for later ones.
     */
    private WrongPassDialog wrongPassDialog;
    public static final int TYPE_RESET = 1;
    public static final int TYPE_FORGET = 2;
    public static final int TYPE_SET = 0;

    public GesturePassWordDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        getBinding().password.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String number) {

            }

            @Override
            public void onNull() {

            }

            @Override
            public void onFinished(String number) {
                // Set mode needs two matching entries. For example, 1234 is stored here and the
                // pad is cleared. A second 1234 saves the password, while 5678 shows the mismatch
                // error and keeps 1234, so the next entry is compared with it again.
                if (inputType == TYPE_SET) {
                    if (TextUtils.isEmpty(centerPass)) {
                        centerPass = number;
                        getBinding().password.removeAllPwd();
                        getBinding().tvSecondTitle.setText(StringUtils.getString(R.string.app_input_password_again));
                    } else {
                        if (TextUtils.equals(centerPass, number)) {
                            getBinding().password.removeAllPwd();
                            centerPass = "";
                            SpUtil.getInstance().setGesturePass(number);
                            Toaster.show(StringUtils.getString(R.string.app_set_password_success));
                            dismiss();
                        } else {
                            getBinding().tvPassError.setText(StringUtils.getString(R.string.app_password_twice_atypism));
                            getBinding().tvPassError.setVisibility(TextView.VISIBLE);
                        }
                    }
                }

                // The checks run in the order set, reset, forget. When the reset or forget branch
                // switches to set mode, the same entry is therefore not also taken as the first
                // new password. Moving the set check below them would store that entry as
                // centerPass at once.
                if (inputType == TYPE_RESET) {
                    // The entry is compared with the stored gesture password. On a match the mode
                    // becomes set, and initData relabels the pad to ask for the new password.
                    if (TextUtils.equals(SpUtil.getInstance().getGesturePass(), number)) {
                        inputType = TYPE_SET;
                        Toaster.show(StringUtils.getString(R.string.app_input_password_success_and_new));
                        initData();
                    } else {
                        getBinding().tvPassError.setText(StringUtils.getString(R.string.app_input_password_error));
                        getBinding().tvPassError.setVisibility(TextView.VISIBLE);
                        if (wrongPassDialog == null) {
                            wrongPassDialog = new WrongPassDialog(getContext(), GesturePassWordDialog.this);
                        }
                        // The wrong-password dialog is shown on every failed entry, and the error
                        // text is also left under the pad.
                        wrongPassDialog.show();
                    }
                }

                if (inputType == TYPE_FORGET) {
                    // The entry is compared with a fixed code written in the source, not with any
                    // stored value.
                    if (TextUtils.equals("250308", number)) {
                        Toaster.show(StringUtils.getString(R.string.app_vertify_initial_password_success));
                        // The stored password is emptied before switching to set mode, so the old
                        // one no longer applies even if the user closes without setting a new one.
                        SpUtil.getInstance().setGesturePass("");
                        inputType = TYPE_SET;
                        initData();
                    } else {
                        getBinding().tvPassError.setText(StringUtils.getString(R.string.app_vertify_initial_password_fail));
                        getBinding().tvPassError.setVisibility(TextView.VISIBLE);
                    }
                }
            }
        });

        getBinding().tvNum0.setOnClickListener(this);
        getBinding().tvNum1.setOnClickListener(this);
        getBinding().tvNum2.setOnClickListener(this);
        getBinding().tvNum3.setOnClickListener(this);
        getBinding().tvNum4.setOnClickListener(this);
        getBinding().tvNum5.setOnClickListener(this);
        getBinding().tvNum6.setOnClickListener(this);
        getBinding().tvNum7.setOnClickListener(this);
        getBinding().tvNum8.setOnClickListener(this);
        getBinding().tvNum9.setOnClickListener(this);
        getBinding().tvNumBackInput.setOnClickListener(this);
        getBinding().tvPassClear.setOnClickListener(this);
        getBinding().ivGresurePasswordClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Each digit key appends its own label text, so the digit a key displays is exactly what
        // enters the password.
        if (i == R.id.tv_num_1 || i == R.id.tv_num_2 || i == R.id.tv_num_3 || i == R.id.tv_num_4 || i == R.id.tv_num_5 || i == R.id.tv_num_6 || i == R.id.tv_num_7 || i == R.id.tv_num_8 || i == R.id.tv_num_9 || i == R.id.tv_num_0) {
            getBinding().password.addPwd(String.valueOf(((TextView) view).getText()));

        } else if (i == R.id.tv_num_back_input) {
            getBinding().tvPassError.setVisibility(View.GONE);
            getBinding().password.removePwd();
            // When the last digit is removed, setNoInput resets the layout's empty display; the
            // clear key makes the same call.
            if (getBinding().password.getPassString().length() == 0) {
                getBinding().password.setNoInput(0, false, "");
            }

        } else if (i == R.id.tv_pass_clear) {
            getBinding().tvPassError.setVisibility(View.GONE);
            getBinding().password.removeAllPwd();
            getBinding().password.setNoInput(0, false, "");

        } else if (i == R.id.txt_reset) {
            // The reset and forget ids are not registered in initView. WrongPassDialog is built
            // with this instance, and these branches close it before initData relabels the pad for
            // the new mode.
            wrongPassDialog.dismiss();
            inputType = TYPE_RESET;
            initData();

        } else if (i == R.id.txt_forget) {
            wrongPassDialog.dismiss();
            inputType = TYPE_FORGET;
            initData();

        } else if (i == R.id.iv_gresure_password_close) {
            dismiss();

        }
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_600);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_700);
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
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    public void show() {
        super.show();
        // Every show restarts in set mode with no first entry pending, whatever mode the previous
        // session ended in.
        inputType = TYPE_SET;
        centerPass = "";
        initData();
    }

    /**
     * Sets both titles for the current mode, then clears the digits and hides the error line, so
     * each mode starts from an empty pad.
     */
    private void initData() {
        if (inputType == TYPE_SET) {
            getBinding().tvPassTitle.setText(StringUtils.getString(R.string.app_set_password));
            getBinding().tvSecondTitle.setText(StringUtils.getString(R.string.app_input_password_new));
        } else if (inputType == TYPE_FORGET) {
            getBinding().tvPassTitle.setText(StringUtils.getString(R.string.app_vertify_initial_password));
            getBinding().tvSecondTitle.setText(StringUtils.getString(R.string.app_input_vertify_initial_password));
        } else if (inputType == TYPE_RESET) {
            getBinding().tvPassTitle.setText(StringUtils.getString(R.string.app_change_password));
            getBinding().tvSecondTitle.setText(StringUtils.getString(R.string.app_input_old_password));
        }
        getBinding().password.removeAllPwd();
        getBinding().tvPassError.setVisibility(View.GONE);
    }
}
