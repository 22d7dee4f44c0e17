/*
 * Holds one package record that LiteOrm stores with its prices, status, stock, image and a
 * one-to-many list of PackageGoodsBean rows. It offers the same kind of accessors as
 * MdGoodsInfoBean, such as isOnShelf and getUnitName, so callers can read both alike. It reports
 * item type 1 so a multi-type adapter can render it apart from goods, which report 0. Its clone is
 * shallow, unlike the goods bean's.
 */
package com.selvero.xyxpos.library.bean.goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 套餐信息
 */
@Table("MdPackageInfoBean")
public class MdPackageInfoBean implements MultiItemEntity, Serializable, Cloneable {
    // 套餐id
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("id")
    private long                   id;
    // 备注信息
    private String                 remark;
    // 套餐名称
    @Column("packageName")
    private String                 packageName;
    // 套餐关联商品列表
    @Column("goods")
    @Mapping(Relation.OneToMany)
    private ArrayList<PackageGoodsBean> goods;
    // 套餐状态: 0 - 上架；1 - 下架；2 - 删除
    @Column("status")
    private int                    status;
    // 原始价格,折扣之前的价格
    @Column("originalAmount")
    private long                   originalAmount;
    // 实际价格
    @Column("realAmount")
    private long                   realAmount;
    // 套餐库存数量
    @Column("inventoryCount")
    private int                    inventoryCount;
    // 套餐图片url
    @Column("packageImage")
    private String                 packageImage;
    // 商品分类id
    private long                   categoryId;
    // 店铺id
    @Column("shopId")
    private long                   shopId;

    public MdPackageInfoBean() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Always returns an empty string, since the record has no unit field.
     */
    public String getUnitName() {
        return "";
    }

    /**
     * Only status 0 counts as on shelf; off shelf (1) and deleted (2) both give false.
     */
    public boolean isOnShelf() {
        return status == 0;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(long originalAmount) {
        this.originalAmount = originalAmount;
    }

    public long getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(long realAmount) {
        this.realAmount = realAmount;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public void setPackageImage(String packageImage) {
        this.packageImage = packageImage;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Returns the held list itself, so changes made through it affect this record and any clone
     * that shares it.
     */
    public ArrayList<PackageGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<PackageGoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Type 1 lets the adapter tell packages from goods items, which return 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public MdPackageInfoBean clone() {
            try {
                return (MdPackageInfoBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot occur because the class implements Cloneable; it is wrapped only to
                // satisfy the checked exception.
                throw new RuntimeException(e);
            }
    }
}
