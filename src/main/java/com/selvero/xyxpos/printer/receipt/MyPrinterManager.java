package com.selvero.xyxpos.printer.receipt;

import android.text.TextUtils;

import com.fenravel.smartpos.sdk.SmartPosException;

import java.io.UnsupportedEncodingException;

/**
 * Sends commands and text to one printer. paperType 0 is 58 mm paper (384 dots a line), 1 is
 * 80 mm paper (576 dots a line).
 */
public class MyPrinterManager {
    /**
     * Used when no encoding is set: ASCII stays one byte and CJK text is encoded as GBK, which
     * ESC/POS printers read in their Chinese mode.
     */
    private static final String DEFAULT_ENCODING = "GBK";

    private final MyPrinter printer;
    private final int paperType;
    private String stringEncoding = "";
    private boolean opened;

    public MyPrinterManager(MyPrinter printer, int paperType) {
        this.printer = printer;
        this.paperType = paperType;
    }

    /**
     * Printable dots on one line.
     */
    public int getDotsPerLine() {
        return paperType == 0 ? 384 : 576;
    }

    public void open() throws SmartPosException {
        printer.open();
        opened = true;
    }

    public void close() throws SmartPosException {
        opened = false;
        printer.close();
    }

    public void reConnect() throws SmartPosException {
        printer.reconnect();
        opened = true;
    }

    /**
     * An empty string selects the default encoding.
     */
    public void setStringEncoding(String encoding) {
        this.stringEncoding = encoding == null ? "" : encoding;
    }

    public String getStringEncoding() {
        return TextUtils.isEmpty(stringEncoding) ? DEFAULT_ENCODING : stringEncoding;
    }

    /**
     * Sends the bytes as they are; an empty command sends nothing. The printer is opened first if
     * it is not open yet.
     */
    public void sendCmd(byte[] cmd) throws SmartPosException {
        if (cmd == null || cmd.length == 0) {
            return;
        }
        if (!opened) {
            open();
        }
        printer.write(cmd, cmd.length);
    }

    public byte[] encode(String text) throws SmartPosException {
        if (text == null) {
            return new byte[0];
        }
        try {
            return text.getBytes(getStringEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new SmartPosException("Unsupported printer encoding " + getStringEncoding(), e);
        }
    }

    /**
     * Reads the printer's answer to a status command; returns the number of bytes read.
     */
    public int read(byte[] buffer, int length) throws SmartPosException {
        if (!opened) {
            open();
        }
        return printer.read(buffer, length);
    }
}
