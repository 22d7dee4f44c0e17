/*
 * Adapts the SDK's SerialPortPrinter to MyPrinter by passing each call straight through, so
 * opening, reading and writing behave as the SDK does. One SerialPortPrinter is created with this
 * object and used for its whole life, and getType reports the serial code.
 */
package com.selvero.xyxpos.printer.receipt;

import com.fenravel.smartpos.sdk.SmartPosException;
import com.fenravel.smartpos.sdk.printer.SerialPortPrinter;

/**
 * Built-in printer on the device's serial port, driven through the POS SDK's SerialPortPrinter.
 */
public class MySerialPortPrinter extends MyPrinter {
    private final SerialPortPrinter serialPortPrinter;

    public MySerialPortPrinter() {
        super();
        serialPortPrinter = new SerialPortPrinter();
    }

    /**
     * Selects the built-in printer's port (115200 baud, 8N1).
     */
    @Override
    public void selectBuiltInPrinter() {
        serialPortPrinter.selectBuiltInPrinter();
    }

    @Override
    public void open() throws SmartPosException {
        serialPortPrinter.open();
    }

    @Override
    public void close() throws SmartPosException {
        serialPortPrinter.close();
    }

    @Override
    public int read(byte[] data, int length) throws SmartPosException {
        // Returns the SDK's count unchanged; unlike BluetoothPrinter, it does not open the port
        // first.
        return serialPortPrinter.read(data, length);
    }

    @Override
    public void write(byte[] data, int dataLen) throws SmartPosException {
        serialPortPrinter.write(data, dataLen);
    }

    @Override
    public void reconnect() throws SmartPosException {
        // Reuses the same SerialPortPrinter; if close throws, open is never tried.
        serialPortPrinter.close();
        serialPortPrinter.open();
    }

    @Override
    public int getType() {
        return 2;
    }
}
