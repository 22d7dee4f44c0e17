/*
 * Adds a tap-to-clear icon to a DebounceEditText. init reads the drawableDel drawable and gives it
 * its intrinsic bounds. updateDeleteIcon then puts it in the end compound slot while the field has
 * text and removes it when the field is empty, and onTextChanged calls it on every edit.
 * onTouchEvent hit-tests each ACTION_UP against that slot's area and empties the field on a hit.
 */
package com.selvero.xyxpos.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvero.xyxpos.library.R;

/**
 * Search box: a DebounceEditText that shows the drawableDel icon at its end while it holds text;
 * tapping the icon clears the text.
 */
public class SearchEditText extends DebounceEditText {
    private Drawable deleteDrawable;

    public SearchEditText(Context context) {
        super(context);
        // With no attributes no drawable is read, so a view built in code never shows the icon.
        init(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText);
            deleteDrawable = array.getDrawable(R.styleable.SearchEditText_drawableDel);
            array.recycle();
        }
        if (deleteDrawable != null) {
            // A compound drawable is drawn with its own bounds, so they must be set here;
            // onTouchEvent also uses this width for its hit area.
            deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        }
        // Shows the icon for text that is already present, because updateDeleteIcon does nothing
        // until deleteDrawable is set.
        updateDeleteIcon();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        updateDeleteIcon();
    }

    /**
     * The end drawable is the delete icon while there is text; the other compound drawables stay.
     */
    private void updateDeleteIcon() {
        if (deleteDrawable == null) {
            return;
        }
        // The relative array is ordered start, top, end, bottom, so index 2 is the end slot.
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = length() > 0 ? deleteDrawable : null;
        // The reference check avoids resetting the drawables on each keystroke when the icon is
        // already in the right state.
        if (drawables[2] != end) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteDrawable != null && length() > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = deleteDrawable.getBounds().width() + getCompoundDrawablePadding();
            float x = event.getX();
            // In RTL the end slot is on the left. Example in LTR: width 300, end padding 16, icon
            // 48 and drawable padding 8 give a hit when x >= 300 - 16 - 56 = 228.
            boolean onIcon = rtl ? x <= getPaddingLeft() + iconWidth
                    : x >= getWidth() - getPaddingEnd() - iconWidth;
            if (onIcon) {
                setText("");
                // Returning here keeps the tap from reaching the EditText's own touch handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
