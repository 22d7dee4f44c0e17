/*
 * Plain holder for one Wi-Fi list entry: signal level, connect type, SSID, cipher type and
 * password, plus show-password and connecting flags. All are public fields with no logic.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.util.WifiScanResultUtil;

public class SimpleWifiBean {
    public int level;
    public int connectType;
    public boolean isShowPsw;
    public boolean isConnecting;
    public String SSID;
    public WifiScanResultUtil.WifiCipherType wifiCipherType;
    public String passwsd;
}
