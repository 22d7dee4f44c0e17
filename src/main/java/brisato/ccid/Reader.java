package brisato.ccid;

import brisato.debug.AlDebug;
import brisato.debug.Debug;
import brisato.hw.HWType;
import brisato.hw.HardwareInterface;
import brisato.hw.ReaderHwException;

import android.hardware.usb.UsbDevice;

/**
 * Reader class represents a card reader
 *
 */
public class Reader {
	private CommandSender commands;
	private CardInitializer initializer;
	
	protected byte slot;  // reader slot number
	
	private boolean opened;  // reader opened flag
	private boolean ready;   // reader ready flag

	private Lock2 lock;  // reader lock object
	private AtrHolder atr;
	private HardwareInterface device; // reader's low level access object 
	
	private  AlDebug debug; 
	private int productId; // USB product id of the opened device
	
	public final static byte SLOT_STATUS_CARD_ACTIVE=0;
	public final static byte SLOT_STATUS_CARD_INACTIVE=1;
	public final static byte SLOT_STATUS_CARD_ABSENT=2;
	
	public final static int CCID_POWEROFF = -1;
	public final static int CCID_POWERON = 1;
	
	public final static byte CardModeASYNC=0x01;						///< Asynchronous	card
	public final static byte CardModeI2C=0x02;							///< I2C card
	public final static byte CardModeSLE4428=0x03;						///< SLE4428
	public final static byte CardModeSLE4442=0x04;						///< SLE4442
	public final static byte CardModeAT88SC1608=0x05;					///< AT88SC1608
	public final static byte CardModeINPHONE=0x06;						///< IN PHONE
	public final static byte CardModeAT45D041=0x07;						///< AT45D041
	public final static byte CardModeSLE6636=0x08;						///< SLE6636
	public final static byte CardModeAT88SC102=0x09;					///< AT88SC102
	/**
	 * This value is hexadecimal 0x10, that is 16, not the next step after 0x09.
	 */
	public final static byte CardModeAT88SC153=0x10;					///< AT88SC153
	
	
	public  final static byte CCID_PROTOCOL_T0 = 0x01;                   ///< Protocol Type 0
	public  final static byte CCID_PROTOCOL_T1 = 0x02;                   ///< Protocol Type 1
	public  final static byte CCID_PROTOCOL_NA = 0x03;                   ///< Protocol Not Available
	
	
	/**
	 * Reader contructor initializes superclass and sets a default slot number argument value
	 * @param dev hardware interface usb object
	 * @throws ReaderException on hardware initialize dependencies failed. 
	 */
	public Reader(HardwareInterface dev) throws ReaderException {
		super();
		
		// The slot is set before initialize, so it holds even when initialize throws.
		this.setSlot((byte)0);	
		this.initialize(dev);
	}
	
	/**
	 * Reader contructor initializes superclass and sets slot number argument value
	 * @param dev hardware interface usb object
	 * @param slotNumber reader slot number
	 * @throws ReaderException on hardware initialize dependencies failed. 
	 */
	public Reader(HardwareInterface dev,byte slotNumber) throws ReaderException{
		super();
		
		this.setSlot(slotNumber);
		this.initialize(dev);
	}
	
	/**
	 * initialize reader fields
	 * @param dev HardwareInterface
	 * @throws ReaderException on hardware interface incorrect dependencies failed. 
	 */
	private void initialize(final HardwareInterface dev) throws ReaderException{
		this.debug  = AlDebug.getInstance();
		Debug.recErrString((byte)4,Debug._LINE_());
		
		this.device = dev;
		this.opened = false;
		// The device field is assigned before this check, so a failed constructor still leaves it
		// set on the half-built object.
		if((dev==null)||(dev.getmDevObj()==null)){
			throw new ReaderException("Hardware Interface parameter is invalid");
		}
		this.ready = false;
		this.commands = new CommandSender();
		this.atr = new AtrHolder();
		this.lock = new Lock2(null,null,(byte)96);
	}
	
