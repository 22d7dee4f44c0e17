/*
 * Carries a LabelGoodsBean under the fixed task type "LABEL". It is the only params class here
 * whose payload can be replaced after construction, through setLabelGoodsBean.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.LabelGoodsBean;

public class LabelPrintParams extends PrintParams {
    private LabelGoodsBean labelGoodsBean;

    public LabelPrintParams(int printerId, LabelGoodsBean labelGoodsBean, int
            repeatCount, int paperFont) {
        super(printerId, "LABEL", repeatCount, paperFont);
        this.labelGoodsBean = labelGoodsBean;
    }

    public LabelGoodsBean getLabelGoodsBean() {
        return labelGoodsBean;
    }

    public void setLabelGoodsBean(LabelGoodsBean labelGoodsBean) {
        this.labelGoodsBean = labelGoodsBean;
    }
}
