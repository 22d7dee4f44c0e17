// Stand-in for the card-reader SDK's AT88SC1608 (secure memory) card reader (the vendor library
// cannot be had): switches the reader to AT88SC1608 mode and sends each command through
// MemoryCardFrame.
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class ReaderAT88SC1608 extends Reader {

    public ReaderAT88SC1608(HardwareInterface iface) throws ReaderException {
        super(iface);
    }

    @Override
    public int open() {
        super.open();
        return switchMode(CardModeAT88SC1608);
    }

    private int send(int op, byte[] args, byte[] data, int dataLen, byte[] out, int[] outLen) {
        return MemoryCardFrame.send(this, CardModeAT88SC1608, op, args, data, dataLen, out, outLen);
    }

    /** Sends the 8-byte host challenge. */
    public int AT88SC1608Cmd_InitializeAuthentication(byte[] challenge) {
        return send(1, new byte[0], challenge, 8, null, null);
    }

    /** Sends the 8-byte authentication answer. */
    public int AT88SC1608Cmd_VerifyAuthentication(byte[] answer) {
        return send(2, new byte[0], answer, 8, null, null);
    }

    public int AT88SC1608Cmd_VerifyPassword(byte password, boolean write, byte readSet, byte count, byte access) {
        return send(3, new byte[]{password, (byte) (write ? 1 : 0), readSet, count, access}, null, 0, null, null);
    }

    public int AT88SC1608Cmd_SetUserZoneAddress(byte zone) {
        return send(4, new byte[]{zone}, null, 0, null, null);
    }

    public int AT88SC1608Cmd_ReadUserZone(byte address, byte length, byte[] out, int[] outLen) {
        if (out == null || outLen == null || out.length < (length & 0xff)) {
            return 8;
        }
        return send(5, new byte[]{address, length}, null, 0, out, outLen);
    }

    public int AT88SC1608Cmd_WriteUserZone(byte address, byte length, byte[] in) {
        return send(6, new byte[]{address, length}, in, length & 0xff, null, null);
    }

    public int AT88SC1608Cmd_ReadConfigurationZone(byte address, byte length, byte[] out, int[] outLen) {
        if (out == null || outLen == null || out.length < (length & 0xff)) {
            return 8;
        }
        return send(7, new byte[]{address, length}, null, 0, out, outLen);
    }

    public int AT88SC1608Cmd_WriteConfigurationZone(byte address, byte length, byte[] in) {
        return send(8, new byte[]{address, length}, in, length & 0xff, null, null);
    }
}
