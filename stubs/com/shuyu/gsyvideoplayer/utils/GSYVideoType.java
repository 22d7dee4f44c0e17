/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.GSYVideoType (not served here): the process-wide scale type of
 * video surfaces. The video-view stand-in draws no video, so the type is only recorded.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    /** The video fills the whole view, cropping what does not fit. */
    public static final int SCREEN_MATCH_FULL = 1;

    private static int showType;

    private GSYVideoType() {
    }

    public static synchronized void setShowType(int type) {
        showType = type;
    }
}
