/*
 * The caller builds the observer with a context and the stream types to watch, sets a listener,
 * then calls registerReceiver. The receiver ignores other actions and passes the stream type on
 * only when it is in the watched list. The registered flag makes a repeated register or unregister
 * call do nothing. After destory the context is null, so registerReceiver no longer registers
 * anything.
 */
package com.selvero.xyxpos.library.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the system volume broadcasts and reports, for the watched audio streams, which stream's
 * volume changed.
 */
public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private Context context;
    private final List<Integer> audioStreams;
    private VolumeChangeListener volumeChangeListener;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
                return;
            }
            // A broadcast without the extra yields -1, which reaches the listener only if -1 is
            // among the watched stream types.
            int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
            if (volumeChangeListener != null && audioStreams.contains(streamType)) {
                volumeChangeListener.onVolumeChanged(streamType);
            }
        }
    };

    public VolumeChangeObserver(Context context, List<Integer> audioStreams) {
        this.context = context;
        // A copy is kept, so later changes to the caller's list do not change which streams are
        // watched; a null list throws here.
        this.audioStreams = new ArrayList<>(audioStreams);
    }

    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        this.volumeChangeListener = volumeChangeListener;
    }

    public void registerReceiver() {
        // Without this flag check the same receiver could be registered twice, and unregistering
        // one that is not registered throws IllegalArgumentException.
        if (registered || context == null) {
            return;
        }
        context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
        registered = true;
    }

    public void unregisterReceiver() {
        if (!registered || context == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        registered = false;
    }

    /**
     * Drops the listener and context; the observer is not used afterwards.
     */
    public void destory() {
        // Unregistering must come before context is cleared, since unregisterReceiver returns
        // early without a context.
        unregisterReceiver();
        volumeChangeListener = null;
        context = null;
    }

    public interface VolumeChangeListener {
        /**
         * @param volume the audio stream type (AudioManager.STREAM_*) whose volume changed
         */
        void onVolumeChanged(int volume);
    }
}
