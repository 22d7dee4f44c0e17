/*
 * Carries a list of byte arrays under task type "BILL", with a repeat count fixed at one and a
 * paper font fixed at zero.
 */
package com.selvero.xyxpos.library.print.param;

import java.util.List;

public class LanguageChangePrinterParams extends PrintParams {
    private List<byte[]> data;

    public LanguageChangePrinterParams(int printerId, List<byte[]> data) {
        super(printerId, "BILL", 1, 0);
        this.data = data;
    }

    public List<byte[]> getData() {
        return data;
    }

}
