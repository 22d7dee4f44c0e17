/*
 * Keeps two push channels alive for the device, an MQTT connection through MyMqttHelper and
 * Alibaba Cloud Push, and publishes a combined connected state to static listeners. onCreate
 * starts Ali registration, the first MQTT connect and two 30-second polling loops; each loop reads
 * the live channel state and, when a channel is down, starts an RxJava reconnect chain with
 * exponential backoff capped at 30 seconds. Every status change flows through updateMqttStatus or
 * updateAliPushStatus into updatePushStatus, which notifies listeners and starts or stops the
 * periodic device status report. The status flags are static, so they are shared with callers that
 * never bind to the service.
 */
package com.selvero.xyxpos.library.push;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseService;
import com.selvero.xyxpos.library.mqtt.MyMqttHelper;
import com.selvero.xyxpos.library.receiver.MyMessageReceiver;
import com.selvero.xyxpos.library.util.LibAppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 推送服务，用于管理阿里云推送和MQTT消息
 */
public class AliMqttPushService extends BaseService implements MyMqttHelper.MqttStatusListener {
    /**
     * XLog calls append message text straight onto this tag with no separator, while
     * android.util.Log calls pass it as a separate tag.
     */
    private static final String LOG_TAG = "mPush";
    // 重连参数常量
    private static final int INITIAL_RECONNECT_DELAY = 5000; // 初始重连延迟5秒
    /**
     * Upper bound applied after jitter in calculateExponentialBackoff; from the third attempt on,
     * every computed delay reaches this cap.
     */
    private static final int MAX_RECONNECT_DELAY = 30000; // 最大重连延迟30秒

    /**
     * Static so that isPushConnected and the other static getters work without a bound service.
     * They are written only inside the synchronized update methods, but they are read from io and
     * main threads without locking.
     */
    private static boolean isMqttConnected = false; // MQTT连接状态缓存
    private static boolean isAliPushConnected = false; // 阿里云推送连接状态缓存
    /**
     * Snapshot of the flags as of the previous updatePushStatus call. updateMqttStatus and
     * updateAliPushStatus overwrite the live flags before calling updatePushStatus, so change
     * detection must compare against these copies instead.
     */
    private static boolean oldMqttStatus = false;
    private static boolean oldAliPushStatus = false;
    /**
     * Set in onCreate and cleared in onDestroy, so callers of getInstance get null outside that
     * window.
     */
    private static AliMqttPushService instance; // 静态实例，供外部获取连接状态

    // 订阅对象，用于跟踪定时任务
    private Disposable aliPushStatusCheckDisposable;
    /**
     * Handles for the three interval loops, captured in onSubscribe so onDestroy can dispose them;
     * the reconnect timers keep no handle and are stopped only by their filters.
     */
    private Disposable mqttStatusCheckDisposable; // MQTT状态检查任务
    /**
     * Besides allowing disposal, a null or disposed value here tells updatePushStatus that the
     * report loop must be started again.
     */
    private Disposable deviceStatusReportDisposable; // 设备状态上报任务

    /**
     * Set by disconnectMqtt and disconnectAliPush, and cleared again by initMqttConnection. While
     * it is true, both polling loops skip their work and both reconnect chains are filtered out
     * before counting an attempt.
     */
    private boolean preparedShutdown = false;
    /** Set in onDestroy only; pending timers must not reconnect a destroyed service. */
    private boolean destroyed = false;

    // 重连尝试计数器
    private int mqttReconnectAttempts = 0;
    /**
     * Attempt counters that drive the backoff exponent. They reset when the matching channel goes
     * from down to up, and both reset when isNetworkAvailable sees the network come back.
     */
    private int aliPushReconnectAttempts = 0;

    /**
     * Assigned once in registerAliPushCallback; until then both the status check and
     * scheduleAliPushReconnect treat a null value as not ready.
     */
    private CloudPushService cloudPushService;

    /**
     * Recreated on each Ali registration attempt on API 26 and above, after the previous instance
     * is unregistered, so at most one receiver registered through this field is active at a time.
     */
    private MyMessageReceiver messageReceiver;

    // 上一次检测到的网络状态
    private boolean lastNetworkState = false;

    /**
     * Explicit intent for starting or binding this service.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AliMqttPushService.class);
    }

    /**
     * Copy-on-write list, so add and remove from any thread never conflict with an iteration in
     * progress.
     */
    private static final List<PushStatusListener> pushStatusListeners = new CopyOnWriteArrayList<>();

    /**
     * The contains check makes repeated registration a no-op. A new listener is called at once
     * with the cached state, so it does not have to wait for the next change to learn whether push
     * is up.
     */
    public static void addPushStatusListener(PushStatusListener listener) {
        if (listener != null && !pushStatusListeners.contains(listener)) {
            pushStatusListeners.add(listener);
            // 立即通知当前状态
            listener.onPushStatusChanged(isPushConnected(), isMqttConnected(), isAliPushConnected());
        }
    }

    /**
     * Removing a listener that was never added, or passing null, changes nothing.
     */
    public static void removePushStatusListener(PushStatusListener listener) {
        if (listener != null) {
            pushStatusListeners.remove(listener);
        }
    }

