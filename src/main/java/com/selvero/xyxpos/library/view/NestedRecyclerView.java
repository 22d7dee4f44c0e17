/*
 * Lets this list scroll inside a scrolling parent: on finger-down it asks the parent to stop
 * intercepting touches, and on finger-up it hands interception back.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestedRecyclerView extends MaxHeightRecyclerView {

    private static final String TAG = "NestedRecyclerView";

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent is blocked only when the superclass declines to intercept the ACTION_DOWN, so
        // gestures this view claims for itself are left as they are.
        boolean handle = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!handle) {
                //不让ScrollView拦截touch事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return handle;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The release happens on an ACTION_UP seen here, after the superclass has already handled
        // the event.
        boolean consume = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            //让ScrollView拦截touch事件
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return consume;
    }

}
