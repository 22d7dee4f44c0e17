/*
 * Describes one ordered line item as a LiteOrm row in the order_item table and, through
 * JSectionEntity, as a row of a sectioned list. Each @Column field maps to the column named in its
 * annotation. The class holds values only: prices, counts, discount figures and flags are stored
 * as given and never derived from one another. Nested package contents travel as a list of
 * PackageInfoDTO. Both types are Serializable, so a whole item, package list included, can pass
 * through Java serialization.
 */
package com.selvero.xyxpos.library.bean.order;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

@Table("order_item")
public class OrderedItemBean extends JSectionEntity implements Serializable {


    private boolean isApproved;

    /**
     * BY_MYSELF means LiteOrm does not generate the key, so the caller must set id before saving.
     * Two items given the same id resolve to the same primary key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("id")
    private long id;
    @Column("stallId")
    private long stallId;
    @Column("lotNum")
    private int lotNum;
    @Column("lotTime")
    private String lotTime;
    @Column("specificationNames")
    private String specificationNames;
    @Column("endTime")
    private String endTime;
    /**
     * num and quantity are separate columns; neither setter touches the other, so callers choose
     * which one to read.
     */
    @Column("num")
    private int num;

    @Column("image")
    private String image;
    @Column("goodsId")
    private long goodsId;

    @Column("goodsName")
    private String goodsName;

    @Column("itemId")
    private long itemId;
    /**
     * Starts null, because no default list is created, and stays null until setPackageInfo is
     * called; readers must handle that case.
     */
    private List<PackageInfoDTO> packageInfo;
    @Column("goodsType")
    private int goodsType;
    @Column("amount")
    private long amount;

    /**
     * basePrice, discountRatio, discountPrice and amount are independent. Setting one leaves the
     * others as they were, because no method here computes one from another.
     */
    @Column(value = "basePrice")
    private long basePrice;
    /**
     * The only floating-point money-related field; the price fields are long.
     */
    @Column(value = "discountRatio")
    private double  discountRatio;
    @Column(value = "gsId")
    private long gsId;

    public long getStallId() {
        return stallId;
    }

    public void setStallId(long stallId) {
        this.stallId = stallId;
    }

    public long getGsId() {
        return gsId;
    }

    public void setGsId(long gsId) {
        this.gsId = gsId;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    /**
     * Declared among the accessors, but the position has no effect: the annotation alone names the
     * column.
     */
    @Column(value = "discountPrice")
    private long discountPrice;
    @Column(value = "quantity")
    private int quantity;

    /**
     * An int flag rather than a boolean; any int is accepted, and this class gives no meaning to
     * particular values.
     */
    @Column("isRefund")
    private int isRefund;


    public String getLotTime() {
        return lotTime;
    }

    public void setLotTime(String lotTime) {
        this.lotTime = lotTime;
    }

    public int getLotNum() {
        return lotNum;
    }

    public void setLotNum(int lotNum) {
        this.lotNum = lotNum;
    }

    public String getSpecificationNames() {
        return specificationNames;
    }

    public void setSpecificationNames(String specificationNames) {
        this.specificationNames = specificationNames;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public List<PackageInfoDTO> getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(List<PackageInfoDTO> packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * Always false, so the sectioned adapter treats every OrderedItemBean as an item row and never
     * as a section header.
     */
    @Override
    public boolean isHeader() {
        return false;
    }


    /**
     * Serializable because it sits inside the serialized outer bean's list. A non-serializable
     * element would make serializing the whole item fail with NotSerializableException.
     */
    public static class PackageInfoDTO implements Serializable{

        private String goodsName;
        private int quantity;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