    /**
     * Reads the three flags once so every listener in this round sees the same values. An
     * exception from one listener is logged and does not stop delivery to the rest.
     */
    private static void notifyPushStatusChanged() {
        boolean isPushConnected = isPushConnected();
        boolean isMqttConnected = isMqttConnected();
        boolean isAliPushConnected = isAliPushConnected();

        // 遍历监听器副本，避免通知过程中列表被修改
        List<PushStatusListener> listenersCopy = new ArrayList<>(pushStatusListeners);
        for (PushStatusListener listener : listenersCopy) {
            try {
                listener.onPushStatusChanged(isPushConnected, isMqttConnected, isAliPushConnected);
            } catch (Exception e) {
                Log.e(LOG_TAG, "通知推送状态变化异常: " + e.getMessage());
            }
        }
    }

    @Override
    public void onCreate() {
        // The order matters: Ali registration and its status loop start first, then the MQTT
        // connect, then the MQTT status loop, so both channels begin connecting before any poll
        // can schedule a reconnect.
        super.onCreate();
        // Publishes this instance before any async work starts, so getInstance is non-null while
        // the callbacks run.
        instance = this; // 初始化静态实例
        registerAliPushCallback();
        initMqttConnection();
        startMqttStatusCheck(); // 启动定期检查MQTT連接狀態
    }

    /**
     * 获取AliMqttPushService实例
     * 
     * @return AliMqttPushService实例
     */
    public static AliMqttPushService getInstance() {
        // Returns null before onCreate and after onDestroy; callers must check for it.
        return instance;
    }

    /**
     * 检查MQTT连接是否活跃
     * 
     * @return 连接状态
     */
    public static boolean isMqttConnected() {
        // 直接返回缓存的状态，避免频繁检查
        return isMqttConnected;
    }

    /**
     * 检查阿里云推送是否活跃
     * 
     * @return 连接状态
     */
    public static boolean isAliPushConnected() {
        // 直接返回缓存的状态，避免频繁检查
        return isAliPushConnected;
    }

    /**
     * 检查推送服务是否活跃（MQTT或阿里云推送其中一个可用）
     * 
     * @return 任一服务可用返回true
     */
    public static boolean isPushConnected() {
        // 只要有一个推送方式连接成功就返回true
        return isMqttConnected || isAliPushConnected;
    }

    /**
     * 更新推送连接状态
     * 
     * @param mqttConnected     MQTT连接状态
     * @param aliPushConnected  阿里云推送连接状态
     */
    private synchronized void updatePushStatus(boolean mqttConnected, boolean aliPushConnected) {
        // 缓存旧状态
        boolean oldState = oldMqttStatus || oldAliPushStatus; // 使用两种推送方式的状态
        // 分别更新状态
        AliMqttPushService.isMqttConnected = mqttConnected;
        // Live flags are written first, so getters called from inside listener callbacks already
        // return the new values.
        AliMqttPushService.isAliPushConnected = aliPushConnected;

        // Combined state: for example, MQTT down and Ali up gives true, and only both down gives
        // false.
        boolean newState = mqttConnected || aliPushConnected; // 任一服务可用即为连接

        // Logs every call, including calls that change nothing, for example the polling loop
        // confirming an unchanged state every 30 seconds.
        Log.i(LOG_TAG, "isMqttConnected = " + isMqttConnected + " isAliPushConnected = " + isAliPushConnected);
        // 仅当状态变化时才处理
        if (oldState != newState || oldMqttStatus != mqttConnected || oldAliPushStatus != aliPushConnected) {
            // Entered when either channel flips, even if the combined state stays the same.
            // Example: MQTT true and Ali false becoming MQTT false and Ali true keeps newState
            // true, yet listeners are still notified because both channel values changed.
            Log.i(LOG_TAG, "推送状态发生变化: " + newState + " (MQTT: " + oldMqttStatus + "->" + mqttConnected
                    + ", 阿里云推送: " + oldAliPushStatus + "->" + aliPushConnected + ")");
            // 通知外部状态变化
            notifyPushStatusChanged();

            // 根据连接状态管理设备状态上报任务
            if (newState) {
                // 有任一推送可用，检查设备状态上报任务是否已启动
                if (deviceStatusReportDisposable == null || deviceStatusReportDisposable.isDisposed()) {
                    // The report loop runs only while at least one channel is up, and this check
                    // keeps a second loop from starting when one is already running.
                    startDeviceStatusReport();
                }
            } else {
                // 所有推送都断开，暂停设备状态上报任务
                if (deviceStatusReportDisposable != null && !deviceStatusReportDisposable.isDisposed()) {
                    // Disposing here stops publishing while both channels are down; the next
                    // transition back to connected starts a fresh loop through the branch above.
                    deviceStatusReportDisposable.dispose();
                    XLog.i(LOG_TAG + "设备状态上报任务已暂停（连接断开）");
                }
            }
        }
        // The snapshot is stored even when nothing changed, so the next call compares against the
        // latest values.
        oldMqttStatus = mqttConnected;
        oldAliPushStatus = aliPushConnected;
    }

