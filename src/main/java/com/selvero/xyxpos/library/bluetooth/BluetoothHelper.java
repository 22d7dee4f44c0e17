/*
 * Instance wrapper over the default adapter that turns Bluetooth on and off and runs discovery.
 * During a scan, BlueToothMode keeps the adapter discoverable. It pairs or connects devices
 * through the BlueToothUtil singleton and reports progress to
 * BluetoothReceiver.onBluetoothListener when one is set. It also disconnects devices and removes
 * bonds.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.elvishew.xlog.XLog;

import java.lang.reflect.Method;
import java.util.Set;

public class BluetoothHelper {

    BluetoothAdapter adapter;
    private static final String TAG = "BluetoothHelper";


    public void setEnable(boolean enable) {
        if (enable) {
            adapter.enable();
        } else {
            // The scan is cancelled first, so BlueToothMode's receiver is detached and discovery
            // stops before the adapter goes off.
            cancelScan();
            adapter.disable();
        }
    }

    BluetoothDevice bindingDevice;


    public BluetoothHelper() {
        adapter = BluetoothAdapter.getDefaultAdapter();

    }

    public void startScan() {
        // The mode is set before the receiver is registered. The later broadcast then finds the
        // mode already matching and changes nothing.
        BlueToothMode.updateScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
        BlueToothMode.register();
        adapter.startDiscovery();
    }

    public void cancelScan() {
        // Unregistering must come before SCAN_MODE_NONE; otherwise the receiver would see the
        // change and force discoverable back on.
        BlueToothMode.unRegister();
        BlueToothMode.updateScanMode(BluetoothAdapter.SCAN_MODE_NONE);
        adapter.cancelDiscovery();
    }

    public boolean isEnable() {
        return adapter.isEnabled();
    }


    public Set<BluetoothDevice> getBondDevices() {
        return adapter.getBondedDevices();
    }

    /**
     * 绑定 bluetoothDevice
     */
    public void bindDevice(BluetoothDevice device) {

        bindingDevice = device;

        // An unpaired device starts bonding, and the listener hears BOND_BONDING at once, before
        // pairing completes. Any other bond state goes to connect, which returns false, so the
        // listener receives BOND_NONE.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {

            device.createBond();
            if (BluetoothReceiver.onBluetoothListener != null) {
                BluetoothReceiver.onBluetoothListener.onBindChanged( BluetoothDevice.BOND_BONDING, device);
            }
        } else {
            boolean connect = BlueToothUtil.getInstance().connect(device);
            if (BluetoothReceiver.onBluetoothListener != null) {
                BluetoothReceiver.onBluetoothListener.onBindChanged(connect ? BluetoothDevice.BOND_BONDING :  BluetoothDevice.BOND_NONE, device);
            }
        }
    }




    /**
     * 解绑 bluetoothDevice
     */
    public void disconnect(BluetoothDevice device) {
          // The boolean result is discarded, so callers cannot tell whether either profile
          // disconnected.
          BlueToothUtil.getInstance().disConnect(device);
    }


    /**通过反射解除配对*/

    public  void   forgetDevice(BluetoothDevice device){

        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("BluetoothHelper"+e.getMessage());
        }
    }

    /**
     * Only stops scanning; BlueToothUtil's receiver and proxies remain in place.
     */
    public void onDestory() {
        cancelScan();

    }
}
