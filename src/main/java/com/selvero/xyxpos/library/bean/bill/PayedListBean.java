/*
 * Stores one payment record both as a LiteOrm row in "payed_list" and as a plain bean with
 * accessors. The five-argument constructor builds a row from status, name, amount, time and pay
 * number. It leaves payType, createBy, createId and indexNum unset, and leaves id at 0.
 */
package com.selvero.xyxpos.library.bean.bill;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One payment of an order (BillOrderBean.payRecords, and the rows built locally after a
 * payment). payStatus: 0 unpaid, 1 paid, 2 paying, 3 cancelled, -1 refunded; totalAmount is an
 * integer x10000; createId is the member id for member-balance payments.
 */
@Table("payed_list")
public class PayedListBean {
    /**
     * The database assigns this on insert (auto-increment), so a bean built in code holds 0 until
     * it is saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;
    /**
     * Defaults to 0, which means unpaid, so a bean from the no-arg constructor reads as unpaid
     * until its status is set.
     */
    @Column("payStatus")
    private int payStatus;
    @Column("payName")
    private String payName;
    @Column("payType")
    private String payType;
    /**
     * Uses the x10000 unit, for example 55000 stands for 5.5.
     */
    @Column("totalAmount")
    private long totalAmount;
    @Column("payNo")
    private String payNo;
    /**
     * Kept as text; this class does not parse or order by it.
     */
    @Column("createTime")
    private String createTime;
    @Column("createBy")
    private String createBy;
    /**
     * Stays 0 for payments that do not come from a member balance, because only member-balance
     * payments fill it.
     */
    @Column("createId")
    private long createId;
    private String indexNum;

    public PayedListBean() {
    }

    /**
     * The pay number comes last here even though its field is declared before createTime; both are
     * Strings, so swapping them compiles without error and callers must keep this order.
     */
    public PayedListBean(int payStatus, String payName, long totalAmount, String createTime, String payNo) {
        this.payStatus = payStatus;
        this.payName = payName;
        this.totalAmount = totalAmount;
        this.createTime = createTime;
        this.payNo = payNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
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

    public long getCreateId() {
        return createId;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }
}
