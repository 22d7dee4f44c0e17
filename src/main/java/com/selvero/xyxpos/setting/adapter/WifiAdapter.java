/*
 * Renders scanned Wi-Fi networks with a signal icon, name, lock icon and connection status. Status
 * is worked out per row by comparing the row's SSID with WifiManager's current connection: 0 means
 * not connected, 1 connecting, 2 connected. One click listener serves both the row body and the
 * forget button, and both views carry the item as their tag so the handler can tell which network
 * and which action was hit.
 */
package com.selvero.xyxpos.setting.adapter;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.SimpleWifiBean;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.library.util.WifiInfoUtil;
import com.selvero.xyxpos.library.util.WifiScanResultUtil;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<SimpleWifiBean, BaseViewHolder> {
    /**
     * Queried on every bind, both for the live connection and for saved network configs.
     */
    private WifiManager wifiManager;
    View.OnClickListener onClickListener;


    public WifiAdapter(int layoutResId, List<SimpleWifiBean> data, WifiManager wManager, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
        wifiManager = wManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleWifiBean item) {
        int currentStatus = getCurrentStatus(item.SSID);
        ImageView signal = (ImageView) helper.getView(R.id.iv_level);
        // getWifiLevel returns a drawable resource id, which is passed straight to
        // setImageResource.
        int wifiLevel = WifiInfoUtil.getWifiLevel(item.level);
        signal.setImageResource(wifiLevel);

        helper.<TextView>getView(R.id.wifi_name).setText(item.SSID);

        // Only networks with no cipher hide the lock icon.
        if (item.wifiCipherType == WifiScanResultUtil.WifiCipherType.WIFICIPHER_NOPASS) {
            helper.getView(R.id.icon_wifi_lock).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.icon_wifi_lock).setVisibility(View.VISIBLE);
        }
        // Only a network with status 0 is clickable; the current or connecting network gets its
        // listener removed, so the handler is never called for it.
        if (currentStatus != 0) {
            helper.getView(R.id.main_wifi_setting_content).setOnClickListener(null);
        } else {
            helper.getView(R.id.main_wifi_setting_content).setTag(item);
            helper.getView(R.id.main_wifi_setting_content).setOnClickListener(onClickListener);
        }
        // 状态：0 未连接，1 连接中，2 已连接
        if (currentStatus == 2) {
            helper.getView(R.id.connectLoading).clearAnimation();
            helper.getView(R.id.connectLoading).setVisibility(View.GONE);
            helper.getView(R.id.connectStatus).setVisibility(View.VISIBLE);
        } else if (currentStatus == 1 || item.isConnecting) {
            View v = helper.getView(R.id.connectStatus);
            v.setVisibility(View.GONE);
            v = helper.getView(R.id.connectLoading);
            v.setVisibility(View.VISIBLE);
            // The rotation starts only when none is running, so rebinding the same row does not
            // restart the spin.
            if (v.getAnimation() == null || !v.getAnimation().hasStarted()) {
                v.clearAnimation();
                AnimationUtil.startRotateAnimation(v, -1, null);
            }
        } else {
            helper.getView(R.id.connectLoading).clearAnimation();
            helper.getView(R.id.connectLoading).setVisibility(View.GONE);
            helper.getView(R.id.connectStatus).setVisibility(View.GONE);
        }
        // Forget is offered only for networks with a saved config that are not marked connecting;
        // otherwise its listener is removed along with the view.
        if (WifiScanResultUtil.isWifiExist(wifiManager, item.SSID) != null && !item.isConnecting) {
            helper.getView(R.id.toForgetWifi).setVisibility(View.VISIBLE);
            helper.getView(R.id.toForgetWifi).setOnClickListener(onClickListener);
            helper.getView(R.id.toForgetWifi).setTag(item);
        } else {
            helper.getView(R.id.toForgetWifi).setOnClickListener(null);
            helper.getView(R.id.toForgetWifi).setVisibility(View.GONE);
        }

    }

    /**
     * WifiInfo.getSSID returns a UTF-8 SSID wrapped in double quotes, so the plain SSID is quoted
     * before comparing. For example, a row with SSID Cafe matches "\"Cafe\"".
     */
    public int getCurrentStatus(String ssid) {
        WifiInfo currentConnection = wifiManager.getConnectionInfo();
        if (TextUtils.equals(currentConnection.getSSID(), "\"" + ssid + "\"")) {
            return isConnecting(currentConnection.getSupplicantState());
        } else {
            return 0;
        }
    }

    /**
     * COMPLETED maps to 2 and DISCONNECTED to 0. Each listed transitional or idle state maps to 1.
     * Any other state throws IllegalArgumentException, which propagates out of getCurrentStatus
     * and convert.
     */
    private static int isConnecting(SupplicantState state) {
        switch (state) {
            case ASSOCIATING:
            case AUTHENTICATING:
            case ASSOCIATED:
            case FOUR_WAY_HANDSHAKE:
            case GROUP_HANDSHAKE:
            case INTERFACE_DISABLED:
            case INACTIVE:
            case SCANNING:
            case DORMANT:
            case UNINITIALIZED:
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

}
