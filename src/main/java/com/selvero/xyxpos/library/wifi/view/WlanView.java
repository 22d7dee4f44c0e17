/*
 * Hosts a Wi-Fi settings screen made of a scanning label, an empty panel, the WifiListView, a
 * password panel, a connecting panel and a password-error panel, which it switches between by
 * toggling their visibility. init() inflates the layout, wires the buttons and starts the list,
 * then registers this view as the list's OnWifiStateListener, so scan outcomes and password
 * requests come back here. currentAccessPoint carries the tapped point from onShowInputPassword to
 * the connect button. showErrorView() and onDestroy() are public entry points for the owner.
 */
package com.selvero.xyxpos.library.wifi.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.AnimationUtil;
import com.selvero.xyxpos.library.util.InputMethodUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.wifi.util.AccessPoint;
import com.selvero.xyxpos.library.util.input.NoChineseInput;

import java.util.List;

public class WlanView extends RelativeLayout implements View.OnClickListener, WifiListView.OnWifiStateListener {

    private LinearLayout llEmpty;
    private WifiListView wifiListView;
    private TextView tvScanning;
    private TextView tvPassName;
    private ImageView ivPassShow;
    private ImageView ivConnecting;
    private RelativeLayout rlConnect;
    private RelativeLayout rlConnectShow;
    private RelativeLayout rlConnecting;
    private TextView tvConnecting;
    private LinearLayout llPassError;
    private LinearLayout llWifi;
    private ImageView ivRefresh;
    private TextView tvConnect;
    private EditText etPass;

    /**
     * The point the password panel is for. onShowInputPassword sets it, connect replaces it with a
     * fresh lookup, and "scan again" clears it.
     */
    private AccessPoint currentAccessPoint;

    public WlanView(Context context) {
        this(context, null);
    }

