/*
 * Holds one additional-fee line of an order as a row of the AdditionalFeeReport table, tying a
 * shop, an order and a fee id to the fee's name, whole-number amount, payment type and status;
 * BillOrderBean keeps a list of these.
 */
package com.selvero.xyxpos.library.bean.bill;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("AdditionalFeeReport")
public class AdditionalFeeReportBean {
    @Column("status")
    public int status;
    @Column("createTime")
    public String createTime;
    /**
     * The key is BY_MYSELF, so the caller must set id before saving, and neither constructor sets
     * it.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("id")
    public long id;
    @Column("shopId")
    public long shopId;
    @Column("orderId")
    public long orderId;
    @Column("additionalId")
    public long additionalId;
    @Column("additionalName")
    public String additionalName;
    @Column("additionalAmount")
    public long additionalAmount;
    @Column("paymentType")
    public int paymentType;
    public boolean needInTax;
     public boolean needInService;

    public AdditionalFeeReportBean() {
    }

    /**
     * orderId comes before shopId in the parameters, so swapping two long arguments compiles
     * without error.
     */
    public AdditionalFeeReportBean(int status, long orderId, long shopId, long additionalId, String additionalName, long additionalAmount, int paymentType) {
        this.status = status;
        this.orderId = orderId;
        this.additionalId = additionalId;
        this.additionalName = additionalName;
        this.additionalAmount = additionalAmount;
        this.paymentType = paymentType;
        this.shopId = shopId;
    }
}
