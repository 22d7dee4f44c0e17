/*
 * Connects lazily: selectPrinter only stores the device, and read and write each call open, which
 * returns at once while the socket is connected and otherwise builds a new RFCOMM socket and takes
 * its two streams. A failed connect or write tears the socket down through closeQuietly, so the
 * next call starts a fresh connection; reconnect does the same on demand. socket, outputStream and
 * inputStream are set and cleared together.
 */
package com.selvero.xyxpos.printer.receipt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.fenravel.smartpos.sdk.SmartPosException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bluetooth printer: ESC/POS bytes over an RFCOMM socket with the Serial Port Profile UUID.
 */
public class BluetoothPrinter extends MyPrinter {
    /**
     * Serial Port Profile service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;

    public BluetoothPrinter() {
        super();
    }

    public void selectPrinter(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public void open() throws SmartPosException {
        // A socket that exists but is no longer connected falls through and is replaced by a new
        // one.
        if (socket != null && socket.isConnected()) {
            return;
        }
        if (device == null) {
            throw new SmartPosException("No Bluetooth printer selected");
        }
        try {
            cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (IOException | SecurityException e) {
            // Releases the socket made before the failure and nulls all three fields before the
            // error is rethrown.
            closeQuietly();
            throw new SmartPosException("Failed to connect to Bluetooth printer", e);
        }
    }

    /**
     * Discovery slows an RFCOMM connection down, so it is stopped first when allowed.
     */
    private void cancelDiscovery() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            // no BLUETOOTH_SCAN permission: connect anyway
        }
    }

    @Override
    public void close() throws SmartPosException {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            throw new SmartPosException("Failed to close Bluetooth printer", e);
        } finally {
            // Runs even when close throws, so afterwards open always builds a new socket.
            socket = null;
            outputStream = null;
            inputStream = null;
        }
    }

    private void closeQuietly() {
        try {
            close();
        } catch (SmartPosException e) {
            // already closed
        }
    }

    @Override
    public int read(byte[] data, int length) throws SmartPosException {
        open();
        try {
            // Returns 0 rather than blocking when the printer has sent nothing; for example,
            // polling for a status reply before any byte has arrived yields 0.
            if (inputStream.available() <= 0) {
                return 0;
            }
            return inputStream.read(data, 0, length);
        } catch (IOException e) {
            throw new SmartPosException("Failed to read from Bluetooth printer", e);
        }
    }

    @Override
    public void write(byte[] data, int dataLen) throws SmartPosException {
        open();
        try {
            outputStream.write(data, 0, dataLen);
            // Sends any buffered bytes now, so they do not stay waiting in the stream.
            outputStream.flush();
        } catch (IOException e) {
            // Drops the broken socket so the next write reconnects through open.
            closeQuietly();
            throw new SmartPosException("Failed to write to Bluetooth printer", e);
        }
    }

    @Override
    public void reconnect() throws SmartPosException {
        closeQuietly();
        open();
    }

    /**
     * Empty: this printer is chosen with selectPrinter instead.
     */
    @Override
    public void selectBuiltInPrinter() {
    }

    @Override
    public int getType() {
        return 4;
    }
}
