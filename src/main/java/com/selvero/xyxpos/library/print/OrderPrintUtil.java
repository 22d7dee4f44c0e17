/*
 * Builds two kinds of printed receipt from a BillOrderBean, a checkout receipt and a pre-check
 * bill, by appending rows to a list of PrintBitmapBean elements in print order. Each method then
 * renders the list into one bitmap at the slip's paper width, prints it and cuts the paper. The
 * checkout receipt prints the amounts already stored on the order, plus the payment records and
 * member balances netted per member by combineMemberPay. The pre-check bill recomputes discounts,
 * fees and taxes through an OrderCalculator and has no payment section. Both read the current
 * Activity for string resources and the store config from BaseApplication, so they need a live
 * last Activity.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.ChannelDes;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.db.ExtraInfoDBUtil;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.calculator.FeeItem;
import com.selvero.xyxpos.library.util.calculator.OrderCalculator;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds each receipt as a list of PrintBitmapBean rows, renders them into one bitmap at the
 * printer's paper width, prints it and then cuts the paper. Every money value is a long in
 * ten-thousandths of the printed unit, so 125000 prints from 12.5.
 */
public class OrderPrintUtil {


    // 泰文模板：公司名称
    private static final String THAI_COMPANY_NAME = "Example Company";

    // 泰文模板：公司地址（以冒号开头）
    private static final String THAI_COMPANY_ADDRESS = ":1 Example Road, Sample District, Example City";

    // 泰文模板：统一企业码
    private static final String THAI_COMPANY_TAX_NO = "0000000000000";

