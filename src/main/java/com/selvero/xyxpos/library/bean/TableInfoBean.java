/*
 * Holds one table's state and the order on it as plain fields with accessors. Because the class is
 * Serializable, passing it in a Bundle writes every field, including the child-order list. That
 * only works if ChildOrderBean and the list's runtime class can also be serialised.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.bean.table.ChildOrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * A dining table with its current order (table list, open table, change table).
 * realStatus 2 means the table has an order (its timer runs from createTime). A table whose
 * order was split carries its child orders. Serializable: it travels in the Bundle to the table
 * order screen.
 */
public class TableInfoBean implements Serializable {
    /**
     * The table id is an int while the order and record ids are longs, so ids from the two sources
     * are not interchangeable without a cast.
     */
    private int deskId;
    private String deskName;
    private int standard;
    /**
     * Only the value 2 has a stated meaning; this class does not interpret any other value.
     */
    private int realStatus;
    private int useStatus;
    /**
     * The order id and number stay at 0 and null until set, so a table with no order reads as
     * order id 0.
     */
    private long orderId;
    private String orderSn;
    private long recordId;
    private int dinerNumber;
    /**
     * Kept as text; any timer that runs from it has to parse it, because nothing here does.
     */
    private String createTime;
    private String remark;
    /**
     * Stored and returned as the same list object, so changes a caller makes to it show through
     * this bean; it is null until set.
     */
    private List<ChildOrderBean> childOrders;

    public TableInfoBean() {
    }

    public int getDeskId() {
        return deskId;
    }

    public void setDeskId(int deskId) {
        this.deskId = deskId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getDinerNumber() {
        return dinerNumber;
    }

    public void setDinerNumber(int dinerNumber) {
        this.dinerNumber = dinerNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ChildOrderBean> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<ChildOrderBean> childOrders) {
        this.childOrders = childOrders;
    }
}
