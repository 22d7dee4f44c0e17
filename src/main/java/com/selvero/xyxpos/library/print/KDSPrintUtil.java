/*
 * Prints kitchen slips, one per PrintSimpleBean. Each slip shows a title, order number, table,
 * order time, a header row, a single dish row and an optional remark, and is rendered to a bitmap
 * and cut with mode 1. printKDSList prints the beans in list order, and a SmartPosException from
 * one slip stops the slips after it.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.text.TextUtils;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

/**
 * KDS单据打印辅助类
 */

public class KDSPrintUtil {
    public static void printSlip(PosSalesSlip posPrinter, PrintSimpleBean printSimpleBean,int paperWidthType) throws SmartPosException {
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> list = new ArrayList<>();
        String[] titles =
                new String[]{activity.getString(R.string.app_print_order_dish_name), activity.getString(R.string.app_print_order_count)};
        list.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_print_order_slip)));
        list.add(StringBufferToImage.createDeliveryLine());
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, printSimpleBean.getOrderSn())));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_desk_num, printSimpleBean.getDeskName())));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, printSimpleBean.getOrderTime())));
        list.add(StringBufferToImage.createDeliveryLine());
        list.add(StringBufferToImage.createMultiLine(titles, false));
        // Specifications, when present, are added to the meal name in parentheses.
        String name = TextUtils.isEmpty(printSimpleBean.getSpecificationName()) ? printSimpleBean.getMealName() : printSimpleBean.getMealName() + "(" + printSimpleBean.getSpecificationName() + ")";
        String count = String.valueOf(printSimpleBean.getCount());
        list.add(StringBufferToImage.createMultiLine(new String[]{name, count}, false));

        if (!TextUtils.isEmpty(printSimpleBean.getRemark())) {

            list.add(StringBufferToImage.createDeliveryLine());
            list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_remark, printSimpleBean.getRemark())));
        }

        posPrinter.printBitmap(StringBufferToImage.generateImage(list, posPrinter.getPaperWidth(), paperWidthType));

        // Cut mode 1 is used after each slip, where the customer and handover receipts pass 0.
        PrintUtil.getInstance().cutPaper(posPrinter, 1);
    }

    public static void printKDSList(PosSalesSlip posPrinter, List<PrintSimpleBean> printSimpleBeans,int paperWidthType) throws SmartPosException {
        // Each bean gets its own slip and cut. An exception is not caught here, so the slips after
        // it are not printed.
        for (PrintSimpleBean printSimpleBean : printSimpleBeans) {
            printSlip(posPrinter, printSimpleBean,paperWidthType);
        }
    }
}
