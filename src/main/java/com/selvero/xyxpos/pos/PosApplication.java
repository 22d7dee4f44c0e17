/*
 * Sets up the POS process at startup in two stages. A quick main-thread stage handles UI scaling,
 * crash reporting, push and fragment navigation. A deferred stage then runs on the inherited
 * executor: it starts the print and speech services, builds the print queue, registers the system
 * broadcast receivers, loads KDS stall data, prepares the customer presentation and checks for a
 * built-in printer. Receivers registered there are kept in fields so onTerminate can release them,
 * and external storage removal is turned into a single app-wide broadcast.
 */
package com.selvero.xyxpos.pos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.broadcast.ExtraInfoReceiver;
import com.selvero.xyxpos.library.broadcast.TwelveOclockReceiver;
import com.selvero.xyxpos.library.broadcast.USBReceiver;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;
import com.selvero.xyxpos.library.service.AruzeSpeechService;
import com.selvero.xyxpos.library.service.PrintService;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.pos.broadcast.ScreenStatusBroadcast;
import com.fenravel.smartpos.sdk.SmartPosException;
import com.tencent.bugly.crashreport.CrashReport;

import me.jessyan.autosize.AutoSize;
import me.yokeyword.fragmentation.Fragmentation;

/**
 * POS应用程序主类
 * 负责应用程序的初始化和全局配置
 */
public class PosApplication extends BaseApplication {

    // BUG收集平台的应用ID
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";


    /**
     * 接收外部存储卸载/移除事件
     */
    private BroadcastReceiver externalStorageReceiver;


    /**
     * USB设备连接/断开广播接收器
     */
    private USBReceiver usbReceiver;

    /**
     * 屏幕熄灭广播接收器
     */
    private ScreenStatusBroadcast screenStatusBroadcast;

    /**
     * Posting the background stage with a 1 ms delay lets onCreate return before that stage
     * starts, so the fast stage always completes first.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 1. 首先执行非常轻量的、必须立即执行的初始化
        initFastInitializations();
        // 2. 将后台任务延迟投递到主线程消息队列后执行
        new Handler(Looper.getMainLooper()).postDelayed(this::initBackgroundTasks, 1);
    }

    /**
     * 处理耗时的后台初始化任务
     */
    private void initBackgroundTasks() {
        // Runs off the main thread, but receivers registered here without a Handler still get
        // onReceive on the main thread.
        executorService.execute(() -> {
            // From Android O on, services started from the background must go through
            // startForegroundService, and each one then has to call startForeground within the
            // platform's time limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(new Intent(this, PrintService.class));
                this.startForegroundService(new Intent(this, AruzeSpeechService.class));
            } else {
                this.startService(new Intent(this, PrintService.class));
                this.startService(new Intent(this, AruzeSpeechService.class));
            }
            // 初始化纯本地队列
            PrintQueueManager.getInstance();

            // 禁用启动器3
            disableLauncher3();

            // 注册广播接收器
            registerUsbReceiver(); // USB接收器
            registerScreenReceiver(); // 屏幕接收器
            registerExtraInfoReceiver(); // 时间更新接收器
            registerExternalStorageReceiver(); // 外部存储接收器

            // 初始化KDS档口数据
            KDSStallUtil.getInstance().initCheckedStalls();

            // 初始化展示屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The presentation is only prepared on O and above, and LazyInitializer adds a
                // further 1.5-second main-thread delay on top of this background step.
                LazyInitializer.initPresentationIfNeed(this);
            }

            // 检查内置打印机
            try {
                // A SmartPosException from the printer check is only printed and does not
                // propagate out of the executor task.
                judgeBuildInPrinter();
            } catch (SmartPosException e) {
                e.printStackTrace();
            }
        });
    }


    private void initFastInitializations() {
        // 隐藏系统导航栏
        hideNav(true);

        // 初始化AutoSize框架
        AutoSize.initCompatMultiProcess(this);

        // 初始化Bugly崩溃监控平台
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The device serial becomes Bugly's device ID, so crash reports carry the terminal's
        // serial.
        String sn = LibAppUtils.getSn();
        strategy.setDeviceID(sn);
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false, strategy);

        // 初始化阿里云推送SDK
        PushServiceFactory.init(this);

        // --- 最后初始化框架 ---
        Fragmentation.builder().stackViewMode(Fragmentation.NONE).debug(false).install();
    }

    /**
     * 注册时间更新广播接收器
     */
    private void registerExtraInfoReceiver() {
        // ACTION_TIME_TICK arrives once a minute and is delivered only to receivers registered in
        // code; both receivers share this one filter.
        IntentFilter dateFilter = new IntentFilter();
        dateFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(new ExtraInfoReceiver(), dateFilter);
        registerReceiver(new TwelveOclockReceiver(), dateFilter);
    }

    /**
     * 注册外部存储（如TF卡）卸载/移除广播接收器
     */
    public void registerExternalStorageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_EJECT);      // 媒体设备已弹出
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);  // 媒体设备已卸载
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);    // 媒体设备已移除
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);// 媒体设备异常移除
        // Media broadcasts carry a file: data URI, and a filter with no data scheme does not match
        // intents that have data, so without this line none of the four actions would arrive.
        filter.addDataScheme("file");                     // 过滤文件方案

        externalStorageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // 当TF卡被移除时，发送一个广播
                if (Intent.ACTION_MEDIA_EJECT.equals(action) ||
                        Intent.ACTION_MEDIA_UNMOUNTED.equals(action) ||
                        Intent.ACTION_MEDIA_REMOVED.equals(action) ||
                        Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
                    handleExternalStorageRemoval();
                }
            }
        };

        registerReceiver(externalStorageReceiver, filter);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // 在应用终止时注销所有广播接收器
        if (null != externalStorageReceiver) {
            unregisterReceiver(externalStorageReceiver);
        }
        if (null != usbReceiver) {
            unregisterReceiver(usbReceiver);
        }
        if (null != screenStatusBroadcast) {
            unregisterReceiver(screenStatusBroadcast);
            }
    }

    private void handleExternalStorageRemoval() {
        // 使用Handler在主线程中发送广播
        new Handler(Looper.getMainLooper()).post(() -> {
            // Re-announces the removal under one fixed app action, so listeners need only this
            // action instead of the four system media actions.
            Intent intent = new Intent("com.selvero.xyxpos.EXTERNAL_STORAGE_REMOVED");
            sendBroadcast(intent);
        });
    }

    /**
     * 注册 USB 设备连接/断开广播接收器
     */
    public void registerUsbReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);  // USB设备已连接
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);  // USB设备已断开
        usbReceiver = new USBReceiver();
        registerReceiver(usbReceiver, filter);
    }

    /**
     * 注册屏幕熄灭广播接收器
     */
    public void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);  // 屏幕熄灭广播
        screenStatusBroadcast = new ScreenStatusBroadcast();
        registerReceiver(screenStatusBroadcast, filter);
    }

}
