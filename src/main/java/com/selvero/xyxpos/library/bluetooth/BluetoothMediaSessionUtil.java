/*
 * Opens a media session on the application context as soon as an instance is built. Its callback
 * takes media button intents, drops key events that come within 100 ms of the last accepted one,
 * and reports every media button intent as not handled.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.content.Intent;
import android.media.session.MediaSession;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.selvero.xyxpos.library.BaseApplication;

/**
 * 文件描述：自定义MediaButton事件处理类,截获MediaButton事件
 */
public class BluetoothMediaSessionUtil {
    public static final String TAG = "BluetoothMediaSessionUtil";
    public MediaSession mediaSession;
    private long lastEventTime = 0;
    private MediaSession.Callback callback = new MediaSession.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            String action = mediaButtonIntent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_MEDIA_BUTTON)) {//接收MediaButton事件
                KeyEvent keyEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);//读取KeyEvent对象
                if (keyEvent == null) {
                    return false;
                }
                // 100毫秒内的重复事件忽略
                if (System.currentTimeMillis() - lastEventTime < 100) {
                    return false;
                }
                // Set only for accepted events, so the 100 ms window runs from the last accepted
                // press. Presses at 1000, 1050 and 1100 ms keep the first and third, since 1100 −
                // 1000 is not below 100.
                lastEventTime = System.currentTimeMillis();
                keyEvent.getKeyCode();
                return false;
            }
            return super.onMediaButtonEvent(mediaButtonIntent);
        }
    };

    public BluetoothMediaSessionUtil() {
        mediaSession = new MediaSession(BaseApplication.baseApplication, "BaseApplication");
        mediaSession.setCallback(callback);
        mediaSession.setActive(true);
    }
}