    /**
     * Prints the checkout receipt of an order.
     *
     * 打印订单结账小票
     *
     * @param slip       Printer instance / 打印机实例
     * @param billOrder  Order information entity / 打印的订单实体
     * @param copies     Option passed to image generation / 生成图片时传入的参数
     * @throws SmartPosException if printing fails
     */
    public static void printOrderInfo(PosSalesSlip slip, BillOrderBean billOrder, int copies) throws SmartPosException {

        // Get current activity context / 获取当前Activity上下文
        Activity activity = BaseApplication.baseApplication.getLastActivity();

        // Get order ID / 获取订单ID
        long orderId = billOrder.getId();

        // Check if Thai version is enabled / 判断当前是否使用泰语客户端
        boolean thaiLanguage = TextUtils .equals("OUV", ChannelDes.SCV_THAI.getCode());

        // Collection of printable content snippets / Bitmap 拼接元素集合
        List<PrintBitmapBean> elements = new ArrayList<>();

        // Column titles for printing items / 小票打印商品列标题信息
        String[] paramsTitle = new String[]{
                activity.getString(R.string.app_print_order_dish_name),
                activity.getString(R.string.app_print_order_count),
                activity.getString(R.string.app_print_unit_price),
                activity.getString(R.string.app_print_tp_price)
        };

        /************************************* Logo Section / Logo信息模块 ***********************************/
        // Append Logo if configured in SP / 打印logo信息
        if (!TextUtils.isEmpty(SpUtil.getInstance().getInvoiceLogo())) {
            // The logo row is added only when the saved logo setting is non-empty, and that
            // setting is passed unchanged to createImageElement.
            PrintBitmapBean logoElement = StringBufferToImage.createImageElement(SpUtil.getInstance().getInvoiceLogo());
            elements.add(logoElement);
        }

        /************************************* Company Name / 公司名称模块 ***********************************/
        // Get store configuration / 获取店铺配置信息
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();
        // Print company shop name / 打印公司Shop名称
        elements.add(StringBufferToImage.createCenterTitleLine(
                storeConfigBean!=null && storeConfigBean.getStoreAndEmployeeBean() != null ?
                        storeConfigBean.getStoreAndEmployeeBean().getShopName() :
                        activity.getString(R.string.app_print_default_company)));

        /************************************* Title / 小票标题模块 ***********************************/
        boolean outBandOrder = billOrder.isOutBand();
        // thaiLanguage compares a literal with a channel code and never looks at the order, so the
        // same branch runs for every order. It is checked before outBandOrder, so a Thai outband
        // order gets the tax-invoice title rather than the outband title. Only this branch prints
        // the order's tax number.
        if (thaiLanguage){

            elements.add(StringBufferToImage.createDetailCenterLine("TAX INVOICE/RECEIPT"));
            // The tax-number row is added only when the order carries a non-empty tax number. It
            // is built with createDetailEndLine rather than the createContentLine used for most
            // other text rows.
            if(billOrder.getTaxNo()!=null && !TextUtils.isEmpty(billOrder.getTaxNo())){
                elements.add(StringBufferToImage.createDetailEndLine(activity.getString(R.string.app_self_printer_header_company_tax_no) + ":" + billOrder.getTaxNo()));//统一企业码
            }

        }else if(outBandOrder){
            // Outband receipt title / 外带小票标题
            elements.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_outband_receipt)));

        }else{
            // Checkout receipt title / 结账小票标题
            elements.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_checkout_receipt)));
        }

        // This separator is added whichever title branch ran, so the header block always ends with
        // one.
        elements.add(StringBufferToImage.createDeliveryLine());

        // The Thai header adds three fixed rows from the class constants, each built as a label
        // string plus ":" plus the constant, with nothing taken from the order or the store.
        if (thaiLanguage){

            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_self_printer_header_company_name) + ":" + THAI_COMPANY_NAME));//泰国公司名称
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_self_printer_header_company_address) + ":" + THAI_COMPANY_ADDRESS));//公司地址
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_self_printer_header_company_tax_id) + ":" +THAI_COMPANY_TAX_NO));//tax_ID

        }

        /************************************* Store Info / 是否打印店铺信息模块 ***********************************/

        if(storeConfigBean!=null){
            // The cashier row needs both the store config and its employee info. When either is
            // missing the row is dropped, with no fallback text as the shop name has.
            if(storeConfigBean.getEmployeeInfoBean()!=null)
                // Cashier name / 收银员
                elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_cashier, storeConfigBean.getEmployeeInfoBean().getEmployeeName())));
        }

        /************************************订单号信息模块*********************************/
        // Order number / 订单编号
        elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, billOrder.getOrderSn())));

        // Outband orders print one pickup-code row. Dine-in orders instead print two rows, table
        // name and diner count.
        if (outBandOrder) {
            // Pickup code / 取餐号
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_pickup_number, billOrder.getTakeNoStr())));

        }else{
            /**********************************桌号、人数信息模块****************************************/
            // Table name / 桌号
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, billOrder.getDeskName())));
            // Number of diners / 用餐人数
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_dinner_num, billOrder.getDinerNumber())));
        }
        /************************************** 打印订单备注信息模块 ***********************************/

        if (!TextUtils.isEmpty(billOrder.getRemark())) {
            // Blank line / 空行
            elements.add(StringBufferToImage.createDeliveryLine());
            // Customer remark / 订单备注
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_remark, billOrder.getRemark())));
        }

        /************************************* Order Time / 订单时间模块 ***********************************/
        // Order creation time / 订单下单时间
        elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, billOrder.getCreateTime())));


        /************************************************分割线**********************************/
        elements.add(StringBufferToImage.createDeliveryLine());

        /************************************** 订单中商品信息模块 **********************************/
        // Menu column titles / 当前订单菜单列标题
        elements.add(StringBufferToImage.createMultiLine(paramsTitle, false));
        // A detail group whose approve status is not APPROVE_ADOPT is skipped whole, so none of
        // its items reach the receipt and none of their amounts appear in any printed item row.
        for (int i = 0; i < billOrder.getDetail().size(); ++i) {
            // 只打印审核状态为1的明细
            if(billOrder.getDetail().get(i).getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT){
                continue;
            }
            // Each order detail / 每个订单中的商品
            for (int j = 0; j < billOrder.getDetail().get(i).getItem().size(); ++j) {
                OrderedItemBean ordered = billOrder.getDetail().get(i).getItem().get(j);
                // The item label is the goods name alone, or the name with the specification in
                // brackets. For example "Tea" with spec "Large" becomes "Tea(Large)".
                String goodsDesp = TextUtils.isEmpty(ordered.getSpecificationNames()) ? ordered.getGoodsName() : ordered.getGoodsName()+"(" + ordered.getSpecificationNames() + ")";
                // Quantity / 数量
                int quantity = ordered.getQuantity();
                // Unit price / 单价
                long unitPrice = ordered.getDiscountPrice();
                // The four cells line up with paramsTitle: label, quantity, unit price, and
                // quantity times unit price. For example 3 at 125000 gives a line total of 375000,
                // passed to formatNumber as 37.5.
                String goodsValue[] = new String[]{
                        goodsDesp,
                        String.valueOf(quantity),
                        StringUtils.formatNumber(ordered.getDiscountPrice() * 1.0 / 10000.0),
                        StringUtils.formatNumber(quantity * unitPrice * 1.0 / 10000.0),
                };

                // Item rows pass false as the second argument of createMultiLine, like every other
                // multi-column row here except the payment-method rows.
                elements.add(StringBufferToImage.createMultiLine(goodsValue, false));

            }

        }

        // ================= Order Discount 整单折扣 =================

        // Discount type / 整单折扣类型
        int discountType = billOrder.getOrderDiscountType();
        // Despite its name, isFreeOrder is set for discount types 0 and -1, the cases with no
        // whole-order discount, and leads to a "0" discount row. The actual free-order case is
        // type 3 in the switch below.
        boolean isFreeOrder = false;

        if (discountType == 0
                || discountType == -1) {

            isFreeOrder = true;
        }
        // Item total / 菜品总金额
        elements.add(StringBufferToImage.createDeliveryLine());
        // The items total prints getDiscountAmount, the sum after item-level discounts, not
        // getTotalAmount. tempNeedPay starts from the same value.
        elements.add(StringBufferToImage.createMultiLine(new String[]{
                activity.getString(R.string.app_print_order_total_price),
                StringUtils.formatNumber(billOrder.getDiscountAmount() * 1.0 / 10000.0)
        }, false));
        // For types 1 and 2 the order discount is subtracted from this running amount. For example
        // 500000 - 50000 = 450000, which prints as the payable total 45.
        long tempNeedPay = billOrder.getDiscountAmount();
        long diffAmount = billOrder.getOrderDiscountDiffAmount();//优惠金额
        // printFrom stays 1 unless the type is 3. While it stays 1, the block from the payable
        // total through the member rows is printed.
        int printFrom = 1;
        if (isFreeOrder) {
            // No order discount / 无整单优惠
            elements.add(StringBufferToImage.createMultiLine(new String[]{
                    activity.getString(R.string.discount_amount),
                    "0"
            }, false));
        } else {

            // A type other than 1, 2 or 3 (and not 0 or -1) adds no discount row and leaves
            // tempNeedPay and printFrom unchanged.
            switch (discountType) {
                case 1:
                    // Fixed amount / 金额优惠
                    String strAmount = StringUtils.formatNumber(diffAmount * 1.0 / 10000.0);
                    // The fixed-amount discount is printed with a leading "-" and also lowers the
                    // payable total.
                    tempNeedPay -= diffAmount;
                    elements.add(StringBufferToImage.createMultiLine(new String[]{
                            activity.getString(R.string.discount_amount),
                            "-" + strAmount,}, false));
                    break;
                case 2:
                    // Discount rate / 折扣率
                    String orderValue = billOrder.getOrderDiscountValue() * 100.0 + "%";
                    String strValue = StringUtils.formatNumber(diffAmount * 1.0 / 10000.0);
                    tempNeedPay -= diffAmount;
                    elements.add(StringBufferToImage.createMultiLine(new String[]{
                            activity.getString(R.string.discount_amount),
                            orderValue,
                            "-" + strValue
                    }, false));
                    break;
                // The free-order type prints a discount-type row and sets printFrom to 0. The
                // receipt then jumps straight to the welcome line, with no totals, fees, payments,
                // change or member rows.
                case 3:
                    // Free order, payment details are not printed / 免单，不打印支付信息
                    printFrom = 0;
                    elements.add(StringBufferToImage.createMultiLine(new String[]{
                            activity.getString(R.string.discount_type),
                            activity.getString(R.string.discount_type_free)
                    }, false));
                    break;
            }
        }
        // Everything in this block reads stored order fields. Nothing here is recomputed, unlike
        // in printPerCheckInfo.
        if (printFrom == 1) {
            elements.add(StringBufferToImage.createDeliveryLine());

            // After the payable total come optional rows from stored fields. A coupon row and a
            // row for getTotalAmount minus getDiscountAmount each appear only when nonzero; for
            // example 600000 - 500000 prints "-10". Then come the service fee when nonzero, one
            // row per additional-fee record and one per tax record.
            elements.add(StringBufferToImage.createMultiLine(new String[]{
                    activity.getString(R.string.app_print_handover_pay_total),
                    StringUtils.formatNumber(tempNeedPay * 1.0 / 10000.0)
            }, false));

            // Show only if discount exists / 如果有优惠才运行下面是各种优惠信息
            if (billOrder.getCouponAmount() != 0 || (billOrder.getTotalAmount() - billOrder.getDiscountAmount()) != 0) {

                // Blank line / 空行
                elements.add(StringBufferToImage.createDeliveryLine());

                // Discount amount / 优惠金额
                long discountAmount = billOrder.getTotalAmount() - billOrder.getDiscountAmount();

                // Coupon amount / 优惠券金额
                long couponAmount = billOrder.getCouponAmount();

                // Print coupon / 有则打印优惠券金额
                if (couponAmount != 0)
                    elements.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_coupon_amount),"-" + StringUtils.formatNumber(couponAmount * 1.0 / 10000.0)}, false));

                // Print discount / 有则打印优惠金额
                if (discountAmount != 0)
                    elements.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_discount_amount),"-" + StringUtils.formatNumber(discountAmount * 1.0 / 10000.0)}, false));

                // Blank line / 空行
                elements.add(StringBufferToImage.createDeliveryLine());
            }

            /******************************** 打印服务费、附加费、税费模块 ************************************/
            // Service fee / 打印服务费
            if (billOrder.getServiceFee() != 0 || billOrder.getAdditionalRecords().size() > 0 || billOrder.getTaxRecords().size() > 0) {

                // If service fee > 0 print / 服务费不为0打印
                if (billOrder.getServiceFee() != 0)
                    elements.add(StringBufferToImage.createMultiLine(new String[]{
                                    activity.getString(R.string.app_print_order_service_amount),
                                    StringUtils.formatNumber(billOrder.getServiceFee() * 1.0 / 10000.0)
                            }, false)
                    );

                // If additional fee exists / 额外附加费，有则打印
                if (billOrder.getAdditionalRecords().size() > 0)
                    for (AdditionalFeeReportBean additionalFeeReportBean : billOrder.getAdditionalRecords())
                        elements.add(StringBufferToImage.createMultiLine(new String[]{
                                        additionalFeeReportBean.additionalName,
                                        StringUtils.formatNumber(additionalFeeReportBean.additionalAmount * 1.0 / 10000.0)
                                }, false)
                        );

                // If tax fee exists / 消费税费，有则打印
                if (billOrder.getTaxRecords().size() > 0)
                    for (TaxFeeReportBean taxFeeReportBean : billOrder.getTaxRecords())
                        elements.add(StringBufferToImage.createMultiLine(new String[]{
                                        taxFeeReportBean.taxName,
                                        StringUtils.formatNumber(taxFeeReportBean.taxAmount * 1.0 / 10000.0)
                                }, false)
                        );

            }

            /********************************打印应收信息模块************************************/
            // Blank line / 空行
            elements.add(StringBufferToImage.createDeliveryLine());
            // Needs to be paid / 应收金额
            elements.add(StringBufferToImage.createMultiLine(new String[]{
                            activity.getString(R.string.app_print_order_need_pay_amount),
                            StringUtils.formatNumber(billOrder.getPayAmount() * 1.0 / 10000.0)
                    }, false)
            );


            /********************************打印实收信息模块************************************/
            // Actual received amount / 实收金额
            elements.add(StringBufferToImage.createMultiLine(new String[]{
                            activity.getString(R.string.app_print_order_actual_pay_amount),
                            StringUtils.formatNumber(billOrder.getActualAmount() * 1.0 / 10000.0)
                    }, false)
            );

            // Payment-method rows are printed only when the actual amount is nonzero. Within that,
            // records with a zero amount or pay status -1 are skipped.
            if (billOrder.getActualAmount() != 0) {

                List<PayedListBean> payRecords = billOrder.getPayRecords();
                for (int i = 0; i < payRecords.size(); ++i) {

                    PayedListBean payedListBean = payRecords.get(i);

                    // Skip zero amounts and records with pay status -1 / 跳过金额为0及支付状态为-1的记录
                    if (payedListBean.getTotalAmount() != 0 && payedListBean.getPayStatus() != -1) {

                        // Payment rows indent the name with two tabs and are the only rows built
                        // with true as createMultiLine's second argument.
                        elements.add(
                                StringBufferToImage.createMultiLine(new String[]{
                                        "\t\t" + payedListBean.getPayName(),
                                        StringUtils.formatNumber(payedListBean.getTotalAmount() * 1.0 / 10000.0)
                                }, true)
                        );
                    }
                }
            }

            /********************************打印找零金额信息模块************************************/
            // Change amount / 找零金额
            if (billOrder.getChangeAmount() != 0) {
                // The change row, with its own separator, appears only when the change amount is
                // nonzero.
                elements.add(StringBufferToImage.createDeliveryLine());
                elements.add(StringBufferToImage.createMultiLine(new String[]{
                                activity.getString(R.string.app_print_order_change_amount),
                                StringUtils.formatNumber(billOrder.getChangeAmount() * 1.0 / 10000.0)
                        }, false)
                );
            }

            // The stored member payments for this order are netted per member before printing.
            // combineMemberPay loops over the list it gets directly, so the lookup must return a
            // list, which may be empty.
            List<MemberPayBean> memberPayBeans = combineMemberPay(ExtraInfoDBUtil.getMemberPayListByOrderId(orderId));

            if(memberPayBeans !=null && memberPayBeans.size()>0){
                elements.add(StringBufferToImage.createDeliveryLine());

                // Each member that still has a nonzero net amount gets name, number, phone and
                // balance rows, followed by a separator. These use StringUtils.getString rather
                // than the Activity.
                for(int i = 0;i<memberPayBeans.size();i++){

                    MemberPayBean memberPayBean = memberPayBeans.get(i);

                    elements.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_name, memberPayBean.getMemberName())));
                    elements.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_id, memberPayBean.getMemberNo())));
                    elements.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_phone, memberPayBean.getMemberPhone())));
                    // The balance is divided by 10000.0, so 2350000 is passed to formatNumber as
                    // 235.
                    elements.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.recharge_print_member_balance, StringUtils.formatNumber(memberPayBean.getMemberBalance()/10000.0))));
                    elements.add(StringBufferToImage.createDeliveryLine());

                }
            }
        }

        /****************************************打印欢迎语模块************************************/
        elements.add(StringBufferToImage.createEmptyLine());
        // The welcome line closes the receipt in every branch, including the free-order path.
        elements.add(StringBufferToImage.createCenterTitleLine(activity.getString(R.string.app_print_welcome)));
        // All rows are rendered into one bitmap at the slip's reported paper width, with copies
        // passed through to generateImage, and printed in a single call.
        slip.printBitmap(StringBufferToImage.generateImage(elements, slip.getPaperWidth(), copies));
        // The paper is cut only after printBitmap returns. If printing throws SmartPosException,
        // the cut is not reached.
        PrintUtil.getInstance().cutPaper(slip, 0);

    }

    /**
     * Prints a pre-check bill for an order not yet settled. The header and item rows match
     * printOrderInfo but without the Thai header. Every amount after the item rows is recomputed
     * with an OrderCalculator. There are no actual-paid, payment-method, change or member rows.
     */
    public static void printPerCheckInfo(PosSalesSlip slip, BillOrderBean billOrder, int copies) throws SmartPosException {
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> elements = new ArrayList<>();

        // 小票打印商品列标题信息
        String[] paramsTitle = new String[]{
                activity.getString(R.string.app_print_order_dish_name),
                activity.getString(R.string.app_print_order_count),
                activity.getString(R.string.app_print_unit_price),
                activity.getString(R.string.app_print_tp_price)
        };

//----------------------------------------------Logo信息模块----------------------------------//
        //打印logo信息
        if (!TextUtils.isEmpty(SpUtil.getInstance().getInvoiceLogo())) {
            // As on the checkout receipt, the logo row appears only when the saved logo setting is
            // non-empty.
            PrintBitmapBean logoElement = StringBufferToImage.createImageElement(SpUtil.getInstance().getInvoiceLogo());
            elements.add(logoElement);
        }

//---------------------------------------公司名称模块---------------------------------------//
        StoreConfigBean storeConfigBean = BaseApplication.baseApplication.getStoreConfigBean();

        //打印公司名称
        elements.add(
                StringBufferToImage.createCenterTitleLine(
                        storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null ?
                                storeConfigBean.getStoreAndEmployeeBean().getShopName() :
                                activity.getString(R.string.app_print_default_company)
                )
        );

//--------------------------------------- 打印小票标题模块 --------------------------------------//
        boolean outBandOrder = billOrder.isOutBand();
        // 打印小票标题
        if(outBandOrder){
            // Outband orders reuse the outband receipt title, so only dine-in orders get the
            // pre-check title.
            elements.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_outband_receipt)));
        }else{
            elements.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_checkout_pre_show)));
        }


