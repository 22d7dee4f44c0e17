/*
 * Shows a Wi-Fi on/off switch above either a scrollable access-point list or an empty-state panel,
 * and relays events between the WifiCustomUtil singleton, the list view and two lazily created
 * dialogs. The constructors inflate nothing, so init() must run before the views exist; it also
 * registers this view as the singleton's state listener and as the list's listener. Toggling the
 * switch or tapping the empty panel starts scans. Scan-state callbacks then swap the list and the
 * empty panel. Picking an access point leads to the password dialog or the connecting dialog, and
 * the owner calls onDestroy() and dismiss() on teardown.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.library.wifi.WifiPswDialog;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;
import com.selvero.xyxpos.library.wifi.util.WifiCustomUtil;
import com.selvero.xyxpos.library.wifi.view.WifiListView;
import com.selvero.xyxpos.library.wifi.wifiWps.WifiConnectingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * wifi view
 */
public class WifiView extends LinearLayout implements CompoundButton.OnCheckedChangeListener, WifiPswDialog.ConnectListener, WifiCustomUtil.WifiStateListener, View.OnClickListener,WifiListView.OnWifiStateListener{
    private SwitchButton sbWifiData;
    private JingxiScrollBar scrollBar;
    private WifiListView wifiListView;
    private WifiConnectingDialog wifiConnectingDialog;
    private WifiPswDialog wifiPswDialog;
    /**
     * Every branch below that makes one of these two VISIBLE makes the other GONE, so exactly one
     * of list and empty notice shows.
     */
    private RelativeLayout rlWifi,rlWifiEmpty;
    /**
     * The empty panel's icon and text are always set together, for three states: radio off,
     * searching (rotating loading icon) and scan found nothing.
     */
    private ImageView ivEmpty;
    private TextView tvEmpty;



    public WifiView(Context context) {
        this(context, null);
    }

