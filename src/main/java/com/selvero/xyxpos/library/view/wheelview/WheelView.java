/*
 * Shows a scrolling column of item texts and tracks the selection through a single pixel offset,
 * totalScrollY. Finger moves change that offset directly on the main thread. A fling schedules
 * InertiaTimerTask, and lifting without a fling schedules settle. Both run on one shared daemon
 * scheduler thread every 10 ms and post messages to a main-looper Handler, which turns them into
 * redraws, settling or selection reports. onDraw and getSelectedPosition convert the offset into
 * rows through itemHeightOuter and indexAt, which wraps the index when looping and clamps it
 * otherwise.
 */
package com.selvero.xyxpos.library.view.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.selvero.xyxpos.library.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical picker wheel. The item under the centre lines is the selected one; dragging scrolls,
 * a fling keeps scrolling with decreasing speed (InertiaTimerTask) and the wheel then settles on
 * the nearest item and reports it.
 * totalScrollY is the scroll distance in pixels from initPosition, positive towards later items.
 */
public class WheelView extends View {
    /**
     * Handler messages: redraw, settle on the nearest item, report the selected item.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;
    static final int MSG_SELECTED = 3000;
    /**
     * Delay in ms between the steps of the fling and settle tasks.
     */
    private static final long FRAME_PERIOD = 10;

