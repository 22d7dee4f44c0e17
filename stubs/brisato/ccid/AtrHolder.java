// Stand-in for the card-reader SDK's ATR holder (the vendor library cannot be had): keeps the
// Answer To Reset of a powered card and reads from it, after ISO 7816-3, the protocol and the
// CCID protocol-data bytes the reader needs for a PPS exchange.
package brisato.ccid;

import android.hardware.usb.UsbDevice;

import brisato.hw.HardwareInterface;

public class AtrHolder {
    public byte bProtocolNumbers;   // first protocol the card offers: 0 (T=0) or 1 (T=1)
    public byte fiDi = 0x11;        // TA1, default Fi/Di
    public byte t0Parameter;        // bmTCCKST0: convention bit
    public byte t1Parameter = 0x10; // bmTCCKST1: 0x10 | convention bit | checksum type
    public byte t1WaitingParameter = 0x4D; // TB3 (BWI/CWI), default BWI 4, CWI 13

    private byte[] atr = new byte[0];

    public void clear() {
        atr = new byte[0];
        bProtocolNumbers = 0;
        fiDi = 0x11;
        t0Parameter = 0;
        t1Parameter = 0x10;
        t1WaitingParameter = 0x4D;
    }

    public void set(byte[] buf, int len) {
        clear();
        if (buf == null || len < 2) {
            return;
        }
        atr = new byte[Math.min(len, buf.length)];
        System.arraycopy(buf, 0, atr, 0, atr.length);
        byte convention = (byte) ((atr[0] & 0xff) == 0x3F ? 0x02 : 0x00);
        t0Parameter = convention;
        t1Parameter = (byte) (0x10 | convention);
        int y = (atr[1] & 0xf0) >> 4;
        boolean protocolSet = false;
        // Walk the interface-byte groups TA(i) TB(i) TC(i) TD(i).
        for (int i = 1, p = 2; p < atr.length; i++) {
            int ta = -1, tb = -1, tc = -1, td = -1;
            if ((y & 1) != 0 && p < atr.length) ta = atr[p++] & 0xff;
            if ((y & 2) != 0 && p < atr.length) tb = atr[p++] & 0xff;
            if ((y & 4) != 0 && p < atr.length) tc = atr[p++] & 0xff;
            if ((y & 8) != 0 && p < atr.length) td = atr[p++] & 0xff;
            if (i == 1 && ta >= 0) fiDi = (byte) ta;
            if (i >= 3 && tb >= 0) t1WaitingParameter = (byte) tb;
            if (i >= 3 && tc >= 0) t1Parameter = (byte) (0x10 | convention | (tc & 1));
            if (td < 0) {
                break;
            }
            if (!protocolSet) {
                bProtocolNumbers = (byte) (td & 0x0f);
                protocolSet = true;
            }
            y = td >> 4;
        }
    }

    public byte[] getBytes() {
        return atr.clone();
    }

    public String getString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : atr) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** True when the attached reader is the product asked about. */
    public static boolean checkDevice(HardwareInterface dev, int productId) {
        return dev != null && dev.IsDevSet() && ((UsbDevice) dev.getmDevObj()).getProductId() == productId;
    }
}
