/*
 * Carries one order's id and its three money totals as plain fields with accessors, so the totals
 * can travel together in the dish-change body.
 */
package com.selvero.xyxpos.library.bean;

/**
 * The order amounts sent under "omsOrder" when a dish is changed (updateDish).
 */
public class OMSBean {
    private long id;
    /**
     * The three amounts are independent longs in the x10000 unit, and no code here keeps them
     * consistent with each other.
     */
    private long totalAmount;
    private long payAmount;
    private long discountAmount;

    public OMSBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }
}
