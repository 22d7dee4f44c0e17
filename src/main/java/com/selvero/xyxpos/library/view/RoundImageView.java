/*
 * An image view clipped to a circle centred in the view, with a radius of half its shorter side.
 * The radius shrinks by borderThickness for each ring whose colour is set. The rings are then
 * stroked around the image from the outside in. The attributes are read once in the constructor,
 * and a colour of 0 counts as unset.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvero.xyxpos.library.R;

/**
 * Round image. With a border thickness it is framed by two rings: the inner one in borderColor,
 * the outer one in borderOutsideColor; a ring whose colour is unset is not drawn.
 */
public class RoundImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderThickness;
    private int borderInsideColor;
    private int borderOutsideColor;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            borderThickness = array.getDimensionPixelSize(R.styleable.RoundImageView_borderThickness, 0);
            borderInsideColor = array.getColor(R.styleable.RoundImageView_borderColor, 0);
            borderOutsideColor = array.getColor(R.styleable.RoundImageView_borderOutsideColor, 0);
            array.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before the view has a size nothing is drawn, not even the image.
        if (width == 0 || height == 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        int rings = (borderInsideColor != 0 ? 1 : 0) + (borderOutsideColor != 0 ? 1 : 0);
        // A 100x100 view with thickness 4 and both colours gives radius 50 and image radius 50 − 8
        // = 42; Math.max below keeps a border thicker than the view from giving a negative radius.
        float imageRadius = radius - borderThickness * rings;
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.max(0, imageRadius), Path.Direction.CW);
        // save and restore confine the clip to the image, so the rings outside it can still be
        // drawn.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // With thickness 0 set colours draw no rings and the image keeps the full radius.
        if (borderThickness <= 0) {
            return;
        }
        borderPaint.setStrokeWidth(borderThickness);
        // A stroke is centred on its circle, so the outer ring sits half a thickness inside the
        // edge: radius 48 with thickness 4 covers 46 to 50, and the inner ring at 44 covers 42 to
        // 46, meeting the image at 42.
        float ring = radius - borderThickness / 2f;
        if (borderOutsideColor != 0) {
            borderPaint.setColor(borderOutsideColor);
            canvas.drawCircle(width / 2f, height / 2f, ring, borderPaint);
            // The inner ring steps inward only after an outer ring was drawn; otherwise it takes
            // the outermost place.
            ring -= borderThickness;
        }
        if (borderInsideColor != 0) {
            borderPaint.setColor(borderInsideColor);
            canvas.drawCircle(width / 2f, height / 2f, ring, borderPaint);
        }
    }
}
