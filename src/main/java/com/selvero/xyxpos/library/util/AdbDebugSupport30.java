/*
 * Turns wireless ADB debugging on and off from inside the app by reaching the system adb service
 * through reflection, and reports its state with toasts. start and stop each schedule a short
 * timer on a new thread. The first of them to run calls create, which finds the adb binder via
 * ServiceManager, resolves the pairing and port methods on its interface, and registers a receiver
 * for wireless-debug broadcasts. All state lives in static fields shared by both paths: the
 * manager proxy, its reflected methods and the last pairing code received. Separate helpers read
 * and write the global developer-options and wifi-adb settings.
 */
package com.selvero.xyxpos.library.util;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.provider.Settings;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.toast.Toaster;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class AdbDebugSupport30 {

    /**
     * Last code from a pairing-code broadcast; it is shown later when a connected status arrives,
     * and is null until one is received.
     */
    private static String pairCode;
    /**
     * Guards against re-entering create while it runs; it is a plain static flag, not a lock.
     */
    private static boolean isCreating;
    private static Method getAdbWirelessPort;
    private static Method disablePairing;
    private static Method enablePairingByPairingCode;
    /**
     * Proxy for the adb service; null until create gets that far, which is how start and stop
     * decide whether create must run.
     */
    private static Object mAdbManager;
    private static Class iAdbManagerClass;

    /**
     * 通过反射动态获取系统隐藏方法。
     */
    private static void create() {

        if (isCreating)
            return;
        isCreating = true;

        try {
            // Any failure here (missing class, no "adb" service, missing method) is caught below.
            // The method fields not yet assigned stay null, and the helpers that check them then
            // return without invoking.
            Class stubClass = Class.forName("android.debug.IAdbManager$Stub");
            Method asInterface = stubClass.getMethod("asInterface", IBinder.class);
            Class serviceMangerClass = Class.forName("android.os.ServiceManager");
            Method getService = serviceMangerClass.getMethod("getService", String.class);

            /* 函数getService()和函数asInterface()是动态调用, 不可直接强转类型 */
            Object oIBinder = getService.invoke(null, "adb");
            // asInterface wraps the raw binder in the service proxy, whose runtime class supplies
            // the reflected methods.
            mAdbManager = asInterface.invoke(null, oIBinder);

            iAdbManagerClass = mAdbManager.getClass();
            // Looked up with no parameter types, so only the no-argument overloads are matched.
            enablePairingByPairingCode = iAdbManagerClass.getMethod("enablePairingByPairingCode");
            getAdbWirelessPort = iAdbManagerClass.getMethod("getAdbWirelessPort");
            disablePairing = iAdbManagerClass.getMethod("disablePairing");

            IntentFilter filter = new IntentFilter(AdbManager.WIRELESS_DEBUG_STATE_CHANGED_ACTION);
            filter.addAction(AdbManager.WIRELESS_DEBUG_PAIRING_RESULT_ACTION);
            // Registration is the last step, so it happens only when the service and all three
            // methods were found. Later start/stop calls skip create once mAdbManager is set.
            BaseApplication.baseApplication.registerReceiver(mReceiver, filter);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset after the catch as well, so a failed attempt does not block a later retry.
        isCreating = false;
    }

    private static final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // For state changes only connected and disconnected produce a toast; other status
            // values are ignored.
            if (AdbManager.WIRELESS_DEBUG_STATE_CHANGED_ACTION.endsWith(action)) {
                int status = intent.getIntExtra(AdbManager.WIRELESS_STATUS_EXTRA, AdbManager.WIRELESS_STATUS_DISCONNECTED);
                if (status == AdbManager.WIRELESS_STATUS_CONNECTED || status == AdbManager.WIRELESS_STATUS_DISCONNECTED) {
                    Toaster.show("调试模式已" + (status == AdbManager.WIRELESS_STATUS_CONNECTED ? "开启" : "关闭"));
                }
            } else if (AdbManager.WIRELESS_DEBUG_PAIRING_RESULT_ACTION.equals(action)) {
                // A missing status extra defaults to FAIL and so shows the failure toast.
                Integer pairStatus = intent.getIntExtra(AdbManager.WIRELESS_STATUS_EXTRA, AdbManager.WIRELESS_STATUS_FAIL);
                // The pairing-code status only stores the code; it is displayed later by the
                // connected branch.
                if (pairStatus.equals(AdbManager.WIRELESS_STATUS_PAIRING_CODE)) {
                    pairCode = intent.getStringExtra(AdbManager.WIRELESS_PAIRING_CODE_EXTRA);
                } else if (pairStatus.equals(AdbManager.WIRELESS_STATUS_SUCCESS)) {
                    Toaster.show("调试模式已开启");
                } else if (pairStatus.equals(AdbManager.WIRELESS_STATUS_FAIL)) {
                    Toaster.show("调试模式开启失败");
                } else if (pairStatus.equals(AdbManager.WIRELESS_STATUS_CONNECTED)) {
                    // A missing port extra shows as 0. The pairing code prints as "null" if no
                    // pairing-code broadcast arrived before this connected status.
                    int wirelessPort = intent.getIntExtra(AdbManager.WIRELESS_DEBUG_PORT_EXTRA, 0);
                    Toaster.show("配对端口 ["+wirelessPort+"]\n"+"配对码 ["+pairCode+"]\n"+"连接端口 [ "+ getConnectPort()+" ]");
                }
            }
        }
    };

    /**
     * 检查开发者选项是否开启
     *
     * @return true = 开启, 反之 false = 未开启
     */
    public static boolean isDevelopmentEnabled() {
        // A missing setting reads as 0, i.e. disabled.
        return Settings.Global.getInt(BaseApplication.baseApplication.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    /**
     * USB 开发者模式状态设置
     * @param enable true 开启，false 关闭
     */
    public static void switchDevelopmentEnable(boolean enable) {
        final ContentResolver contentResolver = BaseApplication.baseApplication.getContentResolver();
        // Writing Settings.Global requires WRITE_SECURE_SETTINGS; without it putInt throws
        // SecurityException.
        Settings.Global.putInt(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, enable ? 1 : 0);
    }

    /**
     * 检查无线调试是否开启
     *
     * @return true = 开启, 反之 false = 未开启
     */
    public static boolean isWifiAdbEnable() {
        try {
            // The overload without a default throws SettingNotFoundException for an absent key,
            // which the catch turns into false.
            return 1 == Settings.Global.getInt(BaseApplication.baseApplication.getContentResolver(), "adb_wifi_enabled");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 无线调试模式状态设置
     * @param enable true 开启，false 关闭
     */
    public static void switchWifiAdbEnable(boolean enable) {
        final ContentResolver contentResolver = BaseApplication.baseApplication.getContentResolver();
        Settings.Global.putInt(contentResolver, "adb_wifi_enabled", enable ? 1 : 0);
    }

    /**
     * 开启网络调试
     */
    public static void start() {
        // The 10 ms timer moves the reflection and binder calls onto a new thread. The returned
        // Disposable is not kept, so the call cannot be cancelled.
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long mills) {
                        // create runs only while the proxy is still null, so an attempt that
                        // failed before assigning it is retried on each call.
                        if(mAdbManager == null) {
                            create();
                        }
                        enablePairing();
                    }
                });
    }

    /**
     * 关闭网络调试
     */
    public static void stop() {
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long mills) {
                        if(mAdbManager == null) {
                            create();
                        }
                        disablePairing();
                    }
                });
    }

    /**
     * 开启配对
     */
    private static void enablePairing() {
        // Null when create has not run or stopped before this lookup, making the call a no-op.
        if(enablePairingByPairingCode == null) return;

        try {
            enablePairingByPairingCode.invoke(mAdbManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭配对
     */
    private static void disablePairing() {
        if(disablePairing == null) return;

        try {
            disablePairing.invoke(mAdbManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getConnectPort() {
        // The guard tests disablePairing, which create resolves after getAdbWirelessPort, so a
        // non-null value means both lookups completed. Any invocation failure returns an empty
        // string.
        if(disablePairing == null) return "";

        try {
            return String.valueOf(getAdbWirelessPort.invoke(mAdbManager));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Broadcast actions, extra keys and status codes used by the receiver. They are compile-time
     * constants, which a non-static inner class may declare, and are used only through the class
     * name.
     */
    public class AdbManager {
        private static final String TAG = "AdbManager";

        public static final String WIRELESS_DEBUG_STATE_CHANGED_ACTION = "com.android.server.adb.WIRELESS_DEBUG_STATUS";
        public static final String WIRELESS_DEBUG_PORT_EXTRA = "adb_port";
        public static final String WIRELESS_STATUS_EXTRA = "status";

        // 配对结果广播
        public static final String WIRELESS_DEBUG_PAIRING_RESULT_ACTION = "com.android.server.adb.WIRELESS_DEBUG_PAIRING_RESULT";
        // 配对码
        public static final String WIRELESS_PAIRING_CODE_EXTRA = "pairing_code";

        // 已配对设备列表
        public static final String WIRELESS_DEBUG_PAIRED_DEVICES_ACTION = "com.android.server.adb.WIRELESS_DEBUG_PAIRED_DEVICES";
        public static final String WIRELESS_PAIR_DEVICE_EXTRA = "pair_device";
        public static final String WIRELESS_DEVICES_EXTRA = "devices_map";

        /**
         * Status codes carried in the "status" extra of both broadcast actions.
         */
        public static final int WIRELESS_STATUS_DISCONNECTED = 5;
        public static final int WIRELESS_STATUS_CONNECTED = 4;
        public static final int WIRELESS_STATUS_PAIRING_CODE = 3;
        public static final int WIRELESS_STATUS_CANCELLED = 2;
        public static final int WIRELESS_STATUS_SUCCESS = 1;
        public static final int WIRELESS_STATUS_FAIL = 0;
    }
}