//--------------------------------------- 空格 ------------------------------------------------//
        elements.add(StringBufferToImage.createDeliveryLine());


//---------------------------------------店铺信息模块-------------------------------------------//

        if(storeConfigBean!=null){
            if(storeConfigBean.getEmployeeInfoBean()!=null)
                //收银员
                elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_cashier, storeConfigBean.getEmployeeInfoBean().getEmployeeName())));
        }

//--------------------------------------- 订单号信息模块 ---------------------------------------//
        //订单编号
        elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, billOrder.getOrderSn())));

        // Same split as the checkout receipt: a pickup code for outband orders, table and diner
        // count otherwise.
        if (outBandOrder) {
            //取餐号
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_pickup_number, billOrder.getTakeNoStr())));

        }else{
            //----------------------------------------桌号、人数信息模块----------------------------------------//
            //桌号
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, billOrder.getDeskName())));
            //用餐人数
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_dinner_num, billOrder.getDinerNumber())));
        }

//--------------------------------------- 打印订单备注信息模块 ------------------------------------//
        if (!TextUtils.isEmpty(billOrder.getRemark())) {
            //空行
            elements.add(StringBufferToImage.createDeliveryLine());
            // 订单备注
            elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_remark, billOrder.getRemark())));
        }

//---------------------------------------订单时间模块-------------------------------------------//
        //订单时间
        elements.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, billOrder.getCreateTime())));


        //---------------------------------------分割线----------------------------------------//
        elements.add(StringBufferToImage.createDeliveryLine());
