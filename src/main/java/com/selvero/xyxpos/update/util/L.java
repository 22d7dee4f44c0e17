/*
 * Logs formatted messages under one tag at debug or error level, doing nothing while the public
 * static ENABLE flag is false.
 */
package com.selvero.xyxpos.update.util;

import android.util.Log;

public final class L {
    private static final String TAG = "UpdatePluginLog";
    public static boolean ENABLE = true;


    public static void d(String content, Object... args) {
        if (ENABLE) {
            Log.d(TAG, String.format(content, args));
        }
    }

    public static void e(Throwable throwable, String content, Object... args) {
        if (ENABLE) {
            Log.e(TAG, String.format(content, args), throwable);
        }
    }


}
