package com.selvero.xyxpos.table.bean;

/**
 * The current order state of one table (item/desk/order/record/list): when it was
 * opened and how many diners sit there.
 */
public class CurrentTableStatusBean {
    private int deskId;
    private String createTime;
    private int dinerNumber;

    public CurrentTableStatusBean() {
    }

    public int getDeskId() {
        return deskId;
    }

    public void setDeskId(int deskId) {
        this.deskId = deskId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDinerNumber() {
        return dinerNumber;
    }

    public void setDinerNumber(int dinerNumber) {
        this.dinerNumber = dinerNumber;
    }
}