//---------------------------------------订单中商品信息模块----------------------------------------//
        //当前订单菜单列标题
        elements.add(StringBufferToImage.createMultiLine(paramsTitle, false));

        //当前订单菜单
        int dishCount = 0;
        // Unapproved detail groups are skipped here too, so their items count neither in the
        // printed rows nor in dishCount.
        for (int i = 0; i < billOrder.getDetail().size(); ++i) {
            // 只打印审核状态为1的明细
            if(billOrder.getDetail().get(i).getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT){
                continue;
            }
            for (int j = 0; j < billOrder.getDetail().get(i).getItem().size(); ++j) {
                OrderedItemBean ordered = billOrder.getDetail().get(i).getItem().get(j);

                String goodsDesp = TextUtils.isEmpty(ordered.getSpecificationNames()) ? ordered.getGoodsName() : ordered.getGoodsName()+"(" + ordered.getSpecificationNames() + ")";
                //数量
                int quantity = ordered.getQuantity();
                long unitPrice = ordered.getDiscountPrice();
                // The line total is unit price times quantity. For example 125000 × 2 = 250000,
                // passed to formatNumber as 25.
                long discountPrice = unitPrice * quantity;

                String goodsValue[] = new String[]{
                        goodsDesp,
                        String.valueOf(quantity),
                        StringUtils.formatNumber(ordered.getDiscountPrice() * 1.0 / 10000.0),
                        StringUtils.formatNumber(discountPrice * 1.0 / 10000.0),
                };

                    // dishCount sums the quantities of every printed item, for example 2 + 3 = 5.
                    // It fills the quantity column of the total row.
                    dishCount += ordered.getQuantity();

                    elements.add(StringBufferToImage.createMultiLine(goodsValue, false));
            }

        }

        // The calculator is built from the same store config read above, which may be null.
        OrderCalculator calculator = new OrderCalculator(storeConfigBean);

        // ========== 菜品合计 / Items total ==========
        elements.add(StringBufferToImage.createDeliveryLine());
        // The total row leaves the unit-price cell empty so that the count and the amount fall
        // under the quantity and total columns. Its amount comes from refreshDiscountAmount, the
        // first calculator call. The no-argument getters used below can only return what the
        // calculator holds after the earlier calls, so keep the call order when editing.
        elements.add(StringBufferToImage.createMultiLine(new String[]{
                activity.getString(R.string.app_print_order_total_price),
                String.valueOf(dishCount),
                "",
                StringUtils.formatNumber(calculator.refreshDiscountAmount(billOrder) * 1.0 / 10000.0)
        }, false));

        elements.add(StringBufferToImage.createDeliveryLine());
