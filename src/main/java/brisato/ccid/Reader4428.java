/*
 * Drives a memory card through the reader's escape channel. open switches the reader into mode 3,
 * and each command method packs an 11-byte request, hands it to the inherited escape call and
 * checks the reply. The requests share one layout: byte 1 is 0x82 with 8 ORed in for a non-zero
 * inherited slot, bytes 2 and 3 hold the expected reply length low and high, byte 8 holds a
 * command code plus address bits 8 and 9 shifted into bits 6 and 7, byte 9 holds the low address
 * byte and byte 10 the data. Reads split long ranges into chunks of at most 123 items. The
 * error-counter routine chains a read, a counter write, two code verifications and a counter reset
 * in a fixed order. Methods return 0 on success, escape's non-zero result unchanged, or a code
 * produced through Debug.retCode.
 */
package brisato.ccid;

import brisato.debug.AlDebug;
import brisato.debug.Debug;
import brisato.hw.HardwareInterface;

public class Reader4428 extends Reader
{
    private AlDebug debug2 = AlDebug.getInstance();
    
    /*****************************
    *		Methods
    ******************************/
    // Constructors
    public Reader4428(HardwareInterface iface) throws ReaderException 
    { 
        super(iface); 
    }

    @Override
    public int open()
    {
        // The result of super.open is discarded, so the caller sees only what switchMode reports
        // for mode 3.
        super.open();
        return switchMode((byte) 3);
    }

    /**
     * Writes one byte with command base 0x31. Example: address 0x2a5 gives (0x200>>2)=0x80, so
     * byte 8 is 0xb1 and byte 9 is 0xa5; only bits 0 to 9 of address reach the request. Success
     * needs escape to return 0, exactly one reply byte, and that byte read unsigned at 0x5a or
     * above; every other outcome falls through to code 8.
     */
    public int SLE4428Cmd_WriteEraseWithPB(int address, byte data) 
    {		

        byte maxResponseDataLength[] = new byte[1];
        int	maxResponseLength;
        int maxLength[] = new int[1];
        maxLength[0] = 0;
        int result = -1;
        // Slot 0 maps to 0 and any other slot maps to 8, which is ORed into byte 1 of the request.
        int slotNumber = (slot == 0) ? 0 : 8;
        maxResponseLength = 11;
        byte requestData[] = new byte[]{64, (byte)(0x82 | slotNumber), 1, 0, 0, 1, 3, 0,
                                   (byte)(0x31 + ((address & 0x300)>>2)), (byte)address, data};
        // The code reads maxLength[0] as the reply byte count and maxResponseDataLength[0] as the
        // single reply byte; a non-zero escape result is passed straight up.
        result = escape(requestData, maxResponseLength, maxResponseDataLength, maxLength);
        if(result != 0) return result;
        Debug.recErrString((byte) 5, Debug._LINE_(), maxLength[0]);
        if(maxLength[0] == 1) {
            Debug.recErrString((byte) 5, Debug._LINE_(), maxResponseDataLength[0] & 0xff);
            // Masking with 0xff makes the test unsigned, so a reply of 0x80 passes instead of
            // reading as -128.
            if( (maxResponseDataLength[0] & 0xff) >= 0x5a) {
                return result;
            }
        }
        return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
    }
    
    /**
     * Uses the same reply check as SLE4428Cmd_WriteEraseWithPB but command base 0x33, and leaves
     * bytes 3, 4 and 7 at the array's default 0. SLE4428Cmd_VerifyPSCAndEraseErrorCounter uses it
     * to put 0xff back at 0x3fd.
     */
    public int SLE4428Cmd_WriteEraseWithoutPB(int address, byte data)
    {		
        byte maxResponseDataLength[] = new byte[1];
        int	maxResponseLength;
        int maxLength[] = new int[1];
        maxLength[0] = 0;
        int result = -1;
        int slotNumber = (slot == 0) ? 0 : 8;
        byte requestData[] = new byte[11];
        maxResponseLength = 11;
        requestData[0] = 64;
        requestData[1] = (byte)(0x82 | slotNumber);
        requestData[2] = 1;
        requestData[5] = 1;
        requestData[6] = 3;
        // Example: address 0x3fd gives 0x33 + 0xc0 = 0xf3 in byte 8 and 0xfd in byte 9.
        requestData[8] = (byte)(0x33 + (((address & 0x300)>>2)));
        requestData[9] = (byte)address;
        requestData[10] = (byte)data;
        result = escape(requestData, maxResponseLength, maxResponseDataLength, maxLength);
        if(result != 0) return result;
        Debug.recErrString((byte) 5, Debug._LINE_(), maxLength[0]);
        if(maxLength[0] == 1) {
            Debug.recErrString((byte) 5, Debug._LINE_(), maxResponseDataLength[0] & 0xff);
            if( (maxResponseDataLength[0] & 0xff) >= 0x5a) {
                return result;
            }
        }	
        return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
    }

