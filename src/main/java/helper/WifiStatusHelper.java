package helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.selvero.xyxpos.library.base.BaseHelper;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.WifiInfoUtil;

/**
 * Watches the Wi-Fi connection between onResume and onPause and reports the icon for its signal
 * strength, or 0 when Wi-Fi is not connected. With isNeedMac the Wi-Fi MAC address is read (and
 * cached by LibAppUtils) once connected.
 */
public class WifiStatusHelper extends BaseHelper {

    private final OnWifiChanged onWifiChanged;
    private final boolean isNeedMac;
    private boolean registered;
    /**
     * Last reported icon; -1 until the first report so that the first state is always sent.
     */
    private int lastRes = -1;

    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public WifiStatusHelper(Activity act, OnWifiChanged onWifiChanged, boolean isNeedMac) {
        super(act);
        this.onWifiChanged = onWifiChanged;
        this.isNeedMac = isNeedMac;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(wifiReceiver, filter);
        registered = true;
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (registered) {
            context.unregisterReceiver(wifiReceiver);
            registered = false;
        }
    }

    private void refresh() {
        int res = 0;
        if (isWifiConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null) {
                res = WifiInfoUtil.getWifiLevel(info.getRssi());
            }
            if (isNeedMac) {
                LibAppUtils.getWifiMac();
            }
        }
        if (res != lastRes) {
            lastRes = res;
            if (onWifiChanged != null) {
                onWifiChanged.onWifiRes(res);
            }
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public interface OnWifiChanged {
        /**
         * @param res drawable of the signal strength, 0 when Wi-Fi is not connected
         */
        void onWifiRes(int res);
    }
}