	/**
	 * closes Reader
	 * @return operation result code 
	 */
	public int close() {
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			// Throughout this class, 9 means no device or not ready, 4 means not opened, and 8
			// means a null or unsupported argument.
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (opened == false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}	
		// This must run while opened is still true, because switchMode returns 4 on a reader that
		// is not opened.
		this.switchMode(CardModeASYNC);
		
		// clean slot data
		this.atr.clear();
		this.initializer=null;
		this.atr.clear();
		this.atr=null;
		this.ready=false;
		this.opened = false;
		
		// clean CCID data
		
		int iResult = this.commands.powerOff(this.device, slot);
		// On failure, opened is already false, but commands stays set and the lock is not reset.
		if(iResult!=0){			
			return iResult;
		}
		this.commands=null;
		this.lock.reset();
		
		return iResult;					
	}
	
	public int escape(final byte sendBuf[], final int sendLen,byte recvBuf[],int recvLen[]) {
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(!this.isReady()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (this.opened==false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		// Unlike transmit, the lock is notified before the escape is sent.
		this.lock.onTransfer();
		return this.commands.escape(this.device, this.slot, sendBuf, sendLen, recvBuf, recvLen);
	}
	/**
	 * gets the ATR bytes
	 * @return array of ATR bytes
	 */
	public byte[] getAtr() {
		Debug.recErrString((byte)4,Debug._LINE_());
		if (this.opened==false) {
			return null;
		}
		return this.atr.getBytes();
	}
	/**
	 * gets the ATR string
	 * @return String
	 */
	public String getAtrString(){
		Debug.recErrString((byte)4,Debug._LINE_());
		if (this.opened==false) {
			return null;
		}
		return this.atr.getString();
	}
	
	public int getCardStatus(byte atrStatus[]) {
		final byte CardStatus[] = new byte [1];
		final byte Change[] = new byte [1];
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(!this.isReady()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (this.opened==false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		if(atrStatus==null){
			return Debug.retCode((byte)4,Debug._LINE_(),8);
		}
		int iResult = this.commands.getSlotStatus(this.device,this.slot,CardStatus,Change);
		Debug.recErrString((byte)4,Debug._LINE_(),iResult);
		// A masked status of 2 still carries valid card status and counts as success. A masked
		// status of 1 is returned as an error, and any other value is passed back after decoding.
		if(SCError.maskStatus(iResult)==2){
			// card status is available
			iResult = 0;
		}else if(SCError.maskStatus(iResult)==1) {
			return iResult;
		}	
		this.lock.onStatus();
		Debug.recErrString((byte)4,Debug._LINE_(),CardStatus[0]);
		// Only the low two bits are used. The value 3 leaves atrStatus[0] unchanged.
		switch (CardStatus[0]&3) {
		case 0:
			// active  card
			atrStatus[0] = SLOT_STATUS_CARD_ACTIVE;
			break;
		case 1:
			// inactive card
			atrStatus[0] = SLOT_STATUS_CARD_INACTIVE;
			break;
		case 2:
			// no card
			atrStatus[0] = SLOT_STATUS_CARD_ABSENT;
			break;					
		}
		return iResult;			
	}
	
	/**
	 * 
	 * @return last command fail code
	 */
	public int getCmdFailCode(){
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (this.opened==false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		return this.commands.getCmdFailCode();
	}
	/**
	 * gets current device.
	 *
	 * @return current device object
	 */
	public HardwareInterface getCurrentDev() {
		return device;
	}
	
	/**
	 * Reads the slot info of the reader.
	 * @param result - receives the two slot info bytes
	 * @return error code: 0 on success, else specific code 
	 */
	private int readSlotInfo(final byte []result){
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}

		final int len[] = new int [1];
		final byte recBuf[] = new byte[18];
	
		final byte sendBuf[] = new byte[8];
		sendBuf[0] =  (byte)0x40;
		sendBuf[1] =  (byte)0xc7;
		sendBuf[2] =  (byte)0x00;
		sendBuf[3] =  (byte)0x00;
		sendBuf[4] =  (byte)0x00;
		sendBuf[5] =  (byte)0x00;
		sendBuf[6] =  (byte)0x00;
		sendBuf[7] =  (byte)0x00;
			
		int iResult = this.commands.escape(this.device, this.slot ,sendBuf, 8, recBuf, len);	
		if(iResult==0){
			
			Debug.recErrString((byte)4,Debug._LINE_(),len[0]);
			// Only 6- or 8-byte replies are accepted; any other length returns 19 even though the
			// escape succeeded.
			if((len[0]!=8)&&(len[0]!=6)){
				return Debug.retCode((byte)4,Debug._LINE_(),19);
			}
			for (int i=0;i<len[0];i++) {
				Integer.toHexString(recBuf[i]&0xff);
			}
			result[0]=recBuf[6];
			result[1]=recBuf[7];
			Debug.recErrString((byte)4,Debug._LINE_(),result[0],result[1]);
			
		}
		return iResult;	
	}

	public int getProtocol(final byte protocol[]) {
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(!this.isReady()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (this.opened==false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		if (protocol==null) {
			return Debug.retCode((byte)4,Debug._LINE_(),8);
		}		
		
		// This stays NA unless the reader reports 0 (T=0) or 1 (T=1).
		protocol[0] = CCID_PROTOCOL_NA;
		
		final byte []  CCID_Data = new byte[1];
		final byte []  atrBuffer = new byte[7];
		final int []   atrBufferSize = new int[1]; 
		final int iResult=this.commands.getParameters(this.device, this.slot,atrBuffer,atrBufferSize,CCID_Data);
		if(iResult!=0){
			return iResult;
		}
		Debug.recErrString((byte)4,Debug._LINE_(),CCID_Data[0]);
		switch (CCID_Data[0]) {
		case 0:
			protocol[0] = CCID_PROTOCOL_T0;
			break;
		case 1:
			protocol[0] = CCID_PROTOCOL_T1;
		}
		return iResult;
	}

	/**
	 * gets serial number to input argument arrays
	 * note: arrays should be initialized 

	 * @param displayName argument to set reader display name
	 * @param serialNumber argument to set reader serial number
	 * @return operation result code
	 */
	public int getSN(final byte[] displayName, final byte[] serialNumber) {
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(!this.isReady()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (this.opened==false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		if ((displayName == null)||(serialNumber==null)) {
			return Debug.retCode((byte)4,Debug._LINE_(),8);
		}
		
		boolean isOK = false;
		int iResult = 0;
		try{
			isOK = this.device.getSerialNumber(displayName,serialNumber);
			if(!isOK){
				iResult = Debug.retCode((byte)4,Debug._LINE_(),2);
			}
		} catch (final Exception e){
			// Any exception from the hardware layer is mapped to the same code 2 as a false
			// return.
			iResult = Debug.retCode((byte)4,Debug._LINE_(),2);
		}		
		return iResult;
	}
	
	
	/**
	 * Supportive method for different Hardware interfaces
	 * @return true is device is required the USB reset
	 */
	private boolean isSpecialDevice(){
		boolean value = false;
		final HWType type = this.device.getHWType();
		switch (type) {
		case eUSB:
			final UsbDevice usbDevice = (UsbDevice)this.device.getmDevObj();
			// Only this exact vendor/product pair needs the reset in open() and the setup escape
			// after slot-info is read.
			if(usbDevice.getVendorId()==0x058F&&usbDevice.getProductId()==0x9520){
				value = true;
			}
			break;
		default:					
			break;
		}
		return value;
	}
	
	/**
	 * Getter to reader's device ready flag
	 * @return true if reader ready
	 */
	private boolean isReady(){
		if(this.ready==false){
			return false;
		}
		return true;
	}
	
	/**
	 * Internal checking reader lost dependencies
	 * @return true if device set
	 */
	private boolean isDeviceSet(){
		if(this.device==null){
			return false;
		}
		if(!this.device.IsDevSet()){
			return false;
		}
		return true;
	}
	
	/**
	 * opens Reader
	 * @param slot normally valued from 0
	 * @return operation result code
	 */
	public int open(final int slot){
		setSlot((byte)slot);
		return open();
	}
	
	/**
	 * opens Reader on the current slot
	 * @return operation result code
	 */
	public int open(){
		Debug.recErrString((byte)4,Debug._LINE_());
		
		if((this.device==null)||(this.device.getmDevObj()==null)){
				return 8;
		}
		
		// A USB reset is done only for vendor 0x058F with product 0x9520. A reset failure returns
		// 19 before anything else is touched.
		if(this.isSpecialDevice()){
			try {
				this.device.usbResetDevice();
			} catch (final ReaderHwException e) {
				e.printStackTrace();
				return 19;
			}
		}
		Debug.recErrString((byte)4,Debug._LINE_());
		if(this.commands==null){
			this.commands = new CommandSender();
		}
		if(this.atr==null){
			this.atr = new AtrHolder();
		}
		//---------------------- card initialize ---------------------------		
		if(this.isDeviceSet()){				
			this.initializer = new CardInitializer(this.device);	
			final int initResult = this.initializer.init();
			this.commands.setInitResult(initResult);
		}
		
		int iResult = 0;
		// open() replaces the lock built in initialize, so any state kept in the old one is
		// discarded.
		this.lock = new Lock2(null,null,(byte)96); // synchronous frame lock
		final HWType type = this.device.getHWType();
		final byte slotInfo[]=new byte[2];
		Debug.recErrString((byte)4,Debug._LINE_());
		switch (type) {
		case eUSB:
			final UsbDevice usbDevice = (UsbDevice)this.device.getmDevObj();
			// only known vendor ids are accepted
			if((usbDevice.getVendorId()==0x058F)||(usbDevice.getVendorId()==0x2CE3)){
				this.productId = usbDevice.getProductId();
				if((this.productId>=0x9520)&&(this.productId<=0x9526)){					
					iResult = this.readSlotInfo(slotInfo);
					// For products 0x9520 to 0x9526, a failed slot-info read is still accepted
					// when AtrHolder.checkDevice returns true. For other products, a failure leads
					// to teardown.
					if(iResult==0){
						// Reset card work flow
					}else if(AtrHolder.checkDevice(this.device, usbDevice.getProductId())){
						iResult = 0;
					}
				}else{
					// other product ids
					iResult = this.readSlotInfo(slotInfo);
				}
				
				if(iResult==0){
					// opened must be true before the setup escape and setPower run, because
					// setPower returns 4 on a reader that is not opened.
					this.opened = true;
					if(this.isSpecialDevice()&&CommandSender.requiresSetup(this.device)){
						final byte sendBuf[] = new byte[8];
						sendBuf[0] =  (byte)0x40;
						sendBuf[1] =  (byte)0xa1;
						sendBuf[2] =  (byte)0x05;
						sendBuf[3] =  (byte)0x8f;
						sendBuf[4] =  (byte)0x20;
						sendBuf[5] =  (byte)0x00;
						sendBuf[6] =  (byte)0x00;
						sendBuf[7] =  (byte)0x00;
						final int len[] = new int [1];
						final byte CCID_DT[] = new byte [8];
						Debug.recErrString((byte)4,Debug._LINE_());
						if(this.isDeviceSet()==false){
							iResult = Debug.retCode((byte)4,Debug._LINE_(),9);
						}else{
							iResult = this.commands.escape(this.device, this.slot , sendBuf, 8, CCID_DT, len);
						}
						if(iResult!=0){
							// If this fails, opened stays true and ready stays false, so the
							// methods that check isReady return 9.
							return 19;
						}
					}
					// --------------------- power off the slot ----------------------------
					this.setPower(CCID_POWEROFF);
					this.ready=true;
					return 0;
				}
			}
			break;
		default:
			break;
		}

		// CCID & ATR Components have to be killed
		this.device = null;
		this.commands = null;
		this.atr = null;
		return 4;			
	}	

	/**
	 * setPower synchronous method for the Reader
	 * only POWERON and POWEROFF supported
	 * for other values returns 8
	 * ATR returned as getATR
	 * 
	 * @param value CCID_POWERON or CCID_POWEROFF
	 * @return operation result code
	 */
	public int setPower(final int value) {
		final byte databuffer[] = new byte[64];
		final int  retLen[] =  new int[1];
		
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(this.opened==false){
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		int result;
		
		if(value==CCID_POWERON){
			// power on
			result  = this.commands.powerOn(this.device, this.slot, (byte)0, databuffer, retLen);
			if(result==0){
				this.atr.set(databuffer, retLen[0]);
				
				/*
				 * read the PPS data and set the slot protocol parameters if required
				 */
				final byte CCID_Data[] = new byte[1];
				final int len1[] = new int[1];	
				Debug.recErrString((byte)4,Debug._LINE_());
				final byte ppsRspData[] = new byte[300];
				final int prsRspLen[] = new int[1];	
				Debug.recErrString((byte)4,Debug._LINE_());
				int ppsResult;
				if(this.isDeviceSet()==false){
					ppsResult = Debug.retCode((byte)4,Debug._LINE_(),9);
				}else{
					final byte sendBuf[] = new byte[8];
					sendBuf[0] =  (byte)0x40;
					sendBuf[1] =  (byte)0x56;
					sendBuf[2] =  (byte)0x00;
					sendBuf[3] =  (byte)0x00;
					sendBuf[4] =  (byte)0x00;
					sendBuf[5] =  (byte)0x00;
					sendBuf[6] =  (byte)0x00;
					sendBuf[7] =  (byte)0x00;
					// Hardcoded PPS(ask)
					ppsResult = this.commands.escape(this.device, this.slot, sendBuf, 8, ppsRspData, prsRspLen);
					Debug.recErrString((byte)4,Debug._LINE_(),ppsResult);
					if(ppsResult==0){
						final byte PPS0[] = new byte[1];
						final byte PPS1[] = new byte[1];
						// Bytes 32 to 34 of the escape reply are read. PPS negotiation happens
						// only when byte 34 equals 0x97.
						PPS0[0]= ppsRspData[32];
						PPS1[0]= ppsRspData[33];
						CCID_Data[0] = ppsRspData[34];
						Debug.recErrString((byte)4,Debug._LINE_(),PPS0[0],PPS1[0],CCID_Data[0]);
						
					}
				}
				if(ppsResult==0){
					Debug.recErrString((byte)4,Debug._LINE_(),CCID_Data[0]);
					if(CCID_Data[0]==(byte)0x97){
						final byte PPS1Request[] = {atr.bProtocolNumbers};
						Debug.recErrString((byte)4,Debug._LINE_(),PPS1Request[0]);
						byte pps[] = null;
						byte ppsRsp[] = null;
						int ppslen = 0;
						// T=0 gets a 5-byte request and T=1 a 7-byte request. For any other
						// protocol number, pps stays null with length 0.
						if(atr.bProtocolNumbers==0){
							// T=0
							pps = new byte[5];
							ppsRsp = new byte[5];
							ppslen = 5;
							pps[0]=(byte)0x96;
							pps[1]=(byte)0x00;
							pps[2]=atr.fiDi;
							pps[3]=atr.t0Parameter;
							pps[4]=(byte)0;
						}else if(atr.bProtocolNumbers==1){
							pps = new byte[7];
							ppsRsp = new byte[7];
							ppslen = 7;
							// T=1
							pps[0]=(byte)0x96;
							pps[1]=(byte)0x00;
							pps[2]=atr.fiDi;
							pps[3]=atr.t1Parameter;
							pps[4]=(byte)0;
							pps[5]=atr.t1WaitingParameter;
							pps[6]=(byte)0;
						}
						// The result of setParameters is not checked; the return value reflects
						// the power-on result only.
						this.commands.setParameters(this.device, this.slot, pps, ppslen, ppsRsp, len1, PPS1Request);
					}
				}		
			}  
		}else if(value==CCID_POWEROFF ){
			// power off
			result = this.commands.powerOff(this.device, this.slot);
			// The ATR is cleared even when power-off fails.
			this.atr.clear();
		}else{
			result=Debug.retCode((byte)4,Debug._LINE_(),8);
		}
		// The lock is reset only when the power command succeeded.
		if(result==0){
			this.lock.reset();
		}
		return result;
	}

	/**
	 * Setter for the reader"s slot number field
	 * @param slot number
	 * @see Reader
	 */
	public void setSlot(final byte slot) {
		this.slot = slot;
	}
	
	/**
	 * sets specific card mode
	 * @param mode specific from CardMode type
	 * @return  0 on success else error code
	 */
	public int switchMode(final byte mode){		
		final int len[] = new int [1];
		final byte recBuf[] = new byte[16];
		final byte slotInfo[]=new byte[2];
		
		Debug.recErrString((byte)4,Debug._LINE_(),Integer.toString(mode));
		boolean isOK = true;
		
		Debug.recErrString((byte)4,Debug._LINE_(),mode);
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(!this.opened){
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}

		int iResult = this.readSlotInfo(slotInfo);
		
		// For products 0x9520 to 0x9526, a failed slot-info read is forgiven: the mode command is
		// still sent, but no image is uploaded.
		if(this.productId>=0x9520&&this.productId<=0x9526&&iResult!=0){
			isOK = false;
			iResult = 0;
		}
		// ASYNC only sends the mode command and never uploads an image, which is why close() can
		// call this without slot-specific data.
		if(mode==CardModeASYNC){
			isOK = false;
		}
		
		if(iResult==0){
			// -------------------------------------------------------				
			final byte sendBuf[] = new byte[8];
			sendBuf[0] =  (byte)0x40;
			sendBuf[1] =  (byte)0x50;
			sendBuf[2] =  mode;
			sendBuf[3] =  (byte)0x00;
			sendBuf[4] =  (byte)0x00;
			sendBuf[5] =  (byte)0x00;
			sendBuf[6] =  (byte)0x00;
			sendBuf[7] =  (byte)0x00;
			iResult = this.commands.escape(this.device, this.slot , sendBuf, 8, recBuf, len);	
			if(iResult!=0){
				return iResult;
			}
			if(isOK==false){
				return iResult;
			}
			
			try {
				// slotInfo holds bytes 6 and 7 of the slot-info reply and, together with the mode,
				// selects the image to load.
				final FileImage el180FileImage = new FileImage(slotInfo,mode);
				isOK = el180FileImage.load();
				Debug.recErrString((byte)4,Debug._LINE_(),Boolean.toString(isOK));
				
				if(isOK==true){
					//------------------------------------------------------------------
					final byte oneFrame[] = new byte [256];
					byte wordaddress = 0;
					int addr = 0;
					Debug.recErrString((byte)4,Debug._LINE_());
					if(this.isDeviceSet()==false){
						return Debug.retCode((byte)4,Debug._LINE_(),9);
					}
					final int dllLen = el180FileImage.size;
					do{
						boolean isFinish = false;
						for(int i=0;i<256;i++){
							oneFrame[i] = 0;
						}
						int framelength = 256;
						// Frames are 256 bytes at addr = wordaddress*256, and the last frame is
						// zero-padded and flagged with byte 3 = 1. For a 600-byte image, frames
						// start at 0, 256 and 512, and the third carries 88 bytes with the finish
						// flag.
						if((addr+256)>=dllLen){
							framelength = dllLen-addr;
							isFinish=true;
						}
						System.arraycopy(el180FileImage.data, addr, oneFrame, 0, framelength);

						final byte bFinish = isFinish == true ? (byte)1 : (byte)0;
						
						if(this.isDeviceSet()==false){
							iResult = Debug.retCode((byte)4,Debug._LINE_(),9);
						}else{
							final int len1[] = {0};
							final int lenin = 8+256;
							final byte devToCardData[] = new byte[lenin];
							devToCardData[0] =  (byte)0x40;
							devToCardData[1] =  (byte)0xc4;
							devToCardData[2] =  wordaddress;
							devToCardData[3] =  bFinish;
							devToCardData[4] =  (byte)0;
							devToCardData[5] =  (byte)0;
							devToCardData[6] =  (byte)0;
							devToCardData[7] =  (byte)0;
							System.arraycopy(oneFrame, 0, devToCardData, 8, 256);
							iResult = this.commands.escape(this.device, this.slot, devToCardData, lenin, null, len1);
						}
						//-----------------------------------------------------------
						wordaddress++;
						// The 2048 cap below stops the loop after 8 frames, so wordaddress never
						// reaches 128 and addr never goes negative from sign extension.
						addr = wordaddress<<8;
						if(addr>dllLen){
							break;
						}
						// When the image ends exactly on a frame boundary (for example 512 bytes),
						// the previous frame already carried the finish flag and the loop stops
						// here.
						if(addr== dllLen){
							break;
						}
						if(addr>=2048){
							break;
						}
						
					}while(true);	
					// ------------------ Done
					// verification of sent DLL objects
					addr = 0;
					wordaddress =0;
					final int diLen[]=new int[1];
					do{
						for(int i=0;i<256;i++){
							oneFrame[i] = 0;
						}
						diLen[0] = 256;
						if(this.isDeviceSet()==false){
							iResult = Debug.retCode((byte)4,Debug._LINE_(),9);
						}else{
							
							
							final byte sendbuf[] = new byte[8];
							sendbuf[0] =  (byte)0x40;
							sendbuf[1] =  (byte)0xc5;
							sendbuf[2] =  wordaddress;
							sendbuf[3] =  (byte)0;
							sendbuf[4] =  (byte)0;
							sendbuf[5] =  (byte)0;
							sendbuf[6] =  (byte)0;
							sendbuf[7] =  (byte)0;
							
							// The requested length is 266 (256 plus 10). The next compare offset
							// advances by the length actually returned, not by 256.
							diLen[0]+=10; // extra header
							iResult = this.commands.escape(this.device, this.slot, sendbuf, 8, oneFrame, diLen);
						}
						if(iResult!=0){
							return iResult;
						}
						
						// Only bytes inside the image are compared. Read-back bytes past the image
						// size are ignored, and any mismatch returns 19.
						for(int i=0;i<diLen[0];i++){
							if(el180FileImage.size<=(addr+i)){
								break;
							}
							final byte ref = el180FileImage.data[addr+i];
							final byte cmp = oneFrame[i];
							if(ref!=cmp){
								Debug.recErrString((byte)4,Debug._LINE_(),addr,i);
								return Debug.retCode((byte)4,Debug._LINE_(),19);
							}
						}
						
						// iterate	
						wordaddress++;
						addr += diLen[0];
						
					}while(addr<2048);	
					//------------------------------------------------------------------
				}
			} catch (final Exception e) {
				iResult = Debug.retCode((byte)4,Debug._LINE_(),2);
			}
			// -------------------------------------------------------
		}
		return iResult;
	}
	
	/**
	 * method transmits any APDU command to the reader
	 * @param sendBuffer command array of bytes
	 * @param sendLength length of input command data
	 * @param recvBuffer result array of bytes
	 * @param recvLength result data array length
	 * @return operation result code
	 */
	public int transmit(final byte sendBuffer[], final int sendLength, final byte recvBuffer[],final int recvLength[] ){
		
		
		Debug.recErrString((byte)4,Debug._LINE_());
		if(!this.isDeviceSet()){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if(this.isReady()==false){
			return Debug.retCode((byte)4,Debug._LINE_(),9);
		}
		if (this.opened==false) {
			return Debug.retCode((byte)4,Debug._LINE_(),4);
		}
		if((sendBuffer==null)||(recvBuffer==null)||(recvLength==null)){
			return Debug.retCode((byte)4,Debug._LINE_(),8);
		}
		
		// recvLength[0] is passed in as the receive capacity and is expected to be overwritten
		// with the received length.
		final int iResult = this.commands.transmit(this.device, this.slot, sendBuffer, sendLength, recvBuffer, recvLength, recvLength[0]);
		// The lock is told about the transfer after it is done, whatever the result.
		this.lock.onTransfer();
		return iResult;
	}
}
