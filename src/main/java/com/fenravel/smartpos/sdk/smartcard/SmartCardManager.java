/*
 * Drives a USB smart card reader for one card family at a time. init scans the USB device list for
 * a reader that passes isAlcorReader, opens a HardwareInterface on it and creates only the reader
 * object for the chosen mode. The generic methods check the static init flag first, then dispatch
 * on mCardMode or test the ISO7816 reader for null, and report failures as SmartPosException
 * codes. The card-specific wrappers skip that check and return the library's int result, or -1
 * when their reader was not created. deinit closes the reader and the interface, drops every
 * reader reference and clears the flag so init can run again.
 */
package com.fenravel.smartpos.sdk.smartcard;

import brisato.ccid.Reader;
import brisato.ccid.Reader4428;
import brisato.ccid.Reader4442;
import brisato.ccid.Reader6636;
import brisato.ccid.ReaderAT24C;
import brisato.ccid.ReaderAT45D041;
import brisato.ccid.ReaderAT88SC102;
import brisato.ccid.ReaderAT88SC1608;
import brisato.ccid.SCError;
import brisato.hw.HWType;
import brisato.hw.HardwareInterface;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 智能卡管理器类
 * <p>
 * 用于管理智能卡的读取、写入等操作，支持多种卡片模式(如ISO7816、AT24C系列、SLE系列等)
 */
public class SmartCardManager {
    /** 日志标签 */
    private static final String TAG = "SmartCardManager";

    /** 智能卡模式: ISO7816标准 */
    public final static int SCR_MODE_ISO7816 = 1;
    /** 智能卡模式: AT24C系列存储卡 */
    public final static int SCR_MODE_AT24C = 2;
    /** 智能卡模式: SLE4428存储卡 */
    public final static int SCR_MODE_SLE4428 = 3;
    /** 智能卡模式: SLE4442存储卡 */
    public final static int SCR_MODE_SLE4442 = 4;
    /** 智能卡模式: AT88SC1608存储卡 */
    public final static int SCR_MODE_AT88SC1608 = 5;
    /** 智能卡模式: AT45D041存储卡 */
    public final static int SCR_MODE_AT45D041 = 7;
    /** 智能卡模式: SLE6636存储卡 */
    public final static int SCR_MODE_SLE6636 = 8;
    /** 智能卡模式: AT88SC102存储卡 */
    public final static int SCR_MODE_AT88SC102 = 9;

    /** 初始化错误码 */
    public final static int SCR_ERR_INIT = 0xF1;
    /** 反初始化错误码 */
    public final static int SCR_ERR_DEINIT = 0xF2;
    /** 未初始化错误码 */
    public final static int SCR_ERR_NO_INIT = 0xF3;
    /** 已初始化错误码 */
    public final static int SCR_ERR_ALREADY_INIT = 0xF4;
    /** 参数错误码 */
    public final static int SCR_ERR_PARAM = 0xF5;

    /** ISO7816协议类型 */
    public static final int PROTOCOL_T0 = 0x01;
    /** ISO7816协议类型 */
    public static final int PROTOCOL_T1 = 0x02;
    /** ISO7816协议类型 */
    public static final int PROTOCOL_NA = 0x03;

    /** 智能卡操作成功码 */
    public static final int SCR_ERR_CODE_SUCCESSFUL = 0;
    /** 智能卡传输错误码 */
    public static final int SCR_ERR_CODE_TRANSMIT_ERROR = 1;
    /** 智能卡命令失败码 */
    public static final int SCR_ERR_CODE_CMD_FAIL = 2;
    /** 智能卡命令忙错误码 */
    public static final int SCR_ERR_CODE_CMD_BUSY = 3;
    /** 智能卡功能不支持错误码 */
    public static final int SCR_ERR_CODE_NOT_SUPPORT = 4;
    /** 智能卡无卡错误码 */
    public static final int SCR_ERR_CODE_NO_CARD = 5;
    /** 智能卡内存错误码 */
    public static final int SCR_ERR_CODE_MEM_ERROR = 6;
    /** 智能卡超时错误码 */
    public static final int SCR_ERR_CODE_TIMEOUT = 7;
    /** 智能卡参数错误码 */
    public static final int SCR_ERR_CODE_INVALID_PARAMETER = 8;
    /** 智能卡未初始化错误码 */
    public static  final int SCR_ERR_CODE_NOT_INITIALIZED = 9;
    /** 智能卡PBOC失败码 */
    public final static int SCR_ERR_CODE_PBOC_FAIL = 16;
    /** 智能卡未激活错误码 */
    public static final int SCR_ERR_CODE_CARD_INACTIVE = 17;
    /** 智能卡锁定错误码 */
    public static final int SCR_ERR_CODE_CARD_LOCKED = 18;
    /** 智能卡设备错误码 */
    public final static int SCR_ERR_CODE_DEV_ERR = 19;

    /** USB权限请求动作 */
    private static final String ACTION_USB_PERMISSION = "com.fenravel.smartpos.sdk.smartcard.USB_PERMISSION";
    /** 硬件接口对象 */
    private HardwareInterface mHwIf;
    /** USB管理对象 */
    private UsbManager mManager;
    /** USB设备对象 */
    private UsbDevice mUsbDev;
    /** 当前卡片模式 */
    private int mCardMode = SCR_MODE_ISO7816;
    /** 初始化标志位 */
    private static boolean initFlag = false;

    /** ISO7816读取器对象 */
    private Reader mISO7816Reader;
    /** AT24C读取器对象 */
    private ReaderAT24C mAT24CReader;
    /** SLE4428读取器对象 */
    private Reader4428 mSLE4428Reader;
    /** SLE4442读取器对象 */
    private Reader4442 mSLE4442Reader;
    /** AT88SC1608读取器对象 */
    private ReaderAT88SC1608 mAT88SC1608Reader;
    /** AT45D041读取器对象 */
    private ReaderAT45D041 mAT45D01Reader;
    /** SLE6636读取器对象 */
    private Reader6636 mSLE6636Reader;
    /** AT88SC102读取器对象 */
    private ReaderAT88SC102 mAT88SC102Reader;

    /**
     * 初始化智能卡管理器（默认使用ISO7816模式）
     *
     * @param context 应用上下文
     * @return 读卡器类型标识(1或2，由读卡器型号决定)
     * @throws SmartPosException 初始化失败时抛出异常
     */
    public int init(Context context) throws SmartPosException {
        // Delegates with SCR_MODE_ISO7816, so only mISO7816Reader is created and every memory-card
        // wrapper further down returns -1 until deinit and a new init with another mode.
        return init(context,SCR_MODE_ISO7816);
    }

