/*
 * Sets grid item offsets by column so that every column ends up the same width. Each item gets
 * `spacing` below it. The horizontal gap is split between the left and right sides of adjacent
 * items according to the item's column, taken as adapter position modulo spanCount. `includeEdge`
 * chooses whether the outer left and right edges also receive a full gap.
 */
package com.selvero.xyxpos.library.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间隔符，第一个和最后一个不需要设置间隔符
 */
public class OnlyMidGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    /**
     * 初始化值
     */
    public OnlyMidGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获得position
        int position = parent.getChildAdapterPosition(view) % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30, columns 0, 1 and 2: left is 30, 20 and 10,
            // and right is 10, 20 and 30. So each inner gap is 10 + 20 = 30 and each outer edge is
            // 30.
            outRect.left = spacing - position * spacing / spanCount;
            outRect.right = (position + 1) * spacing / spanCount;
        } else {
            // Same example without edges: left is 0, 10 and 20, and right is 20, 10 and 0. The
            // outer columns get no outer gap and each inner gap is still 30.
            outRect.left = position * spacing / spanCount;
            outRect.right = spacing - (position + 1) * spacing / spanCount;
        }
        //下间距
        outRect.bottom = spacing;
    }
}
