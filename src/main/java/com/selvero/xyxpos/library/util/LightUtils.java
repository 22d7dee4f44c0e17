/*
 * Controls the screen in three ways: a shared full wake lock that keeps the display on, the system
 * brightness settings in Settings.System, and a brightness override on the window of the
 * application's last activity. The wake lock is created once and owned by whichever class name
 * acquired it last, and only that name can release it. System brightness can be saved and put back
 * either in memory (saveCurrentAndSet then restore) or in shared preferences (saveCurrentLight
 * then restoreLastLight); both use -1 to mean nothing is saved.
 */
package com.selvero.xyxpos.library.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.selvero.xyxpos.library.BaseApplication;

public class LightUtils {

    private static final String TAG = "LightUtils";
    /**
     * Built lazily by getInstance and kept for the life of the process.
     */
    private static PowerManager.WakeLock wakeLock;
    /**
     * Together with lastAcquireClassName, records whether the lock was taken and by whom; release
     * checks both.
     */
    private static boolean isAcquire;
    private static String lastAcquireClassName;

    /**
     * ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, not only keep it on.
     */
    private static PowerManager.WakeLock getInstance() {
        if (wakeLock == null) {
            synchronized (LightUtils.class) {
                if (wakeLock == null) {
                    PowerManager pm = (PowerManager) BaseApplication.baseApplication.getSystemService(Context.POWER_SERVICE);
                    wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.FULL_WAKE_LOCK, "padLight");
                }
            }
        }
        return wakeLock;
    }


    /**
     * Takes the lock with no timeout and makes className the owner, replacing any earlier owner.
     */
    public static void acquire(String className) {
        PowerManager.WakeLock lock = getInstance();
        isAcquire = true;
        acquireWakeLock(lock);
        lastAcquireClassName = className;
    }

    /**
     * The system drops the lock after ms milliseconds, but isAcquire stays true until release is
     * called with the same name.
     */
    public static void acquire(String className, int ms) {
        PowerManager.WakeLock lock = getInstance();
        isAcquire = true;
        lastAcquireClassName = className;
        acquireWakeLock(lock, ms);
    }

    /**
     * TextUtils.equals treats two nulls as equal. After acquire("A") then acquire("B"),
     * release("A") does nothing.
     */
    public static void release(String className) {
        PowerManager.WakeLock lock = getInstance();
        if (isAcquire) {
            if (TextUtils.equals(lastAcquireClassName, className)) {
                releaseWakeLock(lock);
                isAcquire = false;
                lastAcquireClassName = null;
            }
        }
    }

    /**
     * Reports whether the device is interactive; it does not look at the wake lock.
     */
    public static boolean isLight() {
        PowerManager pm = (PowerManager) BaseApplication.baseApplication.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }

    private static void releaseWakeLock(PowerManager.WakeLock lock) {
        try {
            // Any exception from release is printed and swallowed, so callers never see it.
            lock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void acquireWakeLock(PowerManager.WakeLock wakeLock) {
        try {
            // With reference counting off, repeated acquires do not stack, and a single release
            // frees the lock.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void acquireWakeLock(PowerManager.WakeLock wakeLock, long timeOut) {
        try {
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(timeOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int savedBrightness = -1;

    /**
     * Steps system brightness by 25, up when flag is true and down otherwise, and clamps the
     * written value to 0..255. The return value is the stepped value before clamping, so 240
     * stepped up writes 255 and returns 265. If the setting is missing, nothing is written and 0
     * is returned.
     */
    public static int changeSystemBright(Context context, boolean flag) {
        int brightnessValue = 0;
        try {
            brightnessValue = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (flag) {
                brightnessValue += 25;
            } else {
                brightnessValue -= 25;
            }
            saveScreenBrightness(context, flag ? Math.min(brightnessValue, 255) : Math.max(brightnessValue, 0));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightnessValue;
    }

    public static void saveScreenBrightness(Context context, int value) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the mode is written, observers of that setting's URI are notified.
     */
    public static void setScreenMode(Context context, int value) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, value);

            Uri uri = Settings.System.getUriFor("screen_brightness_mode");
            BaseApplication.baseApplication.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A value of -1 means no override, which is reported as 0.7. Otherwise the 0..1 fraction is
     * returned unchanged.
     */
    public static float getAppBrightness() {
        Activity activity = BaseApplication.baseApplication.getLastActivity();

        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float ret;
        if (lp.screenBrightness == -1) {
            ret = 0.7f;
        } else {
            ret = lp.screenBrightness;
        }

        return ret;
    }

    /**
     * brightness is on a 0..255 scale. -1 removes the override; anything else at or below 0
     * becomes 1 (about 0.0039). 128 gives about 0.502.
     */
    public static void changeAppBrightness(int brightness) {
        Activity activity = BaseApplication.baseApplication.getLastActivity();

        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            lp.screenBrightness = (brightness <= 0 ? 1 : brightness) / 255f;
        }
        window.setAttributes(lp);
    }

    /**
     * Any failure yields 0.
     */
    public static int getScreenMode(Context context) {
        int screenMode = 0;
        try {
            screenMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {

        }
        return screenMode;
    }

    public static int getSystemBrightness(Context context) {
        int value = 0;
        try {
            value = android.provider.Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Calling this again before restore overwrites the saved level.
     */
    public static void saveCurrentAndSet(int value) {
        savedBrightness = getSystemBrightness(BaseApplication.baseApplication);

        LightUtils.saveScreenBrightness(BaseApplication.baseApplication, value);
    }

    /**
     * Does nothing until saveCurrentAndSet has run. It then writes the saved level back once and
     * clears the slot.
     */
    public static void restore() {
        if (savedBrightness == -1) {
            return;
        }
        LightUtils.saveScreenBrightness(BaseApplication.baseApplication, savedBrightness);
        savedBrightness = -1;
    }


    public static void saveCurrentLight(int value) {
        SpUtil.getInstance().putInt("LAST_LIGHT_VALUE", value);
    }


    public static void restoreLastLight() {
        int lightValue = SpUtil.getInstance().getInt("LAST_LIGHT_VALUE");
        if (lightValue == -1) {
            return;
        }
        // The slot is cleared before the write, so a second call finds -1 and does nothing.
        saveCurrentLight(-1);
        LightUtils.saveScreenBrightness(BaseApplication.baseApplication, lightValue);
    }
}
