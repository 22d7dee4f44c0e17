/*
 * Samples round-trip time to one host by running the system ping command. Each round of samples
 * becomes an average latency, a packet-loss percentage and a lag level from 0 to 3, which are
 * pushed to listeners and RxJava subjects. startMonitoring starts a repeating timer, and each tick
 * runs performPingDetection. That method pings in parallel, zips the results, updates the shared
 * atomic fields and publishes the level from calculateLagLevel. A ConnectivityManager callback
 * registered in the constructor overwrites that state on disconnect (latency -1, loss 100, level
 * 3). While monitoring, it repeats the disconnected status every five seconds until the network
 * returns.
 */
package com.selvero.xyxpos.library.websocket.socket;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide singleton: getInstance creates it once and stopAndRelease drops it. A later
 * getInstance builds a fresh one, which registers its own network callback again.
 */
public class NetworkLagManager {
    
    private static final String TAG = "NetworkLagManager";
    
    /**
     * Volatile so the unsynchronized read in getInstance sees a fully constructed object;
     * stopAndRelease sets it back to null.
     */
    private static volatile NetworkLagManager instance;
    
    /**
     * Application context, so the singleton does not keep an Activity alive.
     */
    private final Context mContext;
    /**
     * Every listener callback is posted through this main-thread handler, whatever thread measured
     * the value.
     */
    private final Handler mMainHandler;
    /**
     * Gates each ping round, the threshold setters' immediate re-check and the disconnected repeat
     * timer; startMonitoring sets it and stopMonitoring clears it.
     */
    private final AtomicBoolean mIsMonitoring = new AtomicBoolean(false);
    /**
     * Overwritten by startMonitoring and by every network callback event, and read whenever a
     * NetworkLagStatus is built.
     */
    private final AtomicBoolean mIsNetworkConnected = new AtomicBoolean(false); // 初始化为false，在构造函数中检测
    /**
     * Average of the last round's successful pings in milliseconds, or -1 when none succeeded or
     * the network was reported lost.
     */
    private final AtomicLong mCurrentLatency = new AtomicLong(0);
    /**
     * Percentage from 0 to 100 of failed pings in the last round; forced to 100 on disconnect.
     */
    private final AtomicInteger mPacketLossRate = new AtomicInteger(0);
    /**
     * Raised by monitorRequestResponseTime and forced to 3 on disconnect; the next full ping round
     * may lower it again.
     */
    private final AtomicInteger mNetworkLagLevel = new AtomicInteger(0); // 0=正常 1=轻度 2=中度 3=重度
    /**
     * Emits on every start of monitoring and every network callback, even when the value is
     * unchanged; as a PublishSubject it replays nothing to late subscribers.
     */
    private final PublishSubject<Boolean> mNetworkConnectivitySubject = PublishSubject.create();
    
    // 默认配置参数
    private static final int DEFAULT_PING_INTERVAL = 3000; // 3秒检测一次
    /**
     * Pings per round; with five samples each failed ping adds 20 to the loss rate.
     */
    private static final int DEFAULT_SAMPLE_COUNT = 5;

    /**
     * Latency is compared with strict greater-than, so with these defaults 101 to 500 ms gives
     * level 1, 501 to 1000 ms level 2 and anything above 1000 ms level 3.
     */
    private static final long DEFAULT_HIGH_LATENCY_THRESHOLD = 1000; // 1秒视为高延迟
    private static final long DEFAULT_MIDDLE_LATENCY_THRESHOLD = 500; // 500毫秒视为中等延迟
    private static final long DEFAULT_LOW_LATENCY_THRESHOLD = 200; // 200毫秒视为低延迟
    private static final long DEFAULT_NULL_LATENCY_THRESHOLD = 100; // 100毫秒视为无延迟
    /**
     * Loss uses greater-or-equal: 35% or more gives level 3, 8% to 34% level 2, and any loss above
     * zero level 1. With five samples, one lost ping (20%) already yields level 2 and two (40%)
     * yield level 3.
     */
    private static final int DEFAULT_HIGH_PACKET_LOSS_THRESHOLD = 35; // 35%视为高丢包
    private static final int DEFAULT_MIDDLE_PACKET_LOSS_THRESHOLD = 8; // 8%视为中等丢包
    private static final int DEFAULT_LOW_PACKET_LOSS_THRESHOLD = 3; // 3%视为低丢包
    private static final int DEFAULT_NULL_PACKET_LOSS_THRESHOLD = 1; // 1%视为无丢包
    
    // 默认ping目标
    private static final String DEFAULT_PING_TARGET = "8.8.8.8";
    
    // 监听器列表（使用弱引用防止内存泄漏）
    private final CopyOnWriteArrayList<WeakReference<NetworkLagListener>> mNetworkLagListeners = new CopyOnWriteArrayList<>();
    
    // RxJava相关
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Fed by each round, by monitorRequestResponseTime escalations and by disconnects (-1); there
     * is no replay, so use getCurrentLatency for the value before subscribing.
     */
    private final PublishSubject<Long> mLatencySubject = PublishSubject.create();
    /**
     * Besides rounds and escalations, this receives a level-3 status on disconnect and then again
     * every DISCONNECTED_NOTIFY_INTERVAL while monitoring and still disconnected.
     */
    private final PublishSubject<NetworkLagStatus> mStatusSubject = PublishSubject.create();
    
