/*
 * Prints a goods label as one bitmap sized to the paper width and border height. The label has a
 * two-column row for table name and print number, then separate lines for goods name,
 * specification, remark and time.
 */
package com.selvero.xyxpos.library.print;

import com.selvero.xyxpos.library.LabelGoodsBean;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

public class LabelPrintUtil {

    /**
     * 打印标签
     */
    public static void printLabel(PosSalesSlip mSdk, LabelGoodsBean labelGoodsBean, int boderHeight) throws SmartPosException {
        List<PrintBitmapBean> messages = new ArrayList<>();
        messages.add(StringBufferToImage.createMultiLine(new String[]{labelGoodsBean.getTableName(), labelGoodsBean.getPrintNumber()}, false));

        messages.add(StringBufferToImage.createContentLine(labelGoodsBean.getGoodsName()));
        messages.add(StringBufferToImage.createContentLine(labelGoodsBean.getGoodsSpecification()));
        messages.add(StringBufferToImage.createContentLine(labelGoodsBean.getRemark()));
        messages.add(StringBufferToImage.createContentLine(labelGoodsBean.getTime()));

        // Unlike the receipt printers in this package, no paper cut follows this print, and each
        // line is added whatever its value.
        mSdk.printBitmap(StringBufferToImage.generateImage(messages, mSdk.getPaperWidth(),boderHeight));
    }

}
