/*
 * Carries one table move as plain fields: the id and name of each table, plus the moved order's
 * id, name and time, each with an accessor.
 */
package com.selvero.xyxpos.library.bean;

/**
 * What a table-change slip prints: the old and new table and the order moved.
 */
public class TableChangeBean {
    /**
     * Each id and its name are separate fields, and nothing ties them together here, so a caller
     * has to set both to keep them matching.
     */
    private long oldTableId;
    private String oldTableName;
    /**
     * Defaults to 0, so a bean whose target was never set reads as moving to table id 0.
     */
    private long newTableId;
    private String newTableName;
    private long orderId;
    private String orderName;
    /**
     * Stored as text and not parsed or formatted here.
     */
    private String orderTime;

    public TableChangeBean() {
    }

    public long getOldTableId() {
        return oldTableId;
    }

    public void setOldTableId(long oldTableId) {
        this.oldTableId = oldTableId;
    }

    public String getOldTableName() {
        return oldTableName;
    }

    public void setOldTableName(String oldTableName) {
        this.oldTableName = oldTableName;
    }

    public long getNewTableId() {
        return newTableId;
    }

    public void setNewTableId(long newTableId) {
        this.newTableId = newTableId;
    }

    public String getNewTableName() {
        return newTableName;
    }

    public void setNewTableName(String newTableName) {
        this.newTableName = newTableName;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
