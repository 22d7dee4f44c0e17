/*
 * Mutable holder for one split-off order: a sort position, a status code, a desk id, and separate
 * UploadBean lists for packages and for goods.
 */
package com.selvero.xyxpos.table.bean;

import com.selvero.xyxpos.library.bean.UploadBean;

import java.util.List;

public class SplitOrderBean {
    /**
     * Starts at 1 rather than 0, so both constructors give an order status 1 until setOrderStatus
     * changes it.
     */
    private int orderStatus = 1;
    private int sort;
    private long deskId;
    private List<UploadBean> packageItems;
    private List<UploadBean> goodsItems;

    public SplitOrderBean() {
    }

    /**
     * Sets only sort; deskId stays 0 and both item lists stay null until their setters run, so
     * readers of getPackageItems or getGoodsItems must handle null.
     */
    public SplitOrderBean(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getDeskId() {
        return deskId;
    }

    public void setDeskId(long deskId) {
        this.deskId = deskId;
    }

    public List<UploadBean> getPackageItems() {
        return packageItems;
    }

    public void setPackageItems(List<UploadBean> packageItems) {
        this.packageItems = packageItems;
    }

    public List<UploadBean> getGoodsItems() {
        return goodsItems;
    }

    public void setGoodsItems(List<UploadBean> goodsItems) {
        this.goodsItems = goodsItems;
    }
}
