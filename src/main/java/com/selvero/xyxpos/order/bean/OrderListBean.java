/*
 * Carries one order row as a mutable bean with a no-argument constructor and a getter and setter
 * for each field, and computes or checks nothing, so every rule on amounts, statuses and tables
 * lives with its callers. The order's lines sit in a list of GoodsNamesDTO, which is Serializable
 * too, so the whole object graph can be written into an Intent.
 */
package com.selvero.xyxpos.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the order list (item/order/info/rest/list). Amounts are integers x10000;
 * orderStatus 1 sent, 2 to pay, 3 complete, 6 cancelled, 7 cancelled by returning dishes; deskId 0
 * means no table (takeNoDes is shown instead). Serializable: it travels to the order detail
 * screen in the Intent.
 */
public class OrderListBean implements Serializable {
    /**
     * Every field is a primitive, a String or a List of Serializable DTOs, which is what lets
     * writeObject accept the object; a field of a non-Serializable type would make sending the
     * order fail.
     */
    private long id;
    private String orderSn;
    private int orderStatus;
    private String createTime;
    private String updateTime;
    /**
     * All six amounts use the same scale: for example 125000 stands for 12.5, and 12.5 is stored
     * as 12.5 × 10000 = 125000.
     */
    private long totalAmount;
    private long payAmount;
    private long actualAmount;
    private long changeAmount;
    private long serviceFee;
    private long couponAmount;
    private String remark;
    /**
     * Because deskId is a primitive, a value never set reads as 0, the same as the no-table case.
     */
    private long deskId;
    private String deskName;
    private String takeNoDes;
    /**
     * Like deskId, this reads 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int dinerNumber;
    private String payName;
    /**
     * Stays null until setGoodsNames runs; to serialize, the list instance itself must be
     * serializable, as an ArrayList is.
     */
    private List<GoodsNamesDTO> goodsNames;

    /**
     * Leaves every number at 0 and every reference at null until setters fill them.
     */
    public OrderListBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public long getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(long actualAmount) {
        this.actualAmount = actualAmount;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public long getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(long couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getDeskId() {
        return deskId;
    }

    public void setDeskId(long deskId) {
        this.deskId = deskId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getTakeNoDes() {
        return takeNoDes;
    }

    public void setTakeNoDes(String takeNoDes) {
        this.takeNoDes = takeNoDes;
    }

    public int getDinerNumber() {
        return dinerNumber;
    }

    public void setDinerNumber(int dinerNumber) {
        this.dinerNumber = dinerNumber;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public List<GoodsNamesDTO> getGoodsNames() {
        return goodsNames;
    }

    public void setGoodsNames(List<GoodsNamesDTO> goodsNames) {
        this.goodsNames = goodsNames;
    }

    /**
     * One goods name of the order with its quantity.
     */
    public static class GoodsNamesDTO implements Serializable {
        private String goodsName;
        /**
         * A primitive int, so a quantity never set reads as 0.
         */
        private int quantity;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
