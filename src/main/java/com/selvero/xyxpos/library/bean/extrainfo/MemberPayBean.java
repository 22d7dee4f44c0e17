/*
 * Records one member-balance movement as a LiteOrm row in "member_pay", normally built through the
 * full constructor. That constructor fills every column except id, which the database assigns on
 * insert. The add flag has a getter but no setter, so in this class it is set only through the
 * constructor.
 */
package com.selvero.xyxpos.library.bean.extrainfo;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A member-balance payment kept on this terminal (database "extra_info") so the receipt
 * can print the member and the balance after payment. isAdd marks a payment (as opposed to a
 * refund); createTime is in epoch milliseconds (rows older than 72 h are deleted).
 */
@Table("member_pay")
public class MemberPayBean {
    /**
     * Assigned by the database on insert, so it is 0 until the row is saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;
    /**
     * Ties the row to one order; nothing here stops several rows for the same order, such as a
     * payment and a later refund.
     */
    @Column("orderId")
    private long orderId;
    @Column("memberName")
    private String memberName;
    @Column("memberPhone")
    private String memberPhone;
    @Column("memberNo")
    private String memberNo;
    @Column("memberId")
    private long memberId;
    /**
     * Uses the x10000 unit, like the member balance.
     */
    @Column("payAmount")
    private long payAmount;
    /**
     * The balance after this movement, also x10000: paying 50000 from a balance of 200000 would
     * store 150000 if the caller subtracts before saving.
     */
    @Column("memberBalance")
    private long memberBalance;
    /**
     * The column is named isAdd but the field is add; the getter isAdd() reads this field, and
     * queries on the table must use the column name.
     */
    @Column("isAdd")
    private boolean add;
    /**
     * Epoch milliseconds: a row becomes older than 72 h once the current time minus createTime
     * exceeds 259200000 (72 × 3600 × 1000).
     */
    @Column("createTime")
    private long createTime;

    public MemberPayBean() {
    }

    /**
     * Three Strings (name, phone, number) and several longs sit side by side in this order, so
     * swapping any two of the same type compiles without error.
     */
    public MemberPayBean(long orderId, String memberName, String memberPhone, String memberNo, long memberId, long payAmount, long memberBalance, boolean add, long createTime) {
        this.orderId = orderId;
        this.memberName = memberName;
        this.memberPhone = memberPhone;
        this.memberNo = memberNo;
        this.memberId = memberId;
        this.payAmount = payAmount;
        this.memberBalance = memberBalance;
        this.add = add;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getMemberBalance() {
        return memberBalance;
    }

    public void setMemberBalance(long memberBalance) {
        this.memberBalance = memberBalance;
    }

    public boolean isAdd() {
        return add;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
