/*
 * Keeps the local adapter discoverable while a listener is attached. A static receiver hears every
 * scan-mode change and asks again for connectable-discoverable, using the non-public setScanMode
 * through reflection. register and unRegister attach and detach that receiver on the application
 * context.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.toast.Toaster;

import java.lang.reflect.Method;

public class BlueToothMode {
    /**
     * The new mode in the intent is ignored: any change is pushed back to
     * connectable-discoverable. This does not loop, because updateScanMode does nothing once the
     * mode already matches.
     */
    private static BroadcastReceiver setModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            updateScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
        }

    };

    public static void updateScanMode(int mode) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.getScanMode() != mode) {
            setMode(adapter, mode);
        }
    }

    /**
     * 通过反射修改
     */
    private static void setMode(BluetoothAdapter adapter, int mode) {
        try {
            // Reflection failures and exceptions inside setScanMode are only printed, so the scan
            // mode silently stays unchanged.
            Method method = BluetoothAdapter.class.getDeclaredMethod("setScanMode",
                    int.class);
            method.setAccessible(true);
            method.invoke(adapter, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register() {
        IntentFilter intent = new IntentFilter(
                BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        BaseApplication.baseApplication.registerReceiver(setModeReceiver, intent);
    }

    public static void unRegister() {
        // unregisterReceiver throws when the receiver is not registered. The message is toasted
        // instead of propagated, so a second unRegister call is tolerated.
        try {
            BaseApplication.baseApplication.unregisterReceiver(setModeReceiver);
        } catch (Exception e) {
            Toaster.show(e.getMessage());
        }

    }
}
