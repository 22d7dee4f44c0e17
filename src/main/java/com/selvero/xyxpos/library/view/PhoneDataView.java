/*
 * Shows a switch that both mirrors and controls mobile data through TelephonyManager. init
 * inflates the layout, sets the switch from the SIM and data state, and registers a listener for
 * data connection changes. User toggles go to onCheckedChanged, which turns data on or off unless
 * no SIM is present. onDestroy unregisters the listener and must come after init.
 */
package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;

public class PhoneDataView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Taken from the application object, not the view's context; it is set only by init and
     * cleared by onDestroy.
     */
    private TelephonyManager mTelephonyManager;

    public PhoneDataView(Context context) {
        this(context, null);
    }

    public PhoneDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null == mLayoutInflater) return;
        View view = mLayoutInflater.inflate(R.layout.view_phone_data, this);
        mTelephonyManager = (TelephonyManager) BaseApplication.baseApplication.
                getSystemService(Context.TELEPHONY_SERVICE);

        sb_phone_data = view.findViewById(R.id.sb_phone_data);
        // The switch starts on only when a SIM operator name is reported and data is enabled, so a
        // device with no SIM starts with it off.
        sb_phone_data.setChecked(!TextUtils.isEmpty(mTelephonyManager.getSimOperatorName())
                && mTelephonyManager.isDataEnabled());
        sb_phone_data.setOnCheckedChangeListener(this);
        // phoneStateListener comes from a field initializer, so it already exists when this call
        // registers it.
        mTelephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    private SwitchButton sb_phone_data;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An empty operator name counts as no SIM: the toast shows and the switch is forced back
        // off with its listener detached, so the reset does not re-enter this method.
        if (TextUtils.isEmpty(mTelephonyManager.getSimOperatorName())) {
            Toaster.show(getContext().getString(R.string.no_sim));
            sb_phone_data.setOnCheckedChangeListener(null);
            sb_phone_data.setChecked(false);
            sb_phone_data.setOnCheckedChangeListener(this);
            return;
        }
        mTelephonyManager.setDataEnabled(isChecked);
    }

    public void onDestroy(){
        // Needs init to have run, because it uses the manager and the switch with no null checks.
        mTelephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        mTelephonyManager = null;
        phoneStateListener = null;
        sb_phone_data.setOnCheckedChangeListener(null);
    }

    // Keeps the switch in sync with the system data state without triggering onCheckedChanged
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
            sb_phone_data.setOnCheckedChangeListener(null);
            // Uses the same test as init, so with no SIM the switch stays off even if data is
            // reported as enabled.
            sb_phone_data.setChecked(!TextUtils.isEmpty(mTelephonyManager.getSimOperatorName())
                    && mTelephonyManager.isDataEnabled());
            sb_phone_data.setOnCheckedChangeListener(PhoneDataView.this);
        }
    };
}
