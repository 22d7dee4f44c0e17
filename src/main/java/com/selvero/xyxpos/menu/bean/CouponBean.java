/*
 * Holds one coupon's display data as three strings and an expiry flag; the constructor sets all
 * four, each setter replaces one, and none checks for null or format.
 */
package com.selvero.xyxpos.menu.bean;

/**
 * A coupon offered in the coupon dialog: name, validity period, discount text, and
 * whether it has expired.
 */
public class CouponBean {
    private String couponName;
    private String couponTime;
    /**
     * overdue is only stored; nothing here derives it from couponTime, so the two can disagree
     * when one is changed alone.
     */
    private boolean overdue;
    private String couponDiscount;

    public CouponBean(String couponName, String couponTime, boolean overdue, String couponDiscount) {
        this.couponName = couponName;
        this.couponTime = couponTime;
        this.overdue = overdue;
        this.couponDiscount = couponDiscount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }
}
