package com.selvero.xyxpos.library.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * Section header of the ordered-dishes list: one order batch (lot), with who
 * placed it, when, where from (1 waiter, 2 cashier, 3 scan) and whether it is approved. The
 * batch's dishes follow it as OrderedItemBean rows.
 */
public class OrderedDataBean extends JSectionEntity {
    private String operator;
    private int lotNum;
    private int source;
    private String lotTime;
    private boolean approved;

    public OrderedDataBean() {
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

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

    public String getLotTime() {
        return lotTime;
    }

    public void setLotTime(String lotTime) {
        this.lotTime = lotTime;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
