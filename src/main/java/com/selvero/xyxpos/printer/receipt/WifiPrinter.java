/*
 * Sends printer bytes over a TCP socket to ipAddress:port and reads replies from the same
 * connection. open connects and turns on keep-alive and no-delay. write opens a connection itself
 * when none is usable, so it also works without a prior open. reconnect drops the current
 * connection quietly and retries. The socket and its two streams are shared fields that these
 * methods replace together and that close releases, and I/O failures in open, close, read, write
 * and reconnect surface as SmartPosException with the IOException as cause.
 */
package com.selvero.xyxpos.printer.receipt;

import com.fenravel.smartpos.sdk.SmartPosException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class WifiPrinter extends MyPrinter {
    private static final int MAX_RETRY_COUNT = 3; // 最大重试次数
    private String ipAddress;
    private int port;
    private Socket socket;
    private OutputStream outputStream;
    /**
     * Counts failed attempts in the current reconnect chain, and is reset to 0 on success and
     * before the final throw.
     */
    private int tryCount = 0;
    private InputStream inputStream;
    private static final int MAX_TRY_COUNT = 3; // 最大重试次数
    public WifiPrinter(String ipAddress, int port) {
        super();
        this.ipAddress = ipAddress;
        this.port = port;
        // No connection exists until open, write or reconnect creates one.
        this.socket = null;
        this.outputStream = null;
        this.inputStream = null;
    }

    @Override
    public void open() throws SmartPosException {
        try {
            socket = new Socket(ipAddress, port);
            socket.setKeepAlive(true); // 开启 keep-alive
            socket.setTcpNoDelay(true); // 开启 TCP no delay
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            throw new SmartPosException("Failed to connect to network printer", e);
        }
    }

    @Override
    public void close() throws SmartPosException {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new SmartPosException("Failed to close network printer connection", e);
        }
    }

    @Override
    public int read(byte[] data, int length) throws SmartPosException {
        try {
            if (inputStream!= null) {
                // Reads at most length bytes into the start of data, may block until the printer
                // sends something, and passes through the stream's -1 at end of stream.
                return inputStream.read(data, 0, length);
            }
            // Returns 0, not -1, when no connection has been made yet.
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            throw new SmartPosException("Failed to read from network printer", e);
        }
    }

    @Override
    public void write(byte[] data, int dataLen) throws SmartPosException {
        try {
            // isConnected stays true after the peer closes, so this only reopens a socket that was
            // never created or was closed locally. Both streams are replaced; the socket options
            // stay as before.
            if (socket == null || socket.isClosed() || !socket.isConnected()) {
                socket = new Socket(ipAddress, port);
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
            }
            if (outputStream != null) {
                outputStream.write(data, 0, dataLen);
                outputStream.flush();
            }
        } catch (IOException e2) {
            throw new SmartPosException("Failed to write to network printer", e2);
        }
    }
    /**
     * Works like close but ignores IOException, so reconnect can go on when a broken connection
     * fails to close.
     */
    private void closeQuietly() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e2) {
            // 忽略异常
        }
    }

    @Override
    public void reconnect() throws SmartPosException {
        try {
            closeQuietly();
            socket = new Socket(ipAddress, port);
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            tryCount = 0; // 重置重连次数
        } catch (IOException e2) {

            // Each failure increments tryCount and recurses, so with MAX_TRY_COUNT 3 there are at
            // most four connection attempts before the exception is thrown.
            if (tryCount < MAX_TRY_COUNT) {
                tryCount++;
                reconnect();
            } else {
                tryCount = 0; // 重置重连次数
                throw new SmartPosException("Failed to write to network printer", e2);
            }

        }
    }

    @Override
    public void selectBuiltInPrinter() {

    }

    @Override
    public int getType() {
        return 5;
    }
}
