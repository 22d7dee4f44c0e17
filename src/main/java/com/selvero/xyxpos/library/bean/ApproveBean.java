package com.selvero.xyxpos.library.bean;

/**
 * An order batch (lot) waiting for the cashier's approval: from the approve list
 * (item/order/approveRecord/list) and from the MQTT / WebSocket approval commands.
 */
public class ApproveBean {
    private long orderId;
    private int lotNum;
    private long deskId;
    private String deskName;
    private String createTime;

    public ApproveBean() {
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getLotNum() {
        return lotNum;
    }

    public void setLotNum(int lotNum) {
        this.lotNum = lotNum;
    }

    public long getDeskId() {
        return deskId;
    }

    public void setDeskId(long deskId) {
        this.deskId = deskId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
