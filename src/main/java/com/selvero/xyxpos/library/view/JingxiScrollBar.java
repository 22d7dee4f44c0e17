/*
 * Draws a vertical scroll indicator: a rounded track with a rounded thumb whose offset follows the
 * scroll position of a bound RecyclerView or ScrollView. Binding registers a listener, and scroll
 * callbacks store the offset in targetProgress and the scrollable range in targetMaxHeight, then
 * request a redraw. onDraw maps their ratio onto the thumb's travel computed in onMeasure. The
 * RecyclerView path recomputes both values on every scroll, while the ScrollView path updates only
 * the offset, so its range and visibility change only through onScrollDataChanged. The bar starts
 * invisible and is shown only once a measured range is positive.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.ScreenUtil;

public class JingxiScrollBar extends View implements View.OnScrollChangeListener {

    private int thumbHeight;
    private float thumbHeightF;
    private int thumbColor;
    private int bgColor;

    private float radius;
    private float targetMaxHeight;
    private float targetProgress;
    private int totalProcess;
    private int height;
    private int width;

    private int process;
    private Paint paint;
    private RectF rectF;

    private RecyclerView recyclerView;
    private ScrollView scrollView;

    /**
     * Defaults are read through the static BaseApplication.baseApplication instance when the view
     * is constructed, so it must already be set; the sizes are pixel values from dimension
     * resources.
     */
    private int DEFAULT_THUMB_COLOR = 0xffffffff;
    private int DEFAULT_BG_COLOR = BaseApplication.baseApplication.getColor(R.color.gary_deep_54);
    private int DEFAULT_THUMB_HEIGHT = BaseApplication.baseApplication.getResources().getDimensionPixelSize(R.dimen.dp_7);
    private int DEFAULT_WIDTH = BaseApplication.baseApplication.getResources().getDimensionPixelSize(R.dimen.dp_3);
    private int DEFAULT_HEIGHT = BaseApplication.baseApplication.getResources().getDimensionPixelSize(R.dimen.dp_29);

    public JingxiScrollBar(Context context) {
        this(context, null);
    }

    public JingxiScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JingxiScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        radius = 0;
        initViews();
        initTypes(context, attrs);

        setVisibility(INVISIBLE);
    }

    private void initViews() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rectF = new RectF();
    }

    private void initTypes(Context context, AttributeSet attrs) {
        if(attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JingxiScrollBar);

        thumbColor = array.getColor(R.styleable.JingxiScrollBar_scrollbar_thumb_color, DEFAULT_THUMB_COLOR);
        bgColor = array.getColor(R.styleable.JingxiScrollBar_scrollbar_bg_color, DEFAULT_BG_COLOR);
        // A value strictly between 0 and 1 later replaces thumbHeight in onMeasure with that
        // fraction of the bar height.
        thumbHeightF = array.getFloat(R.styleable.JingxiScrollBar_scrollbar_height_f, 0);
        thumbHeight = array.getDimensionPixelSize(R.styleable.JingxiScrollBar_scrollbar_height, DEFAULT_THUMB_HEIGHT);
        array.recycle();

        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // Any mode other than EXACTLY, including AT_MOST, falls back to the default size and
        // ignores the parent's size.
        if(wMode == MeasureSpec.EXACTLY){
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = DEFAULT_WIDTH;
        }

        if(hMode == MeasureSpec.EXACTLY){
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = DEFAULT_HEIGHT;
        }

        setMeasuredDimension(width, height);

        // Example: a 200 px bar with thumbHeightF 0.25 gets a 50 px thumb.
        if(thumbHeightF != 0 && thumbHeightF < 1) {
            thumbHeight = (int) (height * thumbHeightF);
        }

        // totalProcess is how far the thumb's top can move, from 0 down to the bar height minus
        // one thumb.
        totalProcess = height - thumbHeight;

        rectF.left = 0;
        rectF.top = 0;
        rectF.right = width;
        rectF.bottom = thumbHeight;

        // Integer halving: width 3 and thumb 7 give a radius of 1.
        radius = Math.min(width,thumbHeight) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = 0;
        // A zero range keeps the thumb at the top. Example: totalProcess 150, targetMaxHeight 600
        // and targetProgress 300 give top 75.
        if(targetMaxHeight != 0) {
            top = ((targetProgress / targetMaxHeight) * totalProcess);
        }

        // 绘制背景
        paint.setColor(bgColor);
        canvas.drawRoundRect(0,0,width,height,radius,radius,paint);

        // 绘制滑块
        paint.setColor(thumbColor);
        // Clamped so a progress beyond the stored range cannot push the thumb below the track.
        if(top > height-thumbHeight){
            top = height-thumbHeight;
        }
        // rectF spans one thumb at the top of the bar; drawing shifts it down by top.
        canvas.drawRoundRect(rectF.left,top+rectF.top,rectF.right,top+rectF.bottom,radius,radius,paint);
    }

    public void bindRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        // destroyRecycler removes this listener and needs this call to have come first, since it
        // uses recyclerView.
        recyclerView.addOnScrollListener(onRecyclerScroll);
    }

    public void bindScrollView(ScrollView scrollView){
        this.scrollView = scrollView;
        // setOnScrollChangeListener replaces any listener the ScrollView already had.
        scrollView.setOnScrollChangeListener(this);
    }

    public void destroyScroll(){
        scrollView.setOnScrollChangeListener(null);
        scrollView = null;
    }

    public void onScrollDataChanged(){
        // Measuring is posted to the ScrollView's queue to run later on the UI thread;
        // bindScrollView must have been called first.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                measureScrollProgress();
            }
        });
    }

    private void measureScrollProgress() {
        View childAt = scrollView.getChildAt(0);
        // Content height is the bottom edge of the first child; the range is how far that exceeds
        // the ScrollView's own height.
        int scrollHeight = childAt.getBottom();
        int measuredHeight = scrollView.getMeasuredHeight();

        int scrollY = scrollView.getScrollY();
        targetMaxHeight = scrollHeight - measuredHeight;
        if(targetMaxHeight <= 0) {
            // When the content fits, the range is forced to 1 and the bar hidden, so the ratio in
            // onDraw stays finite.
            targetMaxHeight = 1;
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        targetProgress = scrollY;

        postInvalidate();
    }

    public void destroyRecycler(){
        recyclerView.removeOnScrollListener(onRecyclerScroll);
        recyclerView = null;
    }

    private void measureRecyclerProgress() {
        // Range is the total content height, extent the visible part and offset the current
        // scroll, all in RecyclerView's scroll units.
        int contentHeight = recyclerView.computeVerticalScrollRange();
        int recyclerHeight = recyclerView.computeVerticalScrollExtent();
        int topProcess = recyclerView.computeVerticalScrollOffset();

        targetMaxHeight = contentHeight - recyclerHeight;
        if(targetMaxHeight <= 0) {
            targetMaxHeight = 1;
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        targetProgress = topProcess;

        postInvalidate();
    }

    private RecyclerView.OnScrollListener onRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            measureRecyclerProgress();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }
    };

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the offset changes here; targetMaxHeight keeps whatever onScrollDataChanged last
        // measured.
        targetProgress = scrollY;

        postInvalidate();
    }
}
