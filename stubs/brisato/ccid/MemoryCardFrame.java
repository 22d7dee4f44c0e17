// Stand-in for the card-reader SDK's memory-card command frame (the vendor library cannot be
// had): carries one memory-card command through Reader.escape in the reader's card frame (0x40,
// 0x80 | slot bit, answer length, data length, mode, 0, then the command). The command bytes are
// this stand-in's own numbering, as the vendor's card command set is not to be had.
package brisato.ccid;

final class MemoryCardFrame {

    private MemoryCardFrame() {
    }

    /**
     * Sends op with its argument bytes and dataLen bytes of data; copies the answer into out
     * (up to out.length) and its length into outLen[0]. Returns the reader's result code.
     */
    static int send(Reader reader, byte mode, int op, byte[] args, byte[] data, int dataLen, byte[] out, int[] outLen) {
        if (dataLen < 0 || (dataLen > 0 && (data == null || data.length < dataLen))) {
            return 8;
        }
        int answerLen = out == null ? 0 : out.length;
        byte[] frame = new byte[9 + args.length + dataLen];
        frame[0] = 0x40;
        frame[1] = (byte) (0x80 | (reader.slot == 0 ? 0 : 8));
        frame[2] = (byte) answerLen;
        frame[3] = (byte) (answerLen >> 8);
        frame[4] = (byte) dataLen;
        frame[5] = (byte) (dataLen >> 8);
        frame[6] = mode;
        frame[8] = (byte) op;
        System.arraycopy(args, 0, frame, 9, args.length);
        if (dataLen > 0) {
            System.arraycopy(data, 0, frame, 9 + args.length, dataLen);
        }
        int[] len = {answerLen};
        byte[] answer = new byte[answerLen];
        int result = reader.escape(frame, frame.length, answer, len);
        if (result != 0) {
            return result;
        }
        if (out != null) {
            System.arraycopy(answer, 0, out, 0, Math.min(len[0], out.length));
        }
        if (outLen != null) {
            outLen[0] = len[0];
        }
        return 0;
    }
}
