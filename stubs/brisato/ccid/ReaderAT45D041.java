// Stand-in for the card-reader SDK's AT45D041 (flash) card reader (the vendor library cannot be
// had): switches the reader to AT45D041 mode and sends each command through MemoryCardFrame.
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class ReaderAT45D041 extends Reader {

    public ReaderAT45D041(HardwareInterface iface) throws ReaderException {
        super(iface);
    }

    @Override
    public int open() {
        super.open();
        return switchMode(CardModeAT45D041);
    }

    /** Runs opCode on page/offset for len bytes, sending inSize bytes of in and reading into out. */
    public int AT45D041Cmd(byte opCode, int page, int offset, int len, byte[] in, int inSize, byte[] out, int[] outLen) {
        if (out != null && outLen == null) {
            return 8;
        }
        byte[] args = {opCode, (byte) (page >> 8), (byte) page, (byte) (offset >> 8), (byte) offset, (byte) (len >> 8), (byte) len};
        return MemoryCardFrame.send(this, CardModeAT45D041, 1, args, in, inSize, out, outLen);
    }
}
