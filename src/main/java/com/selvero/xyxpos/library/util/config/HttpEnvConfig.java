/*
 * Immutable holder for one environment's endpoints and MQTT credentials; ConfigUtil keeps one per
 * environment and replaces whole instances instead of mutating them.
 */
package com.selvero.xyxpos.library.util.config;

 /**
     * Http环境配置类
     * 负责存储和管理不同环境(Staging/UAT/Prod)下的基础配置信息
     * 包括：API地址、图片地址、MQTT地址、用户名、密码等
     */
public class HttpEnvConfig {
    private final String baseUrl;
    private final String imageUrl;
    private final String mqttUrl;
    private final String mqttUserName;
    private final String mqttUserPwd;
    private final String updateBaseUrl;
    /**
     * Not a constructor parameter, so every instance reports the same update URL and debug
     * overrides cannot change it.
     */
    private static final String DEFAULT_UPDATE_URL = "https://oss.pos-one.example";

    /**
     * Values are stored exactly as given, with no null or format checks, and each getter returns
     * them unchanged.
     */
    public HttpEnvConfig(String baseUrl, String imageUrl, String mqttUrl, String mqttUserName, String mqttUserPwd) {
        this.baseUrl = baseUrl;
        this.imageUrl = imageUrl;
        this.mqttUrl = mqttUrl;
        this.mqttUserName = mqttUserName;
        this.mqttUserPwd = mqttUserPwd;
        this.updateBaseUrl = DEFAULT_UPDATE_URL;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public String getMqttUserName() {
        return mqttUserName;
    }

    public String getMqttUserPwd() {
        return mqttUserPwd;
    }
    public String getUpdateBaseUrl() {
        return updateBaseUrl;
    }
}
