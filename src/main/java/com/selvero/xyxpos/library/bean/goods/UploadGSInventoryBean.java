package com.selvero.xyxpos.library.bean.goods;

/**
 * The new stock of one goods specification (gsId), sent under "gsInventory" when the
 * stock of a multi-specification goods item is changed.
 */
public class UploadGSInventoryBean {
    private long gsId;
    private int gsInventoryCount;
    private int status;

    public UploadGSInventoryBean() {
    }

    public long getGsId() {
        return gsId;
    }

    public void setGsId(long gsId) {
        this.gsId = gsId;
    }

    public int getGsInventoryCount() {
        return gsInventoryCount;
    }

    public void setGsInventoryCount(int gsInventoryCount) {
        this.gsInventoryCount = gsInventoryCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
