/*
 * Carries a HandoverInfoBean, a handover time string and a list of ReceiveBean entries under the
 * fixed task type "HANDOVER". The printer id, repeat count and paper font go to PrintParams, which
 * clamps the repeat count to at least one.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.bean.ReceiveBean;

import java.util.List;

public class HandoverPrinterParams extends PrintParams {
    private HandoverInfoBean handoverInfoBean;
    private String handoverTime;
    /**
     * Stored as the given reference, so later changes the caller makes to the list show through
     * getReceives.
     */
    private List<ReceiveBean> receives;

    public HandoverPrinterParams(int printerId, HandoverInfoBean handoverInfoBean, String handoverTime, List<ReceiveBean> receives,
                                 int repeatCount, int paperFont) {
        super(printerId, "HANDOVER", repeatCount, paperFont);
        this.handoverInfoBean = handoverInfoBean;
        this.handoverTime = handoverTime;
        this.receives = receives;
    }

    public HandoverInfoBean getHandoverInfoBean() {
        return handoverInfoBean;
    }

    public String getHandoverTime() {
        return handoverTime;
    }

    public List<ReceiveBean> getReceives() {
        return receives;
    }
}
