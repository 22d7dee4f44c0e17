/*
 * Pairs a MenuInfoBean with a goods count. The accessors named getGoodsInfoBean and
 * setGoodsInfoBean read and write the menuInfoBean field.
 */
package com.selvero.xyxpos.menu.bean;

public class OrderInfoBean {

    private int goodsCount;
    private MenuInfoBean menuInfoBean;

    public OrderInfoBean(int goodsCount, MenuInfoBean menuInfoBean) {
        this.goodsCount = goodsCount;
        this.menuInfoBean = menuInfoBean;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public MenuInfoBean getGoodsInfoBean() {
        return menuInfoBean;
    }

    public void setGoodsInfoBean(MenuInfoBean menuInfoBean) {
        this.menuInfoBean = menuInfoBean;
    }
}
