/*
 * An Ethernet status panel that shows either a not-connected section or the device's IP address,
 * gateway, DNS and netmask in read-only IPAddressView fields. The constructors build nothing.
 * initView inflates the layout, registers the view on the default EventBus and fills in the
 * values, and each NetWorkRefreshBean event refills them on the main thread. onDestroy must be
 * called to undo the EventBus registration.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.NetWorkRefreshBean;
import com.selvero.xyxpos.library.util.EthernetUtil;
import com.selvero.xyxpos.library.util.InputMethodUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ETHView extends RelativeLayout implements View.OnClickListener {
    private LinearLayout llConnect, llUnConnect;
    private IPAddressView tvAddress, tvGetWay, tvDns, tvMask;


    public ETHView(Context context) {
        super(context);
    }

    public ETHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ETHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called once before use; a second call would register with EventBus again, which
     * EventBus rejects with an exception.
     */
    public void initView() {
        EventBus.getDefault().register(this);
        InputMethodUtils.hideSoftInput(ETHView.this);

        // Build the view
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.view_eth_connect, this);
            llConnect = view.findViewById(R.id.ll_connect);
            tvAddress = view.findViewById(R.id.tv_address);
            tvGetWay = view.findViewById(R.id.tv_getway);
            tvDns = view.findViewById(R.id.tv_dns);
            tvMask = view.findViewById(R.id.tv_mask);
            llUnConnect = view.findViewById(R.id.ll_unconnect);

            tvAddress.setClickAble(false);
            tvGetWay.setClickAble(false);
            tvDns.setClickAble(false);
            tvMask.setClickAble(false);
            initData();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /** The panel follows the network as it comes and goes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetWorkRefreshBean netWorkRefreshBean) {
        initData();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the fields set by initView, so it works only after inflation; when Ethernet is
     * unavailable it shows the not-connected section and skips every lookup.
     */
    private void initData() {
        if (!EthernetUtil.isAvailable()) {
            llUnConnect.setVisibility(VISIBLE);
            llConnect.setVisibility(GONE);
            return;
        }
        llUnConnect.setVisibility(GONE);
        llConnect.setVisibility(VISIBLE);
        showInfo();
        InputMethodUtils.hideSoftInput(ETHView.this);
    }


    private void showInfo() {
        tvAddress.setTextIP(EthernetUtil.getIpAddress());
        String[] ethernetArray = EthernetUtil.getGatewayAndDns(getContext());
        // Two entries are read as gateway then DNS; a single entry is taken as the DNS, with the
        // gateway fetched separately; any other length fills both fields with a fixed placeholder.
        if (ethernetArray.length == 2) {
            tvGetWay.setTextIP(ethernetArray[0]);
            tvDns.setTextIP(ethernetArray[1]);
        } else if (ethernetArray.length == 1) {
            tvGetWay.setTextIP(EthernetUtil.getGateWay());
            tvDns.setTextIP(ethernetArray[0]);
        } else {
            tvGetWay.setTextIP("0:0:0:0");
            tvDns.setTextIP("0:0:0:0");
        }

        tvMask.setTextIP(EthernetUtil.getNetMask());

        // Focus is cleared from every field before the soft keyboard is hidden, so none of the
        // read-only fields keeps focus after a refresh.
        tvAddress.clearFocus();
        tvGetWay.clearFocus();
        tvDns.clearFocus();
        tvMask.clearFocus();
        InputMethodUtils.hideSoftInput(ETHView.this);
    }
}
