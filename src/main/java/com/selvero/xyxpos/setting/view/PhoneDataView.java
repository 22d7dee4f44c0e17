/*
 * Shows a switch that reflects and toggles mobile data. The switch reads as on only when the
 * TelephonyManager reports a non-empty SIM operator name and data is enabled. onFinishInflate sets
 * this initial state and registers a data-connection listener that resyncs the switch. A user
 * toggle either calls setDataEnabled or, when there is no SIM name, shows a toast and turns the
 * switch back off. onDestroy stops the listening.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;
import com.selvero.xyxpos.setting.R;

/**
 * description ： 移动数据开关的View
 */
public class PhoneDataView extends LinearLayout implements CompoundButton.OnCheckedChangeListener{

    private TelephonyManager telephonyManager;

    private SwitchButton sb_phone_data;

    /**
     * Resyncs the switch whenever the data connection state changes; it is registered only after
     * sb_phone_data is assigned in onFinishInflate.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener(){

        @Override
        public void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
            // The view's own listener is detached while the switch is set from code, so the resync
            // does not trigger setDataEnabled.
            sb_phone_data.setOnCheckedChangeListener(null);
            sb_phone_data.setChecked(!TextUtils.isEmpty(telephonyManager.getSimOperatorName()) && telephonyManager.isDataEnabled());
            sb_phone_data.setOnCheckedChangeListener(PhoneDataView.this);
        }
    };

    public PhoneDataView(Context context) {
        this(context,null);
    }

    public PhoneDataView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PhoneDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // The service is taken from the application object held in
        // BaseApplication.baseApplication, not from the view's context.
        telephonyManager= (TelephonyManager) BaseApplication.baseApplication.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 初始化  sb_phone_data  的状态
        sb_phone_data = (SwitchButton) findViewById(R.id.sb_phone_data);
        sb_phone_data.setChecked(!TextUtils.isEmpty(telephonyManager.getSimOperatorName()) && telephonyManager.isDataEnabled());
        sb_phone_data.setOnCheckedChangeListener(this);

        // 监听  数据开关发生变化
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    /**
     * 打开或关闭移动数据
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 设置手机设置的内容
        if(TextUtils.isEmpty( telephonyManager.getSimOperatorName())){
            Toaster.show(getContext().getString(com.selvero.xyxpos.library.R.string.no_sim));
            // Detaching the listener around setChecked(false) keeps the reset from re-entering
            // this method.
            sb_phone_data.setOnCheckedChangeListener(null);
            sb_phone_data.setChecked(false);
            sb_phone_data.setOnCheckedChangeListener(this);
        }else {
            telephonyManager.setDataEnabled(isChecked);
        }

    }

    public void onDestroy() {
        // 取消监听
        telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        telephonyManager = null;
        phoneStateListener = null;
        // Once this listener is removed, toggling the switch no longer reaches onCheckedChanged.
        sb_phone_data.setOnCheckedChangeListener(null);
    }
}
