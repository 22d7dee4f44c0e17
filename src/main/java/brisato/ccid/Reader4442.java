/*
 * Drives a second memory card type through the same escape channel, with both open overloads
 * putting the reader in mode 4. Each command packs an 11-byte request: byte 1 is 0x80 ORed with 8
 * for a non-zero slot, byte 2 the reply length, byte 8 a command code, byte 9 a position and byte
 * 10 data. Reads hand the caller's buffer to escape and report the received byte count through
 * err_code[0], while writes and compares expect a one-byte reply and judge it against 0x02.
 * SLE4442Cmd_Verify chains these calls: it reads the security bytes, lowers a counter, compares
 * three code bytes and then resets the counter.
 */
package brisato.ccid;

import brisato.debug.AlDebug;
import brisato.debug.Debug;
import brisato.hw.HardwareInterface;

public class Reader4442 extends Reader
{
    /*****************************
    *		Members
    ******************************/
    private AlDebug debug3 = AlDebug.getInstance();

    /*****************************
    *		Methods
    ******************************/
    // Constructors
    public Reader4442(HardwareInterface iface) throws ReaderException 
    { 
        super(iface);
    }

    // Overrides
    @Override
    public int open(int PresenceDetectionMode)
    {
        // The result of super.open is discarded; the caller sees only switchMode's result for mode
        // 4.
        super.open(PresenceDetectionMode);
        return switchMode((byte) 4);
    }

    @Override
    public int open()
    {
        // Same order as the overload above: the base open runs first, then the mode switch.
        super.open();
        return switchMode((byte) 4);
    }

