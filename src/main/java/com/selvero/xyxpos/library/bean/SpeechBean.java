/*
 * Holds four values for one speech item: the speech type, a long order id, a desk name and an
 * order type. All four are set together through the only constructor, so every instance starts
 * with each one given. The setters let any of them change afterwards, and deskName is stored as
 * passed, even if it is null.
 */
package com.selvero.xyxpos.library.bean;

public class SpeechBean {
    private int speechType;
    private long orderId;
    private String deskName;
    private int orderType;
    
    public SpeechBean(int speechType, long orderId, String deskName,int orderType) {
        this.speechType = speechType;
        this.orderId = orderId;
        this.deskName = deskName;
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSpeechType() {
        return speechType;
    }

    public void setSpeechType(int speechType) {
        this.speechType = speechType;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }
}
