/*
 * Static helpers for an Android app: text-view styling, rounding and number formatting,
 * phone-number masking, version comparison, device identity (serial number, Wi-Fi and Bluetooth
 * MAC), system settings such as screen timeout, clock and time zone, QR bitmap creation, launching
 * other apps and probing USB storage. Many helpers reach the platform through the static
 * BaseApplication.baseApplication object rather than a passed context, so that field must be set
 * before they run. Shared state is small: the timestamp behind isFastClick and one static
 * DecimalFormat, while the MAC helpers store the last address through SpUtil and fall back to it.
 * The four private helpers are instance methods, so they need a LibAppUtils instance.
 */
package com.selvero.xyxpos.library.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.config.ConfigUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.fensarel.extmanager.device.TDeviceManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Setters that write system settings or the clock (screen timeout, auto time, time zone, date and
 * time) work only when the app holds the matching system permissions.
 */
public class LibAppUtils {

    /**
     * Because the flags are OR-ed in, calling this twice is harmless, and there is no matching
     * call here that clears the flag.
     */
    public static void setStrikeText(TextView value){
        // The strike-through flag is added to the existing paint flags, which are kept.
        value.getPaint().setFlags(value.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setUnderLineText(TextView value){
        // The underline flag is added to the existing paint flags, including any strike-through.
        value.getPaint().setFlags(value.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    /**
     * Sets the text size in pixels and optionally enables uniform auto-sizing
     * @param textView target view
     * @param radio text size in pixels
     * @param size whether to enable auto-sizing
     */
    public static void reSizeTextView(TextView textView, int radio, boolean size) {
        // COMPLEX_UNIT_PX means radio is raw pixels, so it does not follow the user's font scale
        // the way sp would. Android O and later use the framework call, and older levels go
        // through TextViewCompat.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, radio);
        if (size) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            } else {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }
        }

    }

    public static boolean isRTL(Context context) {
        // Only the primary configuration locale is read, so a locale such as Arabic or Hebrew
        // gives LAYOUT_DIRECTION_RTL and true.
        Locale locale = context.getResources().getConfiguration().locale;
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        return layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 手机号脱敏
     * @param phoneNumber 手机号
     * @return 脱敏之后手机号
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Null or empty input gives "", and so does input with no digits, such as "--".
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
        // Spaces, dashes and a leading '+' are dropped first, so the prefix and suffix count
        // digits only.
        StringBuilder digitsOnly = new StringBuilder();
        for (char c : phoneNumber.toCharArray()) {
            if (Character.isDigit(c)) {
                digitsOnly.append(c);
            }
        }
        String digits = digitsOnly.toString();
        if (digits.isEmpty()) {
            return "";
        }
        // Up to three leading and three trailing digits stay visible, and the suffix never
        // overlaps the prefix. The result is always 13 characters when any digit exists. Example:
        // "138-1234-5678" gives 11 digits, prefix 3 and suffix 3, so 13-3-3=7 stars and
        // "138*******678". With "12", the prefix is 2, the suffix is 0 and 11 stars follow.
        int prefixLength = Math.min(3, digits.length());
        int remainingLength = digits.length() - prefixLength;
        int suffixLength = Math.min(3, remainingLength);
        int maskedLength = Math.max(0, 13 - prefixLength - suffixLength);
        StringBuilder result = new StringBuilder();
        result.append(digits.substring(0, prefixLength));
        for (int i = 0; i < maskedLength; i++) {
            result.append('*');
        }
        result.append(digits.substring(digits.length() - suffixLength));
        while (result.length() < 13) {
            result.append('*');
        }
        return result.toString();
    }
    /**
     * 四舍五入保留两位小数
     */
    public static double roundToTwoDecimals(double d){
        // Building the decimal from Double.toString keeps the short decimal form, so 2.675 rounds
        // half-up to 2.68. Building it from the raw double would see 2.67499… and give 2.67.
        BigDecimal b = new BigDecimal(Double.toString(d));
        return b.setScale(2, RoundingMode.HALF_UP ).doubleValue();
    }

    private boolean isBatteryPresent(Context context) {
        // Passing a null receiver registers nothing; it only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if none was ever broadcast.
        Intent battery = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false; // Can't determine
        }
        return battery.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }
    public static String getAppName(Context context) {
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The result is the process name from the application info, not the visible label;
            // that name defaults to the package name unless a custom process is declared.
            appName = packageInfo.applicationInfo.processName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Plain int codes rather than a Java enum, with no gap check: MEDIUM is 3 and the PF_ values
     * run 11 to 15.
     */
    public static class TypeFaceEnum {
        public static final int PF_SEMI_BOLD = 11;
        public static final int PF_EXTRA_LIGHT = 12;
        public static final int PF_LIGHT = 13;
        public static final int PF_REGULAR = 14;
        public static final int PF_BOLD = 15;
        public static final int MEDIUM = 3;
    }

    public static String getMachineInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        PackageManager packageManager = context.getPackageManager();
        try {
            // The package name comes from BaseApplication, while the PackageManager comes from the
            // passed context.
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApplication.baseApplication.getPackageName(), 0);
            String processName = packageInfo.applicationInfo.processName;
            // Only the last dot-separated segment is kept; for process "a.b.pos" that is "pos". A
            // name with no dot adds no name at all.
            if (!TextUtils.isEmpty(processName) && processName.contains(".")) {
                String[] split = processName.split("\\.");
                builder.append(split[split.length - 1]);
            }
            // Output shape is "<segment>\tv<versionName>.<versionCode>-PROD-OUV\nSN:\t<serial>",
            // with the serial number from getSn.
            builder.append("\tv")
                .append(packageInfo.versionName + "." + packageInfo.versionCode)
                .append("-PROD-OUV")
                .append("\n")
                .append("SN:\t")
                .append(getSn());
            return builder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 唤醒屏幕
     **/
    public static void fireScreen(Context context) {
        if (context == null) {
            return;
        }
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time. Releasing right away
            // leaves the screen lit under the normal timeout instead of holding it on. A missing
            // wake-lock permission raises a SecurityException, which the catch swallows.
            PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            if (lock != null) {
                lock.acquire();
                lock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAppVersionCode() {
        PackageManager packageManager = BaseApplication.baseApplication.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApplication.baseApplication.getPackageName(), 0);
            return packageInfo.versionName + "." + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long getAvailableInternalStorageSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Result is in bytes: free blocks available to the app times the block size of the /data
        // partition.
        return availableBlocks * blockSize;
    }

    public static float getDensity() {
        // Display scale factor, for example 1.0 at mdpi and 2.0 at xhdpi. It is read from the
        // application resources, not an activity.
        return BaseApplication.baseApplication.getResources().getDisplayMetrics().density;
    }

    public static String getDecimalFormat(Double number) {
        // Uses the shared "0.##" pattern, which drops trailing zeros: 3.5 gives "3.5" and 3.0
        // gives "3".
        return decimalFormat.format(number);
    }

    public static String getCurrentLanguageName(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // The language name is shown in the default display locale, so a German configuration on
        // an English default reads "German".
        return locale.getDisplayLanguage();
    }


    public static int getScreenSleepTime(Context context) {
        int wait = 0;
        try {
            // The timeout is in milliseconds. The empty catch leaves 0 when the setting is missing
            // or unreadable, so 0 means unknown rather than a real timeout.
            wait = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception ex) {
        }
        return wait;
    }

    public static void closeIO(Closeable... closeables) {
        // A null array is ignored and null elements are skipped. A failed close is printed and
        // does not stop the remaining closes.
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (null != closeable) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static WifiManager getWiFiManager() {
        // Taken from the application object rather than an activity, so the manager never holds an
        // activity context.
        return (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
    }
    public static String getWifi(Context context) {
        String ssid = "";
        // A disabled radio returns the localized R.string.close text, not an SSID, so callers get
        // display text in every case.
        if (!getWiFiManager().isWifiEnabled()) {
            return context.getString(R.string.close);
        }
        WifiInfo info = getWiFiManager().getConnectionInfo();
        // A network id of -1 means no configured network is connected, so the localized
        // R.string.unconnect text is returned.
        if (info == null || info.getNetworkId() == -1) {
            ssid = context.getString(R.string.unconnect);
        } else {
            // Android wraps UTF-8 SSIDs in double quotes, and the replace strips them; "\"Shop\""
            // becomes Shop.
            ssid = info.getSSID().replaceAll("\\\"", "");
        }
        return ssid;
    }

    /**
     * @return isNew, majorVersion
     */
    public static boolean[] checkNewVersion(String oldVs, String newVs) {
        // result[0] is true when newVs is newer, and result[1] is true when the first or second
        // component went up. Equal strings, including two nulls, return {false,false} at once. A
        // single null, or a non-numeric component, throws.
        boolean isNew = false;
        boolean majorVersion = false;
        boolean[] result = new boolean[]{isNew, majorVersion};
        if (TextUtils.equals(newVs, oldVs)) {
            return result;
        }
        String[] newBs = newVs.split("\\.");
        String[] oldBs = oldVs.split("\\.");
        int min = Math.min(newBs.length, oldBs.length);
        int space = 0;
        // Components are compared as integers left to right, and the first difference decides, so
        // "1.10" is newer than "1.9".
        for (int i = 0; i < min; i++) {
            space = Integer.parseInt(newBs[i]) - Integer.parseInt(oldBs[i]);
            if (space != 0) {
                break;
            }
        }
        // On a tie over the shared prefix, the new version counts as newer when the old one has no
        // extra components. Old "1.2" and new "1.2.1" give min 2 and true. Old "1.2.1" and new
        // "1.2" give false. An old version with more parts loses the tie.
        if (space > 0 || ((space == 0) && min == oldBs.length)) {//有一位大即新
            isNew = true;
            // Example: old "1.2.3" and new "1.3.0" differ at index 1, so the result is new. The
            // first parts are equal, but 3>2 at index 1, so majorVersion is true as well. A rise
            // in the third part alone sets only isNew.
            if (Integer.parseInt(newBs[0]) > Integer.parseInt(oldBs[0])) {
                majorVersion = true;
            } else if (newBs.length > 1 && oldBs.length > 1 && Integer.parseInt(newBs[1]) > Integer.parseInt(oldBs[1])) {
                majorVersion = true;
            }
        }
        result[0] = isNew;
        result[1] = majorVersion;
        return result;
    }

    public static String getPadPackageVersionName(String pkg) {
        try {
            // Same "versionName.versionCode" format as getAppVersionCode. "0" stands for a package
            // that is not installed.
            PackageInfo packageInfo = BaseApplication.baseApplication.getPackageManager().getPackageInfo(pkg, 0);
            if (packageInfo == null) {
                return "0";
            } else {
                return packageInfo.versionName + "." + packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "0";

        }
    }

    @SuppressLint("HardwareIds")
    public static String getSn() {
        String mSn = "";
        // The vendor device manager is tried only when this app's package equals
        // ConfigUtil.PACKAGE_AD and a device type is reported. Any Throwable there, including a
        // missing class, is logged and falls through to the generic lookup.
        if (TextUtils.equals(BaseApplication.baseApplication.getPackageName(), ConfigUtil.PACKAGE_AD)) {
            try {
                if (null != TDeviceManager.getInstance() && !TextUtils.isEmpty(TDeviceManager.getInstance().getDeviceType())) {
                    return TDeviceManager.getInstance().getSn();
                }
            } catch (Throwable throwable) {
                Log.i("mSn", "getSn: e = " + throwable.getMessage());
                throwable.printStackTrace();
            }
        }
        try {
            // SystemProperties is a hidden class, so it is reached by reflection; get(String) is
            // static, and the receiver passed to invoke is ignored.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            mSn = (String) (get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty result or the literal "unknown" falls back to Settings.Secure.ANDROID_ID. The
        // final check turns a null from that into "", so callers never get null.
        if (TextUtils.isEmpty(mSn) || TextUtils.equals(mSn, "unknown")) {
            mSn = Settings.Secure.getString(BaseApplication.baseApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return null != mSn ? mSn : "";
    }

    /**
     * 创建二维码图
     *
     */
    public static Bitmap createQRImage(String content, final int desiredWidth, int margin) {
        try {
            // A zero or negative size returns null before any encoding, and so does any encoder
            // exception below.
            if (desiredWidth <= 0) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // A negative margin leaves the hint unset, so ZXing uses its default quiet zone. Zero
            // removes the border.
            if (margin >= 0) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content,
                    BarcodeFormat.QR_CODE, desiredWidth, desiredWidth, hst);
            // One ARGB int per pixel in row-major order, at index y*width+x. A width of 200 means
            // 40,000 entries, and both the array and the bitmap are built at the requested size.
            int pixels[] = new int[desiredWidth * desiredWidth];
            for (int y = 0; y < desiredWidth; y++) {
                for (int x = 0; x < desiredWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * desiredWidth + x] = 0xff000000;
                    } else {
                        // Light modules are fully transparent (alpha 0), not white, so the code
                        // shows whatever is behind it and needs a light background to scan.
                        pixels[y * desiredWidth + x] = 0x00000000;
                    }

                }
            }
            Bitmap bmp = Bitmap.createBitmap(desiredWidth, desiredWidth, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, desiredWidth, 0, 0,
                    desiredWidth, desiredWidth);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String twoDecimal(Double amount) {
        // Always two decimals with no grouping: 5 gives "5.00" and 1234.5 gives "1234.50". The
        // decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(amount);
    }

    /**
     * 四舍五入到两位小数后转 long
     */
    public static long twoDecimalDouble(double amount) {
        // new BigDecimal(double) uses the exact binary value. longValue then drops the fraction
        // after rounding, so 3.456 becomes 3.46 and then 3, and 3.999 becomes 4.00 and then 4.
        BigDecimal b = new BigDecimal(amount);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).longValue();
    }
    public static double twoDecimalShow(double price) {
        // Rounds from the exact binary value, so 2.675, stored as 2.67499…, becomes 2.67, unlike
        // roundToTwoDecimals.
        BigDecimal b = new BigDecimal(price);
        price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return price;
    }
    /**
     * 超过两位小数，格式成两位小数
     * @param value 需要判断的值
     */
    public static String twoAfterPoint(String value) {
        // i is the index of the first '.', or the full length when there is none. Strings without
        // a dot come back unchanged.
        int i = value.contains(".") ? value.indexOf(".") : value.length();

        if (value.contains(".")) {
            // The measured length includes the dot, so two or more decimals trigger formatting:
            // "1.2" stays as it is, "1.23" becomes "1.23", and "1.234" becomes "1.23". A dotted
            // value that is not a number throws NumberFormatException.
            int length = value.substring(i, value.length()).length();
            if (length >= 3) {
                DecimalFormat df2 = new DecimalFormat("##0.00");//格式化小数点
                value = df2.format(Double.parseDouble(value));

            }
        }
        return value;
    }


    /**
     * 休眠 秒 转 字符串
     */
    public static String showDormant(Context context, int value) {
        // value is in seconds, and Integer.MAX_VALUE means "never". The never and seconds strings
        // come from the last activity, while minutes use the passed context.
        if (value == Integer.MAX_VALUE) {
            return BaseApplication.baseApplication.getLastActivity().getString(R.string.never_ever);
        } else {
            if (value < 60) {//秒
                return StringUtils.concatStr(value, BaseApplication.baseApplication.getLastActivity().getString(R.string.second));
            }
            // Integer division drops leftover seconds, so 90 shows as 1 minute and 150 as 2.
            return StringUtils.concatStr(value / 60, context.getString(R.string.minute_sub));
        }
    }

    public static void setScreenSleepTime(int wait, Context context) {
        try {
            // Writing system settings needs the WRITE_SETTINGS grant. Without it the
            // SecurityException is caught and printed, and the timeout stays as it was.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, wait);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDate() {
        // The pattern has literal year, month and day characters and zero-padded fields. A new
        // formatter is built on each call, in the default locale and time zone.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月dd日");
        Date dd = new Date(System.currentTimeMillis());
        String date = sd.format(dd);
        return date;
    }

    public static String getTime() {
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
        Date dd = new Date(System.currentTimeMillis());
        String time = sd.format(dd);
        return time;
    }

    public static boolean isDateTimeAuto(Context context) {
        boolean isAuto = false;
        int value;
        try {
            // Any value above 0 means network-provided time is on. A missing setting leaves false.
            value = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
            if (value > 0)
                isAuto = true;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isAuto;

    }

    public static void setTimeZone(String tzId) {
        AlarmManager alarm = (AlarmManager) BaseApplication.baseApplication.getSystemService(Context.ALARM_SERVICE);
        // Nothing is caught here or in the two setters below, so a missing system permission
        // throws to the caller.
        alarm.setTimeZone(tzId);
    }

    public static void setAutoTimeZone(Context context, int v) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, v);
    }

    public static void setAutoTime(Context context, int v) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, v);
    }

    /**
     * 设置系统日期
     */
    public static void setSysDate(Context context, int year, int month, int day) {
        // Calendar months are zero-based, so month 0 is January. The current time of day is kept,
        // and only the date fields change.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        long when = c.getTimeInMillis();
        // The clock is set only when the time in seconds fits below Integer.MAX_VALUE. Later dates
        // do nothing, with no error.
        if (when / 1000 < Integer.MAX_VALUE) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setTime(when);
        }
    }

    /**
     * 设置系统时间
     */
    public static void setSysTime(Context context, int hour, int minute) {
        // Today's date and the current seconds and milliseconds are kept; only hour (0-23) and
        // minute are replaced.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        long when = c.getTimeInMillis();
        if (when / 1000 < Integer.MAX_VALUE) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setTime(when);
        }
    }

    /**
     * 获取wifi网卡mac地址  如果没获取到  则取上次连接的mac地址.
     */
    public static String getWifiMac() {

        // A fresh non-empty address is saved through SpUtil before it is returned, so a later call
        // can fall back to it when the interface reports nothing.
        String wifiMac = getNetWorkWifiMac();
        if (TextUtils.isEmpty(wifiMac)) {
            if (TextUtils.isEmpty(SpUtil.getInstance().getWifiMac())) {
                return "";
            } else {
                return SpUtil.getInstance().getWifiMac();
            }
        } else {
            SpUtil.getInstance().setWifiMac(wifiMac);
            return wifiMac;
        }
    }

    /**
     * 获取蓝牙适配器mac地址 如果没获取到 则取上次的mac地址.
     */
    public static String getBTMac() {

        try {
            // getDefaultAdapter returns null on devices without Bluetooth. The resulting
            // exception, like any other here, returns "" even when a stored address exists.
            String btAddress = BluetoothAdapter.getDefaultAdapter().getAddress();
            if (TextUtils.isEmpty(btAddress)) {
                if (TextUtils.isEmpty(SpUtil.getInstance().getBtMac())) {
                    return "";
                } else {
                    return SpUtil.getInstance().getBtMac();
                }
            } else {
                SpUtil.getInstance().setBtMac(btAddress);
                return btAddress;
            }
        } catch (Exception ex) {
            return "";
        }

    }

    private static String getNetWorkWifiMac() {
        String mac;
        String[] splitStr = NetworkUtil.getWifiMac();
        // The network array is used only when element 2 is the string "true"; element 0 then holds
        // the address, which is upper-cased.
        if (TextUtils.equals(splitStr[2], "true")) {
            mac = splitStr[0];
        } else {
            mac = null;
        }

        if (TextUtils.isEmpty(mac)) {
            return "";
        }
        mac = mac.toUpperCase();
        return mac;
    }

    /**
    * packageName 包名启动对应app
    */
    public static boolean startAPPByPackageName(String packageName) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = BaseApplication.baseApplication.getPackageManager().
                    getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // false means only that the package is not installed. Every later outcome returns true,
        // including the no-launcher case that only shows a toast.
        if (packageinfo == null) {
            return false;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = BaseApplication.baseApplication.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);
        if (resolveinfoList == null || resolveinfoList.isEmpty()) {
            Toaster.show(BaseApplication.baseApplication.getLastActivity().getString(R.string.open_failed_reinstall));
            return true;
        }
        Iterator<ResolveInfo> it = resolveinfoList.iterator();
        // Only the first launcher activity found is started; any others are ignored.
        ResolveInfo resolveinfo = it.next();
        if (null == resolveinfo) {
            return true;
        }
        String packageName_ = resolveinfo.activityInfo.packageName;
        // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
        String className = resolveinfo.activityInfo.name;
        // LAUNCHER Intent
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 设置ComponentName参数1:packagename参数2:MainActivity路径
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ComponentName cn = new ComponentName(packageName_, className);
        intent.setComponent(cn);
        BaseApplication.baseApplication.startActivity(intent);
        return true;
    }

    private float getSensorMaxLength(Context context) {
        // -1 means no proximity sensor. Otherwise the sensor's maximum range in centimetres is
        // returned.
        float max = -1;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor != null) {
            float maximumRange = sensor.getMaximumRange();
            max = maximumRange;
            Log.d("mSensor", "传感器最大检测距离: " + maximumRange +
                    " cm");
            // 可根据最大检测距离决定检测阈值
        }
        return max;
    }

    //是否存在距离传感器
    private boolean isSensorExist(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null SensorManager is treated the same as a missing proximity sensor.
        if (sensorManager == null) {
            return false;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        return sensor != null;

    }


    private static long lastClickTime;
    private static long lastLibClickTime;

    /**
     * 重复点触判断方法
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Taps less than 500 ms apart count as repeats. The timestamp updates either way, so a
        // steady stream of fast taps keeps returning true. Taps at 0, 300 and 900 ms give false,
        // true and false. It is synchronized because one static timestamp is shared by every
        // caller.
        if (time - lastClickTime < 500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static boolean containSDCard() {
        boolean result = false;
        try {
            String[] usb = getUsbDrivePaths();
            // The result reflects USB mount lines found by getUsbDrivePaths. An IOException from
            // running mount is treated as no card.
            if (usb != null && usb.length > 0) {
                // 读取成功
                result = true;
            }
        } catch (IOException ignored) {

        }
        return result;
    }



    /**
     * 获取 USB 设备的路径
     *
     * @return USB 设备的路径 /dev/block/sda1
     */
    public static String[] getUsbDrivePaths() throws IOException {
        // 获取外部存储目录的路径
        File emulatedDirectory = Environment.getExternalStorageDirectory();

        // 执行 mount 命令以获取挂载信息
        Process mountProcess = Runtime.getRuntime().exec("mount");

        // 解析 mount 命令的输出以查找 USB 设备的路径
        InputStream inputStream = mountProcess.getInputStream();
        // The mount output is read line by line until the process closes its stream.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        ArrayList<String> usbDrivePaths = new ArrayList<>();
        while ((line = bufferedReader.readLine()) != null) {
            // A line qualifies only when it contains both "usb" and the external storage path.
            // From it, the first space-separated token starting with "/dev/" is kept.
            if (line.contains("usb") && line.contains(emulatedDirectory.getAbsolutePath())) {
                // 如果发现 USB 设备的挂载信息，则记录该路径
                for (String part : line.split(" ")) {
                    if (part.startsWith("/dev/")) {
                        usbDrivePaths.add(part);
                        break;
                    }
                }
            }
        }

        bufferedReader.close();
        // Returns an empty array, never null, when nothing matched.
        mountProcess.destroy();
        // 如果未找到 USB 设备，则返回空数组
        return usbDrivePaths.toArray(new String[0]);
    }

    /**
     * 获得存储空间路径
     */
    private String getStoragePath(Context mContext, boolean usb) {
        String path = "";
        StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> ClassVolumePath = Class.forName("android.os.storage.VolumeInfo");
            Class<?> ClassVolumeDisk = Class.forName("android.os.storage.DiskInfo");
            Class<?> ClassStorageManager = Class.forName("android.os.storage.StorageManager");
            // VolumeInfo and DiskInfo are hidden platform classes, so each method is looked up by
            // name. A missing method throws, is caught and printed, and returns the path found so
            // far, which is "" if nothing matched.
            Method methodGetVolume = ClassStorageManager.getMethod("getVolumes");
            Method methodGetDisk = ClassVolumePath.getMethod("getDisk");
            Method methodGetDiskPath = ClassVolumePath.getMethod("getPath");
            Method methodIsUsb = ClassVolumeDisk.getMethod("isUsb");
            Method methodIsSd = ClassVolumeDisk.getMethod("isSd");

            List<?> listvolumes = (List<?>) methodGetVolume.invoke(mStorageManager);
            for (int i = 0; i < listvolumes.size(); i++) {
                Object classVolumes = listvolumes.get(i);
                Object classVolumeDisk = methodGetDisk.invoke(classVolumes); //获取Disk
                // Volumes with no backing disk are skipped.
                if (null != classVolumeDisk) {
                    boolean isSd = (boolean) methodIsSd.invoke(classVolumeDisk);
                    boolean isUsb = (boolean) methodIsUsb.invoke(classVolumeDisk);
                    File mDiskFile = (File) methodGetDiskPath.invoke(classVolumes);
                    // A volume matches when isUsb equals the usb flag, or failing that when isSd
                    // equals !usb. Later matches overwrite earlier ones, so the last matching
                    // volume in the list wins.
                    if (usb == isUsb) {//usb
                        path = mDiskFile.getAbsolutePath();
                    } else if (!usb == isSd) {//sd
                        path = mDiskFile.getAbsolutePath();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Shared by every getDecimalFormat call. It keeps up to two decimals and drops trailing zeros.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.##");
}
