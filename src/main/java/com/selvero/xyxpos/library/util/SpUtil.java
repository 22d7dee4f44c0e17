/*
 * Keeps one process-wide cache of app settings, backed by a single private SharedPreferences file.
 * The instance is built when the class is first used and reads every known key once into fields.
 * After that, each typed setter updates its field and queues an asynchronous apply, and each typed
 * getter returns the field without reading storage. The generic put/get methods read and write any
 * key directly in storage and skip the cached fields, so after writing a cached key that way,
 * refreshFromSp must run before the getter sees the change. The application object must exist
 * before first use.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selvero.xyxpos.library.BaseApplication;

/**
 * 存储应用配置信息，如登录账号、商铺ID、设备类型等
 */
public class SpUtil {
    /**
     * Assigned once in the constructor; every read and write in the class goes through it.
     */
    private final SharedPreferences sharedPreferences;

    /**
     * Built during class initialization, so the first use of any static member runs the
     * constructor. If the constructor throws, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class fail as well.
     */
    private static final SpUtil instance = new SpUtil();

    public static SpUtil getInstance() {
        return instance;
    }

    /**
     * The null check replaces a bare NullPointerException with a clear message. Any failure here,
     * including that check, is logged and rethrown wrapped, so a half-built instance is never
     * published.
     */
    private SpUtil() {//构造函数
        try {
            if (BaseApplication.baseApplication == null) {
                throw new IllegalStateException("BaseApplication.baseApplication is not initialized");
            }
            sharedPreferences = BaseApplication.baseApplication.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // Must come after the assignment above, because loading reads through
            // sharedPreferences.
            loadFromSp();
        } catch (Exception e) {
            Log.e("SpUtil", "Failed to initialize sharedPreferences", e);
            // 抛出运行时异常以便由调用者知道初始化失败
            throw new RuntimeException("Failed to initialize sharedPreferences", e);
        }
    }

    /**
     * Declared after the instance but still usable by the constructor. It and the key strings
     * below are compile-time constants, so they are inlined and do not depend on the order of
     * static initialization.
     */
    private static final String PREF_NAME = "app_prefs";

    /**
     * Public keys can also be passed to the generic put/get methods, which write storage but leave
     * the cached fields unchanged.
     */
    public static final String LANGUAGE_TYPE = "language_type";// 语言, 默认值 -1
    public static final String SELECTED_LANGUAGE_LIST = "selected_language_list";// 系统选中的语言，格式：0,1
    private static final String NEED_SCREEN_SERVER = "need_screen_server";// 是否需要屏幕常亮
    private static final String NEED_SHOW_DEFAULT_PASSWORD = "need_show_default_password";// 是否需要展示默认密码
    private static final String LOGIN_NAME = "LOGIN_NAME";// 登录账号
    private static final String GESTURE_PASS = "GESTURE_PASS";// 手势密码
    private static final String PASS_CODE = "PASS_CODE";// true 密码显示
    private static final String SUB_SCREEN_CONFIG = "SUB_SCREEN_CONFIG";// 副屏相关配置
    private static final String STALL_INFO = "STALL_INFO";// 摊位信息
    private static final String SHOP_ID = "SHOP_ID";// 商铺ID
    private static final String DEVICE_TYPE = "DEVICE_TYPE";// 设备类型
    public static final String WIFI_MAC = "WIFI_MAC";// WIFI-MAC
    public static final String BT_MAC = "BT_MAC";// 蓝牙-MAC
    private static final String INIT_CASH = "INIT_CASH";// 每日初始金额
    private static final String LOGIN_TIME = "LOGIN_TIME";// 登录时间
    private static final String EMPLOYEE_RECORD_TIME = "EMPLOYEE_RECORD_TIME";// 员工上下班提示时间
    private static final String EMPLOYEE_RECORD_TIME_INFO = "EMPLOYEE_RECORD_TIME_INFO";// 上下班打卡信息
    private static final String NEED_HUMEN = "NEED_HUMEN";// 购物抵扣，随机打卡弹窗
    /**
     * Not a key, but the fallback for gesturePass when GESTURE_PASS has never been stored.
     */
    public static final String DEFAULT_PASS = "250308";
    public static final String LAST_LIGHT_VALUE = "LAST_LIGHT_VALUE";// 上次亮度值

    private static final String SELF_HEADER_COMPANY_NAME = "SELF_HEADER_COMPANY_NAME";// 收银员自己设置发票抬头
    private static final String SELF_HEADER_COMPANY_ADDRESS = "SELF_HEADER_COMPANY_ADDRESS";// 收银员自己设置发票地址
    private static final String SELF_HEADER_COMPANY_TAX_NO = "SELF_HEADER_COMPANY_TAX_NO";// 收银员自己设置发票税号
    private static final String SELECTED_BACK_FILE = "SELECTED_BACK_FILE";// 选中的二代证背景文件路径
    private static final String INVOICE_LOGO = "INVOICE_LOGO";// 发票logo

