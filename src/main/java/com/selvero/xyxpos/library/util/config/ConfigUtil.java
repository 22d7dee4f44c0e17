/*
 * Resolves the network endpoints the app talks to (REST base, image host, MQTT broker and
 * credentials, WebSocket, update and phone login addresses) from a single process-wide environment
 * value. init() picks the environment by comparing a fixed build code against each EnvironmentDes
 * code. For STAGING only, it then overlays values saved in SharedPreferences, and finally sets
 * BASE_WEBSOCKET_URL. Every endpoint getter reads ENV_CONFIGS at the current environment's
 * ordinal. updateDebugConfig swaps the STAGING entry in memory and persists it, so the next init()
 * restores it.
 */
package com.selvero.xyxpos.library.util.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.ChannelDes;
import com.selvero.xyxpos.library.bean.EnvironmentDes;

public class ConfigUtil {
    public static String TAG = "ConfigUtil";

    /**
     * Null until init() runs; a later setCurrentEnvironment call does not recompute it.
     */
    public static String BASE_WEBSOCKET_URL;


    public static String PACKAGE_AD = "com.selvero.xyxpos.ad";
    public static String PACKAGE_SELF = "com.selvero.xyxpos.self";
    public static String PACKAGE_SETTING = "com.selvero.xyxpos.setting";

    /**
     * Name of the private preferences file; the KEY_ constants below are the names saveConfigToSp
     * writes and loadConfigFromSp reads, so renaming one makes earlier saved overrides invisible.
     */
    private static final String SP_NAME = "http_env_config";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_MQTT_URL = "mqtt_url";
    private static final String KEY_MQTT_USERNAME = "mqtt_username";
    private static final String KEY_MQTT_PASSWORD = "mqtt_password";

    /**
     * Getters called before init() resolve the STAGING slot; init() always overwrites this.
     */
    private static EnvironmentDes currentEnvironment = EnvironmentDes.STAGING;

    /**
     * The debug defaults fill the first array entry and also act as per-key fallbacks when a
     * preference key is missing.
     */
    private static final String DEFAULT_DEBUG_MQTT_USERNAME = "paduser";
    private static final String DEFAULT_DEBUG_MQTT_PASSWORD = "<MQTT_PASSWORD>";
    private static final String DEFAULT_DEBUG_MQTT_URL = "tcp://192.168.4.18:1883";

    private static final String DEFAULT_DEBUG_BASE_URL = "http://192.168.4.16:8080/";
    private static final String DEFAULT_DEBUG_IMAGE_URL = "http://192.168.4.16:9300";

    /**
     * Indexed by EnvironmentDes ordinal, so the entry order must follow the enum's declaration
     * order, or getCurrentConfig throws ArrayIndexOutOfBoundsException. The array is not final
     * because the STAGING slot is replaced at runtime.
     */
    private static HttpEnvConfig[] ENV_CONFIGS = new HttpEnvConfig[]{
            new HttpEnvConfig(DEFAULT_DEBUG_BASE_URL, DEFAULT_DEBUG_IMAGE_URL, DEFAULT_DEBUG_MQTT_URL, DEFAULT_DEBUG_MQTT_USERNAME, DEFAULT_DEBUG_MQTT_PASSWORD),
            // UAT
            new HttpEnvConfig("https://uat-catering-web.pos-one.example/prod-api/",
                    "https://static.pos-two.example",
                    "mqtts://mqtt.pos-one.example:8883",
                    "paduser",
                    "<MQTT_PASSWORD>"),
            // PROD
            new HttpEnvConfig("https://catering.pos-two.example/prod-api/",
                    "https://static.pos-two.example",
                    "tcp://203.0.113.10:1883",
                    "paduser",
                    "<MQTT_PASSWORD>")
    };

    /**
     * Every endpoint getter goes through here, so changing currentEnvironment switches all of them
     * together.
     */
    private static HttpEnvConfig getCurrentConfig() {
        return ENV_CONFIGS[currentEnvironment.ordinal()];
    }

    /**
     * Changes only which slot is read; it neither reloads preferences nor updates
     * BASE_WEBSOCKET_URL, and a null argument makes getCurrentConfig throw NullPointerException.
     */
    public static void setCurrentEnvironment(EnvironmentDes environment) {
        currentEnvironment = environment;
    }

    public static EnvironmentDes getCurrentEnvironment() {
        return currentEnvironment;
    }

    public static void init() {
        // 根据构建环境代码设置当前环境
        if (TextUtils.equals("PROD", EnvironmentDes.STAGING.getCode())) {
            setCurrentEnvironment(EnvironmentDes.STAGING);
        } else if (TextUtils.equals("PROD", EnvironmentDes.UAT.getCode())) {
            setCurrentEnvironment(EnvironmentDes.UAT);
        } else if (TextUtils.equals("PROD", EnvironmentDes.PROD.getCode())) {
            setCurrentEnvironment(EnvironmentDes.PROD);
        } else {
            setCurrentEnvironment(EnvironmentDes.PROD); // 默认
        }

        // 仅在 STAGING 环境下,尝试加载SP中的配置覆盖默认值
        if (currentEnvironment == EnvironmentDes.STAGING) {
            // Must come after the environment is chosen, since the check above depends on it.
            loadConfigFromSp();
        }

        // WebSocket
        if (TextUtils.equals("PROD", EnvironmentDes.STAGING.getCode())) {
            BASE_WEBSOCKET_URL = "ws://192.168.4.16:9101/websocket/";
        } else if (TextUtils.equals("PROD", EnvironmentDes.UAT.getCode())) {
            BASE_WEBSOCKET_URL = "ws://192.168.4.16:9101/websocket/";
        } else {
            BASE_WEBSOCKET_URL = "wss://catering.pos-two.example:8988/websocket/";
        }
    }