    /**
     * 启动设备状态上报任务
     */
    private void startDeviceStatusReport() {
        // Started only from updatePushStatus once the combined state is up; the first tick fires 5
        // ms after subscription, then every 30 seconds.
        XLog.i(LOG_TAG + "启动设备状态上报任务");
        // The initial delay is 5 milliseconds and the period is 30,000 milliseconds, both in
        // milliseconds; ticks arrive on an io thread.
        Observable.interval(5, 1000 * 30, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        // 保存订阅引用
                        deviceStatusReportDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // 每30秒检查有任一推送服务可用，如果有则上报设备状态
                        if (isPushConnected()) {
                            // Payload is the application's device id and the free internal storage
                            // reported by LibAppUtils. It is sent through the MQTT helper even
                            // when only the Ali channel is connected, because isPushConnected
                            // accepts either channel.
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", BaseApplication.baseApplication.getDeviceId_2());
                            map.put("remainingMemory", LibAppUtils.getAvailableInternalStorageSpace());
                            MyMqttHelper.getInstance().publishStatusMessage(map);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(LOG_TAG, "定时上报设备状态失败: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Teardown order: destroyed is set first so any reconnect timer that fires later is
        // dropped by its filter. Next the MQTT listener is removed so helper callbacks no longer
        // reach this service. Both channels are then marked shut down, and finally the loops are
        // disposed.
        super.onDestroy();
        // Pending Handler posts and timers do not need handles, because each checks this flag
        // before reconnecting.
        destroyed = true;
        // 移除状态监听
        MyMqttHelper.getInstance().removeMqttStatusListener();
        // 使用统一的断开方法，确保关闭所有连接
        disconnectMqtt(); // 关闭MQTT
        disconnectAliPush(); // 关闭阿里云推送
        // 停止推送状态定时检查任务
        if (aliPushStatusCheckDisposable != null && !aliPushStatusCheckDisposable.isDisposed()) {
            aliPushStatusCheckDisposable.dispose();
            XLog.i(LOG_TAG + "推送状态检查任务已关闭");
        }

        // 停止MQTT状态定时检查任务
        if (mqttStatusCheckDisposable != null && !mqttStatusCheckDisposable.isDisposed()) {
            mqttStatusCheckDisposable.dispose();
            XLog.i(LOG_TAG + "MQTT状态检查任务已关闭");
        }

        // 停止设备状态上报定时任务
        if (deviceStatusReportDisposable != null && !deviceStatusReportDisposable.isDisposed()) {
            deviceStatusReportDisposable.dispose();
            XLog.i(LOG_TAG + "设备状态上报任务已关闭");
        }

        // 释放静态引用
        instance = null;
        XLog.i(LOG_TAG + "----- onDestroy -----");
    }

    /**
     * 更新MQTT连接状态
     * 
     * @param connected MQTT连接状态
     */
    private synchronized void updateMqttStatus(boolean connected) {
        // The previous value is captured before the static flag is overwritten, so a false-to-true
        // change can reset the attempt counter.
        boolean oldConnected = isMqttConnected;
        isMqttConnected = connected;

        // 如果连接成功，重置重连计数器
        if (!oldConnected && connected) {
            // A successful connection resets the backoff, so the next outage starts again at about
            // 10 seconds instead of the 30-second cap.
            mqttReconnectAttempts = 0;
            XLog.i(LOG_TAG, "MQTT连接成功，重置重连计数器");
        }

        // 更新总推送状态
        updatePushStatus(isMqttConnected, isAliPushConnected);
    }

    /**
     * 更新阿里云推送连接状态
     * 
     * @param connected 阿里云推送连接状态
     */
    private synchronized void updateAliPushStatus(boolean connected) {
        // Same pattern as the MQTT update. Only bindPushAccount passes true here, so the Ali
        // channel counts as connected only after the account bind succeeds, not after registration
        // alone.
        boolean oldConnected = isAliPushConnected;
        isAliPushConnected = connected;

        // 如果连接成功，重置重连计数器
        if (!oldConnected && connected) {
            aliPushReconnectAttempts = 0;
            XLog.i(LOG_TAG, "阿里云推送连接成功，重置重连计数器");
        }

        //  更新总推送状态
        updatePushStatus(isMqttConnected, isAliPushConnected);
    }

    /**
     * Each bind returns a new binder holding this service, so bound clients can call the public
     * methods such as disconnectMqtt directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new PushBinder(this);
    }

    /**
     * 注册云推送
     */
    private void registerAliPushCallback() {
        // 初始化云推送服务
        cloudPushService = PushServiceFactory.getCloudPushService();
        // 调度推送注册
        scheduleAliPushReconnect();
        // The status loop starts at once, independent of the registration result; its first tick
        // after 5 seconds schedules another reconnect if the bind has not yet succeeded.
        startPushStatusCheck(); // 启动定期检查推送狀態
    }

    /**
     * 初始化MQTT连接
     */
    private void initMqttConnection() {
        // 检查网络是否可用
        if (!isNetworkAvailable()) {
            // Without network the channel is marked down and the whole method is retried every 5
            // seconds on the main thread until the network returns or the service is destroyed.
            XLog.w(LOG_TAG + "网络不可用，跳过MQTT连接初始化");
            updateMqttStatus(false);
            // 延迟5秒后重试
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This check prevents a destroyed service from reopening an MQTT connection
                    // after onDestroy has run.
                    if (!destroyed) {
                        initMqttConnection();
                    }
                }
            }, 5000);
            // Returns before preparedShutdown is cleared, so during a network outage the polling
            // loop stays paused only if a shutdown was already requested.
            return;
        }

        // 确保preparedShutdown标志被重置，允许重连
        preparedShutdown = false;

        // preparedShutdown is cleared before this block, so a connect after disconnectMqtt
        // re-enables polling and reconnect scheduling.
        try {
            // The listener is set again on every attempt because onDestroy removes it;
            // onMqttStatusChanged then forwards each helper state change into updateMqttStatus.
            MyMqttHelper.getInstance().setMqttStatusListener(this);
            MyMqttHelper.getInstance().connect();
            XLog.i(LOG_TAG + "MQTT连接初始化完成");
        } catch (Exception e) {
            XLog.e(LOG_TAG + "初始化MQTT连接失败: " + e.getMessage());
            updateMqttStatus(false);
            // 根据异常类型调整重连间隔
            long delay = 5000;
            if (e instanceof SocketTimeoutException) {
                delay = 20000;
                XLog.w(LOG_TAG + "MQTT连接超时，采用更长的重连间隔");
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                delay = 10000;
                XLog.w(LOG_TAG + "网络连接异常，采用较长的重连间隔");
            }
            // 使用调整后的间隔重试
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This retry posts back to initMqttConnection itself, so repeated failures
                    // keep looping at the chosen interval without going through the backoff
                    // counter.
                    initMqttConnection();
                }
            }, delay);
        }
    }

    /**
     * MQTT连接断开时主动重连
     */
    private void scheduleMqttPushReconnect() {
        // 使用指数退避算法计算重连延迟
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .filter(retry -> !preparedShutdown) // 如果已经准备关闭，则不再重连
                .filter(retry -> isNetworkAvailable()) // 检查网络是否可用
                .doOnNext(retry -> {
                    // Counted only after both filters pass, so a skipped attempt during shutdown
                    // or without network does not grow the backoff.
                    mqttReconnectAttempts++;
                    XLog.i(LOG_TAG + "MQTT重连尝试计数: " + mqttReconnectAttempts);
                })
                .map(retry -> calculateMqttExponentialBackoff()) // 计算指数退避延迟
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Long delayMillis) {
                        // Runs on the main thread with the backoff result. Example: attempt 1
                        // gives 5000 × 2 = 10000 ms plus up to 2000 ms of jitter; attempt 3 gives
                        // 40000 ms, which is capped to 30000 ms.
                        XLog.i(LOG_TAG + "调度MQTT重连: 尝试次数=" + mqttReconnectAttempts + ", 延迟时间=" + delayMillis + "ms");
                        // The timer fires on RxJava's computation scheduler. The network is
                        // checked again on io, and the destroyed flag and the reconnect itself run
                        // on the main thread, because an outage or onDestroy may happen during the
                        // wait.
                        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                                .observeOn(Schedulers.io())
                                .filter(tick -> isNetworkAvailable()) // 再次检查网络是否可用
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(tick -> !destroyed) // 服务已销毁则不再重连
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                    }

                                    @Override
                                    public void onNext(@NonNull Long aLong) {
                                        try {
                                            // initMqttConnection handles its own exceptions and
                                            // retries, so this catch only sees failures raised
                                            // outside that method's try block.
                                            XLog.i(LOG_TAG + "开始执行MQTT重连...");
                                            // connect() closes a live connection first, on the same io task
                                            initMqttConnection();
                                        } catch (Exception e) {
                                            XLog.e(LOG_TAG + "MQTT重连失败: " + e.getMessage(), e);
                                            updateMqttStatus(false);
                                            // 重连失败后，继续尝试
                                            XLog.i(LOG_TAG + "继续尝试MQTT重连...");
                                            scheduleMqttPushReconnect(); // 递归调用，继续尝试
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        XLog.e(LOG_TAG + "MQTT重连调度异常: " + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        XLog.e(LOG_TAG + "MQTT重连处理异常: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 重新连接阿里云推送以获取最新的deviceId
     * <p>
     * 使用RxJava实现的定时重连机制，根据不同质量的网络采用合理的重连间隔
     */
    private void scheduleAliPushReconnect() {

        // 检查网络是否可用
        if (!isNetworkAvailable()) {
            XLog.w(LOG_TAG + "网络不可用，延迟30秒后重试注册推送");
            // The offline branch re-enters this method every 30 seconds until isNetworkAvailable
            // is true; no attempt is counted while offline.
            Observable.timer(30 * 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            scheduleAliPushReconnect(); // 延迟后继续重试
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return;
        }

        // Without an initialized push service there is nothing to register, and no retry is
        // scheduled from here; only the polling loop or schedulePushReconnectWithDelay can call
        // this method again.
        CloudPushService pushService = cloudPushService;
        if (pushService == null) {
            XLog.e(LOG_TAG + "阿里云推送服务未初始化");
            return;
        }

        // 使用RxJava实现定时重连，根据不同质量的网络采用合理的重连间隔
        Observable.just(0)
                .subscribeOn(Schedulers.io())
                .filter(retry -> !preparedShutdown) // 如果已经准备关闭，则不再重连
                .map(retry -> {
                    // The counter is incremented on an io thread while the synchronized update
                    // methods reset it. Attempt 1 runs immediately with a 0 ms delay; attempt 2
                    // waits 5000 × 4 = 20000 ms plus up to 4000 ms of jitter, and attempt 3 and
                    // later wait 30000 ms.
                    aliPushReconnectAttempts++;
                    XLog.i(LOG_TAG + "阿里云推送重连尝试计数: " + aliPushReconnectAttempts);
                    // 第一次尝试时立即执行，后续采用指数退避算法
                    return aliPushReconnectAttempts == 1 ? 0L : calculateAliPushExponentialBackoff();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Long delayMillis) {
                        XLog.i(LOG_TAG + "调度阿里云推送重连: 尝试次数=" + aliPushReconnectAttempts + ", 延迟时间="
                                + delayMillis + "ms");
                        // The same pattern as the MQTT chain: wait, check the network again on io,
                        // then drop the attempt on the main thread if the service was destroyed.
                        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                                .observeOn(Schedulers.io())
                                .filter(tick -> isNetworkAvailable()) // 再次检查网络是否可用
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(tick -> !destroyed) // 服务已销毁则不再重连
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                                    }

                                    @Override
                                    public void onNext(@NonNull Long aLong) {
                                        try {
                                            XLog.i(LOG_TAG + "开始执行阿里云推送注册/重连...");
                                            // 重新注册推送
                                            if (messageReceiver != null) {
                                                try {
                                                    // The previous receiver is unregistered before a new
                                                    // one is made, so repeated attempts do not stack
                                                    // registrations. The exception is logged because
                                                    // unregistering a receiver that is not registered
                                                    // throws.
                                                    unregisterReceiver(messageReceiver);
                                                } catch (Exception e) {
                                                    XLog.e(LOG_TAG + "注销接收器异常: " + e.getMessage());
                                                }
                                            }

                                            // The receiver is registered at runtime only on API 26
                                            // and above, for the four push actions; on older
                                            // versions no receiver is registered here.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                messageReceiver = new MyMessageReceiver();
                                                IntentFilter filter = new IntentFilter();
                                                filter.addAction("com.alibaba.push2.action.NOTIFICATION_RECEIVED");
                                                filter.addAction("com.alibaba.push2.action.NOTIFICATION_OPENED");
                                                filter.addAction("com.alibaba.push2.action.MESSAGE_RECEIVED");
                                                filter.addAction("com.alibaba.push2.action.PUSH_STATUS");
                                                registerReceiver(messageReceiver, filter);
                                            }
                                            // register runs every time this chain reaches the main
                                            // thread, including when the device is already
                                            // registered; the result decides between binding the
                                            // account and scheduling another retry.
                                            cloudPushService.register(AliMqttPushService.this, new CommonCallback() {
                                                @Override
                                                public void onSuccess(String s) {
                                                    // Success does not mark the channel up. Only the
                                                    // later bindPushAccount success does, so the polling
                                                    // loop keeps retrying until the bind also succeeds.
                                                    XLog.i(LOG_TAG,
                                                            "onSuccess: success = " + cloudPushService.getDeviceId());
                                                    // 注册成功后，延迟一段时间再绑定账号
                                                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Observer<Long>() {
                                                                @Override
                                                                public void onSubscribe(
                                                                        @NonNull io.reactivex.disposables.Disposable d) {
                                                                }

                                                                @Override
                                                                public void onNext(@NonNull Long aLong) {
                                                                    // Called on the main thread 2 seconds after a
                                                                    // successful registration; bindPushAccount needs a
                                                                    // non-empty device id from the push service.
                                                                    bindPushAccount();
                                                                }

                                                                @Override
                                                                public void onError(@NonNull Throwable e) {
                                                                }

                                                                @Override
                                                                public void onComplete() {
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void onFailed(String s, String s1) {
                                                    XLog.i(LOG_TAG,
                                                            "onFailed: errorCode = " + s + "\terrorMessage = " + s1);
                                                    // 针对特定错误码进行忽略处理
                                                    if (TextUtils.equals(s, "PUSH_20110")) {
                                                        // 忽略PUSH_20110错误码，不更新状态也不重试
                                                        return;
                                                    }
                                                    // The PUSH_20110 code returns before this line,
                                                    // leaving the flag and retries untouched; any other
                                                    // code marks the channel down before retrying.
                                                    updateAliPushStatus(false); // 更新阿里云推送状态为失败
                                                    // 分析错误信息，根据不同的错误类型采用不同的重连策略
                                                    long retryDelay = 5000; // 默认重试延迟5秒
                                                    // Retry after 10 seconds when the error message
                                                    // mentions a timeout or network, otherwise after 5
                                                    // seconds; a null message uses the 5-second default.
                                                    if (s1 != null
                                                            && (s1.contains("timeout") || s1.contains("网络"))) {
                                                        // 如果是超时或网络错误，采用更长的重连间隔
                                                        retryDelay = 10000;
                                                        XLog.w(LOG_TAG, "检测到连接超时或网络错误，采用更长的重连间隔");
                                                    }
                                                    // The retry re-enters scheduleAliPushReconnect,
                                                    // which counts another attempt and applies backoff
                                                    // on top of this fixed wait.
                                                    Observable.timer(retryDelay, TimeUnit.MILLISECONDS)
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Observer<Long>() {
                                                                @Override
                                                                public void onSubscribe(
                                                                        @NonNull io.reactivex.disposables.Disposable d) {
                                                                }

                                                                @Override
                                                                public void onNext(@NonNull Long aLong) {
                                                                    scheduleAliPushReconnect();
                                                                }

                                                                @Override
                                                                public void onError(@NonNull Throwable e) {
                                                                }

                                                                @Override
                                                                public void onComplete() {
                                                                }
                                                            });

                                                }
                                            });
                                        } catch (Exception e) {
                                            // Covers exceptions thrown synchronously while
                                            // swapping the receiver or calling register on the
                                            // main thread.
                                            XLog.e(LOG_TAG + "阿里云推送重连失败: " + e.getMessage(), e);
                                            updateAliPushStatus(false); // 更新阿里云推送状态为失败
                                            // 根据异常类型选择重试延迟后重新调度重连
                                            long retryDelay = 5000; // 默认重试延迟
                                            // Socket timeout retries after 20 seconds, connection
                                            // refused after 15 seconds, and anything else after 5
                                            // seconds, each followed by the backoff of the next
                                            // attempt.
                                            if (e instanceof SocketTimeoutException) {
                                                retryDelay = 20000; // 超时异常采用更长的重试间隔
                                            } else if (e instanceof ConnectException) {
                                                retryDelay = 15000; // 连接异常采用较长的重试间隔
                                            }
                                            Observable.timer(retryDelay, TimeUnit.MILLISECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<Long>() {
                                                        @Override
                                                        public void onSubscribe(
                                                                @NonNull io.reactivex.disposables.Disposable d) {
                                                        }

                                                        @Override
                                                        public void onNext(@NonNull Long aLong) {
                                                            scheduleAliPushReconnect();
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable e) {
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        XLog.e(LOG_TAG + "阿里云推送重连调度异常: " + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        XLog.e(LOG_TAG + "阿里云推送重连处理异常: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 计算MQTT重连的指数退避延迟时间
     * 
     * @return 延迟时间(毫秒)
     */
    private long calculateMqttExponentialBackoff() {
        // Uses the shared MQTT counter, which the caller increments just before this call, so the
        // exponent is the current attempt number.
        return calculateExponentialBackoff(INITIAL_RECONNECT_DELAY, mqttReconnectAttempts);
    }

    /**
     * 计算阿里云推送重连的指数退避延迟时间
     * 
     * @return 延迟时间(毫秒)
     */
    private long calculateAliPushExponentialBackoff() {
        // Called only from attempt 2 onward, because scheduleAliPushReconnect uses 0 ms for the
        // first attempt.
        return calculateExponentialBackoff(INITIAL_RECONNECT_DELAY, aliPushReconnectAttempts);
    }

    /**
     * 计算指数退避延迟时间
     * 
     * @param initialDelay 初始延迟时间(毫秒)
     * @param attempts     重连尝试次数
     * @return 延迟时间(毫秒)
     */
    private long calculateExponentialBackoff(long initialDelay, int attempts) {
        // 计算指数退避延迟: initialDelay * (2 ^ attempts)
        long delay = initialDelay * (long) Math.pow(2, Math.min(attempts, 10)); // 指数最大取10
        // 添加抖动(jitter)以避免重连风暴: 在delay到1.2*delay之间随机调整
        long jitter = (long) (delay * 0.2 * Math.random());
        // Jitter adds 0 to 20 percent of the base delay, so simultaneous failures are retried at
        // slightly different times.
        delay = delay + jitter;
        // 限制最大延迟时间
        delay = Math.min(delay, MAX_RECONNECT_DELAY);
        // The exponent limit of 10 keeps the multiplier at 1024 or below. Even at that limit 5000
        // × 1024 is far above the cap, so the result never exceeds 30000 ms.
        return delay;
    }

    /**
     * 关闭MQTT连接
     */
    public void disconnectMqtt() {
        // The flag is raised before disconnecting so the polling loop and pending reconnect chains
        // stop instead of reconnecting what is being closed.
        preparedShutdown = true; // 标记为准备关闭
        MyMqttHelper.getInstance().disconnect();
        XLog.i(LOG_TAG + "MQTT连接已关闭");
        updateMqttStatus(false);
    }

    /**
     * 启动定期检查MQTT连接状态的定时任务
     */
    private void startMqttStatusCheck() {
        // First tick after 5 seconds, then every 30 seconds, on an io thread; updateMqttStatus is
        // synchronized, so these ticks and main-thread callbacks do not interleave inside it.
        Observable.interval(5, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        mqttStatusCheckDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Skips the tick while a shutdown is requested, but the loop keeps running
                        // until onDestroy disposes it.
                        if (!preparedShutdown) {
                            // 如果还未准备关闭
                            try {
                                // 实时查询MQTT连接状态
                                boolean mqttConnected = MyMqttHelper.getInstance().isMqttConnected();
                                Log.i(LOG_TAG, "MQTT连接状态: " + mqttConnected + ", 重连计数: " + mqttReconnectAttempts);
                                // Polling the helper directly corrects the cached flag when a
                                // listener callback was missed.
                                updateMqttStatus(mqttConnected);

                                // 如果未连接，则尝试重连
                                if (!mqttConnected) {
                                    // Each tick that finds MQTT down starts a new reconnect chain,
                                    // and the growing attempt count pushes its delay up to the
                                    // 30-second cap.
                                    scheduleMqttPushReconnect();
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "检查MQTT状态异常: " + e.getMessage());
                                // 异常情况下也尝试重连
                                scheduleMqttPushReconnect();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(LOG_TAG, "MQTT状态检查失败: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 启动定期检查阿里云推送连接状态的定时任务
     */
    private void startPushStatusCheck() {
        // First tick after 5 seconds, then every 30 seconds, on an io thread; it does nothing
        // until cloudPushService has been assigned.
        Observable.interval(5, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        aliPushStatusCheckDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Both conditions are read on every tick, so a later initMqttConnection,
                        // which clears preparedShutdown, also resumes this Ali check.
                        if (!preparedShutdown && cloudPushService != null) {
                            // 如果还未准备关闭且推送服务已初始化
                            XLog.w(LOG_TAG + "startPushStatusCheck");
                            try {
                                // 检查网络是否可用
                                if (!isNetworkAvailable()) {
                                    XLog.w(LOG_TAG + "网络不可用，跳过推送状态检查");
                                    // Returning here skips only this tick; the check runs again 30
                                    // seconds later.
                                    return;
                                }

                                // 检查deviceId和连接状态
                                String deviceId = null;
                                try {
                                    deviceId = cloudPushService.getDeviceId();
                                } catch (Exception e) {
                                    XLog.e(LOG_TAG + "获取设备ID异常: " + e.getMessage());
                                    // 发生异常时，标记设备ID为null继续处理
                                }

                                // A reconnect is needed when the push service has no device id
                                // yet, or when the account bind has not marked the channel up; for
                                // example, a device id with a failed bind still triggers a
                                // reconnect.
                                boolean needReconnect = TextUtils.isEmpty(deviceId) || !isAliPushConnected;

                                if (needReconnect) {
                                    XLog.w(LOG_TAG + "检测到推送连接异常(deviceId: " +
                                            (TextUtils.isEmpty(deviceId) ? "空" : "有") +
                                            ", isAliPushConnected: " + isAliPushConnected + ")，准备重连...");
                                    XLog.i(LOG_TAG + "触发阿里云推送重连，当前尝试计数: " + aliPushReconnectAttempts);
                                    scheduleAliPushReconnect();
                                }
                            } catch (Exception e) {
                                // 捕获所有异常，避免应用崩溃
                                XLog.e(LOG_TAG + "检查阿里云推送状态异常: " + e.getMessage(), e);
                                // 发生异常时，尝试重连
                                scheduleAliPushReconnect();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        XLog.e(LOG_TAG + "推送状态检查失败: " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 检查网络是否可用
     * 
     * @return true表示网络可用，false表示网络不可用
     */
    private boolean isNetworkAvailable() {
        // Also tracks network transitions in lastNetworkState. On a change from unavailable to
        // available it resets both attempt counters, so backoff restarts from the short delays
        // after an outage. lastNetworkState starts false, so the first successful check also
        // resets them.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                // 如果网络状态从不可用变为可用，记录日志并重置重试计数器
                if (isConnected && !lastNetworkState) {
                    XLog.i(LOG_TAG + "检测到网络已恢复，重置所有重连计数器以支持自动恢复");
                    mqttReconnectAttempts = 0;
                    aliPushReconnectAttempts = 0;
                }
                // Updated on every call from any thread, so the reset happens on whichever caller
                // first sees the network return.
                lastNetworkState = isConnected;
                return isConnected;
            }
        } catch (Exception e) {
            XLog.e(LOG_TAG + "检查网络状态异常: " + e.getMessage());
        }
        // A missing ConnectivityManager or an exception counts as no network, which makes every
        // caller wait and retry.
        return false;
    }

    /**
     * 绑定推送账号
     * <p>
     * 推送账号和设备ID都不为空时绑定账号，并在有门店ID时绑定门店Tag；
     * 失败或异常时根据错误类型延迟重连。
     */
    private void bindPushAccount() {
        // Without a push service no retry is scheduled; binding resumes only when registration
        // succeeds again.
        if (cloudPushService == null) {
            XLog.w(LOG_TAG + "云推送服务未初始化，绑定账号失败");
            return;
        }

        // 检查网络是否可用
        if (!isNetworkAvailable()) {
            XLog.w(LOG_TAG + "网络不可用，跳过推送账号绑定");
            // 延迟10秒后再次尝试绑定
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindPushAccount();
                }
            }, 10000);
            return;
        }

        // The account is the value returned by LibAppUtils.getSn(). Both it and the push service's
        // device id must be non-empty before bindAccount is called.
        try {
            String deviceId = cloudPushService.getDeviceId();
            String pushAccount = LibAppUtils.getSn();

            // 检查推送账号和设备ID是否都已准备好
            if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(pushAccount)) {
                // Logs the full account and device id in plain text.
                XLog.i(LOG_TAG + "准备绑定推送账号: " + pushAccount + ", deviceId: " + deviceId);
                cloudPushService.bindAccount(pushAccount, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        XLog.i(LOG_TAG + "绑定推送账号成功: " + s);
                        // The only place that marks the Ali channel connected, which also resets
                        // its attempt counter through updateAliPushStatus.
                        updateAliPushStatus(true); // 更新阿里云推送状态为成功
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        XLog.e(LOG_TAG + "绑定推送账号失败: errorCode=" + errorCode + ", errorMessage=" + errorMessage);
                        // Unlike the registration callback, the channel is marked down here before
                        // the PUSH_20110 check, so that code leaves it down with no retry from
                        // this path.
                        updateAliPushStatus(false); // 更新阿里云推送状态为失败
                        // 对于特定错误码进行忽略处理
                        if (TextUtils.equals(errorCode, "PUSH_20110")) {
                            // No retry is scheduled for this code, but the 30-second status loop
                            // still sees the channel down and starts a new reconnect.
                            XLog.w(LOG_TAG + "忽略已知错误码: " + errorCode);
                            return; // 不进行重连
                        }

                        // 根据错误信息决定重连策略
                        if (errorMessage != null && (errorMessage.contains("timeout") ||
                                errorMessage.contains("网络") || errorMessage.contains("connect"))) {
                            // 网络相关错误，采用更长的重连间隔
                            XLog.w(LOG_TAG + "检测到网络相关错误，采用更长的重连间隔");
                            // The message is matched by substring: timeout, 网络 or connect wait 10
                            // seconds, AUTH waits 30 seconds, and anything else waits 5 seconds. A
                            // null message gets 5 seconds.
                            schedulePushReconnectWithDelay(10000); // 10秒后重试
                        } else if (errorMessage != null && errorMessage.contains("AUTH")) {
                            // 认证错误，等待更长时间
                            XLog.w(LOG_TAG + "检测到认证错误，等待更长时间后重试");
                            schedulePushReconnectWithDelay(30000); // 30秒后重试
                        } else {
                            // 其他错误，采用默认策略
                            schedulePushReconnectWithDelay(5000); // 5秒后重试
                        }
                    }
                });
            } else {
                XLog.w(LOG_TAG + "推送账号或设备ID为空，跳过绑定操作，deviceId:" + (TextUtils.isEmpty(deviceId) ? "空" : "有")
                        + ", pushAccount:" + (TextUtils.isEmpty(pushAccount) ? "空" : "有"));
                // A missing device id or account counts as a failure and retries after 5 seconds
                // through both channels' reconnect logic.
                updateAliPushStatus(false); // 更新阿里云推送状态为失败
                // 延迟一段时间再次尝试绑定
                schedulePushReconnectWithDelay(5000);
            }

            // Tag binding runs after either bind branch, independent of the account result, but
            // only when the shop id is positive; its failure is logged only and does not change
            // the channel state.
            long shopId = BaseApplication.baseApplication.getShopId();
            if (shopId > 0) {
                // The shop id is sent as the single tag with target 1 and an empty alias; the
                // callbacks only log.
                cloudPushService.bindTag(1, new String[] { String.valueOf(shopId) }, "", new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        XLog.e(LOG_TAG + "绑定Tag 账号成功: " + s);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        XLog.e(LOG_TAG + "绑定Tag账号失败: errorCode=" + errorCode + ", errorMessage=" + errorMessage);
                    }
                });
            }
        } catch (Exception e) {
            // Both synchronous exceptions from bindAccount and bindTag land here: timeout or
            // connection errors retry after 15 seconds, anything else after 5 seconds.
            XLog.e(LOG_TAG + "绑定推送账号异常: " + e.getMessage(), e);
            updateAliPushStatus(false); // 更新阿里云推送状态为失败
            // 根据异常类型选择延迟后重新调度重连
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                // 超时或连接异常，采用更长的重试间隔
                schedulePushReconnectWithDelay(15000);
            } else {
                schedulePushReconnectWithDelay(5000);
            }
        }
    }

    /**
     * 使用指定延迟调度推送重连
     * 
     * @param delayMillis 延迟时间(毫秒)
     */
    private void schedulePushReconnectWithDelay(long delayMillis) {
        // Shared retry path for bind failures: after the wait, each channel that is still down
        // gets its own reconnect chain.
        XLog.i(LOG_TAG + "调度重连: 延迟时间=" + delayMillis + "ms");
        // The timer fires on the computation scheduler and the handler runs on the main thread; no
        // handle is kept, so onDestroy cannot cancel it, but the chains it starts check destroyed
        // before reconnecting.
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // 对未连接的推送方式重新调度重连
                        if (!isMqttConnected) {
                            // The flags are read when the timer fires, not when it was scheduled,
                            // so a channel that recovered during the wait is left alone.
                            scheduleMqttPushReconnect();
                        }
                        if (!isAliPushConnected) {
                            scheduleAliPushReconnect();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        XLog.e(LOG_TAG + "重连调度异常: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 设置自动重连状态
     * 
     * @param autoReconnect 是否启用自动重连
     */
    public void setAutoReconnect(boolean autoReconnect) {
        // Only logs the requested value; no state in this class changes, and reconnection keeps
        // running either way.
        XLog.i(LOG_TAG + "设置自动重连: " + autoReconnect);
    }

    /**
     * 实现MqttStatusListener接口方法
     * 
     * @param connected MQTT连接状态
     */
    @Override
    public void onMqttStatusChanged(boolean connected) {
        // Entry point for MyMqttHelper callbacks once setMqttStatusListener has registered this
        // service; the connected value goes through the same synchronized update as a poll result.
        XLog.i(LOG_TAG + "接收到MQTT状态变化: " + connected);
        updateMqttStatus(connected);
    }

    /**
     * 关闭阿里云推送连接
     */
    public void disconnectAliPush() {
        // The flag is set even when cloudPushService is null, which pauses the Ali status loop and
        // both reconnect chains until initMqttConnection clears it.
        preparedShutdown = true; // 标记为准备关闭
        if (cloudPushService != null) {
            // 注销推送接收器
            try {
                if (messageReceiver != null) {
                    // Only the runtime receiver is unregistered; this method makes no call on the
                    // push service itself, and the Ali status flag is left unchanged.
                    unregisterReceiver(messageReceiver);
                    XLog.i(LOG_TAG + "阿里云推送接收器已注销");
                }
            } catch (Exception e) {
                XLog.e(LOG_TAG + "注销阿里云推送接收器异常: " + e.getMessage());
            }
        }
    }

    /**
     * Returned from onBind so clients in the same process can reach the running service; it holds
     * a strong reference to the service for as long as the binder lives.
     */
    public static class PushBinder extends Binder {
        private AliMqttPushService service;

        public PushBinder(AliMqttPushService service) {
            this.service = service;
        }

        public AliMqttPushService getService() {
            return service;
        }
    }

}
