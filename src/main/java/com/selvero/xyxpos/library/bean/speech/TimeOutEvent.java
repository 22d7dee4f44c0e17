/*
 * Seven stages, from complete and ordinary through three graded timeout severities.
 */
package com.selvero.xyxpos.library.bean.speech;

public enum TimeOutEvent {

    COMPLETE,
    COMMON,
    ABOUT_TO_TIME_OUT,
    TIME_OUT,
    TYPE_TIME_OUT_MILD, // 轻度超时
    TYPE_TIME_OUT_MODERATE, // 中度超时
    TYPE_TIME_OUT_SERIOUS // 严重超时
}