    /**
     * 获取下载新版本的地址
     */
    public static String getDownloadUrl() {
        // The update base is the same constant for every HttpEnvConfig, so only the channel path
        // segment varies. It is picked by comparing "OUV" with each ChannelDes code in order. For
        // example, if only ChannelDes.OUV's code matches, the result is baseUrl +
        // "/device/channel/OUV/config/upgrade_xyxpos".
        String baseUrl = getCurrentConfig().getUpdateBaseUrl();
        if (TextUtils.equals("OUV", ChannelDes.DUV.getCode())) {
            return baseUrl + "/device/channel/DUV/config/upgrade_xyxpos";
        } else if (TextUtils.equals("OUV", ChannelDes.OUV.getCode())) {
            return baseUrl + "/device/channel/OUV/config/upgrade_xyxpos";
        } else if (TextUtils.equals("OUV", ChannelDes.GTV_ID.getCode())) {
            return baseUrl + "/device/channel/GTV_ID/config/upgrade_xyxpos";
        } else if (TextUtils.equals("OUV", ChannelDes.SCV_THAI.getCode())) {
            return baseUrl + "/device/channel/SCV_THAI/config/upgrade_xyxpos";
        } else if (TextUtils.equals("OUV", ChannelDes.SCV_AR.getCode())) {
            return baseUrl + "/device/channel/SCV_THAI/config/upgrade_xyxpos";
        }
        return baseUrl + "/device/channel/OUV/config/upgrade_xyxpos";
    }

    public static String getPhoneUrl() {
        // Ignores currentEnvironment and ENV_CONFIGS; with no matching code it returns the same
        // value as the first branch.
        if (TextUtils.equals("PROD", EnvironmentDes.STAGING.getCode())) {
            return "http://192.168.4.16:8883/login";
        } else if (TextUtils.equals("PROD", EnvironmentDes.UAT.getCode())) {
            return "https://uat-catering-mobile.pos-one.example/login?";
        } else if (TextUtils.equals("PROD", EnvironmentDes.PROD.getCode())) {
            return "https://mobile.pos-two.example/login";
        }
        return "http://192.168.4.16:8883/login";
    }

    public static String getBaseUrl() {
        return getCurrentConfig().getBaseUrl();
    }

    public static String getImageUrl() {
        return getCurrentConfig().getImageUrl();
    }

    public static String getMqttUrl() {
        return getCurrentConfig().getMqttUrl();
    }

    public static String getMqttUserName() {
        return getCurrentConfig().getMqttUserName();
    }

    public static String getMqttUserPwd() {
        return getCurrentConfig().getMqttUserPwd();
    }

    public static String getUpdateBaseUrl() {
        return getCurrentConfig().getUpdateBaseUrl();
    }


    public static boolean updateDebugConfig(String base, String img, String mqtt, String user, String pwd) {
        // Only STAGING accepts overrides. In any other environment it returns false and changes
        // nothing.
        if (currentEnvironment == EnvironmentDes.STAGING) {
            // 更新内存中的值
            HttpEnvConfig newConfig = new HttpEnvConfig(base, img, mqtt, user, pwd);
            ENV_CONFIGS[EnvironmentDes.STAGING.ordinal()] = newConfig;

            // 持久化到SP
            saveConfigToSp(base, img, mqtt, user, pwd);
            return true;

        } else {
            return false;
        }
    }

    /**
     * 从SharedPreferences加载配置(仅 STAGING 环境生效)
     */
    private static void loadConfigFromSp() {
        // Needs BaseApplication.baseApplication to be set, so init() must run after the
        // application object exists. Each missing key falls back to its debug default
        // independently.
        SharedPreferences sp = BaseApplication.baseApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String base = sp.getString(KEY_BASE_URL, DEFAULT_DEBUG_BASE_URL);
        String img = sp.getString(KEY_IMAGE_URL, DEFAULT_DEBUG_IMAGE_URL);
        String mqtt = sp.getString(KEY_MQTT_URL, DEFAULT_DEBUG_MQTT_URL);
        String user = sp.getString(KEY_MQTT_USERNAME, DEFAULT_DEBUG_MQTT_USERNAME);
        String pwd = sp.getString(KEY_MQTT_PASSWORD, DEFAULT_DEBUG_MQTT_PASSWORD);

        // Only an explicitly stored empty base URL is skipped; in that case the slot keeps its
        // current entry.
        if (!TextUtils.isEmpty(base)) {
            ENV_CONFIGS[EnvironmentDes.STAGING.ordinal()] = new HttpEnvConfig(base, img, mqtt, user, pwd);
        }
    }

    /**
     * 将Debug配置保存到SharedPreferences
     */
    private static void saveConfigToSp(String base, String img, String mqtt, String user, String pwd) {
        // Uses the same file and keys that loadConfigFromSp reads.
        SharedPreferences sp = BaseApplication.baseApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Log.i("mHttpEnv", "saveConfigToSp: " + base);
        editor.putString(KEY_BASE_URL, base);
        editor.putString(KEY_IMAGE_URL, img);
        editor.putString(KEY_MQTT_URL, mqtt);
        editor.putString(KEY_MQTT_USERNAME, user);
        editor.putString(KEY_MQTT_PASSWORD, pwd);
        // apply() writes asynchronously; the in-memory copy was already replaced by the caller.
        editor.apply();
    }


    /**
     * Returns the same value as getMqttUserName.
     */
    public static String getMqttUsername() {
        return getCurrentConfig().getMqttUserName();
    }

    /**
     * Returns the same value as getMqttUserPwd.
     */
    public static String getMqttPassword() {
        return getCurrentConfig().getMqttUserPwd();
    }
}
