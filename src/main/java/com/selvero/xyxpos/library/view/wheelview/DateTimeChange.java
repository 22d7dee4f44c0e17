package com.selvero.xyxpos.library.view.wheelview;

/**
 * ClassName:    DateTimeChange
 * Description:  日期变更监听器对象
 */
public interface DateTimeChange {
    /**
     * 日期发生改变
     * @param year
     * @param month
     * @param day
     */
    void onDateChange(int year, int month, int day);

    /**
     * 日期没有改变
     */
    void onDateTimeNoChange();

    /**
     * 时间发生了改变
     * @param hour
     * @param min
     */
    void onTimeChange(int hour,int min);
}