    /**
     * Cached copies of stored values; each matches one key above and is filled by loadFromSp.
     */
    private int languageType;
    private String selectedLanguageList;
    private boolean needScreenServer;
    private boolean needShowDefaultPassword;
    private String loginName;
    private String gesturePass;
    private boolean passShown;
    private int subScreenConfig;
    private String stallInfo;
    private long shopId;
    private int deviceType;
    private String wifiMac;
    private String btMac;
    private long initCash;
    private String loginTime;
    private String employeeRecordTime;
    private String employeeRecordTimeInfo;
    private boolean needHumen;
    private String selfHeaderCompanyName;
    private String selfHeaderCompanyAddress;
    private String selfHeaderCompanyTaxNo;
    private String selectedBackFile;
    private String invoiceLogo;

    /**
     * 加载Sp
     */
    private void loadFromSp() {
        // -1 marks that no language has been chosen yet, unlike the 0 default used by the other
        // int settings.
        languageType = sharedPreferences.getInt(LANGUAGE_TYPE, -1);
        selectedLanguageList = sharedPreferences.getString(SELECTED_LANGUAGE_LIST, "0,1");
        needScreenServer = sharedPreferences.getBoolean(NEED_SCREEN_SERVER, false);
        // Defaults to true; it is the only boolean setting here that starts enabled.
        needShowDefaultPassword = sharedPreferences.getBoolean(NEED_SHOW_DEFAULT_PASSWORD, true);
        loginName = sharedPreferences.getString(LOGIN_NAME, "");
        gesturePass = sharedPreferences.getString(GESTURE_PASS, DEFAULT_PASS);
        passShown = sharedPreferences.getBoolean(PASS_CODE, false);
        subScreenConfig = sharedPreferences.getInt(SUB_SCREEN_CONFIG, 0);
        stallInfo = sharedPreferences.getString(STALL_INFO, "");
        // getLong throws ClassCastException when the key holds an int, because Android preferences
        // do not convert between types. Example: a stored int 12 fails here, is read as 12 below,
        // and is rewritten as long 12, so the next load takes the try branch.
        try {
            shopId = sharedPreferences.getLong(SHOP_ID, 0);
        } catch (Exception e) {
            // 旧版本以 int 存储，读取后改存为 long
            shopId = sharedPreferences.getInt(SHOP_ID, 0);
            // 更新 SharedPreferences 中的值
            sharedPreferences.edit().putLong(SHOP_ID, shopId).apply();
        }
        deviceType = sharedPreferences.getInt(DEVICE_TYPE, 0);
        wifiMac = sharedPreferences.getString(WIFI_MAC, "");
        btMac = sharedPreferences.getString(BT_MAC, "");
        initCash = sharedPreferences.getLong(INIT_CASH, 0);
        loginTime = sharedPreferences.getString(LOGIN_TIME, "");
        employeeRecordTime = sharedPreferences.getString(EMPLOYEE_RECORD_TIME, "");
        employeeRecordTimeInfo = sharedPreferences.getString(EMPLOYEE_RECORD_TIME_INFO, "");
        needHumen = sharedPreferences.getBoolean(NEED_HUMEN, false);
        selfHeaderCompanyName = sharedPreferences.getString(SELF_HEADER_COMPANY_NAME, "");
        selfHeaderCompanyAddress = sharedPreferences.getString(SELF_HEADER_COMPANY_ADDRESS, "");
        selfHeaderCompanyTaxNo = sharedPreferences.getString(SELF_HEADER_COMPANY_TAX_NO, "");
        selectedBackFile = sharedPreferences.getString(SELECTED_BACK_FILE, "");
        invoiceLogo = sharedPreferences.getString(INVOICE_LOGO, "");

    }

    /**
     * 刷新Sp
     */
    public void refreshFromSp() {
        // Re-reads every key and overwrites all cached fields. Needed after another writer, such
        // as the generic put methods, has changed a key that has a cached field.
        loadFromSp();
    }

    /**
     * Like every typed setter, this changes the field and the in-memory preferences at once, while
     * apply writes to disk in the background. A getter called right after returns the new value
     * even before the file is saved.
     */
    public void setInvoiceLogo(String invoiceLogo) {
        this.invoiceLogo = invoiceLogo;
        sharedPreferences.edit().putString(INVOICE_LOGO, this.invoiceLogo).apply();
    }

