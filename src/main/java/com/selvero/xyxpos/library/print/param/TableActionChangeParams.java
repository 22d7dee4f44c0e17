/*
 * Carries a TableChangeBean under task type "KITCHEN", the same string KitchenPrintParams uses.
 * The printer id, repeat count and paper font are kept by PrintParams.
 */
package com.selvero.xyxpos.library.print.param;

import com.selvero.xyxpos.library.bean.TableChangeBean;

public class TableActionChangeParams extends PrintParams {
    private TableChangeBean tableChangeBean;

    public TableActionChangeParams(int printerId, TableChangeBean tableChangeBean, int repeatCount, int paperFont) {
        super(printerId, "KITCHEN", repeatCount, paperFont);
        this.tableChangeBean = tableChangeBean;
    }

    public TableChangeBean getTableChangeBean() {
        return tableChangeBean;
    }
}
