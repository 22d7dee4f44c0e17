/*
 * A RecyclerView decoration that reserves the same pixel insets around every item, whatever its
 * position. Neighbouring items are therefore separated by one item's bottom plus the next one's
 * top, or by right plus left.
 */
package com.selvero.xyxpos.library.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same spacing on each side, in pixels: left, right, top, bottom.
 */
public class MyCustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public MyCustomItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, which differs from the constructor's argument
        // order.
        outRect.set(left, top, right, bottom);
    }
}
