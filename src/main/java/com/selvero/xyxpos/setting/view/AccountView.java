/*
 * Account settings section whose unbind view opens an UnbindDialog. Accepting the dialog routes to
 * the login activity through JumpCenter and closes the dialog, and destroy dismisses the dialog
 * and releases it.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.ValidateJumpResult;
import com.selvero.xyxpos.router.JumpCenter;
import com.selvero.xyxpos.router.RouterConfig;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.dialog.UnbindDialog;

import io.reactivex.functions.Consumer;

public class AccountView extends LinearLayout implements View.OnClickListener, ISettingView {
    private TextView tvPhone;
    private View tvUnbind;
    private ImageView headImage;

    public AccountView(Context context) {
        this(context, null);
    }

    public AccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Views can only be looked up after inflation, so these fields stay null until then; initData
     * runs last.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvPhone = findViewById(R.id.tv_phone);
        tvUnbind = findViewById(R.id.tv_unbind);
        tvUnbind.setOnClickListener(this);
        headImage = findViewById(R.id.headImage);
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only tvUnbind has this listener, so any click here is treated as an unbind request.
        showUnbindialog();
    }


    private UnbindDialog unbindDialog;


    /**
     * The dialog is built once and reused, bound to whichever activity was last at that moment;
     * destroy clears it, so the next call builds a fresh one.
     */
    private void showUnbindialog() {
        if (unbindDialog == null) {
            unbindDialog = new UnbindDialog(BaseApplication.baseApplication.getLastActivity(), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // The null check covers the case where destroy cleared the field before this
                    // callback ran.
                    ValidateJumpResult.validateJumpResult(JumpCenter.jump(BaseApplication.baseApplication.getLastActivity(), RouterConfig.getLoginActivityUri(), null));
                    if (unbindDialog != null) {
                        unbindDialog.dismiss();
                    }

                }
            });
        }
        unbindDialog.show();
    }

    @Override
    public void destroy() {
        if (unbindDialog != null) {
            unbindDialog.dismiss();
            unbindDialog = null;
        }
    }

    public void initData() {
    }
}
