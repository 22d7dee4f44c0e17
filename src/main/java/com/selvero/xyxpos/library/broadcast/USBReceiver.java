/*
 * On USB attach broadcasts, passes the product ID of a device whose first interface reports class
 * 7, treated as a printer, to PrintUtil.judgeUsbContain.
 */
package com.selvero.xyxpos.library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.selvero.xyxpos.library.print.PrintUtil;

public class USBReceiver extends BroadcastReceiver {
    private static final String TAG = "mUSBReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the action check, but only the attach action uses it; detach and other
        // actions do nothing.
        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (TextUtils.equals(intent.getAction(), UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
            if (usbDevice == null || !isPrinter(usbDevice)) {
                return;
            }
            PrintUtil.getInstance().judgeUsbContain(context, usbDevice.getProductId());
        }
    }

    /**
     * 判断是否是USB打印机设备
     */
    private boolean isPrinter(UsbDevice usbDevice) {
        // Only interface 0 is inspected, so a device whose printer interface sits at another index
        // is not matched.
        UsbInterface usbInterface = usbDevice.getInterface(0);
        return usbInterface != null ? usbInterface.getInterfaceClass() == 7 : false;
    }
}
