/*
 * Holds one additional-fee configuration record as plain mutable fields, each with a matching
 * getter and setter. No method computes, validates or converts anything, so the meaning and
 * allowed range of every int code and long value is decided by the code that fills or reads the
 * bean. The class has no equals or hashCode, so two instances with identical fields still compare
 * as different objects.
 */
package com.selvero.xyxpos.library.bean;

public class AdditionalFeeConfigsBean {
    private String applicableType;
    /**
     * chargeType, paymentType and status are free ints; any integer is accepted, and a field that
     * is never set reads as 0.
     */
    private int chargeType;
    /**
     * The creation and update audit fields are kept as unparsed strings, so any time format passes
     * through unchanged.
     */
    private String createBy;
    private String createTime;
    /**
     * feeLimit and paymentValue are long, while purchasesOver below is an int, so purchasesOver
     * cannot hold a value above Integer.MAX_VALUE the way these two can.
     */
    private long feeLimit;
    private String feeName;
    private long id;
    /**
     * inDiscount, inGst, inReturnAllocation and inService are stored as ints rather than booleans,
     * so any integer is kept as given; an unset flag reads as 0.
     */
    private int inDiscount;

    private int inGst;

    private int inReturnAllocation;

    private int inService;

    private int paymentType;

    private long paymentValue;
    private int purchasesOver;
    private long shopId;
    private int status;


    private String updateBy;

    private String updateTime;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public long getPaymentValue() {
        return paymentValue;
    }

    public void setPaymentValue(long paymentValue) {
        this.paymentValue = paymentValue;
    }

    public String getApplicableType() {
        return applicableType;
    }

    public void setApplicableType(String applicableType) {
        this.applicableType = applicableType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getFeeLimit() {
        return feeLimit;
    }

    public void setFeeLimit(long feeLimit) {
        this.feeLimit = feeLimit;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getPurchasesOver() {
        return purchasesOver;
    }

    public void setPurchasesOver(int purchasesOver) {
        this.purchasesOver = purchasesOver;
    }

    public int getInGst() {
        return inGst;
    }

    public void setInGst(int inGst) {
        this.inGst = inGst;
    }

    public int getInService() {
        return inService;
    }

    public void setInService(int inService) {
        this.inService = inService;
    }

    public int getInDiscount() {
        return inDiscount;
    }

    public void setInDiscount(int inDiscount) {
        this.inDiscount = inDiscount;
    }

    public int getInReturnAllocation() {
        return inReturnAllocation;
    }

    public void setInReturnAllocation(int inReturnAllocation) {
        this.inReturnAllocation = inReturnAllocation;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