    public WifiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Nothing is inflated here; the layout stays empty and every child field stays null until
     * init() is called.
     */
    public WifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // The singleton is asked to refresh results and given this listener before the layout is
        // inflated.
        WifiCustomUtil.getInstance().refreshScanResult();
        WifiCustomUtil.getInstance().setWifiStateListener(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.view_wifi, this);
            sbWifiData = view.findViewById(R.id.sb_wifi_data);
            // The switch is set from the radio state before its listener is attached, so this
            // initial setChecked cannot call back into changeWifiStatus.
            boolean wifiEnable = WifiCustomUtil.getInstance().isWifiEnable();
            sbWifiData.setChecked(wifiEnable);
            sbWifiData.setOnCheckedChangeListener(this);
            wifiListView=view.findViewById(R.id.wifi_list_view);
            wifiListView.init();
            scrollBar=view.findViewById(R.id.scrollBar);
            InputMethodUtils.hideSoftInput(BaseApplication.baseApplication.getLastActivity());
            scrollBar.bindRecyclerView(wifiListView);
            rlWifi=view.findViewById(R.id.rl_wifi);
            rlWifiEmpty=view.findViewById(R.id.rl_empty_notice);
            rlWifiEmpty.setOnClickListener(this);
            ivEmpty=view.findViewById(R.id.iv_wifi_empty);
            tvEmpty=view.findViewById(R.id.tv_wifi_empty);
            // Initial panel choice mirrors the radio state; with the radio off, the static notice
            // icon replaces any running animation.
            rlWifi.setVisibility(wifiEnable?VISIBLE:GONE);
            rlWifiEmpty.setVisibility(wifiEnable?GONE:VISIBLE);
            if (!wifiEnable){
                ivEmpty.setImageResource(R.mipmap.icon_net_empty);
                AnimationUtil.stopAnimation(ivEmpty);
                tvEmpty.setText(StringUtils.getString(R.string.unable_wifi_notice));
            }
            InputMethodUtils.hideSoftInput(BaseApplication.baseApplication.getLastActivity());
            wifiListView.setOnWifiStateListener(this);

        }
    }


    /**
     * Applies the user's toggle to the radio, then swaps panels; enabling starts a scan, and
     * disabling shows the radio-off notice and stops a spinner left from the searching state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WifiCustomUtil.getInstance().changeWifiStatus(isChecked);
        rlWifi.setVisibility(isChecked?VISIBLE:GONE);
        rlWifiEmpty.setVisibility(isChecked?GONE:VISIBLE);
        if (isChecked) {
            WifiCustomUtil.getInstance().startScan();
        }else {
            ivEmpty.setImageResource(R.mipmap.icon_net_empty);
            AnimationUtil.stopAnimation(ivEmpty);
            tvEmpty.setText(StringUtils.getString(R.string.unable_wifi_notice));;
        }
    }


    public void onDestroy() {
        if (wifiListView != null) {
            wifiListView.onDestroy();
        }
    }




    @Override
    public void onWifiConnected() {

    }

    @Override
    public void onWifiConnectFailed() {

    }

    /**
     * Reuses one connecting dialog, retitled with the chosen SSID on each call, shown before the
     * list starts the connection; a null access point is ignored.
     */
    @Override
    public void onWifiConnect(final AccessPoint result) {
        if (result == null) {
            return;
        }
        if (wifiConnectingDialog == null) {
            wifiConnectingDialog = new WifiConnectingDialog(getContext());
        }
        wifiConnectingDialog.setWifiSSID(result.ssid);
        wifiConnectingDialog.initView();
        wifiConnectingDialog.show();
        wifiListView.connectWifi(result);
    }

    /**
     * Scan results are ignored until init() has created the list.
     */
    @Override
    public void onWifiListChanged(List<AccessPoint> scanResultList) {
        if (wifiListView == null) {
            return;
        }
        wifiListView.setNewAccessPointList(scanResultList);
    }

    /**
     * Closes the connecting dialog only if it exists and is showing, then reports failure with a
     * toast.
     */
    @Override
    public void onWifiConnectWrongPassword() {
        if (wifiConnectingDialog != null && wifiConnectingDialog.isShowing()) {
            wifiConnectingDialog.dismiss();
        }
        Toaster.show(StringUtils.getString(R.string.connect_failed));
    }



    @Override
    public void startScan() {
        // Hopping through the IO scheduler and back to the main thread means the view changes
        // below always run on the main thread, whatever thread calls startScan.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // A list that already has entries stays visible during a rescan instead of being
                // replaced by the searching spinner.
                if (wifiListView != null&&wifiListView.hasData()){
                    return;
                }
                // The null checks let this run safely even if a scan starts before init() has
                // found the views.
                if (rlWifi != null) {
                    rlWifi.setVisibility(View.GONE);
                }
                if (rlWifiEmpty != null) {
                    rlWifiEmpty.setVisibility(View.VISIBLE);
                }
                if (ivEmpty != null) {
                    ivEmpty.setImageResource(R.mipmap.load_multi);
                    AnimationUtil.startRotateAnimation(ivEmpty,-1,null);
                }
                if (tvEmpty!=null){
                    tvEmpty.setText(StringUtils.getString(R.string.library_searching));
                }


            }
        });
    }

    /**
     * The password dialog is built once and wired to this view as its connect listener; each call
     * then retargets it to the new access point and reloads its data before showing.
     */
    @Override
    public void onShowInputPassword(AccessPoint result) {
        if (result == null) {
            return;
        }
        if (wifiPswDialog == null) {
            wifiPswDialog = new WifiPswDialog(getContext());
            wifiPswDialog.setConnectListener(this);
            wifiPswDialog.initViews();
        }
        wifiPswDialog.setAccessPoint(result);
        wifiPswDialog.initData();
        wifiPswDialog.show();
    }

    @Override
    public void onScanSuccess() {
        XLog.i("onScanSuccess");
        rlWifi.setVisibility(VISIBLE);
        rlWifiEmpty.setVisibility(GONE);
    }

    @Override
    public void onScanFailed() {
        XLog.i("onScanFailed");
        rlWifi.setVisibility(GONE);
        rlWifiEmpty.setVisibility(VISIBLE);
        ivEmpty.setImageResource(R.mipmap.icon_search_empty);
        AnimationUtil.stopAnimation(ivEmpty);
        tvEmpty.setText(StringUtils.getString(R.string.empty_wifi_notice));
    }

    /**
     * A no-op until init() has created the list.
     */
    public void refreshWifiList(){
        if (wifiListView==null){
            return;
        }
        wifiListView.refreshWifiList();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped by the fast-click check.
        if (LibAppUtils.isFastClick()){
            return;
        }
        // Tapping the empty notice rescans only when the radio is on; with it off the tap does
        // nothing, and the switch is the way to enable it.
        if (v.getId() == R.id.rl_empty_notice && WifiCustomUtil.getInstance().isWifiEnable()){
            WifiCustomUtil.getInstance().startScan();
        }

    }

    /**
     * Stops the singleton's periodic result refresh, but only while the radio is enabled.
     */
    public void dismiss() {
        if (WifiCustomUtil.getInstance().isWifiEnable()){
            WifiCustomUtil.getInstance().stopRefreshScanResult();
        }
    }
}
