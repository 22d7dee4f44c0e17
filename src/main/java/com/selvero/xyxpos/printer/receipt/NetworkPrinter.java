/*
 * Sends and receives printer bytes over one TCP connection that is opened lazily. read and write
 * call open when their stream field is null. open returns at once while the socket is still
 * connected and not closed. The socket and both streams form one shared state that close always
 * clears together, even when closing fails, so a null stream means the next call reconnects.
 * Connect and write failures drop the connection before throwing, and reconnect closes and then
 * opens.
 */
package com.selvero.xyxpos.printer.receipt;

import android.content.Context;

import com.fenravel.smartpos.sdk.SmartPosException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Ethernet printer: raw ESC/POS bytes over a TCP socket to ipAddress:port (port 9100 on most
 * printers).
 */
public class NetworkPrinter extends MyPrinter {
    /**
     * Milliseconds that connect waits, so an unreachable address fails with SmartPosException
     * after 5 s.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Socket read timeout in milliseconds. A read that waits longer ends in the
     * SocketTimeoutException that read turns into 0.
     */
    private static final int READ_TIMEOUT = 3000;

    private final Context context;
    private final String ipAddress;
    private final int port;
    private Socket socket;
    private OutputStream outputStream;
    private InputStream inputStream;

    public NetworkPrinter(Context context, String ipAddress, int port) {
        super();
        this.context = context;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    @Override
    public void open() throws SmartPosException {
        if (socket != null && socket.isConnected() && !socket.isClosed()) {
            return;
        }
        try {
            socket = new Socket();
            // InetSocketAddress throws IllegalArgumentException for a port outside 0 to 65535,
            // which is why open catches that type too.
            socket.connect(new InetSocketAddress(ipAddress, port), CONNECT_TIMEOUT);
            socket.setSoTimeout(READ_TIMEOUT);
            socket.setKeepAlive(true);
            // Disables Nagle's algorithm, so each short command goes out at once instead of
            // waiting to be merged with later bytes.
            socket.setTcpNoDelay(true);
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (IOException | IllegalArgumentException e) {
            // Closes the half-built socket and clears the fields, so the next open starts over.
            closeQuietly();
            throw new SmartPosException("Failed to connect to network printer " + ipAddress + ":" + port, e);
        }
    }

    @Override
    public void close() throws SmartPosException {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            throw new SmartPosException("Failed to close network printer connection", e);
        } finally {
            // Cleared in finally, so a failed close still leaves the printer ready to reopen.
            socket = null;
            outputStream = null;
            inputStream = null;
        }
    }

    @Override
    public int read(byte[] data, int length) throws SmartPosException {
        if (inputStream == null) {
            open();
        }
        try {
            // Returns the count read, or -1 when the printer has closed the connection.
            return inputStream.read(data, 0, length);
        } catch (SocketTimeoutException e) {
            // The printer did not answer in time.
            return 0;
        } catch (IOException e) {
            throw new SmartPosException("Failed to read from network printer", e);
        }
    }

    @Override
    public void write(byte[] data, int dataLen) throws SmartPosException {
        if (outputStream == null) {
            open();
        }
        try {
            outputStream.write(data, 0, dataLen);
            outputStream.flush();
        } catch (IOException e) {
            closeQuietly();
            throw new SmartPosException("Failed to write to network printer", e);
        }
    }

    @Override
    public void reconnect() throws SmartPosException {
        closeQuietly();
        open();
    }

    private void closeQuietly() {
        try {
            close();
        } catch (SmartPosException e) {
            // already closed
        }
    }

    @Override
    public void selectBuiltInPrinter() {
    }

    @Override
    public int getType() {
        return 3;
    }
}
