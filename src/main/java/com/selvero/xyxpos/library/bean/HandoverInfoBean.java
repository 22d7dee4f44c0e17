/*
 * Holds a shift handover summary made of counts (ints) and amounts (longs), together with a start
 * time and a list of ReceiveBean entries. Each field has its own getter and setter, and none of
 * them computes or checks anything. The bean does not enforce any relation among totals, counts
 * and amounts; for example, changing receiveAmount leaves totalAmount as it was. Every value reads
 * as 0 or null until it is set.
 */
package com.selvero.xyxpos.library.bean;

import java.util.List;

public  class HandoverInfoBean {

    /**
     * totalAmount, changeAmount and actualAmount are independent stored values; none of them is
     * derived from the others here.
     */
    private long totalAmount;
    /**
     * initialAmount is a String while every other amount is a long, so it needs parsing before any
     * arithmetic with the other amounts.
     */
    private String initialAmount;
    private long changeAmount;
    private long shopId;
    private long employeeId;
    /**
     * orderCount is kept apart from completeCount and processCount; nothing here ties it to their
     * sum.
     */
    private int orderCount;
    /**
     * receiveAmount and receiveCount form a separate amount and count pair, and setting one leaves
     * the other unchanged.
     */
    private long receiveAmount;
    private int receiveCount;
    /**
     * discountAmount and couponAmount are held separately, with no rule linking them to
     * actualAmount.
     */
    private long discountAmount;
    private long couponAmount;
    /**
     * The refund order amount and count and the refund goods count are independent; a refund goods
     * count can be set without any refund order count.
     */
    private long refundOrderAmount;
    private int refundOrderCount;
    private int refundGoodsCount;
    private long actualAmount;
    /**
     * startTime is kept as an unparsed string, so its format is whatever the caller supplies.
     */
    private String startTime;
    /**
     * The same list object passes through the setter and the getter, so the bean and its callers
     * share it, and it is null until set.
     */
    private List<ReceiveBean> receives;
    /**
     * The refund pay, process and settle figures each come as an int count and a long amount,
     * updated separately.
     */
    private long refundPayAmount;
    private int refundPayCount;
    private int processCount;
    private long processAmount;
    /**
     * payAmount is stored alone, with no count field paired with it.
     */
    private long payAmount;
    /**
     * completeCount has no matching amount field.
     */
    private int completeCount;
    private long settleAmount;
    private int settleCount;

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public long getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(long settleAmount) {
        this.settleAmount = settleAmount;
    }

    public int getSettleCount() {
        return settleCount;
    }

    public void setSettleCount(int settleCount) {
        this.settleCount = settleCount;
    }

    public long getRefundPayAmount() {
        return refundPayAmount;
    }

    public void setRefundPayAmount(long refundPayAmount) {
        this.refundPayAmount = refundPayAmount;
    }

    public int getRefundPayCount() {
        return refundPayCount;
    }

    public void setRefundPayCount(int refundPayCount) {
        this.refundPayCount = refundPayCount;
    }

    public int getProcessCount() {
        return processCount;
    }

    public void setProcessCount(int processCount) {
        this.processCount = processCount;
    }

    public long getProcessAmount() {
        return processAmount;
    }

    public void setProcessAmount(long processAmount) {
        this.processAmount = processAmount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(String initialAmount) {
        this.initialAmount = initialAmount;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(long receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public long getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(long couponAmount) {
        this.couponAmount = couponAmount;
    }

    public long getRefundOrderAmount() {
        return refundOrderAmount;
    }

    public void setRefundOrderAmount(long refundOrderAmount) {
        this.refundOrderAmount = refundOrderAmount;
    }

    public int getRefundOrderCount() {
        return refundOrderCount;
    }

    public void setRefundOrderCount(int refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public int getRefundGoodsCount() {
        return refundGoodsCount;
    }

    public void setRefundGoodsCount(int refundGoodsCount) {
        this.refundGoodsCount = refundGoodsCount;
    }

    public long getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(long actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the stored list itself, which may be null if setReceives was never called.
     */
    public List<ReceiveBean> getReceives() {
        return receives;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setReceives(List<ReceiveBean> receives) {
        this.receives = receives;
    }

}
