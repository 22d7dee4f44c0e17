/*
 * Follows mobile data and call state on behalf of an activity. The data listener is attached in
 * onResume and detached in onPause, and changes reach the OnPhoneDataChanged callback only when
 * the connected flag flips. The call-state receiver is registered once in the constructor and
 * unregistered in onDestroy. Each real change of call state is posted on the EventBus as a
 * PhoneStateBus.
 */
package com.selvero.xyxpos.pos.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selvero.xyxpos.library.base.BaseHelper;
import com.selvero.xyxpos.library.bean.PhoneStateBus;

import org.greenrobot.eventbus.EventBus;

public class PhoneDataHelper extends BaseHelper {
    // 电话状态改变的广播标识
    private String ACTION = "android.intent.action.PHONE_STATE";
    // 拨打电话的广播标识
    private String ACTION_OUT = "android.intent.action.NEW_OUTGOING_CALL";
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
            boolean phoneDataStatus;
            // Only DATA_CONNECTED counts as connected; states such as connecting or suspended
            // report false.
            if (state == TelephonyManager.DATA_CONNECTED) {
                phoneDataStatus = true;
            } else {
                phoneDataStatus = false;
            }
            refreshPhoneDataStatus(phoneDataStatus);
        }
    };
    private TelephonyManager telephonyManager;
    private OnPhoneDataChanged onPhoneDataChanged;
    /**
     * Starts false, so a first report of DATA_CONNECTED fires the callback with true, while a
     * first disconnected report fires nothing.
     */
    private boolean isPhoneDataConnect = false;

    public PhoneDataHelper(Activity context, OnPhoneDataChanged onPhoneDataChanged) {
        super(context);
        this.onPhoneDataChanged = onPhoneDataChanged;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Field initializers run before the constructor body, so callStateReceiver already exists
        // when it is registered here.
        registerCallState();
    }

    @Override
    public void onResume() {
        registerPhoneData();
    }

    @Override
    public void onPause() {
        unRegisterPhoneData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering throws IllegalArgumentException when the receiver is not registered, for
        // instance if registration failed in the constructor; the catch lets onDestroy finish.
        try {
            context.unregisterReceiver(callStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerPhoneData() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    private void unRegisterPhoneData() {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    private void refreshPhoneDataStatus(boolean phoneDataStatus) {
        // Repeated reports of the same state are dropped here; for example, CONNECTED followed by
        // CONNECTED again calls back only once.
        if (isPhoneDataConnect == phoneDataStatus) {
            return;
        }
        isPhoneDataConnect = phoneDataStatus;
        if (onPhoneDataChanged != null) {
            onPhoneDataChanged.onPhoneDataChanged(isPhoneDataConnect);
        }
    }

    private BroadcastReceiver callStateReceiver = new BroadcastReceiver() {
        // 记录上一次的来电状态,默认为初始状态
        private int lastState = TelephonyManager.CALL_STATE_IDLE;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), ACTION_OUT)) {
                // 播出去的电话暂不处理

            } else {
                // The state is read from TelephonyManager rather than from the intent, and
                // lastState suppresses duplicates: starting from IDLE, the sequence RINGING,
                // RINGING, OFFHOOK posts two events.
                int nowState = telephonyManager.getCallState();
                if (lastState == nowState) {
                    return;
                }
                // 电话状态发生改变时发送事件
                lastState = nowState;
                EventBus.getDefault().post(new PhoneStateBus(lastState));
            }
        }
    };

    private void registerCallState() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        try {
            context.registerReceiver(callStateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnPhoneDataChanged {
        void onPhoneDataChanged(boolean isConnect);
    }
}
