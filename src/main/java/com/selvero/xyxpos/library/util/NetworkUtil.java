/*
 * Gathers network facts as strings: DNS servers, interface IPv4 addresses, the wlan0 MAC, the DHCP
 * gateway and mask, link carrier state and the SIM operator name. Much of the data comes from
 * outside the Java networking API, either by running getprop and parsing its output or by reading
 * files under /sys/class/net. NetworkInterface and ConnectivityManager are used alongside these
 * sources. Many methods catch their failures and return null, an empty value or "N/A" instead of
 * throwing.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

public class NetworkUtil {
    private static final String ipRegex = "(2(5[0-5]{1}|[0-4]\\d{1})|[0-1]?\\d{1,2})"
            + "(\\.(2(5[0-5]{1}|[0-4]\\d{1})|[0-1]?\\d{1,2})){3}";

    private static final String TAG = "NetworkUtil";

    private static boolean isSupportWifi = true;
    private static boolean isInitSupportWifi;
    public static final String eth0 = "eth0";
    public static final String eth1 = "eth1";

    // 直接通过getprop命令，获取dns地址
    private static String[] getDnsFromCmd() {

        List<String> dnsList = new LinkedList<String>();
        Process process = null;
        LineNumberReader lnr = null;
        try {
            // getprop with no arguments prints every system property on one line of the form
            // [name]: [value]. The loop keeps only values whose names end in .dns or .dns1 to
            // .dns4.
            process = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = process.getInputStream();
            lnr = new LineNumberReader(new InputStreamReader(
                    inputStream));
            String line;
            while ((line = lnr.readLine()) != null) {
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                // Example: for "[a.dns1]: [v]", split is 7. substring(1, 7) drops the leading
                // bracket to give "a.dns1", and substring(11, 12) drops the separator and the
                // trailing bracket to give "v".
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                if (property.endsWith(".dns") || property.endsWith(".dns1")
                        || property.endsWith(".dns2") || property.endsWith(".dns3")
                        || property.endsWith(".dns4")) {
                    // normalise the address
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip == null)
                        continue;
                    value = ip.getHostAddress();
                    if (value == null)
                        continue;
                    if (value.length() == 0)
                        continue;
                    dnsList.add(value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on both success and failure, so the reader is closed and the getprop process is
            // destroyed before returning.
            try {
                if (lnr != null) {
                    lnr.close();
                }
            } catch (IOException e) {
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Returns an empty array rather than null when nothing matched, which is the case
        // getDnsFromIp checks before it falls back.
        return dnsList.isEmpty() ? new String[0] : dnsList.toArray(new String[dnsList.size()]);
    }

    // 获取dns服务器ip
    public static String getDnsFromIp(Context context) {
        // The property scan comes first, and ConnectivityManager is asked only when it yields no
        // address. The result is comma-joined, so two servers a and b give "a,b", and it is the
        // empty string when neither source finds any.
        String[] ipDNS = getDnsFromCmd();
        if (ipDNS == null || ipDNS.length == 0) {
            ipDNS = getDnsFromConnectionManager(context);
        }
        StringBuffer buffer = new StringBuffer();
        if (ipDNS != null) {
            for (int i = 0; i < ipDNS.length; i++) {
                // Addresses are separated by commas.
                if (i > 0) {
                    buffer.append(",");
                }
                buffer.append(ipDNS[i]);
            }
        }
        return buffer.toString();
    }

    // 通过ConnectivityManager获取当前网络类型的dns地址
    private static String[] getDnsFromConnectionManager(Context context) {

        List<String> dnsList = new LinkedList<String>();
        if(context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if(activeNetwork != null) {
                    // Every network with the same transport type as the active one is scanned.
                    // Servers from all such networks are appended in the order getAllNetworks
                    // returns them.
                    for(Network network : cm.getAllNetworks()) {
                        //获取当前网络连接状态
                        NetworkInfo info = cm.getNetworkInfo(network);
                        if (info != null && info.getType() == activeNetwork.getType()) {
                            // 获取网络属性
                            LinkProperties property = cm.getLinkProperties(network);
                            // 获取地址信息
                            List<InetAddress> addrList = property.getDnsServers();
                            for (InetAddress addr : addrList) {
                                dnsList.add(addr.getHostAddress());
                            }
                        }
                    }
                }
            }
        }
        return dnsList.isEmpty() ? new String[0] : dnsList.toArray(new String[dnsList.size()]);
    }


    // 获取wlan0的mac地址、eth/wlan网卡的IPv4地址及是否存在wlan接口
    public static String[] getWifiMac() {
        String macAddress = "";
        String isSupport = "";
        String ipAddresses = "";
        try {
            // Each interface is tested by name. Any name containing wlan sets the third result to
            // "true", names containing eth or wlan contribute their first IPv4 address, and the
            // name wlan0 triggers reading the MAC from sysfs.
            Enumeration enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface anInterface = (NetworkInterface) enumeration
                        .nextElement();
                if (anInterface.getName().contains("wlan")) {
                    isSupport = "true";
                }
                if (anInterface.getName().contains("eth")
                        || anInterface.getName().contains("wlan")) {
                    String ipAddr = decodeIpAddress(anInterface);
                    if (!TextUtils.isEmpty(ipAddr)) {
                        if (!TextUtils.isEmpty(ipAddresses)) {
                            // Addresses are joined with newlines, so matching eth0 and wlan0
                            // interfaces give a two-line string.
                            ipAddresses += "\n";
                        }
                        ipAddresses += ipAddr;
                    }
                }
                if (TextUtils.equals(anInterface.getName(), "wlan0")) {
                    macAddress = NetworkUtil.getMacAddress();
                    XLog.w("test_bug" + "getInterface wlan0 mac = " + macAddress);
                }
            }
        } catch (Exception ex) {
            // An exception ends the enumeration, but whatever was gathered so far is still
            // returned.
            ex.printStackTrace();
        }
        // Index 0 is the MAC or "N/A", and index 1 is the newline-joined IPv4 addresses or "N/A".
        // Index 2 is "true" when a wlan interface exists and otherwise the empty string.
        return new String[]{TextUtils.isEmpty(macAddress) ? "N/A" : macAddress,
                TextUtils.isEmpty(ipAddresses) ? "N/A" : ipAddresses,
                isSupport};
    }

    public static String loadFileAsString(String filePath) throws java.io.IOException {
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(
                new FileReader(filePath));
        // The file is read in 1024-char chunks and only numRead chars are appended, so a short
        // final chunk adds no leftover characters from the previous read.
        char[] buf = new char[1024];
        int numRead = 0;
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        reader.close();
        return fileData.toString();
    }

    public static String getMacAddress() {
        try {
            // Upper-casing and keeping the first 17 chars leaves six colon-separated hex pairs
            // (2*6 + 5 = 17) without the file's trailing newline. Only IOException is caught here,
            // and it yields null.
            return loadFileAsString("/sys/class/net/wlan0/address")
                    .toUpperCase().substring(0, 17);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 根据接口获取IP
    public static String decodeIpAddress(NetworkInterface iface) {
        // Returns the first IPv4 address of the interface as dotted text, or null when it has
        // none. IPv6 addresses are passed over.
        if (iface.getInetAddresses() == null)
            return null;
        Enumeration enumeration = iface.getInetAddresses();
        while (enumeration.hasMoreElements()) {
            InetAddress inetaddr = (InetAddress) enumeration.nextElement();
            if (inetaddr instanceof Inet4Address) {
                byte addressBytes[];
                addressBytes = inetaddr.getAddress();
                String decodeip = "";
                // Java bytes are signed, so octets above 127 come back negative. For example, -64
                // is 0xFFFFFFC0 as an int, and XOR with 0xFFFFFF00 clears the upper 24 bits to
                // give 0xC0 = 192. A dot follows every octet except the last.
                for (int i = 0; i < addressBytes.length; i++) {
                    // 负的字节值转成无符号值
                    if (addressBytes[i] < 0)
                        decodeip = decodeip
                                + String.valueOf(Math.abs(addressBytes[i] ^ 0xffffff00));
                    else
                        decodeip = decodeip + String.valueOf(addressBytes[i]);
                    if (i != addressBytes.length - 1)
                        decodeip = decodeip + ".";
                }
                return decodeip;
            }
        }
        return null;
    }


    /**
     * 获取名称包含eth的网卡的非回环IPv4地址
     */
    public static String getIpAddress(String eth) {
        String hostIp = null;

        try {
            String ipv4;
            // Interfaces are matched by substring, so "eth" matches both eth0 and eth1. The break
            // leaves only the inner loop, so when several interfaces match, the last one with a
            // qualifying address sets the result.
            Enumeration<NetworkInterface> nilist = NetworkInterface.getNetworkInterfaces();
            if (nilist == null) {
                return "";
            }
            while (nilist.hasMoreElements()) {
                NetworkInterface ni = nilist.nextElement();
                if (ni.getName().contains(eth)) {
                    Enumeration<InetAddress> ialist = ni.getInetAddresses();
                    while (ialist.hasMoreElements()) {
                        InetAddress address = ialist.nextElement();
                        if (!(address instanceof Inet6Address)) {
                            ipv4 = address.getHostAddress();
                            if (!"127.0.0.1".equals(ipv4)) {
                                hostIp = ipv4;
                                break;
                            }
                        }
                    }
                }
            }

        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        // Returns null when no address is found, but the empty string when the interface list
        // itself is null.
        return hostIp;
    }

    public static String getLocalGATE(String eth) {
        String GATE = null;
        Process process = null;
        BufferedReader is = null;
        try {
            // Reads the DHCP property named after the interface; for example, eth0 reads
            // dhcp.eth0.gateway. Only the first output line is kept, and the result is null if the
            // command fails or prints nothing.
            process = Runtime.getRuntime().exec("getprop dhcp." + eth + ".gateway");
            is = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            GATE = is.readLine();
        } catch (IOException ex) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            if (process != null) {
                process.destroy();
            }
        }
        return GATE;
    }

    public static String getLocalMask(String eth) {
        String mask = null;
        BufferedReader is2 = null;

        Process process = null;

        try {
            // Follows the same pattern as getLocalGATE, using the dhcp.<eth>.mask property.
            process = Runtime.getRuntime().exec("getprop dhcp." + eth + ".mask");
            is2 = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            mask = is2.readLine();
        } catch (IOException ex) {
        } finally {
            try {
                if (is2 != null) {
                    is2.close();
                }
            } catch (IOException e) {
            }
            if (process != null) {
                process.destroy();
            }
        }
        return mask;
    }

    /**
     * 通过carrier文件判断网络连接状态
     */
    public static boolean isInterfaceConnect(final String eth) {
        if (TextUtils.isEmpty(eth)) {
            return false;
        }
        try {
            // The carrier file holds 1 when the link is up, and only an exact 1 after trimming
            // returns true. An empty file, another number, a parse error or a read failure gives
            // false.
            File fileCarrier = new File(getEthStatusFile(eth));
            String content = FileUtil.readFile(fileCarrier);
            if (TextUtils.isEmpty(content)) {
                return false;
            }
            int result = Integer.parseInt(content.trim());
            XLog.w("test_bug" + "file changed NetWorkUtil " + eth + "  result = " + result);
            if (result == 1) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    public static String getEthStatusFile(final String eth) {
        // For example, eth0 gives /sys/class/net/eth0/carrier.
        return TextUtils.concat("/sys/class/net/", eth, "/carrier").toString();
    }

    /**
     * 获取移动网络运营商名称
     */
    public static String getNetworkOperatorName() {
        //获取SIM卡运营商代码(MCC+MNC)
        //46002、46004、46007、46000都是中国移动的
        //46009 中国联通
        String operator = "";
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.baseApplication.getApplicationContext().
                getSystemService(Context.TELEPHONY_SERVICE);
        // The MCC+MNC code is compared against three fixed groups, and a code that matches none of
        // them leaves the empty string.
        String operatorId = telephonyManager.getSimOperator();
        if ("46001".equals(operatorId) || "46006".equals(operatorId) || "46009".equals(operatorId)) {
            operator = "中国联通";
        } else if ("46000".equals(operatorId) || "46002".equals(operatorId) ||
                "46004".equals(operatorId) || "46007".equals(operatorId)) {
            operator = "中国移动";
        } else if ("46003".equals(operatorId) || "46005".equals(operatorId) || "46011".equals(operatorId)) {
            operator = "中国电信";
        }
        return operator;
    }

    public static boolean isSupportWifi() {
        return true;
    }
}
