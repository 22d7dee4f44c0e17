/*
 * Replacement for xpopup.widget.PositionPopupContainer (not served here): the frame that holds a position
 * popup's content. When given a drag orientation, a horizontal drag that way moves the frame and, past a third
 * of its width, calls the dismiss listener; a shorter drag springs back.
 */
package xpopup.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import xpopup.enums.DragOrientation;

public class PositionPopupContainer extends FrameLayout {

    private DragOrientation dragOrientation;
    private Runnable onDragDismiss;
    private float downRawX, downRawY;
    private boolean dragging;

    public PositionPopupContainer(Context context) {
        super(context);
    }

    public PositionPopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionPopupContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Direction of the drag that dismisses; null turns dragging off. */
    public void setDragOrientation(DragOrientation dragOrientation) {
        this.dragOrientation = dragOrientation;
    }

    public void setOnDragDismissListener(Runnable onDragDismiss) {
        this.onDragDismiss = onDragDismiss;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragOrientation == null) {
            return false;
        }
        track(ev);
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragOrientation == null) {
            return super.onTouchEvent(ev);
        }
        track(ev);
        // Touches on the content are kept here so they do not count as taps outside the popup.
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                if (!dragging) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    dragging = Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy) && towardDismiss(dx);
                }
                if (dragging) {
                    setTranslationX(towardDismiss(dx) ? dx : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (Math.abs(getTranslationX()) > getWidth() / 3f && onDragDismiss != null) {
                        onDragDismiss.run();
                    } else {
                        animate().translationX(0).setDuration(200).start();
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean towardDismiss(float dx) {
        return dragOrientation == DragOrientation.DragToLeft && dx < 0;
    }
}
