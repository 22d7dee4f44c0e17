/*
 * Carries the six text values of one goods label as mutable fields. They are filled through
 * setters after the no-argument constructor and read back through getters; nothing is checked or
 * formatted here.
 */
package com.selvero.xyxpos.library;

/**
 * What one goods label prints: table and label number, goods, specification, remark
 * and time.
 */
public class LabelGoodsBean {
    private String tableName;
    /**
     * Kept as text, so the value prints exactly as the caller set it.
     */
    private String printNumber;
    private String goodsName;
    private String goodsSpecification;
    private String remark;
    /**
     * Stored as the string it was given; no date format is applied or checked here.
     */
    private String time;

    public LabelGoodsBean() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPrintNumber() {
        return printNumber;
    }

    public void setPrintNumber(String printNumber) {
        this.printNumber = printNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpecification() {
        return goodsSpecification;
    }

    public void setGoodsSpecification(String goodsSpecification) {
        this.goodsSpecification = goodsSpecification;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
