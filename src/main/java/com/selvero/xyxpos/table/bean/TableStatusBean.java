/*
 * Pairs a table status label with a numeric type, a color value and a count; all are given at
 * construction and can be changed later through setters.
 */
package com.selvero.xyxpos.table.bean;

public class TableStatusBean {
    private String status;
    private int statusType;
    private int statusColor;
    private int existCount;

    /**
     * Takes every field at once; the three-argument form below differs only in not setting
     * existCount.
     */
    public TableStatusBean(String status, int statusType, int statusColor, int existCount) {
        this.status = status;
        this.statusType = statusType;
        this.statusColor = statusColor;
        this.existCount = existCount;
    }

    /**
     * Leaves existCount at its int default, so a status built this way reports 0 until
     * setExistCount is called.
     */
    public TableStatusBean(String status, int statusType, int statusColor) {
        this.status = status;
        this.statusType = statusType;
        this.statusColor = statusColor;
    }

    public int getExistCount() {
        return existCount;
    }

    public void setExistCount(int existCount) {
        this.existCount = existCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }
}
