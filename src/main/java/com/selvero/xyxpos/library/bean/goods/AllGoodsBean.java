/*
 * Models one goods category in a nested menu. A category holds its id, name, sort order, its own
 * subcategories (as the same type) and the goods and packages filed directly under it. A full menu
 * is a tree walked through getChild. Any list may be null until it is set, and the getters hand
 * out the same list objects they store.
 */
package com.selvero.xyxpos.library.bean.goods;

import java.util.ArrayList;

public class AllGoodsBean implements Cloneable {

    private long categoryId;
    private String categoryName;
    private int sort;
    /**
     * Subcategories use this same class, so the nesting can go to any depth. Code that walks the
     * tree should treat a null or empty list as a leaf.
     */
    private ArrayList<AllGoodsBean> child;
    private ArrayList<MdGoodsInfoBean> mdGoodsInfos;
    private ArrayList<MdPackageInfoBean> mdPackageInfos;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<MdGoodsInfoBean> getMdGoodsInfos() {
        return mdGoodsInfos;
    }

    public void setMdGoodsInfos(ArrayList<MdGoodsInfoBean> mdGoodsInfos) {
        this.mdGoodsInfos = mdGoodsInfos;
    }

    public ArrayList<MdPackageInfoBean> getMdPackageInfos() {
        return mdPackageInfos;
    }

    public void setMdPackageInfos(ArrayList<MdPackageInfoBean> mdPackageInfos) {
        this.mdPackageInfos = mdPackageInfos;
    }

    public ArrayList<AllGoodsBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<AllGoodsBean> child) {
        this.child = child;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
