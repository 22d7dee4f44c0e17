package com.selvero.xyxpos.library.util;

import android.util.DisplayMetrics;

import com.selvero.xyxpos.library.BaseApplication;

/**
 * Screen sizes in pixels, read when the class is first used: screenWidth/screenHeight are the
 * app's display area, screenRealWidth/screenRealHeight the whole screen with the system bars.
 */
public class ScreenUtil {

    public static int screenWidth;
    public static int screenHeight;
    public static int screenRealWidth;
    public static int screenRealHeight;

    static {
        if (BaseApplication.baseApplication != null) {
            DisplayMetrics metrics = BaseApplication.baseApplication.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            screenRealWidth = DisplayUtil.getScreanWidth();
            screenRealHeight = DisplayUtil.getScreanHeight();
        }
    }

    public static int dip2px(float dp) {
        return DisplayUtil.dip2px(dp);
    }

    /**
     * Current width of the whole screen in pixels.
     */
    public static int getDisplayWidth() {
        return DisplayUtil.getScreanWidth();
    }

    /**
     * Current height of the whole screen in pixels.
     */
    public static int getDisplayHeight() {
        return DisplayUtil.getScreanHeight();
    }
}
