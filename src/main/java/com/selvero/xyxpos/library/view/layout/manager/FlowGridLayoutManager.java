/*
 * Lays items out in rows from left to right that wrap, packed toward the start edge, using the
 * Flexbox layout manager. When built with a positive column limit, it measures itself from at most
 * the first ten items. The width is the widest item. The height is the sum of the heights of the
 * first rowCount items. An EXACTLY spec overrides either value.
 */
package com.selvero.xyxpos.library.view.layout.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class FlowGridLayoutManager extends FlexboxLayoutManager {

    /**
     * onMeasure divides by this value only when it is positive; otherwise it falls back to the
     * default measurement. The attrs constructor leaves it at 0.
     */
    private int maxColumns;

    public FlowGridLayoutManager(Context context, int maxColumns) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
        this.maxColumns = maxColumns;
        // item从起始端依次排列
        setJustifyContent(JustifyContent.FLEX_START);
    }


    /**
     * Direction and wrap come from the XML attributes; maxColumns stays 0, so onMeasure uses the
     * default measurement.
     */
    public FlowGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (maxColumns <= 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int count = state.getItemCount();
        // Ceiling division: 7 items with 3 columns gives (7+2)/3 = 3 rows, and 0 items gives 0
        // rows and a measured size of 0 by 0.
        int rowCount = (count + maxColumns - 1) / maxColumns;

        // 每行的item数量
        int[] rowCounts = new int[rowCount];
        int tmpCount = count;
        // Fills rows in order: 7 items with 3 columns gives [3, 3, 1], so every row has at least
        // one item.
        for (int i = 0; i < rowCount; i++) {
            rowCounts[i] = Math.min(tmpCount, maxColumns);
            tmpCount -= rowCounts[i];
        }
        int finalWidth = 0;
        int finalHeight = 0;
        // 最多测量前10个item
        for (int i = 0; i < (Math.min(count, 10)); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, widthSpec, heightSpec);

            int itemWidth = getDecoratedMeasuredWidth(view);
            int itemHeight = getDecoratedMeasuredHeight(view);

            if (itemWidth > finalWidth) {
                finalWidth = itemWidth;
            }
            // Item i's height stands for row i: with 3 rows, the heights of items 0, 1 and 2 are
            // summed.
            if (i < rowCount && rowCounts[i] > 0) {
                finalHeight = finalHeight + itemHeight;
            }
            removeView(view);
        }
        // For AT_MOST or UNSPECIFIED, the computed sizes are used as they are, without being
        // limited to the spec size.
        setMeasuredDimension(
                (widthMode == View.MeasureSpec.EXACTLY) ? widthSize : finalWidth,
                (heightMode == View.MeasureSpec.EXACTLY) ? heightSize : finalHeight
        );
    }
}
