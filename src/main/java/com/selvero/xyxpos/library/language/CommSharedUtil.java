/*
 * Wraps the "app_info" SharedPreferences file, opened in private mode, behind a lazily created
 * singleton so callers read and write ints, strings and booleans by key. Writes use apply, so
 * later reads see the value at once while the disk write finishes in the background.
 */
package com.selvero.xyxpos.library.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 公用sharedPreferences工具类
 */

public class CommSharedUtil {
    private static CommSharedUtil helper;
    private static final String SHARED_PATH = "app_info"; //设置文件名
    private SharedPreferences sharedPreferences;

    private CommSharedUtil(Context context){
        sharedPreferences = context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    /**
     * The context given on the first call opens the file; contexts passed on later calls are
     * ignored.
     */
    public static CommSharedUtil getInstance(Context context) {
        if (helper == null) {
            helper = new CommSharedUtil(context);
        }
        return helper;
    }

    //创建一个写入sp中的方法
    public  void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    //创建一个从sp中读取int的方法
    public int getInt(String key) {
        // A missing key reads as 0; the two-argument form takes another default.
        return sharedPreferences.getInt(key, 0);
    }

    //创建一个写入sp中的方法
    public  void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    //创建一个从sp中读取String的方法
    public String getString(String key) {
        // A missing key returns null.
        return sharedPreferences.getString(key, null);
    }

    //创建一个写入sp中的方法
    public  void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 删除数据
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
