/*
 * Banner video view built on the standard GSY player with all of its controls kept hidden. Every
 * UI state change first runs the base handling, then hide sets the bars, buttons, progress bars,
 * thumbnail and lock views GONE. No constructor changes the player backend or show type, so it
 * plays with whatever static settings the library currently holds.
 */
package com.selvero.xyxpos.library.banner.manager;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyVideoPlayer extends StandardGSYVideoPlayer {

    public MyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void changeUiToPreparingShow() {
        // The base call runs first and hide after it in every changeUiTo override, otherwise the
        // base would re-show its widgets.
        super.changeUiToPreparingShow();
        hide();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        hide();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        hide();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        hide();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        hide();
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        hide();

    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        hide();

    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        hide();

    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        hide();

    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        hide();
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        hide();

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        hide();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        hide();

    }

    @Override
    public void startPlayLogic() {
        // Controls the base may reveal when playback starts are hidden right after it returns.
        super.startPlayLogic();
        hide();
    }

    @Override
    protected void hideAllWidget() {
        // Does not call super, so hiding is limited to the fixed set of views in hide.
        hide();
    }

    // keeps every player control hidden so only the video itself is shown
    private void hide() {
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
    }


    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Reset after the base pause so a pause made before preparation finished does not stay
        // recorded as pause-before-prepared state.
        mPauseBeforePrepared = false;

    }

}
