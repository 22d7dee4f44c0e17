/*
 * Stand-in for com.shuyu.gsyvideoplayer.player.PlayerFactory (not served here): keeps the process-wide choice
 * of playback engine class. The video-view stand-in decodes nothing, so the choice is only recorded.
 */
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static Class<?> playManager;

    private PlayerFactory() {
    }

    /** Engine for players created from now on, in the whole process. */
    public static synchronized void setPlayManager(Class<?> playManagerClass) {
        playManager = playManagerClass;
    }
}