// ---------------------------------------------
// 准备金额（统一结构）
// ---------------------------------------------
        long[] totalAdditionArrays = calculator.calculateAdditionArrays(billOrder);
        // This is read after calculateAdditionArrays and before refreshAfterAdditionChanged, and
        // it is both the payable total printed below and the base for finalDisAmt.
        long discountedAmt = calculator.getAfterDiscountNeedPayAmount();
        // The coupon is taken off but the result never goes below zero. For example 800000 -
        // 500000 = 300000, while 300000 - 500000 gives 0.
        long finalDisAmt = Math.max(discountedAmt - billOrder.getCouponAmount(), 0);

// 刷新后续状态
        calculator.refreshAfterAdditionChanged(totalAdditionArrays);

        // ========== 订单整单优惠展示 / Order discount display ==========
        if (billOrder.getOrderDiscountType()!=0
                &&billOrder.getOrderDiscountType()!=-1) {


            // Types 0 and -1 skip this whole block. Any other type still gets the separator and
            // payable total, but only types 1 and 2 add a discount row.
            switch (billOrder.getOrderDiscountType()) {

                case 1 ->
                        // Fixed discount (AMOUNT)
                        elements.add(StringBufferToImage.createMultiLine(
                                new String[]{
                                        activity.getString(R.string.discount_amount),
                                        "-" + StringUtils.formatNumber(billOrder.getOrderDiscountDiffAmount() / 10000.0)
                                },
                                false
                        ));
                // The rate is cast to int before "%" is added, and the amount follows in brackets.
                // For example 0.5 with a 125000 discount gives "50%(12.5)". The rate comes from
                // the calculator, the amount from the order.
                case 2 -> {
                    // Discount rate (RATE)
                    String rateStr = (int) (calculator.getOrderDiscountValue() * 100.0) + "%";
                    elements.add(StringBufferToImage.createMultiLine(
                            new String[]{
                                    activity.getString(R.string.discount_amount),
                                    rateStr + "(" + StringUtils.formatNumber(billOrder.getOrderDiscountDiffAmount() / 10000.0) + ")"
                            },
                            false
                    ));
                }
            }
            // The payable total here is discountedAmt, before the coupon is taken off. The coupon
            // row follows separately.
            elements.add(StringBufferToImage.createDeliveryLine());
            // Payable total after discount
            elements.add(StringBufferToImage.createMultiLine(
                    new String[]{
                            activity.getString(R.string.app_print_handover_pay_total),
                            StringUtils.formatNumber(discountedAmt / 10000.0)
                    },
                    false
            ));

            elements.add(StringBufferToImage.createDeliveryLine());

        }
        // The coupon row is independent of the discount block, so it prints even when the order
        // has no whole-order discount.
        if(billOrder.getCouponAmount()!=0) {

            elements.add(StringBufferToImage.createMultiLine(new String[]{
                    activity.getString(R.string.app_print_order_coupon_amount),
                    "-" + StringUtils.formatNumber(billOrder.getCouponAmount() / 10000.0)
            }, false));

            elements.add(StringBufferToImage.createDeliveryLine());
        }

        // ========== 附加费 / Additional charges ==========
        List<FeeItem> additionalFeeList = calculator.getAdditionalFeeDetails(billOrder);
        // A null or empty fee list adds no rows and, through the same flag, no separator.
        boolean hasAddition = additionalFeeList != null && !additionalFeeList.isEmpty();

        if (hasAddition) {
            for (FeeItem addition : additionalFeeList) {
                elements.add(StringBufferToImage.createMultiLine(new String[]{
                                addition.getName(),
                                StringUtils.formatNumber(addition.getAmount() / 10000.0)
                        },
                        false
                ));
            }
        }

        // Separator after additional charges
        if (hasAddition) {

            elements.add(StringBufferToImage.createDeliveryLine());

        }

        // The service fee row needs an amount above zero, whereas the checkout receipt prints any
        // nonzero stored fee.
        long serviceFeeAmt = calculator.getServiceFeeAmount();
        // ========== Service charge ==========
        if (serviceFeeAmt > 0) {
            // Service fee - only shown if > 0
            elements.add(StringBufferToImage.createMultiLine(new String[]{
                            activity.getString(R.string.app_print_order_service_amount),
                            StringUtils.formatNumber(serviceFeeAmt / 10000.0)
                    },
                    false
            ));

            elements.add(StringBufferToImage.createDeliveryLine());

        }

        // ========== Tax items ==========
        List<FeeItem> taxList = calculator.getTaxDetails(
                finalDisAmt,
                totalAdditionArrays[2],
                calculator.getServiceFeeAmount()

        );

        // Taxes are computed from the post-coupon amount, totalAdditionArrays[2] and the service
        // fee. A null or empty result adds neither rows nor a separator.
        boolean hasTax = taxList != null && !taxList.isEmpty();

        if (hasTax) {

            for (FeeItem tax : taxList) {
                elements.add(StringBufferToImage.createMultiLine(new String[]{
                        tax.getName(),
                        StringUtils.formatNumber(tax.getAmount() / 10000.0)
                }, false));
            }

            elements.add(StringBufferToImage.createDeliveryLine());
        }

        // The amount due adds the calculator's totals to the post-coupon amount. For example
        // 300000 + 30000 + 20000 + 21000 = 371000, printed as 37.1.
        long finalAmt =
                finalDisAmt
                        + calculator.getServiceFeeAmount()
                        + calculator.getAllAdditionalAmount()
                        + calculator.getAllTaxAmount();

        // ========== Amount to be paid ==========
        elements.add(StringBufferToImage.createMultiLine(new String[]{
                        activity.getString(R.string.app_print_order_need_pay_amount),
                        StringUtils.formatNumber(finalAmt / 10000.0)
                },
                false
        ));
        // This separator is always added after the amount-due row, before the welcome line.
        elements.add(StringBufferToImage.createDeliveryLine());

        //---------------------------------------打印欢迎语模块----------------------------------------//
        elements.add(StringBufferToImage.createEmptyLine());
        elements.add(StringBufferToImage.createCenterTitleLine(activity.getString(R.string.app_print_welcome)));
        // Rendering, printing and cutting follow the same order as on the checkout receipt, with
        // the cut only after a successful print.
        slip.printBitmap(StringBufferToImage.generateImage(elements, slip.getPaperWidth(), copies));
        PrintUtil.getInstance().cutPaper(slip, 0);
    }

    /**
     * 按会员合并支付记录，合计金额为0的会员不返回
     *
     * @param memberPayBeanList 会员支付记录
     * @return 每个会员一条记录，支付金额为合计值
     */
    private static List<MemberPayBean> combineMemberPay(List<MemberPayBean> memberPayBeanList) {

        // Records are grouped by member id into lists. An empty input leaves the map empty and the
        // method returns an empty list.
        Map<Long, List<MemberPayBean>> map = new HashMap<>();

        for (MemberPayBean memberPayBean : memberPayBeanList) {
            long memberId = memberPayBean.getMemberId();
            // When the key exists, the null check also covers a key mapped to null. Otherwise the
            // record starts a new single-item list.
            if (map.containsKey(memberId)) {
                List<MemberPayBean> memberPayBeans = map.get(memberId);
                if (memberPayBeans == null) {
                    memberPayBeans = new ArrayList<>();
                    map.put(memberId, memberPayBeans);
                }
                memberPayBeans.add(memberPayBean);

            } else {
                List<MemberPayBean> memberPayBeans = new ArrayList<>();
                memberPayBeans.add(memberPayBean);
                map.put(memberId, memberPayBeans);
            }

        }

        List<MemberPayBean> tempMemberPayBeans = new ArrayList<>();

        // HashMap key order is not the input order, so members may print in a different order from
        // the stored records.
        for (Long key : map.keySet()) {

            List<MemberPayBean> memberPayBeans = map.get(key);

            // The net amount is signed: records with isAdd true add and the others subtract. For
            // example +50000 and -20000 net to 30000.
            long payAmount = 0;

            for (MemberPayBean memberPayBean : memberPayBeans) {

                if (memberPayBean.isAdd()) {
                    payAmount += memberPayBean.getPayAmount();
                } else {
                    payAmount -= memberPayBean.getPayAmount();
                }
            }

            // A member whose records cancel out, such as +20000 and -20000, is left out of the
            // result.
            if (payAmount == 0) {
                continue;
            }

            // The first record of each member is reused and its pay amount overwritten with the
            // net sum. The object in the input list therefore changes, and its other fields come
            // from that first record.
            MemberPayBean memberPayBean = memberPayBeans.get(0);

            memberPayBean.setPayAmount(payAmount);

            tempMemberPayBeans.add(memberPayBean);

        }


        // The result has one record per member with a nonzero net amount, and is never null.
        return tempMemberPayBeans;
    }
}
