package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.bean.speech.SpeechTransType;

/**
 * A payment or refund result to be spoken: the event (a SpeechPayEvent, or a
 * TimeOutEvent for the kitchen time-outs), the pay name, order, table and amount, and the kind of
 * event (SpeechTransType).
 */
public class SpeechEvent {
    private Object event;
    private String payType;
    private long orderId;
    private String deskName;
    private long payAmount;
    private SpeechTransType type;

    public SpeechEvent(Object event, String payType, long orderId, String deskName, long payAmount, SpeechTransType type) {
        this.event = event;
        this.payType = payType;
        this.orderId = orderId;
        this.deskName = deskName;
        this.payAmount = payAmount;
        this.type = type;
    }

    public Object getEvent() {
        return event;
    }

    public String getPayType() {
        return payType;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getDeskName() {
        return deskName;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public SpeechTransType getType() {
        return type;
    }
}
