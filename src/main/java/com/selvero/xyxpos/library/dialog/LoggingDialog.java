/*
 * Shows a login-waiting dialog with a rotating image and a status text, and it cannot be closed by
 * touching outside. The rotation starts in show and stops in dismiss, so every close path,
 * delayDismiss included, ends the animation.
 */
package com.selvero.xyxpos.library.dialog;

import android.content.Context;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.DialogLoginingBinding;
import com.selvero.xyxpos.library.util.AnimationUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 登录等待状态弹窗
 */

public class LoggingDialog extends BaseViewBindingDialog<DialogLoginingBinding> {
    public LoggingDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean needBackBitmap() {
        return false;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getWidth() {
        return 0.4f;
    }

    @Override
    protected float getHeight() {
        return 0.4f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        // The other dialogs here return 0 from this hook, but this one returns 15 to the base
        // class.
        return 15;
    }

    @Override
    public void dismiss() {
        AnimationUtil.stopAnimation(getBinding().ivLogging);
        super.dismiss();
    }

    public void delayDismiss(long millis) {
        // The timer emits once after the given number of milliseconds and then calls dismiss. The
        // subscription is not kept, so it cannot be cancelled from here.
        Observable.timer(millis, TimeUnit.MILLISECONDS).subscribe(aLong -> dismiss());
    }

    public void setText(String str) {
        getBinding().tvLoginStatus.setText(str);
    }

    @Override
    public void show() {
        super.show();
        AnimationUtil.startRotateAnimation(getBinding().ivLogging, -1, null);
    }

}
