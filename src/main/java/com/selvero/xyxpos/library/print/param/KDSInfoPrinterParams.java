/*
 * Carries a single PrintSimpleBean under the fixed task type "KDS". The printer id, repeat count
 * (at least one) and paper font are kept by PrintParams.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.PrintSimpleBean;

public class KDSInfoPrinterParams extends PrintParams {
    private PrintSimpleBean printSimpleBean;

    public KDSInfoPrinterParams(int printerId, PrintSimpleBean printSimpleBean, int repeatCount, int paperFont) {
        super(printerId, "KDS", repeatCount, paperFont);
        this.printSimpleBean = printSimpleBean;
    }

    public PrintSimpleBean getPrintSimpleBean() {
        return printSimpleBean;
    }
}
