/*
 * Sends a list of raw byte commands to one printer in list order through PrintUtil.sendData; an
 * empty list sends nothing, and a send that throws stops the rest.
 */
package com.selvero.xyxpos.library.print.quene;

import com.selvero.xyxpos.library.print.PosSalesSlip;
import com.selvero.xyxpos.library.print.PrintUtil;
import com.fenravel.smartpos.sdk.SmartPosException;

import java.util.List;

public class LanguagePrintUtil {

    /**
     * 将每条指令依次发送给打印机
     */
    public static void changeLanguage(PosSalesSlip posSalesSlip, List<byte[]> content) throws SmartPosException {
        for (byte[] data : content) {
            PrintUtil.getInstance().sendData(posSalesSlip, data);
        }
    }
}
