/*
 * Shows a generic list as horizontal pages in a RecyclerView with a GridLayoutManager and draws a
 * custom scroll bar beneath it. Settings come from XML in the constructor or later from
 * TransformersOptions via apply, and both paths end in applyConfig. load supplies the data and the
 * holder creator, and nothing is shown until both are set. The inner adapter pads the count to
 * whole pages and maps positions so each page reads row by row, while the scroll listener redraws
 * the bar and snaps pages in paging mode.
 */
package com.selvero.xyxpos.library.transformerslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.transformerslayout.holder.Holder;
import com.selvero.xyxpos.library.transformerslayout.holder.TransformersHolderCreator;
import com.selvero.xyxpos.library.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling grid of pages, each `lines` rows of `spanCount` items filled row by row,
 * with a scroll bar below. In paging mode a scroll always stops on a page boundary.
 */
public class TransformersLayout<T> extends LinearLayout {
    /**
     * Rows per page; because the grid scrolls horizontally, this becomes the GridLayoutManager's
     * span count, while spanCount is the number of columns per page.
     */
    private int lines = 2;
    private int spanCount = 5;
    private boolean pagingMode;
    private int scrollBarWidth;
    private int scrollBarHeight;
    private int scrollBarRadius;
    private int scrollBarTopMargin;
    private int scrollBarBottomMargin;
    private boolean scrollBarThumbFixedMode;
    private int scrollBarThumbWidth;
    private int scrollBarTrackColor = 0xFFEEEEEE;
    private int scrollBarThumbColor = 0xFFFF5C00;

