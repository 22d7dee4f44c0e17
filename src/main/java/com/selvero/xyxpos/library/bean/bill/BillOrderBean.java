/*
 * Models a bill or order as a LiteOrm row of the BillOrder table. It holds order fields (status
 * and type codes, desk, diners, member, operator, times kept as strings), whole-number money
 * fields, and one-to-many lists of tax, additional-fee, detail, payment and refund records. Only
 * getTakeNoStr and isOutBand compute anything; every other method reads or writes one field. The
 * bean never derives or checks one amount from another, so a caller must keep the totals
 * consistent with the child lists.
 */
package com.selvero.xyxpos.library.bean.bill;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.util.List;

@Table("BillOrder")
public class BillOrderBean {

    /**
     * The database generates this key on insert, so callers need not set it, unlike the BY_MYSELF
     * keys of the fee and tax record classes.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private long id;
    @Column("sourceGroup")
    private String sourceGroup;
    @Column("orderSn")
    private String orderSn;
    /**
     * Times are plain strings that this class never parses or compares, so their format is
     * whatever the code setting them uses.
     */
    @Column("createTime")
    private String createTime;
    @Column("updateTime")
    private String updateTime;
    @Column("settleTime")
    private String settleTime;
    @Column("refundTime")
    private String refundTime;
    /**
     * Status and type are bare integer codes with no range check, so any int is accepted.
     */
    @Column("orderStatus")
    private int orderStatus;
    @Column("deskId")
    private long deskId;
    @Column("deskName")
    private String deskName;
    @Column("dinerNumber")
    private int dinerNumber;
    @Column("shopId")
    private long shopId;
    /**
     * Money fields are long integers, so they hold no fractions, and nothing here enforces any
     * relation among total, discount, coupon, erase, change, actual or pay amounts.
     */
    @Column("payAmount")
    private long payAmount;
    @Column("refundReason")
    private String refundReason;
    @Column("orderType")
    private int orderType;
    @Column("mealEndTime")
    private String mealEndTime;
    @Column("memberName")
    private String memberName;
    @Column("phone")
    private String phone;
    @Column("operator")
    private String operator;
    @Column("totalAmount")
    private long totalAmount;
    @Column("discountAmount")
    private long discountAmount;
    /**
     * This is the only double among the discount fields. Keep it apart from the long amount fields
     * when doing arithmetic, because mixing them brings in floating-point rounding.
     */
    @Column("orderDiscountValue")
    private double orderDiscountValue;
    @Column("orderDiscountDiffAmount")
    private long orderDiscountDiffAmount;
    @Column("orderDiscountType")
    private int orderDiscountType;
    @Column("couponAmount")
    private long couponAmount;
    @Column("eraseAmount")
    private long eraseAmount;
    @Column("changeAmount")
    private long changeAmount;
    @Column("actualAmount")
    private long actualAmount;
    @Column("serviceFee")
    private long serviceFee;
    /**
     * Each list field is null until set, and its getter returns the stored list itself rather than
     * a copy, so changes made through the returned list change this bean.
     */
    @Column("taxRecords")
    @Mapping(Relation.OneToMany)
    private List<TaxFeeReportBean> taxRecords;
    @Column("additionalRecords")
    @Mapping(Relation.OneToMany)
    private List<AdditionalFeeReportBean> additionalRecords;
    @Column("detail")
    @Mapping(Relation.OneToMany)
    private List<OrderDetailBean> detail;
    /**
     * This stored count is not recomputed from the detail items, so it goes stale if the items
     * change without a matching setSumQuantity call.
     */
    @Column("sumQuantity")
    private int sumQuantity;
    private String remark;
    private int takeNo;
    private String taxNo;
    @Column("sort")
    private int sort;
    @Column("payRecords")
    @Mapping(Relation.OneToMany)
    private List<PayedListBean> payRecords;
    @Column("refundRecords")
    @Mapping(Relation.OneToMany)
    private List<RefundListBean> refundRecords;
    private List<GoodsSumQuantityDTO> goodsSumQuantity;

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getOrderDiscountValue() {
        return orderDiscountValue;
    }

