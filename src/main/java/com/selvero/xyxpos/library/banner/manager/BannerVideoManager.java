package com.selvero.xyxpos.library.banner.manager;

import android.net.Uri;
import android.widget.VideoView;

/**
 * Plays the video of the banner page on screen; only one video plays at a time.
 */
public class BannerVideoManager {
    private VideoView current;

    /**
     * Stops the video playing now and plays uri in videoView; onEnd runs when it ends or fails.
     */
    public void play(VideoView videoView, Uri uri, Runnable onEnd) {
        stop();
        current = videoView;
        videoView.setOnCompletionListener(mp -> onEnd.run());
        videoView.setOnErrorListener((mp, what, extra) -> {
            onEnd.run();
            return true;
        });
        videoView.setVideoURI(uri);
        videoView.start();
    }

    public void stop() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }
}
