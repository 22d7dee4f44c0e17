/*
 * Callback interface that reports a changed date, a changed time, or that neither changed.
 */
package com.selvero.xyxpos.setting.util;

/**
 * @func 时间或日期改变的监听
 */
public interface DateTimeChange {

    void onDateChange(int year, int monthOfYear, int dayOfMonth);

    void onTimeChange(int hour, int minute);

    void onDateTimeNoChange();
}
