/*
 * A ScrollView whose height is clamped between 75dp and 220dp, based on the height of its tallest
 * child measured without limit.
 */
package com.selvero.xyxpos.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.selvero.xyxpos.library.util.ScreenUtils;

public class SkuMaxHeightScrollView extends ScrollView {
    public SkuMaxHeightScrollView(Context context) {
        super(context);
    }

    public SkuMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each child report its full content height, not the height
            // offered by the parent.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }
        float heightDp = ScreenUtils.px2Dp(getContext(), height);
        // For example, a 300dp child gives 220dp and scrolls, and a 50dp child gives 75dp.
        if (heightDp > 220f) {
            height = ScreenUtils.dp2PxInt(getContext(), 220f);
            setMeasuredDimension(width, height);
        } else if (heightDp < 75f) {
            height = ScreenUtils.dp2PxInt(getContext(), 75f);
            setMeasuredDimension(width, height);
        } else {
            // Between 75dp and 220dp the normal ScrollView measuring is used with the parent's
            // original specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
