// Stand-in for the Aliyun push SDK's entry point (the SDK and its cloud cannot be had here): one
// CloudPushService stand-in for the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.attach(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