    /**
     * Returns the cached field without re-reading storage, like every typed getter.
     */
    public String getInvoiceLogo() {
        return invoiceLogo;
    }

    public void setSelectedBackFile(String selectedBackFile) {
        this.selectedBackFile = selectedBackFile;
        sharedPreferences.edit().putString(SELECTED_BACK_FILE, this.selectedBackFile).apply();
    }
    public String getSelectedBackFile() {
        return selectedBackFile;
    }

    /**
     * Passing -1 restores the unset state that loadFromSp reports for a missing key.
     */
    public void setLanguageType(int languageType) {
        this.languageType = languageType;
        sharedPreferences.edit().putInt(LANGUAGE_TYPE, languageType).apply();
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setSelfHeaderCompanyName(String selfHeaderCompanyName) {
        this.selfHeaderCompanyName = selfHeaderCompanyName;
        sharedPreferences.edit().putString(SELF_HEADER_COMPANY_NAME, selfHeaderCompanyName).apply();
    }

    public String getSelfHeaderCompanyName() {
        return selfHeaderCompanyName;
    }

    public void setSelfHeaderCompanyAddress(String selfHeaderCompanyAddress) {
        this.selfHeaderCompanyAddress = selfHeaderCompanyAddress;
        sharedPreferences.edit().putString(SELF_HEADER_COMPANY_ADDRESS, selfHeaderCompanyAddress).apply();
    }

    public String getSelfHeaderCompanyAddress() {
        return selfHeaderCompanyAddress;
    }

    public void setSelfHeaderCompanyTaxNo(String selfHeaderCompanyTaxNo) {
        this.selfHeaderCompanyTaxNo = selfHeaderCompanyTaxNo;
        sharedPreferences.edit().putString(SELF_HEADER_COMPANY_TAX_NO, selfHeaderCompanyTaxNo).apply();
    }

    public String getSelfHeaderCompanyTaxNo() {
        return selfHeaderCompanyTaxNo;
    }


    public void setNeedHumen(boolean needHumen) {
        this.needHumen = needHumen;
        sharedPreferences.edit().putBoolean(NEED_HUMEN, needHumen).apply();
    }

    public boolean isNeedHumen() {
        return needHumen;
    }

    /**
     * Stores the comma-separated string as given, with no format check, so the caller must keep
     * the 0,1 form that the default uses.
     */
    public void setSelfSelectedLanguage(String selectedLanguageList) {
        this.selectedLanguageList = selectedLanguageList;
        sharedPreferences.edit().putString(SELECTED_LANGUAGE_LIST, selectedLanguageList).apply();
    }

    public String getSelfSelectLanguage() {
        return selectedLanguageList;
    }

    public void setNeedScreenServer(boolean needScreenServer) {
        this.needScreenServer = needScreenServer;
        sharedPreferences.edit().putBoolean(NEED_SCREEN_SERVER, needScreenServer).apply();
    }

    public boolean isNeedScreenServer() {
        return needScreenServer;
    }

    public void setNeedShowDefaultPassword(boolean needShowDefaultPassword) {
        this.needShowDefaultPassword = needShowDefaultPassword;
        sharedPreferences.edit().putBoolean(NEED_SHOW_DEFAULT_PASSWORD, needShowDefaultPassword).apply();
    }

    public boolean isNeedShowDefaultPassword() {
        return needShowDefaultPassword;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
        sharedPreferences.edit().putString(LOGIN_NAME, loginName).apply();
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * An empty string stays empty after a reload. Passing null removes the key, so the field holds
     * null until the next loadFromSp, which then falls back to DEFAULT_PASS.
     */
    public void setGesturePass(String gesturePass) {
        this.gesturePass = gesturePass;
        sharedPreferences.edit().putString(GESTURE_PASS, gesturePass).apply();
    }

    public String getGesturePass() {
        return gesturePass;
    }

    /**
     * Saved under PASS_CODE, whose name differs from the field's name.
     */
    public void setPassShown(boolean passShown) {
        this.passShown = passShown;
        sharedPreferences.edit().putBoolean(PASS_CODE, passShown).apply();
    }

    public boolean isPassShown() {
        return passShown;
    }

    // 副屏相关配置
    public void setSubScreenConfig(int subScreenConfig) {
        this.subScreenConfig = subScreenConfig;
        sharedPreferences.edit().putInt(SUB_SCREEN_CONFIG, subScreenConfig).apply();
    }

    public int getSubScreenConfig() {
        return subScreenConfig;
    }

    // 摊位信息
    public void setStallInfo(String stallInfo) {
        this.stallInfo = stallInfo;
        sharedPreferences.edit().putString(STALL_INFO, stallInfo).apply();
    }

    public String getStallInfo() {
        return stallInfo;
    }

    /**
     * Always written as a long, which matches the read in loadFromSp and the type its int fallback
     * rewrites to.
     */
    public void setShopId(long shopId) {
        this.shopId = shopId;
        sharedPreferences.edit().putLong(SHOP_ID, shopId).apply();
    }

    public long getShopId() {
        return shopId;
    }

    /**
     * Stored as an int with default 0, so a device type that was never set reads as 0.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        sharedPreferences.edit().putInt(DEVICE_TYPE, deviceType).apply();
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
        sharedPreferences.edit().putString(WIFI_MAC, wifiMac).apply();
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
        sharedPreferences.edit().putString(BT_MAC, btMac).apply();
    }

    public String getBtMac() {
        return btMac;
    }

    /**
     * Stored as a long with default 0, so a missing value and an amount of zero look the same.
     */
    public void setInitCash(long initCash) {
        this.initCash = initCash;
        sharedPreferences.edit().putLong(INIT_CASH, initCash).apply();
    }

    public long getInitCash() {
        return initCash;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
        sharedPreferences.edit().putString(LOGIN_TIME, loginTime).apply();
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setEmployeeRecordTime(String employeeRecordTime) {
        this.employeeRecordTime = employeeRecordTime;
        sharedPreferences.edit().putString(EMPLOYEE_RECORD_TIME, employeeRecordTime).apply();
    }

    public String getEmployeeRecordTime() {
        return employeeRecordTime;
    }

    public void setEmployeeRecordTimeInfo(String employeeRecordTimeInfo) {
        this.employeeRecordTimeInfo = employeeRecordTimeInfo;
        sharedPreferences.edit().putString(EMPLOYEE_RECORD_TIME_INFO, employeeRecordTimeInfo).apply();
    }

    public String getEmployeeRecordTimeInfo() {
        return employeeRecordTimeInfo;
    }


    /**
     * 将 key-value 对存入 SharedPreferences
     * 
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        // Uses one editor for the whole call, and the type chain picks the matching typed put.
        // Example: put(k, 5) autoboxes to Integer and stores an int, so getLong(k) would later
        // throw ClassCastException, whereas put(k, 5L) stores a long.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // 其他类型不存储
            if (value == null) {
                // 处理 null 值的情况
                editor.putString(key, "");
            }
        }
        editor.apply();
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @return 对应的字符串值
     */
    public String getString( String key) {
        // Returns an empty string for a missing key, which is also what put stores for a null
        // Object, so the two cases cannot be told apart.
        return sharedPreferences.getString(key, "");
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @param defaultValue 默认值
     * @return 对应的布尔值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // The caller picks the fallback here, unlike the one-argument getBoolean, which always
        // falls back to false.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @return 对应的长整数值
     */
    public long getLong(String key) {
        // A missing key gives 0; a key stored with another type makes the underlying read throw
        // ClassCastException.
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @return 对应的整数值
     */
    public int getInt(String key) {
        // Same rules as getLong: 0 when missing, and a ClassCastException if the key was stored as
        // a long or another type.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @return 对应的浮点数值
     */
    public float getFloat( String key) {
        // Default 0 for a missing key; only values written through putFloat, via put with a Float,
        // can be read here.
        return sharedPreferences.getFloat(key, 0);
    }

    /**
     * 将 key-value 对存入 SharedPreferences
     * 
     * @param key   键
     * @param value 值
     */
    public void put(String key, String value) {
        // Chosen over put(String, Object) whenever the value's static type is String. A null value
        // removes the key, so later reads return their defaults.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * 将 key-value 对存入 SharedPreferences
     * 
     * @param key   键
     * @param value 值
     */
    public void putInt(String key, int value) {
        // Writes storage only. If the key is a cached one such as LANGUAGE_TYPE, the matching
        // getter stays stale until refreshFromSp runs.
        sharedPreferences.edit().putInt(key, value).apply();
    }
    /**
     * 将 key-value 对存入 SharedPreferences
     * 
     * @param key   键
     * @param value 值
     */
    public void putBoolean(String key, boolean value) {
        // Like putInt, this bypasses the cached fields, so isNeedScreenServer and the other
        // boolean getters do not see the change without a refresh.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @return 对应的布尔值
     */
    public boolean getBoolean(String key) {
        // Same as getBoolean(key, false).
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 根据 key 获取 SharedPreferences 中对应的值
     * 
     * @param key 键
     * @return 对应的字符串值
     */
    public String get( String key) {
        // Same read as getString, exposed under a shorter name.
        return sharedPreferences.getString(key, "");
    }
}
