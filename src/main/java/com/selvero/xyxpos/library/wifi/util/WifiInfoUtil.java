/*
 * Keeps a JSON list of per-SSID records in a file under FileAccessor's wifi directory and matches
 * it against the system's current connection. getConnectWifiInfo and getNowWifiInfo read the
 * connected SSID without quotes and look it up through getConnectedWifiInfo, which falls back to
 * an empty pass. getNowWifiInfo also keeps the result in the static last-value fields.
 * saveWifiConfigs reads the whole list, drops the record with the same ssid, appends the new one
 * and rewrites the file, so each save is a full read-modify-write.
 */
package com.selvero.xyxpos.library.wifi.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.WifiInfoSimple;
import com.selvero.xyxpos.library.util.FileAccessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WifiInfoUtil {
    /**
     * In the code here, these two are set only by getNowWifiInfo, from the stripped SSID and the
     * pass of the stored record or of the fallback.
     */
    private static String lastSSID = "";// 记住上次网络的SSID
    private static String lastPASS = "";// 记住上次网络的密码
    private static boolean isNeedChangeDockWifi;

    /**
     * Buckets the current RSSI in dBm from 1 (strongest) to 4, with 5 for anything outside 0 to
     * -100: -65 fails the first test, meets -50 > rssi >= -70 and gives 2, while -101 or any
     * positive value gives 5.
     */
    public static int getRssi() {
        WifiManager wifiManager = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        int rssi = wifiManager.getConnectionInfo().getRssi();
        if (rssi <= 0 && rssi >= -50) {
            return 1;
        } else if (rssi < -50 && rssi >= -70) {
            return 2;
        } else if (rssi < -70 && rssi >= -80) {
            return 3;
        } else if (rssi < -80 && rssi >= -100) {
            return 4;
        } else {
            return 5;
        }
    }

    public static WifiInfoSimple getConnectWifiInfo() {
        WifiManager wifiManager = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        WifiInfoSimple wifiInfoSimple = new WifiInfoSimple();
        // getSSID wraps a decodable name in double quotes, and every quote is removed here so the
        // value matches the ssids kept in the file.
        String ssid = wifiInfo.getSSID().replaceAll("\"", "");
        wifiInfoSimple.ssid = ssid;
        // When a record matches, the stored object is returned instead, so the instance built here
        // is discarded.
        wifiInfoSimple = getConnectedWifiInfo(wifiInfoSimple);
        return wifiInfoSimple;
    }

    public static WifiInfoSimple getNowWifiInfo() {
        WifiManager wifiManager = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        WifiInfoSimple wifiInfoSimple = new WifiInfoSimple();
        String ssid = wifiInfo.getSSID().replaceAll("\"", "");
        wifiInfoSimple.ssid = ssid;
        wifiInfoSimple = getConnectedWifiInfo(wifiInfoSimple);
        lastSSID = ssid;
        lastPASS = wifiInfoSimple.pass;
        return wifiInfoSimple;

    }

    public static void dockWifiTag() {
        isNeedChangeDockWifi = true;
    }

    /**
     * The flag is cleared only when the current ssid does not start with the given prefix; on such
     * a network it stays set.
     */
    public static void updateWifi(Context context) {
        if (getConnectWifiInfo().ssid.startsWith("jxhouse")) {
            return;
        }
        if (!isNeedChangeDockWifi) {
            return;
        }
        isNeedChangeDockWifi = false;
    }

    public static void saveWifiConfigs(WifiInfoSimple wifiInfoSimple) {
        List<WifiInfoSimple> wifiInfoSimples = null;
        try {
            // Read or parse errors are logged and treated like a missing file, so an unreadable
            // file is replaced by a list holding only the new record.
            wifiInfoSimples = getSavedWifiInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfoSimples == null) {
            wifiInfoSimples = new ArrayList<>();
            wifiInfoSimples.add(wifiInfoSimple);
        } else if (wifiInfoSimples.size() == 0) {
            wifiInfoSimples.add(wifiInfoSimple);
        } else {
            // Only the first record with the same ssid is removed, and breaking right after remove
            // stops the for-each iterator from moving on over the changed list.
            for (WifiInfoSimple wifiInfo : wifiInfoSimples) {
                if (TextUtils.equals(wifiInfo.ssid, wifiInfoSimple.ssid)) {
                    wifiInfoSimples.remove(wifiInfo);
                    break;
                }
            }
            // The new record goes last, so the list ends with the most recently saved entry.
            wifiInfoSimples.add(wifiInfoSimple);
        }
        saveWifiInfos(wifiInfoSimples);
    }

    private static File getWifinfoFile() {
        File file = new File(FileAccessor.getWifiInfos(), "mwifinfo.dat");
        return file;
    }

    /**
     * Returns the first stored record whose ssid equals the argument's exactly, case included;
     * otherwise mutates and returns the argument with pass "" and preSharedKey "0", whereas
     * saveNowWifi stores "1".
     */
    public static WifiInfoSimple getConnectedWifiInfo(WifiInfoSimple wifiInfoSimple) {
        //先check 文件
        List<WifiInfoSimple> wifiInfoSimples = null;
        try {
            wifiInfoSimples = getSavedWifiInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfoSimples != null && wifiInfoSimples.size() >= 0) {
            for (WifiInfoSimple wifiInfo : wifiInfoSimples) {
                if (TextUtils.equals(wifiInfo.ssid, wifiInfoSimple.ssid)) {
                    return wifiInfo;
                }
            }
        }
        wifiInfoSimple.pass = "";
        wifiInfoSimple.preSharedKey = "0";
        return wifiInfoSimple;
    }

    //读取已保存的wifi信息
    private static List<WifiInfoSimple> getSavedWifiInfos() {
        // Returns null rather than an empty list when the file is missing (an empty one is
        // created) or empty, and callers treat both as no records.
        File file = getWifinfoFile();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        StringBuilder builder = new StringBuilder();
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int read = -1;
            // All bytes are collected before decoding, so a multi-byte character split across two
            // 1024-byte reads stays intact.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((read = is.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
            }
            builder.append(bos.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (TextUtils.isEmpty(builder.toString())) {
            return null;
        }
        return JSON.parseArray(builder.toString(), WifiInfoSimple.class);
    }

    /**
     * Delete and create happen before writing, so if the write then fails the file is left empty,
     * which getSavedWifiInfos reads as no records.
     */
    private static void saveWifiInfos(List<WifiInfoSimple> wifiInfoSimples) {
        File file = getWifinfoFile();
        OutputStream os = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(JSON.toJSONString(wifiInfoSimples).getBytes());
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static int getRssiLevelIcon(int rssi, boolean isConnect) {
        return 0;
    }
}
