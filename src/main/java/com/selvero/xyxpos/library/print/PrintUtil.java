/*
 * Keeps the point-of-sale app's printer configurations, keyed by id, along with one PosSalesSlip
 * per printer that is ready to print, and offers formatting helpers that forward to a given slip.
 * Configurations come from DBUtil in initPrinters, or one at a time through addPrinter. For each
 * one, addDevice builds a MyPrinterManager for the connection type, and addSinglePrinter, on an io
 * thread, wraps it in a slip, prepares it and stores it. The map and the slip list are shared by
 * every method: lookups by document type read the map, while printing code takes a slip from
 * getPosSalesSlipById. changeLan records the language that printMultiLine later checks.
 */
package com.selvero.xyxpos.library.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.selvero.xyxpos.library.db.DBUtil;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.print.param.TestPrintParams;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.MD5Util;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.printer.receipt.BluetoothPrinter;
import com.selvero.xyxpos.printer.receipt.MyPrinter;
import com.selvero.xyxpos.printer.receipt.MyPrinterManager;
import com.selvero.xyxpos.printer.receipt.MySerialPortPrinter;
import com.selvero.xyxpos.printer.receipt.NetworkPrinter;
import com.selvero.xyxpos.printer.receipt.Table;
import com.selvero.xyxpos.printer.receipt.UsbPortPrinter;
import com.selvero.xyxpos.printer.receipt.WifiPrinter;
import com.fenravel.smartpos.sdk.SmartPosException;
import com.fenravel.smartpos.sdk.cashdrawer.CashDrawer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 打印机单例
 */

public class PrintUtil {

    /**
     * Log tag used by testPrint when no printer matches the ticket.
     */
    private static final String TAG = "PrintUtil";
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static PrintUtil printUtil;
    /**
     * 小票的集合
     */
    private List<PosSalesSlip> mPosSalesSlipList;
    /**
     * 打印机的集合
     */
    private Map<Integer, PrinterDeviceBean> mPosDeviceBeanMap;

    /**
     * Last language passed to changeLan; printMultiLine switches to bitmap printing when it is
     * Thai. Starts as English.
     */
    private int languageType;

    public PrintUtil() {

        // Copy-on-write list, so the io-thread work in addSinglePrinter and judgeUsbContain can
        // add slips while other code iterates without a ConcurrentModificationException.
        mPosSalesSlipList = new CopyOnWriteArrayList<>();
        // initPrinters later replaces this map with whatever DBUtil.getPrinterMap returns.
        mPosDeviceBeanMap = new ConcurrentHashMap<>();
        languageType = LanType.LANGUAGE_EN.getValue();

    }

    /**
     * Creates the instance on the first call and returns the same one on later calls; because the
     * constructor is public, code that calls it directly gets a separate instance with its own map
     * and list.
     */
    public static PrintUtil getInstance() {
        if (printUtil == null) {
            printUtil = new PrintUtil();
        }
        return printUtil;
    }

    /**
     * 获取打印机集合
     */
    public Map<Integer, PrinterDeviceBean> getPosBeanMap() {
        // Returns the field itself rather than a copy, so a caller's changes affect every lookup
        // in this class; getAllPrinters returns a copy instead.
        return mPosDeviceBeanMap;
    }

    /**
     * 根据打印机id获取小票
     */
    public PosSalesSlip getPosSalesSlipById(int id) {
        // Returns the first slip whose printer id matches, skipping null entries; returns null
        // when none matches or the list is empty.
        if (mPosSalesSlipList == null || mPosSalesSlipList.isEmpty()) {
            return null;
        }
        for (PosSalesSlip slip : mPosSalesSlipList) {
            if (slip == null) {
                continue;
            }
            if (slip.getPrinterId() == id) {
                return slip;
            }
        }
        return null;
    }

