package com.selvero.xyxpos.library.push;

/**
 * 推送状态监听器接口
 */
public interface PushStatusListener {
    /**
     * 推送连接状态改变回调
     * @param isConnected 总体连接状态
     * @param isMqttConnected MQTT连接状态
     * @param isAliPushConnected 阿里云推送连接状态
     */
    void onPushStatusChanged(boolean isConnected, boolean isMqttConnected, boolean isAliPushConnected);
}
