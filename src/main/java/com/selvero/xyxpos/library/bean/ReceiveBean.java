/*
 * Holds the values of one receive: a type and a name string, plus four long amounts for received,
 * change, cash box and initial. The amounts are longs, so they hold whole numbers only and read as
 * 0 until set. The strings stay null until set, because these getters apply no fallback, so
 * callers must null-check them before use.
 */
package com.selvero.xyxpos.library.bean;

public class ReceiveBean {

    private String receiveType;
    private long receiveAmount;
    private String receiveName;
    private long changeAmount;
    private long cashBoxAmount;
    private long initAmount;

    public long getInitAmount() {
        return initAmount;
    }

    public void setInitAmount(long initAmount) {
        this.initAmount = initAmount;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(String receiveType) {
        this.receiveType = receiveType;
    }

    public long getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(long receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getCashBoxAmount() {
        return cashBoxAmount;
    }

    public void setCashBoxAmount(long cashBoxAmount) {
        this.cashBoxAmount = cashBoxAmount;
    }
}
