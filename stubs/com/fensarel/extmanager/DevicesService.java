// Stand-in for the vendor ext system service's device management (the service cannot be had):
// it runs in this process and answers from the platform where the platform knows (serial number,
// device type, time zone, clock, storage, MAC, volume, top activity) and keeps the vendor-only
// settings (device name, NTP server, ADB/USB switches, boot app, time type) in memory. Screen
// on/off is a state of its own, reported to the registered callbacks.
package com.fensarel.extmanager;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.fensarel.extmanager.device.IDevicesManager;
import com.fensarel.extmanager.device.callback.IScreenStatusCallback;
import com.fensarel.extmanager.util.PropertyUtils;

import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class DevicesService extends IDevicesManager.Stub {
    private static final String TAG = "DevicesService";

    private final Map<String, IScreenStatusCallback> screenCallbacks = new ConcurrentHashMap<>();
    private volatile boolean screenOn = true;
    private String deviceName = Build.MODEL;
    private String ntpServer = "";
    private String timeType = "";
    private String bootApp = "";
    private boolean adbEnabled;
    private boolean usbEnabled = true;
    private boolean autoTime = true;
    private boolean hour24 = true;

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static ComponentName topActivity() {
        Context app = app();
        if (app == null) {
            return null;
        }
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }

    private static void start(Intent intent) {
        Context app = app();
        if (app != null) {
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static void notOnThisTerminal(String what) {
        Log.i(TAG, what + ": not on this terminal");
    }

    @Override
    public String getTopPackage() {
        ComponentName top = topActivity();
        return top == null ? "" : top.getPackageName();
    }

    @Override
    public String getTopActivity() {
        ComponentName top = topActivity();
        return top == null ? "" : top.getClassName();
    }

    @Override
    public boolean screenShot(String path, int x, int y, int screenW, int screenH, int targetW, int targetH) {
        notOnThisTerminal("screenShot");
        return false;
    }

    @Override
    public void setBacklight(int brightness) {
        Context app = app();
        if (app != null) {
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.max(0, Math.min(255, brightness)));
        }
    }

    @Override
    public int replaceBootLogoAnimation(String logoPath, String animationPath) {
        notOnThisTerminal("replaceBootLogoAnimation");
        return -1;
    }

    @Override
    public int getProjectId() {
        return 0; // one project: this terminal
    }

    @Override
    public String getSn() {
        String sn = PropertyUtils.getProperty("ro.serialno", "");
        if (sn == null || sn.isEmpty() || "unknown".equals(sn)) {
            sn = Build.SERIAL;
        }
        Context app = app();
        if ((sn == null || sn.isEmpty() || "unknown".equals(sn)) && app != null) {
            sn = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return sn == null ? "" : sn;
    }

    @Override
    public String getUuId() {
        return UUID.nameUUIDFromBytes(getSn().getBytes()).toString();
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public void setDeviceName(String name) {
        deviceName = name;
    }

    @Override
    public String getHotspotSSid() {
        return "";
    }

    @Override
    public String getHotspotPwd() {
        return "";
    }

    @Override
    public String getProjectionScreenCode() {
        return "";
    }

    @Override
    public String getWeather() {
        return "";
    }

    private void setScreen(boolean on) {
        if (screenOn == on) {
            return;
        }
        screenOn = on;
        for (IScreenStatusCallback callback : screenCallbacks.values()) {
            try {
                callback.screenStatusListener(on);
            } catch (RemoteException e) {
                Log.w(TAG, "screen callback failed", e);
            }
        }
    }

    @Override
    public void setScreenOn() {
        setScreen(true);
    }

    @Override
    public void setScreenOff() {
        setScreen(false);
    }

    @Override
    public boolean getScreenStatus() {
        return screenOn;
    }

    @Override
    public void registerScreenStatusChargeListener(String packageName, IScreenStatusCallback callback) {
        if (packageName != null && callback != null) {
            screenCallbacks.put(packageName, callback);
        }
    }

    @Override
    public void unregisterScreenStatusChargeListener(String packageName) {
        if (packageName != null) {
            screenCallbacks.remove(packageName);
        }
    }

    @Override
    public void openSettings() {
        start(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    public void openHomePage() {
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }

    @Override
    public void openWhiteboard() {
        notOnThisTerminal("openWhiteboard");
    }

    @Override
    public void openFileManager(String path) {
        notOnThisTerminal("openFileManager");
    }

    @Override
    public void openProjectionScreen() {
        notOnThisTerminal("openProjectionScreen");
    }

    @Override
    public void openMoreApp() {
        notOnThisTerminal("openMoreApp");
    }

    @Override
    public void openWelcomePage() {
        notOnThisTerminal("openWelcomePage");
    }

    @Override
    public void openClearAPP(boolean autoClear) {
        notOnThisTerminal("openClearAPP");
    }

    @Override
    public String getDeviceType() {
        return PropertyUtils.getProperty("ro.build.product", Build.PRODUCT);
    }

    @Override
    public String getNTPService() {
        return ntpServer;
    }

    @Override
    public boolean setNTPService(String server) {
        if (server == null || server.trim().isEmpty()) {
            return false;
        }
        ntpServer = server.trim();
        return true;
    }

    @Override
    public boolean isADBEnable() {
        return adbEnabled;
    }

    @Override
    public void setADBEnable(boolean enable) {
        adbEnabled = enable;
    }

    private static void setClock(int field1, int value1, int field2, int value2, int field3, int value3) {
        Calendar c = Calendar.getInstance();
        c.set(field1, value1);
        c.set(field2, value2);
        c.set(field3, value3);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
    }

    /** month is 1-12. */
    @Override
    public void setDay(int year, int month, int day) {
        setClock(Calendar.YEAR, year, Calendar.MONTH, month - 1, Calendar.DAY_OF_MONTH, day);
    }

    @Override
    public void setTime(int hour, int minute) {
        setClock(Calendar.HOUR_OF_DAY, hour, Calendar.MINUTE, minute, Calendar.SECOND, 0);
    }

    @Override
    public void set24HourFormat(boolean on) {
        hour24 = on;
    }

    @Override
    public boolean is24HourFormat() {
        return hour24;
    }

    @Override
    public boolean isAutoTime() {
        return autoTime;
    }

    @Override
    public void setAutoTime(boolean auto) {
        autoTime = auto;
    }

    @Override
    public String getCurrentTimeZone() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public void setTimeZone(String timeZone) {
        if (timeZone != null && TimeZone.getTimeZone(timeZone).getID().equals(timeZone)) {
            TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
        }
    }

    @Override
    public String getTimeType() {
        return timeType;
    }

    @Override
    public void setTimeType(String type) {
        timeType = type;
    }

    @Override
    public boolean isUsbEnable() {
        return usbEnabled;
    }

    @Override
    public void setUsbEnable(boolean enable) {
        usbEnabled = enable;
    }

    @Override
    public String getMac() {
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                NetworkInterface nif = NetworkInterface.getByName(name);
                byte[] mac = nif == null ? null : nif.getHardwareAddress();
                if (mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
                    }
                    return sb.toString();
                }
            } catch (Exception e) {
                Log.w(TAG, "getMac " + name, e);
            }
        }
        return "";
    }

    @Override
    public String getSystemVersion() {
        return Build.DISPLAY;
    }

    @Override
    public void setVolume(int level) {
        Context app = app();
        if (app != null) {
            ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        }
    }

    @Override
    public void setBootApp(String app) {
        bootApp = app;
    }

    @Override
    public String getBootApp() {
        return bootApp;
    }

    private static StatFs dataFs() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    @Override
    public long getSystemSpace() {
        return dataFs().getTotalBytes();
    }

    @Override
    public long getUsedSpace() {
        StatFs fs = dataFs();
        return fs.getTotalBytes() - fs.getAvailableBytes();
    }

    @Override
    public long getSurplusSpace() {
        return dataFs().getAvailableBytes();
    }

    @Override
    public void setLogVLevel() {
        PropertyUtils.setProperty("log.tag", "V");
    }
}
