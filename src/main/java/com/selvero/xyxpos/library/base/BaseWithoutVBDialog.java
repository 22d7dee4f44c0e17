package com.selvero.xyxpos.library.base;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selvero.xyxpos.library.interfaces.iDialogLife;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.NavigationBarUtil;
import com.selvero.xyxpos.library.util.ScreenUtil;

import java.lang.ref.WeakReference;

/**
 * Base dialog of the project. The window has no title and a transparent background, so the
 * content layout draws the whole dialog. Its size and behaviour come from the six hooks below:
 * a width or height up to 1 is a share of the screen, a larger value is a size in pixels.
 * The content is the layout of getLayoutResID(); a subclass that sets its own content returns 0.
 */
public abstract class BaseWithoutVBDialog extends Dialog implements iDialogLife {

    private static final float DIM_AMOUNT = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = this::dismiss;

    public BaseWithoutVBDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int layoutResID = getLayoutResID();
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        observeOwnerLifecycle(context, this);
    }

    protected abstract int getLayoutResID();

    /**
     * Width of the window: up to 1 a share of the screen width, above 1 pixels.
     */
    protected abstract float getWidth();

    /**
     * Height of the window: up to 1 a share of the screen height, above 1 pixels.
     */
    protected abstract float getHeight();

    protected abstract boolean getCanceledOnTouchOutside();

    /**
     * True keeps the soft keyboard hidden while the dialog shows and hides it on dismiss.
     */
    protected abstract boolean getHideInput();

    /**
     * True dims what lies behind the dialog.
     */
    protected abstract boolean needBackBitmap();

    /**
     * Seconds after which a shown dialog closes by itself; 0 or less keeps it open.
     */
    protected abstract long timeoutDismiss();

    @Override
    public void show() {
        applyWindow();
        super.show();
        handler.removeCallbacks(timeoutRunnable);
        long seconds = timeoutDismiss();
        if (seconds > 0) {
            handler.postDelayed(timeoutRunnable, seconds * 1000L);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeoutRunnable);
        if (getHideInput() && getWindow() != null) {
            InputMethodUtils.hideSoftInput(getWindow().getDecorView());
        }
        super.dismiss();
    }

    /**
     * Called when the activity the dialog belongs to is destroyed; subclasses release here.
     */
    @Override
    public void onDestroy() {
    }

    private void applyWindow() {
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = toPixels(getWidth(), ScreenUtil.getDisplayWidth());
        lp.height = toPixels(getHeight(), ScreenUtil.getDisplayHeight());
        lp.gravity = Gravity.CENTER;
        if (needBackBitmap()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            lp.dimAmount = DIM_AMOUNT;
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
        if (getHideInput()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        NavigationBarUtil.hideNavigationBar(window);
    }

    private static int toPixels(float size, int screenSize) {
        if (size <= 1f) {
            return (int) (size * screenSize);
        }
        return (int) size;
    }

    /**
     * When the dialog was built on an activity, its destruction closes the dialog and calls
     * onDestroy, so no window outlives the activity. The activity holds the dialog only weakly, so
     * a dismissed dialog that nothing else keeps is freed before then.
     */
    private static void observeOwnerLifecycle(Context context, BaseWithoutVBDialog dialog) {
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof LifecycleOwner)) {
            return;
        }
        WeakReference<BaseWithoutVBDialog> reference = new WeakReference<>(dialog);
        ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                BaseWithoutVBDialog dialog = reference.get();
                if (dialog == null) {
                    return;
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.onDestroy();
            }
        });
    }
}