    /**
     * Builds and checks the request like the two writes above, except that the command base is
     * 0x30.
     */
    public int SLE4428Cmd_WritePBWithDataComparison(int address, byte data)
    {		

        byte maxResponseDataLength[] = new byte[1];
        int	maxResponseLength;
        int maxLength[] = new int[1];
        maxLength[0] = 0;
        int result = -1;
        int slotNumber = (slot == 0) ? 0 : 8;
        byte requestData[] = new byte[11];
        maxResponseLength = 11;
        requestData[0] = 64;
        requestData[1] = (byte)(0x82 | slotNumber);
        requestData[2] = 1;
        requestData[5] = 1;
        requestData[6] = 3;
        requestData[8] = (byte)(0x30 + (((address & 0x300)>>2)));
        requestData[9] = (byte)address;
        requestData[10] = (byte)data;
        result = escape(requestData, maxResponseLength, maxResponseDataLength, maxLength);
        if(result != 0) return result;
        Debug.recErrString((byte) 5, Debug._LINE_(), maxLength[0]);
        if(maxLength[0] == 1) {
            Debug.recErrString((byte) 5, Debug._LINE_(), maxResponseDataLength[0]);
            if( (maxResponseDataLength[0] & 0xff) >= 0x5a) {
                return result;
            }
        }
        return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
    }

    /**
     * Reads length consecutive items starting at address. The first byte of each returned pair
     * goes to data1 and the second to data2 at the same index, and maxLength[0] ends as the number
     * of items stored. Both arrays need at least length entries. A length of zero or less sends
     * nothing and returns 0.
     */
    public int SLE4428Cmd_Read9Bits(int address, int length, byte[] data1, byte[] data2, int maxLength[])
    {		

        int	maxResponseLength;
        int maxLength1[] = new int[1];
        maxLength1[0] = 0;
        int result = -1;
        byte lengthLow, lengthHigh;
        int slotNumber = (slot == 0) ? 0 : 8;
        byte requestData[] = new byte[11]; 
        int currentIndex, communicationLength=0,remainingData;	
        int dataIndex=0;

        currentIndex = address;
        remainingData = length;
        maxLength[0] = 0;
        if((data2 == null) || (maxLength == null) || (data1 == null)) 
            return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
        requestData[0] = 64;
        requestData[1] = (byte)(0x82 | slotNumber);
        // Byte 4 is 1 here and 0 in SLE4428Cmd_Read8Bits.
        requestData[4] = 1;
        requestData[6] = 3;
        while(remainingData > 0)
        {
            // Each chunk holds at most 123 items. Example: length 300 goes out as 123, 123 and 54
            // items at address, address+123 and address+246, asking for 246, 246 and 108 reply
            // bytes.
            communicationLength = (remainingData>123) ? 123 : remainingData;
            dataIndex = currentIndex - address;	
            // Each item returns two bytes, so the requested length is doubled and split into low
            // and high bytes; 123 items give 246 with a high byte of 0.
            lengthLow = (byte)(2 * communicationLength); 
            lengthHigh = (byte)((2 * communicationLength)>>8);
            requestData[2] = lengthLow;
            requestData[3] = lengthHigh;
            // The high address bits come from currentIndex, not address, so a chunk that starts at
            // 0x100 or above carries its own high bits.
            requestData[8] = (byte)(0x0c + (((currentIndex & 0x300)>>2)));
            requestData[9] = (byte)currentIndex;
            requestData[10] = 0;
            maxResponseLength = 11;
            // each bit-9 read returns a data byte followed by its protection byte
            byte receivedData[] = new byte[2 * communicationLength];
            result = escape(requestData, maxResponseLength, receivedData, maxLength1);
            if(result != 0) return result;

            Debug.recErrString((byte) 5, Debug._LINE_(), maxLength1[0],communicationLength);
            // A reply that is not exactly 2*communicationLength bytes fails the whole read with
            // code 2, and items copied from earlier chunks stay in data1 and data2.
            if((result == 0) && (maxLength1[0] == 2 *communicationLength))
            {
                for(int i=0;i<(communicationLength);i++)
                {
                    data1[dataIndex + i] = receivedData[ 2 * i];
                    data2[dataIndex + i] = receivedData[(2 * i) + 1];
                    // maxLength1[0] is reused to carry this chunk's item count into the running
                    // total below.
                    maxLength1[0] = communicationLength;
                }		
            }
            else
            {
                result = Debug.retCode((byte) 5, Debug._LINE_(), 2);
            }
            if(result!=0) return result;			
            remainingData -= communicationLength;
            currentIndex += communicationLength;
            maxLength[0] += maxLength1[0]; 
        }
        return 0;
    }

