package com.selvero.xyxpos.library.bean.speech;

/**
 * 播报类型
 */
public enum SpeechTransType {
    // 普通播放
    TYPE_PAY,
    /**
     * Ordinal 1, after TYPE_PAY. Reordering changes any stored ordinal.
     */
    TYPE_TIME_OUT//超时播放
}
