/*
 * Holds one reservation as plain mutable fields. The constructor sets all seven, and each field
 * has a getter and a setter, with no checks or conversions.
 */
package com.selvero.xyxpos.reserve.bean;

/**
 * One reservation: who, which table type, phone, time, party size, notes, and
 * whether the guests have come (handle).
 */
public class ReserveDetailBean {
    private String name;
    private String tableType;
    private String phone;
    /**
     * Kept as the string given; nothing here parses or validates the time.
     */
    private String reserveTime;
    /**
     * Party size with no range check, so 0 or a negative count is stored as given.
     */
    private int reserveCount;
    private String detailInfo;
    private boolean handle;

    /**
     * Arguments follow the field order, and null strings are stored as they are.
     */
    public ReserveDetailBean(String name, String tableType, String phone, String reserveTime, int reserveCount, String detailInfo, boolean handle) {
        this.name = name;
        this.tableType = tableType;
        this.phone = phone;
        this.reserveTime = reserveTime;
        this.reserveCount = reserveCount;
        this.detailInfo = detailInfo;
        this.handle = handle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }
}
