/*
 * Wraps the system WifiManager and ConnectivityManager in a process-wide singleton that scans for,
 * lists, connects to and removes Wi-Fi networks, and reports changes to one WifiStateListener.
 * active() must run first: it caches the current connection, starts a scan, and registers both a
 * broadcast receiver and a Wi-Fi network callback, which onDestroy() later unregisters while
 * dropping the listener. Broadcasts and the network callback drive updateAccessPoints() and
 * updateNetworkInfo(), which rebuild or refresh the cached AccessPoint list on an IO thread and
 * hand it to the listener on the main thread. The cached fields lastWifiInfo, lastNetworkInfo,
 * lastWifiConfiguration and lastAccessPoints are shared by those paths. A timer started by
 * refreshScanResult() keeps requesting new scans until it is stopped.
 */
package com.selvero.xyxpos.library.wifi.util;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * wifi操作工具类
 */
public class WifiCustomUtil {
    /**
     * Action names for the broadcast receiver; the two configuration-change actions are written as
     * literal strings rather than taken from a WifiManager constant.
     */
    private final static String ACTION_WIFI_LIST_AVAILABLE = WifiManager.SCAN_RESULTS_AVAILABLE_ACTION;
    private final static String ACTION_WIFI_CONFIGURED_CHANGED = "android.net.wifi.CONFIGURED_NETWORKS_CHANGE";
    private final static String ACTION_WIFI_LIST_CHANGED_STATE = WifiManager.NETWORK_STATE_CHANGED_ACTION;
    private final static String ACTION_WIFI_CONNECT_RESULT = WifiManager.SUPPLICANT_STATE_CHANGED_ACTION;
    private final static String ACTION_NET_CONNECT_CHANGE_STATE = ConnectivityManager.CONNECTIVITY_ACTION;
    private final static String ACTION_WIFI_ENABLE_STATE = WifiManager.WIFI_STATE_CHANGED_ACTION;
    private final static String ACTION_WIFI_LINK_CONFIGURED_CHANGED = "android.net.wifi.LINK_CONFIGURATION_CHANGED";
    /**
     * Volatile so that the double-checked locking in getInstance() never hands another thread a
     * reference to a half-built object.
     */
    private static volatile WifiCustomUtil instance;
    private final static int MAX_PRIORITY = 99999;

    /**
     * Security classes returned by both getSecurity overloads; they are only compared with each
     * other, so the values just need to be distinct.
     */
    private final static int SECURITY_NONE = 0;
    private final static int SECURITY_WEP = 1;
    private final static int SECURITY_PSK = 2;
    private final static int SECURITY_EAP = 3;
    /**
     * Subscription of the periodic scan timer; refreshScanResult() replaces it and
     * stopRefreshScanResult() disposes it.
     */
    private Disposable disposableLoopScanResult;


    /**
     * The only listener; the setter replaces it, onDestroy() sets it to null, and every callback
     * site checks for null first.
     */
    private WifiStateListener listener;
    private WifiManager wifiManager;

