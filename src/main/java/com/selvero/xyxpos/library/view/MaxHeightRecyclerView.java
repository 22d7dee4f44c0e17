/*
 * Caps the height of a BaseRecyclerView: a positive maximum replaces the parent's height spec with
 * an AT_MOST spec of that size, so the list can shrink to its content but never grow past the cap.
 * The maximum comes from the maxHeight attribute or setHeightMax, and a zero or negative value
 * leaves the parent's spec in force.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseRecyclerView;

public class MaxHeightRecyclerView extends BaseRecyclerView {
    private int mHeightMax;

    public MaxHeightRecyclerView(Context context) {
        // No attributes are read here, so the cap stays 0, meaning none, until setHeightMax is
        // called.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }


    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
        // match_parent or wrap_content yield negative values, which disable the cap.
        mHeightMax = array.getLayoutDimension(R.styleable.maxHeight_RecyclerView_maxHeight, mHeightMax);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a cap of 600 with a parent offering EXACTLY 900 measures at most 600 tall.
        int expandSpec = mHeightMax > 0 ? MeasureSpec.makeMeasureSpec(mHeightMax, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setHeightMax(int mHeightMax) {
        // Takes effect at the next measure pass; nothing here requests a new layout.
        this.mHeightMax = mHeightMax;
    }
}
