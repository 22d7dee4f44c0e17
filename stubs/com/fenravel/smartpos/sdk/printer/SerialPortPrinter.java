// Stand-in for the POS SDK's built-in serial printer (its native library cannot be had): the
// printer is the built-in printer port opened through SerialPort; bytes written go to that file.
package com.fenravel.smartpos.sdk.printer;

import com.fenravel.smartpos.sdk.SmartPosException;
import com.fenravel.smartpos.sdk.serialport.SerialPort;

import java.io.File;
import java.io.IOException;

public class SerialPortPrinter {
    /** Built-in printer port, the same node BaseApplication probes (relative to "/" on the device). */
    private static final String BUILT_IN_PORT = "dev/printer";
    private static final int BUILT_IN_BAUD = 115200;

    private String port;
    private int baudRate;
    private SerialPort serialPort;

    /** Points this printer at the built-in printer port, 115200 baud 8N1. */
    public void selectBuiltInPrinter() {
        port = BUILT_IN_PORT;
        baudRate = BUILT_IN_BAUD;
    }

    public void open() throws SmartPosException {
        if (port == null) {
            throw new SmartPosException("no printer selected");
        }
        if (serialPort == null) {
            try {
                serialPort = new SerialPort(new File(port), baudRate, 8, 1, 'N', 'N');
            } catch (IOException e) {
                throw new SmartPosException("cannot open " + port, e);
            }
        }
    }

    public void write(byte[] data, int length) throws SmartPosException {
        open();
        try {
            serialPort.getOutputStream().write(data, 0, length);
            serialPort.getOutputStream().flush();
        } catch (IOException e) {
            throw new SmartPosException("write failed", e);
        }
    }

    /** Reads what the printer has answered; 0 when nothing is waiting. */
    public int read(byte[] buffer, int length) throws SmartPosException {
        open();
        try {
            int available = serialPort.getInputStream().available();
            return available <= 0 ? 0 : serialPort.getInputStream().read(buffer, 0, Math.min(length, available));
        } catch (IOException e) {
            throw new SmartPosException("read failed", e);
        }
    }

    public void close() {
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
    }
}
