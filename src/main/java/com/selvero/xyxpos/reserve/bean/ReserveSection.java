/*
 * Wraps either a section header with a title or a row with a ReserveBean, for a sectioned list
 * adapter that calls isHeader to tell the two apart.
 */
package com.selvero.xyxpos.reserve.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ReserveSection extends JSectionEntity {
    private ReserveBean reserveBean;
    private boolean isHeader;
    private String title;

    /**
     * A row never sets title and a header never sets reserveBean, so the getter that does not fit
     * the kind returns null; check isHeader first.
     */
    public ReserveSection(ReserveBean reserveBean) {
        this.isHeader = false;
        this.reserveBean = reserveBean;
    }

    public ReserveSection(String title) {
        this.isHeader = true;
        this.title = title;
    }

    public ReserveBean getReserveBean() {
        return reserveBean;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
