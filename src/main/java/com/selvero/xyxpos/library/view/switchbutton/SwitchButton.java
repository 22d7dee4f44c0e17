/*
 * Draws and animates a two-state toggle from one value, progress, running from 0 (off) to 1 (on).
 * The constructor reads sizes, margins, colours, drawables and labels from XML attributes, and
 * falls back to density-scaled defaults. onMeasure sizes the track from the thumb width and the
 * wider label. onDraw paints the track, the label and the thumb from progress. setChecked either
 * sets progress straight to 0 or 1, or runs a ValueAnimator between the two that redraws on each
 * frame; onDetachedFromWindow cancels that animator and puts progress back at rest.
 */
package com.selvero.xyxpos.library.view.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.selvero.xyxpos.library.R;

/**
 * On/off switch: a rounded track with a round thumb that slides to the end when checked. Clicking
 * toggles it, and the CompoundButton listener hears every change.
 */
public class SwitchButton extends CompoundButton {
    /**
     * State sets used to look up track colours: checked and enabled, or unchecked and enabled. A
     * negative attribute in a ColorStateList lookup means that state must be absent.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked, android.R.attr.state_enabled};
    private static final int[] UNCHECKED_STATE = {-android.R.attr.state_checked, android.R.attr.state_enabled};

    /**
     * One paint serves the track, the label and the thumb, so each drawing step in onDraw sets its
     * own style, colour and text size before it draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every onDraw so drawing does not allocate.
     */
    private final RectF backRect = new RectF();
    private final RectF thumbRect = new RectF();
    private ColorStateList backColor;
    private ColorStateList thumbColor;
    private Drawable backDrawable;
    private Drawable thumbDrawable;
    private float thumbWidth;
    private float thumbHeight;
    private float thumbRadius;
    private float backRadius;
    /**
     * The track is at least thumbWidth times this ratio wide; with the default 20dp thumb, 1.8
     * gives a 36dp track.
     */
    private float backMeasureRatio = 1.8f;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    /**
     * Horizontal space added on each side of the longer label when measuring.
     */
    private float textMarginH;
    /**
     * Length in ms of a full off-to-on move; a partial move gets a proportional share, and 0 or
     * less turns animation off.
     */
    private int animationDuration = 250;
    /**
     * When true, the track colour blends between the off and on colours as progress moves; when
     * false, it switches at progress 0.5.
     */
    private boolean fadeBack = true;
    private CharSequence textOn;
    private CharSequence textOff;
    /**
     * Thumb position from 0 (off) to 1 (on).
     */
    private float progress;
    /**
     * Kept so that the next setChecked or a detach can cancel a running animation.
     */
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = 20 * density;
        thumbHeight = 20 * density;
        float margin = 2 * density;
        marginLeft = marginTop = marginRight = marginBottom = margin;
        // -1 means no radius was given; onDraw then uses half the track height and half the
        // smaller thumb side, which gives a pill-shaped track and a round thumb.
        thumbRadius = -1;
        backRadius = -1;
        int tintColor = 0xFF3F51B5;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
            tintColor = array.getColor(R.styleable.SwitchButton_kswTintColor, tintColor);
            backColor = array.getColorStateList(R.styleable.SwitchButton_kswBackColor);
            thumbColor = array.getColorStateList(R.styleable.SwitchButton_kswThumbColor);
            backDrawable = array.getDrawable(R.styleable.SwitchButton_kswBackDrawable);
            thumbDrawable = array.getDrawable(R.styleable.SwitchButton_kswThumbDrawable);
            thumbWidth = array.getDimension(R.styleable.SwitchButton_kswThumbWidth, thumbWidth);
            thumbHeight = array.getDimension(R.styleable.SwitchButton_kswThumbHeight, thumbHeight);
            thumbRadius = array.getDimension(R.styleable.SwitchButton_kswThumbRadius, thumbRadius);
            backRadius = array.getDimension(R.styleable.SwitchButton_kswBackRadius, backRadius);
            backMeasureRatio = array.getFloat(R.styleable.SwitchButton_kswBackMeasureRatio, backMeasureRatio);
            // The single margin attribute is the fallback for each of the four side-specific
            // attributes.
            float defaultMargin = array.getDimension(R.styleable.SwitchButton_kswThumbMargin, margin);
            marginLeft = array.getDimension(R.styleable.SwitchButton_kswThumbMarginLeft, defaultMargin);
            marginTop = array.getDimension(R.styleable.SwitchButton_kswThumbMarginTop, defaultMargin);
            marginRight = array.getDimension(R.styleable.SwitchButton_kswThumbMarginRight, defaultMargin);
            marginBottom = array.getDimension(R.styleable.SwitchButton_kswThumbMarginBottom, defaultMargin);
            textMarginH = array.getDimension(R.styleable.SwitchButton_kswTextMarginH, textMarginH);
            animationDuration = array.getInt(R.styleable.SwitchButton_kswAnimationDuration, animationDuration);
            fadeBack = array.getBoolean(R.styleable.SwitchButton_kswFadeBack, true);
            textOn = array.getText(R.styleable.SwitchButton_kswTextOn);
            textOff = array.getText(R.styleable.SwitchButton_kswTextOff);
            array.recycle();
        }
        if (backColor == null) {
            // The empty state set matches any state, so it must stay last: the tint is used when
            // checked and enabled, light grey when unchecked and enabled, and darker grey
            // otherwise.
            backColor = new ColorStateList(new int[][]{CHECKED_STATE, UNCHECKED_STATE, {}},
                    new int[]{tintColor, 0xFFE0E0E0, 0xFFBDBDBD});
        }
        if (thumbColor == null) {
            thumbColor = ColorStateList.valueOf(0xFFFFFFFF);
        }
        setClickable(true);
        setFocusable(true);
        // Starts the thumb at rest, matching any checked state the superclass constructor already
        // applied from XML.
        progress = isChecked() ? 1f : 0f;
    }

    @Override
    public void setChecked(boolean checked) {
        // Must be worked out before super.setChecked updates isChecked.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        float target = checked ? 1f : 0f;
        // Cancelling leaves progress where the animation stopped, so reversing mid-way starts from
        // that point.
        if (animator != null) {
            animator.cancel();
        }
        // Jumps with no animation when nothing changed, when the view is not attached or not yet
        // laid out, or when animation is disabled.
        if (!changed || !isAttachedToWindow() || getWidth() == 0 || animationDuration <= 0) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        // Duration scales with the distance left: reversing toward 0 from progress 0.4 with 250 ms
        // gives 100 ms.
        animator.setDuration((long) (animationDuration * Math.abs(target - progress)));
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        if (textOn != null || textOff != null) {
            paint.setTextSize(getTextSize());
            float on = textOn == null ? 0 : paint.measureText(textOn.toString());
            float off = textOff == null ? 0 : paint.measureText(textOff.toString());
            textWidth = Math.max(on, off) + textMarginH * 2;
        }
        // With a 20dp thumb and ratio 1.8, the minimum is 36dp; labels 30dp wide including their
        // margins make it max(36, 50) = 50dp.
        float backWidth = Math.max(thumbWidth * backMeasureRatio, thumbWidth + textWidth);
        int width = (int) Math.ceil(backWidth + marginLeft + marginRight) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(thumbHeight + marginTop + marginBottom) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Shrinks the thumb to fit when the view is laid out smaller than it measured, while
        // keeping the margins.
        float thumbH = Math.min(thumbHeight, backRect.height() - marginTop - marginBottom);
        float thumbW = Math.min(thumbWidth, backRect.width() - marginLeft - marginRight);
        float backR = backRadius >= 0 ? backRadius : backRect.height() / 2f;
        float thumbR = thumbRadius >= 0 ? thumbRadius : Math.min(thumbW, thumbH) / 2f;

        if (backDrawable != null) {
            backDrawable.setState(getDrawableState());
            backDrawable.setBounds((int) backRect.left, (int) backRect.top, (int) backRect.right, (int) backRect.bottom);
            backDrawable.draw(canvas);
        } else {
            // When disabled, the empty state set is looked up, which with the default list returns
            // the catch-all grey for both ends. The literal colours apply only when a custom list
            // has no match.
            int offColor = backColor.getColorForState(isEnabled() ? UNCHECKED_STATE : new int[]{}, 0xFFE0E0E0);
            int onColor = backColor.getColorForState(isEnabled() ? CHECKED_STATE : new int[]{}, 0xFF3F51B5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fadeBack ? blend(offColor, onColor, progress) : (progress > 0.5f ? onColor : offColor));
            canvas.drawRoundRect(backRect, backR, backR, paint);
        }

        // The on label is shown once the thumb is past halfway.
        CharSequence text = progress > 0.5f ? textOn : textOff;
        if (text != null) {
            paint.setColor(getCurrentTextColor());
            paint.setTextSize(getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            // Centres the label in the free part of the track beside the thumb: the left part when
            // on, the right part when off. With a track 50 wide starting at 0, a 20 thumb and
            // margins of 2, the centre is 14 when on and 50 - 14 = 36 when off.
            float textCenter = progress > 0.5f
                    ? backRect.left + (backRect.width() - thumbW - marginRight) / 2f
                    : backRect.right - (backRect.width() - thumbW - marginLeft) / 2f;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // the track.
            canvas.drawText(text.toString(), textCenter, backRect.centerY() - (metrics.ascent + metrics.descent) / 2f, paint);
        }

        // travel is how far the thumb's left edge moves from off to on, and progress maps linearly
        // onto it. With width 50, margins 2 and thumb 20, travel is 26, and at progress 0.5 the
        // left edge is 2 + 13 = 15.
        float travel = backRect.width() - marginLeft - marginRight - thumbW;
        float left = backRect.left + marginLeft + travel * progress;
        float top = backRect.centerY() - thumbH / 2f;
        thumbRect.set(left, top, left + thumbW, top + thumbH);
        if (thumbDrawable != null) {
            thumbDrawable.setState(getDrawableState());
            thumbDrawable.setBounds((int) thumbRect.left, (int) thumbRect.top, (int) thumbRect.right, (int) thumbRect.bottom);
            thumbDrawable.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            // The thumb colour follows the full drawable state, such as pressed or enabled, and
            // falls back to white.
            paint.setColor(thumbColor.getColorForState(getDrawableState(), 0xFFFFFFFF));
            canvas.drawRoundRect(thumbRect, thumbR, thumbR, paint);
        }
    }

    /**
     * Blends each ARGB channel linearly, so ratio 0 returns from and ratio 1 returns to. Channels
     * of 200 and 100 at ratio 0.25 give 175, with any fraction dropped by the int cast.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (((from >>> 24) & 0xFF) * inverse + ((to >>> 24) & 0xFF) * ratio);
        int r = (int) (((from >> 16) & 0xFF) * inverse + ((to >> 16) & 0xFF) * ratio);
        int g = (int) (((from >> 8) & 0xFF) * inverse + ((to >> 8) & 0xFF) * ratio);
        int b = (int) ((from & 0xFF) * inverse + (to & 0xFF) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any animation and puts the thumb at rest, so it is drawn in the right place after
        // reattaching.
        if (animator != null) {
            animator.cancel();
        }
        progress = isChecked() ? 1f : 0f;
        super.onDetachedFromWindow();
    }
}
