/*
 * Groups a numbered row's order number, sale name, amount and end time; the amount is kept as
 * text, unlike PayExtraBean's long price.
 */
package com.selvero.xyxpos.order.bean;

//会员卡消费账单详情bean
public class PaySaleBean {
    public int number;
    public String orderSn;
    public String saleName;
    public String amount;
    public String endTime;

    public PaySaleBean(int number, String orderSn, String saleName, String amount, String endTime) {
        this.number = number;
        this.orderSn = orderSn;
        this.saleName = saleName;
        this.amount = amount;
        this.endTime = endTime;
    }
}
