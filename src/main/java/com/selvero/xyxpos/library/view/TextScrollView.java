/*
 * Scrolls its content by following the finger directly: it intercepts every touch from its
 * children, and onTouchEvent shifts the scroll position by the vertical distance between
 * consecutive events without calling the ScrollView's own touch handling.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class TextScrollView extends ScrollView {

    public TextScrollView(Context context) {
        super(context);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Y of the previous event; ACTION_DOWN sets it so the first move measures from the press
     * point.
     */
    private float mProMoveY = 0;
    private float mCurrentMoveY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_MOVE: {
                mCurrentMoveY = ev.getY();
                // A finger moving from y=300 to y=280 gives scrollBy(0, 20), so the content
                // follows the finger upward.
                scrollBy(0,(int)(mProMoveY - mCurrentMoveY) );  // 向上滚
                mProMoveY = mCurrentMoveY;
            } break;

            case MotionEvent.ACTION_DOWN: {
                mProMoveY = ev.getY();
            }break;
        }
        // When the child fits, ACTION_DOWN returns false and Android delivers no further events of
        // that gesture here.
        if (canScroll()) {
            return true;
        } else {
            return false;
        }
    }

    //私有方法：判断是否可滚动
    private boolean canScroll() {
        View child = getChildAt(0);
        if (child != null) {
            int childHeight = child.getHeight();
            return getHeight() < childHeight;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