    public void setOrderDiscountValue(double orderDiscountValue) {
        this.orderDiscountValue = orderDiscountValue;
    }

    public long getOrderDiscountDiffAmount() {
        return orderDiscountDiffAmount;
    }

    public void setOrderDiscountDiffAmount(long orderDiscountDiffAmount) {
        this.orderDiscountDiffAmount = orderDiscountDiffAmount;
    }

    public int getOrderDiscountType() {
        return orderDiscountType;
    }

    public void setOrderDiscountType(int orderDiscountType) {
        this.orderDiscountType = orderDiscountType;
    }

    public List<AdditionalFeeReportBean> getAdditionalRecords() {
        return additionalRecords;
    }

    public void setAdditionalRecords(List<AdditionalFeeReportBean> additionalRecords) {
        this.additionalRecords = additionalRecords;
    }

    public List<TaxFeeReportBean> getTaxRecords() {
        return taxRecords;
    }

    public void setTaxRecords(List<TaxFeeReportBean> taxRecords) {
        this.taxRecords = taxRecords;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getTakeNo() {
        return takeNo;
    }

    /**
     * Formats takeNo zero-padded to at least four digits after a "#C" prefix: 7 gives "#C0007",
     * 12345 gives "#C12345" with no truncation, and -5 gives "#C-005" because the sign takes one
     * of the four places.
     */
    public String getTakeNoStr() {
        return String.format("#C%04d", takeNo);
    }

    public void setTakeNo(int takeNo) {
        this.takeNo = takeNo;
    }

    public List<PayedListBean> getPayRecords() {
        return payRecords;
    }

    public void setPayRecords(List<PayedListBean> payRecords) {
        this.payRecords = payRecords;
    }

    public List<RefundListBean> getRefundRecords() {
        return refundRecords;
    }

    public void setRefundRecords(List<RefundListBean> refundRecords) {
        this.refundRecords = refundRecords;
    }

    public List<GoodsSumQuantityDTO> getGoodsSumQuantity() {
        return goodsSumQuantity;
    }

    public void setGoodsSumQuantity(List<GoodsSumQuantityDTO> goodsSumQuantity) {
        this.goodsSumQuantity = goodsSumQuantity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSourceGroup() {
        return sourceGroup;
    }

    public void setSourceGroup(String sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMealEndTime() {
        return mealEndTime;
    }

    public void setMealEndTime(String mealEndTime) {
        this.mealEndTime = mealEndTime;
    }

    public long getDeskId() {
        return deskId;
    }

    public void setDeskId(long deskId) {
        this.deskId = deskId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public int getDinerNumber() {
        return dinerNumber;
    }

    public void setDinerNumber(int dinerNumber) {
        this.dinerNumber = dinerNumber;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(long couponAmount) {
        this.couponAmount = couponAmount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getEraseAmount() {
        return eraseAmount;
    }

    public void setEraseAmount(long eraseAmount) {
        this.eraseAmount = eraseAmount;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(long actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * Returns true exactly when deskId is 0, which is also the value of a bean whose desk was
     * never set.
     */
    public boolean isOutBand() {
        return deskId == 0;
    }


    public long getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(long serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public List<OrderDetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<OrderDetailBean> detail) {
        this.detail = detail;
    }

    public int getSumQuantity() {
        return sumQuantity;
    }

    public void setSumQuantity(int sumQuantity) {
        this.sumQuantity = sumQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Pairs a goods id and goods type with a quantity. It has no table annotation, so it travels
     * only inside goodsSumQuantity.
     */
    public static class GoodsSumQuantityDTO {

        private long goodsId;
        private int goodsType;
        private int quantity;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
