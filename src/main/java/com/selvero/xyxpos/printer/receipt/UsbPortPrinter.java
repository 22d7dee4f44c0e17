/*
 * Drives a USB printer through the Android USB host API. open checks permission, picks an
 * interface and bulk endpoints with findInterface, opens the device and claims that interface, and
 * only then stores the connection. A non-null connection is the open flag, so open returns at once
 * when already open, and read and write call it before every transfer. Writes go out in chunks,
 * with a time limit on each. Reads use the bulk IN endpoint when the interface has one. close
 * releases the interface and the connection, and reconnect is close followed by open.
 */
package com.selvero.xyxpos.printer.receipt;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.Arrays;

/**
 * USB printer: claims the device's printer interface (class 7, else the first interface with a
 * bulk OUT endpoint) and writes ESC/POS bytes with bulk transfers.
 */
public class UsbPortPrinter extends MyPrinter {
    /**
     * Milliseconds each bulk transfer may take.
     */
    private static final int TIMEOUT = 3000;
    private static final int CHUNK_SIZE = 4096;

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;
    /**
     * Set only after the interface is claimed, so a failed open leaves it null.
     */
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointOut;
    private UsbEndpoint endpointIn;

    public UsbPortPrinter(Context context, UsbDevice usbDevice) {
        super();
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.usbDevice = usbDevice;
    }

    @Override
    public void open() throws SmartPosException {
        if (connection != null) {
            return;
        }
        if (usbManager == null || usbDevice == null) {
            throw new SmartPosException("No USB printer");
        }
        // Permission must be granted beforehand, because open never asks for it.
        if (!usbManager.hasPermission(usbDevice)) {
            throw new SmartPosException("No permission for USB printer " + usbDevice.getDeviceName());
        }
        if (!findInterface()) {
            throw new SmartPosException("USB device has no bulk OUT endpoint");
        }
        UsbDeviceConnection deviceConnection = usbManager.openDevice(usbDevice);
        if (deviceConnection == null) {
            throw new SmartPosException("Failed to open USB printer");
        }
        // The true argument forces the claim by detaching any kernel driver. On failure the device
        // is closed, so no half-open connection is kept.
        if (!deviceConnection.claimInterface(usbInterface, true)) {
            deviceConnection.close();
            throw new SmartPosException("Failed to claim USB printer interface");
        }
        connection = deviceConnection;
    }

    /**
     * Picks the printer-class interface if there is one, else the first one with a bulk OUT
     * endpoint.
     */
    private boolean findInterface() {
        // Reset first, so endpoints from an earlier search cannot survive a search that finds
        // nothing.
        usbInterface = null;
        endpointOut = null;
        endpointIn = null;
        // Pass 0 looks only at printer-class interfaces and pass 1 at all of them, and the loop
        // ends once an OUT endpoint is found. Example: a device with a vendor interface 0 and a
        // printer-class interface 1, both with a bulk OUT endpoint, gets interface 1.
        for (int pass = 0; pass < 2 && endpointOut == null; pass++) {
            for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                UsbInterface candidate = usbDevice.getInterface(i);
                if (pass == 0 && candidate.getInterfaceClass() != UsbConstants.USB_CLASS_PRINTER) {
                    continue;
                }
                UsbEndpoint out = null;
                UsbEndpoint in = null;
                // When an interface has several bulk endpoints in one direction, the last one
                // wins.
                for (int j = 0; j < candidate.getEndpointCount(); j++) {
                    UsbEndpoint endpoint = candidate.getEndpoint(j);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        out = endpoint;
                    } else {
                        in = endpoint;
                    }
                }
                if (out != null) {
                    usbInterface = candidate;
                    endpointOut = out;
                    endpointIn = in;
                    break;
                }
            }
        }
        return endpointOut != null;
    }

    @Override
    public void close() throws SmartPosException {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
    }

    @Override
    public int read(byte[] data, int length) throws SmartPosException {
        open();
        if (endpointIn == null) {
            return 0;
        }
        // bulkTransfer returns a negative value on error or timeout, which is reported as 0 bytes.
        int result = connection.bulkTransfer(endpointIn, data, length, TIMEOUT);
        return Math.max(result, 0);
    }

    @Override
    public void write(byte[] data, int dataLen) throws SmartPosException {
        open();
        int offset = 0;
        while (offset < dataLen) {
            // Example: for 10000 bytes the chunks are 4096, 4096 and 1808.
            int size = Math.min(CHUNK_SIZE, dataLen - offset);
            byte[] chunk = Arrays.copyOfRange(data, offset, offset + size);
            int sent = connection.bulkTransfer(endpointOut, chunk, size, TIMEOUT);
            if (sent <= 0) {
                throw new SmartPosException("USB bulk transfer failed");
            }
            // Advances by what was actually sent, so after a short transfer the next chunk starts
            // with the remainder.
            offset += sent;
        }
    }

    @Override
    public void reconnect() throws SmartPosException {
        close();
        open();
    }

    @Override
    public void selectBuiltInPrinter() {
    }

    @Override
    public int getType() {
        return 1;
    }
}
