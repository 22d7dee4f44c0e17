// Stand-in for the card-reader SDK's CCID command layer (the vendor library and the reader cannot
// be had): it answers as an attached reader with no card in its slots. The reader's own escape
// commands (0x40 frames: slot info, mode switch, set-up, image upload and read-back) succeed;
// everything that needs a card fails with 5 (no card), CCID error ICC_MUTE kept as the fail code.
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class CommandSender {
    private static final int ICC_MUTE = 0xFE;   // CCID bError: the card does not answer
    private static final byte ICC_ABSENT = 2;   // CCID bmICCStatus: no card in the slot
    private static final int NO_CARD = 5;

    private int initResult = 9;
    private int cmdFailCode;
    private final byte[] image = new byte[2048];

    public static boolean requiresSetup(HardwareInterface dev) {
        return dev != null && dev.IsDevSet();
    }

    public void setInitResult(int result) {
        initResult = result;
    }

    public int getCmdFailCode() {
        return cmdFailCode;
    }

    private boolean ready(HardwareInterface dev) {
        return dev != null && dev.IsDevSet() && initResult == 0;
    }

    private int noCard() {
        cmdFailCode = ICC_MUTE;
        return NO_CARD;
    }

    public int escape(HardwareInterface dev, byte slot, byte[] send, int len, byte[] recv, int[] recvLen) {
        if (!ready(dev)) {
            return 9;
        }
        if (send == null || len < 8 || len > send.length || recvLen == null) { // 8-byte header at least
            return 8;
        }
        if (send[0] != 0x40) {
            cmdFailCode = 0;
            return 2;
        }
        byte[] answer;
        switch (send[1] & 0xff) {
            case 0xc7: // slot information: 8 bytes
                answer = new byte[]{0x40, (byte) 0xc7, 0, 0, 0, 0, 0, 0};
                break;
            case 0x50: // card mode
            case 0xa1: // reader set-up
                answer = new byte[0];
                break;
            case 0xc4: { // image frame upload: 256 bytes at frame send[2]
                int addr = (send[2] & 0xff) << 8;
                if (addr < image.length) {
                    System.arraycopy(send, 8, image, addr, Math.min(Math.min(256, len - 8), image.length - addr));
                }
                answer = new byte[0];
                break;
            }
            case 0xc5: { // image frame read-back
                int addr = (send[2] & 0xff) << 8;
                answer = new byte[addr < image.length ? Math.min(256, image.length - addr) : 0];
                System.arraycopy(image, Math.min(addr, image.length), answer, 0, answer.length);
                break;
            }
            default: // card commands, PPS query
                return noCard();
        }
        int n = recv == null ? 0 : Math.min(answer.length, recv.length);
        if (recv != null) {
            System.arraycopy(answer, 0, recv, 0, n);
        }
        recvLen[0] = n;
        return 0;
    }

    public int powerOn(HardwareInterface dev, byte slot, byte voltage, byte[] buf, int[] len) {
        return ready(dev) ? noCard() : 9;
    }

    public int powerOff(HardwareInterface dev, byte slot) {
        return ready(dev) ? 0 : 9;
    }

    public int getSlotStatus(HardwareInterface dev, byte slot, byte[] cardStatus, byte[] change) {
        if (!ready(dev)) {
            return 9;
        }
        cardStatus[0] = ICC_ABSENT;
        change[0] = 0;
        return 0;
    }

    public int getParameters(HardwareInterface dev, byte slot, byte[] atrBuf, int[] size, byte[] ccidData) {
        return ready(dev) ? noCard() : 9;
    }

    public int setParameters(HardwareInterface dev, byte slot, byte[] pps, int len, byte[] rsp, int[] rspLen, byte[] pps1) {
        return ready(dev) ? noCard() : 9;
    }

    public int transmit(HardwareInterface dev, byte slot, byte[] send, int len, byte[] recv, int[] recvLen, int max) {
        return ready(dev) ? noCard() : 9;
    }
}
