/*
 * Pairs an integer source id with its display name; toString returns only the name, which stays
 * null after the no-argument constructor.
 */
package com.selvero.xyxpos.order.bean;

//订单来源bean
public class SourceBean {
    public int sourceId;
    //账单来源名称
    public String sourceName;

    public  SourceBean(){}

    public SourceBean(int sourceId,String sourceName){
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }
    @Override
    public String toString() {
        return sourceName;
    }
}
