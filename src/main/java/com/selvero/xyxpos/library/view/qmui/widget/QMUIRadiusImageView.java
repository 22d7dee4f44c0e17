/*
 * An ImageView that clips its drawing to a shape built from the view bounds. The shape is a circle
 * on the shorter side when isCircle is set, otherwise an oval when isOval is set, otherwise a
 * rectangle with cornerRadius corners. onDraw clips and draws the image and the optional mask,
 * then strokes a border along the same shape, inset by half its width. A touch sets the selected
 * state only in touch-select mode on a clickable view, and that state swaps in the selected border
 * width, border colour and mask.
 */
package com.selvero.xyxpos.library.view.qmui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvero.xyxpos.library.R;

/**
 * Image with rounded corners, or a circle or oval, and an optional border. In touch-select mode a
 * pressed image is drawn selected: the selected border and a mask colour over it.
 */
public class QMUIRadiusImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private int borderWidth;
    private int borderColor = 0xFFDDDDDD;
    private int selectedBorderWidth;
    private int selectedBorderColor;
    private int selectedMaskColor;
    private int cornerRadius;
    private boolean isCircle;
    private boolean isOval;
    private boolean touchSelectModeEnabled;
    private boolean selectedState;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView);
            borderWidth = array.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_border_width, 0);
            borderColor = array.getColor(R.styleable.QMUIRadiusImageView_qmui_border_color, borderColor);
            // The selected width and colour default to the normal border ones, so selection
            // changes the border only when these are set.
            selectedBorderWidth = array.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_selected_border_width, borderWidth);
            selectedBorderColor = array.getColor(R.styleable.QMUIRadiusImageView_qmui_selected_border_color, borderColor);
            selectedMaskColor = array.getColor(R.styleable.QMUIRadiusImageView_qmui_selected_mask_color, 0);
            cornerRadius = array.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_corner_radius, 0);
            isCircle = array.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_circle, false);
            isOval = array.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_oval, false);
            // This defaults to true from XML, but a view built in code keeps the field's default
            // of false.
            touchSelectModeEnabled = array.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_touch_select_mode_enabled, true);
            array.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStyle(Paint.Style.FILL);
    }

    private void buildShape(Path path, RectF bounds) {
        path.reset();
        if (isCircle) {
            // The circle is centred and fits the shorter side: 100x60 gives a radius of 30.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            path.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        } else if (isOval) {
            path.addOval(bounds, Path.Direction.CW);
        } else {
            path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // With no size there is nothing to clip or draw.
        if (width == 0 || height == 0) {
            return;
        }
        rect.set(0, 0, width, height);
        buildShape(clipPath, rect);
        // save and restore confine the clip to the image and mask; the border below is drawn after
        // restore.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // A mask colour of 0 (fully transparent) is skipped.
        if (selectedState && selectedMaskColor != 0) {
            maskPaint.setColor(selectedMaskColor);
            canvas.drawPath(clipPath, maskPaint);
        }
        canvas.restore();

        int strokeWidth = selectedState ? selectedBorderWidth : borderWidth;
        if (strokeWidth > 0) {
            float half = strokeWidth / 2f;
            // Insetting by half the stroke keeps the border inside the view: a 4px border on a
            // 100px view follows 2 to 98.
            rect.set(half, half, width - half, height - half);
            // The shape is rebuilt into the same path for the inset rectangle, so clipPath no
            // longer holds the clip shape after this.
            buildShape(clipPath, rect);
            borderPaint.setStrokeWidth(strokeWidth);
            borderPaint.setColor(selectedState ? selectedBorderColor : borderColor);
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that is not clickable never enters the selected state.
        if (touchSelectModeEnabled && isClickable()) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                setSelectedState(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setSelectedState(false);
            }
        }
        // The event still goes to super, so clicks and long clicks work as usual.
        return super.onTouchEvent(event);
    }

    private void setSelectedState(boolean selected) {
        // Redraws only when the state actually changes.
        if (selectedState != selected) {
            selectedState = selected;
            invalidate();
        }
    }
}
