package com.selvero.xyxpos.library.wifi.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.wifi.util.WifiStateUtil;

/**
 * One network of a Wi-Fi scan as WifiStateUtil lists it (one per SSID). itemType is
 * the adapter's item type (0x10).
 */
public class SimpleWifiBean implements MultiItemEntity {
    public String SSID;
    public int level;
    public boolean isConnecting;
    public int itemType;
    public WifiStateUtil.WifiCipherType wifiCipherType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