    // 网络状态变化监听
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    
    // 网络断开持续通知相关
    private static final long DISCONNECTED_NOTIFY_INTERVAL = 5000; // 5秒发送一次持续通知
    /**
     * Kept outside mDisposables, so it has to be cancelled explicitly, as stopMonitoring and
     * stopAndRelease do.
     */
    private io.reactivex.disposables.Disposable mDisconnectedNotifyDisposable;

    /**
     * Read only when startMonitoring builds the interval timer, so a new value applies from the
     * next start.
     */
    private int mPingInterval = DEFAULT_PING_INTERVAL;
    /**
     * Read at the start of each round and again as the divisor for the loss rate.
     */
    private int mSampleCount = DEFAULT_SAMPLE_COUNT;
    private long mHighLatencyThreshold = DEFAULT_HIGH_LATENCY_THRESHOLD;
    private long mMiddleLatencyThreshold = DEFAULT_MIDDLE_LATENCY_THRESHOLD;
    private long mLowLatencyThreshold = DEFAULT_LOW_LATENCY_THRESHOLD;
    private long mNullLatencyThreshold = DEFAULT_NULL_LATENCY_THRESHOLD;
    private int mHighPacketLossThreshold = DEFAULT_HIGH_PACKET_LOSS_THRESHOLD;
    private int mMiddlePacketLossThreshold = DEFAULT_MIDDLE_PACKET_LOSS_THRESHOLD;
    private int mLowPacketLossThreshold = DEFAULT_LOW_PACKET_LOSS_THRESHOLD;
    private int mNullPacketLossThreshold = DEFAULT_NULL_PACKET_LOSS_THRESHOLD;
    private String mPingTarget = DEFAULT_PING_TARGET;
    
    /**
     * Snapshots connectivity and registers the callback at once, so connectivity events flow even
     * before startMonitoring; only the ping timer waits for it.
     */
    private NetworkLagManager(Context context) {
        mContext = context.getApplicationContext();
        mMainHandler = new Handler(Looper.getMainLooper());
        // 在构造函数中检测网络连接状态
        mIsNetworkConnected.set(checkNetworkConnection());
        // 注册网络状态变化监听
        registerNetworkCallback();
    }

