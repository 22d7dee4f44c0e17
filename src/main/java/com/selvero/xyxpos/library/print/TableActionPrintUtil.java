/*
 * Prints a table transfer slip from a TableChangeBean with a title, a divider, the order name, old
 * and new table names, the original order time and the current time as the transfer time. The
 * elements are rendered to a bitmap at the printer's paper width, printed and then cut. Unlike the
 * order slips, it has no logo, shop name or footer.
 */
package com.selvero.xyxpos.library.print;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.TableChangeBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对有需要特殊操作的餐台操作（转台，并台 ）的单据的打印工具类
 */
public class TableActionPrintUtil {
    /**
     * The activity is used only to resolve localized strings and must be non-null;
     * SmartPosException from printing propagates to the caller.
     */
    public static void printTableChangedPrintUtil(PosSalesSlip posSalesSlip, TableChangeBean tableChangeBean, int printMode) throws SmartPosException  {
        Activity activity = BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> list = new ArrayList<>();
        list.add(StringBufferToImage.createCenterContentLine(activity.getString(R.string.app_document_transfer)));
        list.add(StringBufferToImage.createDeliveryLine());
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_no, tableChangeBean.getOrderName())));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_change_old_table_name, tableChangeBean.getOldTableName())));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_change_new_table_name, tableChangeBean.getNewTableName())));
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_order_time, tableChangeBean.getOrderTime())));
        // The transfer time comes from the device clock when the slip is printed, not from the
        // bean, so a reprint shows a later time.
        list.add(StringBufferToImage.createContentLine(activity.getString(R.string.app_print_change_table_time, TimeUtils.getNowTimeString())));

        
    
        // create image
        Bitmap orderBitmap = StringBufferToImage.generateImage(list, posSalesSlip.getPaperWidth(), printMode);
        // Printing happens before the cut, so the whole slip is on paper first.
        posSalesSlip.printBitmap(orderBitmap);

        // 切纸
        PrintUtil.getInstance().cutPaper(posSalesSlip, 0);
    }

    public static void printMergeTablesUtil(PosSalesSlip posSalesSlip, TableChangeBean tableChangeBean, int printMode) throws SmartPosException  {

    }
}
