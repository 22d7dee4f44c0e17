// Stand-in for the POS SDK's serial port (its native library cannot be had): the port is the
// device file, opened as an input and an output stream; the line settings are checked, not
// applied, as a plain file has none.
package com.fenravel.smartpos.sdk.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class SerialPort {
    private static final int[] BAUD_RATES = {1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200, 230400, 460800, 921600};

    private final FileInputStream input;
    private final FileOutputStream output;

    /**
     * @param parity   'N' none, 'O' odd, 'E' even, 'M' mark, 'S' space
     * @param flowCon  'N' none, 'H' hardware, 'S' software
     */
    public SerialPort(File device, int baudRate, int dataBits, int stopBits, char parity, char flowCon) throws IOException {
        if (Arrays.binarySearch(BAUD_RATES, baudRate) < 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 2
                || "NOEMS".indexOf(parity) < 0 || "NHS".indexOf(flowCon) < 0) {
            throw new IOException("unsupported line settings");
        }
        if (device == null || !device.exists() || !device.canRead() || !device.canWrite()) {
            throw new IOException("cannot open serial port " + device);
        }
        input = new FileInputStream(device);
        try {
            output = new FileOutputStream(device, true);
        } catch (IOException e) {
            input.close();
            throw e;
        }
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    public void close() {
        try {
            input.close();
        } catch (IOException ignored) {
        }
        try {
            output.close();
        } catch (IOException ignored) {
        }
    }
}