    private final RecyclerView recyclerView;
    private final ScrollBarView scrollBar;
    private final List<T> dataList = new ArrayList<>();
    private TransformersHolderCreator<T> holderCreator;
    private OnTransformersItemClickListener itemClickListener;
    private final PageAdapter adapter = new PageAdapter();

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are given in dp and turned into pixels: at density 2.0 the bar is 96 by 8 px
        // with radius 4, a 16 px top margin and a 48 px fixed thumb.
        float density = getResources().getDisplayMetrics().density;
        scrollBarWidth = (int) (48 * density);
        scrollBarHeight = (int) (4 * density);
        scrollBarRadius = scrollBarHeight / 2;
        scrollBarTopMargin = (int) (8 * density);
        scrollBarThumbWidth = (int) (24 * density);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TransformersLayout);
            lines = array.getInt(R.styleable.TransformersLayout_tl_lines, lines);
            spanCount = array.getInt(R.styleable.TransformersLayout_tl_spanCount, spanCount);
            pagingMode = array.getBoolean(R.styleable.TransformersLayout_tl_pagingMode, false);
            scrollBarWidth = array.getDimensionPixelSize(R.styleable.TransformersLayout_tl_scrollbarWidth, scrollBarWidth);
            scrollBarHeight = array.getDimensionPixelSize(R.styleable.TransformersLayout_tl_scrollbarHeight, scrollBarHeight);
            scrollBarRadius = array.getDimensionPixelSize(R.styleable.TransformersLayout_tl_scrollbarRadius, scrollBarRadius);
            scrollBarTopMargin = array.getDimensionPixelSize(R.styleable.TransformersLayout_tl_scrollbarMarginTop, scrollBarTopMargin);
            // The bottom margin defaults to 0 and has no entry in TransformersOptions, so only XML
            // sets it.
            scrollBarBottomMargin = array.getDimensionPixelSize(R.styleable.TransformersLayout_tl_scrollBarMarginBottom, 0);
            scrollBarThumbFixedMode = array.getBoolean(R.styleable.TransformersLayout_tl_scrollbarThumbFixedMode, false);
            scrollBarThumbWidth = array.getDimensionPixelSize(R.styleable.TransformersLayout_tl_scrollbarThumbFixedWidth, scrollBarThumbWidth);
            scrollBarTrackColor = array.getColor(R.styleable.TransformersLayout_tl_scrollbarTrackColor, scrollBarTrackColor);
            scrollBarThumbColor = array.getColor(R.styleable.TransformersLayout_tl_scrollbarThumbColor, scrollBarThumbColor);
            array.recycle();
        }
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBarView(context);
        addView(scrollBar);
        // Each scroll redraws the bar so the thumb follows the offset; in paging mode the list
        // snaps once it comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scrollBar.invalidate();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pagingMode) {
                    snapToPage();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Widths are computed at bind time from the list width, so a width change must rebind
            // everything; posting defers the refresh until the current layout pass is over.
            if (right - left != oldRight - oldLeft) {
                // Item widths follow the list width.
                recyclerView.post(adapter::notifyDataSetChanged);
            }
            scrollBar.invalidate();
        });
        // Until this runs the RecyclerView has no layout manager and shows nothing.
        applyConfig();
    }

    /**
     * Applies the options that are set; returns this layout for chaining.
     */
    public TransformersLayout<T> apply(TransformersOptions options) {
        if (options != null) {
            if (options.lines > 0) {
                lines = options.lines;
            }
            if (options.spanCount > 0) {
                spanCount = options.spanCount;
            }
            if (options.pagingMode != null) {
                pagingMode = options.pagingMode;
            }
            if (options.scrollBarWidth >= 0) {
                scrollBarWidth = options.scrollBarWidth;
            }
            if (options.scrollBarHeight >= 0) {
                scrollBarHeight = options.scrollBarHeight;
            }
            if (options.scrollBarRadius >= 0) {
                scrollBarRadius = options.scrollBarRadius;
            }
            if (options.scrollBarTopMargin >= 0) {
                scrollBarTopMargin = options.scrollBarTopMargin;
            }
            if (options.scrollBarThumbFixedMode != null) {
                scrollBarThumbFixedMode = options.scrollBarThumbFixedMode;
            }
            if (options.scrollBarThumbWidth >= 0) {
                scrollBarThumbWidth = options.scrollBarThumbWidth;
            }
            if (options.scrollBarTrackColor != null) {
                scrollBarTrackColor = options.scrollBarTrackColor;
            }
            if (options.scrollBarThumbColor != null) {
                scrollBarThumbColor = options.scrollBarThumbColor;
            }
        }
        applyConfig();
        return this;
    }

    private void applyConfig() {
        // A new GridLayoutManager is made on each call, with at least 1 span, so a 0 or negative
        // lines value cannot break it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, lines), RecyclerView.HORIZONTAL, false));
        LayoutParams params = new LayoutParams(scrollBarWidth, scrollBarHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = scrollBarTopMargin;
        params.bottomMargin = scrollBarBottomMargin;
        scrollBar.setLayoutParams(params);
        // Item count, index mapping and item width all depend on lines and spanCount, so the
        // adapter is refreshed.
        adapter.notifyDataSetChanged();
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * Shows the items, each in a view inflated from the creator's layout and bound by its holder.
     */
    public TransformersLayout<T> load(List<T> data, TransformersHolderCreator<T> creator) {
        this.holderCreator = creator;
        // The data is copied into the layout's own list, so later changes to the caller's list are
        // not shown until load is called again.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        return this;
    }

    public List<T> getDataList() {
        // Hands out the internal list; edits made through it do not notify the adapter.
        return dataList;
    }

    private int perPage() {
        return Math.max(1, lines) * Math.max(1, spanCount);
    }

    /**
     * Index in dataList of the item at an adapter position. The grid fills columns top to bottom,
     * so positions are mapped to fill each page row by row.
     */
    private int dataIndex(int position) {
        int rows = Math.max(1, lines);
        int columns = Math.max(1, spanCount);
        // With 2 rows and 5 columns, position 7 is column 3, row 1 of page 0, giving index 0*10 +
        // 1*5 + 3 = 8; position 11 is column 5, row 1 of page 1, giving 10 + 5 + 0 = 15.
        int column = position / rows;
        int row = position % rows;
        int page = column / columns;
        return page * perPage() + row * columns + column % columns;
    }

    private void snapToPage() {
        // A page is one list width, since each item takes a spanCount-th of it; before the first
        // layout the width is 0 and nothing is snapped.
        int pageWidth = recyclerView.getWidth();
        if (pageWidth <= 0) {
            return;
        }
        int offset = recyclerView.computeHorizontalScrollOffset();
        // Rounds to the nearest page: with 1000 px pages, offset 1300 snaps back 300 px to page 1
        // and offset 1600 moves on 400 px to page 2.
        int page = Math.round(offset / (float) pageWidth);
        int distance = page * pageWidth - offset;
        // The snap scroll ends in another idle state that calls this again; once the list is on
        // the boundary the distance is 0 and no scroll starts.
        if (distance != 0) {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder<T>> {

        @Override
        public int getItemCount() {
            // There are no items until load has supplied a creator, so onCreateViewHolder never
            // runs without one.
            if (holderCreator == null || dataList.isEmpty()) {
                return 0;
            }
            // Pads to whole pages: 23 items at 10 per page give 3 pages and 30 cells, and the last
            // 7 are drawn invisible.
            int pages = (dataList.size() + perPage() - 1) / perPage();
            // A single page only has the columns its first row uses.
            if (pages == 1) {
                // With 2 lines, 5 columns and 3 items this gives 6 cells in 3 columns; the
                // second-row cells map to indexes 5 to 7 and stay invisible.
                return Math.max(1, lines) * Math.min(Math.max(1, spanCount), dataList.size());
            }
            return pages * perPage();
        }

        @NonNull
        @Override
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(holderCreator.getLayoutId(), parent, false);
            return holderCreator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            // Each cell gets an equal share of the inner width: 1000 px over 5 columns gives 200
            // px, and integer division drops any remainder.
            int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Before the first layout the width is 0 and the inflated size is kept; the
            // layout-change listener rebinds once the width is known.
            if (width > 0 && params != null) {
                params.width = width / Math.max(1, spanCount);
                holder.itemView.setLayoutParams(params);
            }
            // Computed once and captured by the click listener, so a click reports the data index,
            // not the adapter position.
            final int index = dataIndex(position);
            // Padding cells are INVISIBLE rather than GONE so they keep their place in the grid;
            // the click listener is cleared because the holder may be reused.
            if (index >= dataList.size()) {
                holder.itemView.setVisibility(INVISIBLE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.itemView.setVisibility(VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            });
            holder.onBind(getContext(), dataList, dataList.get(index), index);
        }
    }

    /**
     * Track with a thumb that shows the horizontal scroll position; hidden while all items fit.
     */
    private class ScrollBarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScrollBarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            if (range <= extent || extent <= 0) {
                return;
            }
            float width = getWidth();
            float height = getHeight();
            paint.setColor(scrollBarTrackColor);
            canvas.drawRoundRect(0, 0, width, height, scrollBarRadius, scrollBarRadius, paint);
            // A fixed thumb is capped at the track width; otherwise it follows the visible share,
            // so a 96 px track with extent 1000 of range 3000 gives 32 px, but never less than the
            // bar height.
            float thumbWidth = scrollBarThumbFixedMode ? Math.min(scrollBarThumbWidth, width)
                    : Math.max(height, width * extent / range);
            // Progress runs from 0 to 1 over the scrollable distance: offset 1000 of 2000 gives
            // 0.5, which places the thumb at 0.5 * (96 - 32) = 32 px; the clamp keeps it inside
            // the track.
            float progress = recyclerView.computeHorizontalScrollOffset() / (float) (range - extent);
            float left = Math.max(0f, Math.min(1f, progress)) * (width - thumbWidth);
            paint.setColor(scrollBarThumbColor);
            canvas.drawRoundRect(left, 0, left + thumbWidth, height, scrollBarRadius, scrollBarRadius, paint);
        }
    }
}
