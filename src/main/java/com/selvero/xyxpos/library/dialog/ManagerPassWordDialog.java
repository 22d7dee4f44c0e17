/*
 * Shows a modal keypad dialog that checks an entered manager password against either a locally
 * stored gesture password or the store's control password from the app's store config, falling
 * back to "000000". The digit, backspace, clear and close buttons all go through onClick, which
 * feeds the PassWordLayout. That layout calls onFinished with the entered string, where the
 * comparison happens. Results go to an optional OnVerifyListener, which dismiss() clears, so a
 * caller must register it again before each new showing. Every call to show() resets the titles,
 * the input and the error text.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.databinding.DialogGesturePasswordBinding;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.password.PassWordLayout;

public class ManagerPassWordDialog extends BaseViewBindingDialog<DialogGesturePasswordBinding> implements View.OnClickListener {
    /**
     * Fallback used when the store config, its store-and-employee data or its control password is
     * null or empty.
     */
    public static final String DEFAULT_MANAGER_PASS = "000000";
    private String localPass = "";
    private boolean needShowResult;

    /**
     * isLocalPass picks the source of the expected password once, at construction. For example,
     * with isLocalPass false and an empty control password in the config, localPass becomes
     * "000000". needShowResult only controls the success toast.
     */
    public ManagerPassWordDialog(Context context, boolean needShowResult, boolean isLocalPass) {
        super(context);
        this.needShowResult = needShowResult;
        if (isLocalPass) {
            localPass = SpUtil.getInstance().getGesturePass();
        }else {
            StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
            if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null && !TextUtils.isEmpty(storeConfigBean.getStoreAndEmployeeBean().getControlPassword()) ){
                localPass = storeConfigBean.getStoreAndEmployeeBean().getControlPassword();
            }else {
                localPass = DEFAULT_MANAGER_PASS;
            }
        }
        // Listeners are attached here, once per instance. Texts and input state are set later, in
        // show().
        initView();
    }
    private OnVerifyListener onVerifyListener;

    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
    }

    public void setLocalPass() {

    }

    private void initView() {
        getBinding().password.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onFinished(String pwdStrs) {
                // This is an exact string match, so "1234" does not match "001234", and the local
                // and store passwords are compared the same way.
                if (TextUtils.equals(localPass, pwdStrs)) {
                    // The entered digits are cleared on success, so a dialog that stays open
                    // starts empty. On failure they are left in place and only the error text is
                    // shown.
                    getBinding().password.removeAllPwd();
                    if (needShowResult) {
                        Toaster.show(StringUtils.getString(R.string.app_vertify_manager_password_success));
                    }
                    if (onVerifyListener != null) {
                        onVerifyListener.onVerifySuccess();
                    }
                } else {
                    // The error label stays visible until backspace, clear or the next show()
                    // hides it.
                    getBinding().tvPassError.setText(StringUtils.getString(R.string.app_vertify_manager_password_failed));
                    getBinding().tvPassError.setVisibility(View.VISIBLE);
                    if (onVerifyListener != null) {
                        onVerifyListener.onVerifyFail();
                    }
                }
            }

            @Override
            public void onChange(String pwdStrs) {

            }

            @Override
            public void onNull() {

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
        int viewId = view.getId();
        // The button text itself is appended, so each digit button's label must be exactly the
        // digit it enters.
        if (viewId == R.id.tv_num_1 || viewId == R.id.tv_num_2 || viewId == R.id.tv_num_3 || viewId == R.id.tv_num_4
                || viewId == R.id.tv_num_5 || viewId == R.id.tv_num_6 || viewId == R.id.tv_num_7 || viewId == R.id.tv_num_8
                || viewId == R.id.tv_num_9 || viewId == R.id.tv_num_0) {
            getBinding().password.addPwd(String.valueOf(((TextView) view).getText()));
        } else if (viewId == R.id.tv_num_back_input) {//回退
            getBinding().tvPassError.setVisibility(View.GONE);
            getBinding().password.removePwd();
            String passStr = getBinding().password.getPassString();
            // Once backspace has emptied the input, the layout gets the same setNoInput(0, false,
            // "") call that the clear button makes.
            if (passStr.length() == 0) {
                getBinding().password.setNoInput(0, false, "");
            }
        } else if (viewId == R.id.tv_pass_clear) {//清空
            getBinding().tvPassError.setVisibility(View.GONE);
            getBinding().password.removeAllPwd();
            getBinding().password.setNoInput(0, false, "");
        } else if (viewId == R.id.iv_gresure_password_close) {
            if (onVerifyListener != null) {
                onVerifyListener.onVerifyCancel();
            }
            dismiss();
        }
    }

    /**
     * The width and height come from the dp_600 and dp_700 dimension resources, read through the
     * application's resources.
     */
    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_600);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_700);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show() on every showing, so a reused instance drops leftover
        // digits and a stale error message.
        initData();
    }

    private void initData() {
        getBinding().tvPassTitle.setText(StringUtils.getString(R.string.app_manager_password));
        getBinding().tvSecondTitle.setText(StringUtils.getString(R.string.app_input_manager_password));
        getBinding().password.removeAllPwd();
        getBinding().tvPassError.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping the listener means no callback reaches a caller after the dialog closes. A new
        // listener has to be set before the dialog is shown again.
        onVerifyListener = null;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // A touch outside does not close the dialog, so cancelling only happens through the close
        // button, which reports onVerifyCancel.
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    /**
     * onVerifyFail can fire several times during one showing, once per wrong attempt.
     * onVerifyCancel fires only from the close button.
     */
    public interface OnVerifyListener {
        /**
         * 验证成功 执行接下来的操作
         */
        void onVerifySuccess();

        /**
         * 验证失败
         */
        void onVerifyFail();

        /**
         * 验证取消
         */
        void onVerifyCancel();

    }
}
