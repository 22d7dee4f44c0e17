/*
 * Dialog that shows an SSID, a connecting label and a rotating icon, and closes itself ten seconds
 * after the latest show. setWifiSSID stores the name, and initView/initData copy it into the
 * layout and start the rotation. show arms the auto-close timer, and dismiss stops the animation
 * before closing the window.
 */
package com.selvero.xyxpos.library.wifi.wifiWps;

import android.content.Context;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.databinding.WifiConnectingBinding;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.library.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 正在连接wifi的窗口
 */
public class WifiConnectingDialog extends BaseViewBindingDialog<WifiConnectingBinding> {

    /**
     * Handle of the pending auto-close timer, replaced on every show so only the latest timer
     * stays live.
     */
    private Disposable dismissDisposable;
    private String ssid;

    public WifiConnectingDialog(Context context) {
        super(context);
    }

    public void setWifiSSID(String ssid) {
        this.ssid = ssid;
    }

    public void initView() {
        initData();
    }

    /**
     * Reads ssid at call time, so setWifiSSID must come first; a later setWifiSSID does not update
     * the label.
     */
    public void initData() {
        getBinding().tvWifiName.setText(ssid);
        getBinding().tvConnecting.setText(StringUtils.getString(R.string.library_wifi_connecting, ""));
        AnimationUtil.startRotateAnimation(getBinding().ivConnecting, -1, null);
    }

    @Override
    protected float getWidth() {
        // getDimension returns the dimension resource converted to pixels as a float.
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_300);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_240);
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
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    public void dismiss() {
        // Stops the rotation started in initData before the window closes.
        getBinding().ivConnecting.clearAnimation();
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Cancels a timer left from an earlier show, so repeated shows restart the ten-second
        // countdown instead of closing early.
        if (dismissDisposable != null && !dismissDisposable.isDisposed()) {
            dismissDisposable.dispose();
        }

        // Close the dialog automatically after 10 seconds
        Observable.timer(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Stores the handle so the next show can cancel this timer.
                                dismissDisposable = disposable;

                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Runs on the main thread because of observeOn, since dismiss
                                // touches views.
                                dismiss();
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );


    }
}