    /**
     * 初始化智能卡管理器（指定卡片模式）
     *
     * @param context 应用上下文
     * @param mode 智能卡模式
     * @return 读卡器类型标识(1或2，由读卡器型号决定)
     * @throws SmartPosException 初始化失败时抛出异常
     */
    public int init(Context context,int mode) throws SmartPosException {
        // ret is assigned only inside the try, to 2 or 1 from the product id. Every other path
        // through the try ends in an exception, so ret is always set when the method returns.
        int ret;

        // initFlag is static, so a second init from this or any other instance is refused with
        // SCR_ERR_ALREADY_INIT until deinit clears it. The check comes before mCardMode is
        // written, so a refused call leaves the active mode unchanged.
        if(initFlag) {
            throw new SmartPosException(SCR_ERR_ALREADY_INIT);
        }
        // The mode is stored before the context check and the USB search, so a failed init still
        // leaves mCardMode at the requested value. deinit reads it without checking initFlag, and
        // there the null reader is caught as an exception and logged.
        mCardMode = mode;

        // A fixed version label is logged at debug level on every init attempt, including ones
        // that fail the null-context check.
        String ver="brisato ver:v1.0.27.0";
        Log.d(TAG,ver);

        // This check sits outside the try, so a null context is reported as SCR_ERR_PARAM instead
        // of being turned into SCR_ERR_INIT by the catch below.
        if(context==null){
            throw new SmartPosException(SCR_ERR_PARAM);
        }
        // Any exception raised in this block is logged and replaced by SCR_ERR_INIT, so this stage
        // reports no other code to the caller. The HardwareInterface is created for USB before the
        // device search, and it is this instance that Init opens on the matching device.
        try {
            // Init hardware interface
            mHwIf = new HardwareInterface(HWType.eUSB, context);

            // Get USB manager service
            mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

            // Check USB list
            HashMap<String, UsbDevice> deviceList = mManager.getDeviceList();
            // The devices come from the values of the HashMap returned by getDeviceList, whose
            // iteration order is not specified. With more than one accepted reader attached, which
            // one is used is not fixed.
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            UsbDevice usbDev;
            // found is set only when the loop breaks on an accepted device. An empty device list,
            // or a list with no accepted device, leaves it false and ends init with SCR_ERR_INIT.
            boolean found = false;
            while (deviceIterator.hasNext()) {
                usbDev = deviceIterator.next();
                // The first device that isAlcorReader accepts is the only one used. Later devices
                // in the map are not looked at because of the break below.
                if (isAlcorReader(usbDev)) {
                    // Get USB device permission
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
                    mManager.requestPermission(usbDev, permissionIntent);

                    // Initialize the smart card library
                    mUsbDev = usbDev;
                    // mUsbDev is stored before Init so that the product-id check after the switch
                    // reads the device that was chosen. When Init returns false, the interface is
                    // closed and set to null so that no half-opened handle stays in mHwIf.
                    if (!mHwIf.Init(mManager, usbDev)) {
                        if (mHwIf != null) {
                            mHwIf.Close();
                            mHwIf = null;
                        }
                        // This exception is caught by the catch at the end of the try and rethrown
                        // there with the same SCR_ERR_INIT code.
                        throw new SmartPosException(SCR_ERR_INIT);
                    }

                    found = true;
                    break;
                }
            }
            // Reached only when the whole list was scanned without a match. initFlag stays false,
            // so every guarded method keeps throwing SCR_ERR_NO_INIT.
            if (!found) {
                throw new SmartPosException(SCR_ERR_INIT);
            }

            //Create corresponding Reader depending on which card type
            switch (mCardMode) {
                // Only the reader for the chosen mode is built on mHwIf, and every other reader
                // field stays null. The wrappers test that null to return -1, and getProtocol,
                // getSN and sendAPDU test it to do nothing. A mode value that matches no case
                // builds no reader, yet init still succeeds.
                case SCR_MODE_ISO7816:
                    mISO7816Reader = new Reader(mHwIf);
                    break;
                case SCR_MODE_AT24C:
                    mAT24CReader = new ReaderAT24C(mHwIf);
                    break;
                case SCR_MODE_SLE4428:
                    mSLE4428Reader = new Reader4428(mHwIf);
                    break;
                case SCR_MODE_SLE4442:
                    mSLE4442Reader = new Reader4442(mHwIf);
                    break;
                case SCR_MODE_AT88SC1608:
                    mAT88SC1608Reader = new ReaderAT88SC1608(mHwIf);
                    break;
                case SCR_MODE_AT45D041:
                    mAT45D01Reader = new ReaderAT45D041(mHwIf);
                    break;
                case SCR_MODE_SLE6636:
                    mSLE6636Reader = new Reader6636(mHwIf);
                    break;
                case SCR_MODE_AT88SC102:
                    mAT88SC102Reader = new ReaderAT88SC102(mHwIf);
                default:
                    break;
            }

            // Return value depends on the reader's product id
            if(mUsbDev.getProductId()==0x9522||mUsbDev.getProductId()==0x9525||mUsbDev.getProductId()==0x9526) {
                // Product ids 0x9522, 0x9525 and 0x9526 give 2. The other ids isAlcorReader
                // accepts (0x9520, 0x9540, 0x9560) give 1. For example, a device with product id
                // 0x9540 makes init return 1 whatever mode was requested.
                ret = 2;
            }
            else {
                ret = 1;
            }
        } catch (Exception e) {
            // The cause's message is logged at debug level only and the exception itself is
            // dropped. An error thrown by the USB manager and a failed Init therefore both reach
            // the caller as SCR_ERR_INIT.
            Log.d(TAG,"init err:" + e.getMessage());
            throw new SmartPosException(SCR_ERR_INIT);
        }
        // The flag is set only after a reader was found, Init succeeded and the mode's reader was
        // built, so guarded methods stay refused after any failed init.
        initFlag = true;
        return ret;
    }

    /**
     * 反初始化智能卡管理器
     * <p>
     * 释放智能卡管理器占用的资源
     */
    public void deinit() {
        // ret starts at -1, so an unknown mode leaves the loop after one pass. close is repeated
        // while the reader reports SCR_ERR_CODE_CMD_BUSY (3). Any other result, success or error,
        // ends the loop and is not passed on, because deinit returns nothing.
        int ret = -1;
        // deinit does not check initFlag and may run after a failed init or a second time. In
        // those cases the active reader field is null, and the NullPointerException from close is
        // caught and logged here.
        try {
            do {
                switch (mCardMode) {
                    case SCR_MODE_ISO7816:
                        ret = mISO7816Reader.close();
                        break;
                    case SCR_MODE_AT24C:
                        ret = mAT24CReader.close();
                        break;
                    case SCR_MODE_SLE4428:
                        ret = mSLE4428Reader.close();
                        break;
                    case SCR_MODE_SLE4442:
                        ret = mSLE4442Reader.close();
                        break;
                    case SCR_MODE_AT88SC1608:
                        ret = mAT88SC1608Reader.close();
                        break;
                    case SCR_MODE_AT45D041:
                        ret = mAT45D01Reader.close();
                        break;
                    case SCR_MODE_SLE6636:
                        ret = mSLE6636Reader.close();
                        break;
                    case SCR_MODE_AT88SC102:
                        ret = mAT88SC102Reader.close();
                        break;
                    default:
                        break;
                }
            } while (ret == SCR_ERR_CODE_CMD_BUSY);
        } catch (Exception e) {
            Log.d(TAG,"deinit err:" + e.getMessage());
        }
        try {
            // The hardware interface is closed after the reader, even when closing the reader
            // threw, and it is nulled so a repeated deinit does not close it again.
            if (mHwIf != null) {
                mHwIf.Close();
                mHwIf = null;
            }
        } catch (Exception e) {
            Log.d(TAG,"deinit err:" + e.getMessage());
        }
        // Every reader field is cleared whatever mode was active. A later init with a different
        // mode then finds only its own reader non-null, which the null tests in getProtocol,
        // getSN, sendAPDU and the wrappers rely on.
        mISO7816Reader = null;
        mAT24CReader = null;
        mSLE4428Reader = null;
        mSLE4442Reader = null;
        mAT88SC1608Reader = null;
        mAT45D01Reader = null;
        mSLE6636Reader = null;
        mAT88SC102Reader = null;
        // Clearing the static flag lets init run again from this or any other instance. The
        // guarded methods throw SCR_ERR_NO_INIT from here on.
        initFlag=false;
    }

