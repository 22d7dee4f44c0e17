/*
 * Acts as the process-wide Application. It publishes itself through the static baseApplication
 * field and runs quick setup in onCreate: languages, logging, preferences, toasts, and the printer
 * and command managers. Heavier work is posted to the main looper and handed to a shared
 * six-thread pool, which binds the DMS service, registers the connectivity receiver and starts the
 * download service. As an ActivityLifecycleCallbacks it keeps a creation-ordered list of live
 * activities for getLastActivity and finishAll. Helpers such as the network-lag monitor, built-in
 * printer detection, the no-network overlay and the status-bar and launcher toggles run only when
 * called, and the accessors hold per-session store and device state.
 */
package com.selvero.xyxpos.library;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.broadcast.BatteryBroadcast;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.receiver.WifiBroadcastReceiver;
import com.selvero.xyxpos.library.service.CommonDownloadService;
import com.selvero.xyxpos.library.service.DMSService;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.toast.style.MyBaseBlackToastStyle;
import com.selvero.xyxpos.library.util.FileUtil;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.selvero.xyxpos.library.websocket.socket.NetworkLagManager;
import com.hjq.language.MultiLanguages;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.liulishuo.filedownloader.FileDownloader;
import com.fenravel.smartpos.sdk.SmartPosException;
import com.fenravel.smartpos.sdk.printer.SerialPortPrinter;
import com.fenravel.smartpos.sdk.serialport.SerialPort;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks
{


    private static final String LAUNCHER3 = "com.android.launcher3";
    /**
     * Built from getClass() at construction, so a subclass gets its own simple name after the "m"
     * prefix, not "BaseApplication".
     */
    protected final String TAG = "m" + getClass().getSimpleName();
    public static BaseApplication baseApplication;
    /**
     * Static fixed pool of six threads shared by the whole process; initBackgroundTasks submits
     * its setup here so the main thread is not blocked.
     */
    public static ExecutorService executorService = Executors.newFixedThreadPool(6);
    /**
     * Holds every activity between onActivityCreated and onActivityDestroyed, in creation order;
     * the last element is the most recently created one still alive, not necessarily the one in
     * front.
     */
    public ArrayList<Activity> activities = new ArrayList<>();
    public boolean isNetEnabled = false;
    /**
     * Stays null until onServiceConnected runs after binding, and is set back to null by
     * disconnectOTAService.
     */
    public DMSService dmsActionService;

    private static final String JUDGE_NAVIGATION = "com.fenravel.action.CONTROL_STATUSBAR";
    private static final String SHOW_EXTRA_NAME = "cmd";
    private static final String SHOW_EXTRA = "show";
    private static final String HIDE_EXTRA = "hide";
    private static final String BUILT_IN_PRINTER_PORT = "dev/printer";
    private EasyWindow easyNetConnect;
    private WifiBroadcastReceiver mReceiver;
    private SpringBackDraggable springBackDraggable;
    private String access_token = "";
    private String currencyUnit = "$";
    private StoreConfigBean storeConfigBean;
    private long shopId;
    private long agentId;
    private int deviceType;
    private long deviceId;
    private String timeZone = " "+"+7";
    public static boolean isCharge = false;
    public boolean isOffLineMode = false;
    
    // 网络卡顿检测相关
    private Disposable mNetworkLagDisposable;
    private Disposable mNetworkConnectivityDisposable;
    /**
     * Counts lagging reports at the current level; a level change restarts it at 1, and reaching
     * the level's threshold resets it to 0.
     */
    private int mConsecutiveLagCount = 0; // 连续卡顿次数计数
    private int mCurrentLagLevel = 0; // 当前卡顿等级
    /**
     * Higher lag levels need fewer consecutive reports before a warning: three at level 1, two at
     * level 2, one at level 3.
     */
    private static final int LAG_WARNING_THRESHOLD_LEVEL_1 = 3; // LV1连续3次警告
    private static final int LAG_WARNING_THRESHOLD_LEVEL_2 = 2; // LV2连续2次警告
    private static final int LAG_WARNING_THRESHOLD_LEVEL_3 = 1; // LV3连续1次警告

    
    /**
     * Holds the return value of bindService, so it means a bind request was accepted, not that
     * dmsActionService is already connected.
     */
    private boolean isOTAServiceBound = false;



    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup because hideNav, the getters and the background tasks all
        // reach the application through this static field. The background setup is then posted to
        // the main looper, so it starts only after onCreate has returned.
        baseApplication = this;

        // 快速初始化 (需要立即执行)
        initFastInitializations();

        // 耗时初始化 (延迟执行)
        new Handler(Looper.getMainLooper()).postDelayed(this::initBackgroundTasks, 1);
    }


    /**
     * 快速初始化：需要立即执行的初始化
     */
    private void initFastInitializations() {

        // Must run before setLanguage, which reads the current app locale through MultiLanguages.
        MultiLanguages.init(this);

        XLog.init(LogLevel.ALL);

        // 初始化 SP
        SpUtil.getInstance().refreshFromSp();

        // Called after SpUtil has reloaded preferences, because it only acts when the stored
        // language type is still unset.
        setLanguage();

        // 初始化配置
        ConfigUtil.init();
        // 注册生命周期回调
        registerActivityLifecycleCallbacks(this);

        // The toast framework is initialised before its style is set and before any network
        // warning can call Toaster.show.
        Toaster.init(this);
        // 在Application中初始化样式
        Toaster.setStyle(new MyBaseBlackToastStyle());
        
        // 初始化打印机管理器
        PrintManager.getInstance().init(this);
        
        // 初始化CMD管理器
        CMDManager.getInstance().init(this);

    }


    /**
     * 初始化网络监控
     */
    private void initNetworkLagMonitor() {
        // 配置参数
        NetworkLagManager.getInstance(this)
                .setPingParameters(5000, 3, "www.baidu.com");
        
        // 初始化并启动监控
        NetworkLagManager.initAndStart(this);
        
        // 使用RxJava订阅卡顿状态变化
        mNetworkLagDisposable = NetworkLagManager.getInstance(this)
                .subscribeStatus(status -> {
                    // Each status either feeds the consecutive-lag counter or, when not lagging,
                    // clears it; warnings fire only once the count reaches the threshold for the
                    // current level.
                    if (status.isLagging()) {
                        int currentLagLevel = status.getLagLevel();
                        
                        // 如果卡顿等级变化，重置计数
                        if (mCurrentLagLevel != currentLagLevel) {
                            // A new level starts a fresh streak, so a report at level 1, then 1,
                            // then level 2 leaves the count at 1 for level 2 rather than 3.
                            mCurrentLagLevel = currentLagLevel;
                            mConsecutiveLagCount = 1;
                            XLog.d("NetworkLagMonitor: 检测到网络卡顿，等级: " + currentLagLevel + " (第" + mConsecutiveLagCount + "次)");
                        } else {
                            // Same level as the previous report, so the streak grows by one.
                            mConsecutiveLagCount++;
                            XLog.d("NetworkLagMonitor: 检测到网络卡顿，等级: " + currentLagLevel + " (第" + mConsecutiveLagCount + "次)");
                        }
                        
                        // 根据卡顿等级判断是否达到警告阈值
                        int threshold = LAG_WARNING_THRESHOLD_LEVEL_1; // 默认LV1阈值
                        // Levels other than 2 and 3, including 1 or any unexpected value, keep the
                        // default threshold of three.
                        if (currentLagLevel == 2) {
                            threshold = LAG_WARNING_THRESHOLD_LEVEL_2;
                        } else if (currentLagLevel == 3) {
                            threshold = LAG_WARNING_THRESHOLD_LEVEL_3;
                        }
                    
                    // 达到阈值时触发警告
                    if (mConsecutiveLagCount >= threshold) {
                            // Example at level 1: reports one, two and three give counts 1, 2 and
                            // 3, and the third reaches the threshold of 3, so a warning is shown.
                            onNetworkLagWarning(currentLagLevel);
                        // Resetting to 0 while keeping mCurrentLagLevel means another full streak
                        // at the same level is needed before the next warning; at level 3 every
                        // report warns.
                        mConsecutiveLagCount = 0; // 重置计数
                        }
                    } else {
                        // 网络恢复正常，重置计数
                        if (mConsecutiveLagCount > 0) {
                            // Logged only when a streak was in progress; if the count is already
                            // 0, for example right after a warning, the stored level is left as it
                            // was.
                            XLog.d("NetworkLagMonitor: 网络恢复正常，重置卡顿计数");
                        mConsecutiveLagCount = 0;
                            mCurrentLagLevel = 0;
                        }
                    }
                });
        
        // 订阅网络连接状态变化
        mNetworkConnectivityDisposable = NetworkLagManager.getInstance(this)
                .subscribeConnectivity(isConnected -> {
                    // Connectivity changes are handled separately from lag: a connect only logs,
                    // while a disconnect also shows a toast.
                    if (isConnected) {
                        XLog.i("NetworkMonitor: 网络已连接");
                        onNetworkConnected();
                    } else {
                        XLog.w("NetworkMonitor: 网络已断开");
                        onNetworkDisconnected();
                    }
                });
    }
    
    /**
     * 网络恢复连接时的处理
     */
    private void onNetworkConnected() {
        // 可以在这里添加网络恢复后的业务逻辑
        // 例如：恢复数据同步、重新连接MQTT等
    }
    
    /**
     * 网络断开时触发的警告
     */
    private void onNetworkDisconnected() {
        // Shown on every disconnect event from the connectivity stream, with no counting or
        // throttling.
        Toaster.show("网络连接已断开，请检查网络设置");
        XLog.w("NetworkMonitor: 网络连接已断开，触发警告");
    }
    
    /**
     * 网络卡顿警告回调
     * @param lagLevel 卡顿等级（1-3）
     */
    private void onNetworkLagWarning(int lagLevel) {
        XLog.w("NetworkLagMonitor: 检测到网络卡顿，等级: " + lagLevel);
        
        // 根据卡顿等级显示不同级别的提示
        String message;
        // Picks a toast text by level; any level outside 1 to 3 falls back to the level-1 text.
        switch (lagLevel) {
            case 1:
                message = "网络连接不稳定，请检查网络状态，LV";
                break;
            case 2:
                message = "网络连接严重不稳定，可能影响使用，LV2";
                break;
            case 3:
                message = "网络连接严重不稳定已经无法施使用，LV3";
                break;
            default:
                message = "网络连接不稳定，请检查网络状态，LV";
                break;
        }
        
        Toaster.show(message);
    }

    /**
     * Android does not call this when the process is simply killed, so the cleanup below runs only
     * when the platform invokes onTerminate.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unbinds first; it only takes effect if the service had already connected, see
        // disconnectOTAService.
        disconnectOTAService();
        
        // 取消RxJava订阅
        if (mNetworkLagDisposable != null && !mNetworkLagDisposable.isDisposed()) {
            mNetworkLagDisposable.dispose();
        }
        if (mNetworkConnectivityDisposable != null && !mNetworkConnectivityDisposable.isDisposed()) {
            mNetworkConnectivityDisposable.dispose();
        }
        
        // 停止网络卡顿监控
        NetworkLagManager.stopAndRelease();
    }

    /**
     * 耗时初始化：延迟并在子线程执行
     */
    private void initBackgroundTasks() {
        // All of the following runs on a pool thread, in this order, once the posted Runnable
        // fires.
        executorService.execute(() -> {
            startDMSService();

            registerNetBroadCast();

            // Kept in a field because showNoNet passes it to the overlay window, letting the
            // banner be dragged horizontally and spring back.
            springBackDraggable = new SpringBackDraggable(SpringBackDraggable.ORIENTATION_HORIZONTAL);
            // 设置不允许悬浮窗跑到刘海区域
            springBackDraggable.setAllowMoveToScreenNotch(false);

            // Sets up the file downloader before CommonDownloadService is started below.
            FileDownloader.setupOnApplicationOnCreate(this).commit();
            
            // The download service is started for every package except the two named in
            // ConfigUtil.
            if (!TextUtils.equals(baseApplication.getPackageName(), ConfigUtil.PACKAGE_AD) &&
                    !TextUtils.equals(baseApplication.getPackageName(), ConfigUtil.PACKAGE_SETTING)) {
                // 判断是否需要前台运行
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O a background-started service must be launched as a foreground
                    // service, which then has to call startForeground soon after it starts.
                    startForegroundService(new Intent(this, CommonDownloadService.class));
                } else {
                    startService(new Intent(this, CommonDownloadService.class));
                }
            }
            
        });
    }


    /**
     * 启动DMS服务
     */
    public void startDMSService() {
        // The guard stops a second bind while one is recorded as active; the ServiceConnection is
        // created once and reused by later binds.
        if (!isOTAServiceBound) {
            Intent actionService = new Intent(this, DMSService.class);
            if (connection == null) {
                connection = new ServiceConnection() {

                    @Override
                    public void onServiceConnected(ComponentName name, IBinder iService) {
                        // The binder is cast to DMSService.DMSBinder, so this only works for a
                        // local, same-process service.
                        dmsActionService = ((DMSService.DMSBinder) iService).getService();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                };
            }
            // BIND_AUTO_CREATE creates the service if needed; on failure this stays false and a
            // later call will try again.
            isOTAServiceBound = bindService(actionService, connection, Context.BIND_AUTO_CREATE);
        }

    }
    private ServiceConnection connection;

    /**
     * disconnect DMS service
     */
    public void disconnectOTAService() {
        // Unbinds only when a bind was recorded and the service has already connected, so a call
        // made before onServiceConnected leaves the binding in place.
        if (connection != null && (isOTAServiceBound && dmsActionService != null)) {
            unbindService(connection);
            isOTAServiceBound = false;
            connection = null;
            dmsActionService = null;
        }
    }

    private void setLanguage() {
        // -1 means no language stored yet; the system/app locale is then mapped once to a LanType
        // value.
        if (SpUtil.getInstance().getLanguageType() == -1) {
            Locale mLocale = MultiLanguages.getAppLanguage(baseApplication);
            // Stays -1 for any language not listed, e.g. "ja", so -1 is stored and the mapping
            // runs again next launch.
            int index = -1;
            if (mLocale.getLanguage().equals("zh")) {
                index = LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue();
            } else if (mLocale.getLanguage().equals("en")) {
                index = LanType.LANGUAGE_EN.getValue();
            } else if (mLocale.getLanguage().equals("es")) {
                index = LanType.LANGUAGE_ES.getValue();
            } else if (mLocale.getLanguage().equals("in")) {
                index = LanType.LANGUAGE_IN.getValue();
            } else if (mLocale.getLanguage().equals("ru")) {
                index = LanType.LANGUAGE_RU.getValue();
            } else if (mLocale.getLanguage().equals("fr")) {
                index = LanType.LANGUAGE_FR.getValue();
            } else if (mLocale.getLanguage().equals("th")) {
                index = LanType.LANGUAGE_TH.getValue();
            } else if (mLocale.getLanguage().equals("ar")) {
                index = LanType.LANGUAGE_ARABIC.getValue();
            }
            SpUtil.getInstance().setLanguageType(index);
        }
    }


    /**
     * Wrapping the base context here makes the chosen language apply to resources before onCreate
     * runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MultiLanguages.attach(base));
    }


    /**
     * The work runs on a new thread, so the method returns at once and IOException from the serial
     * port is caught and printed inside that thread.
     */
    public void judgeBuildInPrinter() throws SmartPosException {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If a built-in printer is already saved but neither serial device file exists,
                // that saved record is deleted.
                if (DBUtil.hasBuiltInPrinter() != null) {
                    if (!FileUtil.isFileExist("dev/ttyS3") && !FileUtil.isFileExist("dev/ttyS9")) {
                        PrinterDeviceBean builtInPrinter = DBUtil.hasBuiltInPrinter();
                        DBUtil.deletePrinter(builtInPrinter);
                    }
                } else {
                    try {
                        // Setup continues only when at least one of the two serial device files
                        // exists and the built-in printer port file exists too.
                        if (!FileUtil.isFileExist("dev/ttyS3") && !FileUtil.isFileExist("dev/ttyS9")) {
                            return;
                        }
                        if (!FileUtil.isFileExist(BUILT_IN_PRINTER_PORT)) {
                            return;
                        }
                        SerialPortPrinter serialPortPrinter = new SerialPortPrinter();
                        // Opens the port with fixed settings and closes it at once, before
                        // selecting the built-in printer; an IOException here ends the setup.
                        new SerialPort(new File(BUILT_IN_PRINTER_PORT), 115200, 8, 1, 'N', 'S').close();

                        serialPortPrinter.selectBuiltInPrinter();
                        StringBuilder stringBuilder = new StringBuilder();
                        // 内置打印机
                        PrinterDeviceBean innerPrinter = new PrinterDeviceBean(2, 1);
                        ArrayList<PrinterDetailBean> innerPrinterDetails = new ArrayList<>();

                        //collecting
                        PrinterDetailBean innerCollectPrinterDetail = new PrinterDetailBean();
                        ArrayList<PrinterDocumentBean> InnerCollectPrinterDocumentList = new ArrayList<>();
                        // Documents 1 to 6 go to the location-0 detail, each created with its flag
                        // set to true and group 1.
                        for (int j = 1; j < 7; j++) {
                            int group = 1;
                            PrinterDocumentBean cashier = new PrinterDocumentBean(j, group, true);
                            InnerCollectPrinterDocumentList.add(cashier);
                        }
                        // The location-0 detail is marked used and per-item (setForEach true).
                        innerCollectPrinterDetail.setPrintLocation(0);
                        innerCollectPrinterDetail.setUsed(true);
                        stringBuilder.append("0");
                        innerCollectPrinterDetail.setForEach(true);
                        innerCollectPrinterDetail.setPrinterDocumentBeans(InnerCollectPrinterDocumentList);
                        innerPrinterDetails.add(innerCollectPrinterDetail);

                        //kitchen
                        PrinterDetailBean innerKitchenPrinterDetail = new PrinterDetailBean();
                        ArrayList<PrinterDocumentBean> InnerKitchenPrinterDocumentList = new ArrayList<>();
                        // Documents 7 to 11 go to the location-1 detail with their flag set to
                        // false.
                        for (int j = 7; j < 12; j++) {
                            int group = 1;
                            PrinterDocumentBean kitchen = new PrinterDocumentBean(j, group, false);
                            InnerKitchenPrinterDocumentList.add(kitchen);
                        }
                        // The location-1 detail starts unused, not per-item, with policy type 0.
                        innerKitchenPrinterDetail.setPrintLocation(1);
                        innerKitchenPrinterDetail.setUsed(false);
                        innerKitchenPrinterDetail.setForEach(false);
                        innerKitchenPrinterDetail.setPolicyType(0);
                        innerKitchenPrinterDetail.setPrinterDocumentBeans(InnerKitchenPrinterDocumentList);
                        innerPrinterDetails.add(innerKitchenPrinterDetail);

                        innerPrinter.setPrinterDetailBeans(innerPrinterDetails);
                        innerPrinter.setPaperWidth(1);
                        innerPrinter.setFontStyle(1);
                        innerPrinter.setPrinterConnectionType(2);
                        innerPrinter.setPrinterFeature(BUILT_IN_PRINTER_PORT);
                        innerPrinter.setPrinterName("BuiltIn Printer");
                        innerPrinter.setKdsCount(1);
                        innerPrinter.setOpen(true);
                        innerPrinter.setBuiltIn(true);
                        // The printer is saved to the database first and then registered with
                        // PrintUtil, so the next run takes the already-saved branch.
                        DBUtil.savePrinter(innerPrinter);
                        PrintUtil.getInstance().addPrinter(BaseApplication.this, innerPrinter);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 显示提示，断网
     */
    public void showNoNet() {
        // The window is built once and reused; later calls only show it again.
        if (easyNetConnect == null) {
            easyNetConnect = EasyWindow.with(baseApplication)
                    .setContentView(R.layout.layout_no_net)
                    .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .setYOffset(20)
                    .setDraggable(springBackDraggable)
                    .setOnClickListener(R.id.view_no_net, new EasyWindow.OnClickListener<TextView>() {
                        @Override
                        public void onClick(EasyWindow<?> easyWindow, TextView view) {
                            Intent intent = new Intent(
                                    // 直接跳转到网络设置界面
                                    Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                            // Prefers starting the settings screen from the newest live activity;
                            // with none, the application context needs FLAG_ACTIVITY_NEW_TASK to
                            // start an activity.
                            Activity lastActivity = baseApplication.getLastActivity();
                            if (lastActivity != null) {
                                lastActivity.startActivity(intent);
                            } else {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                baseApplication.startActivity(intent);
                            }
                            // Sends the "show" command so the system bars are visible while the
                            // user is in settings.
                            hideNav(false);
                        }
                    });
        }
        // Returns early so a banner that is already showing is not shown a second time.
        if (easyNetConnect.isShowing()) {
            return;
        }
        easyNetConnect.show();
    }

    public void cancelNoNET() {
        // Only hides the window; the instance is kept so showNoNet can show it again.
        if (easyNetConnect != null) {
            easyNetConnect.cancel();
        }
    }

    /**
     * 注册广播接收网络变化
     */
    private void registerNetBroadCast() {

        // 创建广播接收器对象
        mReceiver = new WifiBroadcastReceiver();
      /*
       * 为接收器指定action，使之用于接收同action的广播*/
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Besides the platform connectivity action, listens for an extra ethernet state action
        // name so wired link changes also reach WifiBroadcastReceiver.
        filter.addAction("android.net.ethernet1.ETHERNET_STATE_CHANGED");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Static and sent through baseApplication, so it only works after onCreate has set that field;
     * true sends "hide", false sends "show".
     */
    public static void hideNav(boolean hide) {
        Intent intent = new Intent();
        intent.setAction(JUDGE_NAVIGATION);
        if (hide) {
            intent.putExtra(SHOW_EXTRA_NAME, HIDE_EXTRA);
        } else {
            intent.putExtra(SHOW_EXTRA_NAME, SHOW_EXTRA);
        }
        baseApplication.sendBroadcast(intent);
    }



    public void disableLauncher3() {
        PackageManager packageManager = getPackageManager();
        try {
            // Changing another package's enabled state needs a system-level permission; a
            // SecurityException or a missing package is caught and printed.
            packageManager.setApplicationEnabledSetting(LAUNCHER3, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void initBatteryReceiver() {
        BatteryBroadcast broadcast = new BatteryBroadcast();
        // Only ACTION_BATTERY_CHANGED carries the battery extras that BatteryBroadcast reads.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(broadcast,filter );
        try {
            BatteryManager batteryManager;
            batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
            // Sets the static isCharge flag once from BatteryManager; later updates come from the
            // registered receiver. Any exception leaves the previous value.
            isCharge = batteryManager.isCharging();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Reverses disableLauncher3 by setting the same package back to enabled, with the same
     * exception handling.
     */
    public void enableLauncher3() {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.setApplicationEnabledSetting(LAUNCHER3, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are appended as they are created, which is what makes getLastActivity return
        // the newest one.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Hides the soft keyboard each time any activity comes to the front.
        InputMethodUtils.hideSoftInput(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


    /**
     * finish() only requests destruction; the activity leaves the list later in
     * onActivityDestroyed, not during this loop. Passing null finishes every tracked activity.
     */
    public void finishAll(Activity excludeActivity) {
        for (Activity activity : activities) {
            if (activity != excludeActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        // Keeps the list to live activities, so finished ones are no longer returned by
        // getLastActivity.
        activities.remove(activity);

    }

    /**
     * Returns null when no activity is alive, as for calls made from services or before the first
     * activity is created.
     */
    public Activity getLastActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }


    public StoreConfigBean getStoreConfigBean() {
        return BaseApplication.baseApplication.storeConfigBean;
    }

    public String getAccessToken() {
        return BaseApplication.baseApplication.access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getTimeZone() {
        return BaseApplication.baseApplication.timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setStoreConfigBean(StoreConfigBean storeConfigBean) {
        this.storeConfigBean = storeConfigBean;

    }

    public int getDeviceType() {
        return BaseApplication.baseApplication.deviceType;
    }
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;

    }
    /**
     * shopId starts at 0, so the device counts as active only after setShopId stores a non-zero
     * id.
     */
    public boolean isActive() {
        return shopId != 0;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public long getAgentId() {
        return agentId;
    }
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
    public long getDeviceId_2() {
        return deviceId;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }
}
