/*
 * Process-wide singleton that fans speech events out to registered callbacks. Callers register
 * with addCallback and unregister with removeCallback. Each object passed to dispatchSpeechEvent
 * goes, in registration order, to every callback registered at that moment.
 */
package com.selvero.xyxpos.library.tts;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeakManager {
    private static volatile SpeakManager instance;
    /**
     * A copy-on-write list, so a callback may add or remove callbacks while a dispatch is
     * iterating without causing a ConcurrentModificationException.
     */
    private final List<SpeechCallback> speechCallbacks = new CopyOnWriteArrayList<>();

    private SpeakManager() {}

    public static SpeakManager getInstance() {
        if (instance == null) {
            synchronized (SpeakManager.class) {
                if (instance == null) {
                    instance = new SpeakManager();
                }
            }
        }
        return instance;
    }

    /* ---------------- 回调管理 ---------------- */
    public interface SpeechCallback {
        void onReceiveSpeechEvent(Object event);
    }

    public void addCallback(SpeechCallback callback) {
        // Null and duplicate registrations are ignored, so each callback receives an event at most
        // once per dispatch.
        if (callback != null && !speechCallbacks.contains(callback)) {
            speechCallbacks.add(callback);
        }
    }

    public void removeCallback(SpeechCallback callback) {
        if (callback != null) {
            speechCallbacks.remove(callback);
        }
    }

    /* ---------------- 事件分发 ---------------- */
    public void dispatchSpeechEvent(Object event) {
        // The loop walks the list as it was when iteration began, so a callback removed during
        // dispatch may still receive the current event.
        for (SpeechCallback callback : speechCallbacks) {
            if (callback != null) {
                callback.onReceiveSpeechEvent(event);
            }
        }
    }
}
