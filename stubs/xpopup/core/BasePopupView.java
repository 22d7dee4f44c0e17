/*
 * Replacement for xpopup.core.BasePopupView (not served here): a popup shown inside an activity's window. It is
 * a full-window layer added to the activity's decor view (dimmed with the shadow color), holding the popup
 * content; a tap outside the content dismisses it. Hooks: onCreate() once before the first show (the
 * implementation layout is inflated by then), doAfterShow() after each show, onDestroy() when the host
 * activity is destroyed.
 */
package xpopup.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    private static final int DEFAULT_SHADOW = 0x66000000;
    private static final long ANIMATION_MS = 250;

    /** Settings from XPopup.Builder; defaults when the view is shown without the builder. */
    public PopupInfo popupInfo;

    private boolean created;
    private boolean showing;
    private boolean destroyed;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The view that holds the content; touches outside it dismiss the popup. */
    protected abstract View getPopupContentView();

    /** Inflates the implementation layout into the content view; runs once, before onCreate(). */
    protected abstract void initPopupContent();

    /** Called once, before the first show, after the implementation layout is inflated. */
    protected void onCreate() {
    }

    /** Called after each show, once the popup is in the window. */
    protected void doAfterShow() {
    }

    /** Called when the host activity is destroyed; the popup is not shown again after it. */
    protected void onDestroy() {
    }

    /** Adds the popup to its activity's window (on the main thread). */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::show);
            return this;
        }
        Activity activity = findActivity(getContext());
        if (showing || destroyed || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            watchHost(activity);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != decor) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(popupInfo.hasShadowBg ? shadowColor() : Color.TRANSPARENT);
        showing = true;
        View content = getPopupContentView();
        content.animate().cancel();
        content.setTranslationX(0);
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromLeft) {
            content.setTranslationX(-getResources().getDisplayMetrics().widthPixels);
            content.animate().translationX(0).setDuration(ANIMATION_MS).start();
        }
        // Runs once the popup is in the view tree; the enter animation plays meanwhile.
        post(() -> {
            if (showing) {
                doAfterShow();
            }
        });
        return this;
    }

    /** Takes the popup out of the window (on the main thread). */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        getPopupContentView().animate().cancel();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** True while the popup is shown (between show() and dismiss()) in its activity's window. */
    @Override
    public boolean isShown() {
        return showing && getParent() != null && getVisibility() == VISIBLE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Modal: touches never reach the screen behind. A tap outside the content dismisses.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Rect bounds = new Rect();
            getPopupContentView().getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private int shadowColor() {
        int color = popupInfo.shadowBgColor;
        if (color == 0) {
            return DEFAULT_SHADOW;
        }
        try {
            return ContextCompat.getColor(getContext(), color);
        } catch (Resources.NotFoundException notAResource) {
            return color;
        }
    }

    private void watchHost(Activity activity) {
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    if (showing) {
                        dismiss();
                    }
                    destroyed = true;
                    onDestroy();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
