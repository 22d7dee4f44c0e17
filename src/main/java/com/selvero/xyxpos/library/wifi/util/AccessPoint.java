package com.selvero.xyxpos.library.wifi.util;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.R;

/**
 * One Wi-Fi network of a scan, with its saved configuration (if any) and, while it is the
 * network in use, the current connection state. Two access points are equal when SSID and
 * security match. The natural order puts the network in use first, then saved networks, then
 * the stronger signal.
 */
public class AccessPoint implements MultiItemEntity, Comparable<AccessPoint> {
    private static final int SECURITY_NONE = 0;
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    public String ssid;
    public String password;
    public WifiConfiguration wifiConfiguration;

    private final Context context;
    private final ScanResult scanResult;
    private final int security;
    private int rssi;
    private WifiInfo wifiInfo;
    private NetworkInfo networkInfo;

    public AccessPoint(Context context, ScanResult scanResult) {
        this.context = context;
        this.scanResult = scanResult;
        this.ssid = scanResult.SSID;
        this.rssi = scanResult.level;
        this.security = getSecurity(scanResult);
    }

    @Override
    public int getItemType() {
        // The only item type CustomWifiAdapter has a layout for.
        return 0x10;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public int getRssi() {
        return rssi;
    }

    public String getQuotedSSID() {
        return "\"" + ssid + "\"";
    }

    public void setWifiConfiguration(WifiConfiguration wifiConfiguration) {
        this.wifiConfiguration = wifiConfiguration;
    }

    public void setPassword(CharSequence password) {
        this.password = password == null ? null : password.toString();
    }

    public boolean isSaved() {
        return wifiConfiguration != null;
    }

    /**
     * True while this is the network the device is connected to or connecting to.
     */
    public boolean isActivated() {
        return networkInfo != null && networkInfo.getState() != NetworkInfo.State.DISCONNECTED;
    }

    /**
     * False when the system has disabled the saved network (e.g. after failed logins).
     */
    public boolean isNetworkEnabled() {
        return wifiConfiguration == null || wifiConfiguration.getNetworkSelectionStatus().isNetworkEnabled();
    }

    /**
     * True when the system disabled the saved network because its password was refused.
     */
    public boolean isPasswordError() {
        return wifiConfiguration != null && wifiConfiguration.getNetworkSelectionStatus().getNetworkSelectionDisableReason()
                == WifiConfiguration.NetworkSelectionStatus.DISABLED_BY_WRONG_PASSWORD;
    }

    /**
     * Takes the current connection: when it is this network, its state and signal are kept,
     * otherwise any state kept before is dropped. Returns whether anything changed.
     */
    public boolean update(WifiConfiguration config, WifiInfo info, NetworkInfo netInfo) {
        boolean isThis = info != null && (matches(info) || (config != null && wifiConfiguration != null
                && config.networkId == wifiConfiguration.networkId && info.getNetworkId() == config.networkId));
        if (isThis) {
            boolean changed = networkInfo == null || netInfo == null
                    || networkInfo.getDetailedState() != netInfo.getDetailedState() || rssi != info.getRssi();
            if (config != null) {
                wifiConfiguration = config;
            }
            wifiInfo = info;
            networkInfo = netInfo;
            rssi = info.getRssi();
            return changed;
        } else if (wifiInfo != null || networkInfo != null) {
            wifiInfo = null;
            networkInfo = null;
            rssi = scanResult.level;
            return true;
        }
        return false;
    }

    private boolean matches(WifiInfo info) {
        String infoSsid = info.getSSID();
        if (TextUtils.isEmpty(infoSsid)) {
            return false;
        }
        return TextUtils.equals(infoSsid, getQuotedSSID()) || TextUtils.equals(infoSsid, ssid);
    }

    /**
     * The state shown under the name: the connection state while in use, else password or
     * other failure, or "saved"; empty for a network never used.
     */
    public CharSequence getStatusSummary() {
        if (isActivated()) {
            return context.getString(getStateText(networkInfo.getDetailedState()));
        }
        if (wifiConfiguration == null) {
            return "";
        }
        if (isPasswordError()) {
            return context.getString(R.string.network_wifi_status_password_failure);
        }
        if (!isNetworkEnabled()) {
            int reason = wifiConfiguration.getNetworkSelectionStatus().getNetworkSelectionDisableReason();
            if (reason == WifiConfiguration.NetworkSelectionStatus.DISABLED_DHCP_FAILURE) {
                return context.getString(R.string.network_wifi_status_network_failure);
            } else if (reason == WifiConfiguration.NetworkSelectionStatus.DISABLED_ASSOCIATION_REJECTION) {
                return context.getString(R.string.network_wifi_status_wifi_failure);
            }
            return context.getString(R.string.network_wifi_status_disabled);
        }
        return context.getString(R.string.network_wifi_status_saved);
    }

    private static int getStateText(NetworkInfo.DetailedState state) {
        switch (state) {
            case IDLE:
                return R.string.network_wifi_status_idle;
            case SCANNING:
                return R.string.network_wifi_status_scanning;
            case CONNECTING:
                return R.string.network_wifi_status_connecting;
            case AUTHENTICATING:
                return R.string.network_wifi_status_authenticating;
            case OBTAINING_IPADDR:
                return R.string.network_wifi_status_obtaining_ip_address;
            case VERIFYING_POOR_LINK:
                return R.string.network_wifi_status_verifying_poor_link;
            case CONNECTED:
                return R.string.network_wifi_status_connected;
            case SUSPENDED:
                return R.string.network_wifi_status_suspended;
            case DISCONNECTING:
                return R.string.network_wifi_status_disconnecting;
            case DISCONNECTED:
                return R.string.network_wifi_status_disconnected;
            case FAILED:
                return R.string.network_wifi_status_failed;
            case BLOCKED:
                return R.string.network_wifi_status_blocked;
            default:
                return R.string.network_wifi_status_connecting;
        }
    }

    /**
     * Fills wifiConfiguration for connecting: a saved network with no new password keeps its
     * saved configuration; otherwise a new one is built from the SSID, the security the scan
     * reported and the password.
     */
    public void generateNetworkConfig() {
        if (wifiConfiguration != null && TextUtils.isEmpty(password)) {
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = getQuotedSSID();
        switch (security) {
            case SECURITY_WEP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                if (!TextUtils.isEmpty(password)) {
                    // A hex key of 10, 26 or 58 digits goes in as is, any other key quoted.
                    int length = password.length();
                    if ((length == 10 || length == 26 || length == 58) && password.matches("[0-9A-Fa-f]*")) {
                        config.wepKeys[0] = password;
                    } else {
                        config.wepKeys[0] = "\"" + password + "\"";
                    }
                    config.wepTxKeyIndex = 0;
                }
                break;
            case SECURITY_PSK:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                if (!TextUtils.isEmpty(password)) {
                    // A 64-digit hex key is the raw key and goes in unquoted.
                    if (password.matches("[0-9A-Fa-f]{64}")) {
                        config.preSharedKey = password;
                    } else {
                        config.preSharedKey = "\"" + password + "\"";
                    }
                }
                break;
            case SECURITY_EAP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        wifiConfiguration = config;
    }

    private static int getSecurity(ScanResult result) {
        String capabilities = result.capabilities == null ? "" : result.capabilities;
        if (capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (capabilities.contains("PSK")) {
            return SECURITY_PSK;
        } else if (capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }

    @Override
    public int compareTo(AccessPoint other) {
        if (isActivated() != other.isActivated()) {
            return isActivated() ? -1 : 1;
        }
        if (isSaved() != other.isSaved()) {
            return isSaved() ? -1 : 1;
        }
        if (rssi != other.rssi) {
            return other.rssi > rssi ? 1 : -1;
        }
        return String.valueOf(ssid).compareToIgnoreCase(String.valueOf(other.ssid));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessPoint)) {
            return false;
        }
        AccessPoint other = (AccessPoint) o;
        return security == other.security && TextUtils.equals(ssid, other.ssid);
    }

    @Override
    public int hashCode() {
        return (ssid == null ? 0 : ssid.hashCode()) * 31 + security;
    }
}
