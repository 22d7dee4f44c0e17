package com.selvero.xyxpos.library.bean;

import java.io.Serializable;

/**
 * The id and number of an order, handed to the checkout screen in a Bundle.
 */
public class SimpleOrderListBean implements Serializable {
    private long id;
    private String orderSn;

    public SimpleOrderListBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
