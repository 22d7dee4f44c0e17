package com.fensarel.extmanager.util;

import java.lang.reflect.Method;

/**
 * 系统属性util，通过反射设置获取属性
 */
public class PropertyUtils {


    /**
     * The second parameter is the value written. Returns true only when the
     * reflective call did not throw.
     */
    public static boolean setProperty(String key, String value) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            //获取set方法
            Method method = clazz.getMethod("set", new Class[]{String.class, String.class});
            //调用方法
            method.invoke(clazz, key, value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据键获取属性值
     *
     * @param key        键
     * @param defaultStr 默认值
     * @return 值
     */
    public static String getProperty(String key, String defaultStr) {
        // Returns defaultStr whenever the class or method cannot be reached or the call throws.
        String str = defaultStr;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            //获取get方法
            Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
            //调用方法
            str = (String) method.invoke(clazz, key, defaultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
