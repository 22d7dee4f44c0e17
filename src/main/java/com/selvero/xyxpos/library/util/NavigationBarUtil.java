package com.selvero.xyxpos.library.util;

import android.view.View;
import android.view.Window;

public class NavigationBarUtil {

    /**
     * Full-screen immersive mode for the window: status and navigation bars hidden, shown again
     * only for a moment by a swipe from the edge.
     */
    public static void hideNavigationBar(Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
