/*
 * Static string store over the private SharedPreferences file named bluetooth, used for the bound
 * device address. A missing key reads as an empty string, and writes use apply, so they reach disk
 * asynchronously.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvero.xyxpos.library.BaseApplication;

public class BlueToothSP {


    public static final String KEY_BLUETOOTH_BIND_ADDRESS = "KEY_BLUETOOTH_BIND_ADDRESS";
    private static final BlueToothSP instance = new BlueToothSP();
    /**
     * Opened at class load, so BaseApplication.baseApplication must already be set the first time
     * this class is touched.
     */
    private static SharedPreferences sharedPreferences = BaseApplication.baseApplication.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);

    public static final String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static final void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
