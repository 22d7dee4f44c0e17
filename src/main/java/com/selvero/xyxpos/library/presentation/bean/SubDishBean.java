package com.selvero.xyxpos.library.presentation.bean;

import com.selvero.xyxpos.library.bean.UploadBean;

import java.util.List;

/**
 * The cart shown on the customer display: the lines, their count and amount (x10000),
 * the table, its diners and remark, whether it is a new order or added dishes, and whether it is
 * dine-in (only then the diners are shown).
 */
public class SubDishBean {
    private String tableName;
    private String tableRemark;
    private int tablePersonCount;
    private int totalCount;
    private long totalAmount;
    private List<UploadBean> uploadBeanList;
    private boolean create;
    private boolean dineIn;

    public SubDishBean() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableRemark() {
        return tableRemark;
    }

    public void setTableRemark(String tableRemark) {
        this.tableRemark = tableRemark;
    }

    public int getTablePersonCount() {
        return tablePersonCount;
    }

    public void setTablePersonCount(int tablePersonCount) {
        this.tablePersonCount = tablePersonCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<UploadBean> getUploadBeanList() {
        return uploadBeanList;
    }

    public void setUploadBeanList(List<UploadBean> uploadBeanList) {
        this.uploadBeanList = uploadBeanList;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public boolean isDineIn() {
        return dineIn;
    }

    public void setDineIn(boolean dineIn) {
        this.dineIn = dineIn;
    }
}
