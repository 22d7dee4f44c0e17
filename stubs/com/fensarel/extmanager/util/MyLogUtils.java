// Stand-in for the vendor ext-service client's log helper (the vendor library cannot be had).
package com.fensarel.extmanager.util;

import android.util.Log;

public final class MyLogUtils {

    private MyLogUtils() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
