/*
 * Prints a shift handover receipt. It stacks bitmap row elements in a fixed order: a logo and shop
 * header, the cashier, the shift start time from SpUtil and the given end time, the opening cash
 * and cash-box amounts, a settlement summary, a refund summary, one row per payment method, an
 * optional change row and two signature lines. The rows are then rendered into one image, printed,
 * and the paper is cut. All amounts are stored in units of 1/10000 and divided by 10000.0 before
 * formatting.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.bean.ReceiveBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班小票打印 打印辅助类
 */

public class HandoverPrintUtil {
    public static void printOrderInfo(PosSalesSlip posPrinter, HandoverInfoBean handoverInfoBean,
                                      String handoverTime, List<ReceiveBean> receiveList,
                                      int paperWidthType) throws SmartPosException {
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(SpUtil.getInstance().
                getInvoiceLogo())) {
            list.add(StringBufferToImage.createImageElement(SpUtil.getInstance().getInvoiceLogo()));
        }
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();

        // Uses the shop name when the store config carries one, otherwise the default company
        // string.
        list.add(StringBufferToImage.createCenterTitleLine(storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null ?
                storeConfigBean.getStoreAndEmployeeBean().getShopName() :
                activity.getString(R.string.app_print_default_company)));
        list.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_handover_receipt)));
        list.add(StringBufferToImage.createDeliveryLine());
        if (storeConfigBean != null) {
            if (storeConfigBean.getEmployeeInfoBean() != null) {
                list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_cashier, storeConfigBean.getEmployeeInfoBean().getEmployeeName())));
            }
        }
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_start_time, SpUtil.getInstance().getEmployeeRecordTime())));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_end_time, handoverTime)));
        // The initial amount is converted through Long.valueOf before it is scaled, so 50000
        // prints as 5.0 before formatting.
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_init_cash, StringUtils.formatNumber(Long.valueOf(handoverInfoBean.getInitialAmount()) / 10000.0))));
        // The cash-box amount is read from the first payment entry only. A null or empty list
        // prints 0.
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_cash_box_cash, StringUtils.formatNumber(receiveList == null || receiveList.size() <= 0 ? 0 : receiveList.get(0).getCashBoxAmount() / 10000.0))));
        list.add(StringBufferToImage.createDeliveryLine());
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_cashiner_sum)));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_payed_num, String.valueOf(handoverInfoBean.getSettleCount()))));
        // This order amount line and the receivable line below both read getSettleAmount, so they
        // print the same value.
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_order_amount, StringUtils.formatNumber(handoverInfoBean.getSettleAmount() / 10000.0))));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_ordering_num, String.valueOf(handoverInfoBean.getProcessCount()))));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_sale_amount, StringUtils.formatNumber(handoverInfoBean.getCouponAmount() / 10000.0))));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_receivable_amount, StringUtils.formatNumber(handoverInfoBean.getSettleAmount() / 10000.0))));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_received_amount, StringUtils.formatNumber(handoverInfoBean.getActualAmount() / 10000.0))));
        list.add(StringBufferToImage.createDeliveryLine());
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_refund_detail)));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_refund_num, String.valueOf(handoverInfoBean.getRefundOrderCount()))));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_refund_amount, StringUtils.formatNumber(handoverInfoBean.getRefundPayAmount() / 10000.0))));
        // The refund section repeats the received-amount line, using the same actual amount as the
        // settlement section.
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_received_amount, StringUtils.formatNumber(handoverInfoBean.getActualAmount() / 10000.0))));
        list.add(StringBufferToImage.createDeliveryLine());
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_pay_detail)));
        // Payment rows and their closing separator are added only when the list has entries.
        if (receiveList != null && receiveList.size() > 0) {
            for (ReceiveBean receiveBean : receiveList) {
                list.add(StringBufferToImage.createMultiLine(new String[]{receiveBean.getReceiveName(), StringUtils.formatNumber(receiveBean.getReceiveAmount() / 10000.0)}, false));
            }
            list.add(StringBufferToImage.createDeliveryLine());
        }
        // The change row is left out when the change amount is zero.
        if (handoverInfoBean.getChangeAmount() != 0) {
            list.add(StringBufferToImage.createMultiLine(new String[]{StringUtils.getString(R.string.app_change), StringUtils.formatNumber(handoverInfoBean.getChangeAmount() / 10000.0)}, false));
            list.add(StringBufferToImage.createDeliveryLine());
        }
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_cashier_signature)));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_handover_store_manager_signature)));
        // Renders all rows at the printer's paper width and then cuts with mode 0.
        posPrinter.printBitmap(StringBufferToImage.generateImage(list, posPrinter.getPaperWidth(), paperWidthType));
        PrintUtil.getInstance().cutPaper(posPrinter, 0);
    }

}
