/*
 * Prints either a customer receipt for a whole order or an add-dish slip for one lot of items. It
 * uses the same pipeline as the other slips: elements are appended in print order, rendered to a
 * bitmap at the printer's paper width using printMode, printed, and followed by a paper cut. The
 * lotNum argument picks the mode. That mode then decides which detail batches are printed, whether
 * an add-dish time appears, and whether the total row is added.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

public class SelfOrderPrintUtil {

    //订单小票打印
    public static void printOrderInfo(PosSalesSlip posSalesSlip, BillOrderBean billOrderBean, int lotNum, final int printMode) throws SmartPosException  {
        Activity currentActivity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> printBitmapBeans = new ArrayList<>();

        String[] theme = new String[]{
                currentActivity.getString(R.string.app_print_order_dish_name),
                currentActivity.getString(R.string.app_print_order_count),
                currentActivity.getString(R.string.app_print_unit_price),
                currentActivity.getString(R.string.app_print_tp_price),
        };

        String invoiceLogoUrl = SpUtil.getInstance().getInvoiceLogo();
        if (!TextUtils.isEmpty(invoiceLogoUrl)) {
            printBitmapBeans.add(StringBufferToImage.createImageElement(invoiceLogoUrl));
        }
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        printBitmapBeans.add(StringBufferToImage.createCenterTitleLine(storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null ? storeConfigBean.getStoreAndEmployeeBean().getShopName() : currentActivity.getString(R.string.app_print_default_company)));

        boolean useTakeNo = billOrderBean.isOutBand();
        // lotNum 为 -1 时打印整单，否则只打印该批次的加菜单
        boolean isReceipt = lotNum == -1;

        OrderDetailBean orderDetail = null;
        // Only in add-dish mode, the first detail whose lot number matches is kept for its lot
        // time; in receipt mode, or when nothing matches, orderDetail stays null.
        if (!isReceipt&&billOrderBean.getDetail().size()>0) {
            for (OrderDetailBean lotNumDetail : billOrderBean.getDetail()) {
                if(lotNumDetail.getLotNum() == lotNum) {
                    // 下单顺序号
                    orderDetail = lotNumDetail;

                    break;
                }
            }
        }

        // The heading string reflects the mode: customer receipt for the whole order, add-dish for
        // a single lot.
        printBitmapBeans.add(StringBufferToImage.createCenterContentLine(currentActivity.getString(isReceipt ? R.string.app_print_customer_receipt : R.string.app_print_customer_add_dish)));
        printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        if (storeConfigBean != null) {
            if (storeConfigBean.getEmployeeInfoBean() != null) {
                printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_order_cashier, storeConfigBean.getEmployeeInfoBean().getEmployeeName())));
            }
        }
        printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_order_no, billOrderBean.getOrderSn())));
        if (useTakeNo) {
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_pickup_number, billOrderBean.getTakeNoStr())));
        } else {
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_desk_num, billOrderBean.getDeskName())));
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_dinner_num, billOrderBean.getDinerNumber())));
        }
        if (!isReceipt) {
            // Uses the matched lot's time, or the current device time when no batch matched, e.g.
            // lotNum 3 with batches only for lots 1 and 2 prints the current time and no item
            // rows.
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_add_dish_time, (orderDetail == null ? TimeUtils.getNowTimeString(): orderDetail.getLotTime()))));
        }
        printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_order_time, billOrderBean.getCreateTime())));
        printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        printBitmapBeans.add(StringBufferToImage.createMultiLine(theme, false));

        int totalNum = 0;
        if ( billOrderBean.getDetail().size()>0) {
            for (OrderDetailBean lotNumDetail : billOrderBean.getDetail()) {
                // Receipts print every batch; add-dish mode prints every batch with a matching lot
                // number, not just the first one found above.
                if(isReceipt||(lotNumDetail.getLotNum() == lotNum)) {
                    // 下单顺序号
                    for (int j = 0; j < lotNumDetail.getItem().size(); j++) {
                        OrderedItemBean orderedItem = lotNumDetail.getItem().get(j);
                        String goodsName;
                        totalNum += orderedItem.getQuantity();
                        if (TextUtils.isEmpty(orderedItem.getSpecificationNames())) {
                            goodsName = orderedItem.getGoodsName();
                        } else {
                            goodsName = orderedItem.getGoodsName() + "(" + orderedItem.getSpecificationNames() + ")";
                        }
                        int num = orderedItem.getQuantity();
                        long price = orderedItem.getDiscountPrice();
                        // Same scaling by 10000 as the refund slip, e.g. quantity 2 at 50000
                        // prints unit 5 and total 100000 / 10000.0 = 10 before formatting.
                        String[] orderDetailValueList = new String[]{
                                goodsName,
                                String.valueOf(num),
                                StringUtils.formatNumber(price / 10000.0),
                                StringUtils.formatNumber(num * price / 10000.0)
                        };

                        printBitmapBeans.add(StringBufferToImage.createMultiLine(orderDetailValueList, false));
                    }
                }
            }
        }

        if(isReceipt){
            printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
            // The total row appears on receipts only; it aligns with the four header columns,
            // counts the printed quantities and shows the bill's getDiscountAmount.
            String[] summary = new String[]{
                    currentActivity.getString(R.string.app_print_order_total_price),
                    String.valueOf(totalNum),
                    "",
                    StringUtils.formatNumber(billOrderBean.getDiscountAmount() / 10000.0)
            };
            printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
        }

        // 添加备注
        if (!TextUtils.isEmpty(billOrderBean.getRemark())) {
            printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_remark, billOrderBean.getRemark())));
        }
        printBitmapBeans.add(StringBufferToImage.createEmptyLine());
        printBitmapBeans.add(StringBufferToImage.createCenterTitleLine(currentActivity.getString(R.string.app_print_welcome)));
        // create image
        Bitmap orderBitmap = StringBufferToImage.generateImage(printBitmapBeans, posSalesSlip.getPaperWidth(), printMode);
        // The cut follows the print call, so the slip is fully printed before the paper is cut.
        posSalesSlip.printBitmap(orderBitmap);

        // 切纸
        PrintUtil.getInstance().cutPaper(posSalesSlip, 0);
    }




}
