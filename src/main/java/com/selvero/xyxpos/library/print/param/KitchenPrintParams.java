/*
 * Carries a bill order with a print type, policy type and lot number under the fixed task type
 * "KITCHEN". TableActionChangeParams uses that same task type string.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.bill.BillOrderBean;

public class KitchenPrintParams extends PrintParams {
    private BillOrderBean billOrderBean;
    private int printType, policyType, lotNum;

    /**
     * The parameter order is printType, lotNum, then policyType, which differs from the field
     * declaration order. Calls must follow this signature, because swapped ints still compile.
     */
    public KitchenPrintParams(int printerId, BillOrderBean billOrderBean, int repeatCount, int printType, int lotNum,
                              int policyType, int paperFont) {
        super(printerId, "KITCHEN", repeatCount, paperFont);
        this.billOrderBean = billOrderBean;
        this.printType = printType;
        this.policyType = policyType;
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

    public int getPolicyType() {
        return policyType;
    }
}
