// Stand-in for the Aliyun push SDK's push service (the SDK and its cloud cannot be had here): no
// cloud. Registration gives this install a device id (kept in the app's preferences), account
// binding checks it, tags are kept; every answer comes through the callback on the main thread.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private static final String TAG = "CloudPushService";
    private static final String PREFS = "cloud_push_standin";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> deviceTags = new LinkedHashSet<>();
    private Context context;
    private volatile String deviceId;

    /** Called by PushServiceFactory.init. */
    public void attach(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private void success(CommonCallback callback, String response) {
        Log.i(TAG, "success: " + response);
        if (callback != null) {
            main.post(() -> callback.onSuccess(response));
        }
    }

    private void failure(CommonCallback callback, String code, String message) {
        Log.i(TAG, "failed: " + code + " " + message);
        if (callback != null) {
            main.post(() -> callback.onFailed(code, message));
        }
    }

    public void register(Context ctx, CommonCallback callback) {
        if (ctx == null && context == null) {
            failure(callback, "NOT_INITIALIZED", "PushServiceFactory.init was not called");
            return;
        }
        if (context == null) {
            attach(ctx);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", id).apply();
        }
        deviceId = id;
        success(callback, id);
    }

    /** The id given at registration; null before it. */
    public String getDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            failure(callback, "NOT_REGISTERED", "register first");
        } else if (TextUtils.isEmpty(account)) {
            failure(callback, "INVALID_ACCOUNT", "account is empty");
        } else {
            success(callback, account);
        }
    }

    /** target 1 binds the tags to this device. */
    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (deviceId == null) {
            failure(callback, "NOT_REGISTERED", "register first");
        } else if (target != 1) {
            failure(callback, "INVALID_TARGET", "only device tags are kept");
        } else if (tags == null || tags.length == 0) {
            failure(callback, "INVALID_TAGS", "no tags");
        } else {
            deviceTags.addAll(Arrays.asList(tags));
            success(callback, TextUtils.join(",", deviceTags));
        }
    }
}
