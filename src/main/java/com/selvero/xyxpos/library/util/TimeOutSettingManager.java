/*
 * Keeps five timeout limits in a private SharedPreferences file, each with a built-in default
 * written as minutes times 60. Getters return the stored value or that default. Single setters
 * write one key without checks, while updateAllSettings writes all five only after
 * validateTimeSettings confirms they rise strictly in order. resetToDefaults rewrites every key,
 * and the getLast* methods derive whole-minute gaps from the stored values.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 超时时间设置管理类
 * 支持运行时修改
 */
public class TimeOutSettingManager {

    // SharedPreferences文件名
    private static final String PREF_NAME = "time_out_settings";

    // 存储的键名
    private static final String KEY_TYPE_ABOUT_TIME_OUT_MAX = "type_about_time_out_max";
    /**
     * Each key pairs with the default constant of the same name, and every getter, setter and bulk
     * method uses these keys; renaming one leaves values saved under the old name unread.
     */
    private static final String KEY_TYPE_TIME_OUT_MAX = "type_time_out_max";
    private static final String KEY_TYPE_TIME_OUT_MILD_MAX = "type_time_out_mild_max";
    private static final String KEY_TYPE_TIME_OUT_MODERATE_MAX = "type_time_out_moderate_max";
    private static final String KEY_TYPE_TIME_OUT_SERIOUS_MAX = "type_time_out_serious_max";

    // 默认值
    // 关于页允许最大的时间
    public static final long TYPE_ABOUT_TIME_OUT_MAX = 25 * 60;

    // 广告界面允许的最长时间
    public static final long TYPE_TIME_OUT_MAX = 30 * 60;
    // 密加载延时时间
    public static final long TYPE_TIME_OUT_MILD_MAX = 40 * 60;
    // 中等加载延时时间
    public static final long TYPE_TIME_OUT_MODERATE_MAX = 50 * 60;
    // 严重加载延时时间
    public static final long TYPE_TIME_OUT_SERIOUS_MAX = 60 * 60;

    /**
     * getLong returns the default when a key has never been written.
     */
    private SharedPreferences mPrefs;
    /**
     * One Editor, created in the constructor, serves every write. Each write path ends with
     * apply(), which updates the in-memory values at once and saves to disk in the background.
     */
    private SharedPreferences.Editor mEditor;

