/*
 * A TextView that turns a count of seconds into zero-padded hours:minutes:seconds. While running,
 * it adds one to the count every second through a Runnable that re-posts itself on a main-looper
 * Handler. startTimer, pauseTimer and stopTimer set the running flag and add or remove the queued
 * tick. Detaching drops the tick while keeping the flag, and attaching re-posts it, so counting
 * resumes from the same value and skips the time spent off-window.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvero.xyxpos.library.R;

import java.util.Locale;

/**
 * Shows elapsed time as HH:mm:ss and counts up once a second while started. setCurrentTime sets
 * the elapsed seconds.
 */
public class SimpleTimerView extends AppCompatTextView {
    private static final long SECOND = 1000L;
    /**
     * The main looper makes the tick run on the UI thread, where setText may be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long currentSeconds;
    private boolean running;

    /**
     * Each run schedules the next one, so exactly one tick should be queued at a time; every post
     * is preceded by a removeCallbacks.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            currentSeconds++;
            showTime();
            handler.postDelayed(this, SECOND);
        }
    };

    public SimpleTimerView(Context context) {
        this(context, null);
    }

    public SimpleTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SimpleTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimpleTimerView);
            if (array.hasValue(R.styleable.SimpleTimerView_mTimerNumberColor)) {
                setTextColor(array.getColor(R.styleable.SimpleTimerView_mTimerNumberColor, 0));
            }
            if (array.hasValue(R.styleable.SimpleTimerView_mTimerNumberSize)) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.SimpleTimerView_mTimerNumberSize, 0));
            }
            array.recycle();
        }
        // Shows 00:00:00 at once instead of empty text.
        showTime();
    }

    /**
     * Sets the elapsed time in seconds; a negative value counts as 0.
     */
    public void setCurrentTime(long seconds) {
        currentSeconds = Math.max(0, seconds);
        showTime();
    }

    public void startTimer() {
        // Without this removal, a second startTimer call would start a second chain and the count
        // would go up twice a second.
        handler.removeCallbacks(tick);
        running = true;
        // The first increment comes one second after start, not immediately.
        handler.postDelayed(tick, SECOND);
    }

    /**
     * Stops counting and keeps the time shown.
     */
    public void pauseTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Stops counting and resets the time to 0.
     */
    public void stopTimer() {
        pauseTimer();
        currentSeconds = 0;
        showTime();
    }

    private void showTime() {
        // Hours do not wrap at 24. Example: 3725 seconds gives 1 h, 125 / 60 = 2 min and 5 s,
        // shown as "01:02:05"; 90000 seconds gives "25:00:00".
        long hours = currentSeconds / 3600;
        long minutes = currentSeconds % 3600 / 60;
        long seconds = currentSeconds % 60;
        // Locale.US keeps ASCII digits whatever the device locale.
        setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // running is still true after a detach that happened during counting, so the chain is
        // restarted here, one full second after reattaching.
        if (running) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, SECOND);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
