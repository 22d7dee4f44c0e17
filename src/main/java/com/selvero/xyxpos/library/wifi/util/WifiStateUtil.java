/*
 * Wraps the system WifiManager, fetched from BaseApplication on every call, to read the current
 * connection, scan results and saved configurations, and to connect to or forget networks.
 * getUniqueAndOrderedList turns raw scan results into one SimpleWifiBean per SSID sorted by
 * signal, placing the current network near the top according to isConnected, which maps the
 * supplicant state to 0, 1 or 2. isWrongPass and forgetNetwork call non-public framework methods
 * through reflection and answer false when those calls throw. saveNowWifi passes networks without
 * a system configuration on to WifiInfoUtil's file.
 */
package com.selvero.xyxpos.library.wifi.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.WifiInfoSimple;
import com.selvero.xyxpos.library.wifi.bean.SimpleWifiBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiStateUtil {

    private static final String TAG = "WifiStateUtil";

    public static WifiManager getWiFiManager() {
        WifiManager wifiManager = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        return wifiManager;
    }

    public static WifiInfo getCurrentWifi() {

        return getWiFiManager().getConnectionInfo();
    }

    /**
     * Any exception thrown by the manager gives an empty list instead of propagating.
     */
    public static List<ScanResult> getScanResults() {
        try {
            return getWiFiManager().getScanResults();
        } catch (Exception e) {
            return new ArrayList<>();
        }

    }


    /**
     * Returns 0 unless getSSID equals the argument wrapped in quotes, so "Shop" matches only a
     * current value of "\"Shop\""; otherwise the code comes from isConnecting.
     */
    public static int isConnected(String ssid) {
        if (TextUtils.equals(getCurrentWifi().getSSID(), "\"" + ssid + "\"")) {
            return isConnecting(getCurrentWifi().getSupplicantState());
        }
        return 0;
    }

    public static void saveNowWifi() {
        WifiInfo wifiInfo = getCurrentWifi();
        XLog.e("saveConfigsave=" + wifiInfo.getSSID());
        // Only networks with no system-saved configuration are recorded, with pass "" and
        // preSharedKey "1". The ssid is stored without getSSID's quotes, as getConnectWifiInfo
        // looks it up.
        if (wifiInfo != null && isExsits(wifiInfo.getSSID()) == null) {//系统中未保存过的wifi才记录
            WifiInfoSimple wifiInfoSimple = new WifiInfoSimple();
            wifiInfoSimple.ssid = wifiInfo.getSSID().replaceAll("\"", "");
            wifiInfoSimple.pass = "";
            wifiInfoSimple.preSharedKey = "1";
            WifiInfoUtil.saveWifiConfigs(wifiInfoSimple);
        }
    }

    /**
     * 判断wifi密码是否输入错误
     *
     * @param SSID
     * @return
     */
    public static boolean isWrongPass(String SSID) {
        XLog.i("WifiStateUtilisWrongPass 1");
        // isExsits ignores quotes on both sides, so a quoted or a bare SSID both work.
        WifiConfiguration mWifiConfig = isExsits(SSID);
        XLog.i("WifiStateUtilisWrongPass 2 wifiConfiguration = " + mWifiConfig);
        if (mWifiConfig == null)
            return false;
        XLog.i("WifiStateUtilisWrongPass 3");
        try {
            // getDeclaredMethod finds only methods declared on WifiConfiguration itself and throws
            // when one is absent, which lands in the catch and gives false; setAccessible allows
            // calling a non-public member.
            Method method = WifiConfiguration.class.getDeclaredMethod("getNetworkSelectionStatus");
            XLog.i("WifiStateUtilisWrongPass 4 getNetworkSelectionStatus = " + method);
            method.setAccessible(true);
            Object mNetworkSelectionStatus = method.invoke(mWifiConfig);
            XLog.i("WifiStateUtilisWrongPass 5 object = " + mNetworkSelectionStatus);
            if (mNetworkSelectionStatus == null) {
                return false;
            }

            Method method2 = mNetworkSelectionStatus.getClass().getDeclaredMethod("isNetworkEnabled");
            XLog.i("WifiStateUtilisWrongPass 6 isNetworkEnabled = " + method2);
            method2.setAccessible(true);
            final boolean result = (boolean) method2.invoke(mNetworkSelectionStatus);
            XLog.i("WifiStateUtilisWrongPass 7 result = " + result);
            // An enabled network is never reported as a wrong password, whatever reason it last
            // recorded.
            if (result) {
                return false;
            }

            Method method3 = mNetworkSelectionStatus.getClass().getDeclaredMethod("getNetworkSelectionDisableReason");
            XLog.i("WifiStateUtilisWrongPass 8 getNetworkSelectionDisableReason = " + method3);
            method3.setAccessible(true);
            int reason = (int) method3.invoke(mNetworkSelectionStatus);
            XLog.i("WifiStateUtilisWrongPass 9 reason = " + reason);
            // True only for a disable reason of exactly 12; any other reason gives false.
            return reason == 12;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the first saved configuration whose SSID matches after every double quote is removed
     * from both names, or null when the manager returns no list or nothing matches.
     */
    public static WifiConfiguration isExsits(String SSID) {
        WifiManager wifiManager = getWiFiManager();
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs == null) {
            return null;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            if (TextUtils.equals(SSID.replaceAll("\"", ""), (existingConfig.SSID).replaceAll("\"", ""))) {
                return existingConfig;
            }
        }
        return null;
    }

    /**
     * 查看以前是否已经配置过这个网络
     *
     * @param SSID
     * @return
     */
    public static WifiConfiguration isConnectedWifi(String SSID) {
        // Same match as isExsits, but when the first match has status DISABLED the result is null,
        // and later entries with the same SSID are not checked.
        WifiManager wifiManager = getWiFiManager();
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs == null) {
            return null;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            if (TextUtils.equals(SSID.replaceAll("\"", ""), (existingConfig.SSID).replaceAll("\"", ""))) {
                if (existingConfig.status == WifiConfiguration.Status.DISABLED) {//已禁用的不返回
                    return null;
                }
                return existingConfig;
            }
        }
        return null;
    }


    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * WPA is tested before WEP, so capabilities containing both map to WPA, and "WPA" also matches
     * WPA2 strings: "[WPA2-PSK-CCMP][ESS]" gives WPA, "[ESS]" gives NOPASS.
     */
    private static WifiCipherType getWifiCipherType(ScanResult scanResult) {
        // Secured with WPA
        if (scanResult.capabilities.toUpperCase().contains("WPA"))
            return WifiCipherType.WIFICIPHER_WPA;
        else if (scanResult.capabilities.toUpperCase().contains("WEP"))
            // Secured with WEP
            return WifiCipherType.WIFICIPHER_WEP;
        else
            // Not secured
            return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /**
     * 判断wifi是否可用
     *
     * @return
     */
    public static boolean isWifiEnabled() {

        return getWiFiManager().isWifiEnabled();
    }



    public static List<SimpleWifiBean> getUniqueAndOrderedList(List<ScanResult> scanResultList) {
        List<SimpleWifiBean> simpleWifiBeans = new ArrayList<>();
        if (scanResultList != null && scanResultList.size() > 0) {
            SimpleWifiBean wifiBeanHasConnected = null;
            Map<String, SimpleWifiBean> map = new HashMap<>();

            for (ScanResult scanResult : scanResultList) {
                // Empty SSIDs are skipped and only the first scan result per SSID is kept, with
                // that result's level rather than the strongest one; scan SSIDs carry no quotes,
                // which the later removal by stripped SSID relies on.
                if (!TextUtils.isEmpty(scanResult.SSID) && !map.containsKey(scanResult.SSID)) {
                    SimpleWifiBean wifiBean = new SimpleWifiBean();
                    wifiBean.SSID = scanResult.SSID;
                    wifiBean.level = scanResult.level;
                    if (isConnected(scanResult.SSID) == 1) {
                        XLog.e("isconnectingconnectting=" + scanResult.SSID + "isconnecting=" + isConnected(getCurrentWifi().getSSID()));
                    }
                    // True only for code 1, an in-progress or idle supplicant state; a completed
                    // connection gives 2 and therefore false.
                    wifiBean.isConnecting = (isConnected(scanResult.SSID) == 1) ? true : false;
                    wifiBean.itemType = 0X10;
                    wifiBean.wifiCipherType = getWifiCipherType(scanResult);
                    map.put(scanResult.SSID, wifiBean);
                }
            }
            // The current network is taken out before sorting so it can be put back at a fixed
            // position; the result is null when it was not in the scan.
            wifiBeanHasConnected = map.remove(WifiStateUtil.getCurrentWifi().getSSID().replaceAll("\"", ""));
            simpleWifiBeans.addAll(map.values());
            Collections.sort(simpleWifiBeans, new Comparator<SimpleWifiBean>() {//按照信号强度排序
                @Override
                public int compare(SimpleWifiBean wifiBean, SimpleWifiBean t1) {
                    // Sorts in descending order of level; levels are negative dBm, so -40 comes
                    // before -70.
                    return t1.level - wifiBean.level;
                }
            });
            if (wifiBeanHasConnected != null) {
                // The state is queried live again, and any state but DISCONNECTED puts the network
                // first, otherwise second: sorted [A(-40), B(-60)] with a disconnected current C
                // gives [A, C, B], and an empty list gives index min(1, 0) = 0.
                if (isConnected(wifiBeanHasConnected.SSID) != 0) {
                    simpleWifiBeans.add(0, wifiBeanHasConnected);
                } else {
                    simpleWifiBeans.add(Math.min(1, simpleWifiBeans.size()), wifiBeanHasConnected);
                }
            }

        }
        return simpleWifiBeans;
    }


    /**
     * COMPLETED gives 2, DISCONNECTED 0, and every other listed state 1, idle ones such as
     * INACTIVE included; any state not listed throws.
     */
    private static int isConnecting(SupplicantState supplicantState) {
        switch (supplicantState) {
            case SCANNING:
            case ASSOCIATING:
            case ASSOCIATED:
            case AUTHENTICATING:
            case FOUR_WAY_HANDSHAKE:
            case GROUP_HANDSHAKE:
            case DORMANT:
            case UNINITIALIZED:
            case INACTIVE:
            case INTERFACE_DISABLED:
            case INVALID:
                return 1;
            case COMPLETED:
                return 2;
            case DISCONNECTED:
                return 0;
            default:
                throw new IllegalArgumentException("Unknown supplicant state");
        }
    }


    public static void connect(WifiConfiguration wifiConfig) {
        // Passing true asks the manager to attempt a connection to this network; networkId must be
        // one the manager knows.
        getWiFiManager().enableNetwork(wifiConfig.networkId, true);
    }


    /**
     * 删除已连接的网络
     */
    public static void removeConfiguration() {
        WifiInfo wifiInfo = getCurrentWifi();
        // Nothing is removed unless a non-empty BSSID shows the device is associated.
        if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getBSSID())) {
            WifiConfiguration wc = isExsits(wifiInfo.getSSID());
            if (wc != null) {
                // removeNetwork and saveConfiguration run here even when forgetNetwork returned
                // false or already ran them.
                forgetNetwork(getWiFiManager(), wc.networkId);
                getWiFiManager().removeNetwork(wc.networkId);
                getWiFiManager().saveConfiguration();
            }
        }

    }

    /**
     * remove the given network from the configured network list.
     */
    public static boolean removeNet(String ssid) {
        if (ssid == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        // Returns forgetNetwork's result, and false for empty input or when no saved configuration
        // matches.
        WifiConfiguration wc = isExsits(ssid);
        if (wc != null) {
            Log.e("wifiState", wc.networkId + "");
            return forgetNetwork(getWiFiManager(), wc.networkId);
        }
        return false;
    }

    //根据反射 忘记这个网络
    public static boolean forgetNetwork(WifiManager wifiService, int networkId) {
        if (wifiService == null) {
            return false;
        }
        try {
            // Looks up forget(int, ActionListener) on the manager's runtime class;
            // getDeclaredMethod throws when that class does not declare it, which goes to the
            // catch and gives false.
            Method method = wifiService.getClass().getDeclaredMethod("forget", new Class[]{Integer.TYPE, Class.forName("android.net.wifi.WifiManager$ActionListener")});
            if (method != null) {
                method.setAccessible(true);
                // With a null listener the outcome of forget is never reported, so true below only
                // means that no call threw.
                method.invoke(wifiService, networkId, null);
                // removeNetwork and saveConfiguration then remove the same id through the public
                // API as well.
                wifiService.removeNetwork(networkId);
                wifiService.saveConfiguration();
            }
            Log.e("wifiState", "success");
            return true;
        } catch (Exception ex) {
            Log.e("wifiState", String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        }
        return false;
    }
}
