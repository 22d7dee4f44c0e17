/*
 * Pairs an integer status value with its display name; toString returns the name alone, so the
 * object shows as that name when rendered as text.
 */
package com.selvero.xyxpos.order.bean;

//订单状态bean
public class StatusBean {
    //订单状态值
    public int statusType;
    //订单状态名称
    public String statusName;

    public StatusBean(){}
    public StatusBean(int statusType,String statusName){
        this.statusType = statusType;
        this.statusName = statusName;
    }
    @Override
    public String toString() {
        return statusName;
    }
}
