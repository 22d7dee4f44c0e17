/*
 * Reads the Wi-Fi connection state from the system WifiManager and keeps a file of known networks
 * with their passwords. The file holds one JSON array of WifiInfoSimple. getSavedWifiInfos parses
 * it and saveWifiInfos rewrites it whole, so saveWifiConfigs is a read-modify-write that replaces
 * any entry with the same SSID. Connection lookups strip the quotes around the SSID, then fill in
 * password data from the file. Static fields keep the last network read by getNowWifiInfo, and a
 * flag that dockWifiTag sets and updateWifi clears.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.WifiInfoSimple;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WifiInfoUtil {
    /**
     * Set by dockWifiTag and cleared by updateWifi, so each tag lets updateWifi past its flag
     * check at most once.
     */
    private static boolean isNeedChangeDockWifi = false;
    /**
     * Updated only by getNowWifiInfo, with the SSID and the stored password it last found.
     */
    private static String lastSSID = "";
    private static String lastPASS = "";

    /**
     * 获取信号等级 1~5，数值越小信号越强
     */
    public static int getRssi() {
        // 通过 BaseApplication 的 getSystemService 获得 WifiManager
        WifiManager wifiMgr = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        // 得到一个WifiInfo
        WifiInfo info = wifiMgr.getConnectionInfo();
        // 通过WifiInfo我们可以获取到各种Wifi网络的特征
        int iRssi = info.getRssi();
        // Maps RSSI in dBm to levels 1 (strongest) through 5; for example, -65 falls in [-70, -50)
        // and gives 2, while anything above 0 or below -100 gives 5.
        if (iRssi <= 0 && iRssi >= -50) {
            return 1;
        } else if (iRssi < -50 && iRssi >= -70) {
            return 2;
        } else if (iRssi < -70 && iRssi >= -80) {
            return 3;
        } else if (iRssi < -80 && iRssi >= -100) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * 获取WIFI信号强度图标
     */
    public static int getWifiLevel(int lev) {
        // The bounds are strict, so a reading of exactly -50, -80, -100 or 0 takes the empty icon;
        // -60 gives the two-bar icon.
        if (lev > -50 && lev < 0)
            return R.drawable.icons_wifi_full;
        else if (lev > -80 && lev < -50)
            return R.drawable.icons_wifi_two;
        else if (lev > -100 && lev < -80)
            return R.drawable.icons_wifi_one;
        else
            return R.drawable.icons_wifi_empty;
    }

    /**
     * 获取已经连接的网络对象
     */
    public static WifiInfoSimple getConnectWifiInfo() {
        // 通过 BaseApplication 的 getSystemService 获得 WifiManager
        WifiManager wifiMgr = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        // 得到一个WifiInfo
        WifiInfo info = wifiMgr.getConnectionInfo();
        WifiInfoSimple connectedWifiInfo = new WifiInfoSimple();
        // getSSID returns the name wrapped in double quotes, which are removed so it matches the
        // SSIDs kept in the file.
        connectedWifiInfo.ssid = info.getSSID().replaceAll("\"", "");
        return getConnectedWifiInfo(connectedWifiInfo);
    }

    /**
     * 获取当前连上wifi的wifi名字与密码
     */
    public static WifiInfoSimple getNowWifiInfo() {
        // 通过 BaseApplication 的 getSystemService 获得 WifiManager
        WifiManager wifiMgr = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
        // 得到一个WifiInfo
        WifiInfo info = wifiMgr.getConnectionInfo();
        String ssid = info.getSSID().replaceAll("\"", "");
        WifiInfoSimple wifiInfo = new WifiInfoSimple();
        wifiInfo.ssid = ssid;
        // The result may be a different object, the stored entry, so the password is read from the
        // returned value.
        wifiInfo = WifiInfoUtil.getConnectedWifiInfo(wifiInfo);
        lastSSID = ssid;
        // Recorded only after the file lookup; pass is empty when the network was never saved.
        lastPASS = wifiInfo.pass;
        return wifiInfo;
    }

    /**
     * 对接通以后设置一个标志给， 用于判断是否需要切换到默认网络
     * 保证是对接通以后切换网络
     */
    public static void dockWifiTag() {
        isNeedChangeDockWifi = true;
    }

    /**
     * 切换 wifi 的
     */
    public static void updateWifi(Context context) {

        //1. 已经连接在jxhouse 网络时， 不需要判断
        if (WifiInfoUtil.getConnectWifiInfo().ssid.startsWith("jxhouse")) {
            // Returns while connected to a network whose name starts with this prefix, leaving the
            // flag set for a later call.
            return;
        }

        //2. 判断是否需要改变，并清除标志
        if (!isNeedChangeDockWifi) {
            return;
        }
        // Reached only off that network with the flag set; once it is cleared, later calls return
        // early until dockWifiTag runs again.
        isNeedChangeDockWifi = false;
    }

    public static void saveWifiConfigs(WifiInfoSimple info) {
        List<WifiInfoSimple> infos = null;
        try {
            // If the read fails, infos stays null, so the new entry starts a fresh list that
            // overwrites the file.
            infos = getSavedWifiInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infos == null) {
            infos = new ArrayList<>();
            infos.add(info);
        } else if (infos.size() == 0) {
            infos.add(info);
        } else {
            for (WifiInfoSimple wifiInfoSimple : infos) {
                if (TextUtils.equals(wifiInfoSimple.ssid, info.ssid)) {
                    // The break stops iteration right after the removal, so the changed list is
                    // never iterated further and at most one entry per SSID is replaced.
                    infos.remove(wifiInfoSimple);
                    break;
                }
            }
            // The new or updated entry always goes at the end, so the list keeps save order with
            // the latest entry last.
            infos.add(info);
        }
        saveWifiInfos(infos);
    }

    private static File getWifinfoFile() {
        // The file sits in the directory given by FileAccessor.getWifiInfos(), and every read and
        // write goes through this one path.
        return new File(FileAccessor.getWifiInfos(), "mwifinfo.dat");
    }

    /**
     * 将已经连接成功的wifi信息更新成完整版。
     */
    public static WifiInfoSimple getConnectedWifiInfo(WifiInfoSimple info) {
        List<WifiInfoSimple> infos = null;
        try {
            infos = getSavedWifiInfos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infos != null && infos.size() >= 0) {
            for (WifiInfoSimple wifiInfoSimple : infos) {

                // The first stored entry with the same SSID is returned in place of the argument,
                // carrying its saved password fields.
                if (TextUtils.equals(wifiInfoSimple.ssid, info.ssid)) {

                    return wifiInfoSimple;
                }
            }
        }
        // With no match, the caller's object comes back with an empty password and preSharedKey
        // "0".
        info.pass = "";
        info.preSharedKey = "0";
        return info;
    }

    private static List<WifiInfoSimple> getSavedWifiInfos() {
        File file = getWifinfoFile();
        // A missing file is created empty and reported as null, the same as an empty file, so
        // callers treat both as having no saved networks.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        FileInputStream fis = null;
        StringBuilder builder = new StringBuilder();
        try {
            fis = new FileInputStream(file);
            byte[] buf = new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = fis.read(buf)) != -1)
                bos.write(buf, 0, len);
            // Bytes are decoded with the platform default charset, which matches the getBytes call
            // in saveWifiInfos.
            builder.append(bos.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        if (TextUtils.isEmpty(builder.toString())) {
            return null;
        }
        // Content that is not a JSON array of WifiInfoSimple makes parseArray throw; both callers
        // catch exceptions around this call.
        List<WifiInfoSimple> infos = JSON.parseArray(builder.toString(), WifiInfoSimple.class);
        return infos;
    }

    private static void saveWifiInfos(List<WifiInfoSimple> infos) {
        OutputStream os = null;
        File file = getWifinfoFile();
        try {
            if (file.exists()) {
                // The file is deleted and created again, so the whole list is rewritten on every
                // save rather than appended.
                file.delete();
            }
            file.createNewFile();
            os = new FileOutputStream(file);
            os.write(JSON.toJSONString(infos).getBytes());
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
}
