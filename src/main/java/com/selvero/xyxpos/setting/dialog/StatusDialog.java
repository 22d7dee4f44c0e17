/*
 * Shows a status icon with a main line and an optional second line, and closes itself 1.5 seconds
 * after each show(). The setStatus overloads store values and invalidate copies them into the
 * views. Each show() cancels any pending timer and starts a new one that fires on the io scheduler
 * and dismisses on the main thread. dismiss also cancels the timer, so a manual close leaves no
 * close pending.
 */
package com.selvero.xyxpos.setting.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.setting.databinding.DialogStatusBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StatusDialog extends BaseViewBindingDialog<DialogStatusBinding> {

    public static final int TYPE_WIFI_SUCCESS = 0;
    public static final int TYPE_WIFI_FAILED = 1;
    public static final int TYPE_GESTURE_CORECT = 3;
    public static final int TYPE_GESTURE_INCORECT = 4;
    public static final int TYPE_DEFAULT = 5;

    private LinearLayout llStatus;
    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvSubStatus;
    private int shadowColor = R.color.color_ff5c00;
    /**
     * This warning icon is shown until the four-argument setStatus replaces it.
     */
    private int mipmapRes = R.drawable.ic_dialog_tip_warning;
    private String status;
    private String subStatus;
    private int type;
    /**
     * Handle to the pending auto-close timer; show() and dismiss() use it to cancel.
     */
    private Disposable dismissDisposable;

    public StatusDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ivStatus = findViewById(com.selvero.xyxpos.setting.R.id.iv_status);
        tvStatus = findViewById(com.selvero.xyxpos.setting.R.id.tv_status);
        llStatus = findViewById(com.selvero.xyxpos.setting.R.id.ll_status);
        tvSubStatus = findViewById(com.selvero.xyxpos.setting.R.id.tv_sub_status);
        // Runs once with the defaults, so a new dialog shows the warning icon, a null main line
        // and a hidden second line.
        invalidate();
    }

    public void setStatus(int shadowColor, int mipmapRes, String status,String subStatus) {
        this.shadowColor = shadowColor;
        this.mipmapRes = mipmapRes;
        this.status = status;
        this.subStatus = subStatus;
        invalidate();
    }
    /**
     * Changes only the main text; the icon and second line keep the values from earlier calls.
     */
    public void setStatus(String status) {
        this.status = status;
        invalidate();
    }


    private void invalidate(){
        ivStatus.setImageResource(mipmapRes);
        tvStatus.setText(status);
        if (TextUtils.isEmpty(subStatus)){
            // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift when
            // the second line appears or disappears.
            tvSubStatus.setVisibility(View.INVISIBLE);
        }else {
            tvSubStatus.setVisibility(View.VISIBLE);
            tvSubStatus.setText(subStatus);
        }
    }


    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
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
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_1280);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(com.selvero.xyxpos.library.R.dimen.dp_800);
    }

    @Override
    public void show() {
        super.show();
        // Each repeated show() restarts the full 1.5 seconds instead of closing early on an older
        // timer.
        if (dismissDisposable!=null && !(dismissDisposable.isDisposed())){
            dismissDisposable.dispose();
        }
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored as soon as the subscription starts, so an early
                        // dismiss can cancel it before it fires.
                        dismissDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            // Any exception from dismiss is printed and swallowed so that it does
                            // not escape the timer callback.
                            dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The window is closed first and then the pending timer is cancelled; when the timer
        // itself triggered the dismiss, the disposed check is on its own handle.
        if (dismissDisposable!=null && !(dismissDisposable.isDisposed())){
            dismissDisposable.dispose();
        }
    }
}
