/*
 * Replacement for com.hjq.window.EasyWindow (not served here): a floating window over other screens, built on
 * WindowManager.addView with an application-overlay window (needs the SYSTEM_ALERT_WINDOW grant on a device).
 * It holds one content layout, its gravity and offset, click listeners on child views and an optional
 * SpringBackDraggable that lets the user drag it.
 */
package com.hjq.window;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.SpringBackDraggable;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {

    private static final String TAG = "EasyWindow";

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final DecorFrame decorView;
    private final SparseArray<OnClickListener<? extends View>> clickListeners = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SpringBackDraggable draggable;
    private boolean showing;

    /** A window shown over every activity of the application. */
    public static EasyWindow<?> with(Application application) {
        return new EasyWindow<>(application);
    }

    private EasyWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.decorView = new DecorFrame(context);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.packageName = context.getPackageName();
    }

    public X setContentView(int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, decorView, true);
        for (int i = 0; i < clickListeners.size(); i++) {
            bindClick(clickListeners.keyAt(i), clickListeners.valueAt(i));
        }
        update();
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        update();
        return (X) this;
    }

    /** Vertical offset in pixels from the gravity edge. */
    public X setYOffset(int px) {
        params.y = px;
        update();
        return (X) this;
    }

    /** Lets the user drag the window; null keeps it fixed. */
    public X setDraggable(SpringBackDraggable draggable) {
        this.draggable = draggable;
        return (X) this;
    }

    /** Calls the listener when the child view with this id (in the content layout) is clicked. */
    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        clickListeners.put(id, listener);
        bindClick(id, listener);
        return (X) this;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Adds the window to the screen (on the main thread). Without the overlay grant it stays hidden. */
    public void show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return;
        }
        if (showing) {
            return;
        }
        if (decorView.getChildCount() == 0) {
            throw new IllegalStateException("EasyWindow has no content view");
        }
        try {
            windowManager.addView(decorView, params);
            showing = true;
        } catch (RuntimeException refused) {
            // BadTokenException / SecurityException: the overlay permission is not granted.
            Log.w(TAG, "window not shown: " + refused);
        }
    }

    /** Removes the window from the screen (on the main thread). */
    public void cancel() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::cancel);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        try {
            windowManager.removeViewImmediate(decorView);
        } catch (IllegalArgumentException notAttached) {
            Log.w(TAG, "window already removed: " + notAttached);
        }
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public View getDecorView() {
        return decorView;
    }

    /** Applies changed window parameters to a shown window. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
    }

    private void bindClick(int id, OnClickListener<? extends View> listener) {
        View view = decorView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(this, v));
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }

    /** Root of the window: hands touches to the draggable, which takes them over once a drag starts. */
    private final class DecorFrame extends FrameLayout {
        DecorFrame(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return draggable != null && draggable.onTouch(EasyWindow.this, ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (draggable != null) {
                draggable.onTouch(EasyWindow.this, ev);
                return true;
            }
            return super.onTouchEvent(ev);
        }
    }
}
