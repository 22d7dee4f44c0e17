/*
 * Replacement for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (not served here): the app only uses it
 * as the root view type of a layout (FragmentTwkWebBinding) around a WebView, so it is a plain FrameLayout that
 * lays out its content; no pull-to-refresh gesture is offered.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
