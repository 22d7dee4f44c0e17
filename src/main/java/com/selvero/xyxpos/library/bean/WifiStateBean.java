/*
 * Carries one Wi-Fi result type (a refresh, a connect outcome, or Wi-Fi switched on or off) in a
 * public field that is null until set.
 */
package com.selvero.xyxpos.library.bean;

public class WifiStateBean {

    public enum ResultType{
        REFRESH,//主动刷新列表
        CONNECT_ERRO,//连接wifi失败
        CONNECT_COMPLETED,//连接wifi完成
        CONNECT_ERROR_AUTHENTICATING,//连接Wi-Fi出现身份问题，正在进行身份认证
        WIFI_ENABLE,//wifi开启
        WIFI_DISABLE//wifi关闭
    }

    public ResultType resultType;
}
