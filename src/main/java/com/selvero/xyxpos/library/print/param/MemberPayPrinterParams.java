/*
 * Carries a MemberBean and a long pay amount under task type "MEMBER". MemberRechargePrinterParams
 * uses the same task type string, so the type string alone does not tell the two classes apart.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.MemberBean;

public class MemberPayPrinterParams extends PrintParams {
    private MemberBean memberPayBean;
    private long payAmount;

    public MemberPayPrinterParams(int printerId, MemberBean memberPayBean, int repeatCount, long payAmount,
                                  int paperFont) {
        super(printerId, "MEMBER", repeatCount, paperFont);
        this.memberPayBean = memberPayBean;
        this.payAmount = payAmount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public MemberBean getMemberPayBean() {
        return memberPayBean;
    }
}
