/*
 * Finds nearby Bluetooth printers by running a timed discovery scan and then adding paired
 * printers, and can start a service query against a device by MAC address. discoverPrinters
 * registers a receiver that collects each found device passing isPrinterDevice, blocks the calling
 * thread for the whole timeout, then unregisters the receiver, cancels discovery and merges in
 * bonded printers through addBondedPrinters. isDeviceConnected does not check a live link: its
 * result only says whether an SDP query could be started.
 */
package com.selvero.xyxpos.library.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙工具类，允许扫描打印机并检查是否有设备连接到给定mac地址的设备
 */
public class BluetoothUtils {
    /**
     * Tag for android Log calls in isPrinterDevice and isDeviceConnected; discoverPrinters logs
     * through XLog instead.
     */
    private static final String TAG = "BluetoothUtil";

    /**
     * 扫描附近的蓝牙打印机（阻塞到超时），并追加已绑定的打印机
     *
     * @param context 上下文
     * @param timeout 扫描超时时间ms
     * @return 发现的打印机列表
     */
    public static List<BluetoothDevice> discoverPrinters(Context context, long timeout) {
        // Filled first by the receiver during the scan and then by bonded printers; it is returned
        // empty rather than null when nothing is found.
        List<BluetoothDevice> foundDevices = new ArrayList<>();

//        返回此设备的本机蓝牙适配器
//        默认蓝牙适配器 如果设备不支持蓝牙，则返回NULL。
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without an adapter neither the scan nor the bonded lookup can run, so the empty list is
        // returned at once.
        if (bluetoothAdapter == null) {
            XLog.w("BluetoothUtilBluetooth not supported");
            return foundDevices;
        }

        /*
        * 在接收到广播时将调用onReceive。
        * */
        BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

//                找到设备  当通过扫描发现远程设备时发出此广播。
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // A device that is null or not a printer is dropped by isPrinterDevice, which
                    // returns false when any call in its check throws.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if((isPrinterDevice(device))){
                        foundDevices.add(device);

                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);

        // The receiver is registered before discovery starts so that early ACTION_FOUND broadcasts
        // are not missed.
        context.registerReceiver(bluetoothReceiver,filter);

        try {
            // 开始扫描蓝牙设备
            bluetoothAdapter.startDiscovery();
            // The scan result is whatever the receiver gathered during this sleep. An interrupt
            // restores the flag and still reaches the finally block, so a partial list is
            // returned.
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // Stop scanning and unregister receiver
            context.unregisterReceiver(bluetoothReceiver);
            // Runs in finally so that the receiver is released and the scan stopped even after an
            // interrupt.
            bluetoothAdapter.cancelDiscovery();
        }

        // Paired printers are added after the scan, so they are listed even if they did not answer
        // discovery.
        addBondedPrinters(foundDevices,bluetoothAdapter);
        return foundDevices;
    }

//    检查已绑定设备中是否有任何打印机
    private static void addBondedPrinters(List<BluetoothDevice> foundDevices, BluetoothAdapter bluetoothAdapter) {
//        返回此设备上已绑定 （配对的） 的设备的 set 。
        for(BluetoothDevice device:bluetoothAdapter.getBondedDevices()){
            // BluetoothDevice equality is by address, so a printer already found by the scan is
            // not added twice.
            if(isPrinterDevice(device)&&!foundDevices.contains(device)){
                foundDevices.add(device);
            }
        }
    }

//    根据设备主类别或设备名称判断是否为打印机
    private static boolean isPrinterDevice(BluetoothDevice device){
        // The major class must be the imaging class, which printers use; otherwise a lowercased
        // name containing "printer" passes. A null device, class or
        // name throws here and counts as not a printer.
        try{
//            getMajorDeviceClass 返回 BluetoothClass 的设备主类别。
            return device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING ||
                    device.getName().toLowerCase().contains("printer");
        }catch (Exception e){
            Log.e(TAG,"Error checking device class", e);
            return false;
        }
    }

//   对给定mac地址的设备发起SDP查询，返回查询是否成功发起
    public static boolean isDeviceConnected(String macAddress){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null) return false;

        // True only means the SDP query started; its UUIDs arrive later in an ACTION_UUID
        // broadcast that this method does not wait for. An invalid address is logged and gives
        // false.
        try{
//            返回给定 MAC 地址对应的 BluetoothDevice，地址无效时抛出 IllegalArgumentException。
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(macAddress);

//            对此远程设备执行 SDP（服务发现协议）查询，以获取其 UUID。
//            如果成功，它将广播 ACTION_UUID。
            return device.fetchUuidsWithSdp();
        }catch (IllegalArgumentException e){
            Log.e(TAG,"Invalid MAC address: "+macAddress);
            return false;
        }
    }


}