    /**
     * Reads length bytes from address into data with command base 0x0e, in chunks of at most 123
     * bytes, and advances address after each chunk. Example: length 200 sends 123 bytes from
     * address, then 77 from address+123. maxLength[0] ends as the sum of the counts escape
     * reported.
     */
    public int SLE4428Cmd_Read8Bits(int address, int length, byte[] data, int maxLength[])
    {		
        int	maxResponseLength;
        int maxLength1[] = new int[1];
        maxLength1[0] = 0;
        int result = -1;
        int slotNumber = (slot == 0) ? 0 : 8;
        int	communicationLength = 0, remainingData = 0;
        byte lengthLow, lengthHigh;
        byte requestData[] = new byte[11]; 

        remainingData = length;
        maxLength[0] = 0;
        if( (maxLength == null) || (data == null)) 
            return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
        requestData[0] = 64;
        requestData[1] = (byte)(0x82 | slotNumber);
        requestData[4] = 0;
        requestData[6] = 3;
        while(remainingData > 0)
        {
            communicationLength = (remainingData>123) ? 123 : remainingData;
            lengthLow = (byte)(communicationLength); 
            lengthHigh = (byte)(communicationLength>>8);
            requestData[2] = lengthLow;
            requestData[3] = lengthHigh;
            requestData[8] = (byte)(0x0e + (((address & 0x300)>>2)));
            requestData[9] = (byte)address;
            requestData[10] = 0;
            maxResponseLength = 11;
            // Resetting this each round makes the copy below use only this chunk's reported count.
            maxLength1[0] = 0;
            byte receivedData[] = new byte[communicationLength];
            result = escape(requestData, maxResponseLength, receivedData, maxLength1);
            if(result != 0) return result;
            // Bytes land at the running received total rather than the requested offset, and the
            // number copied is whatever escape reported, so data must hold at least the total
            // received.
            System.arraycopy(receivedData, 0, data, maxLength[0], maxLength1[0]);
            remainingData -= communicationLength;
            address += communicationLength;
            maxLength[0] += maxLength1[0];
        }
        return 0;
    }

    /**
     * Spends one error-counter attempt, checks both code bytes, then refills the counter. The
     * counter byte at 0x3fd is lowered and written back before any verification, so a wrong code
     * leaves that attempt used; 0xff goes back only after both verifications pass. After the null
     * check, swathResult[0] ends as 0 on success and 2 on any failure.
     */
    public int SLE4428Cmd_VerifyPSCAndEraseErrorCounter(byte PSC1Data, byte PSC2Data, int swathResult[])
    {
        /* Initialize the SWaT Status */
        int result = -1;
        byte errorCounter[] = new byte[1];
        byte errorCounterPB[] = new byte[1];
        int maxLength[] = new int[1];
        int position;
        if(swathResult == null) 
            return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
        swathResult[0] = 0;	
        // Reads one item at 0x3fd; only the data byte is used, and the second byte lands in
        // errorCounterPB.
        result = SLE4428Cmd_Read9Bits(0x03fd, 1, errorCounter, errorCounterPB, maxLength);
        if(result != 0) 
        {
            /* Return Result as Failure */
            swathResult[0] = 2;	
            return result;
        }

        /* Find the position of the lowest bit still set */
        for(position = 0; position < 8 && (errorCounter[0] & (1 << position)) == 0; position++)
            ;

        /* Check if no error counter bit is left */
        if(position == 8)
        {
            swathResult[0] = 2;
            // A counter byte of 0 has no set bit left, so nothing is written and code 8 comes
            // back.
            return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
        }

        /* Erase Error Counter */
        errorCounter[0] = (byte)(~(0x01<<position) & errorCounter[0]);
        // Example: counter 0x0f has bit 0 lowest, so 0x0e is written; 0x0c gives position 2 and
        // writes 0x08.
        result = SLE4428Cmd_WriteErrorCounter(errorCounter[0]);
        if(result != 0) 
        {
            /* Return Result as Failure */
            swathResult[0] = 2;	
            return result;
        }

        result = SLE4428Cmd_Verify1stPSC(PSC1Data);
        if(result != 0) 
        {
            /* Return Result as Failure */
            swathResult[0] = 2;	
            return result;
        }

        result = SLE4428Cmd_Verify2ndPSC(PSC2Data);
        if(result != 0) 
        {
            /* Return Result as Failure */
            swathResult[0] = 2;	
            return result;
        }

        // Writing 0xff sets every counter bit again, and happens only once both code bytes have
        // passed.
        result = SLE4428Cmd_WriteEraseWithoutPB(0x03fd,(byte)0xff);
        if(result != 0)
            /* Return Result as Failure */
            swathResult[0] = 2;	
        return result;
    }

