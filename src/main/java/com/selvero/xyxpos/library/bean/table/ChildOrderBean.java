package com.selvero.xyxpos.library.bean.table;

import java.io.Serializable;

/**
 * A child order of a split table order, in split order (sort).
 */
public class ChildOrderBean implements Serializable {
    private long orderId;
    private int sort;

    public ChildOrderBean() {
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
