/*
 * Stores one time slot as a plain mutable record: its time as text, whether it can be booked, and
 * a booking count.
 */
package com.selvero.xyxpos.reserve.bean;

public class ReserveBean {
    private String time;
    private boolean canReserve;
    private int reserveCount;

    /**
     * Stores the values exactly as given; time is not parsed or checked, and no check ties
     * canReserve to reserveCount, so setting one never changes the other.
     */
    public ReserveBean(String time, boolean canReserve, int reserveCount) {
        this.time = time;
        this.canReserve = canReserve;
        this.reserveCount = reserveCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCanReserve() {
        return canReserve;
    }

    public void setCanReserve(boolean canReserve) {
        this.canReserve = canReserve;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }
}
