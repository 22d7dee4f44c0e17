/*
 * Holds the values printed for one dish line on a kitchen slip, each read and written through a
 * plain accessor.
 */
package com.selvero.xyxpos.library.bean;

/**
 * One dish on a kitchen (KDS) slip.
 */
public class PrintSimpleBean {
    /**
     * The order number, table name and order time are repeated on every dish bean, so each bean
     * carries enough to print its line on its own.
     */
    private String orderSn;
    private String deskName;
    /**
     * Kept as text; this class neither parses nor formats the time.
     */
    private String orderTime;
    private String mealName;
    private String specificationName;
    /**
     * A plain int with no bound checked here, so zero or negative counts are stored as given.
     */
    private int count;
    /**
     * Stays null until set, because nothing here gives the remark a default.
     */
    private String remark;

    public PrintSimpleBean() {
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
