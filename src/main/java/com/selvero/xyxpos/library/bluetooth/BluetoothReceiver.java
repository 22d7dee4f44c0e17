/*
 * Turns system Bluetooth broadcasts into calls on one listener kept in a static field, so every
 * caller shares it and the last setter wins. register builds a single receiver lazily and
 * registers it on the application context for adapter state, bond state, device found, ACL
 * disconnect and A2DP connection changes. onReceive matches the action, reads its extras and
 * forwards them, using the bond callback to report A2DP connection progress. unRegister removes
 * that same instance but keeps it for a later register.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;

public class BluetoothReceiver extends BroadcastReceiver {

    /**
     * Volatile so that a thread reading it outside the lock in register sees a fully built
     * receiver.
     */
    private static volatile BluetoothReceiver instance;
    public static OnBluetoothListener onBluetoothListener;

    public static void register() {
        if (instance == null) {
            synchronized (BluetoothReceiver.class) {
                if (instance == null) {
                    instance = new BluetoothReceiver();
                }
            }
        }
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//ACTION_BOND_STATE_CHANGED系统连接上之后 系统已保存的蓝牙列表
        filter.addAction(BluetoothDevice.ACTION_FOUND);//扫描附近可连接的蓝牙
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        BaseApplication.baseApplication.registerReceiver(instance, filter);
    }

    public static void unRegister() {
        // A receiver that was never built is skipped. Otherwise the platform's unregisterReceiver
        // throws IllegalArgumentException when the instance is not currently registered, so
        // unRegister must follow a register.
        if (instance == null) {
            return;
        }
        BaseApplication.baseApplication.unregisterReceiver(instance);
    }

    public static void setOnBluetoothListener(OnBluetoothListener onBluetoothListener) {
        BluetoothReceiver.onBluetoothListener = onBluetoothListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            handleStateChanged(state);
            // TURNING_ON already counts as enabled and TURNING_OFF as disabled. A missing state
            // extra defaults to ERROR, which reports false.
            boolean enabled = state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON;
            if (onBluetoothListener != null) {
                onBluetoothListener.onEnabledChanged(enabled);
            }
        } else if (TextUtils.equals(intent.getAction(), BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            // Raw bond state from the extras, 0 when the key is absent, passed on with the device
            // unchanged.
            int state = intent.getExtras().getInt(BluetoothDevice.EXTRA_BOND_STATE);
            BluetoothDevice bluetoothDevice = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
            if (onBluetoothListener != null) {
                onBluetoothListener.onBindChanged(state, bluetoothDevice);
            }
        } else if (TextUtils.equals(intent.getAction(), BluetoothDevice.ACTION_FOUND)) {
            BluetoothDevice bluetoothDevice = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
            if (onBluetoothListener != null) {
                onBluetoothListener.onScan(bluetoothDevice);
            }
        } else if (TextUtils.equals(intent.getAction(), BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            BluetoothDevice bluetoothDevice = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
            if (onBluetoothListener != null) {
                onBluetoothListener.onDisconnect(bluetoothDevice);
            }
        } else if (TextUtils.equals(intent.getAction(), BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
            // Checked up front because this branch does nothing but call the listener.
            if (onBluetoothListener == null) {
                return;
            }
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            BluetoothDevice bluetoothDevice = intent.getExtras().getParcelable(BluetoothDevice.EXTRA_DEVICE);
            // A2DP states are mapped onto the bond callback: CONNECTING reports BOND_BONDING and
            // CONNECTED reports BOND_BONDED. DISCONNECTED goes to onDisconnect, and any other
            // state, such as DISCONNECTING, is dropped.
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                onBluetoothListener.onDisconnect(bluetoothDevice);
            } else if (state == BluetoothProfile.STATE_CONNECTING) {
                onBluetoothListener.onBindChanged(BluetoothDevice.BOND_BONDING, bluetoothDevice);
            } else if (state == BluetoothProfile.STATE_CONNECTED) {
                onBluetoothListener.onBindChanged(BluetoothDevice.BOND_BONDED, bluetoothDevice);
            }
        }
    }

    private void handleStateChanged(int state) {

    }

    /**
     * Called from onReceive on the main thread for this registration. onBindChanged gets both real
     * bond changes and A2DP progress, so its state alone cannot tell which source fired.
     */
    public interface OnBluetoothListener {
        //扫描到蓝牙
        void onScan(BluetoothDevice bluetoothDevice);

        //蓝牙状态
        void onEnabledChanged(boolean enabled);

        //蓝牙绑定状态改变
        void onBindChanged(int state, BluetoothDevice bluetoothDevice);

        //断开连接
        void onDisconnect(BluetoothDevice bluetoothDevice);
    }
}
