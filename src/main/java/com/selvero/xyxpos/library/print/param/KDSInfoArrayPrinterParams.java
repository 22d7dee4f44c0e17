/*
 * Carries a list of PrintSimpleBean entries under the fixed task type "KDS_ARRAY". The printer id,
 * repeat count (at least one) and paper font are kept by PrintParams.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.PrintSimpleBean;

import java.util.List;

public class KDSInfoArrayPrinterParams extends PrintParams {
    private List<PrintSimpleBean> printSimpleBeans;

    public KDSInfoArrayPrinterParams(int printerId, List<PrintSimpleBean> printSimpleBeans, int repeatCount, int paperFont) {
        super(printerId, "KDS_ARRAY", repeatCount, paperFont);
        this.printSimpleBeans = printSimpleBeans;
    }

    public List<PrintSimpleBean> getPrintSimpleBeans() {
        return printSimpleBeans;
    }
}
