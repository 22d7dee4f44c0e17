/*
 * Asks the system for lasting music audio focus, and defines a receiver that reads the key event
 * from ACTION_MEDIA_BUTTON intents.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.selvero.xyxpos.library.BaseApplication;

public class MediaUtil {
    public static final String TAG = "MediaUtil";
    private static AudioManager audioManager;

    /**
     * Each call fetches the AudioManager again into the static field and passes a new listener, so
     * focus changes after the request reach a listener that takes no action.
     */
    public static void requestFocus() {
        audioManager = (AudioManager) BaseApplication.baseApplication.getSystemService(Context.AUDIO_SERVICE);
        ComponentName myEventReceiver = new ComponentName(BaseApplication.baseApplication, MediaButtonIntentReceiver.class.getName());

        audioManager.requestAudioFocus(new MyOnAudioFocusChangeListener(),
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static class MyOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    }

    public class MediaButtonIntentReceiver extends BroadcastReceiver {//自定义实现事件接收监听器

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Returns when the intent carries no key event; intents with other actions fall
                // through with nothing done.
                if (event == null) {
                    return;
                }
                event.getKeyCode();
            }
        }
    }
}
