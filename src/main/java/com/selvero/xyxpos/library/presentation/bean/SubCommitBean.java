/*
 * Carries a checkout's money summary to the sub screen: the dish total, dish and order discounts,
 * extra, service and tax fees, the amount still owed, change, the final amount due, and the list
 * of payments made. It only stores values and never computes or checks one field against another,
 * so whoever fills it decides whether the figures add up.
 */
package com.selvero.xyxpos.library.presentation.bean;

import com.selvero.xyxpos.library.bean.bill.PayedListBean;

import java.util.List;

public class SubCommitBean {
    private long totalDishPrice;     //包含加价菜的菜品总和
    private long dishDiscountAmount;//菜品折扣总额
    private long orderDiscountAmount;//整单折扣
    private long extraFeeAmount;//加价总和
    private long serviceFeeAmount;  //服务费总和
    private long taxFeeAmount;      //税费总和
    private long stillShouldPayAmount; //还需支付
    private long changeAmount;         //找零
    private long needPayAmount;     //结账时候的总共需要支付的，最终需要支付的

    /**
     * Null until setPayedList is called, while every long field starts at 0.
     */
    private List<PayedListBean> payedList; //支付的具体信息

    public long getTotalDishPrice() {
        return totalDishPrice;
    }

    public void setTotalDishPrice(long totalDishPrice) {
        this.totalDishPrice = totalDishPrice;
    }

    public long getDishDiscountAmount() {
        return dishDiscountAmount;
    }

    public void setDishDiscountAmount(long dishDiscountAmount) {
        this.dishDiscountAmount = dishDiscountAmount;
    }

    public long getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(long orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public long getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public void setServiceFeeAmount(long serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }

    public long getTaxFeeAmount() {
        return taxFeeAmount;
    }

    public void setTaxFeeAmount(long taxFeeAmount) {
        this.taxFeeAmount = taxFeeAmount;
    }

    public long getExtraFeeAmount() {
        return extraFeeAmount;
    }

    public void setExtraFeeAmount(long extraFeeAmount) {
        this.extraFeeAmount = extraFeeAmount;
    }

    public long getStillShouldPayAmount() {
        return stillShouldPayAmount;
    }

    public void setStillShouldPayAmount(long stillShouldPayAmount) {
        this.stillShouldPayAmount = stillShouldPayAmount;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(long needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public List<PayedListBean> getPayedList() {
        return payedList;
    }

    public void setPayedList(List<PayedListBean> payedList) {
        // Stores the caller's list reference, so later changes to that list show through
        // getPayedList.
        this.payedList = payedList;
    }
}
