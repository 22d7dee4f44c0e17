/*
 * Banner video view that plays through the GSY sample ad player with every control kept hidden.
 * Each UI state change the base class drives first runs the base handling, then calls hide so
 * whatever the base just made visible is set GONE again. When built from a layout, construction
 * also switches the library's static player backend to the Exo2 manager and the display to
 * SCREEN_MATCH_FULL.
 */
package com.selvero.xyxpos.library.banner.manager;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyIJKPlayer extends GSYSampleADVideoPlayer {


    public MyIJKPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyIJKPlayer(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one Android uses when inflating the view from XML, runs
     * setConfig; the other two leave the backend and show type as they already are.
     */
    public MyIJKPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setConfig();
    }


    /**
     * Both calls set static library values rather than fields of this instance, so they stay in
     * force for later players until something sets them again.
     */
    private void setConfig() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
    }


    @Override
    public void changeUiToPreparingShow() {
        // As in every changeUiTo override here, the base call runs first and hide after it; in the
        // other order the base would make its widgets visible again.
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
        // The base may show controls as playback starts, so they are hidden straight after it
        // returns.
        super.startPlayLogic();
        hide();
    }

    /**
     * This replaces the base behaviour instead of calling super, so hiding always covers exactly
     * the eight views in hide.
     */
    @Override
    protected void hideAllWidget() {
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
        // Cleared after the base pause runs, so a pause made before preparation finished is not
        // kept as pause-before-prepared state.
        mPauseBeforePrepared = false;

    }


}
