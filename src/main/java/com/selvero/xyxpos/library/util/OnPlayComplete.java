package com.selvero.xyxpos.library.util;

/**
 * 播放完成接口
 */
public interface OnPlayComplete {
    /**
     * 播放完成中可以执行的一些操作
     */
    void onComplete();
}
