/*
 * Builds a customer receipt as a list of bitmap row elements, renders them into one image at the
 * printer's paper width, prints it and cuts the paper. A lotNum of -1 prints the whole order and
 * ends with a total row. Any other value prints only the items of that add-dish batch, together
 * with the batch time. In both modes only detail entries whose approve status is APPROVE_ADOPT are
 * listed. Strings come from the last activity. Shop and cashier names come from the store config,
 * and the logo comes from SpUtil.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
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
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票打印辅助类(加菜单)
 */

public class CustomerPrintUtil {
    public static void printOrderInfo(PosSalesSlip posPrinter, BillOrderBean billOrderBean, int lotNum, int paperWidthType) throws SmartPosException {
        // All labels are resolved through this activity, so an activity must exist when printing.
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> list = new ArrayList<>();
        String[] titles =
                new String[]{activity.getString(R.string.app_print_order_dish_name), activity.getString(R.string.app_print_order_count),
                        activity.getString(R.string.app_print_unit_price),activity.getString(R.string.app_print_tp_price)};
        boolean isFullReceipt;
        // -1 is the full-receipt sentinel; any other value is treated as a batch number.
        isFullReceipt = lotNum == -1;
        OrderDetailBean lotDetailBean = null;
        boolean outBand = billOrderBean.isOutBand();
        // Takes the first detail entry whose batch number matches. If none matches, lotDetailBean
        // stays null and the add time printed below falls back to the current time.
        if (!isFullReceipt && billOrderBean.getDetail().size() > 0) {
            for (OrderDetailBean orderDetailBean : billOrderBean.getDetail()) {
                if (orderDetailBean.getLotNum() == lotNum) {
                    lotDetailBean = orderDetailBean;
                    break;
                }
            }
        }
        // The logo row is added only when a logo value is stored.
        if (!TextUtils.isEmpty(SpUtil.getInstance().
                getInvoiceLogo())) {
            list.add(StringBufferToImage.createImageElement(SpUtil.getInstance().getInvoiceLogo()));
        }
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        // Falls back to the default company string when the store config or its store bean is
        // missing.
        list.add(StringBufferToImage.createCenterTitleLine(storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null ?
                storeConfigBean.getStoreAndEmployeeBean().getShopName() :
                activity.getString(R.string.app_print_default_company)));

        list.add(StringBufferToImage.createCenterContentLine(isFullReceipt ?
                activity.getString(R.string.app_print_customer_receipt) :
                activity.getString(R.string.app_print_customer_add_dish)));
        list.add(StringBufferToImage.createDeliveryLine());
        //小票封面信息
        if (storeConfigBean != null) {
            if (storeConfigBean.getEmployeeInfoBean() != null) {
                list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_cashier, storeConfigBean.getEmployeeInfoBean().getEmployeeName())));
            }
        }
        list.add(StringBufferToImage.createContentLine(
                activity.getString(R.string.app_print_order_no,
                        billOrderBean.getOrderSn())));
        // Out-band orders print a pickup number in place of the table and diner count lines.
        if(outBand){
            list.add(StringBufferToImage.createContentLine(
                    activity.getString(R.string.app_print_pickup_number,
                            billOrderBean.getTakeNoStr())));
        }else {
            list.add(StringBufferToImage.createContentLine(
                    activity.getString(R.string.app_print_desk_num,
                            billOrderBean.getDeskName())));
            list.add(StringBufferToImage.createContentLine(
                    activity.getString(R.string.app_print_dinner_num,
                            billOrderBean.getDinerNumber())));
        }

        if (!isFullReceipt) {
            list.add(StringBufferToImage.createContentLine(
                    activity.getString(R.string.app_print_add_dish_time, lotDetailBean == null ?
                            TimeUtils.getNowTimeString() : lotDetailBean.getLotTime())));
        }
        list.add(StringBufferToImage.createContentLine(
                activity.getString(R.string.app_print_order_time,
                        billOrderBean.getCreateTime())));
        list.add(StringBufferToImage.createDeliveryLine());
        //小票 商品明细列表
        list.add(StringBufferToImage.createMultiLine(titles, false));
        // Total of printed quantities, used only in the full-receipt total row.
        int sum = 0;
        if (billOrderBean.getDetail().size() > 0) {
            for (OrderDetailBean orderDetailBean : billOrderBean.getDetail()) {
                // Entries that are not approved are skipped in both modes and add nothing to sum.
                if (orderDetailBean.getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                    continue;
                }
                // In batch mode, items from other batches are left out.
                if (!isFullReceipt) {
                    if (orderDetailBean.getLotNum() != lotNum) {
                        continue;
                    }
                }
                for (OrderedItemBean orderedItemBean : orderDetailBean.getItem()) {
                    sum += orderedItemBean.getQuantity();
                    String name = TextUtils.isEmpty(orderedItemBean.getSpecificationNames()) ?
                            orderedItemBean.getGoodsName() :
                            orderedItemBean.getGoodsName() + "(" + orderedItemBean.getSpecificationNames() + ")";
                    int count = orderedItemBean.getQuantity();
                    // Prices are stored in units of 1/10000. For example, a price of 125000 and a
                    // count of 2 give 12.5 and 25.0 before formatNumber. count*price is computed
                    // as a long before the division.
                    long price = orderedItemBean.getDiscountPrice();



                    // The four cells line up with the title row: name with its specifications in
                    // parentheses, count, unit price and line total.
                    list.add(StringBufferToImage.createMultiLine(new String[]{name,
                            String.valueOf(count), StringUtils.formatNumber(price/10000.0),
                            StringUtils.formatNumber(count*price/10000.0)}, false));

                }
            }
        }

        //结尾
        if (isFullReceipt) {
            list.add(StringBufferToImage.createDeliveryLine());
            // The total row shows the quantity sum, an empty unit-price cell and the order's
            // discount amount. The amount is read from the order, not summed from the printed
            // lines.
            list.add(StringBufferToImage.createMultiLine(new String[]{
                    activity.getString(R.string.app_print_order_total_price),
                    String.valueOf(sum),
                    "",
                    StringUtils.formatNumber(billOrderBean.getDiscountAmount() / 10000.0)
            }, false));

        }
        //备注信息 如果有备注则打印
        if (!TextUtils.isEmpty(billOrderBean.getRemark())) {

            // The separator and remark line are printed only when a remark is present.
            list.add(StringBufferToImage.createDeliveryLine());
            list.add(StringBufferToImage.createContentLine(
                    activity.getString(R.string.app_print_remark,
                            billOrderBean.getRemark())));
        }

        list.add(StringBufferToImage.createEmptyLine());
        list.add(StringBufferToImage.createCenterTitleLine(activity.getString(R.string.app_print_welcome)));
        // Every row is drawn into one bitmap sized by the printer's paper width and the given
        // width type. The paper is then cut with mode 0, where KDS slips use 1.
        posPrinter.printBitmap(StringBufferToImage.generateImage(list, posPrinter.getPaperWidth(), paperWidthType));
        PrintUtil.getInstance().cutPaper(posPrinter, 0);
    }

}
