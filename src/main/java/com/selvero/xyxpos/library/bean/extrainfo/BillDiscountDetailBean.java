/*
 * Stores one whole-order discount entry as a row of table bill_discount through LiteOrm
 * annotations. Each row is keyed by an auto-increment id and tied to its order through orderId.
 * The one constructor fills every column except id.
 */
package com.selvero.xyxpos.library.bean.extrainfo;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("bill_discount")
public class BillDiscountDetailBean {

    /**
     * AUTO_INCREMENT lets the database choose the key. The constructor never sets id, so it reads
     * 0 on a freshly built object.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;

    /**
     * Several Java field names differ from their column names. discountFormat is stored in column
     * discountType, discountRate holds the name text in column discountName, and the discountType
     * field further down is stored in column isFree. Raw queries must use the column names.
     */
    @Column("discountType")
    private int discountFormat;

    //整单优惠名称
    @Column("discountName")
    private String discountRate;

    @Column("discountAmount")
    private double discountAmount;//优惠的具体金额

    /**
     * 产生优惠的时间
     */
    @Column("createTime")
    private long createTime;

    /**
     * This is the field behind column isFree, and it is what getDiscountType and setDiscountType
     * read and write.
     */
    @Column("isFree")
    private int discountType;

    @Column("orderId")
    private long orderId;

    /**
     * orderId comes first. The int after createTime fills the field mapped to column isFree, not
     * the column named discountType.
     */
    public BillDiscountDetailBean(long orderId, int discountFormat, String discountRate, double discountAmount, long createTime, int discountType) {
        this.orderId = orderId;
        this.discountFormat = discountFormat;
        this.discountRate = discountRate;
        this.discountAmount = discountAmount;
        this.createTime = createTime;
        this.discountType = discountType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountFormat() {
        return discountFormat;
    }

    public void setDiscountFormat(int discountFormat) {
        this.discountFormat = discountFormat;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }
}
