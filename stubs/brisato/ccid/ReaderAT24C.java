// Stand-in for the card-reader SDK's AT24C (I2C EEPROM) card reader (the vendor library cannot
// be had): switches the reader to I2C mode and sends each command through MemoryCardFrame.
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class ReaderAT24C extends Reader {

    public ReaderAT24C(HardwareInterface iface) throws ReaderException {
        super(iface);
    }

    @Override
    public int open() {
        super.open();
        return switchMode(CardModeI2C);
    }

    /** Reads pbReadNum[0] bytes; buf holds the numByteOfAddr address bytes and receives the data. */
    public int AT24CSeriesCmd_Read(int bankNum, byte devAddr, int numByteOfAddr, byte[] buf, int[] pbReadNum) {
        if (buf == null || pbReadNum == null || numByteOfAddr < 0 || pbReadNum[0] < 0 || buf.length < Math.max(numByteOfAddr, pbReadNum[0])) {
            return 8;
        }
        byte[] out = new byte[pbReadNum[0]];
        byte[] args = {(byte) bankNum, devAddr, (byte) numByteOfAddr};
        int result = MemoryCardFrame.send(this, CardModeI2C, 1, args, buf, numByteOfAddr, out, pbReadNum);
        if (result == 0) {
            System.arraycopy(out, 0, buf, 0, pbReadNum[0]);
        }
        return result;
    }

    /** Writes byWriteNum bytes: pbWriteData holds the numByteOfAddr address bytes, then the data. */
    public int AT24CSeriesCmd_Write(int bankNum, byte devAddr, int numByteOfAddr, int byWriteNum, byte[] pbWriteData) {
        byte[] args = {(byte) bankNum, devAddr, (byte) numByteOfAddr};
        return MemoryCardFrame.send(this, CardModeI2C, 2, args, pbWriteData, numByteOfAddr + byWriteNum, null, null);
    }

    public int AT24CxxCmd_Read(byte address, int addressType, int size, byte[] pbData, int[] pbActualSize) {
        if (pbData == null || pbActualSize == null || size < 0 || pbData.length < size) {
            return 8;
        }
        byte[] out = new byte[size];
        int result = MemoryCardFrame.send(this, CardModeI2C, 3, new byte[]{address, (byte) addressType}, null, 0, out, pbActualSize);
        if (result == 0) {
            System.arraycopy(out, 0, pbData, 0, pbActualSize[0]);
        }
        return result;
    }

    public int AT24CxxCmd_Write(int address, int addressType, int size, byte[] pbData) {
        byte[] args = {(byte) (address >> 8), (byte) address, (byte) addressType};
        return MemoryCardFrame.send(this, CardModeI2C, 4, args, pbData, size, null, null);
    }
}
