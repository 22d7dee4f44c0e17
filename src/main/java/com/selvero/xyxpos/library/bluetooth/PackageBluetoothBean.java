/*
 * Pairs a Bluetooth device with one of four status codes and makes beans equal by device address,
 * so a list can be searched by bean or by raw device.
 */
package com.selvero.xyxpos.library.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

public class PackageBluetoothBean {
    public static final int STATUS_NONE = 0;//none
    public static final int STATUS_SAVED = 1;//saved
    public static final int STATUS_CONNECTING = 2;//connecting
    public static final int STATUS_CONNECTED = 3;// connected

    public int status;
    public BluetoothDevice bluetoothDevice;

    public PackageBluetoothBean(int status, BluetoothDevice bluetoothDevice) {
        this.status = status;
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * A bean equals another bean or a BluetoothDevice with the same address, and TextUtils.equals
     * treats two null addresses as equal. Both devices must be non-null, or getAddress throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PackageBluetoothBean) {
            return TextUtils.equals(bluetoothDevice.getAddress(), ((PackageBluetoothBean) obj).bluetoothDevice.getAddress());
        }
        if (obj instanceof BluetoothDevice) {
            return TextUtils.equals(bluetoothDevice.getAddress(), ((BluetoothDevice) obj).getAddress());
        }
        return false;
    }

    @Override
    public int hashCode() {
        String address = bluetoothDevice.getAddress();
        return address == null ? 0 : address.hashCode();
    }
}
