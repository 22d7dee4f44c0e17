/*
 * A TextView that paints its own indicator over the text in onDraw instead of using compound
 * drawables. A state field drives the drawing: idle draws nothing extra, loading rotates a
 * 270-degree arc from a repeating ValueAnimator, and end draws the success or fail drawable. A
 * posted restore Runnable moves the state back to idle. The indicator is placed beside the
 * horizontally centred text, before or after it.
 */
package com.selvero.xyxpos.library.view.loadbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvero.xyxpos.library.R;

/**
 * Button that shows a spinning arc beside its text between start() and complete(); complete
 * then shows the success or fail drawable for a moment and returns to normal.
 */
public class LoadingButton extends AppCompatTextView {
    /**
     * These match the loadingDrawablePosition attribute values; any value other than POSITION_END
     * places the indicator before the text.
     */
    private static final int POSITION_START = 0;
    private static final int POSITION_END = 2;
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private boolean disableClickOnLoading = true;
    private boolean enableRestore = true;
    /**
     * Time in milliseconds that the end drawable stays before restore runs.
     */
    private int endDrawableDuration = 900;
    private Drawable endSuccessDrawable;
    private Drawable endFailDrawable;
    private int loadingDrawablePosition = POSITION_START;
    /**
     * Side in pixels of the square indicator; the default is 18dp.
     */
    private int drawableSize;
    private int state = STATE_IDLE;
    private Drawable endDrawable;
    private float angle;
    private ValueAnimator animator;

    /**
     * complete posts this, and start and onDetachedFromWindow remove it, so a restore left over
     * from an earlier complete cannot end a new loading.
     */
    private final Runnable restore = new Runnable() {
        @Override
        public void run() {
            state = STATE_IDLE;
            endDrawable = null;
            invalidate();
        }
    };

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawableSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        // The arc colour defaults to the text colour when loadingDrawableColor is not set.
        int loadingColor = getCurrentTextColor();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
            disableClickOnLoading = array.getBoolean(R.styleable.LoadingButton_disableClickOnLoading, true);
            enableRestore = array.getBoolean(R.styleable.LoadingButton_enableRestore, true);
            endDrawableDuration = array.getInt(R.styleable.LoadingButton_endDrawableDuration, endDrawableDuration);
            endSuccessDrawable = array.getDrawable(R.styleable.LoadingButton_endSuccessDrawable);
            endFailDrawable = array.getDrawable(R.styleable.LoadingButton_endFailDrawable);
            loadingColor = array.getColor(R.styleable.LoadingButton_loadingDrawableColor, loadingColor);
            loadingDrawablePosition = array.getInt(R.styleable.LoadingButton_loadingDrawablePosition, POSITION_START);
            drawableSize = array.getDimensionPixelSize(R.styleable.LoadingButton_loadingEndDrawableSize, drawableSize);
            array.recycle();
        }
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke scales with the indicator: 36px gives 4.5px, and it never goes below 2px.
        arcPaint.setStrokeWidth(Math.max(2f, drawableSize / 8f));
        arcPaint.setColor(loadingColor);
    }

    /**
     * Starts the loading animation.
     */
    public void start() {
        removeCallbacks(restore);
        state = STATE_LOADING;
        endDrawable = null;
        // The animator is created once, on first use, and reused by later start calls.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                // Linear 0 to 360 over 1000 ms is one full turn per second.
                angle = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
        invalidate();
    }

    /**
     * Ends the loading: shows the success or fail drawable, then goes back to normal unless
     * restoring is turned off.
     */
    public void complete(boolean success) {
        if (animator != null) {
            animator.cancel();
        }
        state = STATE_END;
        endDrawable = success ? endSuccessDrawable : endFailDrawable;
        invalidate();
        removeCallbacks(restore);
        if (enableRestore) {
            // With no drawable to show, restore runs at once. With restoring off, the button stays
            // in the end state until the next start.
            postDelayed(restore, endDrawable == null ? 0 : endDrawableDuration);
        }
    }

    @Override
    public boolean performClick() {
        if (state == STATE_LOADING && disableClickOnLoading) {
            // Returns without calling super, so no click listener is called while loading.
            return false;
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The end state without a drawable draws only the text, like idle.
        if (state == STATE_IDLE || (state == STATE_END && endDrawable == null)) {
            return;
        }
        // The width of the whole text measured as one line is used as if the text were centred.
        float textWidth = getPaint().measureText(getText().toString());
        // The gap is the compound drawable padding when one is set; otherwise it is a third of the
        // indicator size.
        float gap = getCompoundDrawablePadding() > 0 ? getCompoundDrawablePadding() : drawableSize / 3f;
        float left;
        if (loadingDrawablePosition == POSITION_END) {
            // Example: width 200, text 80, gap 6 and size 36. End gives min(164, 140 + 6) = 146;
            // start gives max(0, 60 - 6 - 36) = 18. The min and max keep the square inside the
            // view.
            left = Math.min(getWidth() - drawableSize, (getWidth() + textWidth) / 2f + gap);
        } else {
            left = Math.max(0, (getWidth() - textWidth) / 2f - gap - drawableSize);
        }
        float top = (getHeight() - drawableSize) / 2f;
        if (state == STATE_LOADING) {
            // Insetting by half the stroke keeps the whole stroke inside the square.
            float inset = arcPaint.getStrokeWidth() / 2f;
            arcRect.set(left + inset, top + inset, left + drawableSize - inset, top + drawableSize - inset);
            // The start angle advances with the animator, so the arc turns; the 270-degree sweep
            // leaves a 90-degree gap.
            canvas.drawArc(arcRect, angle, 270f, false, arcPaint);
        } else {
            // The end drawable gets the same square the arc used.
            endDrawable.setBounds((int) left, (int) top, (int) left + drawableSize, (int) top + drawableSize);
            endDrawable.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a detached view.
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(restore);
        super.onDetachedFromWindow();
    }
}
