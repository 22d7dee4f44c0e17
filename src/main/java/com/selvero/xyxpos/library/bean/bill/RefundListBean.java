/*
 * Stores one refund both as a LiteOrm row in "refund_list" and as a plain bean with accessors.
 * Unlike the payment rows, it carries no status, pay type or pay number.
 */
package com.selvero.xyxpos.library.bean.bill;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One refund of an order (BillOrderBean.refundRecords). totalAmount is an integer x10000.
 */
@Table("refund_list")
public class RefundListBean {
    /**
     * The database sets this on insert, so it is 0 until the bean is saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;
    @Column("payName")
    private String payName;
    /**
     * Uses the x10000 unit, so 30000 is 3.0 refunded; nothing here fixes the sign of the value.
     */
    @Column("totalAmount")
    private long totalAmount;
    /**
     * Kept as text and not parsed here.
     */
    @Column("createTime")
    private String createTime;
    @Column("createBy")
    private String createBy;
    private String indexNum;

    public RefundListBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }
}
