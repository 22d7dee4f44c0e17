/*
 * A static connectivity check that WebSocketService calls before opening a socket.
 */
package com.selvero.xyxpos.library.websocket.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Networks {

    /**
     * True when the system has a connected network (Wi-Fi, mobile or wired).
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing connectivity service and no active network all return false.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
