/*
 * Groups a numbered row's title, count, long price and end-time text, all set by its single
 * constructor; the fields stay public and writable.
 */
package com.selvero.xyxpos.order.bean;

//会员卡充值账单详情bean
public class PayExtraBean {
    public int number;
    public String title;
    //充值次数
    public int count;
    public long price;
    public String endTime;

    public  PayExtraBean( int number,String title, int count, long price, String endTime){
        this.number =number;
        this.title = title;
        this.count = count;
        this.price = price;
        this.endTime = endTime;
    }
}
