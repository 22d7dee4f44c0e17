package com.selvero.xyxpos.printer.receipt;

import com.fenravel.smartpos.sdk.SmartPosException;

/**
 * One printer transport (USB, serial, network, Bluetooth, Wi-Fi). MyPrinterManager drives it with
 * raw ESC/POS bytes; getType returns the connection type code of PrinterDeviceBean
 * (1 USB, 2 serial, 3 network, 4 Bluetooth, 5 Wi-Fi).
 */
public abstract class MyPrinter {

    public MyPrinter() {
    }

    public abstract void open() throws SmartPosException;

    public abstract void close() throws SmartPosException;

    /**
     * Reads at most length bytes into data and returns how many were read.
     */
    public abstract int read(byte[] data, int length) throws SmartPosException;

    /**
     * Writes the first dataLen bytes of data.
     */
    public abstract void write(byte[] data, int dataLen) throws SmartPosException;

    /**
     * Closes and opens the connection again.
     */
    public abstract void reconnect() throws SmartPosException;

    public abstract void selectBuiltInPrinter();

    public abstract int getType();
}
