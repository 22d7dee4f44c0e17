/*
 * Represents one row of the order_detail table. Each row links to an order through orderId and
 * carries a lot time and lot number, the operator, approval status and source codes, a remark, and
 * a one-to-many list of OrderedItemBean items. Every method only reads or writes one field, with
 * no checks or derived values, so keeping orderId matched to the parent order is the caller's job.
 */
package com.selvero.xyxpos.library.bean.bill;

import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.util.List;

@Table("order_detail")
public class OrderDetailBean {

    /**
     * The database generates this key on insert, so the caller leaves it unset.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;
    /**
     * This is the parent order's id, stored under the column name order_id, the same name
     * TaxFeeReportBean uses for its order link.
     */
    @Column("order_id")
    private long orderId;
    @Column("lotTime")
    private String lotTime;
    @Column("lotNum")
    private int lotNum;
    @Column("operator")
    private String operator;
    /**
     * approveStatus and source are bare integer codes that this class accepts without any range
     * check.
     */
    @Column("approveStatus")
    private int approveStatus;
    @Column("source")
    private int source;
    @Column("remark")
    private String remark;
    /**
     * item is null until set, and getItem returns this list itself rather than a copy, so edits
     * through it change this row's items.
     */
    @Column("item")
    @Mapping(Relation.OneToMany)
    private List<OrderedItemBean> item;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getLotNum() {
        return lotNum;
    }

    public void setLotNum(int lotNum) {
        this.lotNum = lotNum;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getLotTime() {
        return lotTime;
    }

    public void setLotTime(String lotTime) {
        this.lotTime = lotTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<OrderedItemBean> getItem() {
        return item;
    }

    public void setItem(List<OrderedItemBean> item) {
        this.item = item;
    }


}