    /**
     * 选择卡槽
     *
     * @param slot 卡槽号(0或1)
     * @throws SmartPosException 当未初始化或卡槽参数无效时抛出异常
     */
    public void selectSlot(int slot) throws SmartPosException {
        // Like every generic card method below, this refuses to run before init with
        // SCR_ERR_NO_INIT, thrown before any reader field is read.
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        // Only slots 0 and 1 pass. For example, slot 2 or -1 throws SCR_ERR_PARAM before any
        // reader is touched, and the range keeps the later byte cast lossless.
        if(slot<0||slot>1) {
            throw new SmartPosException(SCR_ERR_PARAM);
        }
        // This default is what the caller sees when the active reader is null: the
        // NullPointerException is caught below, ret stays SCR_ERR_CODE_NOT_INITIALIZED (9), and
        // selectSlot throws with code 9.
        int ret = SCR_ERR_CODE_NOT_INITIALIZED;
        try {
            switch (mCardMode) {
                // default shares the ISO7816 branch. A mode value unknown to init built no reader,
                // so here mISO7816Reader is null and the call ends with code 9, not silently.
                case SCR_MODE_ISO7816:
                default:
                    // In each branch the slot is passed to setSlot and open is called afterwards.
                    // The result of open is what decides success.
                    mISO7816Reader.setSlot((byte) slot);
                    ret = mISO7816Reader.open();
                    break;
                case SCR_MODE_AT24C:
                    mAT24CReader.setSlot((byte) slot);
                    ret = mAT24CReader.open();
                    break;
                case SCR_MODE_SLE4428:
                    mSLE4428Reader.setSlot((byte) slot);
                    ret = mSLE4428Reader.open();
                    break;
                case SCR_MODE_SLE4442:
                    mSLE4442Reader.setSlot((byte) slot);
                    ret = mSLE4442Reader.open();
                    break;
                case SCR_MODE_AT88SC1608:
                    mAT88SC1608Reader.setSlot((byte) slot);
                    ret = mAT88SC1608Reader.open();
                    break;
                case SCR_MODE_AT45D041:
                    mAT45D01Reader.setSlot((byte) slot);
                    ret = mAT45D01Reader.open();
                    break;
                case SCR_MODE_SLE6636:
                    mSLE6636Reader.setSlot((byte) slot);
                    ret = mSLE6636Reader.open();
                    break;
                case SCR_MODE_AT88SC102:
                    mAT88SC102Reader.setSlot((byte) slot);
                    ret = mAT88SC102Reader.open();
                    break;
            }
        } catch (NullPointerException e) {
            Log.d(TAG,"selectSlot err:" + e.getMessage());
        }
        // A non-zero result from open is passed on as the exception code without mapping. For
        // example, open returning 7 throws SmartPosException(7), which matches
        // SCR_ERR_CODE_TIMEOUT.
        if (ret != SCR_ERR_CODE_SUCCESSFUL) {
            throw new SmartPosException(ret);
        }
    }

