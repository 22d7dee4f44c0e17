/*
 * Logs Bluetooth discovery, pairing, bond, connection and adapter state broadcasts through XLog
 * and changes no state. Each branch tests the action in turn, and discovery start and finish match
 * a branch that does nothing. Messages begin with the tag text and, where the branch reads one,
 * the device name.
 */
package com.selvero.xyxpos.library.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvishew.xlog.XLog;

public class BlueToothReceiver extends BroadcastReceiver {
    private static final String TAG = "mBlueToothReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_FOUND)) {//搜索设备过程
            XLog.i("mBlueToothReceiver" + "onReceive:ACTION_FOUND ");

        } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED) || action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {//搜索过程开始和结束
        } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {//配对请求
            XLog.i("mBlueToothReceiver" + "onReceive:ACTION_PAIRING_REQUEST ");
        } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {//绑定状态改变
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // The bond state comes from the device object, not from the intent's extra.
            // BOND_BONDING matches neither branch and logs nothing.
            int state = device.getBondState();
            if (state == BluetoothDevice.BOND_BONDED) {//配对成功
                XLog.i("mBlueToothReceiver" + device.getName() + "\t配对成功 ");
            } else if (state == BluetoothDevice.BOND_NONE) {//配对失败
                XLog.i("mBlueToothReceiver" + device.getName() + "\t配对失败 ");
            }
        } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
            // Logs only the device name and the action; the connection state extra is not read.
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            XLog.i("mBlueToothReceiver" + bluetoothDevice.getName() + "\t" + "BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED");
        } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {//蓝牙状态改变
            XLog.i("mBlueToothReceiver" + "BluetoothAdapter.ACTION_STATE_CHANGED");
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // 适配器状态广播不一定带设备
            String deviceName = bluetoothDevice != null ? bluetoothDevice.getName() : null;
            // The default of -1, and any value outside the four cases, logs nothing more. Each
            // case logs the state named in its message, with deviceName printed as null when the
            // broadcast had no device.
            int markIntent = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (markIntent) {
                case 10:
                    XLog.i("mBlueToothReceiver" + deviceName + "\t" + "BluetoothAdapter.STATE_OFF");
                    break;
                case 11:
                    XLog.i("mBlueToothReceiver" + deviceName + "\t" + "BluetoothAdapter.STATE_TURNING_ON");
                    break;
                case 12:
                    XLog.i("mBlueToothReceiver" + deviceName + "\t" + "BluetoothAdapter.STATE_ON");
                    break;
                case 13:
                    XLog.i("mBlueToothReceiver" + deviceName + "\t" + "BluetoothAdapter.STATE_TURNING_OFF");
                    break;
                default:
                    break;
            }
        }
    }
}
