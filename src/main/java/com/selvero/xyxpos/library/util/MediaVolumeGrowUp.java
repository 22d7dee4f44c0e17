/*
 * Ramps a stream's volume up from 1 and later restores it: start records the original and maximum
 * volume, drops the stream to 1 and resets the counter, then each count() call raises the volume
 * by one every step calls until the maximum, and release() puts the original back. originalVolume
 * doubles as the active flag, where -1 means not started or already released.
 */
package com.selvero.xyxpos.library.util;

import android.media.MediaPlayer;

import com.selvero.xyxpos.library.BaseApplication;

import java.lang.reflect.Field;

/**
 * 从音量1开始，每调用{@link #step}次{@link #count()}将音量增大1。<br>
 * 增大到最大值后停止，{@link #release()}时恢复原音量。
 */
public class MediaVolumeGrowUp {
    private int step;// 音量调整步长

    private int count;// count()调用次数记录
    private int originalVolume = -1;// 原音量，释放时恢复
    private int currentVolume;// 当前音量
    private int maxVolume;// 最大音量
    private int streamType;

    /**
     * @param step 调整音量步长
     */
    public MediaVolumeGrowUp(int step) {
        this.step = step;
    }

    /**
     *
     * 开始调节音量，音频流类型通过反射从MediaPlayer读取
     *
     */
    public void start(MediaPlayer mp) {
        if (mp == null) {
            return;
        }
        Class<MediaPlayer> clazz = MediaPlayer.class;
        try {
            // Reads the player's stream type from its private field; if the field is missing or
            // unreadable, the exception is swallowed and nothing starts.
            Field field = clazz.getDeclaredField("mStreamType");
            field.setAccessible(true);
            int type = (int) field.get(mp);
            start(type);
        } catch (Exception e) {
        }
    }

    public void start(int streamType) {
        this.streamType = streamType;
        this.originalVolume = MediaPlayerUtil.getValue(BaseApplication.baseApplication, streamType);
        this.maxVolume = MediaPlayerUtil.getMaxValue(BaseApplication.baseApplication, streamType);
        currentVolume = 1;
        MediaPlayerUtil.setValue(BaseApplication.baseApplication, streamType, currentVolume);
        this.count = 0;
    }

    // 音量调节算法
    public void count() {
        // 已经释放或者达到最大音量，不再调节
        if (originalVolume == -1 || currentVolume >= maxVolume) {
            return;
        }
        this.count++;
        // Example with step 3: calls 3, 6 and 9 raise the volume to 2, 3 and 4. step must be
        // non-zero because it is the divisor.
        if (count % step != 0) {
            return;
        }
        currentVolume = currentVolume + 1;
        MediaPlayerUtil.setValue(BaseApplication.baseApplication, streamType, currentVolume);
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        if (originalVolume == -1) {
            return;
        }
        MediaPlayerUtil.setValue(BaseApplication.baseApplication, streamType, originalVolume);
        // Resetting to -1 makes a second release a no-op and stops count() from changing the
        // restored volume.
        this.originalVolume = -1;
    }

}
