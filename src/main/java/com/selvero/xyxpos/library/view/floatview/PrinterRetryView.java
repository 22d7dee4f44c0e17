/*
 * Shows a full-screen overlay window above other apps while printer jobs are retried. It is built
 * once from the application context and the dialog_printer_retry layout. One shared instance holds
 * the window, a text buffer and a repeating timer. show attaches the window and clears it,
 * addPrinterDetail adds a failure line and then appends "..." every second, and retryEnd stops the
 * timer and reveals the confirm button. Clicking that button calls dismiss, which clears the text
 * and detaches the window. dismiss and retryEnd need show to have run once first, because they use
 * views that show creates.
 */
package com.selvero.xyxpos.library.view.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 重试过程中对话框显示
 */
public class PrinterRetryView implements View.OnClickListener {

    private static PrinterRetryView instance;

    /**
     * Set only when this class adds the window; dismiss removes the view only while it is true.
     */
    private boolean isShow = false;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private RelativeLayout mFloatLayout;
    private Button btEnsure;
    private TextView tvRetryDetail;
    /**
     * Handle to the one-second timer, so a later call can stop it.
     */
    private Disposable disposeMore;
    /**
     * Holds all text shown in tvRetryDetail: show and dismiss empty it, and addPrinterDetail, the
     * timer and retryEnd append to it.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    private PrinterRetryView() {
    }

    public static PrinterRetryView instance() {
        if (instance == null) {
            instance = new PrinterRetryView();
        }
        return instance;
    }

    public boolean isShow() {
        return isShow;
    }

    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        Context appContext = BaseApplication.baseApplication;
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // Android 8.0 and later need TYPE_APPLICATION_OVERLAY for windows above other apps; older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags =
                // 不可聚焦
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        // 窗口外的触摸事件传给后面的窗口
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        // 全屏铺满，不受系统栏限制
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        // 调整悬浮窗口至顶部居中
        wmParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        Point point = new Point();
        // getRealSize gives the full physical display, including system bar areas, so the overlay
        // covers the whole screen.
        mWindowManager.getDefaultDisplay().getRealSize(point);
        wmParams.width = point.x;
        wmParams.height = point.y;
        // Inflated with no parent; the window's size and placement come from wmParams when addView
        // runs.
        mFloatLayout = (RelativeLayout) LayoutInflater.from(appContext).inflate(R.layout.dialog_printer_retry, null);
        btEnsure = mFloatLayout.findViewById(R.id.bt_ensure);
        btEnsure.setOnClickListener(this);
        tvRetryDetail = mFloatLayout.findViewById(R.id.tv_retry_detail);
    }

    public void dismiss() {
        btEnsure.setVisibility(View.GONE);
        stringBuilder.setLength(0);
        tvRetryDetail.setText(stringBuilder.toString());
        // 摧毁悬浮窗
        if (mFloatLayout != null && isShow) {
            mWindowManager.removeViewImmediate(mFloatLayout);
            isShow = false;
        }
    }

    public void show() {
        //初始化相关内容
        if (mFloatLayout == null) {
            createFloatView();
        }
        // A non-null parent means the view is already attached; adding an attached view again
        // would throw.
        if (mFloatLayout.getParent() != null) return;

        mWindowManager.addView(mFloatLayout, wmParams);
        isShow = true;
        btEnsure.setVisibility(View.GONE);
        stringBuilder.setLength(0);
        tvRetryDetail.setText(stringBuilder.toString());
    }

    /**
     * @param size 重试数量
     */
    public void addPrinterDetail(int size) {
        // Stops any earlier timer so only one timer appends dots.
        if (disposeMore != null && !disposeMore.isDisposed()) {
            disposeMore.dispose();
        }
        stringBuilder.append(StringUtils.getString(R.string.app_retry_failed));
        tvRetryDetail.setText(stringBuilder.toString());
        // The count is added to the buffer but not to the view yet, so it first appears with the
        // first "..." one second later.
        stringBuilder.append(StringUtils.getString(R.string.app_retry_count, size));
        // interval first fires after 1000 ms and then every second, and it runs until it is
        // disposed. observeOn moves each tick to the main thread because it updates a TextView.
        disposeMore = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stringBuilder.append("...");
                        tvRetryDetail.setText(stringBuilder.toString());
                    }
                });

    }

    /**
     * 重试完毕
     */
    public void retryEnd() {
        btEnsure.setVisibility(View.VISIBLE);
        // The closing text goes after any dots already added; the timer is then stopped so no dots
        // follow it.
        stringBuilder.append(StringUtils.getString(R.string.app_retry_and_check));
        tvRetryDetail.setText(stringBuilder.toString());
        if (disposeMore != null && !disposeMore.isDisposed()) {
            disposeMore.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks for which LibAppUtils.isFastClick() returns true are ignored.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.bt_ensure) {
            dismiss();
        }
    }

}
