/*
 * Identifies the hardware platform by comparing the ro.build.product system property with fixed
 * product strings. The property is read once through reflection on android.os.SystemProperties and
 * cached in a static field.
 */
package com.fensarel.extmanager.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 机型判断util，通过系统属性获取平台
 */
public class ModelUtil {

    private static final String V60 = "tcl_m7642";
    private static final String V60pro = "t7_an400";
    private static final String T982 = "t982";
    private static final String T963 = "ak30a5";

    //匹配机型属性
    private static final String MODEL = "ro.build.product";

    /**
     * Empty means not yet read; an empty property value therefore causes a fresh read on each
     * check.
     */
    private static String platform = "";

    public static boolean isA311D2() {
        return V60pro.equals(getPlatform());
    }

    public static boolean isM9652() {
        return V60.equals(getPlatform());
    }

    public static boolean isT982() {
        return T982.equals(getPlatform());
    }

    public static boolean isT963() {
        return T963.equals(getPlatform());
    }

    private static String getPlatform() {
        // Example: if the property reads t982, the first isT982 caches it and later checks reuse
        // it without reflection.
        if (TextUtils.isEmpty(platform)) {
            platform = getPropertyString(MODEL, "");
        }
        return platform;
    }

    /**
     * 根据键获取属性值
     *
     * @param key        键
     * @param defaultStr 默认值
     * @return 值
     */
    private static String getPropertyString(String key, String defaultStr) {
        String str = defaultStr;
        try {
            // On any reflection failure the default is returned; invoke ignores the receiver
            // because get is static.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            //获取get方法
            Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
            //调用方法
            str = (String) method.invoke(clazz, key, defaultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("DeviceUtil", "SystemProperties getPropertyString:" + str);
        return str;
    }
}
