package com.selvero.xyxpos.library.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.selvero.xyxpos.library.toast.style.MyBaseBlackToastStyle;

/**
 * Shows short messages as android.widget.Toast, drawn by the style set with setStyle. It may be
 * called from any thread; the toast is shown on the main thread and replaces the one before.
 */
public class Toaster {

    /**
     * Texts longer than this stay on screen for Toast.LENGTH_LONG.
     */
    private static final int SHORT_TEXT_LENGTH = 20;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application application;
    private static MyBaseBlackToastStyle style = new MyBaseBlackToastStyle();
    private static Toast current;

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(MyBaseBlackToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(int id) {
        if (application == null) {
            return;
        }
        show(application.getString(id));
    }

    public static void show(CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        TextView view = style.createView(application);
        view.setText(text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(text.length() > SHORT_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.show();
        current = toast;
    }
}
