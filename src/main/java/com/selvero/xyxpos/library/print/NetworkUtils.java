/*
 * Checks whether a network printer answers by opening a TCP connection to port 9100 with a 3
 * second timeout, rather than sending an ICMP ping. The blocking check is shared by a one-shot
 * AsyncTask wrapper and a retry loop.
 */
package com.selvero.xyxpos.library.print;

import android.os.AsyncTask;
import android.util.Log;

import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkUtils {
    private static final String TAG = "NetworkUtil";
    private static final int PING_PORT = 9100; // 常用打印机端口（如ESC/POS）
    private static final int PING_TIMEOUT = 3000; // ms

    public interface PingCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * 异步Ping IP地址
     */
    public static void asyncPing(String ipAddress, PingCallback callback) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                // The blocking check runs on the AsyncTask's background thread; onPostExecute then
                // hands the result to the callback on the main thread.
                return ping(ipAddress);
            }

            @Override
            protected void onPostExecute(Boolean success) {
                callback.onResult(success);
            }
        }.execute();
    }

    /**
     * 同步Ping检测（阻塞）
     */
    public static boolean ping(String ipAddress) {
        Socket socket = null;
        try {
            socket = new Socket();
            // Success means only that the connect completed. The socket is closed in finally
            // whether or not it connected.
            socket.connect(new InetSocketAddress(ipAddress, PING_PORT), PING_TIMEOUT);
            return true;
        } catch (IOException e) {
            Log.d(TAG, "Ping failed: " + ipAddress);
            return false;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    XLog.w("NetworkUtilError closing ping socket");
                }
            }
        }
    }

    /**
     * 持续断线检测（多次尝试）
     */
    public static boolean checkPersistent(String ipAddress, int attempts) {
        // An attempts value of 0 or less returns false without trying. Each failed try, including
        // the last, is followed by a one second wait, so the worst case is about attempts × 4
        // seconds.
        for (int i = 0; i < attempts; i++) {
            if (ping(ipAddress)) {
                return true;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ie) {
                // Restoring the interrupt flag makes later sleeps throw at once, so any remaining
                // attempts run without delay.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }
}
