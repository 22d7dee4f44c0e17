/*
 * setTextViews builds one single-line TextView per string, styled from the attributes read in the
 * constructor. onMeasure then sorts the tags into rows to find the size, and onLayout breaks them
 * into rows again from the final bounds before placing them. Both start a new row once a row holds
 * columnNum tags, or in free mode when the next tag and its wordMargin would pass the available
 * width. A row's height is its tallest tag.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;

/**
 * Shows a list of short texts as tags that wrap onto new lines. With columnNum set, every line
 * holds that many equal-width tags; otherwise tags take their own width, and overspread spreads
 * the spare width of each line between its tags.
 */
public class MultipleTextViewGroup extends ViewGroup {
    private int textColor = 0xFF333333;
    private float textSize;
    private Drawable textBackground;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int wordMargin;
    private int lineMargin;
    private int columnNum;
    private boolean overspread;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = sp(12);
        paddingLeft = paddingRight = (int) dp(6);
        paddingTop = paddingBottom = (int) dp(2);
        wordMargin = (int) dp(6);
        lineMargin = (int) dp(4);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextViewGroup);
            textColor = array.getColor(R.styleable.MultipleTextViewGroup_textColor, textColor);
            textSize = array.getDimension(R.styleable.MultipleTextViewGroup_textSize, textSize);
            textBackground = array.getDrawable(R.styleable.MultipleTextViewGroup_textBackground);
            paddingLeft = array.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingLeft, paddingLeft);
            paddingTop = array.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingTop, paddingTop);
            paddingRight = array.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingRight, paddingRight);
            paddingBottom = array.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingBottom, paddingBottom);
            wordMargin = array.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textWordMargin, wordMargin);
            lineMargin = array.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textLineMargin, lineMargin);
            // 0, the default, selects free-width mode; any positive value selects fixed columns.
            columnNum = array.getInt(R.styleable.MultipleTextViewGroup_columnNum, 0);
            overspread = array.getBoolean(R.styleable.MultipleTextViewGroup_overspread, false);
            array.recycle();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the shown tags with one per text.
     */
    public void setTextViews(String[] texts) {
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (String text : texts) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Each tag gets its own drawable from the constant state and mutate, so a state change
            // on one tag does not show on the others; a drawable without a constant state leaves
            // the tags without a background.
            if (textBackground != null && textBackground.getConstantState() != null) {
                textView.setBackground(textBackground.getConstantState().newDrawable().mutate());
            }
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit the rows never wrap by width, and column mode is turned off below.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // The available width minus columnNum − 1 gaps is split evenly: 300 px, 3 columns and a 6
        // px margin give (300 − 12) / 3 = 96 px per tag; margins wider than the space clamp it to
        // 0.
        int columnWidth = columnNum > 0 && widthMode != MeasureSpec.UNSPECIFIED
                ? Math.max(0, (available - wordMargin * (columnNum - 1)) / columnNum) : 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        int inLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (columnWidth > 0) {
                // Column mode fixes every tag's width exactly and leaves its height free.
                child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                // In free mode a tag may be measured at most as wide as the available width, so no
                // single tag is measured wider than a row.
                child.measure(MeasureSpec.makeMeasureSpec(available == Integer.MAX_VALUE ? 0 : available,
                                available == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int childWidth = child.getMeasuredWidth();
            // A row's first tag is always taken, so a tag wider than the row gets a row of its
            // own. Free mode example: 100 px available, row at 60, margin 6, tag 40 gives 106 >
            // 100, so the tag opens a new row.
            boolean newLine = inLine > 0 && (columnWidth > 0 ? inLine == columnNum
                    : lineWidth + wordMargin + childWidth > available);
            if (newLine) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                // A closed row adds its height plus lineMargin; the last row is added after the
                // loop with no margin below it.
                totalHeight += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
                inLine = 0;
            }
            lineWidth += (inLine > 0 ? wordMargin : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            inLine++;
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY takes the given width. AT_MOST takes the widest row plus padding, capped at the
        // given width. UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from the final bounds because the width given to layout can differ from
        // the one used in measuring.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // Collect one line.
            int end = start;
            int lineWidth = 0;
            int lineHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                int add = (end > start ? wordMargin : 0) + child.getMeasuredWidth();
                boolean full = columnNum > 0 ? end - start == columnNum : lineWidth + add > available;
                // The end > start test lets the first tag of each row through even when it alone
                // is too wide.
                if (end > start && full) {
                    break;
                }
                lineWidth += add;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                end++;
            }
            int gap = wordMargin;
            // Overspread widens the gaps so a row reaches its right edge, only in free mode, only
            // for rows with two or more tags, and never on the last row. Example: 300 px available
            // and a 240 px row of 4 tags add 60 / 3 = 20 px to each gap; a remainder of the
            // division stays at the right end.
            if (overspread && columnNum <= 0 && end - start > 1 && end < getChildCount()) {
                gap += (available - lineWidth) / (end - start - 1);
            }
            int left = getPaddingLeft();
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + gap;
            }
            // Tags are top-aligned in their row, and the next row starts lineMargin below the
            // tallest tag of this one.
            top += lineHeight + lineMargin;
            start = end;
        }
    }
}