    public TimeOutSettingManager(Context context) {
        // Android returns the same preferences object for the same file name within a process, so
        // separate instances read each other's writes.
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    /**
     * 获取关于页允许的最大的时间
     */
    public long getTypeAboutTimeOutMax() {
        return mPrefs.getLong(KEY_TYPE_ABOUT_TIME_OUT_MAX, TYPE_ABOUT_TIME_OUT_MAX);
    }

    /**
     * 设置关于页允许的最大的时间
     */
    public void setTypeAboutTimeOutMax(long typeAboutTimeOutMax) {
        mEditor.putLong(KEY_TYPE_ABOUT_TIME_OUT_MAX, typeAboutTimeOutMax);
        mEditor.apply();
    }

    /**
     * 获取广告界面允许的最长时间
     */
    public long getTypeTimeOutMax() {
        return mPrefs.getLong(KEY_TYPE_TIME_OUT_MAX, TYPE_TIME_OUT_MAX);
    }

    /**
     * 获取轻延迟时间与超时上限之差（分钟）
     */
    public String getLastMildTime() {
        long typeTimeOutMildMax = getTypeTimeOutMildMax();
        long typeTimeOutMax = getTypeTimeOutMax();
        // With the defaults, (2400 - 1800) / 60 gives "10". Integer division drops any remainder
        // below 60, and a mild value that the single setters stored below the max gives a negative
        // number.
        return String.valueOf((typeTimeOutMildMax - typeTimeOutMax) / 60);
    }

    /**
     * 获取中延迟时间与超时上限之差（分钟）
     */
    public String getLastModerateTime() {
        // With the defaults, (3000 - 1800) / 60 gives "20".
        return String.valueOf((getTypeTimeOutModerateMax() - getTypeTimeOutMax()) / 60);
    }

    /**
     * 设置广告界面允许的最长时间
     */
    public void setTypeTimeOutMax(long typeTimeOutMax) {
        // Single setters bypass validateTimeSettings, so they can leave the five values out of
        // order.
        mEditor.putLong(KEY_TYPE_TIME_OUT_MAX, typeTimeOutMax);
        mEditor.apply();
    }

    /**
     * 获取密加载延时时间
     */
    public long getTypeTimeOutMildMax() {
        return mPrefs.getLong(KEY_TYPE_TIME_OUT_MILD_MAX, TYPE_TIME_OUT_MILD_MAX);
    }

    /**
     * 设置密加载延时时间
     */
    public void setTypeTimeOutMildMax(long typeTimeOutMildMax) {
        mEditor.putLong(KEY_TYPE_TIME_OUT_MILD_MAX, typeTimeOutMildMax);
        mEditor.apply();
    }

    /**
     * 获取中等加载延时时间
     */
    public long getTypeTimeOutModerateMax() {
        return mPrefs.getLong(KEY_TYPE_TIME_OUT_MODERATE_MAX, TYPE_TIME_OUT_MODERATE_MAX);
    }

    /**
     * 设置中等加载延时时间
     */
    public void setTypeTimeOutModerateMax(long typeTimeOutModerateMax) {
        mEditor.putLong(KEY_TYPE_TIME_OUT_MODERATE_MAX, typeTimeOutModerateMax);
        mEditor.apply();
    }

    /**
     * 获取严重加载延时时间
     */
    public long getTypeTimeOutSeriousMax() {
        return mPrefs.getLong(KEY_TYPE_TIME_OUT_SERIOUS_MAX, TYPE_TIME_OUT_SERIOUS_MAX);
    }

    /**
     * 设置严重加载延时时间
     */
    public void setTypeTimeOutSeriousMax(long typeTimeOutSeriousMax) {
        mEditor.putLong(KEY_TYPE_TIME_OUT_SERIOUS_MAX, typeTimeOutSeriousMax);
        mEditor.apply();
    }

    /**
     * 重置所有设置为默认值
     */
    public void resetToDefaults() {
        // All five defaults go into one apply(), so in-process readers see them change together.
        mEditor.putLong(KEY_TYPE_ABOUT_TIME_OUT_MAX, TYPE_ABOUT_TIME_OUT_MAX);
        mEditor.putLong(KEY_TYPE_TIME_OUT_MAX, TYPE_TIME_OUT_MAX);
        mEditor.putLong(KEY_TYPE_TIME_OUT_MILD_MAX, TYPE_TIME_OUT_MILD_MAX);
        mEditor.putLong(KEY_TYPE_TIME_OUT_MODERATE_MAX, TYPE_TIME_OUT_MODERATE_MAX);
        mEditor.putLong(KEY_TYPE_TIME_OUT_SERIOUS_MAX, TYPE_TIME_OUT_SERIOUS_MAX);
        mEditor.apply();
    }

    /**
     * 批量更新设置
     *
     * @param aboutTimeOutMax    关于页超时时间
     * @param timeOutMax         广告界面超时时间
     * @param timeOutMildMax     轻延迟时间
     * @param timeOutModerateMax 中延迟时间
     * @param timeOutSeriousMax  严重加载时间
     */
    public boolean updateAllSettings(long aboutTimeOutMax,
                                     long timeOutMax,
                                     long timeOutMildMax,
                                     long timeOutModerateMax,
                                     long timeOutSeriousMax) {
        // Nothing is written when validation fails, and the false return lets the caller react; on
        // success the five puts share one apply().
        if (validateTimeSettings(aboutTimeOutMax, timeOutMax, timeOutMildMax, timeOutModerateMax, timeOutSeriousMax)) {
            mEditor.putLong(KEY_TYPE_ABOUT_TIME_OUT_MAX, aboutTimeOutMax);
            mEditor.putLong(KEY_TYPE_TIME_OUT_MAX, timeOutMax);
            mEditor.putLong(KEY_TYPE_TIME_OUT_MILD_MAX, timeOutMildMax);
            mEditor.putLong(KEY_TYPE_TIME_OUT_MODERATE_MAX, timeOutModerateMax);
            mEditor.putLong(KEY_TYPE_TIME_OUT_SERIOUS_MAX, timeOutSeriousMax);
            mEditor.apply();
            return true;
        }
        return false;
    }

    /**
     * 验证时间设置的合理性
     *
     * @param aboutTimeOutMax    关于页超时时间
     * @param timeOutMax         广告界面超时时间
     * @param timeOutMildMax     轻延迟时间
     * @param timeOutModerateMax 中延迟时间
     * @param timeOutSeriousMax  严重加载时间
     * @return true如果时间设置合理，false否则
     */
    public boolean validateTimeSettings(long aboutTimeOutMax,
                                        long timeOutMax,
                                        long timeOutMildMax,
                                        long timeOutModerateMax,
                                        long timeOutSeriousMax) {
        // 验证时间顺序是否合理
        if (!(aboutTimeOutMax < timeOutMax &&
                timeOutMax < timeOutMildMax &&
                timeOutMildMax < timeOutModerateMax &&
                timeOutModerateMax < timeOutSeriousMax)) {
            // Each limit must be strictly greater than the one before it, so 1500, 1800, 2400,
            // 3000, 3600 pass, while any two equal neighbours fail. Only order is checked, so zero
            // or negative values pass as long as they rise.
            return false;
        }

        return true;
    }
}
