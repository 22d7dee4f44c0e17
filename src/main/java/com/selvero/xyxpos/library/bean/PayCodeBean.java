package com.selvero.xyxpos.library.bean;

/**
 * A payment started on the server (item/payment/pay/order): its pay number, and for
 * scan payments the QR code. preShow marks the placeholder built locally, shown until the reply arrives.
 */
public class PayCodeBean {
    private long orderId;
    private String payType;
    private String payName;
    private long totalAmount;
    private String payNo;
    private String qrCode;
    private boolean preShow;

    public PayCodeBean() {
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public boolean isPreShow() {
        return preShow;
    }

    public void setPreShow(boolean preShow) {
        this.preShow = preShow;
    }
}
