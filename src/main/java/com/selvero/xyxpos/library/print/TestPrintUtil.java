/*
 * Builds and prints a printer self-test slip: a delivery line, then content lines giving the test
 * printer's connection status, the paper width and the font size name, all taken from string
 * resources. The lines are rendered into one bitmap, sent to posSalesSlip.printBitmap, and
 * followed by a paper cut through PrintUtil, with any SmartPosException passed to the caller.
 * getTestPrintBitMap separately assembles a sample three-column text row and an image loaded from
 * a fixed storage path.
 */
package com.selvero.xyxpos.library.print;

import android.graphics.Bitmap;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.print.bitmapprint.PrintBitmapBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.ArrayList;
import java.util.List;

public class TestPrintUtil {

    private static final String THAI_COMPANY_ADDRESS = ":99/9\tExample\tRoad\tSample\tDistrict\tExample\tCity";

    private static final String THAI_COMPANY_NAME = "Example\tTrading\tCo.,\tLtd.";

    private static final String THAI_COMPANY_TAX_NO = "0000000000000";

    private static List<PrintBitmapBean> getTestPrintBitMap() {
        BaseApplication.baseApplication.getLastActivity();
        List<PrintBitmapBean> printBitmaps = new ArrayList<>();
        printBitmaps.add(StringBufferToImage.createMultiLine(new String[]{"Four-Person Business Banquet Set", "100", "200"}, false));
        printBitmaps.add(StringBufferToImage.createImageElement("/sdcard/test_head_logo_sopa.png"));
        return printBitmaps;
    }


    public static void printTest(PosSalesSlip posSalesSlip, int printFontSize, String paperWidth) throws SmartPosException {
        List<PrintBitmapBean> lines = new ArrayList<>();
        lines.add(StringBufferToImage.createDeliveryLine());

        lines.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.app_test_printer) + " : " + StringUtils.getString(R.string.network_wifi_status_connected)));
        lines.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.setting_printer_paper_width) + " : " + paperWidth));
        
        // 根据字体大小索引获取字体大小名称
        int fontSizeResId;
        // Indexes 0, 1 and 2 map to the small, middle and large labels; any other value is
        // labelled small, while the raw index is still passed to generateImage.
        if (printFontSize == 0) {
            fontSizeResId = R.string.setting_printer_font_small;
        } else if (printFontSize == 1) {
            fontSizeResId = R.string.setting_printer_font_middle;
        } else if (printFontSize == 2) {
            fontSizeResId = R.string.setting_printer_font_large;
        } else {
            // 默认为小
            fontSizeResId = R.string.setting_printer_font_small;
        }
        
        lines.add(StringBufferToImage.createContentLine(StringUtils.getString(R.string.setting_printer_paper_font) + " : " + StringUtils.getString(fontSizeResId)));
        // The bitmap width comes from posSalesSlip, whereas the width shown on the slip is the
        // paperWidth text passed in.
        Bitmap titleBitmap = StringBufferToImage.generateImage(lines, posSalesSlip.getPaperWidth(), printFontSize);
        posSalesSlip.printBitmap(titleBitmap);
        PrintUtil.getInstance().cutPaper(posSalesSlip, 0);
    }
}
