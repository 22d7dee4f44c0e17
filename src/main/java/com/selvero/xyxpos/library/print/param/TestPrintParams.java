/*
 * Carries a print width string under TASK_TYPE_TEST, with the repeat count fixed at one.
 */
package com.selvero.xyxpos.library.print.param;

public class TestPrintParams extends PrintParams {
    private String printWidth;

    public TestPrintParams(int printerId, int paperFont, String printWidth) {
        super(printerId, TASK_TYPE_TEST, 1, paperFont);
        this.printWidth = printWidth;
    }

    public String getPrintWidth() {
        return printWidth;
    }

}