    /**
     * 根据打印类型获取打印机列表，返回每台打印机的打印数量
     */
    public Map<PrinterDeviceBean, Integer> getPrinterDeviceBeanByType(int documentType) {
        // Only open printers count, and within them only used detail beans whose document entry
        // has this type, is checked and has a non-zero count. Each match puts that entry's count
        // for the printer, so a later match replaces an earlier one: matching entries with counts
        // 2 then 3 leave 3.
        Map<PrinterDeviceBean, Integer> beanMap = new ConcurrentHashMap<>();
        for (PrinterDeviceBean bean : mPosDeviceBeanMap.values()) {
            //未启用的打印机跳过
            if (!bean.isOpen()) {
                continue;
            }
            for (PrinterDetailBean detailBean : bean.getPrinterDetailBeans()) {
                if (detailBean != null
                        && detailBean.isUsed()
                        && detailBean.getPrinterDocumentBeans() != null) {
                    for (PrinterDocumentBean documentBean : detailBean.getPrinterDocumentBeans()) {
                        if (documentBean.getDocumentType() == documentType
                                && documentBean.isCheck()
                                && documentBean.getCount() != 0) {
                            beanMap.put(bean, documentBean.getCount());
                        }
                    }
                }
            }
        }
        return beanMap;
    }

