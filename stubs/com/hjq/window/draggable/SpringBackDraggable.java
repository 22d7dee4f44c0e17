/*
 * Replacement for com.hjq.window.draggable.SpringBackDraggable (not served here): lets the user drag an
 * EasyWindow; on release the window springs back to the nearer screen edge (left/right for
 * ORIENTATION_HORIZONTAL, top/bottom for ORIENTATION_VERTICAL). It can be kept out of the display cutout.
 */
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

/**
 * Turns touches on an EasyWindow into a drag, clamping the window to the display (less the
 * cutout's safe insets when the notch is off limits). A move past the touch slop starts the drag:
 * it switches the window to top-start gravity, reads the window's on-screen position and then
 * follows the finger. On release it animates the x or y offset over 200 ms to the nearer low or
 * high edge, and it stops animating once the window is no longer showing.
 */
public class SpringBackDraggable {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private final int orientation;
    private boolean allowMoveToScreenNotch = true;

    private float downRawX, downRawY;
    private int startX, startY;
    private boolean dragging;

    public SpringBackDraggable(int orientation) {
        if (orientation != ORIENTATION_HORIZONTAL && orientation != ORIENTATION_VERTICAL) {
            throw new IllegalArgumentException("orientation " + orientation);
        }
        this.orientation = orientation;
    }

    /** With false the window is kept inside the display's safe area (out of the notch). */
    public void setAllowMoveToScreenNotch(boolean allow) {
        this.allowMoveToScreenNotch = allow;
    }

    /** Follows one touch event; returns true while a drag is going on (the touch is then not a click). */
    public boolean onTouch(EasyWindow<?> window, MotionEvent event) {
        View decor = window.getDecorView();
        WindowManager.LayoutParams params = window.getWindowParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging) {
                    int slop = ViewConfiguration.get(decor.getContext()).getScaledTouchSlop();
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return false;
                    }
                    dragging = true;
                    // Switch to absolute screen coordinates from where the window is now.
                    int[] location = new int[2];
                    decor.getLocationOnScreen(location);
                    params.gravity = Gravity.TOP | Gravity.START;
                    startX = location[0];
                    startY = location[1];
                }
                moveTo(window, startX + (int) dx, startY + (int) dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                springBack(window);
                return true;
            default:
                return dragging;
        }
    }

    private void moveTo(EasyWindow<?> window, int x, int y) {
        View decor = window.getDecorView();
        WindowManager.LayoutParams params = window.getWindowParams();
        Rect area = movableArea(decor);
        params.x = Math.max(area.left, Math.min(x, area.right - decor.getWidth()));
        params.y = Math.max(area.top, Math.min(y, area.bottom - decor.getHeight()));
        window.update();
    }

    private void springBack(EasyWindow<?> window) {
        View decor = window.getDecorView();
        WindowManager.LayoutParams params = window.getWindowParams();
        Rect area = movableArea(decor);
        final boolean horizontal = orientation == ORIENTATION_HORIZONTAL;
        int from = horizontal ? params.x : params.y;
        int size = horizontal ? decor.getWidth() : decor.getHeight();
        int low = horizontal ? area.left : area.top;
        int high = (horizontal ? area.right : area.bottom) - size;
        int to = from + size / 2 < (low + high + size) / 2 ? low : high;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            if (!window.isShowing()) {
                animation.cancel();
                return;
            }
            if (horizontal) {
                params.x = (int) animation.getAnimatedValue();
            } else {
                params.y = (int) animation.getAnimatedValue();
            }
            window.update();
        });
        animator.start();
    }

    /** The screen, less the cutout's safe insets when the notch is off limits. */
    private Rect movableArea(View decor) {
        DisplayMetrics metrics = decor.getResources().getDisplayMetrics();
        Rect area = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        if (!allowMoveToScreenNotch) {
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                area.left += cutout.getSafeInsetLeft();
                area.top += cutout.getSafeInsetTop();
                area.right -= cutout.getSafeInsetRight();
                area.bottom -= cutout.getSafeInsetBottom();
            }
        }
        return area;
    }
}
