/*
 * Gives static read access to one shared TimeOutSettingManager. init creates the manager up front;
 * otherwise each getter creates it on first use from the Context it receives, so calling init
 * first is optional. A later init replaces the manager, and stored values survive because they
 * live in preferences.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;

public class TimeOutUtils {

    /**
     * Built from the application context, so this static field never keeps an Activity alive; it
     * stays null until init or the first getter runs.
     */
    private static TimeOutSettingManager sSettingManager;

    public static void init(Context context) {
        sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
    }


    /**
     * 获取关于页允许的最大的时间
     */
    public static long getTypeAboutTimeOutMax(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        return sSettingManager.getTypeAboutTimeOutMax();
    }


    /**
     * 获取广告界面允许的最长时间
     */
    public static long getTypeTimeOutMax(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        return sSettingManager.getTypeTimeOutMax();
    }


    public static String getLastMildTime(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        // Returns the manager's minute gap as text, for example "10" with the default values.
        return sSettingManager.getLastMildTime();
    }

    public static String getLastModerateTime(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        return sSettingManager.getLastModerateTime();
    }

    /**
     * 获取密加载延时时间
     */
    public static long getTypeTimeOutMildMax(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        return sSettingManager.getTypeTimeOutMildMax();
    }

    /**
     * 获取中等加载延时时间
     */
    public static long getTypeTimeOutModerateMax(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        return sSettingManager.getTypeTimeOutModerateMax();
    }

    /**
     * 获取严重加载延时时间
     */
    public static long getTypeTimeOutSeriousMax(Context context) {
        if (sSettingManager == null) {
            sSettingManager = new TimeOutSettingManager(context.getApplicationContext());
        }
        return sSettingManager.getTypeTimeOutSeriousMax();
    }
}