    /**
     * A single daemon thread shared by every wheel runs all fling and settle steps one at a time,
     * and it does not keep the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    public interface OnItemSelectedListener {
        /**
         * dateId receives the view's getId, so one listener can tell several wheels apart.
         */
        void onItemSelected(int index, Object item, int dateId);
    }

    /**
     * Work posted from the scheduler thread comes through this handler, so invalidate, settle and
     * listener calls run on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            } else if (msg.what == MSG_SELECTED) {
                notifySelected();
            }
        }
    };

    /**
     * A copy of the list passed to setItems; it is never null.
     */
    List<?> items = new ArrayList<>();
    boolean isLoop;
    /**
     * Row height in pixels, which is the larger text size plus the line spacing; every conversion
     * from offset to row divides by it.
     */
    float itemHeightOuter;
    int initPosition;
    /**
     * volatile because the scheduler thread writes it and the main thread reads it; ACTION_DOWN
     * cancels any running task before finger moves change it.
     */
    volatile int totalScrollY;

    private volatile ScheduledFuture<?> future;
    private OnItemSelectedListener onItemSelectedListener;
    private GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemVisibleNum = 7;
    private int wheelGravity = Gravity.CENTER;
    private float lineSpacing;
    /**
     * The last index passed to the listener, so settling on the same item again does not report it
     * twice. setItems sets it to initPosition, so the starting item is not reported.
     */
    private int lastReported = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSizeCenter = sp(18);
        float textSizeOuter = sp(16);
        int textColorCenter = 0xFF333333;
        int textColorOuter = 0xFFAAAAAA;
        int lineColor = 0xFFDDDDDD;
        lineSpacing = dp(16);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
            isLoop = array.getBoolean(R.styleable.WheelView_isLoop, false);
            itemVisibleNum = array.getInt(R.styleable.WheelView_itemVisibleNum, itemVisibleNum);
            lineColor = array.getColor(R.styleable.WheelView_lineColor, lineColor);
            lineSpacing = array.getDimension(R.styleable.WheelView_lineSpaceingDimens, lineSpacing);
            textColorCenter = array.getColor(R.styleable.WheelView_textColorCenter, textColorCenter);
            textColorOuter = array.getColor(R.styleable.WheelView_textColorOuter, textColorOuter);
            textSizeCenter = array.getDimension(R.styleable.WheelView_textSizeCenter, textSizeCenter);
            textSizeOuter = array.getDimension(R.styleable.WheelView_textSizeOuter, textSizeOuter);
            wheelGravity = array.getInt(R.styleable.WheelView_wheelGravity, Gravity.CENTER);
            array.recycle();
        }
        // An odd count keeps the selected item in the middle.
        if (itemVisibleNum < 3) {
            itemVisibleNum = 3;
        } else if (itemVisibleNum % 2 == 0) {
            itemVisibleNum++;
        }
        centerPaint.setColor(textColorCenter);
        centerPaint.setTextSize(textSizeCenter);
        outerPaint.setColor(textColorOuter);
        outerPaint.setTextSize(textSizeOuter);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(Math.max(1f, dp(1)));
        // For example, text sizes of 18px and 16px with 16px spacing give rows 34px high.
        itemHeightOuter = Math.max(textSizeCenter, textSizeOuter) + lineSpacing;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the items (drawn with toString) with the given one selected.
     */
    public void setItems(List<?> items, int position) {
        cancelFuture();
        // Copying keeps later changes to the caller's list from affecting the wheel; null becomes
        // an empty list.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        int size = this.items.size();
        // Clamps the position into range: with 5 items, 9 becomes 4 and -2 becomes 0.
        initPosition = size == 0 ? 0 : Math.max(0, Math.min(position, size - 1));
        // Resets the offset so the given position sits in the centre row.
        totalScrollY = 0;
        lastReported = initPosition;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        // Rounds the offset to whole rows: with 34px rows, 50px gives round(1.47) = 1 and 60px
        // gives 2.
        return indexAt(Math.round(totalScrollY / itemHeightOuter));
    }

    public Object getSelectedItem() {
        // Returns null for an empty list instead of failing on get.
        return items.isEmpty() ? null : items.get(getSelectedPosition());
    }

    /**
     * Index of the item offset rows away from initPosition, wrapped when looping, else clamped.
     */
    private int indexAt(int offset) {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        int index = initPosition + offset;
        if (isLoop) {
            // Java's % keeps the sign of the dividend, so a negative result is shifted into range.
            // With 5 items, initPosition 1 and offset -3, the index is -2 % 5 = -2, which becomes
            // 3.
            index %= size;
            return index < 0 ? index + size : index;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    /**
     * Stops the running fling or settle animation.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts a step that is running; clearing the field lets later
            // checks see that no task is active.
            future.cancel(true);
        }
        future = null;
    }

    private void scrollBy(float velocityY) {
        cancelFuture();
        // The first step runs at once, and each later one starts FRAME_PERIOD after the previous
        // one ends.
        future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, FRAME_PERIOD, TimeUnit.MILLISECONDS);
    }

    /**
     * Moves the wheel so the nearest item lines up with the centre, then reports it.
     */
    private void settle() {
        cancelFuture();
        // The target is the offset of the nearest whole row and is fixed when settling starts:
        // 50px with 34px rows gives round(1.47) × 34 = 34.
        final int target = (int) (Math.round(totalScrollY / itemHeightOuter) * itemHeightOuter);
        future = EXECUTOR.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                int remaining = target - totalScrollY;
                // Within 1px the task snaps exactly onto the target, cancels its own future so no
                // further runs follow, redraws, and asks the main thread to report the selection.
                if (Math.abs(remaining) <= 1) {
                    totalScrollY = target;
                    cancelFuture();
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    handler.sendEmptyMessage(MSG_SELECTED);
                    return;
                }
                // Each step closes about 10% of the gap, which slows the motion toward the end. A
                // 30px gap moves 3px, while a 9px gap truncates to 0 and is forced to 1px.
                int step = (int) (remaining * 0.1f);
                if (step == 0) {
                    step = remaining > 0 ? 1 : -1;
                }
                totalScrollY += step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, FRAME_PERIOD, TimeUnit.MILLISECONDS);
    }

    private void notifySelected() {
        int position = getSelectedPosition();
        // Reports only a change; lastReported is updated only when a listener exists and the list
        // is not empty.
        if (onItemSelectedListener != null && !items.isEmpty() && position != lastReported) {
            lastReported = position;
            onItemSelectedListener.onItemSelected(position, items.get(position), getId());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : items) {
            textWidth = Math.max(textWidth, centerPaint.measureText(String.valueOf(item)));
        }
        // The width fits the widest item at the centre text size, plus 16dp and the padding.
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight() + (int) dp(16);
        // The height holds exactly itemVisibleNum rows.
        int height = (int) Math.ceil(itemHeightOuter * itemVisibleNum) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeightOuter / 2f;
        // The two lines enclose the centre row.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int scroll = totalScrollY;
        // change is the number of whole rows scrolled and itemOffset is the remaining pixels,
        // within half a row either way. Rows are placed relative to the rounded row and shifted
        // only by itemOffset.
        int change = Math.round(scroll / itemHeightOuter);
        float itemOffset = scroll - change * itemHeightOuter;
        // One extra row on each side keeps part-visible rows at the edges drawn while scrolling; 7
        // visible rows give i from -4 to 4.
        int halfCount = itemVisibleNum / 2 + 1;
        for (int i = -halfCount; i <= halfCount; i++) {
            int offset = change + i;
            int index = initPosition + offset;
            // When not looping, rows past either end of the list are left blank.
            if (!isLoop && (index < 0 || index >= items.size())) {
                continue;
            }
            String text = String.valueOf(items.get(indexAt(offset)));
            float y = centerY + i * itemHeightOuter - itemOffset;
            // The row whose centre lies within half a row of the middle uses the centre paint.
            Paint paint = Math.abs(y - centerY) < half ? centerPaint : outerPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            float textWidth = paint.measureText(text);
            float x;
            // Only exact LEFT or RIGHT values align to a side; any other gravity centres the text.
            if (wheelGravity == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if (wheelGravity == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            canvas.drawText(text, x, baseline, paint);
        }
    }

    private float lastY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_UP this is true when onFling ran, and the fling's inertia task then takes the
        // place of settle.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Keeps parent scrolling containers from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                // Only whole pixels are applied and removed from lastY, so the fractional
                // remainder carries into the next move: a dy of 2.7 scrolls 2 and keeps 0.7.
                int moved = (int) dy;
                lastY -= moved;
                totalScrollY += moved;
                if (!isLoop) {
                    // When not looping, the offset stays within the first and last items;
                    // initPosition 2 with 5 items and 34px rows gives -68 to 68.
                    int top = (int) (-initPosition * itemHeightOuter);
                    int bottom = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the running task so it no longer posts redraws for a view that has been detached.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
