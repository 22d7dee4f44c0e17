/*
 * Builds kitchen-side slips for an order as lists of PrintBitmapBean rows. Each list is rendered
 * into one bitmap sized to the printer's paper width and the given border height, printed through
 * PosSalesSlip, and followed by a cut through PrintUtil. Every method reads its text through the
 * application's last activity. The order-based slips walk the order's detail batches and then each
 * batch's items, and a batch whose approve status is not APPROVE_ADOPT ends the method at once.
 * The combined and refund slips sum item quantities into a total row, the per-item variant prints
 * and cuts one slip per item, and the single-dish refund slip takes all its values as arguments.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

/**
 * 厨房打印类
 */
public class KitchenPrintUtil {

    /**
     * 厨房小票
     */
    public static void printKitchenOrderInfo(PosSalesSlip mSdk, BillOrderBean billOrderBean, int approveStatus, int borderHeight) throws SmartPosException {
        // Prints one slip holding every matching item of the order; approveStatus is compared with
        // each batch's lot number, and -1 selects every batch.
        Activity activity = BaseApplication.baseApplication.getLastActivity();

        List<PrintBitmapBean> messages = new ArrayList<>();
        messages.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_kds_receipt)));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, billOrderBean.getOrderSn())));
        // Takeaway orders show the pickup number where dine-in orders show the desk name; each
        // order-based slip in this class repeats this switch.
        if (billOrderBean.isOutBand()) {
            // 外带
            messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_pickup_number, billOrderBean.getTakeNoStr())));
        } else {
            messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, billOrderBean.getDeskName())));
        }
        messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, billOrderBean.getCreateTime())));
        messages.add(StringBufferToImage.createDeliveryLine());
        // Header row for the dish name and count columns; every item row below uses the same
        // two-column layout with the quantity in the second cell.
        messages.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_dish_name), activity.getString(R.string.app_print_order_count)}, false));
        int totalNumber = 0;
        // An empty checked stall list turns the filter off so every item prints; otherwise only
        // items whose stall id is in the list are printed and counted.
        List<Long> stalList = KDSStallUtil.getInstance().getCheckedStallList();
        boolean filterStall = stalList.size() > 0;
        // With no batches the slip still prints, holding only the header, separators and a total
        // of 0.
        if(billOrderBean.getDetail().size()>0){
            for (OrderDetailBean detailBean : billOrderBean.getDetail()) {
                // This check runs before the lot number test. Any unapproved batch therefore ends
                // the method before anything is printed or cut, even a batch that approveStatus
                // would have skipped.
                if(detailBean.getApproveStatus()!=HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT){
                    // 该批次商品未审核 不打印
                    return;
                }
                // Example: approveStatus 2 prints only items from the batch whose lot number is 2,
                // while -1 prints items from every batch.
                if(approveStatus==-1||detailBean.getLotNum()==approveStatus){
                    for (OrderedItemBean itemBean:detailBean.getItem()) {
                        if(!filterStall||stalList.contains(itemBean.getStallId())){
                            // The total counts quantities, not rows: two items with quantities 2
                            // and 3 give a total of 5.
                            totalNumber+=itemBean.getQuantity();
                            // When specification names are present they are appended in
                            // parentheses, so name "A" with specs "B" prints as A(B).
                            messages.add(StringBufferToImage.createMultiLine(new String[]{TextUtils.isEmpty(itemBean.getSpecificationNames()) ?
                                    itemBean.getGoodsName() :
                                    itemBean.getGoodsName() + "(" + itemBean.getSpecificationNames() + ")", String.valueOf(itemBean.getQuantity())}, false));
                        }

                    }
                }

            }
        }

        messages.add(StringBufferToImage.createDeliveryLine());
        // The total row uses the total price label, but its value is the summed quantity.
        messages.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_total_price), String.valueOf(totalNumber)}, false));
        // The remark block, with its own separator, is added only when the remark is non-empty.
        if (!TextUtils.isEmpty(billOrderBean.getRemark())) {
            messages.add(StringBufferToImage.createDeliveryLine());
            messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_remark, billOrderBean.getRemark())));
        }
        // All rows become a single bitmap, so the whole order comes out as one slip followed by
        // one cut.
        mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(), borderHeight));
        PrintUtil.getInstance().cutPaper(mSdk, 0);
    }


    /**
     * 厨房每菜一单
     */
    public static void printKitchenEachOrderInfo(PosSalesSlip mSdk, BillOrderBean billOrderBean, int approveStatus, int borderHeight) throws SmartPosException {
        // Prints a separate slip, with its own cut, for each item of each matching batch. There is
        // no stall filter and no total row.
        Activity activity = BaseApplication.baseApplication.getLastActivity();

        // An order with no batches prints nothing.
        if(billOrderBean.getDetail().size()==0)return;
        for (OrderDetailBean detailBean : billOrderBean.getDetail()) {
            // Unlike the combined slip, this return can come after slips for earlier batches have
            // already been printed and cut, so an unapproved later batch stops the run part way.
            if (detailBean.getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                // 该批次商品未审核 不打印
                return;
            }
            // Batches whose lot number differs from approveStatus are skipped unless approveStatus
            // is -1.
            if (approveStatus != -1&&detailBean.getLotNum() != approveStatus) {
                continue;
            }
            // A matching batch with a null or empty item list is skipped; later batches still
            // print.
            if(detailBean.getItem()==null||detailBean.getItem().size()==0){
                continue;
            }
            for (OrderedItemBean itemBean : detailBean.getItem()) {
                // The row list is rebuilt for each item, so every slip repeats the full header and
                // the remark.
                List<PrintBitmapBean> messages = new ArrayList<>();
                messages.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_order_slip)));
                messages.add(StringBufferToImage.createDeliveryLine());
                messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, billOrderBean.getOrderSn())));
                if (billOrderBean.isOutBand()) {
                    // 外带
                    messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_pickup_number, billOrderBean.getTakeNoStr())));
                } else {
                    messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, billOrderBean.getDeskName())));
                }
                messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, billOrderBean.getCreateTime())));
                messages.add(StringBufferToImage.createDeliveryLine());
                messages.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_dish_name), activity.getString(R.string.app_print_order_count)}, false));
                // Each slip carries exactly one item row with that item's own quantity.
                messages.add(StringBufferToImage.createMultiLine(new String[]{TextUtils.isEmpty(itemBean.getSpecificationNames()) ?
                        itemBean.getGoodsName() :
                        itemBean.getGoodsName() + "(" + itemBean.getSpecificationNames() + ")", String.valueOf(itemBean.getQuantity())}, false));
                if (!TextUtils.isEmpty(billOrderBean.getRemark())) {
                    messages.add(StringBufferToImage.createDeliveryLine());
                    messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_remark, billOrderBean.getRemark())));
                }
                mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(), borderHeight));
                // This cut passes 1 as its second argument after each item slip, where the other
                // slips in this class pass 0.
                PrintUtil.getInstance().cutPaper(mSdk, 1);
            }

        }

    }

    /**
     * 厨房退单
     */
    public static void printKitchenRefundInfo(PosSalesSlip mSdk, BillOrderBean billOrderBean, int borderHeight) throws SmartPosException {
        // Prints a refund slip that lists every item of every batch. Lot numbers and the stall
        // filter are ignored.
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> messages = new ArrayList<>();
        messages.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_kds_refund)));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, billOrderBean.getOrderSn())));
        if (billOrderBean.isOutBand()) {
            // 外带
            messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_pickup_number, billOrderBean.getTakeNoStr())));
        } else {
            messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, billOrderBean.getDeskName())));
        }
        messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, billOrderBean.getCreateTime())));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_dish_name), activity.getString(R.string.app_print_order_count)}, false));
        int totalNumber = 0;
        // Batches are read by index. As in the combined slip, any batch that is not approved ends
        // the method before anything prints.
        for(int detailIndex=0;detailIndex< billOrderBean.getDetail().size();detailIndex++){
                if(billOrderBean.getDetail().get(detailIndex).getApproveStatus()!=HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT){
                    // 该批次商品未审核 不打印
                    return;
                }

                    // Every item of the batch is listed, with no lot number or stall check.
                    for (int itemIndex=0;itemIndex<billOrderBean.getDetail().get(detailIndex).getItem().size();itemIndex++) {
                        OrderedItemBean itemBean = billOrderBean.getDetail().get(detailIndex).getItem().get(itemIndex);
                        String itemName = TextUtils.isEmpty(itemBean.getSpecificationNames()) ?
                                itemBean.getGoodsName() :
                                itemBean.getGoodsName() + "(" + itemBean.getSpecificationNames() + ")";
                        // Quantities are summed for the total row: item quantities 1 and 4 give 5.
                        totalNumber+=itemBean.getQuantity();

                        messages.add(StringBufferToImage.createMultiLine(new String[]{itemName, String.valueOf(itemBean.getQuantity())}, false));
                    }



            }

        // The separator, total row and optional remark follow the same layout as the combined
        // order slip.
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_total_price), String.valueOf(totalNumber)}, false));
        if (!TextUtils.isEmpty(billOrderBean.getRemark())) {
            messages.add(StringBufferToImage.createDeliveryLine());
            messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_remark, billOrderBean.getRemark())));
        }
        // The refund list prints as one bitmap followed by one cut.
        mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(), borderHeight));
        PrintUtil.getInstance().cutPaper(mSdk, 0);
    }

    /**
     * 厨房退菜
     */
    public static void printRefundDishInfo(PosSalesSlip mSdk, String deskNo, String goodsName, int number,int borderHeight) throws SmartPosException {
        // Prints a single-dish refund slip from the given desk number, goods name and count, with
        // no order lookup or approval check.
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> messages = new ArrayList<>();
        messages.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_kds_refund)));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, deskNo)));
        // The time line shows only the current date in yyyy-MM-dd form, not the time of day.
        messages.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"))));
        messages.add(StringBufferToImage.createDeliveryLine());
        messages.add(StringBufferToImage.createMultiLine(new String[]{activity.getString(R.string.app_print_order_dish_name), activity.getString(R.string.app_print_order_count)}, false));
        // A single row holds the passed goods name and count, with no total row or remark.
        messages.add(StringBufferToImage.createMultiLine(new String[]{goodsName, String.valueOf(number)}, false));
        mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(),borderHeight));
        PrintUtil.getInstance().cutPaper(mSdk, 0);
    }
}
