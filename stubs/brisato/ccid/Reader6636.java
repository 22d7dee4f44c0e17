// Stand-in for the card-reader SDK's SLE6636 (counter card) reader (the vendor library cannot be
// had): switches the reader to SLE6636 mode and sends each command through MemoryCardFrame.
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class Reader6636 extends Reader {

    public Reader6636(HardwareInterface iface) throws ReaderException {
        super(iface);
    }

    @Override
    public int open() {
        super.open();
        return switchMode(CardModeSLE6636);
    }

    private int send(int op, byte[] args, byte[] data, int dataLen, byte[] out, int[] outLen) {
        if (out != null && outLen == null) {
            return 8;
        }
        return MemoryCardFrame.send(this, CardModeSLE6636, op, args, data, dataLen, out, outLen);
    }

    private static int length(byte[] data) {
        return data == null ? 0 : data.length;
    }

    public int SLE6636Cmd_Authentication(byte loadSignMode, byte encryMode, byte keyAddr, byte[] key, byte ret, byte[] newRandom, int[] len) {
        return send(1, new byte[]{loadSignMode, encryMode, keyAddr, ret}, key, length(key), newRandom, len);
    }

    public int SLE6636Cmd_Verification(byte loadSignMode, byte keyAddr, byte encryMode, byte offsetType, byte[] out, int[] len) {
        return send(2, new byte[]{loadSignMode, keyAddr, encryMode, offsetType}, null, 0, out, len);
    }

    public int SLE6636Cmd_ReadMemory(byte address, byte addressType, byte size, byte[] out, int[] len) {
        return send(3, new byte[]{address, addressType, size}, null, 0, out, len);
    }

    public int SLE6636Cmd_WriteMemory(int address, byte addressType, byte size, byte[] data, byte ret, byte[] newRandom, int[] len) {
        return send(4, new byte[]{(byte) (address >> 8), (byte) address, addressType, ret}, data, size & 0xff, newRandom, len);
    }

    public int SLE6636Cmd_ReadCounters(byte counterAddr, byte[] out, int[] len) {
        return send(5, new byte[]{counterAddr}, null, 0, out, len);
    }

    public int SLE6636Cmd_WriteCounter(byte counterAddr, byte value, byte ret, byte[] newRandom, int[] len) {
        return send(6, new byte[]{counterAddr, value, ret}, null, 0, newRandom, len);
    }

    public int SLE6636Cmd_Reload(byte offsetType, byte newOffset, byte[] out, int[] len) {
        return send(7, new byte[]{offsetType, newOffset}, null, 0, out, len);
    }
}