    /**
     * 根据打印类型获取打印机列表
     */
    public Map<Integer, PrinterDeviceBean> getPrinterDeviceByType(int documentType) {
        // Same filter as getPrinterDeviceBeanByType, but keyed by printer id, so a printer with
        // several matching entries appears once.
        Map<Integer, PrinterDeviceBean> list = new ConcurrentHashMap<>();
        for (PrinterDeviceBean bean : mPosDeviceBeanMap.values()) {
            //未启用的打印机跳过
            if (!bean.isOpen()) {
                continue;
            }
            for (PrinterDetailBean detailBean : bean.getPrinterDetailBeans()) {
                if (detailBean != null
                        && detailBean.isUsed()
                        && detailBean.getPrinterDocumentBeans() != null) {
                    for (PrinterDocumentBean documentBean : detailBean.getPrinterDocumentBeans()) {
                        if (documentBean.getDocumentType() == documentType
                                && documentBean.isCheck()
                                && documentBean.getCount() != 0) {
                            list.put(bean.getId(), bean);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 根据打印机id和类型获取打印次数
     */
    public int getRetryCountByIdAndType(int id, int balanceDataType) {
        // Returns the count of the first checked entry of this document type among used detail
        // beans, in list order. Returns 0 when the printer is missing, closed, has no detail beans
        // or has no such entry. A checked entry with count 0 ends the search and returns 0, so
        // later entries are not reached.
        PrinterDeviceBean bean = mPosDeviceBeanMap.get(id);
        //不存在或未启用
        if (bean == null || !bean.isOpen()) {
            return 0;
        }
        ArrayList<PrinterDetailBean> detailBeans = bean.getPrinterDetailBeans();
        if (detailBeans == null || detailBeans.isEmpty()) {
            return 0;
        }
        for (PrinterDetailBean detailBean : detailBeans) {
            if (detailBean == null
                    || !detailBean.isUsed()
                    || detailBean.getPrinterDocumentBeans() == null) {
                continue;
            }
            for (PrinterDocumentBean documentBean : detailBean.getPrinterDocumentBeans()) {
                if (documentBean.getDocumentType() == balanceDataType && documentBean.isCheck()) {
                    if (!documentBean.isCheck()) {
                        return 0;
                    }
                    return documentBean.getCount();
                }
            }
        }
        return 0;
    }

    /**
     * 初始化本地所有打印机信息
     */

    public void initPrinters(Context context) {
        // Replaces the whole map with the stored configurations; slips already in the list stay,
        // and addSinglePrinter skips any id that already has one.
        mPosDeviceBeanMap = DBUtil.getPrinterMap();
        for (Integer id : mPosDeviceBeanMap.keySet()) {
            PrinterDeviceBean bean = mPosDeviceBeanMap.get(id);
            //添加打印机
            MyPrinterManager printerManager = addDevice(context, bean);
            // addDevice may return null, for example when the device is not attached or the type
            // is unknown; addSinglePrinter still stores a slip for the id, and judgeUsbContain can
            // later give that slip a manager when the USB printer is plugged in.
            addSinglePrinter(context, bean, printerManager);
        }
    }

    /**
     * 添加单个打印机
     */
    public void addPrinter(Context context, PrinterDeviceBean bean) {
        // Null is ignored. An existing entry under the same id is kept rather than replaced, so
        // configuration changes go through changePrinterInfo.
        if (bean == null) {
            return;
        }
        if (!mPosDeviceBeanMap.containsKey(bean.getId())) {
            mPosDeviceBeanMap.put(bean.getId(), bean);
        }
        //添加打印机
        MyPrinterManager printerManager = addDevice(context, bean);
        // If this id already has a slip, addSinglePrinter returns without using the new manager.
        addSinglePrinter(context, bean, printerManager);
    }

    /**
     * 判断打印机是否正常插上打印机
     */
    public void judgeUsbContain(final Context context, int useProductId) {
        // Scans on an io thread for the product id of a newly attached USB device. Only slips
        // whose printer uses connection type 1 and whose feature string's second '/'-separated
        // part parses to that id are reconnected.
        Observable.just(useProductId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mPosSalesSlipList == null || mPosSalesSlipList.isEmpty()) {
                            return;
                        }
                        for (PosSalesSlip slip : mPosSalesSlipList) {
                            int id = slip.getPrinterId();
                            PrinterDeviceBean printer = mPosDeviceBeanMap.get(id);
                            if (printer == null) {
                                continue;
                            }
                            //usb打印机
                            if (printer.getPrinterConnectionType() == 1) {
                                String deviceName = printer.getPrinterFeature();
                                String[] splitDeviceName = deviceName.split("/");
                                if (splitDeviceName.length < 2) {
                                    continue;
                                }
                                // A feature such as "usb/1234" gives 1234; the comparison below
                                // unboxes the Integer, so it compares values.
                                int productId = Integer.parseInt(splitDeviceName[1]);
                                //如果此刻插入的打印机的id和本机存储的id一致,重新添加其打印机
                                if (integer == productId) {
                                    // Builds a fresh manager from the stored configuration, adds
                                    // it to the existing slip, prepares the slip and reapplies the
                                    // saved language; an exception from changeLan is handed to
                                    // this observer's empty onError.
                                    MyPrinterManager managerUsb = addDevice(context, mPosDeviceBeanMap.get(id));
                                    if (managerUsb != null) {
                                        slip.addPrinterManager(managerUsb);
                                        //准备打印机
                                        slip.prepare();
                                        //修改打印机语言
                                        try {
                                            changeLan(managerUsb, SpUtil.getInstance().getLanguageType());
                                        } catch (SmartPosException e) {
                                            onError(e);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改某个打印机的配置信息
     */
    public void changePrinterInfo(Context context, int id, PrinterDeviceBean bean) {
        //保存该打印机的配置信息
        if (mPosDeviceBeanMap.containsKey(id)) {
            // replace runs only for an id already in the map; for an unknown id nothing is stored,
            // and the later addSinglePrinter returns at its map check.
            mPosDeviceBeanMap.replace(id, bean);
        }
        // Only a slip for this id whose paper width differs from the new configuration is rebuilt.
        // Other changes leave the existing slip and its manager in place: an old width of 1 and a
        // new width of 2 trigger the rebuild.
        PosSalesSlip changeSlip = null;
        for (PosSalesSlip slip : mPosSalesSlipList) {
            if (slip.getPrinterId() != id) {
                continue;
            }
            if (slip.getPaperWidth() != bean.getPaperWidth()) {
                changeSlip = slip;
                break;
            }
        }
        // The old slip must leave the list first, because addSinglePrinter returns early for any
        // id that already has a slip.
        if (changeSlip != null) {
            //移除打印机
            mPosSalesSlipList.remove(changeSlip);
            try {
                //添加打印机
                MyPrinterManager printerManager = addDevice(context, bean);
                addSinglePrinter(context, bean, printerManager);
            } catch (Exception e) {
                // After an error here the printer has no slip until it is added again.
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据id删除打印机
     */
    public void deletePrinter(int id) {
        // Removes only the configuration; a slip already built for this id stays in the list and
        // can still be found by getPosSalesSlipById.
        if (mPosDeviceBeanMap.containsKey(id)) {
            mPosDeviceBeanMap.remove(id);
        }
    }

    /**
     * 初始化设备
     */
    private MyPrinterManager addDevice(Context context, PrinterDeviceBean bean) {
        // Chooses the printer class from the connection type: 2 built-in serial, 1 USB, 5 Wi-Fi, 3
        // Ethernet, 4 Bluetooth. Any other type, or a device that cannot be found, returns null
        // instead of throwing.
        MyPrinter printer;
        int connectionType = bean.getPrinterConnectionType();

        if (connectionType == 2) {
            //内置打印机
            printer = new MySerialPortPrinter();
            ((MySerialPortPrinter) printer).selectBuiltInPrinter();
        } else if (connectionType == 1) {
            //USB打印机
            String deviceName = bean.getPrinterFeature();
            // A USB feature must hold at least two '/'-separated parts; the second is parsed as
            // the product id to match against attached devices.
            String[] splitDeviceName = deviceName.split("/");
            if (splitDeviceName.length < 2) {
                return null;
            }
            UsbDevice usbDevice;
            //将属性类转为usb管理器
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            //获取到设备列表
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
            // With no USB device attached there is nothing to match, so no manager is built.
            if (deviceList.values().size() == 0) {
                return null;
            }
            Iterator<UsbDevice> iterator = deviceList.values().iterator();
            //查找连接的USB打印机
            usbDevice = null;
            while (iterator.hasNext()) {
                UsbDevice usbDeviceTs = iterator.next();
                // The first attached device with that product id is used; if several share it, the
                // iteration order of the system's device map decides which.
                if (usbDeviceTs.getProductId() == Integer.parseInt(splitDeviceName[1])) {
                    usbDevice = usbDeviceTs;
                    break;
                }
            }

            if (usbDevice == null) {
                return null;
            }
            printer = new UsbPortPrinter(context, usbDevice);
        } else if (connectionType == 5) {
            //wifi打印机
            printer = new WifiPrinter(bean.getPrinterFeature(), 9100);
        } else if (connectionType == 3) {
            //以太网打印机
            printer = new NetworkPrinter(context, bean.getPrinterFeature(), 9100);
        } else if (connectionType == 4) {
            //蓝牙打印机
            String deviceName = bean.getPrinterFeature();
            // For Bluetooth, the second part is compared as text with the address of each bonded
            // device; only already-bonded devices are considered, and no discovery is run.
            String[] splitDeviceName = deviceName.split("/");
            if (splitDeviceName.length < 2) {
                return null;
            }
            Set<BluetoothDevice> bluetoothDeviceSet = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (bluetoothDeviceSet.size() == 0) {
                return null;
            }
            Iterator<BluetoothDevice> bluetoothIterator = bluetoothDeviceSet.iterator();
            BluetoothDevice bluetoothDevice = null;
            while (bluetoothIterator.hasNext()) {
                BluetoothDevice bluetoothDeviceTs = bluetoothIterator.next();
                if (TextUtils.equals(bluetoothDeviceTs.getAddress(), splitDeviceName[1])) {
                    bluetoothDevice = bluetoothDeviceTs;
                    break;
                }
            }
            if (bluetoothDevice == null) {
                return null;
            }
            printer = new BluetoothPrinter();
            ((BluetoothPrinter) printer).selectPrinter(bluetoothDevice);
        } else {
            return null;
        }
        // Paper width 1 is passed to the manager as 0 and every other width as 1; for example,
        // width 2 becomes 1.
        return new MyPrinterManager(printer,
                bean.getPaperWidth() == 1 ?
                        0 : 1);
    }


    /**
     * 添加打印机
     */
    private void addSinglePrinter(Context context, final PrinterDeviceBean printerDeviceBean, final MyPrinterManager
            myPrinterManager) {
        // The work runs on an io thread and finishes later, so the slip may not be in the list yet
        // when this method returns; errors are only logged.
        Completable.fromAction(() -> {
          // One addition at a time: two searches adding the same printer at once both passed the
          // check below and initialised it twice.
          synchronized (mPosSalesSlipList) {
            int id = printerDeviceBean.getId();
            //判断printerDeviceBean是否存储
            if (!mPosDeviceBeanMap.keySet().contains(id)) {
                // Stops if the id is no longer in the map, for example after deletePrinter ran
                // before this task.
                return;
            }
            //判断该打印机是否已经添加过了
            for (PosSalesSlip s : mPosSalesSlipList) {
                if (s.getPrinterId() == id) {
                    return;
                }
            }
            // A slip is created even when the manager is null. It is prepared only when a manager
            // exists, and the prepare result is logged but does not stop the slip from being
            // stored.
            PosSalesSlip slip = new PosSalesSlip(context, myPrinterManager);
            slip.setPrinterId(id);
            slip.setPaperWidth(printerDeviceBean.getPaperWidth());

            if (slip.getPrinterManager() != null) {
                boolean state = slip.prepare();
                XLog.i("mPrinteraddSinglePrinter: " + state + "\t " +
                        "printerDeviceBean = " + printerDeviceBean.getPrinterName());
            }
            mPosSalesSlipList.add(slip);
          }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    XLog.i("mPrinter", "Error in addSinglePrinter", throwable);
                });
    }

    /**
     * 更改打印语言
     */
    public void changeLan(MyPrinterManager printManager, int languageType) throws SmartPosException {
        // Each supported language sets the string encoding and sends a printer language code; Thai
        // is the only one with a named encoding. A language value with no branch sends nothing but
        // is still recorded below.
        if (languageType == LanType.LANGUAGE_CHINESE_SIMPLIFIED.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 99);
        } else if (languageType == LanType.LANGUAGE_EN.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 0);
        } else if (languageType == LanType.LANGUAGE_CHINESE_TRADITIONAL.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 98);
        } else if (languageType == LanType.LANGUAGE_ES.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 2);
        } else if (languageType == LanType.LANGUAGE_IN.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 0);
        } else if (languageType == LanType.LANGUAGE_RU.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 6);
        } else if (languageType == LanType.LANGUAGE_FR.getValue()) {
            printManager.setStringEncoding("");
            cmdSetPrinterLanguage(printManager, 0);
        } else if (languageType == LanType.LANGUAGE_TH.getValue()) {
            printManager.setStringEncoding("Windows-874");
            cmdSetPrinterLanguage(printManager, 26);
        }
        // Recorded after the commands are sent, so if cmdSetPrinterLanguage throws, the stored
        // language keeps its previous value.
        this.languageType = languageType;
    }

    /**
     * 发送自定义数据流
     */
    public void sendData(PosSalesSlip posSalesSlip, byte[] data) throws SmartPosException {
        // Passes raw bytes straight to the slip with no formatting from this class.
        posSalesSlip.sendData(data);
    }


    /**
     * 更改语言编码
     */
    public void cmdSetPrinterLanguage(MyPrinterManager printManager, int language) throws SmartPosException {
        List<byte[]> commands = new ArrayList<>();
        // Values 96 to 99 each send a fixed pair of commands. Any other value follows ESC t as the
        // code page byte, cast to a single byte: 26 becomes the bytes 0x1b 0x74 0x1a.
        switch (language) {
            case 96:
                printManager.sendCmd(new byte[]{});
                printManager.sendCmd(new byte[]{});
                break;
            case 97:
                printManager.sendCmd(new byte[]{});
                printManager.sendCmd(new byte[]{});
                break;
            case 98:
                /*繁体中文*/
                printManager.sendCmd(new byte[]{});
                printManager.sendCmd(new byte[]{});
                break;
            case 99:
                /*简体中文*/
                printManager.sendCmd(new byte[]{});
                printManager.sendCmd(new byte[]{});
                break;
            default:
                //ESC t 选择代码页
                printManager.sendCmd(new byte[]{});
                printManager.sendCmd(new byte[]{0x1b, 0x74, (byte) language});
                break;
        }
    }

    /**
     * 打开钱箱
     */
    public void openCashDrawer() {
        // Calls both open and openEx on the SDK's cash drawer; neither call needs a slip.
        CashDrawer.open();
        CashDrawer.openEx();
    }

    /**
     * smartPos 全切
     */
    public static void smartPosCutAll(PosSalesSlip slip) throws SmartPosException {
        // Static shortcut for cutPaper with type 0, which the cutPaper note marks as a full cut.
        slip.cutPaper(0);
    }

    /**
     * 重置并左对齐
     */
    public void resetLeft(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.resetLeft();
    }

    /**
     * 重置并居中对齐
     */
    public void resetMiddle(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.resetMiddle();
    }

    /**
     * 重置并右对齐
     */
    public void resetRight(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.resetRight();
    }

    /**
     * 重置字体为2倍
     */
    public void resetFontDouble(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.resetFontDouble();
    }

    /**
     * 换行
     */
    public void lineFeed(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.lineFeed();
    }

    /**
     * 默认标题
     */
    public void setDefaultTitle(PosSalesSlip posSalesSlip, int type) throws SmartPosException {
        // Sets the title size (width, height) from the type, then centres and feeds a line: type 0
        // gives (0,1), type 1 gives (1,1), type 2 gives (1,2), and anything else (1,1).
        if (type == 0) {
            posSalesSlip.resetFontSize(0, 1);
        } else if (type == 1) {
            posSalesSlip.resetFontSize(1, 1);
        } else if (type == 2) {
            posSalesSlip.resetFontSize(1, 2);
        } else {
            posSalesSlip.resetFontSize(1, 1);
        }
        posSalesSlip.resetMiddle();
        posSalesSlip.lineFeed();
    }


    /**
     * 默认字体
     */
    public void resetFontDefault(PosSalesSlip posSalesSlip, int type) throws SmartPosException {
        // Type 0 and unknown types use (0,0), type 1 uses (0,1) and type 2 uses (1,1), so each
        // type is one step smaller in one dimension than setDefaultTitle for the same type.
        if (type == 0) {
            posSalesSlip.resetFontSize(0, 0);
        } else if (type == 1) {
            posSalesSlip.resetFontSize(0, 1);
        } else if (type == 2) {
            posSalesSlip.resetFontSize(1, 1);
        } else {
            posSalesSlip.resetFontSize(0, 0);
        }
    }

    /**
     * 支付方式字体
     */
    public void resetPaymentDefault(PosSalesSlip posSalesSlip, int type) throws SmartPosException {
        // Payment text stays at (0,0) for every type except 2, which uses (0,1).
        if (type == 0) {
            posSalesSlip.resetFontSize(0, 0);
        } else if (type == 1) {
            posSalesSlip.resetFontSize(0, 0);
        } else if (type == 2) {
            posSalesSlip.resetFontSize(0, 1);
        } else {
            posSalesSlip.resetFontSize(0, 0);
        }
    }

    /**
     * 默认字体即为小号字体
     */
    public void resetSmall(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.resetFontSize(0, 0);
    }

    /**
     * 重置字体大小
     */
    public void resetDouble(PosSalesSlip posSalesSlip, int type) throws SmartPosException {
        // Type 0 and unknown types print at (1,1), type 1 at (1,2) and type 2 at (2,2).
        if (type == 0) {
            posSalesSlip.resetFontSize(1, 1);
        } else if (type == 1) {
            posSalesSlip.resetFontSize(1, 2);
        } else if (type == 2) {
            posSalesSlip.resetFontSize(2, 2);
        } else {
            posSalesSlip.resetFontSize(1, 1);
        }
    }

    /**
     * Passes width and height straight through; this is the same slip call the type-based helpers
     * use.
     */
    public void resetFontSize(PosSalesSlip posSalesSlip, int width, int height) throws SmartPosException {
        posSalesSlip.resetFontSize(width, height);
    }

    /**
     * 小字体
     */
    public void resetFontSmall(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.resetFontSmall();
    }

    /**
     * 切纸 0全切
     */
    public void cutPaper(PosSalesSlip posSalesSlip, int cutType) throws SmartPosException {
        posSalesSlip.cutPaper(cutType);
    }

    /**
     * 打印单行居中文字
     */
    public void printSingleCenterText(PosSalesSlip posSalesSlip, String text) throws SmartPosException {
        // No alignment is set here; the text goes to printLine unchanged.
        posSalesSlip.printLine(text);
    }

    /**
     * 打印一行,不分列
     */
    public void printSingleLine(PosSalesSlip posSalesSlip, String c1) throws SmartPosException {
        // A one-element array makes the table line a single column.
        posSalesSlip.printTableLine(new String[]{c1});
    }

    /*
     * 打印两列文字
     */
    public void printLeftRightLine(PosSalesSlip posSalesSlip, String c1, String c2) throws SmartPosException {
        posSalesSlip.printTableLine(new String[]{c1, c2});
    }

    /**
     * 打印第一列和最后一列
     */
    public void printMultiLine(PosSalesSlip posSalesSlip, String firstColumn, Double lastColumn) throws SmartPosException {
        // Thai text goes through the slip's bitmap line printing, and other languages print as
        // text; both format the amount with LibAppUtils.getDecimalFormat first.
        if (languageType == LanType.LANGUAGE_TH.getValue()) {
            posSalesSlip.printLineByBitmap(firstColumn, LibAppUtils.getDecimalFormat(lastColumn));
            return;
        }
        posSalesSlip.printLine(firstColumn, LibAppUtils.getDecimalFormat(lastColumn));
    }

    /**
     * 打开钱箱
     */
    public void openCashDrawer(PosSalesSlip posSalesSlip) {
        posSalesSlip.openCashDrawer();
    }


    /**
     * 打印一行多列表格
     */
    public void printMultiLine(PosSalesSlip posSalesSlip, String[] columns) throws SmartPosException {
        posSalesSlip.printTableLine(columns);
    }


    /**
     * 按自定义对齐方式打印一行表格
     */
    public void printMultiCustomAligns(PosSalesSlip posSalesSlip, String[] columns, Table.Alignment[] aligns) throws SmartPosException {
        posSalesSlip.printTableLine(columns, aligns);
    }

    /**
     * 打印多列支付信息
     */
    public void printCustomPayAligns(PosSalesSlip posSalesSlip, String[] columns) throws SmartPosException {
        posSalesSlip.printCustomPayTable(columns);
    }

    /***
     * 打印一行多列表格,样式参数未使用
     */
    public void printTableLine(PosSalesSlip posSalesSlip, String[] columns, int[] styles) throws SmartPosException {
        posSalesSlip.printTableLine(columns);
    }

    /**
     * 打印表格
     */
    public void printTable(PosSalesSlip posSalesSlip) throws SmartPosException {
        posSalesSlip.printTable();
    }

    /**
     * 打印居中线
     */
    public void printCenterLine(PosSalesSlip posSalesSlip) throws SmartPosException {
        // Paper width 1 gets the shorter rule and every other width the longer one;
        // printCenterStar uses the same width test.
        if (posSalesSlip.getPaperWidth() == 1) {
            posSalesSlip.printLine("--------------------------------");
        } else {
            posSalesSlip.printLine("------------------------------------------------");
        }
    }

    /**
     * 打印居中星号
     */
    public void printCenterStar(PosSalesSlip posSalesSlip) throws SmartPosException {
        if (posSalesSlip.getPaperWidth() == 1) {
            posSalesSlip.printLine("*****************************");
        } else {
            posSalesSlip.printLine("***********************************************");
        }
    }

    /**
     * 打印之前确认是否有纸
     */
    public void checkPaper(PosSalesSlip posSalesSlip) throws SmartPosException {
        // Delegates the paper check to the slip; any SmartPosException reaches the caller before
        // printing starts.
        posSalesSlip.checkPaperFirst();
    }

    public List<PrinterDeviceBean> getAllPrinters() {
        // Returns a new list, so callers may change it without touching the map.
        return new ArrayList<>(mPosDeviceBeanMap.values());
    }

    public PrinterDeviceBean getPrinterById(int displayOnWhich) {
        // Returns null when no printer has this id.
        return mPosDeviceBeanMap.get(displayOnWhich);
    }

    /**
     * 测试打印
     */
    public boolean testPrint(String startPrintTicket) {
        // Finds the printer whose ticket equals the MD5 of the device serial, printer name and id
        // joined by '-'. The variable is reset to null on each mismatch, so it stays set only when
        // the loop breaks on a match.
        PrinterDeviceBean printerDeviceBean = null;
        for (Integer position : mPosDeviceBeanMap.keySet()) {
            printerDeviceBean = mPosDeviceBeanMap.get(position);
            if (TextUtils.equals(startPrintTicket, MD5Util.getMD5(LibAppUtils.getSn() + "-" + printerDeviceBean.getPrinterName() + "-" + printerDeviceBean.getId()))) {
                break;
            } else {
                printerDeviceBean = null;
            }
        }
        if (printerDeviceBean == null) {
            Log.e(TAG, "Printer not found with id: " + startPrintTicket);
            return false;
        }
        // Queues a test print for the matched printer with its font style and a value chosen by
        // paper width; the queue manager prints later, so true means queued, not printed.
        TestPrintParams params = new TestPrintParams(printerDeviceBean.getId(),
                printerDeviceBean.getFontStyle(),
                printerDeviceBean.getPaperWidth() == 1 ? "" : "");

        PrintQueueManager.getInstance().addPrintRequest(params, null);
        return true;
    }
}
