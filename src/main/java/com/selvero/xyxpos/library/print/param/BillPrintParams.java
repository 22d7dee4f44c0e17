/*
 * Carries a bill order, a print type and a lot number under the fixed task type "BILL".
 * PrintParams keeps the printer id, repeat count and paper font, and raises any repeat count below
 * one to one.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.bill.BillOrderBean;

public class BillPrintParams extends PrintParams {
    private BillOrderBean billOrderBean;
    private int printType, lotNum;

    /**
     * The argument order is repeatCount, then printType, then lotNum; swapping these ints still
     * compiles but misroutes the values.
     */
    public BillPrintParams(int printerId, BillOrderBean billOrderBean, int repeatCount, int printType, int lotNum,
                           int paperFont) {
        super(printerId, "BILL", repeatCount, paperFont);
        this.billOrderBean = billOrderBean;
        this.printType = printType;
        this.lotNum = lotNum;
    }

    public BillOrderBean getBillOrderBean() {
        return billOrderBean;
    }

    public int getLotNum() {
        return lotNum;
    }

    public int getPrintType() {
        return printType;
    }
}
