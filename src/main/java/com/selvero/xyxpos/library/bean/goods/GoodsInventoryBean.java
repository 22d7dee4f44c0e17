/*
 * Holds the stock count for one goods item or package, identified by goodsId, packageId and
 * categoryId. Stock for each of the item's specifications is kept in gsInfos, with one
 * GSInventoryBean per gsId. The whole object is Serializable so it can be passed or stored in
 * serialized form, and gsInfos may be null until it is set.
 */
package com.selvero.xyxpos.library.bean.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsInventoryBean implements Serializable {

    private long goodsId;
    private long categoryId;
    private long packageId;
    private int inventoryCount;
    private List<GSInventoryBean> gsInfos;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public List<GSInventoryBean> getGsInfos() {
        return gsInfos;
    }

    public void setGsInfos(List<GSInventoryBean> gsInfos) {
        this.gsInfos = gsInfos;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * GoodsInventoryBean and must be created through one, as in outer.new GSInventoryBean().
     * Serializing it also writes that enclosing object.
     */
    public class GSInventoryBean implements Serializable {
        private long gsId;
        private int gsInventoryCount;

        public long getGsId() {
            return gsId;
        }

        public void setGsId(long gsId) {
            this.gsId = gsId;
        }

        public int getGsInventoryCount() {
            return gsInventoryCount;
        }

        public void setGsInventoryCount(int gsInventoryCount) {
            this.gsInventoryCount = gsInventoryCount;
        }
    }
}
