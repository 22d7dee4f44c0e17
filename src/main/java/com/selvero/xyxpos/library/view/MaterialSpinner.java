/*
 * A spinner that paints its own underline and drop-down arrow. The ms_* attributes are read in
 * init, with an 8 dp arrow and 1 dp line by default. The default background is then removed and
 * padding is added on the arrow's side. onDraw paints the line across the full width at the bottom
 * and a downward triangle near one end, choosing colours from the current focus and enabled state.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSpinner;

import com.selvero.xyxpos.library.R;

/**
 * Spinner drawn as an underline with a small arrow at its end; the line takes the highlight
 * colour while the spinner has focus.
 */
public class MaterialSpinner extends AppCompatSpinner {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private int baseColor = 0xFF9E9E9E;
    private int highlightColor = 0xFF3F51B5;
    private int arrowColor = 0xFF9E9E9E;
    private float arrowSize;
    private float thickness;
    private boolean isRtl;

    public MaterialSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        arrowSize = dp(8);
        thickness = dp(1);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
            baseColor = array.getColor(R.styleable.MaterialSpinner_ms_baseColor, baseColor);
            highlightColor = array.getColor(R.styleable.MaterialSpinner_ms_highlightColor, highlightColor);
            // The arrow's fallback is baseColor as already read from the attributes, not the
            // arrowColor field's own default.
            arrowColor = array.getColor(R.styleable.MaterialSpinner_ms_arrowColor, baseColor);
            arrowSize = array.getDimension(R.styleable.MaterialSpinner_ms_arrowSize, arrowSize);
            thickness = array.getDimension(R.styleable.MaterialSpinner_ms_thickness, thickness);
            isRtl = array.getBoolean(R.styleable.MaterialSpinner_ms_isRtl, false);
            array.recycle();
        }
        // With the background gone only what onDraw paints is shown; setWillNotDraw(false) keeps
        // onDraw being called.
        setBackground(null);
        // Twice the arrow size is reserved on the arrow's side, left when isRtl and right
        // otherwise, so the selected text stays clear of the arrow; the default 8 dp arrow
        // reserves 16 dp.
        setPadding(getPaddingLeft() + (isRtl ? (int) (arrowSize * 2) : 0), getPaddingTop(),
                getPaddingRight() + (isRtl ? 0 : (int) (arrowSize * 2)), getPaddingBottom());
        setWillNotDraw(false);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isFocused() ? highlightColor : baseColor);
        // The line spans the full width, ignoring padding, and fills the bottom thickness pixels.
        canvas.drawRect(0, height - thickness, width, height, paint);

        float centerY = height / 2f;
        // The arrow's left edge sits half an arrow from the left in RTL, else one and a half
        // arrows from the right; width 200 and arrowSize 16 give startX 176, so the arrow covers
        // 176 to 192 and leaves 8 px at the right.
        float startX = isRtl ? arrowSize / 2 : width - arrowSize * 1.5f;
        arrowPath.reset();
        // The top edge is one arrow wide at centerY − arrowSize/4 and the apex sits at centerY +
        // arrowSize/4, so the triangle is half as tall as it is wide and points down.
        arrowPath.moveTo(startX, centerY - arrowSize / 4);
        arrowPath.lineTo(startX + arrowSize, centerY - arrowSize / 4);
        arrowPath.lineTo(startX + arrowSize / 2, centerY + arrowSize / 4);
        arrowPath.close();
        // A disabled spinner draws its arrow in the base colour.
        paint.setColor(isEnabled() ? arrowColor : baseColor);
        canvas.drawPath(arrowPath, paint);
    }
}