    /**
     * Writes errorCount using the fixed bytes 0xf2 and 0xfd instead of an address argument.
     * Success needs exactly one reply byte at 0x04 or above, read unsigned, which is a lower bar
     * than the 0x5a used by the byte writes; any other reply gives code 8.
     */
    public int SLE4428Cmd_WriteErrorCounter(byte errorCount) 
    {		

        byte maxResponseDataLength[] = new byte[1];
        int	maxResponseLength;
        int maxLength[] = new int[1];
        maxLength[0] = 0;
        int result = -1;
        int slotNumber = (slot == 0) ? 0 : 8;
        maxResponseLength = 11;
        byte requestData[] = new byte[]{64, (byte)(0x82 | slotNumber), 1, 0, 0, 1, 3, 0,
                                   (byte)0xf2, (byte)0xfd, errorCount};
        result = escape(requestData, maxResponseLength, maxResponseDataLength, maxLength);
        if(result != 0) return result;
        Debug.recErrString((byte) 5, Debug._LINE_(), maxLength[0]);
        if((result == 0) && (maxLength[0] == 1)) {
            Debug.recErrString((byte) 5, Debug._LINE_(), maxResponseDataLength[0] & 0xff);
            if( (maxResponseDataLength[0] & 0xff) >= 0x04) {
                return result;
            }
        }
        return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
    }

    /**
     * Sends PSC1Data with the fixed bytes 0xcd and 0xfe. Success needs exactly one reply byte
     * equal to 2, a match rather than a threshold as in the writes; otherwise the result is code
     * 8.
     */
    public int SLE4428Cmd_Verify1stPSC( byte PSC1Data ) 
    {		
        byte maxResDataLength[] = new byte[1];
        int	maxMaxResLength, slotNumber;
        int maxLength[] = new int[1];
        maxLength[0] = 0;
        int result = -1;
        slotNumber = (slot == 0) ? 0 : 8;

        maxMaxResLength = 11;
        byte requestData[] = new byte[]{64, (byte)(0x82 | slotNumber), 1, 0, 0, 1, 3, 0,
                                   (byte)0xcd, (byte)0xfe, PSC1Data};
        result = escape(requestData, maxMaxResLength, maxResDataLength, maxLength);
        if(result != 0) return result;
        Debug.recErrString((byte) 5, Debug._LINE_(), maxLength[0]);
        if((result == 0) && (maxLength[0] == 1))
        {
            Debug.recErrString((byte) 5, Debug._LINE_(), maxResDataLength[0]);
            if(maxResDataLength[0] == 2) {
                return result;
            }
        }
        return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
    }

    /**
     * Matches SLE4428Cmd_Verify1stPSC except that byte 9 is 0xff.
     */
    public int SLE4428Cmd_Verify2ndPSC( byte PSC2Data) 
    {		
        byte maxResDataLength[] = new byte[1];
        int	maxMaxResLength, slotNumber;
        int maxLength[] = new int[1];
        maxLength[0] = 0;
        int result = -1;
        slotNumber = (slot == 0) ? 0 : 8;	
        maxMaxResLength = 11;
        byte requestData[] = new byte[]{64, (byte)(0x82 | slotNumber), 1, 0, 0, 1, 3, 0,
                                   (byte)0xcd, (byte)0xff, PSC2Data};
        result = escape(requestData, maxMaxResLength, maxResDataLength, maxLength);
        if(result != 0) return result;
        Debug.recErrString((byte) 5, Debug._LINE_(), maxLength[0]);
        if((result == 0) && (maxLength[0] == 1))
        {
            Debug.recErrString((byte) 5, Debug._LINE_(), maxResDataLength[0]);
            if(maxResDataLength[0] == 2) {
                return result;
            }
        }
        return (result = Debug.retCode((byte) 5, Debug._LINE_(), 8));
    }
}