    /**
     * 给智能卡上电
     *
     * @throws SmartPosException 当未初始化、无卡或上电失败时抛出异常
     */
    public void powerOn() throws SmartPosException {
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        int ret;
        // Only the no-card result stops power-on here. An inactive card (17) or a library error
        // code from getSlotStatus falls through, and power is still applied through setPower.
        int slotStatus = getSlotStatus();
        if (slotStatus == SCR_ERR_CODE_NO_CARD) {
            throw new SmartPosException(SCR_ERR_CODE_NO_CARD);
        }

        // ret is reset to 9 so that an unknown mode (the default branch) or a null reader ends in
        // an exception with code 9 instead of passing as success.
        ret = SCR_ERR_CODE_NOT_INITIALIZED;
        try {
            switch (mCardMode) {
                case SCR_MODE_ISO7816:
                    // powerOn passes 1 to setPower in every branch, and powerOff passes -1 to the
                    // same call. The library's return value is the only result checked afterwards.
                    ret = mISO7816Reader.setPower(1);
                    break;
                case SCR_MODE_AT24C:
                    ret = mAT24CReader.setPower(1);
                    break;
                case SCR_MODE_SLE4428:
                    ret = mSLE4428Reader.setPower(1);
                    break;
                case SCR_MODE_SLE4442:
                    ret = mSLE4442Reader.setPower(1);
                    break;
                case SCR_MODE_AT88SC1608:
                    ret = mAT88SC1608Reader.setPower(1);
                    break;
                case SCR_MODE_AT45D041:
                    ret = mAT45D01Reader.setPower(1);
                    break;
                case SCR_MODE_SLE6636:
                    ret = mSLE6636Reader.setPower(1);
                    break;
                case SCR_MODE_AT88SC102:
                    ret = mAT88SC102Reader.setPower(1);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
            Log.d(TAG,"powerOn err:" + e.getMessage());
        }
        // A non-zero setPower result is thrown unchanged, the same way as in selectSlot.
        if (ret != SCR_ERR_CODE_SUCCESSFUL) {
            throw new SmartPosException(ret);
        }
    }


    /**
     * 断开智能卡电源
     *
     * @throws SmartPosException 当未初始化、无卡或断电失败时抛出异常
     */
    public void powerOff() throws SmartPosException {
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        int ret;
        // The same presence check as powerOn: with no card reported, power-off is refused with
        // SCR_ERR_CODE_NO_CARD instead of being treated as already off.
        int slotStatus = getSlotStatus();
        if (slotStatus == SCR_ERR_CODE_NO_CARD) {
            throw new SmartPosException(SCR_ERR_CODE_NO_CARD);
        }
        // Reset to 9 for the same reason as in powerOn: an unknown mode or a null reader must not
        // look like a successful power-off.
        ret = SCR_ERR_CODE_NOT_INITIALIZED;
        try {
            switch (mCardMode) {
                case SCR_MODE_ISO7816:
                    // -1 is the value this class passes to setPower for power-off, as opposed to 1
                    // in powerOn.
                    ret = mISO7816Reader.setPower(-1);
                    break;
                case SCR_MODE_AT24C:
                    ret = mAT24CReader.setPower(-1);
                    break;
                case SCR_MODE_SLE4428:
                    ret = mSLE4428Reader.setPower(-1);
                    break;
                case SCR_MODE_SLE4442:
                    ret = mSLE4442Reader.setPower(-1);
                    break;
                case SCR_MODE_AT88SC1608:
                    ret = mAT88SC1608Reader.setPower(-1);
                    break;
                case SCR_MODE_AT45D041:
                    ret = mAT45D01Reader.setPower(-1);
                    break;
                case SCR_MODE_SLE6636:
                    ret = mSLE6636Reader.setPower(-1);
                    break;
                case SCR_MODE_AT88SC102:
                    ret = mAT88SC102Reader.setPower(-1);
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {
            // As in powerOn, only a null reader is caught here. A library result other than 0
            // still becomes the exception code below.
            Log.d(TAG,"powerOff err:" + e.getMessage());
        }
        if (ret != SCR_ERR_CODE_SUCCESSFUL) {
            throw new SmartPosException(ret);
        }
    }



    /**
     * 获取智能卡的ATR(Answer To Reset)原始数据
     *
     * @return ATR数据
     * @throws SmartPosException 当未初始化时抛出异常
     */
    public byte[]  getATR() throws SmartPosException{
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        // atr stays null when the reader field is null, when the library throws, or for an unknown
        // mode. Callers get null instead of an exception in those cases. No card-presence check is
        // made first.
        byte[] atr = null;
        try {
            switch (mCardMode) {
                case SCR_MODE_ISO7816:
                    atr = mISO7816Reader.getAtr();
                    break;
                case SCR_MODE_AT24C:
                    atr = mAT24CReader.getAtr();
                    break;
                case SCR_MODE_SLE4428:
                    atr = mSLE4428Reader.getAtr();
                    break;
                case SCR_MODE_SLE4442:
                    atr = mSLE4442Reader.getAtr();
                    break;
                case SCR_MODE_AT88SC1608:
                    atr = mAT88SC1608Reader.getAtr();
                    break;
                case SCR_MODE_AT45D041:
                    atr = mAT45D01Reader.getAtr();
                    break;
                case SCR_MODE_SLE6636:
                    atr = mSLE6636Reader.getAtr();
                    break;
                case SCR_MODE_AT88SC102:
                    atr = mAT88SC102Reader.getAtr();
                default:
                    break;
            }
        } catch (Exception e) {
            // Unlike selectSlot and the power methods, this catches every Exception, so failures
            // from getAtr never reach the caller and show up only as a debug log and a null
            // result.
            Log.d(TAG,"getATR err:" + e.getMessage());
        }
        return atr;
    }


    /**
     * 获取智能卡通信协议类型
     *
     * @return 协议类型(PROTOCOL_T0/PROTOCOL_T1/PROTOCOL_NA)
     * @throws SmartPosException 当未初始化或协议获取失败时抛出异常
     */
    public int getProtocol() throws SmartPosException {
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        // Only the ISO7816 reader is consulted. In any memory-card mode that field is null, and
        // PROTOCOL_NA (3) is returned without a call to the hardware.
        int protocol=PROTOCOL_NA;
        int ret=0;
        if(mISO7816Reader!=null) {
            // A one-element array is the out-parameter the library fills with the protocol byte.
            byte[] pbType=new byte[1];
            ret = mISO7816Reader.getProtocol(pbType);
            if (ret != SCR_ERR_CODE_SUCCESSFUL) {
                // The log line adds the library's getCmdFailCode in hex for diagnosis. The
                // exception carries only ret.
                Log.e(TAG,"getProtocol fail: " + Integer.toString(ret)+ "(" + Integer.toHexString(mISO7816Reader.getCmdFailCode()) + ")");
                throw new SmartPosException(ret);
            } else {
                // The byte written by the library is returned as the protocol value unchanged.
                // PROTOCOL_NA is returned only when no ISO7816 reader exists.
                protocol = pbType[0];
            }
        }
        return  protocol;
    }

    /**
     * 获取智能卡的生产序列号(SN)
     *
     * @return 智能卡序列号，非ISO7816模式时返回null
     * @throws SmartPosException 当未初始化或SN获取失败时抛出异常
     */
    public byte[] getSN() throws SmartPosException {
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }

        // snData stays null in every mode other than ISO7816, matching the documented null return.
        byte[] snData=null;

        int ret;
        if(mISO7816Reader!=null) {
            byte[] pbSize=new byte[1];
            // pbSize takes the capacity 32 into getSN and is read back afterwards as the
            // serial-number length. For example, a returned 8 yields an 8-byte array copied from
            // the first 8 bytes of pbSN.
            pbSize[0]= 32;
            byte[] pbSN=new byte[pbSize[0]];
            ret=mISO7816Reader.getSN(pbSN,pbSize);
            if(ret!=SCR_ERR_CODE_SUCCESSFUL) {
                Log.d(TAG,"getSN fail: (" + Integer.toHexString(mISO7816Reader.getCmdFailCode()) + ")");
                throw new SmartPosException(ret);
            }
            else {
                // The copy trims the fixed 32-byte buffer to the reported length, so callers never
                // see the unused tail.
                snData = new byte[pbSize[0]];
                System.arraycopy(pbSN, 0, snData, 0,pbSize[0]);
            }
        }
        return  snData;
    }


    /**
     * 发送APDU命令到智能卡
     *
     * @param cmd APDU命令数据
     * @return 智能卡响应数据
     * @throws SmartPosException 当未初始化或命令发送失败时抛出异常
     */
    public byte[] sendAPDU(byte[] cmd) throws SmartPosException {
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        // rsp stays null when no ISO7816 reader exists, so in memory-card modes this returns null
        // without error.
        byte[] rsp=null;

        if(mISO7816Reader!=null) {
            // Responses are collected in a fixed 300-byte buffer. plen[0] comes back as the
            // response length and only that many bytes are copied out, so a reply of just the two
            // status bytes yields a 2-byte array.
            byte[] rspCmd = new byte[300];
            int[] plen = new int[1];
            // A null cmd fails with NullPointerException at cmd.length, which is not caught here.
            int ret = mISO7816Reader.transmit(cmd, cmd.length, rspCmd, plen);
            if (ret != SCR_ERR_CODE_SUCCESSFUL) {
                Log.e(TAG,"sendAPDU fail: " + Integer.toString(ret) + "(" + Integer.toHexString(mISO7816Reader.getCmdFailCode()) + ")");
                throw new SmartPosException(ret);
            } else {
                rsp = new byte[plen[0]];
                System.arraycopy(rspCmd, 0, rsp, 0, plen[0]);
            }
        }
        return  rsp;
    }

    /**
     * 发送APDU命令到智能卡（需要预先分配响应缓冲区和长度缓冲区）
     *
     * @param cmd APDU命令数据
     * @param rsp 响应数据缓冲区(需要预先分配)
     * @param length 响应长度缓冲区(需要预先分配)
     * @throws SmartPosException 当未初始化或命令发送失败时抛出异常
     */
    public void sendAPDU(byte[] cmd,byte[] rsp,int[] length) throws SmartPosException {
        // Same guard as the other generic methods. After it, this overload writes straight into
        // the caller's arrays instead of allocating its own.
        if(!initFlag) {
            throw new SmartPosException(SCR_ERR_NO_INIT);
        }
        int ret;
        // rsp and length go to transmit as given, with no copying. The response lands in the
        // caller's rsp and its length in length[0]. In memory-card modes nothing is sent and no
        // error is raised.
        if(mISO7816Reader!=null) {
            ret = mISO7816Reader.transmit(cmd, cmd.length, rsp, length);
            if (ret != SCR_ERR_CODE_SUCCESSFUL) {
                // The failure log matches the one in the single-argument overload. Only ret goes
                // into the exception.
                Log.e(TAG,"sendAPDU fail: " + Integer.toString(ret) + "(" + Integer.toHexString(mISO7816Reader.getCmdFailCode()) + ")");
                throw new SmartPosException(ret);
            }
        }
    }

    /**
     * 将错误码转换为可读的错误描述字符串
     *
     * @param errCode 错误码
     * @return 错误描述字符串
     */
    public static String errCode2String(int errCode) {
        // Static and independent of init, so it can turn a code from any SmartPosException into
        // text at any time.
        return SCError.errorCode2String(errCode);
    }




    /**
     * AT24C系列卡顺序读操作
     *
     * @param bankNum 银行号
     * @param devAddr 设备地址
     * @param numByteOfAddr 地址字节数
     * @param offset 读取偏移量
     * @param pbReadNum 读取长度缓冲区
     * @return 操作结果码
     */
    public int AT24CSeriesCmdRead(int bankNum, byte devAddr, int numByteOfAddr, byte[] offset, int[] pbReadNum){
        // This and every card-specific wrapper below skip the init-flag check and return -1 when
        // the mode's reader was not built. That is also what they return after deinit, which nulls
        // all readers. Otherwise the library's result is returned unchanged, and 0 equals
        // SCR_ERR_CODE_SUCCESSFUL. int[] parameters are one-element out-parameters, the only way a
        // Java call can hand back a second value.
        int ret = -1;
        if(mAT24CReader!=null)
            ret = mAT24CReader.AT24CSeriesCmd_Read(bankNum, devAddr, numByteOfAddr, offset, pbReadNum);
        return ret;
    }

    /**
     * AT24C系列卡顺序写操作
     *
     * @param bankNum 银行号
     * @param devAddr 设备地址
     * @param numByteOfAddr 地址字节数
     * @param byWriteNum 写入长度
     * @param pbWriteData 写入数据
     * @return 操作结果码
     */
    public int AT24CSeriesCmdWrite(int bankNum, byte devAddr, int numByteOfAddr, int byWriteNum, byte[] pbWriteData){
        // Needs init with SCR_MODE_AT24C (2). In any other mode mAT24CReader is null and the call
        // returns -1 without touching the card.
        int ret = -1;
        if(mAT24CReader!=null)
            ret = mAT24CReader.AT24CSeriesCmd_Write(bankNum, devAddr, numByteOfAddr, byWriteNum, pbWriteData);
        return ret;
    }

    /**
     * AT24CXX顺序读操作
     *
     * @param wMemoryAddress 存储地址
     * @param bAddressType 地址类型
     * @param wDataSize 数据大小
     * @param pbData 读取数据缓冲区
     * @param pbActualSize 实际读取大小缓冲区
     * @return 操作结果码
     */
    public int AT24CxxCmdRead(byte wMemoryAddress, int bAddressType,int wDataSize, byte[] pbData, int[] pbActualSize){
        // Uses the same mAT24CReader as the bank-based commands above, so both command sets are
        // available after one init in AT24C mode.
        int ret = -1;
        if(mAT24CReader!=null)
            ret = mAT24CReader.AT24CxxCmd_Read(wMemoryAddress, bAddressType,wDataSize,pbData,pbActualSize);
        return ret;
    }

    /**
     * AT24CXX顺序写操作
     *
     * @param bMemoryAddress 存储地址
     * @param bAddrType 地址类型
      * @param bDataSize 数据大小
     * @param pbData 写入数据
     * @return 操作结果码
     */
    public int AT24CxxCmdWrite(int bMemoryAddress, int bAddrType, int bDataSize,  byte[] pbData){
        // The write counterpart of AT24CxxCmdRead, going through the same reader and with the same
        // -1 result when AT24C mode is not active.
        int ret = -1;
        if(mAT24CReader!=null)
            ret = mAT24CReader.AT24CxxCmd_Write(bMemoryAddress,bAddrType,bDataSize,pbData);
        return ret;
    }


    /**
     * AT45D041卡操作命令
     *
     * @param bOpCode 操作码
     * @param wPageAddr 页地址
     * @param wOffset 偏移量
     * @param wLen 数据长度
     * @param pbInBuffer 输入缓冲区
     * @param bInBufSize 输入缓冲区大小
     * @param pbOutBuffer 输出缓冲区
     * @param pwOutLen 输出长度缓冲区
     * @return 操作结果码
     */
    public int AT45D041Cmd  (byte bOpCode, int wPageAddr, int wOffset, int wLen, byte[] pbInBuffer, int bInBufSize, byte[] pbOutBuffer, int[] pwOutLen){
        // Every AT45D041 operation goes through this single call, with the operation chosen by
        // bOpCode. It needs init with SCR_MODE_AT45D041 (7), which is what makes mAT45D01Reader
        // non-null.
        int ret = -1;

        if(mAT45D01Reader!=null)
            ret = mAT45D01Reader.AT45D041Cmd(bOpCode,wPageAddr,wOffset,wLen,pbInBuffer,bInBufSize,pbOutBuffer,pwOutLen);
        return ret;
    }

    /**
     * AT88SC1608卡初始化认证
     *
     * @param pbOutData 输出数据
     * @return 操作结果码
     */
    public int AT88SC1608CmdInitializeAuthentication(byte[] pbOutData){
        // The AT88SC1608 wrappers from here on need init with SCR_MODE_AT88SC1608 (5). In any
        // other mode they return -1.
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_InitializeAuthentication(pbOutData);
        return ret;
    }

    /**
     * AT88SC1608读取配置区
     *
     * @param bAddress 地址
     * @param bLength 长度
     * @param pbOutData 输出数据
     * @param pbOutLength 输出长度
     * @return 操作结果码
     */
    public int AT88SC1608CmdReadConfigurationZone(byte bAddress, byte bLength, byte[] pbOutData, int[] pbOutLength){
        // pbOutLength is a one-element out-parameter alongside the output buffer, as in the
        // user-zone read below.
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_ReadConfigurationZone(bAddress,bLength,pbOutData,pbOutLength);
        return ret;
    }

    /**
     * AT88SC1608读取用户区
     *
     * @param bAddress 地址
     * @param bLength 长度
     * @param pbOutData 输出数据
     * @param pbOutLength 输出长度
     * @return 操作结果码
     */
    public int AT88SC1608CmdReadUserZone(byte bAddress, byte bLength, byte[] pbOutData, int[] pbOutLength){
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_ReadUserZone( bAddress,  bLength,  pbOutData,pbOutLength);
        return ret;
    }

    /**
     * AT88SC1608设置用户区地址
     *
     * @param bAddress 地址
     * @return 操作结果码
     */
    public int AT88SC1608CmdSetUserZoneAddress(byte bAddress){
        // Like the other AT88SC1608 commands, the library result is returned as a plain int.
        // Nothing here throws for a failed command, so callers must test for 0 themselves.
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_SetUserZoneAddress(bAddress);
        return ret;
    }

    /**
     * AT88SC1608验证认证
     *
     * @param pbAAData 认证数据
     * @return 操作结果码
     */
    public int AT88SC1608CmdVerifyAuthentication(byte[] pbAAData){
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_VerifyAuthentication(pbAAData);
        return ret;
    }

    /**
     * AT88SC1608验证密码
     *
     * @param bPassword 密码
     * @param bPassWriteN 密码写使能
     * @param bPassReadN 密码读使能
     * @param bPassCount 密码计数
     * @param bAccess 访问权限
     * @return 操作结果码
     */
    public int AT88SC1608CmdVerifyPassword(byte bPassword, boolean bPassWriteN, byte bPassReadN, byte bPassCount, byte bAccess){
        // The five arguments go to the library unchanged, including the boolean write flag. No
        // range or null checks are made at this level.
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_VerifyPassword(bPassword,bPassWriteN,bPassReadN,bPassCount,bAccess);
        return ret;
    }

    /**
     * AT88SC1608写入配置区
     *
     * @param bAddress 地址
     * @param bLength 长度
     * @param pbInData 输入数据
     * @return 操作结果码
     */
    public int AT88SC1608CmdWriteConfigurationZone(byte bAddress, byte bLength, byte[] pbInData){
        // The configuration-zone write mirrors the read above: address, length and data go
        // straight through, and the return value is the only failure signal.
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_WriteConfigurationZone(bAddress,bLength,pbInData);
        return ret;
    }

    /**
     * AT88SC1608写入用户区
     *
     * @param bAddress 地址
     * @param bLength 长度
     * @param pbInData 输入数据
     * @return 操作结果码
     */
    public int AT88SC1608CmdWriteUserZone(byte bAddress, byte bLength, byte[] pbInData){
        int ret = -1;
        if(mAT88SC1608Reader!=null)
            ret = mAT88SC1608Reader.AT88SC1608Cmd_WriteUserZone(bAddress,bLength,pbInData);
        return ret;
    }

    /**
     * AT88SC102获取操作位地址
     *
     * @param pdwAddress 地址缓冲区
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBitGetAddr(int[] pdwAddress){
        // The AT88SC102 wrappers from here on need init with SCR_MODE_AT88SC102 (9). In any other
        // mode mAT88SC102Reader is null and -1 is returned.
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBitGetAddr(pdwAddress);
        return ret;
    }

    /**
     * AT88SC102跳转到指定操作位地址
     *
     * @param dwAddr 地址
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBitsGotoAddr(int dwAddr){
        // dwAddr is passed unchanged to the library. This class keeps no copy of the current
        // address, so AT88SC102CmdOpBitGetAddr is the way to read it back.
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBitsGotoAddr(dwAddr);
        return ret;
    }

    /**
     * AT88SC102增加操作位地址
     *
     * @param dwLength 长度
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBitsIncAddr(int dwLength){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBitsIncAddr(dwLength);
        return ret;
    }

    /**
     * AT88SC102读取操作位
     *
     * @param dwLength 长度
     * @param pbData 数据缓冲区
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBitsRead(int dwLength,  byte[] pbData){
        // pbData is caller-owned and handed to the library as is. This class neither allocates nor
        // trims it.
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBitsRead(dwLength, pbData);
        return ret;
    }

    /**
     * AT88SC102比较操作字节
     *
     * @param dwLength 长度
     * @param pbData 数据
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBytesComp(int dwLength,byte[] pbData){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBytesComp(dwLength,pbData);
        return ret;
    }

    /**
     * AT88SC102增加操作字节地址
     *
     * @param dwLength 长度
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBytesIncAddr(int dwLength){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBytesIncAddr(dwLength);
        return ret;
    }

    /**
     * AT88SC102读取操作字节
     *
     * @param dwLength 长度
     * @param pbData 数据缓冲区
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBytesRead(int dwLength,  byte[] pbData){
        // The byte-level read counterpart of AT88SC102CmdOpBitsRead, with the same caller-owned
        // buffer and the same -1 result outside AT88SC102 mode.
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBytesRead(dwLength, pbData);
        return ret;
    }

    /**
     * AT88SC102写入操作字节
     *
     * @param dwLength 长度
     * @param pbData 数据
     * @return 操作结果码
     */
    public int AT88SC102CmdOpBytesWrite(int dwLength, byte[] pbData){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpBytesWrite(dwLength,pbData);
        return ret;
    }

    /**
     * AT88SC102操作复位
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdOpReset(){
        // The parameterless AT88SC102 commands below only forward to the reader. Their return
        // value is the sole outcome reported.
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpReset();
        return ret;
    }

    /**
     * AT88SC102单位擦除
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdOpSingleBitErase(){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpSingleBitErase();
        return ret;
    }

    /**
     * AT88SC102单位写入
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdOpSingleBitWrite(){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpSingleBitWrite();
        return ret;
    }

    /**
     * AT88SC102操作待机
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdOpStandby(){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_OpStandby();
        return ret;
    }

    /**
     * AT88SC102设置Fuse引脚为高电平
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdSetFusPinHigh(){
        // The pin commands come in high and low pairs, each a separate call to the reader. This
        // class does not track pin levels between calls.
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_SetFusPinHigh();
        return ret;
    }

    /**
     * AT88SC102设置Fuse引脚为低电平
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdSetFusPinLow(){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_SetFusPinLow();
        return ret;
    }

    /**
     * AT88SC102设置Rst引脚为高电平
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdSetRstPinHigh(){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_SetRstPinHigh();
        return ret;
    }

    /**
     * AT88SC102设置Rst引脚为低电平
     *
     * @return 操作结果码
     */
    public int AT88SC102CmdSetRstPinLow(){
        int ret = -1;
        if(mAT88SC102Reader!=null)
            ret = mAT88SC102Reader.AT88SC102Cmd_SetRstPinLow();
        return ret;
    }


    /**
     * SLE4428卡读取8位数据
     *
     * @param bAddr 地址
     * @param bLen 长度
     * @param pbOut 输出数据缓冲区
     * @param pbOutLen 输出长度缓冲区
     * @return 操作结果码
     */
    public int SLE4428CmdRead8Bits(int bAddr, int bLen, byte[] pbOut, int[] pbOutLen){
        // The SLE4428 wrappers from here on need init with SCR_MODE_SLE4428 (3). In any other mode
        // they return -1.
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_Read8Bits(bAddr,bLen,pbOut,pbOutLen);
        return ret;
    }

    /**
     * SLE4428卡读取9位数据
     *
     * @param bAddr1 地址1
     * @param bAddr2 地址2
     * @param pbOut 输出数据缓冲区
     * @param pbOutLen 输出长度缓冲区
     * @param pbOutStr 输出字符串缓冲区
     * @return 操作结果码
     */
    public int SLE4428CmdRead9Bits(int bAddr1, int bAddr2, byte[] pbOut, byte[] pbOutLen, int[] pbOutStr){
        // The argument types are passed through as declared, including the byte[] pbOutLen and the
        // int[] pbOutStr. No conversion happens in this class.
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_Read9Bits( bAddr1,  bAddr2,  pbOut,  pbOutLen,  pbOutStr);
        return ret;
    }

    /**
     * SLE4428验证第一个PSC
     *
     * @param bPSCData PSC数据
     * @return 操作结果码
     */
    public int SLE4428CmdVerify1stPSC(byte bPSCData){
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_Verify1stPSC(bPSCData);
        return ret;
    }

    /**
     * SLE4428验证第二个PSC
     *
     * @param bPSCData PSC数据
     * @return 操作结果码
     */
    public int SLE4428CmdVerify2ndPSC(byte bPSCData){
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_Verify2ndPSC(bPSCData);
        return ret;
    }

    /**
     * SLE4428验证PSC并擦除错误计数器
     *
     * @param bPSCData PSC数据
     * @param bPSCData2 PSC数据2
     * @param pbPSC PSC缓冲区
     * @return 操作结果码
     */
    public int SLE4428CmdVerifyPSCAndEraseErrorCounter(byte bPSCData, byte bPSCData2, int[] pbPSC){
        // pbPSC is an int[] handed to the library together with the two PSC bytes. Any value
        // written into it is left for the caller to read.
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_VerifyPSCAndEraseErrorCounter( bPSCData,  bPSCData2,  pbPSC);
        return ret;
    }

    /**
     * SLE4428无保护位擦除写入
     *
     * @param bOffset 偏移
     * @param bData 数据
     * @return 操作结果码
     */
    public int SLE4428CmdWriteEraseWithoutPB(int bOffset, byte bData){
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_WriteEraseWithoutPB(bOffset,bData);
        return ret;
    }

    /**
     * SLE4428带保护位擦除写入
     *
     * @param bOffset 偏移
     * @param bData 数据
     * @return 操作结果码
     */
    public int SLE4428CmdWriteEraseWithPB(int bOffset, byte bData){
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_WriteEraseWithPB(bOffset,bData);
        return ret;
    }

    /**
     * SLE4428写入错误计数器
     *
     * @param bData 数据
     * @return 操作结果码
     */
    public int SLE4428CmdWriteErrorCounter(byte bData){
        // Like the other SLE4428 writes, a failure is reported only through the returned code,
        // never as an exception.
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_WriteErrorCounter(bData);
        return ret;
    }

    /**
     * SLE4428带数据比较的PB写入
     *
     * @param bOffset 偏移
     * @param bPB PB数据
     * @return 操作结果码
     */
    public int SLE4428CmdWritePBWithDataComparison(int bOffset, byte bPB){
        int ret = -1;
        if(mSLE4428Reader!=null)
            ret = mSLE4428Reader.SLE4428Cmd_WritePBWithDataComparison(bOffset,bPB);
        return ret;
    }


    /**
     * SLE4442卡比较验证数据
     *
     * @param bCode 验证码
     * @param bValue 值
     * @return 操作结果码
     */
    public int SLE4442CmdCompareVerificationData(byte bCode, byte bValue){
        // The SLE4442 wrappers from here on need init with SCR_MODE_SLE4442 (4). In any other mode
        // they return -1.
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_CompareVerificationData(bCode,bValue);
        return ret;
    }

    /**
     * SLE4442读取主内存
     *
     * @param bAddr 地址
     * @param bLen 长度
     * @param pbOutData 输出数据缓冲区
     * @param pbOutLen 输出长度缓冲区
     * @return 操作结果码
     */
    public int SLE4442CmdReadMainMemory(byte bAddr, byte bLen, byte[] pbOutData, int[] pbOutLen){
        // bAddr and bLen are Java bytes, passed as given. pbOutLen is the one-element
        // out-parameter next to the output buffer.
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_ReadMainMemory(bAddr,bLen,pbOutData,pbOutLen);
        return ret;
    }

    /**
     * SLE4442读取保护内存
     *
     * @param bAddr 地址
     * @param pbOutData 输出数据缓冲区
     * @param pbOutLen 输出长度缓冲区
     * @return 操作结果码
     */
    public int SLE4442CmdReadProtectionMemory(byte bAddr, byte[] pbOutData, int[] pbOutLen){
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_ReadProtectionMemory( bAddr,pbOutData,pbOutLen);
        return ret;
    }

    /**
     * SLE4442读取安全内存
     *
     * @param bAddr 地址
     * @param pbOutData 输出数据缓冲区
     * @param  pbOutLen 输出长度缓冲区
     * @return 操作结果码
     */
    public int SLE4442CmdReadSecurityMemory(byte bAddr, byte[] pbOutData, int[] pbOutLen){
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_ReadSecurityMemory( bAddr,pbOutData,pbOutLen);
        return ret;
    }

    /**
     * SLE4442更新主内存
     *
     * @param  bAddr 地址
     * @param  bData 数据
     * @return 操作结果码
     */
    public int SLE4442CmdUpdateMainMemory(byte bAddr, byte bData){
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_UpdateMainMemory( bAddr,bData);
        return ret;
    }

    /**
     * SLE4442更新安全内存
     *
     * @param  bAddr 地址
     * @param  bData 数据
     * @return 操作结果码
     */
    public int SLE4442CmdUpdateSecurityMemory(byte bAddr, byte bData){
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_UpdateSecurityMemory( bAddr,bData);
        return ret;
    }

    /**
     * SLE4442验证数据
     *
     * @param  bAddr 地址
     * @param  bData 数据
     * @return 操作结果码
     */
    public int SLE4442CmdVerify(int bAddr, byte[] bData){
        // Unlike the other SLE4442 commands, this takes an int address and a byte array, both
        // forwarded unchanged.
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_Verify(bAddr,bData);
        return ret;
    }

    /**
     * SLE4442写入保护内存
     *
     * @param  bAddr 地址
     * @param  bData 数据
     * @return 操作结果码
     */
    public int SLE4442CmdWriteProtectionMemory(byte bAddr, byte bData){
        // The last SLE4442 command follows the same rule: -1 without the reader, otherwise the
        // library's own result code.
        int ret = -1;
        if(mSLE4442Reader!=null)
            ret = mSLE4442Reader.SLE4442Cmd_WriteProtectionMemory( bAddr,bData);
        return ret;
    }


    /**
     * SLE6636认证命令
     *
     * @param bLoadSignMode 加载签名模式
     * @param bEncryMode 加密模式
     * @param bKeyAddr 密钥地址
      * @param pbKeyValue 密钥值缓冲区
     * @param bRet 返回状态
     * @param pbNewRanData 新随机数据缓冲区
     * @param pwLen 长度缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdAuthentication(byte bLoadSignMode, byte bEncryMode, byte bKeyAddr, byte[] pbKeyValue, byte bRet, byte[] pbNewRanData, int[] pwLen){
        // The SLE6636 wrappers from here on need init with SCR_MODE_SLE6636 (8). In any other mode
        // mSLE6636Reader is null and -1 is returned.
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_Authentication(bLoadSignMode,bEncryMode,bKeyAddr,pbKeyValue,bRet,pbNewRanData,pwLen);
        return ret;
    }

    /**
     * SLE6636读取计数器
     *
     * @param  wCounterAddr 计数器地址
     * @param  bRet 返回状态
     * @param  pwLen 长度缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdReadCounters(byte wCounterAddr, byte[] bRet, int[] pwLen){
        // bRet is a byte array here, while Authentication and the two write commands take a single
        // byte of that name. The types are forwarded as declared.
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_ReadCounters( wCounterAddr, bRet,pwLen);
        return ret;
    }

    /**
     * SLE6636读取内存
     *
     * @param  wMemoryAddress 内存地址
     * @param  bAddrType1 地址类型1
     * @param  bDataSize 数据大小
     * @param  pbData 数据缓冲区
     * @param  pbActualSize 实际大小缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdReadMemory(byte wMemoryAddress, byte bAddrType1, byte bDataSize, byte[] pbData, int[] pbActualSize){
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_ReadMemory( wMemoryAddress, bAddrType1, bDataSize, pbData, pbActualSize);
        return ret;
    }

    /**
     * SLE6636重载命令
     *
     * @param  bOffsetType 偏移类型
     * @param  bNewOffset 新偏移量
     * @param  bData 数据缓冲区
     * @param  pwLen 长度缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdReload(byte bOffsetType, byte bNewOffset, byte[] bData, int[] pwLen){
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_Reload( bOffsetType, bNewOffset, bData, pwLen);
        return ret;
    }

    /**
     * SLE6636验证命令
     *
     * @param  bLoadSignMode 加载签名模式
     * @param  bKeyAddr 密钥地址
     * @param  bEncryMode 加密模式
     * @param  bOffsetType 偏移类型
     * @param  bRtata 返回数据
     * @param  pwLen 长度缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdVerification(byte bLoadSignMode, byte bKeyAddr, byte bEncryMode, byte bOffsetType, byte[] bRtata, int[] pwLen){
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_Verification( bLoadSignMode, bKeyAddr, bEncryMode, bOffsetType, bRtata, pwLen);
        return ret;
    }

    /**
     * SLE6636写入计数器
     *
     * @param  wCounterAddr 计数器地址
     * @param  bNewValue 新值
     * @param  bRet 返回状态
     * @param  pbNewRanData 新随机数据
     * @param  pwLen 长度缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdWriteCounter(byte wCounterAddr, byte bNewValue, byte bRet, byte[] pbNewRanData, int[] pwLen){
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_WriteCounter( wCounterAddr, bNewValue, bRet, pbNewRanData, pwLen);
        return ret;
    }

    /**
     * SLE6636写入内存
     *
     * @param wMemoryAddress 内存地址
     * @param bAddrType 地址类型
     * @param bDataLen 数据长度
     * @param pbData 数据缓冲区
     * @param bRet 返回状态
     * @param pbNewRanData 新随机数据
     * @param pwLen 长度缓冲区
     * @return 操作结果码
     */
    public int SLE6636CmdWriteMemory(int wMemoryAddress, byte bAddrType, byte bDataLen, byte[] pbData, byte bRet, byte[] pbNewRanData, int[] pwLen){
        // wMemoryAddress is an int here, while SLE6636CmdReadMemory takes a byte address. Both go
        // to the library unchanged.
        int ret = -1;
        if(mSLE6636Reader!=null)
            ret = mSLE6636Reader.SLE6636Cmd_WriteMemory( wMemoryAddress, bAddrType, bDataLen, pbData, bRet, pbNewRanData, pwLen);
        return ret;
    }


    /**
     * 获取卡槽状态
     *
     * @return 卡槽状态码
     */
    private int getSlotStatus() {
        int ret;
        byte[] pbState=new byte[1];

        // ret starts at SCR_ERR_CODE_NO_CARD, so an unknown mode (default branch) or a null reader
        // (the exception is caught below) is reported as no card. powerOn and powerOff then throw
        // code 5.
        ret=SCR_ERR_CODE_NO_CARD;
        try {
            switch (mCardMode) {
                case SCR_MODE_ISO7816:
                    ret = mISO7816Reader.getCardStatus(pbState);
                    break;
                case SCR_MODE_AT24C:
                    ret = mAT24CReader.getCardStatus(pbState);
                    break;
                case SCR_MODE_SLE4428:
                    ret = mSLE4428Reader.getCardStatus(pbState);
                    break;
                case SCR_MODE_SLE4442:
                    ret = mSLE4442Reader.getCardStatus(pbState);
                    break;
                case SCR_MODE_AT88SC1608:
                    ret = mAT88SC1608Reader.getCardStatus(pbState);
                    break;
                case SCR_MODE_AT45D041:
                    ret = mAT45D01Reader.getCardStatus(pbState);
                    break;
                case SCR_MODE_SLE6636:
                    ret = mSLE6636Reader.getCardStatus(pbState);
                    break;
                case SCR_MODE_AT88SC102:
                    ret = mAT88SC102Reader.getCardStatus(pbState);
                default:
                    break;
            }
            // The state byte is read only after a successful library call: 2 becomes NO_CARD (5),
            // 1 becomes CARD_INACTIVE (17), and any other value, for example 0, counts as
            // SUCCESSFUL. A failing library code is returned as it is.
            if(ret==SCR_ERR_CODE_SUCCESSFUL) {
                if (pbState[0] == 2) {
                    ret  = SCR_ERR_CODE_NO_CARD;
                } else if (pbState[0] == 1) {
                    ret  = SCR_ERR_CODE_CARD_INACTIVE;
                } else {
                    ret  = SCR_ERR_CODE_SUCCESSFUL;
                }
            }
        } catch (Exception e) {
            // Any exception is caught here, so this private helper never throws. Failures surface
            // only as the no-card default or the library's code.
            Log.d(TAG,"getSlotStatus err:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Accepts a device only when the vendor id is 0x058F and the product id is one of six listed
     * values. For example, vendor 0x058F with product 0x9530 is rejected. The last three ids
     * listed are the ones for which init returns 2.
     */
    private boolean isAlcorReader(UsbDevice usbDev) {
        boolean retVal = false;
        // get device's vid and pid
        int vid = usbDev.getVendorId();
        int pid = usbDev.getProductId();
        if (vid == 0x058F) {
            if (pid == 0x9520 || pid == 0x9540 || pid == 0x9560 || pid == 0x9522 || pid == 0x9525 || pid == 0x9526) {
                retVal = true;
            }
        }
        return retVal;
    }
}
