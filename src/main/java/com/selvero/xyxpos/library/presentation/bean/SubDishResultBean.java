package com.selvero.xyxpos.library.presentation.bean;

/**
 * The order result shown on the customer display: a new order or added dishes, and
 * the table name (type 1) or the take-out number.
 */
public class SubDishResultBean {
    private int type;
    private String tableName;
    private String takeoutNo;
    private boolean create;

    public SubDishResultBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTakeoutNo() {
        return takeoutNo;
    }

    public void setTakeoutNo(String takeoutNo) {
        this.takeoutNo = takeoutNo;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }
}
