/*
 * Converts between millisecond timestamps and date-time text, and turns an elapsed span into a
 * short day, hour and minute label. Formatting builds a new SimpleDateFormat with Locale.US on
 * each call, while parsing uses a shared locale built from the language code "in". Parse failures
 * yield -1, and empty input yields the current time. getToNowDuration chains parsing, getDuration
 * and getTimeDetail.
 */
package com.selvero.xyxpos.library.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   ：时间转换类
 * </pre>
 */
public class TimeUtils {
    /**
     * Throwing keeps the class static-only even if the constructor is reached through reflection.
     */
    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * These are millisecond units that getTimeDetail uses to choose a branch and split a span.
     */
    public static final long MIN_DURATION = 1000 * 60L;
    public static final long HOUR_DURATION = 1000 * 60 * 60L;
    public static final long DAY_DURATION = 1000 * 60 * 60 * 24L;
    public static final long SECOND = 1000L;
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_PATTERN_2 = "yyyy-MM-dd";
    public static final String DEFAULT_PATTERN_3 = "MM-dd HH:mm";

    /**
     * Used only for parsing; each call still builds its own SimpleDateFormat, so no formatter
     * object is shared.
     */
    private static Locale systemLocale = new Locale("in");

    /**
     * 将时间戳转为时间字符串
     * <p>格式为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param millis 毫秒时间戳
     * @return 时间字符串
     */
    public static String millis2String(final long millis) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.US).format(new Date(millis));
    }

    public static String changeTimePattern(String string) {
       // Reformats full-pattern text as month-day hour:minute; empty input formats the current
       // time, and unparseable input formats -1 ms.
       return millis2String(string2Millis(string),DEFAULT_PATTERN_3);
    }
    /**
     * 将时间戳转为时间字符串
     * <p>格式为用户自定义</p>
     *
     * @param millis  毫秒时间戳
     * @param pattern 时间格式
     * @return 时间字符串
     */
    public static String millis2String(final long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * 将时间字符串转为时间戳
     *
     * @param time    时间字符串
     * @return 毫秒时间戳
     */
    public static long string2Millis(String time) {
        // Empty or null text returns the current time instead of failing, so a missing value reads
        // as a zero-length span in getToNowDuration.
        if (TextUtils.isEmpty(time))
            return System.currentTimeMillis();
        else
            return string2Millis(time, DEFAULT_PATTERN);
    }

    /**
     * 将时间字符串转为时间戳
     *
     * @param time    时间字符串
     * @param pattern 时间格式
     * @return 毫秒时间戳
     */
    public static long string2Millis(String time, String pattern) {
        try {

            SimpleDateFormat format = new SimpleDateFormat(pattern, systemLocale);
            // A ParseException is caught and turned into the -1 return below, so callers must
            // check for -1 rather than catch.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 将服务器时间统一转为毫秒
     */
    public static long convertServerTime(String allTime) {
        // Behaves like string2Millis(String): empty input means now, otherwise the default pattern
        // is used with -1 on failure.
        if (TextUtils.isEmpty(allTime))
            return System.currentTimeMillis();
        else
            return string2Millis(allTime, DEFAULT_PATTERN);
    }

    public static long convertServerTime(String allTime, String pattern) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern, systemLocale);
            // The pattern has no default here, and a ParseException gives -1.
            long time = df.parse(allTime).getTime();
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 获取当前时间
     * <p>格式为yyyy-MM-dd HH:mm:ss</p>
     *
     * @return 当前时间对应的时间字符串
     */
    public static String getNowTimeString() {
        return millis2String(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    /**
     * 获取当前时间
     * <p>格式为MM-dd HH:mm</p>
     * @return 当前时间对应的时间字符串
     */
    public static String getNowTimeStringPattern3() {
        return millis2String(System.currentTimeMillis(), DEFAULT_PATTERN_3);
    }


    /**
     * 获取某个时间字符串到当前时间所经历的时间。
     */
    public static String getToNowDuration(String timeStr) {
        long timeMillis = string2Millis(timeStr);
        // Measures from the parsed time to now; a future time gives a negative span, which
        // getTimeDetail shows as "0min".
        return getDuration(timeMillis, System.currentTimeMillis());
    }

    /**
     * 输入两个时间戳，获取两个时间戳的时间差
     */
    public static String getDuration(long beginTime, long endTime) {
        long time = endTime - beginTime;
        return getTimeDetail(time);
    }

    /**
     * 将一个时间转为天小时分钟的字符串
     */
    public static String getTimeDetail(long time) {
        // Each branch truncates by integer division: 59,999 ms gives "59s", and 3,900,000 ms is 1
        // hour with 300,000 ms left, so "1h \t5min".
        if (time < 0) {
            return "0min";
        } else if (time < MIN_DURATION) {
            return (time / SECOND) + "s";
        } else if (time >= MIN_DURATION && time < HOUR_DURATION) {
            return (time / (MIN_DURATION)) + "min";
        } else if (time >= HOUR_DURATION && time < DAY_DURATION) {
            int hour = (int) (time / (HOUR_DURATION));
            long minTime = time - (hour * HOUR_DURATION);
            return hour + "h \t" + minTime / (MIN_DURATION) + "min";
        } else {
            // Days are split off first, then hours and minutes from what remains: 90,000,000 ms is
            // 1 day plus 3,600,000 ms, giving "1d  1h  0min".
            long day = time / (DAY_DURATION);
            long hourTime = time - (day * DAY_DURATION);
            int hour = (int) (hourTime / (HOUR_DURATION));
            long minTime = hourTime - (hour * HOUR_DURATION);
            return day + "d  " + hour + "h  " + minTime / (MIN_DURATION) + "min";
        }
    }

}
