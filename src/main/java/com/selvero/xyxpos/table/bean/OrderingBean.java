/*
 * Holds one ordering batch in a serializable bean, with a batch number, a source code, the
 * operator and time as strings, and the list of ordered items. Each value has a plain getter and
 * setter, with no checks or conversion.
 */
package com.selvero.xyxpos.table.bean;

import com.selvero.xyxpos.library.bean.order.OrderedItemBean;

import java.io.Serializable;
import java.util.List;

public class OrderingBean implements Serializable {
    private int lotNum;//批次
    private int source;//下单来源
    private String operator;//点菜人
    private String lotTime;//点菜时间
    /**
     * The list is stored and returned by reference, so a change made through getItem() is seen by
     * every holder of this bean. It stays null until setItem runs, and Java serialization succeeds
     * only if the list and its elements are themselves serializable.
     */
    private List<OrderedItemBean> item;//菜品列表

    public int getLotNum() {
        return lotNum;
    }

    public void setLotNum(int lotNum) {
        this.lotNum = lotNum;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getLotTime() {
        return lotTime;
    }

    public void setLotTime(String lotTime) {
        this.lotTime = lotTime;
    }

    public List<OrderedItemBean> getItem() {
        return item;
    }

    public void setItem(List<OrderedItemBean> item) {
        this.item = item;
    }
}
