package brisato.ccid;

import brisato.debug.AlDebug;
import brisato.hw.HardwareInterface;

/**
 * ReaderAT88SC102 is a subclass of Reader class for the AT88SC102 smartcard
 * commands. 
 * */
public class ReaderAT88SC102 extends Reader
{
    /*****************************
    *		Members
    ******************************/
    private AlDebug debug4 = AlDebug.getInstance();
    private int pending = 0;
    /*****************************
    *		Methods
    ******************************/
    // Constructors
    /**
     * It creates a handler for AT88SC102 readers.
     * @param iface The hardware interface used to reach the reader.
     * */

    public ReaderAT88SC102(HardwareInterface iface) throws ReaderException 
    { 
        super(iface);
    }

    // Overrides
    /**
     * Opens a connection to a CCID compliant reader and sets it to 
     * AT88SC102 mode.
     * @param PresenceDetectionMode The method used to check the card presence.
     * @return This method returns an integer indicating the connection status. 
     * */
    @Override
    public int open(int PresenceDetectionMode)
    {
        super.open(PresenceDetectionMode);
        return switchMode((byte) 9);
    }

    /**
     * Opens a connection to a CCID compliant reader and sets it to
     * AT88SC102 mode.
     * @return This method returns an integer indicating the connection status.
    *  */
    @Override
    public int open()
    {
        super.open();
        return switchMode((byte) 9);
    }

    /**
     * Resets the current programming logic.
     * @return This method returns an integer indicating the status of
     * the smartcard. 
     * */
    public int AT88SC102Cmd_OpReset()
    {		
        return (sendCommand((byte) 2,0, 0,null,new int[1]));
    }

    /**
     * Puts the card in standby state.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpStandby()
    {
        return (sendCommand((byte) 3,0,0,null,new int[1]));
    }

    /**
     * Sets the pin FUS to low.
     * @return This method returns an integer indicating the status of
     * the smartcard.
    * */
    public int AT88SC102Cmd_SetFusPinLow()
    {
        return (sendCommand((byte) 4,0,0,null,new int[1]));
    }

    /**
     * Sets the pin FUS to high.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_SetFusPinHigh()
    {
        return (sendCommand((byte) 5,0,0,null,new int[1]));
    }

    /**
     * Sets the pin RST to low.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_SetRstPinLow()
    {
        return (sendCommand((byte) 6,0,0,null,new int[1]));
    }

    /**
     * Sets the pin RST to high.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_SetRstPinHigh()
    {
            return (sendCommand((byte) 7,0,0,null,new int[1]));
    }

    /**
     * Increments the current bit address.
     * @param currentBitAddress Value passed to the reader with the command.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpBitsIncAddr(int currentBitAddress)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 16,0, 
                            currentBitAddress,new byte[10],El));
    }

    /**
     * Sets the bit address.
     * @param bitAddress Address to be set.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpBitsGotoAddr(int bitAddress)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 17,0, 
                            bitAddress,new byte[10],El));
    }

    /**
     * Gets the current bit address.
     * @param currentBitAddress Receives the current bit address.
     * @return This method returns an integer indicating the status of the
     * smartcard.
     * */
    public int AT88SC102Cmd_OpBitGetAddr(int[] currentBitAddress)
    {
        int El[] = new int[1]; 
        int result = -1;
        currentBitAddress[0] = 0;
        byte receivedData[] = new byte[4];
        result = sendCommand((byte) 18,0, 2,receivedData,El);

        if(result == 0)
        {
            // little-endian 32-bit address
            currentBitAddress[0]=((int)receivedData[0] & 0xff) | 
                                                (((int)receivedData[1] & 0xff)<<8) | 
                                    (((int)receivedData[2] & 0xff)<<16) | 
                                    (((int)receivedData[3] & 0xff)<<24);
        }
        
        return result;
    }

    /**
     * Reads from the current bit address.
     * @param currentBitAddress Value passed to the reader with the command.
     * @param readData The bits read are returned in this 
     * parameter.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpBitsRead(int currentBitAddress, byte[] readData)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 19,0, 
                            currentBitAddress,readData,El));
    }

    /**
     * Writes the current bit.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpSingleBitWrite()	
    {	
        return (sendCommand((byte) 20,0, 
                            0,null,new int[1]));
    }

    /**
     * Erases the current bit.
     * @return This method returns an integer indicating the status of
     * the smartcard.
    * */
    public int AT88SC102Cmd_OpSingleBitErase()	
    {
        return (sendCommand((byte) 21,0, 
                            0,null,new int[1]));
    }

    /**
     * Increments the current byte address.
     * @param currentAddress Value passed to the reader with the command.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpBytesIncAddr(int currentAddress)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 32,0, 
                                            currentAddress,new byte[10],El));
    }

    /**
     * Reads bytes at the current address.
     * @param currentAddress Value passed to the reader with the command.
     * @param readData Data read is returned in this parameter.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpBytesRead(int currentAddress, byte[] readData)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 33,0, 
                                    currentAddress,readData,El));
    }

    /**
     * Writes the dataToWrite to the current address.
     * @param currentAddress Number of bytes of dataToWrite that are sent.
     * @param dataToWrite Data to be written to the current address.
     * @return This method returns an integer indicating the status of the
     * smartcard.
     * */
    public int AT88SC102Cmd_OpBytesWrite(int currentAddress, byte[] dataToWrite)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 34,currentAddress, 
                                        0,dataToWrite,El));
    }

    /**
     * Compares the dataToCompare to the current address.
     * @param currentAddress Number of bytes of dataToCompare that are sent.
     * @param dataToCompare Data that is going to be compared.
     * @return This method returns an integer indicating the status of
     * the smartcard.
     * */
    public int AT88SC102Cmd_OpBytesComp(int currentAddress, byte[] dataToCompare)
    {
        int El[] = new int[1];
        return (sendCommand((byte) 35,currentAddress, 
                                        0,dataToCompare,El));
    }

    // Private methods
    private int sendCommand(byte memPosition, 
                            int BE, 
                            int El, 
                            byte[] readDataBuf, 
                            int[] err_code)
                            {
        // a non-zero data length replaces the length field
        if (BE != 0)
            El = BE;

        byte inBuf[] = new byte[8 + BE];
        inBuf[0] = (byte) 64;
        inBuf[1] = (byte) memPosition;
        inBuf[2] = 0;
        inBuf[3] = 0;
        inBuf[4] = 0;
        inBuf[5] = 0;
        inBuf[6] = (byte) El;
        inBuf[7] = (byte) (El >>8);

        if (readDataBuf != null)
            System.arraycopy(readDataBuf,0,inBuf,8,BE);

        err_code[0] = 0;
        return escape(inBuf, 8 + BE, readDataBuf, err_code);
    }
}
