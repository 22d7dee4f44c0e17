/*
 * Wraps a ViewPager2 that fills the frame and drives it with one Runnable, next, posted on this
 * view's message queue. Every page selection, from a swipe or from next, goes through showPage,
 * which cancels the pending next and posts it again, so at most one move is waiting. started is
 * the shared switch: showPage schedules nothing while it is false, and stop clears it, cancels
 * next and stops any video. On a video page the timed move is cancelled once playback starts, and
 * the video's end posts next instead.
 */
package com.selvero.xyxpos.library.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.banner.adapter.MediaVideoBannerAdapter;

/**
 * Banner that shows one page at a time and moves on by itself: an image page after its duration
 * (or banner_loop_time), a video page when its video ends. After the last page it starts over.
 */
public class ChangeBanner extends FrameLayout {
    private final ViewPager2 viewPager;
    private boolean autoLoop = true;
    /**
     * Default wait per page in milliseconds; banner_loop_time replaces it, and a page's own
     * duration replaces it in showPage.
     */
    private long loopTime = 3000;
    /**
     * Checked by showPage and by the posted playback step, so nothing is scheduled or played after
     * stop.
     */
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            // An empty adapter would make the modulo below divide by zero.
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            // With 3 pages and page 2 showing, (2 + 1) % 3 = 0 wraps back to the first page.
            int nextItem = (viewPager.getCurrentItem() + 1) % adapter.getItemCount();
            // With a single page the next index equals the current one, and ViewPager2 reports no
            // selection for an unchanged item, so showPage is called directly to replay the page.
            if (nextItem == viewPager.getCurrentItem()) {
                showPage(nextItem);
            } else {
                // Scrolls smoothly forward but jumps without animation when wrapping to page 0.
                viewPager.setCurrentItem(nextItem, nextItem != 0);
            }
        }
    };

    public ChangeBanner(Context context) {
        this(context, null);
    }

    public ChangeBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
        float radius = 0;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            autoLoop = array.getBoolean(R.styleable.Banner_banner_auto_loop, true);
            loopTime = array.getInt(R.styleable.Banner_banner_loop_time, (int) loopTime);
            orientation = array.getInt(R.styleable.Banner_banner_orientation, orientation);
            radius = array.getDimension(R.styleable.Banner_banner_radius, 0);
            array.recycle();
        }
        viewPager = new ViewPager2(context);
        // Any orientation value other than vertical falls back to horizontal.
        viewPager.setOrientation(orientation == ViewPager2.ORIENTATION_VERTICAL
                ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe by the user therefore restarts the wait for the page it lands on.
                showPage(position);
            }
        });
        // A positive banner_radius, in pixels from getDimension, clips the whole banner, pages
        // included, to a rounded rectangle.
        if (radius > 0) {
            final float cornerRadius = radius;
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            setClipToOutline(true);
        }
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Runs before the swap so stop still reaches the old adapter's video and cancels its
        // pending move.
        stop();
        viewPager.setAdapter(adapter);
        // With auto loop off, the caller must call start itself.
        if (autoLoop) {
            start();
        }
    }

    public void start() {
        // Set before showPage, which returns early while started is false.
        started = true;
        showPage(viewPager.getCurrentItem());
    }

    public void stop() {
        started = false;
        removeCallbacks(next);
        if (viewPager.getAdapter() instanceof MediaVideoBannerAdapter) {
            ((MediaVideoBannerAdapter) viewPager.getAdapter()).stopVideo();
        }
    }

    /**
     * Plans the move to the next page: after the video of a video page, else after the page's
     * duration.
     */
    private void showPage(final int position) {
        removeCallbacks(next);
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // Also covers a position left over from a larger adapter.
        if (!started || adapter == null || position >= adapter.getItemCount()) {
            return;
        }
        long delay = loopTime;
        if (adapter instanceof MediaVideoBannerAdapter) {
            final MediaVideoBannerAdapter mediaAdapter = (MediaVideoBannerAdapter) adapter;
            mediaAdapter.stopVideo();
            // The page's view may not be bound yet right after a page change.
            post(() -> {
                // ViewPager2's first child is its inner RecyclerView. The holder is null when the
                // page is not laid out yet, and then the timed move stays in place.
                RecyclerView.ViewHolder holder = ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
                // This step runs after the postDelayed below, so removing next here cancels the
                // timed move. Only the video's end is left to post next.
                if (started && holder != null && mediaAdapter.playIfVideo(holder, position, () -> post(next))) {
                    removeCallbacks(next);
                }
            });
            long duration = mediaAdapter.getDuration(position);
            // A bean duration of 5 seconds gives 5000 ms here; 0 keeps loopTime.
            if (duration > 0) {
                delay = duration;
            }
        }
        postDelayed(next, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoLoop && viewPager.getAdapter() != null) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Called before super so no move or video outlives the window.
        stop();
        super.onDetachedFromWindow();
    }
}
