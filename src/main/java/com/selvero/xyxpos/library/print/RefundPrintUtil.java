/*
 * Builds a refund receipt for one bill as an ordered list of print elements, renders the list to a
 * single bitmap at the printer's paper width, prints it and then cuts the paper. Shop name and
 * cashier come from the application's store config and the optional logo URL comes from
 * preferences. Every other value comes from the BillOrderBean. The slip runs from top to bottom
 * through a header, the order identifiers and refund reason, the approved item rows, totals,
 * deductions, fees, payable and paid amounts, per-payment refunds, change and a welcome footer.
 * Every money value printed is a long divided by 10000.0.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.RefundListBean;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

public class RefundPrintUtil {

    //退款小票打印
    public static void printRefundOrderInfo(PosSalesSlip posSalesSlip, BillOrderBean billOrderBean, final int printMode) throws SmartPosException {
        // The last activity is used only to resolve localized string resources, and every
        // getString below dereferences it, so it must be non-null when this runs.
        Activity currentActivity = BaseApplication.baseApplication.getLastActivity();


        List<PrintBitmapBean> printBitmapBeans = new ArrayList<>();
        //打印列名
        String[] theme = new String[]{
                currentActivity.getString(R.string.app_print_order_dish_name),
                currentActivity.getString(R.string.app_print_order_count),
                currentActivity.getString(R.string.app_print_unit_price),
                currentActivity.getString(R.string.app_print_tp_price),
        };


        // The logo becomes the first element only when a non-empty invoice logo URL is stored;
        // otherwise the slip starts with the shop name.
        String invoiceLogoUrl = SpUtil.getInstance().getInvoiceLogo();
        if (!TextUtils.isEmpty(invoiceLogoUrl)) {
            printBitmapBeans.add(StringBufferToImage.createImageElement(invoiceLogoUrl));
        }
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        // Falls back to the default company string when either the store config or its
        // store-and-employee part is null.
        printBitmapBeans.add(StringBufferToImage.createCenterTitleLine(storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null ? storeConfigBean.getStoreAndEmployeeBean().getShopName() : currentActivity.getString(R.string.app_print_default_company)));
         printBitmapBeans.add(StringBufferToImage.createCenterContentLine(currentActivity.getString(R.string.app_document_refund)));
        printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        if (storeConfigBean != null) {
            // The cashier line is omitted entirely, not printed blank, unless both the store
            // config and its employee info are present.
            if (storeConfigBean.getEmployeeInfoBean() != null) {
                printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_order_cashier, storeConfigBean.getEmployeeInfoBean().getEmployeeName())));
            }
        }
        printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_order_no, billOrderBean.getOrderSn())));
        // Orders flagged by isOutBand show the pickup number; all others show desk name and diner
        // count instead, so exactly one of the two variants is printed.
        if (billOrderBean.isOutBand()) {
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_pickup_number, billOrderBean.getTakeNoStr())));
        } else {
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_desk_num, billOrderBean.getDeskName())));
            printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_dinner_num, billOrderBean.getDinerNumber())));
        }
        printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_order_time, billOrderBean.getCreateTime())));
         //退單原因
        printBitmapBeans.add(StringBufferToImage.createContentLine(currentActivity.getString(R.string.app_print_refund_order,billOrderBean.getRefundReason())));
        printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        // The four header columns (name, count, unit price, line total) set the layout that each
        // item row and the total row reuse, so those arrays keep four entries in this order.
        printBitmapBeans.add(StringBufferToImage.createMultiLine(theme, false));


        int totalNum = 0;

        // 仅打印已审核的明细
        for (int i = 0; i < billOrderBean.getDetail().size(); i++) {
            // Only detail batches whose approve status equals APPROVE_ADOPT produce rows or add to
            // totalNum; any other status leaves that whole batch off the slip.
            if (billOrderBean.getDetail().get(i).getApproveStatus()==HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                for (int j = 0; j < billOrderBean.getDetail().get(i).getItem().size(); j++) {
                    OrderedItemBean orderedItemBean = billOrderBean.getDetail().get(i).getItem().get(j);
                    String goodsName;
                    if (TextUtils.isEmpty(orderedItemBean.getSpecificationNames())) {
                        goodsName = orderedItemBean.getGoodsName();
                    } else {
                        // Specification names are appended in parentheses, e.g. goods name "Tea"
                        // with specification "Large" prints "Tea(Large)".
                        goodsName = orderedItemBean.getGoodsName() + "(" + orderedItemBean.getSpecificationNames() + ")";
                    }
                    int num = orderedItemBean.getQuantity();
                    long price = orderedItemBean.getDiscountPrice();
                    // Prices are longs scaled by 10000 and the line total is multiplied as a long
                    // before dividing, e.g. quantity 3 at 125000 gives unit 12.5 and total 375000
                    // / 10000.0 = 37.5 before formatting.
                    String[] orderDetailValueList = new String[]{
                            goodsName,
                            String.valueOf(num),
                            StringUtils.formatNumber(price / 10000.0),
                            StringUtils.formatNumber(num * price / 10000.0)};
                    totalNum += orderedItemBean.getQuantity();
                    printBitmapBeans.add(StringBufferToImage.createMultiLine(orderDetailValueList, false));
                }
            }
        }


        printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        // The third column is left empty so the count and amount line up under the header; the
        // amount is the bill's getDiscountAmount, not a sum of the printed rows.
        String[] summary = new String[]{
                currentActivity.getString(R.string.app_print_order_total_price),
                String.valueOf(totalNum),
                "",
                StringUtils.formatNumber(billOrderBean.getDiscountAmount() / 10000.0)
        };
        printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
        printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        // The deduction block prints when the coupon or the gap between getTotalAmount and
        // getDiscountAmount is non-zero; inside it each line appears only if its own value is
        // non-zero, and one divider closes the block.
        if (billOrderBean.getCouponAmount() != 0 || billOrderBean.getTotalAmount() - billOrderBean.getDiscountAmount() != 0) {
            long couponAmount = billOrderBean.getCouponAmount();
            // Worked example: total 1000000 and discount amount 900000 give 100000, printed as "-"
            // followed by the formatted 10.
            long discountAmount = billOrderBean.getTotalAmount() - billOrderBean.getDiscountAmount();
            if (couponAmount != 0) {
                summary = new String[]{
                        currentActivity.getString(R.string.app_print_order_coupon_amount),
                        "-" + StringUtils.formatNumber(couponAmount / 10000.0)
                };
                printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
            }
            if (discountAmount != 0) {
                summary = new String[]{
                        currentActivity.getString(R.string.app_print_order_discount_amount),
                        "-" + StringUtils.formatNumber(discountAmount / 10000.0)
                };
                printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
            }
            printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        }
        // The additional and tax record lists are read with size() and no null check, so both must
        // be non-null for any bill passed here.
        if (billOrderBean.getServiceFee() != 0 || billOrderBean.getAdditionalRecords().size() > 0 || billOrderBean.getTaxRecords().size() > 0) {
            if (billOrderBean.getServiceFee() != 0) {
                // 计算服务费
                summary = new String[]{
                        currentActivity.getString(R.string.app_print_order_service_amount),
                        StringUtils.formatNumber(billOrderBean.getServiceFee() / 10000.0)
                };
                printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
            }

            // 附加费
            if (billOrderBean.getAdditionalRecords().size() > 0) {
                // One two-column line per record (name, amount) in list order; tax records below
                // follow the same pattern.
                for (AdditionalFeeReportBean additionalFeeReportBean : billOrderBean.getAdditionalRecords()) {
                    summary = new String[]{
                            additionalFeeReportBean.additionalName,
                            StringUtils.formatNumber(additionalFeeReportBean.additionalAmount / 10000.0)
                    };
                    printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
                }
            }

            //  税费
            if (billOrderBean.getTaxRecords().size() > 0) {
                for (TaxFeeReportBean taxFeeReportBean : billOrderBean.getTaxRecords()) {
                    summary = new String[]{
                            taxFeeReportBean.taxName,
                            StringUtils.formatNumber(taxFeeReportBean.taxAmount / 10000.0)
                    };
                    printBitmapBeans.add(StringBufferToImage.createMultiLine(summary, false));
                }
            }
            printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
        }

        //         计算 应付金额（总价）
        String[] pay = new String[]{
                currentActivity.getString(R.string.app_print_order_need_pay_amount),
                StringUtils.formatNumber(billOrderBean.getPayAmount() / 10000.0)
        };
        // The payable line (getPayAmount) and the actual-paid line (getActualAmount) are always
        // printed, even when their values are zero.
        printBitmapBeans.add(StringBufferToImage.createMultiLine(pay, false));

        // 计算实付金额（总价）

        String[] pay1 = new String[]{
                currentActivity.getString(R.string.app_print_order_actual_pay_amount),
                StringUtils.formatNumber(billOrderBean.getActualAmount() / 10000.0)
        };
        printBitmapBeans.add(StringBufferToImage.createMultiLine(pay1, false));


        // Each refund record prints its payment name and an amount with the application's currency
        // unit via getAmountWithCurrency, unlike the plain numbers elsewhere; a null or empty list
        // skips the section and its divider.
        if (billOrderBean.getRefundRecords() != null && billOrderBean.getRefundRecords().size() > 0) {
            printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
            for (RefundListBean refundListBean : billOrderBean.getRefundRecords()) {
                String[] refundMoneyList = new String[]{
                        refundListBean.getPayName(),
                        StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(),refundListBean.getTotalAmount() / 10000.0)
                };
                printBitmapBeans.add(StringBufferToImage.createMultiLine(refundMoneyList, false));
            }
        }

        //  找零金额
        if (billOrderBean.getChangeAmount() != 0) {
            // The change section and its divider appear only for a non-zero change amount.
            printBitmapBeans.add(StringBufferToImage.createDeliveryLine());
            String[] changeMoney = new String[]{
                    currentActivity.getString(R.string.app_print_order_change_amount),
                    StringUtils.formatNumber(billOrderBean.getChangeAmount() / 10000.0)
            };
            printBitmapBeans.add(StringBufferToImage.createMultiLine(changeMoney, false));
        }


        printBitmapBeans.add(StringBufferToImage.createEmptyLine());
        printBitmapBeans.add(StringBufferToImage.createCenterTitleLine(currentActivity.getString(R.string.app_print_welcome)));
        // create image
        Bitmap orderBitmap = StringBufferToImage.generateImage(printBitmapBeans, posSalesSlip.getPaperWidth(), printMode);
        // The bitmap is built from the full element list at the paper width using printMode and
        // printed first; the cut comes after, so the whole slip is on paper before it is severed.
        posSalesSlip.printBitmap(orderBitmap);

        // 切纸
        PrintUtil.getInstance().cutPaper(posSalesSlip, 0);
}




}
