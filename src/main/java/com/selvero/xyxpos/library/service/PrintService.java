/*
 * Turns print requests from PrintManager into queued print jobs. On creation it initialises the
 * printers and registers itself as PrintManager's request callback. Each request method either
 * builds print parameters directly or first loads an order or member from the server on the io
 * scheduler. Printers are chosen by document type through PrintUtil, or, for KDS output, from the
 * enabled entries of the POS printer map. One params object per printer or kitchen document entry
 * is then added to PrintQueueManager, with this service as the PrintCallback, and failures
 * reported back through onPrintFailure are shown as toasts.
 */
package com.selvero.xyxpos.library.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseService;
import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.bean.ReceiveBean;
import com.selvero.xyxpos.library.bean.TableChangeBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.print.PrintManager;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.selvero.xyxpos.library.print.bean.PrinterDetailBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.print.bean.PrinterDocumentBean;
import com.selvero.xyxpos.library.print.callback.PrintCallback;
import com.selvero.xyxpos.library.print.param.BillPrintParams;
import com.selvero.xyxpos.library.print.param.GoodsPrintParams;
import com.selvero.xyxpos.library.print.param.HandoverPrinterParams;
import com.selvero.xyxpos.library.print.param.KDSInfoArrayPrinterParams;
import com.selvero.xyxpos.library.print.param.KDSInfoPrinterParams;
import com.selvero.xyxpos.library.print.param.KitchenPrintParams;
import com.selvero.xyxpos.library.print.param.MemberPayPrinterParams;
import com.selvero.xyxpos.library.print.param.MemberRechargePrinterParams;
import com.selvero.xyxpos.library.print.param.TableActionChangeParams;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.printer.R;
import com.fenravel.smartpos.sdk.SmartPosException;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PrintService extends BaseService implements PrintCallback, PrintManager.PrintRequestCallback {
    private static final String TAG = "mPrintService";


    @Override
    public void onCreate() {
        super.onCreate();
        // Printers are initialised before this service is registered for requests, so the first
        // request already finds the printer maps filled.
        PrintUtil.getInstance().initPrinters(this);
        PrintManager.getInstance().addPrintRequestCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops PrintManager from routing further requests to a destroyed service.
        PrintManager.getInstance().removePrintRequestCallback(this);
    }

    /**
     * Builds a five-byte printer command for the given language code. Codes 96 to 99 each return a
     * fixed sequence, and any other value goes into the last byte of a different sequence. The
     * byte cast keeps only the low eight bits, so a language of 300, for example, is sent as 44.
     */
    public byte[] cmdSetPrinterLanguage(int language) {
        switch (language) {
            case 96:
                return new byte[]{(byte) 0x1c, (byte) 0x26, (byte) 0x1b, (byte) 0x39, (byte) 0x04};
            case 97:
                return new byte[]{(byte) 0x1c, (byte) 0x26, (byte) 0x1b, (byte) 0x39, (byte) 0x05};
            case 98:
                return new byte[]{(byte) 0x1c, (byte) 0x26, (byte) 0x1b, (byte) 0x39, (byte) 0x03};
            case 99:
                return new byte[]{(byte) 0x1c, (byte) 0x26, (byte) 0x1b, (byte) 0x39, (byte) 0x00};
            default:
                return new byte[]{(byte) 0x1c, (byte) 0x2e, (byte) 0x1b, (byte) 0x74, (byte) language};
        }
    }

    /*==================================================================print request start==================================================================*/

    @Override
    public void onBillPrintRequest(int documentType, long orderId, int tableNo) {
        // tableNo is passed on as lotNum, which ends up in the bill and kitchen params.
        getPrintInfo(orderId, documentType,tableNo);
    }

    @Override
    public void onHandoverPrintRequest(HandoverInfoBean handoverInfobean, String remark, List<ReceiveBean> receiveBeans) {
        printHandOver(handoverInfobean, remark, receiveBeans);
    }

    @Override
    public void onDishCancelPrintRequest(String goodName, String remark, int xh) {
        // The remark is passed as printGoods' unit parameter and xh as its count.
        printGoods(goodName,remark,xh);
    }

    @Override
    public void onKdsSingleGoodsPrintRequest(PrintSimpleBean backStageGoodsInfo) {
        printKDSInfo(backStageGoodsInfo);
    }

    @Override
    public void onKdsGoodsListPrintRequest(List<PrintSimpleBean> printSimpleBeans) {
        printKDSInfo(printSimpleBeans);
    }

    @Override
    public void onMemberRechargePrintRequest(MemberBean memberBean, long rechargeMoney, long giveMoney) {
        printMemberRecharge(memberBean,rechargeMoney,giveMoney);
    }

    @Override
    public void onMemberPayPrintRequest(long memberRecordId, long amountPaid) {
        // The payment ticket needs the full member record, so it is fetched first and printed from
        // the response.
        getMemberInfo(memberRecordId,amountPaid);
    }

    @Override
    public void onTableTransferPrintRequest(TableChangeBean changeBean) {
            printChangeTableInfo(changeBean);
    }


    @Override
    public void onKdsTableTransferPrintRequest(TableChangeBean changeBean) {
        // Sent to KDS devices rather than to printers looked up by document type.
        printKdsChangeTable(changeBean);
    }

    /**
     * 子线程访问网络获取会员数据并打印
     * @param memberRecordId
     * @param amountPaid
     */
    private void getMemberInfo(long memberRecordId,long amountPaid) {
        CommonHttpUtil.getMemberById(memberRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<MemberBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<MemberBean> baseEntity) throws Exception {
                        MemberBean infoBean = baseEntity.getData();
                        // Runs on the io thread, so the printers are looked up and the jobs queued
                        // from there.
                        printMemberPay(infoBean,amountPaid);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Defers to BaseObserver's own failure handling; nothing is printed when
                        // the member cannot be loaded.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /**
     * 获取订单并按单据类型打印
     *
     * @param orderId
     * @param type    单据类型
     */
    private void getPrintInfo(long orderId, int type,int lotNum) {
        CommonHttpUtil.getOrderInfoById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<BillOrderBean>() {

                    @Override
                    protected void onSuccess (BaseEntity<BillOrderBean> baseEntity) throws Exception {
                        // The combined request codes below each expand into two document types,
                        // printed separately. For example, type 997 with lotNum 5 first queues
                        // type-2 bills on every printer set up for type 2, then type-7 kitchen
                        // tickets, both carrying lot 5.
                        BillOrderBean infoBean = baseEntity.getData();
                        // 组合类型各打印两种单据
                        if (type == 997) {
                            printByType(infoBean, 2, lotNum);
                            printByType(infoBean, 7, lotNum);
                        } else if (type == 998 || type == 999) {
                            printByType(infoBean, 1, lotNum);
                            printByType(infoBean, 7, lotNum);
                        } else if (type == 995) {
                            printByType(infoBean, 3, lotNum);
                            printByType(infoBean, 8, lotNum);
                        } else {
                            // Any other code is taken as a single document type and passed on
                            // unchanged.
                            printByType(infoBean, type, lotNum);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure nothing is printed; the error only goes to BaseObserver's
                        // handling.
                        super.onFailure(e, isNetWorkError);
                    }
                });
    }

    /*==================================================================print request end==================================================================*/

    /**
     * 换台单
     *
     * @param changeBean
     */
    private void printChangeTableInfo(TableChangeBean changeBean) {
        // Looks up every printer configured for document type 10; when the map is null or empty,
        // nothing is queued.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPrinterDeviceByType(10);
        if (beanMap != null && !beanMap.isEmpty()) {
            for (Integer printerId : beanMap.keySet()) {
                PrinterDeviceBean printer = beanMap.get(printerId);
                // The retry count is looked up per printer and document type, while the job uses
                // the id from the device bean rather than the map key.
                int count = PrintUtil.getInstance().getRetryCountByIdAndType(printerId, 10);
                TableActionChangeParams param = new TableActionChangeParams(printer.getId(), changeBean, count, printer.getFontStyle());
                PrintQueueManager.getInstance().addPrintRequest(param, this);
            }
        }
    }

    /**
     * KDS换台
     * @param changeBean
     */
    private void printKdsChangeTable(TableChangeBean changeBean) {
        // KDS output goes to the entries of the POS printer map instead of a per-type lookup.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPosBeanMap();
        if (beanMap != null && !beanMap.isEmpty()) {
            for (PrinterDeviceBean printer : beanMap.values()) {
                if (!printer.isOpen()) {
                    // 不启用的KDS 不打印
                    continue;
                }
                // The device bean's KDS count is used here, where the type-based methods use the
                // looked-up retry count.
                TableActionChangeParams param = new TableActionChangeParams(printer.getId(), changeBean, printer.getKdsCount(), printer.getFontStyle());
                PrintQueueManager.getInstance().addPrintRequest(param, this);
            }
        }
    }

    /**
     * 充值单
     *
     * @param memberBean
     * @param rechargeMoney
     * @param giveMoney
     */
    private void printMemberRecharge(MemberBean memberBean, long rechargeMoney, long giveMoney) {
        // Recharge and payment tickets share document type 6, so both go to the same printers.
        Map<Integer, PrinterDeviceBean> printerDeviceBeans = PrintUtil.getInstance().getPrinterDeviceByType(6);
        if (printerDeviceBeans == null || printerDeviceBeans.isEmpty()) {
            return;
        }
        // One job is queued per printer, and the money values are passed on unchanged as long
        // values.
        for (Integer printId : printerDeviceBeans.keySet()) {
            PrinterDeviceBean printer = printerDeviceBeans.get(printId);
            int count = PrintUtil.getInstance().getRetryCountByIdAndType(printId, 6);
            MemberRechargePrinterParams param = new MemberRechargePrinterParams(printer.getId(), memberBean, count, rechargeMoney,giveMoney,printer.getFontStyle());
            PrintQueueManager.getInstance().addPrintRequest(param, this);
        }
    }

    /**
     * 会员消费
     * @param memberBean
     * @param amountPaid
     */
    private void printMemberPay(MemberBean memberBean,long amountPaid) {
        Map<Integer, PrinterDeviceBean> printerDeviceBeans = PrintUtil.getInstance().getPrinterDeviceByType(6);
        if (printerDeviceBeans == null || printerDeviceBeans.isEmpty()) {
            return;
        }
        for (Integer printId : printerDeviceBeans.keySet()) {
            PrinterDeviceBean printer = printerDeviceBeans.get(printId);
            int count = PrintUtil.getInstance().getRetryCountByIdAndType(printId, 6);
            MemberPayPrinterParams param = new MemberPayPrinterParams(printer.getId(), memberBean, count,amountPaid,printer.getFontStyle());
            PrintQueueManager.getInstance().addPrintRequest(param, this);
        }
    }

    /**
     * 打印KDS菜单列表
     *
     * @param printSimpleBeans
     */
    private void printKDSInfo(final List<PrintSimpleBean> printSimpleBeans) {
        // The whole list becomes one job per enabled KDS device, not one job per item.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPosBeanMap();
        if (beanMap != null && !beanMap.isEmpty()) {
            for (PrinterDeviceBean printer : beanMap.values()) {
                if (!printer.isOpen()) {
                    // 不启用的KDS 不打印
                    continue;
                }
                KDSInfoArrayPrinterParams param = new KDSInfoArrayPrinterParams(printer.getId(), printSimpleBeans, printer.getKdsCount(), printer.getFontStyle());
                PrintQueueManager.getInstance().addPrintRequest(param, this);
            }
        }
    }

    /**
     * 打印KDS单菜列表
     *
     * @param printSimpleBean
     */
    private void printKDSInfo(PrintSimpleBean printSimpleBean) {
        // Single-item variant of the list method above, with the same device selection and count.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPosBeanMap();
        if (beanMap != null && !beanMap.isEmpty()) {
            for (PrinterDeviceBean printer : beanMap.values()) {
                if (!printer.isOpen()) {
                    // 不启用的KDS 不打印
                    continue;
                }
                KDSInfoPrinterParams param = new KDSInfoPrinterParams(printer.getId(), printSimpleBean, printer.getKdsCount(), printer.getFontStyle());
                PrintQueueManager.getInstance().addPrintRequest(param, this);
            }
        }

    }

    /**
     * 交班单
     *
     * @param infobean
     * @param hlepreName
     * @param receiveList
     */
    private void printHandOver(HandoverInfoBean infobean, String hlepreName, List<ReceiveBean> receiveList) {
        // Handover sheets go to printers configured for document type 5; the request's remark
        // arrives here as hlepreName.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPrinterDeviceByType(5);
        if (beanMap != null && !beanMap.isEmpty()) {
            for (Integer printerId : beanMap.keySet()) {
                PrinterDeviceBean printer = beanMap.get(printerId);
                int count = PrintUtil.getInstance().getRetryCountByIdAndType(printerId, 5);
                HandoverPrinterParams param = new HandoverPrinterParams(printer.getId(), infobean, hlepreName, receiveList, count, printer.getFontStyle());
                PrintQueueManager.getInstance().addPrintRequest(param, this);
            }
        }
    }

    /**
     * 按单据类型打印订单
     *
     * @param infobean
     * @param type     单据类型
     */
    private void printByType(BillOrderBean infobean, int type, int lotNum) {
        // Printers are looked up by the same type number that decides below which params class is
        // built.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPrinterDeviceByType(type);
        if (beanMap != null && !beanMap.isEmpty()) {
            for (Integer printerId : beanMap.keySet()) {
                PrinterDeviceBean printer = beanMap.get(printerId);
                int count = PrintUtil.getInstance().getRetryCountByIdAndType(printerId, type);
                // Types 1 to 4 produce one bill job per printer. Types 7 and 8 are handled below,
                // and any other type finds printers but queues nothing.
                if (type == 2 || type == 1 || type == 4 || type == 3) {
                    BillPrintParams param = new BillPrintParams(printer.getId(), infobean, count, type, lotNum, printer.getFontStyle());
                    PrintQueueManager.getInstance().addPrintRequest(param, this);
                } else if (type == 7 || type == 8) {
                    // For kitchen tickets, each used printer detail that has a document list is
                    // scanned. A job is queued for every document entry that matches the type, is
                    // checked and has a non-zero count. A printer whose detail lists two matching
                    // entries therefore gets two jobs, each tagged with that detail's policy type.
                    for (PrinterDetailBean printerDetailBean : printer.getPrinterDetailBeans()) {
                        if (printerDetailBean == null || !printerDetailBean.isUsed() || printerDetailBean.getPrinterDocumentBeans() == null) {
                            continue;
                        }
                        for (PrinterDocumentBean printerDocumentBean : printerDetailBean.getPrinterDocumentBeans()) {
                            if (printerDocumentBean.getDocumentType() == type && printerDocumentBean.isCheck() && printerDocumentBean.getCount() != 0) {
                                KitchenPrintParams param = new KitchenPrintParams(printer.getId(), infobean, count, type, lotNum, printerDetailBean.getPolicyType(), printer.getFontStyle());
                                PrintQueueManager.getInstance().addPrintRequest(param, this);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 取消赠送菜品单
     * @param goodsName
     * @param unit
     * @param count
     */
    private void printGoods(String goodsName, String unit, int count) {
        // Cancelled-gift dish tickets use document type 9. goodsName, unit and count go straight
        // into GoodsPrintParams together with the per-printer retry count.
        Map<Integer, PrinterDeviceBean> beanMap = PrintUtil.getInstance().getPrinterDeviceByType(9);
        if (beanMap != null && !beanMap.isEmpty()) {
            for (Integer printerId : beanMap.keySet()) {
                PrinterDeviceBean printer = beanMap.get(printerId);
                int rtryCount = PrintUtil.getInstance().getRetryCountByIdAndType(printerId, 9);
                GoodsPrintParams param = new GoodsPrintParams(printer.getId(), goodsName, unit, count,rtryCount, printer.getFontStyle());
                PrintQueueManager.getInstance().addPrintRequest(param, this);
            }
        }
    }

    /**
     * Turns a print failure into a toast. A SmartPosException with error code 0x06 shows the
     * no-paper text, and any other code shows the generic failure text. Other throwables are
     * logged first and then also show the generic text.
     */
    private void handleThrowable(Throwable throwable) {
        if (throwable instanceof SmartPosException) {
            int errorCode = ((SmartPosException) throwable).getErrorCode();
            if (errorCode == 0x06) {
                Toaster.show(StringUtils.getString(R.string.printer_no_paper));
            } else {
                Toaster.show(StringUtils.getString(R.string.print_printing_failed));
            }
        } else {
            Log.e("PrintError", "Unexpected error: ", throwable);
            Toaster.show(StringUtils.getString(R.string.print_printing_failed));
        }
    }

    /**
     * Successful jobs need no follow-up here.
     */
    @Override
    public void onPrintSuccess() {

    }

    @Override
    public void onPrintFailure(Throwable throwable) {
        // Failures reported by the print queue are routed to handleThrowable for a user-visible
        // toast.
        handleThrowable(throwable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes binding unavailable; PrintManager reaches this service through the
        // registered request callback instead.
        return null;
    }
}
