/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.GSYSampleADVideoPlayer (not served here): the ad-style variant of
 * the StandardGSYVideoPlayer stand-in, with the same controls and states; MyIJKPlayer builds on it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

public class GSYSampleADVideoPlayer extends StandardGSYVideoPlayer {

    public GSYSampleADVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYSampleADVideoPlayer(Context context) {
        super(context);
    }

    public GSYSampleADVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