    /**
     * Reads numBytesToRead bytes, taken unsigned, from memPosition into readDataBuf with command
     * 0x30, and stores the received count in err_code[0]. The range may not pass position 255:
     * memPosition 0xf0 leaves 256-240=16, so 16 bytes are allowed and 17 fail with code 8. A count
     * of 0 passes the checks and is sent as is.
     */
    public int SLE4442Cmd_ReadMainMemory(
    byte memPosition, 
    byte numBytesToRead, 
    byte[] readDataBuf, 
    int[]  err_code) 
    {
        // variables
        int result = -1;
        byte slotNumber = (slot == 0) ? (byte)0x00 : (byte)0x08;
        int recv_len[] = new int[1];
        int maxMemLocation = 256 - (memPosition & 0xFF);
        
        /* Error check the input parameters */
        Debug.recErrString((byte) 6, Debug._LINE_(), numBytesToRead & 0xFF, maxMemLocation);
        if(((numBytesToRead & 0xff) > maxMemLocation) || (err_code==null) || (readDataBuf==null)) 
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 8));
        
        // escape writes the reply straight into readDataBuf, so the buffer must hold the full
        // requested count.
        if(readDataBuf.length < (numBytesToRead&0xFF))
            return (Debug.retCode((byte) 6, Debug._LINE_(), 8));

        // Read Main Memory
        recv_len[0] = 0;
        byte[] outBuffer = new byte[]{64,                              //offset1
                        (byte)(slotNumber | 0x80),                     //offset2
                        (byte)numBytesToRead,                          //offset3
                        0,0,                                           //offset4...5
                        0,                                             //offset6
                        3,0x00,                                        //offset7...8
                        0x30,(byte)memPosition,0};                     //offset9...11

        // Byte 2 carries the count and byte 9 the position; byte 10 stays 0 for reads.
        result = escape(outBuffer, 11, readDataBuf, recv_len);
        if(result != 0) return result;
            
        // err_code[0] receives the number of bytes returned, not an error value, and a short reply
        // still returns 0.
        err_code[0] = recv_len[0];
        Debug.recErrString((byte) 6, Debug._LINE_(), err_code[0]);

        return result;
    }

    /**
     * Writes data at memPosition with command 0x38. recv_len[0] is set to 1 first because it fills
     * byte 2 of the request and, after escape, holds the reply count. The result is 0 when one
     * reply byte other than 0x02 comes back, code 8 when that byte is 0x02, and code 2 when the
     * reply is not exactly one byte.
     */
    public int SLE4442Cmd_UpdateMainMemory(byte memPosition, byte data) 
    {
        // variables
        byte requestData[] = new byte[11];
        int result = -1, recv_len[] = new int[1];
        byte slotNum = (slot == 0) ? (byte)0 : (byte)8;
        byte	responseData[] = new byte[1];

        // Send Update Main Memory command
        recv_len[0] = 1;

        requestData[0]=64;	                                                       
        requestData[1]=(byte)(0x80|slotNum);  
        requestData[2]=(byte)recv_len[0];
        requestData[3]=0;
        requestData[4]=0;
        requestData[5]=1;
        requestData[6]=3;
        requestData[7]=0x00;
        requestData[8]=0x38;
        requestData[9]=memPosition;
        requestData[10]=data;
        result = escape(requestData,11, responseData, recv_len);
        if(result != 0) return result;

        Debug.recErrString((byte) 6, Debug._LINE_(), recv_len[0]);
        if(recv_len[0] == 1)
        {
            Debug.recErrString((byte) 6, Debug._LINE_(), responseData[0]);
            // Here 0x02 marks failure, the opposite of SLE4442Cmd_CompareVerificationData, where
            // only 0x02 passes.
            if (responseData[0] == 0x02)
                result = Debug.retCode((byte) 6, Debug._LINE_(), 8);
        }
        else
           result = Debug.retCode((byte) 6, Debug._LINE_(), 2);		

        return result;
    }

    /**
     * Reads 1 to 4 bytes with command 0x34 from position 0. numBytes is tested unsigned, so 0x80
     * and above also fail the range test. As in the main-memory read, err_code[0] receives the
     * received count.
     */
    public int SLE4442Cmd_ReadProtectionMemory(byte numBytes, byte[] readDataBuf, int[] err_code) 
    {
        int result = -1;

        if (((numBytes & 0xff) > 4) || (numBytes==0x00) || (err_code==null) || (readDataBuf==null)) 
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 8));
        
        int recv_len[] = new int[1];
        byte slotNumber = (slot == 0) ? (byte)0x00 : (byte)0x08;
        recv_len[0] = 0;
        if(readDataBuf.length < (numBytes&0xFF))
            return (Debug.retCode((byte) 6, Debug._LINE_(), 8));

        byte[] outBuffer = new byte[]{64, (byte)(slotNumber | 0x80), numBytes, 0,0, 0, 3,0x00, 0x34,0,0};
        result = escape(outBuffer, 11, readDataBuf, recv_len);
        if(result != 0) return result;

        err_code[0] = recv_len[0]; 

        return result;
    }

    /**
     * Writes only at positions 0 to 31, with command 0x3c; the reply is judged as in
     * SLE4442Cmd_UpdateMainMemory.
     */
    public int SLE4442Cmd_WriteProtectionMemory(byte memPosition, byte data) 
    {
        // variables	
        byte requestData[] = new byte[11];
        int result=-1, recv_len[] = new int[1];
        byte slotNum = (slot == 0) ? (byte)0 : (byte)8;
        byte responseData[] = new byte[1];

        Debug.recErrString((byte) 6, Debug._LINE_(), (memPosition & 0xFF));
        // The test is unsigned, so both 0x20 and a negative byte such as 0xff fail.
        if ((memPosition & 0xFF) > 31)
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 8));

        // Send Update Protection Memory command
        recv_len[0] = 1;
         
        requestData[0]=64;	                                                       
        requestData[1]=(byte)(0x80|slotNum);  
        requestData[2]=(byte)recv_len[0];
        requestData[3]=0;
        requestData[4]=0;
        requestData[5]=1;
        requestData[6]=3;
        requestData[7]=0x00;
        requestData[8]=0x3c;
        requestData[9]=memPosition;
        requestData[10]=data;
        result = escape(requestData,11, responseData, recv_len);
        if(result != 0) return result;
         
        Debug.recErrString((byte) 6, Debug._LINE_(), recv_len[0]);
        if(recv_len[0] == 1)
        {
            Debug.recErrString((byte) 6, Debug._LINE_(), responseData[0]);
            if (responseData[0] == 0x02)
                result = Debug.retCode((byte) 6, Debug._LINE_(), 8);
        }
        else
            result = Debug.retCode((byte) 6, Debug._LINE_(), 2);				
        return result;
    }

    /**
     * Has the same limits and result as the protection read but uses command 0x31.
     * SLE4442Cmd_Verify uses it to fetch four bytes, the first of which holds the counter bits.
     */
    public int SLE4442Cmd_ReadSecurityMemory(byte numBytes, byte[] data, int[] err_code) 
    {    
        int result = -1;
        
        if (((numBytes & 0xff) > 4) || (numBytes==0x00) || (err_code==null) || (data==null)) 
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 8));

        int recv_len[] = new int[1];
        byte slotNumber = (slot == 0) ? (byte)0x00 : (byte)0x08;
        recv_len[0] = 0;
        if(data.length < (numBytes & 0xFF))
            return (Debug.retCode((byte) 6, Debug._LINE_(), 8));

        byte[] outBuffer = new byte[]{64, (byte)(slotNumber | 0x80), numBytes, 0,0, 0, 3,0x00, 0x31,0,0};
        result = escape(outBuffer, 11, data, recv_len);
        if (result != 0) 
            return result;

        err_code[0] = recv_len[0]; 
        
        return result;
    }

    /**
     * Writes data at positions 0 to 3 with command 0x39. A reply of 0x02 gives code 8 as in the
     * other writes, but a reply that is not one byte returns plain 2 without going through
     * Debug.retCode.
     */
    public int SLE4442Cmd_UpdateSecurityMemory(byte memPosition, byte data) 
    {		
        // variables
        int result = -1;
        Debug.recErrString((byte) 6, Debug._LINE_(), (memPosition & 0xFF));
        if((memPosition & 0xFF) > 3)
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 8));

        int recv_len[] = new int[1];
        byte slotNumber = (slot == 0) ? (byte)0 : (byte)8;

        // Update Security Memory
        recv_len[0] = 0x01;
        byte requestData[] = new byte[]{64,                                                       
                                   (byte)(0x80|slotNumber),  
                                   (byte)recv_len[0],
                                   0,0,1,3,0,0x39,
                                   memPosition,data};

        byte responseData[]=new byte[1];
        result = escape(requestData,11, responseData, recv_len);
        if(result != 0) 
            return result;

        Debug.recErrString((byte) 6, Debug._LINE_(), recv_len[0]);
        if(recv_len[0] == 1)
        {
            Debug.recErrString((byte) 6, Debug._LINE_(), responseData[0]);
            if (responseData[0] == 0x02)
                    result = Debug.retCode((byte) 6, Debug._LINE_(), 8);
        }
        else
            result = 2;
        return result;
    }

    /**
     * Sends PBData for positions 0 to 3 with command 0x33. Success needs exactly one reply byte
     * equal to 0x02; any other byte gives code 8, and a wrong reply length gives code 2.
     */
    public int SLE4442Cmd_CompareVerificationData(byte memPosition, byte PBData) 
    {		
        // variables	
        int result = -1;
        Debug.recErrString((byte) 6, Debug._LINE_(), memPosition & 0xFF);
        if((memPosition & 0xFF) > 0x03)
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 8));

        int recv_len[] = new int[1];
        byte slotNumber = (slot == 0) ? (byte)0 : (byte)8;	
        recv_len[0] = 0x01;
        byte requestData[] = new byte[]{64,                                                       
                                   (byte)(0x80|slotNumber),  
                                   (byte)recv_len[0],
                                   0,0,1,3,0,0x33,
                                   memPosition,PBData};    
        byte responseData[] = new byte[1];  
        result = escape(requestData,11, responseData, recv_len);
        if(result != 0) return result;
        Debug.recErrString((byte) 6, Debug._LINE_(), recv_len[0]);
        if(recv_len[0] == 1)
        {
            Debug.recErrString((byte) 6, Debug._LINE_(), responseData[0]);
            if (responseData[0] != 0x02)
                    result = Debug.retCode((byte) 6, Debug._LINE_(), 8);
        }
        else
            result = Debug.retCode((byte) 6, Debug._LINE_(), 2);
        return result;
    }

    /**
     * Copies PSCLen bytes but compares only the first three. A PSCLen below 3 leaves the rest of
     * PB at 0, and a PSCValue shorter than PSCLen, or a PSCLen above 300, makes System.arraycopy
     * throw.
     */
    public int SLE4442Cmd_Verify(int PSCLen, byte[] PSCValue) 
    {		
        // variables
        byte PB[] = new byte[300];
        int result = -1, maxLen[] = new int[1];
        byte pscStat[] = new byte[300];
        byte stairCaseData = 0;

        // Copy PIN to local array
        System.arraycopy(PSCValue,0,PB, 0,PSCLen);
        
        // Read Security Memory to know how many verifications are left
        result = SLE4442Cmd_ReadSecurityMemory((byte)0x04, pscStat, maxLen);
        if(result != 0) return result;

        Debug.recErrString((byte) 6, Debug._LINE_(), pscStat[0]);
        // Only bits 0 to 2 of the first security byte are counted; with none set the method
        // returns code 18 and writes nothing.
        if((pscStat[0] & 0x07) == 0)
            return (result = Debug.retCode((byte) 6, Debug._LINE_(), 18));
        
        // Decrement the Staircase logic counter based on current values
        if ((pscStat[0] & (byte)0x01) == (byte)0x01)
            stairCaseData = (byte)(pscStat[0] & 0xFE);
        else if ((pscStat[0] & (byte)0x02) == (byte)0x02)
                stairCaseData = (byte)(pscStat[0] & 0xFD);
        else if ((pscStat[0] & (byte)0x04) == (byte)0x04)
                stairCaseData = (byte)(pscStat[0] & 0xFB);

        // Decrement the counter
        result = SLE4442Cmd_UpdateSecurityMemory((byte)0x00, (byte)stairCaseData);
        // Example: counter byte 0x07 becomes 0x06, 0x06 becomes 0x04 and 0x04 becomes 0x00, with
        // bits above 2 kept. The lowered value is written before any compare, so a wrong code
        // leaves one attempt used.
        if(result != 0) return result;
        
        // Compare the three PSC bytes
        result = SLE4442Cmd_CompareVerificationData((byte)0x01, (byte)PB[0]);
        // Positions 1 to 3 receive PB[0] to PB[2]. The first mismatch returns its error and skips
        // the reset below, leaving the lowered counter in place.
        if(result != 0) return result;
        result = SLE4442Cmd_CompareVerificationData((byte)0x02, (byte)PB[1]);
        if(result != 0) return result;
        result = SLE4442Cmd_CompareVerificationData((byte)0x03, (byte)PB[2]);
        if(result != 0) return result;
        
        // Reset the Staircase Logic counter on successful verification
        result = SLE4442Cmd_UpdateSecurityMemory((byte)0x00, (byte)0xFF);
        
        // Writing 0xff sets every counter bit again, and the result of that write is what the
        // caller gets.
        return result;			
    }
}