    public WlanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any other method, because every view field is assigned here and later code
     * assumes they exist.
     */
    public void init() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            inflater.inflate(R.layout.view_wlan, this);
        }

        llEmpty = findViewById(R.id.ll_empty);
        wifiListView = findViewById(R.id.rv_wlan);
        tvScanning = findViewById(R.id.tv_scanning);
        tvPassName = findViewById(R.id.tv_wifi_name);
        ivPassShow = findViewById(R.id.iv_pass_code);
        ivConnecting = findViewById(R.id.iv_connecting);
        rlConnect = findViewById(R.id.rl_connect);
        rlConnectShow = findViewById(R.id.rl_connect_show);
        rlConnecting = findViewById(R.id.rl_connecting);
        tvConnecting = findViewById(R.id.tv_connecting);
        llPassError = findViewById(R.id.ll_pass_error);
        etPass = findViewById(R.id.et_wifi_pass);

        etPass.setFilters(new InputFilter[]{new NoChineseInput()});

        etPass.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // Reapplies the stored show-password preference each time the field gains
                    // focus.
                    showPassCode(SpUtil.getInstance().isPassShown());
                }
            }
        });

        View back = findViewById(R.id.iv_back_wifi_list);
        back.setOnClickListener(this);

        showPassCode(SpUtil.getInstance().isPassShown());

        llWifi = findViewById(R.id.ll_wifi_list);
        ivRefresh = findViewById(R.id.iv_wifi_refresh);
        ivRefresh.setOnClickListener(this);
        View tvReInput = findViewById(R.id.tv_re_input);
        tvReInput.setOnClickListener(this);
        View tvScanAgain = findViewById(R.id.tv_scan_again);
        tvScanAgain.setOnClickListener(this);
        tvConnect = findViewById(R.id.tv_connect_view_connect);
        // Starts with no listener, so the connect button does nothing until the watcher sees a
        // long enough password.
        tvConnect.setOnClickListener(null);
        View tv = findViewById(R.id.tv_wifi_refresh);
        tv.setOnClickListener(this);
        ivPassShow.setOnClickListener(this);
        etPass.addTextChangedListener(watcher);

        initData();


    }

    private void initData() {

        showScanning(true);
        wifiListView.init();
        wifiListView.setOnWifiStateListener(this);
        // This layout listener is never removed, so every layout pass of the list hides the
        // scanning label, including one that follows a refresh click.
        wifiListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showScanning(false);
            }
        });
    }


    /**
     * Shows the list and hands it a new result; does nothing before init().
     */
    public void setNewAccessPoint(List<AccessPoint> accessPointList) {
        if (wifiListView == null) {
            return;
        }
        wifiListView.setVisibility(VISIBLE);
        wifiListView.setNewAccessPointList(accessPointList);
    }


    private void showScanning(boolean show) {

        tvScanning.setVisibility(show ? VISIBLE : GONE);

    }

    public void onDestroy() {
        Log.e("mWifi", "destory");
        if (wifiListView != null) {
            wifiListView.onDestroy();
        }

    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the keyboard first.
        InputMethodUtils.hideSoftInput(this);
        if (v.getId() == R.id.tv_wifi_refresh || v.getId() == R.id.iv_wifi_refresh) {
            // Refresh hides the empty panel and shows the spinning icon and scanning label until a
            // scan callback or a layout pass clears them.
            llEmpty.setVisibility(GONE);

            AnimationUtil.startRotateAnimation(ivRefresh, -1, null);
            showScanning(true);
            wifiListView.refreshWifiList();
        } else if (v.getId() == R.id.tv_connect_view_connect) {

            if (TextUtils.isEmpty(etPass.getText())) {
                Toaster.show(StringUtils.getString(R.string.library_password_empty));
                return;
            }
            InputMethodUtils.hideSoftInput(this);
            // Looks the point up again by SSID, because the list may have been refilled since the
            // tap. The password is set on that fresh instance before connecting.
            currentAccessPoint = wifiListView.getAccessPointBySSID(currentAccessPoint.ssid);
            currentAccessPoint.setPassword(etPass.getText().toString());
            wifiListView.connectWifi(currentAccessPoint);
            llWifi.setVisibility(GONE);
            rlConnecting.setVisibility(VISIBLE);
            rlConnectShow.setVisibility(GONE);
            etPass.clearFocus();
            // Clearing the text runs the watcher, which makes the connect button inert again for
            // the next entry.
            etPass.setText("");
            AnimationUtil.startRotateAnimation(ivConnecting, -1, null);
            tvConnecting.setText(StringUtils.getString(R.string.library_wifi_connecting, currentAccessPoint.ssid));
        } else if (v.getId() == R.id.iv_pass_code) {
            // Writes the flipped preference back through SpUtil and applies it right away.
            boolean passShown = SpUtil.getInstance().isPassShown();
            SpUtil.getInstance().setPassShown(!passShown);
            showPassCode(!passShown);
        } else if (v.getId() == R.id.tv_scan_again) {
            // "Scan again" returns to the list and forgets the chosen point.
            llPassError.setVisibility(GONE);
            rlConnect.setVisibility(GONE);
            llWifi.setVisibility(VISIBLE);
            currentAccessPoint = null;
        } else if (v.getId() == R.id.tv_re_input) {
            // "Re-input" keeps currentAccessPoint and reopens the password panel, stopping the
            // connecting spin.
            llPassError.setVisibility(GONE);
            rlConnect.setVisibility(VISIBLE);
            rlConnecting.setVisibility(GONE);
            rlConnectShow.setVisibility(VISIBLE);
            ivConnecting.clearAnimation();
        } else if (v.getId() == R.id.iv_back_wifi_list) {
            // Back returns to the list and empties the field; currentAccessPoint stays until
            // another point is tapped.
            rlConnect.setVisibility(GONE);
            llWifi.setVisibility(VISIBLE);
            etPass.setText("");
        }
    }

    /**
     * When show is true the password is readable. The cursor moves to the end because changing the
     * input type can reset the selection.
     */
    private void showPassCode(boolean show) {
        ivPassShow.setImageResource(show ? R.mipmap.pass_hide : R.mipmap.pass_show);
        etPass.setInputType(show
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPass.setSelection(etPass.getText().length());
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Connect is enabled only for more than 7 characters. With 7 typed the button stays
            // grey and inert; the 8th attaches this view as its listener and switches it to the
            // active background.
            if (s.length() > 7) {
                tvConnect.setOnClickListener(WlanView.this);
                tvConnect.setBackgroundResource(R.drawable.bg_blue_simon);
                tvConnect.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvConnect.setOnClickListener(null);
                tvConnect.setBackgroundResource(R.drawable.bg_grey_simon);
                tvConnect.setTextColor(getResources().getColor(R.color.color_88000000));
            }
        }
    };


    @Override
    public void onShowInputPassword(AccessPoint ap) {

        // The refresh spin stops even when ap is null.
        ivRefresh.clearAnimation();
        if (ap == null) {
            return;
        }

        currentAccessPoint = ap;

        llWifi.setVisibility(GONE);
        rlConnect.setVisibility(VISIBLE);
        rlConnectShow.setVisibility(VISIBLE);

        tvPassName.setText(StringUtils.getString(R.string.library_wifi_input_password, ap.ssid));

    }

    @Override
    public void onScanSuccess() {


        // A scan that finishes while the error or connecting panel is shown is ignored, so
        // background scans don't pull the user back to the list.
        if (llPassError.getVisibility() == VISIBLE || rlConnecting.getVisibility() == VISIBLE) {
            return;
        }

        showScanning(false);
        llEmpty.setVisibility(GONE);
        llWifi.setVisibility(VISIBLE);
        ivRefresh.clearAnimation();
        ivConnecting.clearAnimation();

    }

    /**
     * Switches to the password-error panel from any state and stops the connecting spin;
     * "re-input" or "scan again" lead on from there.
     */
    public void showErrorView() {
        rlConnecting.setVisibility(GONE);
        ivConnecting.clearAnimation();
        llWifi.setVisibility(GONE);
        rlConnect.setVisibility(GONE);
        llPassError.setVisibility(VISIBLE);
        InputMethodUtils.hideSoftInput(this);

    }

    @Override
    public void onScanFailed() {

        // No guard here, unlike onScanSuccess: the empty panel replaces the list whatever else is
        // showing, and the connecting and error panels are left as they are.
        showScanning(false);
        llEmpty.setVisibility(VISIBLE);
        llWifi.setVisibility(GONE);
        ivRefresh.clearAnimation();
        ivConnecting.clearAnimation();

    }


}
