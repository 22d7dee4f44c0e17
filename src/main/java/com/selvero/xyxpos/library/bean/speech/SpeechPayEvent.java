/*
 * Five payment and refund outcomes, each paired with a fixed Chinese description string that
 * getDescription returns unchanged.
 */
package com.selvero.xyxpos.library.bean.speech;

public enum  SpeechPayEvent {
    PAY_SUCCESS("支付成功"),
    PAY_FAILED("支付失败"),
    PAY_CANCEL("支付取消"),
    REFUND_SUCCESS("退款成功"),
    REFUND_FAILED("退款失败");

    private final String description;

    private SpeechPayEvent(String description) {
        this.description = description;
    }


    public String getDescription() {
        return description;
    }
}