    public static NetworkLagManager getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (NetworkLagManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls ignore their argument.
                    instance = new NetworkLagManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 添加网络卡顿监听器
     * @param listener 监听器
     */
    public void addNetworkLagListener(NetworkLagListener listener) {
        // Null is ignored and duplicates are detected by identity, not equals. Listeners are held
        // weakly, so the caller must keep its own strong reference, or the listener can be
        // collected and silently stop receiving calls.
        if (listener != null) {
            // 清理已经被回收的弱引用
            cleanupDeadReferences();
            
            // 检查是否已经存在
            for (WeakReference<NetworkLagListener> ref : mNetworkLagListeners) {
                if (ref.get() == listener) {
                    XLog.i(TAG + " 监听器已存在，无需重复添加");
                    return;
                }
            }
            
            mNetworkLagListeners.add(new WeakReference<>(listener));
            XLog.i(TAG + " 添加网络卡顿监听器成功");
            
            // 立即通知一次当前状态
            final long currentLatency = mCurrentLatency.get();
            // Read now, on the calling thread, so the new listener gets the state as of
            // registration even if a round changes the fields before the posted runnable runs.
            final int currentLagLevel = mNetworkLagLevel.get();
            final int currentPacketLossRate = mPacketLossRate.get();
            final boolean isLagging = currentLagLevel > 0;
            final boolean isConnected = mIsNetworkConnected.get();
            
            // The initial replay is posted, so it never runs inside this call, and it delivers the
            // three callbacks in this fixed order.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNetworkLatencyChanged(currentLatency);
                    listener.onNetworkLagStatusChanged(isLagging, currentLagLevel, currentPacketLossRate);
                    listener.onNetworkConnectivityChanged(isConnected);
                }
            });
        }
    }

    /**
     * 移除网络卡顿监听器
     * @param listener 监听器
     */
    public void removeNetworkLagListener(NetworkLagListener listener) {
        // Matches by identity and removes at most one entry. Iterating a CopyOnWriteArrayList
        // walks a snapshot, so removing inside the loop does not throw.
        if (listener != null) {
            // 查找并移除指定的弱引用
            for (WeakReference<NetworkLagListener> ref : mNetworkLagListeners) {
                if (ref.get() == listener) {
                    mNetworkLagListeners.remove(ref);
                    XLog.i(TAG + " 移除网络卡顿监听器成功");
                    break;
                }
            }
            // 清理已经被回收的弱引用
            cleanupDeadReferences();
        }
    }
    
    /**
     * 清理已经被垃圾回收的弱引用
     */
    private void cleanupDeadReferences() {
        // Dead entries are collected first and removed in one removeAll, because every single
        // removal from a CopyOnWriteArrayList copies the backing array.
        List<WeakReference<NetworkLagListener>> deadRefs = new ArrayList<>();
        for (WeakReference<NetworkLagListener> ref : mNetworkLagListeners) {
            if (ref.get() == null) {
                deadRefs.add(ref);
            }
        }
        if (!deadRefs.isEmpty()) {
            mNetworkLagListeners.removeAll(deadRefs);
            XLog.i(TAG + " 清理了" + deadRefs.size() + "个已被回收的监听器引用");
        }
    }
    
    /**
     * 获取延迟数据可观察对象
     */
    public Observable<Long> getLatencyObservable() {
        // hide() conceals the subject, so callers cannot push values into it; unlike
        // subscribeLatency it does not switch to the main thread.
        return mLatencySubject.hide();
    }
    
    /**
     * 获取网络状态可观察对象
     */
    public Observable<NetworkLagStatus> getStatusObservable() {
        return mStatusSubject.hide();
    }
    
    /**
     * 获取网络连接状态可观察对象
     */
    public Observable<Boolean> getConnectivityObservable() {
        return mNetworkConnectivitySubject.hide();
    }

    
    /**
     * 初始化并启动监控
     * @param context 上下文
     */
    public static void initAndStart(Context context) {
        // Repeated calls reuse the singleton, and startMonitoring returns early when already
        // monitoring.
        NetworkLagManager manager = NetworkLagManager.getInstance(context);
        manager.startMonitoring();
    }
    
    /**
     * 停止并释放资源
     */
    public static void stopAndRelease() {
        // Monitoring and the disconnected timer stop before the callback is removed and the
        // instance dropped, so no timer or round keeps running against an instance that
        // getInstance no longer returns.
        if (instance != null) {
            instance.stopMonitoring();
            instance.cancelDisconnectedNotifyTimer();
            instance.unregisterNetworkCallback(); // 取消注册网络状态变化监听
            // A new instance from getInstance starts with no listeners, so callers must register
            // again.
            instance.mNetworkLagListeners.clear();
            // clear() rather than dispose() keeps the composite usable; this matters when
            // monitoring was off, since stopMonitoring then returned early without clearing extra
            // pings from monitorRequestResponseTime.
            instance.mDisposables.clear();
            instance = null;
            XLog.i(TAG + " 停止并释放了网络监听资源");
        }
    }
    
    /**
     * 通知所有监听器网络延迟变化
     * @param latency 网络延迟
     */
    private void notifyLatencyChanged(final long latency) {
        // 清理已经被回收的弱引用
        cleanupDeadReferences();
        
        // 在主线程中通知所有监听器
        for (final WeakReference<NetworkLagListener> ref : mNetworkLagListeners) {
            // Dead references are pruned first, and any listener collected after that is skipped
            // by this null check; each live listener gets its own main-thread post.
            final NetworkLagListener listener = ref.get();
            if (listener != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNetworkLatencyChanged(latency);
                    }
                });
            }
        }
    }
    
    /**
     * 通知所有监听器网络连接状态变化
     * @param isConnected 网络是否连接
     */
    private void notifyConnectivityChanged(final boolean isConnected) {
        // 清理已经被回收的弱引用
        cleanupDeadReferences();
        
        // 在主线程中通知所有监听器
        for (final WeakReference<NetworkLagListener> ref : mNetworkLagListeners) {
            // Same fan-out as notifyLatencyChanged: one main-thread post per live listener, in
            // list order.
            final NetworkLagListener listener = ref.get();
            if (listener != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNetworkConnectivityChanged(isConnected);
                    }
                });
            }
        }
    }
    
    /**
     * 通知所有监听器网络卡顿状态变化
     * @param isLagging 是否卡顿
     * @param lagLevel 卡顿等级
     * @param packetLossRate 丢包率
     */
    private void notifyLagStatusChanged(final boolean isLagging, final int lagLevel, final int packetLossRate) {
        // 清理已经被回收的弱引用
        cleanupDeadReferences();
        
        // 在主线程中通知所有监听器
        for (final WeakReference<NetworkLagListener> ref : mNetworkLagListeners) {
            // Each post captures the arguments, so listeners see this call's level and loss even
            // if the shared fields change before the runnable runs.
            final NetworkLagListener listener = ref.get();
            if (listener != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNetworkLagStatusChanged(isLagging, lagLevel, packetLossRate);
                    }
                });
            }
        }
    }

    /**
     * 设置ping参数
     * @param interval ping间隔(毫秒)
     * @param sampleCount 采样数量
     * @param target ping目标地址
     */
    public void setPingParameters(int interval, int sampleCount, String target) {
        // No validation and no immediate round: sample count and target apply from the next round,
        // the interval only when startMonitoring next creates the timer.
        this.mPingInterval = interval;
        this.mSampleCount = sampleCount;
        this.mPingTarget = target;
    }
    
    /**
     * 设置高延迟阈值
     * @param threshold 阈值(毫秒)
     */
    public void setHighLatencyThreshold(long threshold) {
        // When monitoring, each threshold setter starts an extra round so the new threshold is
        // applied to fresh samples; that round runs alongside any round already in flight.
        this.mHighLatencyThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置中等延迟阈值
     * @param threshold 阈值(毫秒)
     */
    public void setMiddleLatencyThreshold(long threshold) {
        this.mMiddleLatencyThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置低延迟阈值
     * @param threshold 阈值(毫秒)
     */
    public void setLowLatencyThreshold(long threshold) {
        this.mLowLatencyThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置无延迟阈值
     * @param threshold 阈值(毫秒)
     */
    public void setNullLatencyThreshold(long threshold) {
        this.mNullLatencyThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置高丢包率阈值
     * @param threshold 阈值(百分比)
     */
    public void setHighPacketLossThreshold(int threshold) {
        // Packet-loss thresholds feed the second half of calculateLagLevel; like the latency
        // setters, a monitoring manager re-samples at once.
        this.mHighPacketLossThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置中等丢包率阈值
     * @param threshold 阈值(百分比)
     */
    public void setMiddlePacketLossThreshold(int threshold) {
        this.mMiddlePacketLossThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置低丢包率阈值
     * @param threshold 阈值(百分比)
     */
    public void setLowPacketLossThreshold(int threshold) {
        this.mLowPacketLossThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 设置无丢包率阈值
     * @param threshold 阈值(百分比)
     */
    public void setNullPacketLossThreshold(int threshold) {
        this.mNullPacketLossThreshold = threshold;
        // 如果正在监控，立即执行一次ping检测使配置生效
        if (mIsMonitoring.get()) {
            performPingDetection();
        }
    }
    
    /**
     * 获取高延迟阈值
     * @return 阈值(毫秒)
     */
    public long getHighLatencyThreshold() {
        return mHighLatencyThreshold;
    }
    
    /**
     * 获取中等延迟阈值
     * @return 阈值(毫秒)
     */
    public long getMiddleLatencyThreshold() {
        return mMiddleLatencyThreshold;
    }
    
    /**
     * 获取低延迟阈值
     * @return 阈值(毫秒)
     */
    public long getLowLatencyThreshold() {
        return mLowLatencyThreshold;
    }
    
    /**
     * 获取无延迟阈值
     * @return 阈值(毫秒)
     */
    public long getNullLatencyThreshold() {
        return mNullLatencyThreshold;
    }
    
    /**
     * 获取高丢包率阈值
     * @return 阈值(百分比)
     */
    public int getHighPacketLossThreshold() {
        return mHighPacketLossThreshold;
    }
    
    /**
     * 获取中等丢包率阈值
     * @return 阈值(百分比)
     */
    public int getMiddlePacketLossThreshold() {
        return mMiddlePacketLossThreshold;
    }
    
    /**
     * 获取低丢包率阈值
     * @return 阈值(百分比)
     */
    public int getLowPacketLossThreshold() {
        return mLowPacketLossThreshold;
    }
    
    /**
     * 获取无丢包率阈值
     * @return 阈值(百分比)
     */
    public int getNullPacketLossThreshold() {
        return mNullPacketLossThreshold;
    }

    /**
     * 开始监控网络
     */
    public void startMonitoring() {
        // The early return keeps a second call from starting a second timer.
        if (mIsMonitoring.get()) {
            XLog.i(TAG + " 监控已经开始，无需重复启动");
            return;
        }
        
        mIsMonitoring.set(true);
        // 检查网络连接状态
        boolean isConnected = checkNetworkConnection();
        // Re-read and published to both the subject and listeners on every start, so subscribers
        // learn the current state even though no network event occurred.
        mIsNetworkConnected.set(isConnected);
        XLog.i(TAG + " 开始监控网络卡顿，当前网络状态: " + (isConnected ? "已连接" : "未连接"));
        
        // 立即通知网络连接状态
        mNetworkConnectivitySubject.onNext(isConnected);
        notifyConnectivityChanged(isConnected);
        
        // 启动定时ping检测
        io.reactivex.disposables.Disposable disposable = Observable.interval(mPingInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        performPingDetection();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the timer's own errors arrive here; failures inside a round are
                        // logged by performPingDetection.
                        XLog.e(TAG + " ping检测异常: " + throwable.getMessage());
                    }
                });

        // Added to mDisposables so stopMonitoring's clear() cancels the timer. Observable.interval
        // waits one full interval before its first tick, hence the direct round that follows.
        mDisposables.add(disposable);
        
        // 立即执行一次ping检测，不等待定时器
        performPingDetection();
    }

    /**
     * 停止监控网络
     */
    public void stopMonitoring() {
        if (!mIsMonitoring.get()) {
            XLog.i(TAG + " 监控已经停止，无需重复停止");
            return;
        }
        
        mIsMonitoring.set(false);
        // Disposes the timer and every in-flight round or extra ping while keeping the composite
        // reusable for the next startMonitoring.
        mDisposables.clear();
        // 取消网络断开通知定时器
        cancelDisconnectedNotifyTimer();
        XLog.i(TAG + " 停止监控网络卡顿");
    }

    /**
     * 获取当前网络延迟
     * @return 延迟时间（毫秒）
     */
    public long getCurrentLatency() {
        // Last round's average, or -1 after a round with no successful ping or after a disconnect;
        // extra pings from monitorRequestResponseTime never update it.
        return mCurrentLatency.get();
    }

    /**
     * 获取当前丢包率
     * @return 丢包率（0-100）
     */
    public int getPacketLossRate() {
        return mPacketLossRate.get();
    }

    /**
     * 检查网络是否卡顿
     * @return 是否卡顿
     */
    public boolean isNetworkLagging() {
        // True for any level from 1 to 3, including the forced level 3 of a disconnect.
        return mNetworkLagLevel.get() > 0;
    }

    /**
     * 检查网络是否连接
     * @return 是否连接
     */
    public boolean isNetworkConnected() {
        return mIsNetworkConnected.get();
    }

    /**
     * 获取网络卡顿等级
     * @return 卡顿等级（0=正常 1=轻度 2=中度 3=重度）
     */
    public int getNetworkLagLevel() {
        return mNetworkLagLevel.get();
    }

    /**
     * 执行ping检测
     * @param ip ip地址
     * @return ping延迟时间（毫秒），-1表示失败
     */
    private long ping(String ip) {
       
        // Runs one blocking system ping, so it must stay off the main thread; every caller here
        // subscribes on Schedulers.io(). Returns -1 without starting a process when
        // Networks.isNetworkConnected reports no connection.
        if (!Networks.isNetworkConnected(mContext)) {//如果网络都没有链接就直接返回
            XLog.i(TAG + " 网络未连接，无法执行ping检测");
            return -1;
        }
        // The wall-clock start is only used for the fallback result, which includes process
        // start-up and so reads higher than ping's own figure.
        long startTime = System.currentTimeMillis();
        Process process = null;
        try {
            // -c 1 sends one echo request and -W 1 limits the wait for a reply to one second, so a
            // lost packet costs about a second per sample.
            process = Runtime.getRuntime().exec("ping -c 1 -W 1 " + ip);
            // Blocks until ping exits; an interrupt lands in the catch block and yields -1.
            int exitCode = process.waitFor();
            long endTime = System.currentTimeMillis();
            // Any non-zero exit counts as a lost sample.
            if (exitCode == 0) {
                // ping成功，尝试从输出中解析延迟
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // For a line such as "icmp_seq=1 ttl=57 time=23.4 ms", start points just past
                    // "time=" and end at "ms", giving "23.4", which is parsed and truncated to 23.
                    if (line.contains("time=")) {
                        // 解析ping延迟
                        int start = line.indexOf("time=") + 5;
                        int end = line.indexOf("ms");
                        // start is always at least 5 here; end > start rejects lines where "ms" is
                        // missing or first appears before "time=", and the loop keeps reading.
                        if (start > 0 && end > start) {
                            try {
                                float ping = Float.parseFloat(line.substring(start, end).trim());
                                // The cast truncates, so a sub-millisecond reply such as time=0.8
                                // ms becomes 0.
                                return (long) ping;
                            } catch (NumberFormatException e) {
                                // 解析失败，使用计算的延迟
                                break;
                            }
                        }
                    }
                }
                // Reached when no line yielded a number, or after a parse failure breaks the loop;
                // the result is then the wall-clock time of the whole process.
                return endTime - startTime;
            } else {
                // ping失败
                XLog.w(TAG + " ping失败，目标地址：" + ip + "，退出码：" + exitCode);
                return -1;
            }
        } catch (IOException | InterruptedException e) {
            XLog.e(TAG + " ping异常：" + e.getMessage());
            return -1;
        } finally {
            // Destroying in finally ends the child process on every path, including the early
            // returns and the exceptions.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 计算网络卡顿等级
     * @param latency 主延迟
     * @param packetLossRate 丢包率
     * @return 卡顿等级（0=正常 1=轻度 2=中度 3=重度）
     */
    private int calculateLagLevel(long latency, int packetLossRate) {
        // 检查网络是否断开
        if (!Networks.isNetworkConnected(mContext)) {
            // 网络断开时，返回最高级别卡顿
            return 3;
        }
        
        // Disconnection (the Networks.isNetworkConnected check above), a -1 latency from a round
        // with no successful ping and total loss all short-circuit to level 3 before any threshold
        // is read.
        if (latency < 0 || packetLossRate >= 100) {
            // 网络不可用或完全丢包，返回最高级别
            return 3;
        }
        
        // Latency and loss are scored separately and the higher wins. For latency 300 and loss 20
        // with default thresholds, latency gives 1 (above 100, not above 500), loss gives 2 (at
        // least 8), and the result is 2.
        int lagLevel = 0;
        
        // 基于延迟判断
        if (latency > mHighLatencyThreshold) {
            lagLevel = 3;
        } else if (latency > mMiddleLatencyThreshold) {
            lagLevel = 2;
        } else if (latency > mNullLatencyThreshold) {
            lagLevel = 1;
        }
        
        // 基于丢包率判断，取较高的卡顿等级
        if (packetLossRate >= mHighPacketLossThreshold) {
            lagLevel = Math.max(lagLevel, 3);
        } else if (packetLossRate >= mMiddlePacketLossThreshold) {
            lagLevel = Math.max(lagLevel, 2);
        } else if (packetLossRate > 0) {
            // Any non-zero loss below the middle threshold still counts as level 1.
            lagLevel = Math.max(lagLevel, 1);
        }
        
        return lagLevel;
    }

    /**
     * 执行ping检测
     */
    private void performPingDetection() {
        // Rounds may overlap: the timer, the threshold setters, network recovery and
        // startMonitoring each start one, and nothing waits for an earlier round to finish.
        if (!mIsMonitoring.get()) {
            return;
        }
        
        try {
            // 创建ping任务的观察者列表
            List<Observable<Long>> pingObservables = new ArrayList<>();
            // One cold Observable per sample; nothing is sent until zip subscribes to them below.
            for (int i = 0; i < mSampleCount; i++) {
                final int index = i;
                Observable<Long> pingObservable = Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                        // 错开请求时间，避免同时发送
                        if (index > 0) {
                            // Every pipeline has its own subscribeOn(Schedulers.io()), so samples
                            // run on separate threads. Sample 0 starts at once, and all later
                            // samples start together about 100 ms after subscription, not one
                            // after another.
                            Thread.sleep(100); // 每个请求间隔100ms
                        }
                        long latency = ping(mPingTarget);
                        emitter.onNext(latency);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io());

                pingObservables.add(pingObservable);
            }
            
            // 并行执行所有ping任务
            final io.reactivex.disposables.Disposable[] roundHolder = new io.reactivex.disposables.Disposable[1];
            // zip waits for one value from every sample, so a round ends only after its slowest
            // ping; the combiner just casts the Object[] into Long[] in sample order.
            io.reactivex.disposables.Disposable disposable = Observable.zip(pingObservables, new Function<Object[], Long[]>() {
                @Override
                public Long[] apply(Object[] objects) throws Exception {
                    Long[] results = new Long[objects.length];
                    for (int i = 0; i < objects.length; i++) {
                        results[i] = (Long) objects[i];
                    }
                    return results;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doFinally(() -> {
                // Each round removes its own disposable from mDisposables when it ends, so
                // repeated rounds do not pile up. roundHolder exists because the disposable is
                // only known once subscribe returns.
                if (roundHolder[0] != null) {
                    mDisposables.delete(roundHolder[0]);
                }
            })
            .subscribe(new Consumer<Long[]>() {
                @Override
                public void accept(Long[] results) throws Exception {
                    // 过滤有效延迟
                    int validCount = 0;
                    // -1 marks a failure; every other value, including 0, counts as a valid
                    // sample.
                    for (Long result : results) {
                        if (result >= 0) {
                            validCount++;
                        }
                    }
                    
                    int packetLossRate = 0;
                    if (mSampleCount > 0) {
                        // Integer percentage: with 5 samples and 4 valid, (5 - 4) * 100 / 5 = 20.
                        // The guard avoids dividing by zero when the sample count is 0.
                        packetLossRate = (mSampleCount - validCount) * 100 / mSampleCount;
                        mPacketLossRate.set(packetLossRate);
                    }
                    
                    // 计算主延迟
                    long totalMain = 0;
                    
                    for (Long result : results) {
                        if (result >= 0) {
                            totalMain += result;
                        }
                    }
                    
                    // For results 40, 60, -1, 50, 30 the valid total is 180 over 4 samples, so the
                    // truncated average is 45 ms; with loss 20 the round then scores level 2 under
                    // the defaults. No valid sample gives -1.
                    long avgMain = validCount > 0 ? totalMain / validCount : -1;
                    
                    // Fields are set before any emission, so a subscriber reading the getters
                    // inside onNext already sees this round's values.
                    mCurrentLatency.set(avgMain);
                    
                    // 计算卡顿等级
                    int lagLevel = calculateLagLevel(avgMain,  packetLossRate);
                    boolean isLagging = lagLevel > 0;
                    mNetworkLagLevel.set(lagLevel);
                    
                    // 发布到RxJava流
                    mLatencySubject.onNext(avgMain);
                    
                    // 通知传统监听器
                    notifyLatencyChanged(avgMain);
                    
                    // 发布网络状态到RxJava流
                    NetworkLagStatus lagStatus = new NetworkLagStatus(isLagging, lagLevel, packetLossRate, mIsNetworkConnected.get());
                    // Carries the connectivity flag as it is now, which a network callback may
                    // have changed while this round's pings ran.
                    mStatusSubject.onNext(lagStatus);
                    
                    // 通知传统监听器
                    notifyLagStatusChanged(isLagging, lagLevel, packetLossRate);
                    
                    XLog.d(TAG + " 网络延迟: " + avgMain + "ms, " +
                            "丢包率: " + packetLossRate + ", " +
                            "卡顿等级: " + lagLevel);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    XLog.e(TAG + " ping检测合并异常: " + throwable.getMessage());
                }
            });
            
            roundHolder[0] = disposable;
            mDisposables.add(disposable);
            // A round that ended before roundHolder was set found it empty in doFinally and
            // removed nothing; this check removes it instead.
            if (disposable.isDisposed()) {
                mDisposables.delete(disposable);
            }
        } catch (Exception e) {
            // Catches failures while building or subscribing the round; failures during the round
            // go to the error consumer above.
            XLog.e(TAG + " ping检测异常: " + e.getMessage());
        }
    }

    /**
     * 网络卡顿状态类（用于RxJava流）
     */
    public static class NetworkLagStatus {
        /**
         * Immutable snapshot built by a round, an escalation from monitorRequestResponseTime, a
         * disconnect or the disconnected repeat timer.
         */
        private final boolean isLagging;
        private final int lagLevel;
        private final int packetLossRate;
        private final boolean isConnected;
        
        /**
         * Assumes a connected network; every construction in this class uses the four-argument
         * form.
         */
        public NetworkLagStatus(boolean isLagging, int lagLevel, int packetLossRate) {
            this.isLagging = isLagging;
            this.lagLevel = lagLevel;
            this.packetLossRate = packetLossRate;
            this.isConnected = true; // 默认网络已连接
        }
        
        public NetworkLagStatus(boolean isLagging, int lagLevel, int packetLossRate, boolean isConnected) {
            this.isLagging = isLagging;
            this.lagLevel = lagLevel;
            this.packetLossRate = packetLossRate;
            this.isConnected = isConnected;
        }
        
        public boolean isLagging() {
            return isLagging;
        }
        
        public int getLagLevel() {
            return lagLevel;
        }
        
        public int getPacketLossRate() {
            return packetLossRate;
        }
        
        public boolean isConnected() {
            return isConnected;
        }
    }

    /**
     * 请求响应时间监控
     * @param requestName 请求名称
     * @param startTime 请求开始时间
     */
    public void monitorRequestResponseTime(String requestName, long startTime) {
        // startTime must come from System.currentTimeMillis(), the clock used for the subtraction;
        // a response slower than the high latency threshold triggers one extra ping, whether or
        // not monitoring is active.
        long responseTime = System.currentTimeMillis() - startTime;
        XLog.d(TAG + " 请求: " + requestName + " 响应时间: " + responseTime + "ms");
        
        if (responseTime > mHighLatencyThreshold) {
            XLog.w(TAG + " 请求: " + requestName + " 响应时间过长，可能存在网络卡顿");
            // 触发额外的ping检测
            io.reactivex.disposables.Disposable disposable = Observable.create(new ObservableOnSubscribe<Long>() {
                @Override
                public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                    long latency = ping(mPingTarget);
                    emitter.onNext(latency);
                    emitter.onComplete();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long latency) throws Exception {
                    // Scores the single ping against the last round's loss rate and publishes only
                    // a worse level, so this path never lowers the level; the next full round may
                    // lower it again.
                    int lagLevel = calculateLagLevel(latency, mPacketLossRate.get());
                    if (lagLevel > mNetworkLagLevel.get()) {
                        // 直接启动高级别的卡顿等级
                        mNetworkLagLevel.set(lagLevel);
                        mLatencySubject.onNext(latency);
                        
                        // 发布到RxJava流
                        NetworkLagStatus lagStatus = new NetworkLagStatus(true, lagLevel, mPacketLossRate.get(), mIsNetworkConnected.get());
                        mStatusSubject.onNext(lagStatus);
                        
                        // 通知传统监听器
                        notifyLatencyChanged(latency);
                        notifyLagStatusChanged(true, lagLevel, mPacketLossRate.get());
                    }
                }
            });
            // Added to mDisposables, so stopMonitoring also cancels a pending extra ping.
            mDisposables.add(disposable);
        }
    }
    
    /**
     * 订阅网络延迟变化（RxJava风格）
     */
    public Disposable subscribeLatency(Consumer<Long> onNext) {
        // Delivers on the main thread. The returned Disposable belongs to the caller, is not in
        // mDisposables and outlives stopMonitoring, so the caller must dispose it.
        return mLatencySubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }
    
    /**
     * 订阅网络状态变化（RxJava风格）
     */
    public Disposable subscribeStatus(Consumer<NetworkLagStatus> onNext) {
        return mStatusSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }
    
    /**
     * 订阅网络连接状态变化（RxJava风格）
     */
    public Disposable subscribeConnectivity(Consumer<Boolean> onNext) {
        return mNetworkConnectivitySubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }
    
    /**
     * 检查当前网络连接状态
     * @return 是否连接
     */
    private boolean checkNetworkConnection() {
        // Connected only when the active network has a Wi-Fi, cellular or Ethernet transport; no
        // active network, missing capabilities or any exception give false. Only the transport is
        // checked, not whether that network reaches the internet.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } catch (Exception e) {
            XLog.e(TAG + " 检查网络连接状态异常: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 注册网络状态变化监听
     */
    private void registerNetworkCallback() {
        // The callback gets events for every network matching a default NetworkRequest. The
        // Network argument is ignored, so each available or lost event simply overwrites the
        // single connected flag.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    handleNetworkConnectivityChanged(true);
                }
                
                @Override
                public void onLost(Network network) {
                    handleNetworkConnectivityChanged(false);
                }
                
                @Override
                public void onUnavailable() {
                    handleNetworkConnectivityChanged(false);
                }
            };
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), mNetworkCallback);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            XLog.i(TAG + " 注册网络状态变化回调成功");
        } catch (Exception e) {
            XLog.e(TAG + " 注册网络状态变化回调异常: " + e.getMessage());
        }
    }
    
    /**
     * 取消注册网络状态变化回调
     */
    private void unregisterNetworkCallback() {
        // mNetworkCallback is cleared only after a successful unregister, so a failed attempt
        // leaves it set.
        try {
            if (mNetworkCallback != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(mNetworkCallback);
                    mNetworkCallback = null;
                    XLog.i(TAG + " 取消注册网络状态变化回调成功");
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " 取消注册网络状态变化回调异常: " + e.getMessage());
        }
    }
    
    /**
     * 处理网络连接状态变化
     * @param isConnected 网络是否连接
     */
    private void handleNetworkConnectivityChanged(boolean isConnected) {
        boolean isCurrentlyConnected = mIsNetworkConnected.get();
        mIsNetworkConnected.set(isConnected);
        XLog.i(TAG + " 网络连接状态变化: " + (isConnected ? "已连接" : "未连接"));
        
        // 无论状态是否变化，都通知一次
        mNetworkConnectivitySubject.onNext(isConnected);
        notifyConnectivityChanged(isConnected);
        
        // Recovery starts a round only while monitoring. When not monitoring, a reconnect updates
        // the flag and connectivity streams but leaves latency, loss and level at their disconnect
        // values until a later round.
        if (isConnected && mIsMonitoring.get()) {
            // 网络恢复，立即执行ping检测
            performPingDetection();
            // 取消网络断开通知定时器
            cancelDisconnectedNotifyTimer();
        } else if (!isConnected) {
            // 网络断开，更新状态
            mCurrentLatency.set(-1);
            // A disconnect overrides the state whether or not monitoring runs, and these values
            // stay until a later round replaces them.
            mPacketLossRate.set(100);
            mNetworkLagLevel.set(3);
            mLatencySubject.onNext(-1L);
            
            // 发布最高级别的卡顿等级
            NetworkLagStatus lagStatus = new NetworkLagStatus(true, 3, 100, false);
            mStatusSubject.onNext(lagStatus);
            
            // 立即通知卡顿状态
            notifyLatencyChanged(-1L);
            notifyLagStatusChanged(true, 3, 100);
            
            // 启动网络断开通知定时器
            startDisconnectedNotifyTimer();
        }
    }
    
    /**
     * 启动网络断开持续通知定时器
     */
    private void startDisconnectedNotifyTimer() {
        // 取消已存在的定时器
        cancelDisconnectedNotifyTimer();
        
        // 只有监控中才启动定时器
        if (!mIsMonitoring.get()) {
            // The previous timer is cancelled first, so at most one runs; when not monitoring, the
            // disconnect state stands with no repeats.
            return;
        }
        
        // 创建新的定时器
        mDisconnectedNotifyDisposable = Observable.interval(
                DISCONNECTED_NOTIFY_INTERVAL, 
                TimeUnit.MILLISECONDS
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> {
            // 再次检查网络状态，避免定时器在网络恢复后仍发送通知
            if (!mIsNetworkConnected.get() && mIsMonitoring.get()) {
                // 发送网络断开状态通知
                NetworkLagStatus lagStatus = new NetworkLagStatus(true, 3, 100, false);
                // Repeats only the status; latency is not re-emitted, and the first repeat comes
                // one full interval after the disconnect. This body runs on the main thread.
                mStatusSubject.onNext(lagStatus);
                
                // 通知传统监听器
                notifyLagStatusChanged(true, 3, 100);
                XLog.d(TAG + " 网络断开状态持续通知: 延迟=-1ms, 丢包率=100%, 卡顿等级=3");
            } else {
                // 网络已恢复或监控已停止，取消定时器
                cancelDisconnectedNotifyTimer();
            }
        }, throwable -> {
            XLog.e(TAG + " 网络断开通知定时器异常: " + throwable.getMessage());
            // 监控中且网络仍断开时，延迟重新启动定时器
            if (mIsMonitoring.get() && !mIsNetworkConnected.get()) {
                XLog.d(TAG + " 网络断开通知定时器异常后重新启动");
                // Retries on the main thread after one second, and only while monitoring and still
                // disconnected.
                mMainHandler.postDelayed(this::startDisconnectedNotifyTimer, 1000);
            }
        });
    }
    
    /**
     * 取消网络断开持续通知定时器
     */
    private void cancelDisconnectedNotifyTimer() {
        // The field is nulled only when a live timer was disposed.
        if (mDisconnectedNotifyDisposable != null && !mDisconnectedNotifyDisposable.isDisposed()) {
            mDisconnectedNotifyDisposable.dispose();
            mDisconnectedNotifyDisposable = null;
            XLog.d(TAG + " 取消网络断开通知定时器");
        }
    }
    
    /**
     * Callbacks arrive on the main thread through mMainHandler, and a newly added listener first
     * receives all three with the current state.
     */
    public interface NetworkLagListener {
        /**
         * -1 means no successful ping or no network.
         */
        void onNetworkLatencyChanged(long latency);
        /**
         * lagLevel runs from 0 to 3 and isLagging is true exactly when it is above 0 on every path
         * here; packetLossRate is a percentage.
         */
        void onNetworkLagStatusChanged(boolean isLagging, int lagLevel, int packetLossRate);
        /**
         * Sent when monitoring starts, on each network callback even when unchanged, and once on
         * registration.
         */
        void onNetworkConnectivityChanged(boolean isConnected);
    }
}
