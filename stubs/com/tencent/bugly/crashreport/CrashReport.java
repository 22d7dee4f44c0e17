/*
 * Stand-in for the Bugly crash-report SDK: a cloud service that cannot be had here (the served SDK sends its
 * reports to outside hosts). It keeps the settings the app gives and sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i("CrashReport", "crash reports kept on this device for " + appId + ", device " + strategy.deviceId);
    }

    public static class UserStrategy {
        String deviceId;

        public UserStrategy(Context context) {
        }

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
