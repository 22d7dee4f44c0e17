package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.MemberBean;

/**
 * Carries a MemberBean with long recharge and gift amounts under task type "MEMBER", the same
 * string MemberPayPrinterParams uses.
 */
public class MemberRechargePrinterParams extends PrintParams {
    /**
     * The constructor never sets this flag, so it reads false until setRecharge(true) is called.
     */
    private boolean isRecharge;
    private MemberBean memberRechargeBean;
    private long rechargeAmount, giftAmount;

    public MemberRechargePrinterParams(int printerId, MemberBean memberRechargeBean, int repeatCount, long rechargeAmount,
                                       long giftAmount, int paperFont) {
        super(printerId, "MEMBER", repeatCount, paperFont);
        this.memberRechargeBean = memberRechargeBean;
        this.rechargeAmount = rechargeAmount;
        this.giftAmount = giftAmount;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public MemberBean getMemberRechargeBean() {
        return memberRechargeBean;
    }

    public long getRechargeAmount() {
        return rechargeAmount;
    }

    public long getGiftAmount() {
        return giftAmount;
    }
}
