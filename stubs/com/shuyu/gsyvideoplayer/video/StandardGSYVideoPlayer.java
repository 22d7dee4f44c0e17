/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not served here): a video view that
 * decodes nothing (a player is a device-like service here). It holds the usual controls (top and bottom bars,
 * start button, loading spinner, thumbnail, progress bars, lock button), moves through the playback states
 * (normal, preparing, playing, paused) on startPlayLogic / onVideoPause, and calls the changeUiTo* hook of each
 * state, which shows or hides the controls; subclasses override those hooks.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/**
 * The controls are built in code, with no layout resource, and every changeUiTo* hook goes through
 * setControls, which hides the lock button in every state and shows the thin bottom progress bar
 * whenever the bottom bar is hidden; in the library the lock button can appear in full screen.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;

    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mLockScreen;
    /** Set when onVideoPause comes while the video is still preparing: it then starts paused. */
    protected boolean mPauseBeforePrepared;

    private int currentState = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        mProgressBar = new SeekBar(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBottomContainer = bottom;
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setOnClickListener(v -> {
            if (currentState == STATE_PLAYING) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });
        mStartButton = start;
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLoadingProgressBar = new ProgressBar(context);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));

        changeUiToNormal();
    }

    /** Starts playback: preparing first, then playing (or paused, if a pause came while preparing). */
    public void startPlayLogic() {
        mPauseBeforePrepared = false;
        currentState = STATE_PREPARING;
        changeUiToPreparingShow();
        // Preparing ends on the next turn of the view's message queue, with no URL set up and no
        // playback engine. In the library, the engine's prepared callback ends it once the media
        // source loads, and that can fail.
        post(this::onPrepared);
    }

    private void onPrepared() {
        if (currentState != STATE_PREPARING) {
            return;
        }
        if (mPauseBeforePrepared) {
            currentState = STATE_PAUSE;
            changeUiToPauseShow();
        } else {
            currentState = STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    /** Pauses playback; while preparing, remembers to start paused. */
    public void onVideoPause() {
        if (currentState == STATE_PREPARING) {
            mPauseBeforePrepared = true;
        } else if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void hideAllWidget() {
        setControls(GONE, GONE, GONE, GONE, GONE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    // Order of the flags: top bar, bottom bar, start button, loading spinner, thumbnail.
    private void setControls(int top, int bottom, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottom == VISIBLE ? GONE : VISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    public void changeUiToNormal() {
        setControls(VISIBLE, GONE, VISIBLE, GONE, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    public void changeUiToPreparingShow() {
        setControls(VISIBLE, VISIBLE, GONE, VISIBLE, VISIBLE);
    }

    public void changeUiToPrepareingClear() {
        setControls(GONE, GONE, GONE, VISIBLE, VISIBLE);
    }

    public void changeUiToPlayingShow() {
        setControls(VISIBLE, VISIBLE, VISIBLE, GONE, GONE);
    }

    public void changeUiToPlayingClear() {
        setControls(GONE, GONE, GONE, GONE, GONE);
    }

    public void changeUiToPauseShow() {
        setControls(VISIBLE, VISIBLE, VISIBLE, GONE, GONE);
    }

    public void changeUiToPauseClear() {
        setControls(GONE, GONE, GONE, GONE, GONE);
    }

    public void changeUiToPlayingBufferingShow() {
        setControls(VISIBLE, VISIBLE, GONE, VISIBLE, GONE);
    }

    public void changeUiToPlayingBufferingClear() {
        setControls(GONE, GONE, GONE, VISIBLE, GONE);
    }

    public void changeUiToCompleteShow() {
        setControls(VISIBLE, VISIBLE, VISIBLE, GONE, VISIBLE);
    }

    public void changeUiToCompleteClear() {
        setControls(GONE, GONE, VISIBLE, GONE, VISIBLE);
    }

    public void changeUiToError() {
        setControls(GONE, GONE, VISIBLE, GONE, GONE);
    }

    public void changeUiToClear() {
        hideAllWidget();
    }
}
