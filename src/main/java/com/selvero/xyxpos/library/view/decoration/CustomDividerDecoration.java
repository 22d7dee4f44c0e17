/*
 * Draws a divider drawable between the items of a RecyclerView. It draws under a horizontal line
 * after each item in a vertical list, or as a vertical line after each item in a horizontal one.
 * It reserves no extra item offsets. Each divider is painted over the trailing edge of an item's
 * decorated bounds. `onDraw` picks the direction from the orientation given at construction, and
 * any value other than VERTICAL is drawn as horizontal.
 */
package com.selvero.xyxpos.library.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.R;

/**
 * CustomDividerDecoration
 * <p>
 * 自定义分割线 Decoration
 */
public class CustomDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    /**
     * Reused for every child's decorated bounds on each draw pass, so drawing allocates no Rect.
     */
    private final Rect bounds = new Rect();
    private int orientation = LinearLayoutManager.VERTICAL;

    public CustomDividerDecoration(Context ctx, int orientation) {
        divider = ctx.getResources().getDrawable(R.drawable.divider_shape);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding on, dividers stop at the padding and the canvas is clipped to the
        // padded area. Without it they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // 最后一个子项不画分割线
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding the translation keeps the divider attached to a child that is moving in an
            // item animation. For example, a bounds bottom of 200 with translationY 12.4 gives
            // (int) 212.4 = 212, and with a 2px drawable the divider spans 210 to 212.
            final int bottom = (int) (bounds.bottom + child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Same placement as the vertical case on the x axis: the divider ends at the
            // translated right edge and extends left by the drawable's intrinsic width.
            final int right = (int) (bounds.right + child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

}
