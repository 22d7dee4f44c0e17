/*
 * Holds an order type as an integer id plus display name; toString returns only the name, so lists
 * show names.
 */
package com.selvero.xyxpos.order.bean;

//订单分类bean
public class OrderTypeBean {
    public int sourceId;
    //账单类型名称
    public String sourceName;

    public  OrderTypeBean(){}

    public OrderTypeBean(int sourceId,String sourceName){
        this.sourceId =sourceId;
        this.sourceName= sourceName;

    }

    @Override
    public String toString() {
        return sourceName;
    }
}
