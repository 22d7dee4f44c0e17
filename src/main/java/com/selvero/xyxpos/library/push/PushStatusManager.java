/*
 * A singleton that mirrors the MQTT and Ali push connection flags reported by AliMqttPushService
 * and fans them out to callbacks registered per owner object. Creating the instance registers it
 * with the service, so both flags stay false until the first report arrives. Callbacks sit in a
 * static WeakHashMap, so an entry disappears once its owner is garbage-collected. Every
 * notification, including the initial one sent on registration, is posted to the main thread. The
 * overall status is the OR of the two flags.
 */
package com.selvero.xyxpos.library.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 推送状态管理器
 */
public class PushStatusManager implements PushStatusListener {
    private static final String TAG = "PushStatusManager";

    /**
     * volatile lets double-checked locking in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile PushStatusManager instance;

    // 使用WeakHashMap避免内存泄漏，key是回调对象，value是回调
    private static final WeakHashMap<Object, PushStatusCallback> GLOBAL_CALLBACKS = new WeakHashMap<>();

    // 当前连接状态
    private boolean isMqttConnected = false;
    private boolean isAliPushConnected = false;

    private final Handler mainHandler;

    private PushStatusManager() {
        mainHandler = new Handler(Looper.getMainLooper());

        // 注册推送状态监听器
        AliMqttPushService.addPushStatusListener(this);
    }

    public static PushStatusManager getInstance() {
        if (instance == null) {
            synchronized (PushStatusManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new PushStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加推送状态回调（绑定到特定对象，对象销毁时自动移除）
     */
    public void addPushStatusCallback(Object owner, PushStatusCallback callback) {
        if (owner == null || callback == null) {
            return;
        }

        // 记录当前状态
        final boolean currentPushStatus = isPushConnected();
        final boolean currentMqttStatus = isMqttConnected;
        final boolean currentAliPushStatus = isAliPushConnected;

        synchronized (GLOBAL_CALLBACKS) {
            // Registering the same owner again replaces its callback, and the new callback still
            // receives its own initial post.
            GLOBAL_CALLBACKS.put(owner, callback);

            // 在主线程中异步通知初始状态
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPushStatusChanged(currentPushStatus, currentMqttStatus, currentAliPushStatus);
                }
            });
        }

        Log.d(TAG, "添加推送状态回调: " + owner.getClass().getSimpleName());
    }

    /**
     * 移除推送状态回调
     */
    public void removePushStatusCallback(Object owner) {
        if (owner == null) {
            return;
        }

        synchronized (GLOBAL_CALLBACKS) {
            GLOBAL_CALLBACKS.remove(owner);
        }

        Log.d(TAG, "移除推送状态回调: " + owner.getClass().getSimpleName());
    }

    @Override
    public void onPushStatusChanged(boolean isConnected, boolean mqttConnected, boolean aliPushConnected) {
        this.isMqttConnected = mqttConnected;
        this.isAliPushConnected = aliPushConnected;

        // 计算真正的连接状态
        final boolean actualConnected = isPushConnected();
        final boolean currentMqttConnected = mqttConnected;
        final boolean currentAliPushConnected = aliPushConnected;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (GLOBAL_CALLBACKS) {
                    // 遍历所有回调，通知状态变化
                    Set<Object> owners = new HashSet<>(GLOBAL_CALLBACKS.keySet());
                    for (Object owner : owners) {
                        PushStatusCallback callback = GLOBAL_CALLBACKS.get(owner);
                        if (callback != null) {
                            try {
                                callback.onPushStatusChanged(actualConnected, currentMqttConnected, currentAliPushConnected);
                            } catch (Exception e) {
                                // Only the callback that threw is dropped; the remaining owners
                                // are still notified in this pass.
                                Log.e(TAG, "通知推送状态变化异常: " + e.getMessage());
                                // 如果回调执行异常，移除该回调
                                GLOBAL_CALLBACKS.remove(owner);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取当前推送连接状态
     */
    public boolean isPushConnected() {
        return isMqttConnected || isAliPushConnected;
    }

    /**
     * 获取MQTT连接状态
     */
    public boolean isMqttConnected() {
        return isMqttConnected;
    }

    /**
     * 获取阿里云推送连接状态
     */
    public boolean isAliPushConnected() {
        return isAliPushConnected;
    }

    /**
     * 清理所有回调
     */
    public void clearAllCallbacks() {
        synchronized (GLOBAL_CALLBACKS) {
            GLOBAL_CALLBACKS.clear();
        }
        Log.d(TAG, "清理所有推送状态回调");
    }

    /**
     * 获取回调数量
     */
    public int getCallbackCount() {
        synchronized (GLOBAL_CALLBACKS) {
            return GLOBAL_CALLBACKS.size();
        }
    }

    /**
     * A separate type from PushStatusListener: the manager itself is the listener on the service,
     * and these callbacks receive its recomputed overall flag.
     */
    public interface PushStatusCallback {
        void onPushStatusChanged(boolean isConnected, boolean mqttConnected, boolean aliPushConnected);
    }
}
