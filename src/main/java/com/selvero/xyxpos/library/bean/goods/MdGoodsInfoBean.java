/*
 * Holds one goods record that LiteOrm stores in its own table, with prices, discount, stock,
 * status and a one-to-many list of specification rows. getSkuList turns those specification rows
 * into Sku objects, pairing each comma-separated parent name with the value at the same position
 * to build the SkuAttribute list. getItemType marks the record as type 0 for a multi-type adapter,
 * where MdPackageInfoBean reports 1. clone copies the specification list element by element, so a
 * copy's specifications can be changed without touching the original's.
 */
package com.selvero.xyxpos.library.bean.goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.util.StringUtils;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 */

@Table("MdGoodsInfoBean")
public class MdGoodsInfoBean implements MultiItemEntity, Serializable, Cloneable {
    // 商品id
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("goodsId")
    private long                       goodsId;
    // 备注信息
    @Column("remark")
    private String                     remark;
    // 商品名称
    @Column("goodsName")
    private String                     goodsName;
    // 基本售价
    @Column("basePrice")
    private long                       basePrice;
    // 会员价
    @Column("memberPrice")
    private long                       memberPrice;
    // 商品折扣状态：0 - 不支持折扣；1 - 支持折扣；
    @Column("DiscountStatus")
    private int                        discountStatus;
    // 商品折扣（0~1）
    @Column("discountRatio")
    private double                     discountRatio;
    // 商品图片url
    @Column("goodsImage")
    private String                     goodsImage;
    // 商品分类id
    private long                       categoryId;
    // 商品计量单位
    private String                     unitName;
    // 商品库存数量
    @Column("inventoryCount")
    private int                        inventoryCount;
    // 商品状态 0 - 上架；1 -
    // 下架；2 - 删除；
    @Column("status")
    private int                        status;
    // 商品类型 0 - 称重；1 - 非称重
    @Column("goodsType")
    private int                        goodsType;
    // 店铺id
    @Column("shopId")
    private long                       shopId;
    // 是否多规格：0-不支持；1-支持
    @Column("MultiSpecification")
    private int                        multiSpecification;
    // 商品规格列表
    @Column("goodsSpecifications")
    @Mapping(Relation.OneToMany)
    private ArrayList<GoodsSpecificationBean> goodsSpecifications;

    /**
     * Filled by getSkuList; it carries no ORM annotation, and the same list object is cleared and
     * refilled on every call.
     */
    private List<Sku>				   skuList;

    public MdGoodsInfoBean() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(int discountStatus) {
        this.discountStatus = discountStatus;
    }

    public double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMultiSpecification() {
        return multiSpecification;
    }

    public void setMultiSpecification(int multiSpecification) {
        this.multiSpecification = multiSpecification;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public ArrayList<GoodsSpecificationBean> getGoodsSpecifications() {
        return goodsSpecifications;
    }

    public List<GoodsSpecificationBean> getOnShelfGoodsSpecifications() {
        List<GoodsSpecificationBean> result = new ArrayList<>();
        for (GoodsSpecificationBean bean :
                goodsSpecifications) {
            result.add(bean);
        }
        return result;
    }

    /**
     * Linear search by gsId; returns the first specification with that id, or null when none
     * matches.
     */
    public GoodsSpecificationBean getGoodsSpecificationById(long gsId) {
        for (GoodsSpecificationBean goodsSpecificationBean : goodsSpecifications) {
            if (goodsSpecificationBean.getGsId() == gsId) {
                return goodsSpecificationBean;
            }
        }
        return null;
    }

    public void setGoodsSpecifications(ArrayList<GoodsSpecificationBean>
                                               goodsSpecifications) {
        this.goodsSpecifications = goodsSpecifications;
    }

    /**
     * Only status 0 counts as on shelf; off shelf (1) and deleted (2) both give false.
     */
    public boolean isOnShelf() {
        return status == 0;
    }

    /**
     * Type 0 lets a multi-type adapter tell goods apart from packages, which return 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Returns the shared skuList, not a fresh one, so a list taken from an earlier call is cleared
     * and refilled here; copy it first if the earlier result must be kept.
     */
    public List<Sku> getSkuList() {
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        // Clearing first keeps Sku entries from a previous call from being added twice.
        skuList.clear();
        List<GoodsSpecificationBean> gsList = getOnShelfGoodsSpecifications();
        for (GoodsSpecificationBean gs :
                gsList) {
            // A goods whose only specification has gsId 0 therefore gets an empty Sku list.
            if (gs.getGsId() == 0) {
                // 区分单规格商品
                continue;
            }
            Sku sku = new Sku();
            sku.setGsId(gs.getGsId());
            sku.setSpecificationNames(gs.getSpecificationIds());
            sku.setGoodsId(gs.getGoodsId());
            sku.setGsBasePrice(gs.getGsBasePrice());
            // The Sku's in-stock flag follows the specification's shelf state, not its inventory
            // count.
            sku.setInStock(gs.isOnShelf());
            // The main image falls back to the goods image when the specification image is null or
            // empty: a specification with image "" on a goods with image X gets mainImage X, while
            // image stays "".
            sku.setMainImage(gs.getGsImage() != null && !StringUtils.isEmpty(gs.getGsImage())
                                      ? gs.getGsImage() : goodsImage);
            sku.setImage(gs.getGsImage());
            sku.setStockQuantity(gs.getGsInventoryCount());
            // Names and values are paired by position: parent names "Color,Size" with values
            // "Red,L" give Color=Red and Size=L. The loop runs over the parent names, so the value
            // string must have at least as many comma-separated entries.
            String[] specificationValueArr = gs.getSpecificationNames().split(",");
            String[] specificationValueNameArr = gs.getSpecificationParentNames().split(",");
            List<SkuAttribute> skuAttributeList = new ArrayList<>();
            for (int i = 0; i < specificationValueNameArr.length; i++) {
                skuAttributeList
                        .add(new SkuAttribute(specificationValueNameArr[i], specificationValueArr[i]));
            }
            sku.setAttributes(skuAttributeList);
            skuList.add(sku);
        }
        return skuList;
    }

    @Override
    public MdGoodsInfoBean clone(){
        try {
            // super.clone copies every field shallowly, so skuList is shared with the original
            // unless replaced.
            MdGoodsInfoBean result = (MdGoodsInfoBean) super.clone();
            // A null specification list stays null in the copy; otherwise each element is cloned
            // into a new list, and null entries stay null.
            if (goodsSpecifications != null) {
                result.goodsSpecifications = new ArrayList<>();
                for (GoodsSpecificationBean s :
                        goodsSpecifications) {
                    result.goodsSpecifications.add(s != null ? s.clone() : null);
                }
            }
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
