/*
 * Shows device details (model, serial from LibAppUtils.getSn, Wi-Fi and Bluetooth MACs, IP
 * address, app version code) and opens a version-check dialog from the update button. Two hidden
 * counters react to repeated taps: four taps on the version text call ProcessUtils.startAdbWifi,
 * and four taps on the SN title open the system Settings screen from the last activity.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.NetworkUtil;
import com.selvero.xyxpos.library.util.ProcessUtils;
import com.selvero.xyxpos.setting.R;

import update.dialog.CheckVersionDialog;

public class VersionView extends RelativeLayout implements View.OnClickListener {

    private TextView tvSoftWareVersion;
    private int clickCount = 0;
    /**
     * Counts taps on the SN title; unlike clickCount it is not reset on attach.
     */
    private int toFactoryClickCount = 0;

    private TextView tvUpdate;

    private CheckVersionDialog checkVersionDialog;
    private TextView tv_device_model;
    private TextView tv_device_sn;
    private TextView ipAddress;
    private TextView wlan_mac;
    private TextView tv_bt_mac;
    private ScrollView scrollView;

    public VersionView(Context context) {
        this(context, null);
    }

    public VersionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        clickCount = 0;
        // Before inflation finishes the views are not bound, so the IP refresh is skipped.
        if (ipAddress == null) {
            return;
        }
        // The IP text is read again on every attach, not only at inflation.
        getIPAddress();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
        initData();
    }

    public void init() {
        tvSoftWareVersion = findViewById(R.id.tv_software_version);
        tvSoftWareVersion.setOnClickListener(this);

        tvUpdate = findViewById(R.id.tv_update);
        findViewById(R.id.snTitle).setOnClickListener(this);
        tvUpdate.setOnClickListener(this);

        tv_device_model = findViewById(R.id.tv_device_model);
        tv_device_sn = findViewById(R.id.tv_device_sn);

        tv_device_sn.setOnClickListener(this);
        wlan_mac = findViewById(R.id.wlan_mac);
        tv_bt_mac = findViewById(R.id.tv_bt_mac);
        scrollView = findViewById(R.id.scrollView);
        ipAddress = findViewById(R.id.ipAddress);
    }

    public void resetScroll() {
        scrollView.scrollTo(0, 0);
    }

    public void initData() {
        tv_device_model.setText(android.os.Build.MODEL);
        tv_device_sn.setText(LibAppUtils.getSn());
        wlan_mac.setText(LibAppUtils.getWifiMac());
        tv_bt_mac.setText(LibAppUtils.getBTMac());
        getIPAddress();
        tvSoftWareVersion.setText(LibAppUtils.getAppVersionCode());
    }

    private void getIPAddress() {
        String[] mac = NetworkUtil.getWifiMac();
        // The second element of the array returned by NetworkUtil.getWifiMac is shown as the IP
        // address.
        ipAddress.setText(mac[1]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update) {
            showVersionDialog();
        } else if (v.getId() == R.id.tv_software_version) {
            // Example: taps one to three only count; the fourth calls startAdbWifi and resets the
            // counter to 0.
            clickCount++;
            if (clickCount >= 4) {
                ProcessUtils.startAdbWifi();
                clickCount = 0;
            }
        } else if (v.getId() == R.id.snTitle) {
            toFactoryClickCount++;
            // Same four-tap rule; the Settings intent is started from BaseApplication's last
            // activity because this view is not an activity.
            if (toFactoryClickCount >= 4) {
                BaseApplication.hideNav(false);
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                BaseApplication.baseApplication.getLastActivity().startActivity(intent);
                toFactoryClickCount = 0;
            }
        }
    }

    private void showVersionDialog() {
        // The dialog is built once with the activity current at the first tap and reused
        // afterwards; each show first resets its start view status to 0.
        if (checkVersionDialog == null) {
            checkVersionDialog = new CheckVersionDialog(BaseApplication.baseApplication.getLastActivity());
        }
        checkVersionDialog.setStartViewStatus(0);
        checkVersionDialog.show();
    }
}