    /**
     * Private so that instances come only from getInstance(); init() resolves the WifiManager from
     * the application context.
     */
    private WifiCustomUtil() {
        init();
    }


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each constructing an
     * instance.
     */
    public static WifiCustomUtil getInstance() {
        if (instance == null) {
            synchronized (WifiCustomUtil.class) {
                if (instance == null) {
                    instance = new WifiCustomUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Subscribes to supplicant, enable-state, network-state, connectivity, configuration and
     * scan-result broadcasts; onReceive sorts them into a wrong-password check, list rebuilds and
     * the connected check.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(ACTION_WIFI_ENABLE_STATE);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //whenever the wifi network is connected ,send it
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        //wifi list changed, need update ssids
        filter.addAction(ACTION_WIFI_CONFIGURED_CHANGED);
        //wifi link configuration changed, need update ssids
        filter.addAction(ACTION_WIFI_LINK_CONFIGURED_CHANGED);
        //wifi list updated, need update ssids
        filter.addAction(ACTION_WIFI_LIST_AVAILABLE);

        // Registered on the application context, so it outlives any single screen until
        // onDestroy() unregisters it.
        BaseApplication.baseApplication.registerReceiver(mWifiReceiver, filter);

    }


    /**
     * Cached connection state, written by active() and updateNetworkInfo() and read when each
     * AccessPoint is updated.
     */
    private WifiInfo lastWifiInfo;
    private WifiConfiguration lastWifiConfiguration;
    private NetworkInfo lastNetworkInfo;
    /**
     * Copy-on-write so that updateNetworkInfo() can iterate the list on an IO thread while
     * updateAccessPoints() swaps in a new list; each iterator works on a snapshot.
     */
    private List<AccessPoint> lastAccessPoints = new CopyOnWriteArrayList<>();

    private void init() {
        wifiManager = (WifiManager) BaseApplication.baseApplication.getSystemService(Context.WIFI_SERVICE);
    }


    /**
     * Reports false instead of throwing when the Wi-Fi service could not be obtained.
     */
    public boolean isWifiEnable() {
        if (wifiManager == null) {
            return false;
        }
        return wifiManager.isWifiEnabled();
    }

    /**
     * Only requests the change; the result of setWifiEnabled is ignored, and the receiver's switch
     * has no case for the enable-state broadcast that follows.
     */
    public void changeWifiStatus(boolean isOpen) {
        if (wifiManager == null) {
            return;
        }
        wifiManager.setWifiEnabled(isOpen);
    }


    /**
     * Seeds lastNetworkInfo and lastWifiInfo before any broadcast arrives, so the first list
     * rebuild can already mark the connected access point.
     */
    public void active() {
        lastNetworkInfo = getActiveNetworkInfo();
        lastWifiInfo = wifiManager.getConnectionInfo();
        startScan();
        registerReceiver();
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.baseApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The request is limited to the Wi-Fi transport, so onAvailable records the Wi-Fi
            // Network that portalCurrentWifi() later routes its probe through.
            connectivityManager.registerNetworkCallback(new
                    NetworkRequest.Builder()

                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), networkCallback);
        }

    }

    /**
     * Only swaps the reference; each event reads the field at the moment it fires, so a newly set
     * listener receives the next delivery.
     */
    public void setWifiStateListener(WifiStateListener listener) {
        XLog.i("mWifisetWifiStateListener: listener = " + listener);
        this.listener = listener;
    }

    /**
     * 刷新扫描结果
     */
    public void refreshScanResult() {
        // Disposes any running timer first so only one scan loop exists at a time.
        XLog.i("mWifirefreshScanResult: ");
        if (disposableLoopScanResult != null) {
            if (!disposableLoopScanResult.isDisposed()) {
                disposableLoopScanResult.dispose();
            }
        }
        XLog.i("mWifirefreshScanResult: start");
        // interval emits its first tick 10 s after subscribing, not immediately, then every 10 s
        // (10 s, 20 s, 30 s ...); the tick values are ignored and each tick only requests a scan.
        disposableLoopScanResult = Observable.interval(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(BaseApplication.executorService))
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        XLog.i("mWifirefreshScanResult: startScan");
                        startScan();
                    }
                }).subscribe();
    }

    /**
     * Returns the cached info, which is null until active() or updateNetworkInfo() has set it.
     */
    public WifiInfo getCurrentWifi() {
        return lastWifiInfo;
    }


    /**
     * Returns null when the connectivity service is unavailable or no network is active.
     */
    private NetworkInfo getActiveNetworkInfo() {
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivity = (ConnectivityManager) BaseApplication.baseApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            networkInfo = connectivity.getActiveNetworkInfo();
        }
        return networkInfo;
    }

    /**
     * Configured networks store the SSID in double quotes, so both sides have all quotes removed
     * before comparing; "Home" and "\"Home\"" match. Returns the first match, or null when no
     * configuration list is returned or none matches.
     */
    public WifiConfiguration exists(String SSID) {
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs != null) {
            for (WifiConfiguration existingConfig : existingConfigs) {
                if (TextUtils.equals(SSID.replaceAll("\"", ""), existingConfig.SSID.replaceAll("\"", ""))) {
                    return existingConfig;
                }
            }
        }
        return null;
    }


    /**
     * Does nothing while Wi-Fi is off. The scan runs asynchronously; its results arrive later
     * through the scan-results broadcast, which triggers updateAccessPoints().
     */
    public void startScan() {
        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.startScan();
                // Reads the listener into a local because the timer thread calls this, and
                // onDestroy() may set the field to null between the check and the call.
                WifiStateListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.startScan();
                }
            }
        }
    }

    /**
     * Remembered so handleOnNetConnectivityChanged() can tell whether the network that came up is
     * the one that was requested.
     */
    private AccessPoint currentAccessPoint;

    /**
     * Adds the access point's generated configuration and enables it with the second argument
     * true, which asks the system to disable the other networks. The return value only says
     * whether the request was accepted; the outcome arrives later through broadcasts, a wrong
     * password via the supplicant broadcast and success via the connectivity broadcast.
     */
    public boolean connectAccessPoint(AccessPoint accessPoint) {
        currentAccessPoint = accessPoint;
        XLog.i("mWificonnectAccessPoint: " + accessPoint.ssid);
        accessPoint.generateNetworkConfig();
        int networkId = wifiManager.addNetwork(accessPoint.wifiConfiguration);
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        if (!enabled) {
            if (listener != null) {
                listener.onWifiConnectFailed();
            }
        }
        return enabled;
    }

    public AccessPoint getCurrentAccessPoint() {
        return currentAccessPoint;
    }


    /**
     * wifi状态回调
     */
    public interface WifiStateListener {
        /**
         * 扫描结果改变
         */
        void onWifiListChanged(List<AccessPoint> accessPoints);

        /**
         * wifi已连接
         */
        void onWifiConnected();

        /**
         * wifi连接失败
         */
        void onWifiConnectFailed();

        /**
         * 连接错误密码
         */
        void onWifiConnectWrongPassword();


        /**
         * Called each time startScan() issues a scan request while Wi-Fi is enabled.
         */
        void startScan();
    }


    /**
     * wifi状态广播
     */
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread; the list and connection updates it triggers push their work
            // onto an IO thread themselves.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                    // Reads the supplicant error extra, defaulting to -1 when absent, so only an
                    // authentication error reaches onWifiConnectWrongPassword.
                    int supplicantState = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    if (supplicantState == WifiManager.ERROR_AUTHENTICATING && listener != null) {
                        XLog.i("mWifionReceive: WifiManager.ERROR_AUTHENTICATING!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                        listener.onWifiConnectWrongPassword();
                    }
                    break;
                // Both a full list rebuild and a connection-state refresh are started; each is its
                // own asynchronous Single, so their deliveries to the listener may arrive in
                // either order.
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    XLog.i("mWifionReceive: android.net.wifi.STATE_CHANGE");
                    updateAccessPoints();
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    updateNetworkInfo(networkInfo);
                    break;

                // These four actions fall through to one branch that rebuilds the list.
                case ACTION_NET_CONNECT_CHANGE_STATE:
                case ACTION_WIFI_LINK_CONFIGURED_CHANGED:
                case ACTION_WIFI_CONFIGURED_CHANGED:
                case ACTION_WIFI_LIST_AVAILABLE: {
                    // need to update list view
                    XLog.i("mWifionReceive: " + action);
                    updateAccessPoints();
                    // Only the connectivity broadcast goes on to check whether the requested
                    // access point is now the connected one.
                    if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                        handleOnNetConnectivityChanged();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * onAvailable records the Wi-Fi network; a capabilities change on that same network refreshes
     * the connection state with null, so updateNetworkInfo() keeps the previous NetworkInfo and
     * only re-reads WifiInfo.
     */
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        /**
         * Called when the framework connects and has declared a new network ready for use.
         *
         * @param network The {@link Network} of the satisfying network.
         */
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            setCurrentNetwork(network);
        }

        /**
         * Called when the network the framework connected to for this request
         * changes capabilities but still satisfies the stated need.
         *
         * @param network             The {@link Network} whose capabilities have changed.
         * @param networkCapabilities The new {@link NetworkCapabilities} for this network.
         */
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Events for any other Wi-Fi network are ignored.
            if (network.equals(getCurrentNetwork())) {
                updateNetworkInfo(null);
            }
        }
    };

    /**
     * Last Wi-Fi network reported available by the callback; portalCurrentWifi() opens its probe
     * connection through it.
     */
    private Network currentNetwork;

    public Network getCurrentNetwork() {
        return currentNetwork;
    }

    public void setCurrentNetwork(Network currentNetwork) {
        this.currentNetwork = currentNetwork;
    }

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * Maps signal strength in dBm to an icon: 0 to -50 gives ic_wifi_4, -51 to -80 ic_wifi_3, -81
     * to -100 ic_wifi_2, and anything else, below -100 or above 0, ic_wifi_1. For example -65
     * yields ic_wifi_3.
     */
    public int getRssiLevelIcon(int rssi) {
        if (rssi <= 0 && rssi >= -50) {
            return R.drawable.ic_wifi_4;
        } else if (rssi < -50 && rssi >= -80) {
            return R.drawable.ic_wifi_3;
        } else if (rssi < -80 && rssi >= -100) {
            return R.drawable.ic_wifi_2;
        } else {
            return R.drawable.ic_wifi_1;
        }
    }


    /**
     * Sorts configurations by ascending priority, then walks from the highest priority down,
     * counting open networks; once the count reaches the limit, that network and every later open
     * one is removed. With the default limit of 10, the nine highest-priority open networks stay.
     * Returns false only when the final save fails.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private boolean checkForExcessOpenNetworkAndSave(ContentResolver resolver) {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        boolean modified = false;
        int tempCount = 0;
        // Limit read from a secure setting, falling back to 10 when the setting is absent.
        final int numOpenNetworksKept = Settings.Secure.getInt(resolver,
                "wifi_num_open_networks_kept", 10);
        sortByPriority(configurations);

        final int size = configurations.size();
        for (int i = size - 1; i >= 0; i--) {
            WifiConfiguration config = configurations.get(i);
            if (getSecurity(config) == SECURITY_NONE) {
                tempCount++;
                if (tempCount >= numOpenNetworksKept) {
                    modified = true;
                    removeAccessPoint(config.networkId);
                }
            }
        }

        if (modified) {
            if (!wifiManager.saveConfiguration()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enables the saved network by id, disabling the others, and returns whether the request was
     * accepted.
     */
    private boolean connectToConfiguredNetwork(WifiConfiguration config) {
        boolean success = wifiManager.enableNetwork(config.networkId, true);
        return success;
    }


    /**
     * Renumbers priorities to 0..size-1 while keeping their relative order, collapsing gaps and
     * large values; priorities 5, 100, 7 become 0, 2, 1. Returns the count, which is one above the
     * highest priority assigned.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private int shiftPriorityAndSave() {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        sortByPriority(configurations);
        final int size = configurations.size();
        for (int i = 0; i < size; i++) {
            final WifiConfiguration config = configurations.get(i);
            config.priority = i;
            wifiManager.updateNetwork(config);
        }
        wifiManager.saveConfiguration();
        return size;
    }

    /**
     * Sorts in place by ascending priority; Collections.sort is stable, so configurations with
     * equal priority keep their order.
     */
    private static void sortByPriority(final List<WifiConfiguration> configurations) {
        Collections.sort(configurations, new Comparator<WifiConfiguration>() {
            public int compare(final WifiConfiguration wifiConfiguration,
                               final WifiConfiguration wifiConfiguration1) {
                return wifiConfiguration.priority - wifiConfiguration1.priority;
            }
        });
    }


    /**
     * Starts from 0, so an empty list or one with only non-positive priorities yields 0.
     */
    private static int getMaxPriority(final WifiManager wifiManager) {
        final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        int maxPriority = 0;

        for (final WifiConfiguration config : configurations) {
            final int priority = config.priority;
            if (priority > maxPriority) {
                maxPriority = priority;
            }
        }

        return maxPriority;
    }

    /**
     * Removes only when a saved configuration matching this scan result's SSID or BSSID and its
     * security exists; the removal itself goes by SSID through exists(), which ignores quotes and
     * security.
     */
    private void cleanPreviousConfiguration(ScanResult scanResult) {
        final WifiConfiguration config = getWifiConfiguration(scanResult);
        if (config == null) {
            return;
        }
        removeAccessPoint(scanResult.SSID);
    }

    /**
     * Quotes the SSID to match the stored form. A configuration matches when its BSSID or its
     * quoted SSID is equal and its security class is also equal; the first such one is returned.
     */
    private WifiConfiguration getWifiConfiguration(ScanResult scanResult) {
        final String SSID = convertToQuotedString(scanResult.SSID);
        if (TextUtils.isEmpty(SSID)) {
            return null;
        }

        final String BSSID = scanResult.BSSID;
        if (TextUtils.isEmpty(BSSID)) {
            return null;
        }

        final int security = getSecurity(scanResult);

        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            return null;
        }
        for (WifiConfiguration config : configurations) {
            // Do the BSSIDs match? If so, this network configuration is potentially a match.
            if (TextUtils.equals(BSSID, config.BSSID) || TextUtils.equals(SSID, config.SSID)) {
                // If the security type matches this is indeed a matching configuration.
                if (getSecurity(config) == security) {
                    return config;
                }
            }
        }

        return null;
    }

    /**
     * Same match as the ScanResult overload, except the SSID is used as stored, with no quoting,
     * and the SSID is compared before the BSSID.
     */
    private WifiConfiguration getWifiConfiguration(WifiConfiguration configuration) {
        final String SSID = configuration.SSID;
        if (TextUtils.isEmpty(SSID)) {
            return null;
        }

        final String BSSID = configuration.BSSID;

        final int security = getSecurity(configuration);

        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            return null;
        }
        for (WifiConfiguration config : configurations) {
            // Do the SSIDs or BSSIDs match? If so, this network configuration is potentially a match.
            if (TextUtils.equals(SSID, config.SSID) || TextUtils.equals(BSSID, config.BSSID)) {
                // If the security type matches this is indeed a matching configuration.
                if (getSecurity(config) == security) {
                    return config;
                }
            }
        }

        return null;
    }

    /**
     * Returns "" for null or empty input and leaves an already quoted string unchanged; Home
     * becomes "\"Home\"".
     */
    private String convertToQuotedString(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        final int lastPos = string.length() - 1;
        if ((lastPos < 0) || (string.charAt(0) == '"' && string.charAt(lastPos) == '"')) {
            return string;
        }

        return "\"" + string + "\"";
    }

    /**
     * Checks the capabilities string for WEP, then PSK, then EAP; the first hit wins, so
     * "[WPA2-PSK-CCMP][ESS]" gives PSK, and no hit means open.
     */
    private int getSecurity(ScanResult scanResult) {
        if (scanResult.capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (scanResult.capabilities.contains("PSK")) {
            return SECURITY_PSK;
        } else if (scanResult.capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }

    /**
     * Checks key management for WPA-PSK first, then for WPA-EAP or 802.1X; with neither, a set
     * first WEP key means WEP, otherwise open.
     */
    private int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return WifiCustomUtil.SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }


    /**
     * Returns false only for an empty SSID or when no saved configuration matches; the
     * configuration is saved only after removeNetwork succeeds.
     */
    public boolean removeAccessPoint(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false;
        }

        WifiConfiguration cfg = exists(ssid);
        if (cfg == null) {
            return false;
        }
        boolean success = wifiManager.removeNetwork(cfg.networkId);
        if (success) {
            wifiManager.saveConfiguration();
        }

        return true;
    }

    /**
     * Removes by id and saves the configuration whether or not the removal succeeded.
     */
    public void removeAccessPoint(int networkId) {
        wifiManager.removeNetwork(networkId);
        wifiManager.saveConfiguration();
    }




    /**
     * Builds the sorted list of access points from the latest scan results.
     */
    public Single<List<AccessPoint>> getScanResults() {
        // Cold Single that runs on whatever scheduler the caller subscribes on. It builds the same
        // sorted list as updateAccessPoints() but neither stores it in lastAccessPoints nor
        // notifies the listener, though it does update lastWifiConfiguration.
        return Single.create(new SingleOnSubscribe<List<AccessPoint>>() {
            @Override
            public void subscribe(SingleEmitter<List<AccessPoint>> emitter) throws Exception {
                List<ScanResult> scanResults = wifiManager.getScanResults();
                List<AccessPoint> accessPoints = new ArrayList<>();
                // A network id of -1 means the device is not associated with any saved network, so
                // the configuration is looked up only otherwise.
                if (lastWifiInfo != null && lastWifiInfo.getNetworkId() != -1) {
                    lastWifiConfiguration = getWifiConfigurationByNetworkId(lastWifiInfo.getNetworkId());
                }
                if (scanResults != null) {
                    for (ScanResult scanResult : scanResults) {
                        if (TextUtils.isEmpty(scanResult.SSID)) {
                            continue;
                        }
                        AccessPoint accessPoint = new AccessPoint(BaseApplication.baseApplication, scanResult);
                        // contains uses AccessPoint's equality, so later scan results that equal
                        // an earlier one are skipped and the first stays.
                        if (accessPoints.contains(accessPoint)) {
                            continue;
                        }
                        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                        if (configuredNetworks != null) {
                            for (WifiConfiguration configuredNetwork : configuredNetworks) {
                                // The loop does not stop at the first hit, so the last
                                // configuration with the same quoted SSID is the one attached.
                                if (accessPoint.getQuotedSSID().equals(configuredNetwork.SSID)) {
                                    accessPoint.setWifiConfiguration(configuredNetwork);
                                }
                            }
                        }

                        // Connection state is applied only once both cached values exist; until
                        // then every point is listed without it.
                        if (lastWifiInfo != null && lastNetworkInfo != null) {
                            accessPoint.update(lastWifiConfiguration, lastWifiInfo, lastNetworkInfo);
                        }

                        // A point flagged with a password error has its saved configuration
                        // removed, but it is still added to the list.
                        if (accessPoint.isPasswordError()) {
                            removeAccessPoint(accessPoint.ssid);
                        }

                        accessPoints.add(accessPoint);
                    }
                }
                // Ordered by AccessPoint's natural ordering.
                Collections.sort(accessPoints);

                emitter.onSuccess(accessPoints);
            }
        });
    }

    /**
     * 停止刷新
     */
    public void stopRefreshScanResult() {
        // Safe to call when no timer was ever started or it is already disposed.
        if (this.disposableLoopScanResult != null) {
            if (!this.disposableLoopScanResult.isDisposed()) {
                this.disposableLoopScanResult.dispose();
            }
        }
    }


    /**
     * Subscribes immediately, does the work on an IO thread and delivers it on the main thread;
     * errors are swallowed by the empty onError.
     */
    private void updateAccessPoints() {
        Single.create(new SingleOnSubscribe<List<AccessPoint>>() {
            @Override
            public void subscribe(SingleEmitter<List<AccessPoint>> emitter) throws Exception {

                List<AccessPoint> accessPoints = new ArrayList<>();
                List<ScanResult> scanResults = wifiManager.getScanResults();

                if (lastWifiInfo != null && lastWifiInfo.getNetworkId() != -1) {
                    lastWifiConfiguration = getWifiConfigurationByNetworkId(lastWifiInfo.getNetworkId());
                }
                if (scanResults != null) {
                    for (ScanResult scanResult : scanResults) {
                        if (TextUtils.isEmpty(scanResult.SSID)) {
                            continue;
                        }
                        AccessPoint accessPoint = new AccessPoint(BaseApplication.baseApplication, scanResult);
                        if (accessPoints.contains(accessPoint)) {
                            continue;
                        }
                        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                        if (configuredNetworks != null) {
                            for (WifiConfiguration configuredNetwork : configuredNetworks) {
                                if (accessPoint.getQuotedSSID().equals(configuredNetwork.SSID)) {
                                    accessPoint.setWifiConfiguration(configuredNetwork);
                                }
                            }
                        }

                        if (lastWifiInfo != null && lastNetworkInfo != null) {
                            accessPoint.update(lastWifiConfiguration, lastWifiInfo, lastNetworkInfo);
                        }

                        if (accessPoint.isPasswordError()) {
                            removeAccessPoint(accessPoint.ssid);
                        }

                        accessPoints.add(accessPoint);
                    }
                }

                Collections.sort(accessPoints);
                // Stores a copy rather than the list sent to the listener, so later in-place sorts
                // by updateNetworkInfo() change only the cache.
                lastAccessPoints = new CopyOnWriteArrayList<>(accessPoints);
                emitter.onSuccess(accessPoints);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<AccessPoint>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AccessPoint> accessPoints) {
                // Logs the listener and every SSID before delivering, skipping null entries.
                XLog.i("mWifionSuccess: listener = " + listener);
                for (AccessPoint accessPoint : accessPoints) {
                    if (accessPoint == null) {
                        continue;
                    }
                    XLog.i("mWifionSuccess: = " + accessPoint.ssid);
                }
                if (listener != null) {
                    listener.onWifiListChanged(accessPoints);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 更新连接结果
     *
     * @param networkInfo
     */
    private void updateNetworkInfo(NetworkInfo networkInfo) {
        // A null argument keeps the previous NetworkInfo, which is how the capabilities callback
        // refreshes only WifiInfo. A disconnect, network id -1, resets lastPortalNetworkId, so the
        // next portalCurrentWifi() probes again. The cached points are updated in place and
        // re-sorted only when one reports a change, and the shared cached list itself is
        // delivered, not a copy.
        Single.create(new SingleOnSubscribe<List<AccessPoint>>() {
            @Override
            public void subscribe(SingleEmitter<List<AccessPoint>> emitter) throws Exception {
                if (networkInfo != null) {
                    lastNetworkInfo = networkInfo;
                }
                lastWifiInfo = wifiManager.getConnectionInfo();
                if (lastWifiInfo.getNetworkId() == -1) {
                    lastPortalNetworkId = -1;
                }
                if (lastWifiInfo != null && lastWifiInfo.getNetworkId() != -1) {
                    lastWifiConfiguration = getWifiConfigurationByNetworkId(lastWifiInfo.getNetworkId());
                }
                boolean statusChanged = false;
                for (AccessPoint accessPoint : lastAccessPoints) {
                    if (accessPoint.update(lastWifiConfiguration, lastWifiInfo, lastNetworkInfo)) {
                        statusChanged = true;
                    }
                }
                if (statusChanged) {
                    Collections.sort(lastAccessPoints);
                }

                emitter.onSuccess(lastAccessPoints);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<AccessPoint>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AccessPoint> accessPoints) {
                if (listener != null) {
                    listener.onWifiListChanged(accessPoints);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns the saved configuration with that id, or null when no list is returned, none matches
     * or lastWifiInfo is still null.
     */
    private WifiConfiguration getWifiConfigurationByNetworkId(int targetNetworkId) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration configuredNetwork : configuredNetworks) {
                if (lastWifiInfo != null && targetNetworkId == configuredNetwork.networkId) {
                    return configuredNetwork;
                }
            }
        }
        return null;
    }

    /**
     * Network id last probed for a captive portal; -1 means none, so the probe runs at most once
     * per connected network id.
     */
    private int lastPortalNetworkId = -1;

    /**
     * Needs lastWifiInfo and the callback's currentNetwork to be set. Redirects are not followed,
     * so a portal's 3xx is seen directly; the result is true for any 2xx or 3xx other than 204,
     * for example 302 gives true, 204 false and 200 with a body true.
     */
    public void portalCurrentWifi() {
        int networkId = lastWifiInfo.getNetworkId();
        if (networkId != lastPortalNetworkId) {
            lastPortalNetworkId = networkId;
            Single.create(new SingleOnSubscribe<Boolean>() {
                @Override
                public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                    // A generate_204 endpoint answers 204 with an empty body when the internet is
                    // reachable directly.
                    String portal = "http://connect.rom.miui.com/generate_204";
                    HttpURLConnection urlConnection = null;
                    try {
                        // Opening the connection through the Wi-Fi Network object sends the probe
                        // over Wi-Fi even when another network is the default.
                        urlConnection = (HttpURLConnection) getCurrentNetwork().openConnection(new URL(portal));
                        urlConnection.setInstanceFollowRedirects(false);
                        urlConnection.setConnectTimeout(10000);
                        urlConnection.setReadTimeout(10000);
                        urlConnection.setUseCaches(false);
                        urlConnection.getInputStream();
                        int responseCode = urlConnection.getResponseCode();
                        // A 200 with a content length of 0 is treated as the expected 204.
                        if (responseCode == 200 && urlConnection.getContentLength() == 0) {
                            responseCode = 204;
                        }
                        // any non-204 success or redirect means a captive portal is in the way
                        emitter.onSuccess(responseCode != 204 && responseCode >= 200 && responseCode <= 399);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }
            }).retry(new Predicate<Throwable>() {
                // Resubscribes, repeating the whole probe, only when the error is an
                // UnknownHostException.
                @Override
                public boolean test(Throwable throwable) throws Exception {
                    return throwable instanceof UnknownHostException;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Fires onWifiConnected only when the active network's type name is "WIFI" and its extra info,
     * with double quotes removed, equals the requested access point's SSID; extra "\"Shop\""
     * matches ssid Shop. Nothing fires when no network is active or nothing was requested.
     */
    private void handleOnNetConnectivityChanged() {

        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.baseApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return;
        }
        String extra = networkInfo.getExtraInfo() == null ? "" : networkInfo.getExtraInfo();
        String typeName = networkInfo.getTypeName();
        if (currentAccessPoint == null) {
            return;
        }
        String currentSSID = currentAccessPoint.ssid;
        XLog.i("mWificurrentSSID: " + currentSSID + "\textra = " + extra.replaceAll("\"", ""));
        XLog.i("mWifionReceive: extraInfo = " + extra + "\ttypeName = " + typeName);
        if (TextUtils.equals(typeName, "WIFI") && TextUtils.equals(currentSSID, extra.replaceAll("\"", ""))) {
            if (listener != null) {
                XLog.i("mWifilistener.onWifiConnected: ");
                listener.onWifiConnected();
            }
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Stops the timer and clears the listener first, so in-flight Singles that deliver
        // afterwards find no listener.
        stopRefreshScanResult();
        listener = null;
        if (mWifiReceiver != null) {
            // Unregistering throws IllegalArgumentException when active() never registered the
            // receiver, hence the catch; the same holds for the network callback below.
            try {
                BaseApplication.baseApplication.unregisterReceiver(mWifiReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.baseApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
