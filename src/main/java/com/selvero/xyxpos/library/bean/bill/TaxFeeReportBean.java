/*
 * Holds one tax amount charged on an order as a row of tax_fee_report, keyed by a caller-supplied
 * id and linked to a shop, an order and a tax id; BillOrderBean keeps a list of these.
 */
package com.selvero.xyxpos.library.bean.bill;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("tax_fee_report")
public class TaxFeeReportBean {

    /**
     * Because the key is BY_MYSELF, id must be set before saving; the six-argument constructor
     * does this, but the empty one does not.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("id")
    public long id;
    @Column("status")
    public int status;
    @Column("createTime")
    public String createTime;
    @Column("shopId")
    public long shopId;
    @Column("order_id")
    public long orderId;
    @Column("taxId")
    public long taxId;
    @Column("taxAmount")
    public long taxAmount;
    @Column("taxName")
    public String taxName;
    public String indexNum;

    public TaxFeeReportBean(long id, long orderId, long shopId, long taxId, long taxAmount, String taxName) {
        this.id = id;
        this.orderId = orderId;
        this.taxId = taxId;
        this.taxAmount = taxAmount;
        this.taxName = taxName;
        this.shopId = shopId;
    }

    public TaxFeeReportBean() {
    }

}
