/*
 * Prepares Wi-Fi scan results for display and manages saved network configurations.
 * getUniqueAndOrderedList keeps one bean per non-empty SSID and tags it with a cipher type read
 * from the capabilities text. It then sorts the beans by signal and puts the connected network
 * first. isWifiExist finds a saved configuration by SSID, and removeNet passes its network id to
 * forgetNetwork, which calls the WifiManager forget method through reflection.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.bean.SimpleWifiBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * descriptions：对WiFi 扫描结果的操作工具类
 */
public class WifiScanResultUtil {
    /**
     * wifi 加密类型
     */
    public enum WifiCipherType {
        /**
         * getWifiCipherType returns only the first three values; WIFICIPHER_INVALID is never
         * produced in this class.
         */
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    private static final String TAG = "WifiScanResultUtil";
    /**
     * 获取去掉重复以后的扫描结果
     */
    public static List<SimpleWifiBean> getUniqueAndOrderedList(Context context, final WifiManager wifiManager, List<ScanResult> scanResults) {
        List<SimpleWifiBean> results = new ArrayList<>();
        if (scanResults != null && scanResults.size() > 0) {
            //1. 进行去重，过滤掉没用的网络，找出已经连接的网络
            Map<String, SimpleWifiBean> map = new HashMap<>();
            for (ScanResult result : scanResults) {
                // Only the first scan result for each SSID is kept, so a later result with a
                // stronger level for the same name is ignored.
                if (!map.containsKey(result.SSID)) {
                    // Results with an empty SSID are skipped and never enter the map.
                    if(TextUtils.isEmpty(result.SSID)){
                        continue;
                    }
                    SimpleWifiBean bean = new SimpleWifiBean();
                    bean.SSID = result.SSID;
                    bean.level = result.level;
                    bean.wifiCipherType = getWifiCipherType(result);
                    map.put(result.SSID, bean);
                }
            }
            // The connected SSID comes quoted from getConnectionInfo, so its quotes are stripped
            // before it is removed from the map; if the scan lacks it, nothing is removed.
            SimpleWifiBean connectedWifiBean = map.remove(wifiManager.getConnectionInfo().getSSID().replaceAll("\"",""));
            results.addAll(map.values());
            //2. 按照信号降序
            Collections.sort(results, new Comparator<SimpleWifiBean>() {
                @Override
                public int compare(SimpleWifiBean o1, SimpleWifiBean o2) {
                    // Levels are negative dBm, so o2 minus o1 puts -40 before -70, strongest
                    // first; the small range keeps the subtraction from overflowing.
                    return (o2.level - o1.level);
                }
            });
            if(connectedWifiBean != null) {
                // Added after sorting, so the connected network stays at index 0 whatever its
                // level.
                results.add(0,connectedWifiBean);
            }
        }
        return results;
    }

    private static WifiCipherType getWifiCipherType(ScanResult result) {
        // WPA is tested first, so capabilities listing both WPA and WEP count as WPA, and text
        // with neither counts as open.
        if (result.capabilities.toUpperCase().contains("WPA")) {
            return WifiCipherType.WIFICIPHER_WPA;
        } else if (result.capabilities.toUpperCase().contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        } else {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
    }
    /*
	 * 判断wifi是否连接过
	 */
    public static WifiConfiguration isWifiExist(WifiManager  wifiManager,String ssid) {
        //得到配置好的网络
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if(configurations!=null){
            for (WifiConfiguration wifiConfiguration : configurations) {
                // Configured SSIDs are stored in quotes, so both sides are unquoted before
                // comparing, and the first match is returned.
                if (TextUtils.equals(ssid.replaceAll("\"",""),wifiConfiguration.SSID.replaceAll("\"",""))) {
                    return wifiConfiguration;
                }
            }
        }
        return null;
    }


    /**
     * 删除wifi
     */
    public static boolean removeNet(WifiManager wifiManager,String ssid) {
        //判断wifi是否存在
        if (ssid == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        // Only a network already saved on the device can be forgotten; an unknown SSID returns
        // false.
        WifiConfiguration configuration = isWifiExist(wifiManager,ssid);
        if (configuration != null) {
            XLog.e("wifiState" + configuration.networkId);
            //移除wifi
            return forgetNetwork(wifiManager,configuration.networkId);
        }
        return false;
    }

    public static boolean forgetNetwork(WifiManager wifiManager,int networkId) {
        if (wifiManager == null) {
            return false;
        }
        try {
            // getDeclaredMethod throws NoSuchMethodException when the method is absent, and the
            // catch turns that into false.
            Method forget = wifiManager.getClass().getDeclaredMethod("forget", int.class,
                    Class.forName("android.net.wifi.WifiManager$ActionListener"));
            if (forget != null) {
                forget.setAccessible(true);
                // A null listener means forget reports no result back; saveConfiguration then
                // persists the change.
                forget.invoke(wifiManager, networkId, null);
                wifiManager.saveConfiguration();
            }
            XLog.e("wifiState" + "success");
            // True means only that the reflective call and the save returned without throwing.
            return true;
        } catch (Exception e) {
            XLog.e("wifiState" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
}
