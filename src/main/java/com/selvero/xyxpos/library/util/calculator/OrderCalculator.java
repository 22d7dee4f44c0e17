/*
 * Computes the amounts on a bill: item totals from approved order details, an order-level
 * discount, additional fees, a service fee and taxes, and whether the payments received cover what
 * is owed. The object keeps state between calls, so the calls must run in order.
 * refreshDiscountAmount fills the item totals and discount fields. calculateAdditionArrays derives
 * fee parts from those fields. refreshAfterAdditionChanged turns that fee array into the service
 * fee, tax and needPayAmount. refreshAmount then compares the result with a paid amount to set
 * isPayFinish and changeAmount, and the detail methods list fees and taxes by name using the same
 * store rules.
 */
package com.selvero.xyxpos.library.util.calculator;

import android.text.TextUtils;

import com.selvero.xyxpos.library.bean.AdditionalFeeConfigsBean;
import com.selvero.xyxpos.library.bean.StoreConfigBean;
import com.selvero.xyxpos.library.bean.TaxFeeConfigsBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.bill.PayedListBean;
import com.selvero.xyxpos.library.bean.extrainfo.BillDiscountDetailBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.extra.ExtraInfoUtil;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.util.MathUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;

import java.util.ArrayList;
import java.util.List;

public class OrderCalculator {

    public static final int ADDITION_SELF = 0;
    public static final int ADDITION_SERVICE_INCLUDE = 1;
    public static final int ADDITION_TAX_INCLUDE = 2;

    // 总点单信息
    private long totalOrderedPrice;
    /**
     * Sum of discountPrice times quantity over approved items, and the starting base for every
     * discount, fee and tax calculation; totalOrderedPrice is the same sum taken over basePrice.
     */
    private long totalOrderedPayPrice;// 总点单金额 折扣后 （不包含折扣数据）
    private int orderDiscountTypeUnused;
    private int totalOrderedCount;

    // 订单算法折扣
    private int orderDiscountType = -1;  // -1 无折扣 1减钱 2打折 3免单
    private double orderDiscountValue; // 订单折扣值，满减为金额，折扣为小数 {1-折扣}
    private long discountChangeAmount; // 折扣金额
    /**
     * Set only by refreshDiscountAmount and clamped there to zero or more;
     * refreshAfterAdditionChanged reads this field, while the fee methods recompute the value
     * through getAfterDiscountNeedPayAmount.
     */
    private long afterDiscountNeedPayAmount;// 商品核算金额，折扣后

    // 相关费用
    private long serviceFeeAmount;
    private long allAdditionalAmount;
    private long allTaxAmount;

    // 最终金额
    private long needPayAmount;
    private long changeAmount;
    private boolean isPayFinish;

    /**
     * May be null; every configuration-driven step then adds no fees, no service fee and no tax.
     */
    private StoreConfigBean storeConfigBean;

    public OrderCalculator(StoreConfigBean storeConfigBean) {
        this.storeConfigBean = storeConfigBean;
        // Starting from reset gives orderDiscountType -1, so getters read as no discount before
        // any refresh.
        reset();
    }

    /**
     * Clears every computed amount and flag and restores the no-discount type -1; storeConfigBean
     * is kept.
     */
    public void reset() {
        totalOrderedPayPrice = 0;
        totalOrderedPrice = 0;
        totalOrderedCount = 0;

        orderDiscountType = -1;
        orderDiscountValue = 0.0;
        discountChangeAmount = 0;
        afterDiscountNeedPayAmount = 0;

        serviceFeeAmount = 0;
        allAdditionalAmount = 0;
        allTaxAmount = 0;

        needPayAmount = 0;
        changeAmount = 0;
        isPayFinish = false;
    }


    // 已支付成功的金额合计
    public long getAllByPayed(List<PayedListBean> payeds) {
        // Adds only entries whose pay status is 1; a null or empty list, or a list with no
        // status-1 entry, gives 0.
        long payAcount = 0;
        if (payeds == null || payeds.size() == 0) {
            return payAcount;
        }

        for (PayedListBean payed : payeds) {
            if (payed.getPayStatus() == 1) {
                payAcount += payed.getTotalAmount();
            }
        }

        return payAcount;
    }

    /**
     * Rebuilds the item totals and the order discount from the bill and returns the discounted
     * item amount, which is never negative; call this before calculateAdditionArrays and
     * refreshAfterAdditionChanged, since both depend on the fields it sets.
     */
    public long refreshDiscountAmount(BillOrderBean detailBean) {
        if (detailBean != null) {
            int count = 0;
            long price = 0;
            long payPrice = 0;
            // Only details whose approve status equals APPROVE_ADOPT are counted; each of their
            // items adds its quantity to the count and its base and discount prices times quantity
            // to the two totals.
            List<OrderDetailBean> orderDetailBeans = detailBean.getDetail();
            for (OrderDetailBean orderDetailBean : orderDetailBeans) {
                if (orderDetailBean.getApproveStatus() == HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) {
                    List<OrderedItemBean> items = orderDetailBean.getItem();
                    for (OrderedItemBean item : items) {
                        price += (item.getBasePrice() * item.getQuantity());
                        count += item.getQuantity();
                        payPrice += (item.getDiscountPrice() * item.getQuantity());
                    }
                }
            }

            // 累计下单，真实点单总金额，真实点单数量
            this.totalOrderedPayPrice = payPrice;
            // When detailBean is null this block is skipped, so the totals keep their values from
            // the previous call or from reset.
            this.totalOrderedPrice = price;
            this.totalOrderedCount = count;
        }

        // The discount comes from ExtraInfoUtil by order id; a null bill or no stored discount
        // leads to the no-discount branch, where the payable amount equals the item pay total.
        BillDiscountDetailBean discount = detailBean != null
                ? ExtraInfoUtil.getInstance().getDiscountByOrderId(detailBean.getId()) : null;
        if (discount == null) {
            this.orderDiscountType = -1;// 累计
            this.discountChangeAmount = 0;// 累计折扣
            this.afterDiscountNeedPayAmount = totalOrderedPayPrice;// 累计折扣后需要支付金额
            this.orderDiscountValue = 0;
        } else {
            this.orderDiscountType = discount.getDiscountType();
            // 打折处理，记录折扣率、本次折扣的金额、折扣后的金额
            if (orderDiscountType == 2) { // 1-9折扣 ，处理折扣率，结果为小数
                // The stored rate is a percentage: "10" gives orderDiscountValue 0.10, so a pay
                // total of 500000 gives a discount of 50000 before MathUtils.getReal, and that
                // amount is subtracted from the total.
                this.orderDiscountValue = Double.parseDouble(discount.getDiscountRate()) / 100;
                this.discountChangeAmount = MathUtils.getReal(
                        ((long) (totalOrderedPayPrice * orderDiscountValue))
                );
                this.afterDiscountNeedPayAmount = MathUtils.getReal(totalOrderedPayPrice - discountChangeAmount);
            } else if (orderDiscountType == 1) { // 满减金额为（元）
                this.orderDiscountValue = Double.parseDouble(discount.getDiscountRate());
                // The stored value is in whole currency units and is scaled by 10000 to match the
                // long amounts: "5" gives 50000 off, and a pay total of 30000 would go below zero,
                // so Math.max holds it at 0.
                this.discountChangeAmount = Math.round(orderDiscountValue * 10000);// 万分之
                this.afterDiscountNeedPayAmount = Math.max(0, MathUtils.getReal(totalOrderedPayPrice - discountChangeAmount));// 避免输入90 满减100 这种变成负数
            } else if (orderDiscountType == 3) {
                this.orderDiscountValue = 0;
                // A free order discounts the entire pay total, leaving nothing payable for items.
                this.discountChangeAmount = totalOrderedPayPrice;
                this.afterDiscountNeedPayAmount = 0;
            }
        }
        // Guarantees a non-negative result whichever branch ran.
        afterDiscountNeedPayAmount = Math.max(0, afterDiscountNeedPayAmount);


        return afterDiscountNeedPayAmount;
    }

    /**
     * Expects the three-element array produced by calculateAdditionArrays: index 0 is the fee
     * total, index 1 the part subject to service fee, and index 2 the part subject to tax.
     */
    public void refreshAfterAdditionChanged(long[] addition) {

        allAdditionalAmount = addition[0];// 附加费用合计
        serviceFeeAmount = 0;

        // The service fee applies only when the store has service fee status 0 and a positive
        // rate; it is charged on the discounted item amount plus the fees marked for service, e.g.
        // (450000 + 20000) × 0.1 = 47000 before MathUtils.getReal.
        if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean().getServiceFeeStatus() == 0 && storeConfigBean.getStoreAndEmployeeBean().getServiceFeeRate() > 0) {
            // 服务费基于折扣后金额及计入服务费的附加费用
            serviceFeeAmount = MathUtils.getReal((long) ((afterDiscountNeedPayAmount + addition[1]) * storeConfigBean.getStoreAndEmployeeBean().getServiceFeeRate()));
        }

        // 需要基于那些进行打税，在门店配置中有详情
        // 打税配置，服务，附加，商品
        allTaxAmount = getAllTaxAmount(afterDiscountNeedPayAmount, addition[2], serviceFeeAmount);

        // Tax is computed first from the discounted amount, the taxable fee part and the service
        // fee. The total is then that amount plus the service fee, all additional fees and the
        // tax, e.g. 450000 + 47000 + 30000 + 35000 = 562000.
        needPayAmount = afterDiscountNeedPayAmount + serviceFeeAmount + allAdditionalAmount + allTaxAmount;

    }

    /**
     * Compares the payable total from getRealNeedPay with the amount already paid and sets the
     * finished flag and change; it relies on needPayAmount from refreshAfterAdditionChanged.
     */
    public void refreshAmount(long dedicatedPayAmount) {
        long needPay = getRealNeedPay();
        long endAllAmount =  needPay - dedicatedPayAmount;
        // endAllAmount is a long, so this holds exactly when it is zero or negative. For example,
        // 450000 due and 500000 paid gives -50000, which marks the bill finished with 50000
        // change.
        if (endAllAmount < 0.01) {// 结束了
            isPayFinish = true;
            if (endAllAmount < 0) {
                changeAmount = Math.abs(endAllAmount);
            } else {
                changeAmount = 0;
            }
        } else {
            isPayFinish = false;
            changeAmount = 0;
        }
    }

    public long getRealNeedPay() {
        long needPay;
        // For a free order (type 3) nothing is owed, even though fixed or per-head fees may have
        // gone into needPayAmount.
        if (orderDiscountType == 3) {
            needPay = 0;
        } else {
            needPay = needPayAmount;
        }
        return needPay;
    }

    /**
     * Totals the tax over store tax configs with tax status 0 and payment type 1; other configs
     * and null entries add nothing.
     */
    private long getAllTaxAmount(long afterDiscountAmount, long inserviceTotal, long serviceFeeAmount) {
        long allTax = 0;
        if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null) {
            List<TaxFeeConfigsBean> taxFeeConfigs = storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs();
            if (taxFeeConfigs != null && !taxFeeConfigs.isEmpty()) {
                for (TaxFeeConfigsBean taxFee : taxFeeConfigs) {
                    if (taxFee != null && taxFee.getTaxStatus() == 0) {
                        // 只计算普通模式
                        if (taxFee.getPaymentType() == 1) {
                            // The base is the discounted item amount plus the taxable fee part,
                            // plus the service fee only when serviceTaxable is 0. For example,
                            // 450000 + 30000 + 47000 = 527000 at rate 0.07 gives 36890 before
                            // MathUtils.getReal.
                            long base = afterDiscountAmount + inserviceTotal + (taxFee.getServiceTaxable() == 0 ? serviceFeeAmount : 0);

                            long tax = MathUtils.getReal((long) (base * taxFee.getTaxRate()));

                            allTax += tax;
                        }
                    }
                }
            }
        }
        return allTax;
    }

    /**
     * Same rule as the private overload, but it uses a tax list passed by the caller instead of
     * the store configuration; a null or empty list gives 0.
     */
    public long getAllTaxAmount(List<TaxFeeConfigsBean> taxFees, long afterDiscountAmount, long inserviceTotal, long serviceFeeAmount) {
        long allTax = 0;
        if (taxFees != null && !taxFees.isEmpty()) {
            for (TaxFeeConfigsBean taxFee : taxFees) {
                if (taxFee != null && taxFee.getTaxStatus() == 0) {
                    // 只计算普通模式
                    if (taxFee.getPaymentType() == 1) {
                        long base = afterDiscountAmount + inserviceTotal + (taxFee.getServiceTaxable() == 0 ? serviceFeeAmount : 0);

                        long tax = MathUtils.getReal((long) (base * taxFee.getTaxRate()));

                        allTax += tax;
                    }
                }
            }
        }
        return allTax;
    }

    public long getTotalOrderedPayPrice() {
        return totalOrderedPayPrice;
    }

    public long getTotalOrderedPrice() {
        return totalOrderedPrice;
    }

    public int getTotalOrderedCount() {
        return totalOrderedCount;
    }

    public int getOrderDiscountType() {
        return orderDiscountType;
    }

    public double getOrderDiscountValue() {
        return orderDiscountValue;
    }

    public long getDiscountChangeAmount() {
        return discountChangeAmount;
    }

    /**
     * Recomputes the discounted amount from the discount type, value and pay total rather than
     * returning the stored field, and clamps the result at zero.
     */
    public long getAfterDiscountNeedPayAmount() {
        long realTotal;
        if (orderDiscountType == -1) {
            realTotal = totalOrderedPayPrice;// 金额
        } else if (orderDiscountType == 1) {
            // Fixed-amount discount: the value times 10000 is subtracted and truncated by the
            // cast, whereas refreshDiscountAmount rounds it.
            realTotal = (long) (totalOrderedPayPrice - orderDiscountValue * 10000);// 万分之
        } else if (orderDiscountType == 2) {
            // With orderDiscountValue 0.10, lessRate is 90, so a pay total of 500000 becomes
            // 500000 × 90 / 100 = 450000 before MathUtils.getReal.
            double lessRate = (1 - orderDiscountValue) * 100;// 0.9 = 10% 即 减去 10% 在乘以100
            realTotal = MathUtils.getReal((long) (totalOrderedPayPrice * lessRate / 100));
        } else if (orderDiscountType == 3) {
            realTotal = 0;
        } else {
            realTotal = totalOrderedPayPrice;
        }
        return Math.max(realTotal, 0);
    }

    public long getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public long getAllAdditionalAmount() {
        return allAdditionalAmount;
    }

    public long getAllTaxAmount() {
        return allTaxAmount;
    }

    /**
     * Builds one FeeItem per qualifying store tax config, using the same filter and base as
     * getAllTaxAmount, so the items sum to that total; zero-tax items are still listed.
     */
    public List<FeeItem> getTaxDetails(long afterDiscountAmount, long inserviceTotal, long serviceFeeAmount) {
        List<FeeItem> taxs = new ArrayList<>();
        if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null) {
            List<TaxFeeConfigsBean> taxFeeConfigs = storeConfigBean.getStoreAndEmployeeBean().getTaxFeeConfigs();
            if (taxFeeConfigs != null && !taxFeeConfigs.isEmpty()) {
                for (TaxFeeConfigsBean taxFee : taxFeeConfigs) {
                    if (taxFee != null && taxFee.getTaxStatus() == 0) {
                        // 只计算普通模式
                        if (taxFee.getPaymentType() == 1) {
                            long base = afterDiscountAmount + inserviceTotal + (taxFee.getServiceTaxable() == 0 ? serviceFeeAmount : 0);

                            long tax = MathUtils.getReal((long) (base * taxFee.getTaxRate()));

                            taxs.add(new FeeItem(taxFee.getTaxName(), tax));
                        }
                    }
                }
            }
        }
        return taxs;
    }

    // 附加费用计算：{附加费用合计, 计入服务费部分, 计入打税部分}
    public long[] calculateAdditionArrays(BillOrderBean billOrderBean) {
        // Fees are based on the recomputed discounted amount, so refreshDiscountAmount must have
        // run first.
        long afterDiscountNeedPayAmount = getAfterDiscountNeedPayAmount();

        long additionAfterServiceFee = 0;
        long inServiceFee = 0;
        long inGstFee = 0;

        if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null) {

            ShopAndEmployeeBean storeAndEmployeeBean = storeConfigBean.getStoreAndEmployeeBean();
            if (storeAndEmployeeBean.getAdditionalFeeConfigs() != null && !storeAndEmployeeBean.getAdditionalFeeConfigs().isEmpty()) {
                for (AdditionalFeeConfigsBean additionalFee : storeAndEmployeeBean.getAdditionalFeeConfigs()) {
                    // Closed fees (status 1) and fees whose applicable type does not contain "1"
                    // are skipped and count toward no total.
                    if (additionalFee.getStatus() == 1) {// 1 表示关闭，则忽略计算
                        continue;
                    }
                    String applicableType = additionalFee.getApplicableType();
                    if (TextUtils.isEmpty(applicableType) || !applicableType.contains("1")) {
                        continue;
                    }
                    long fee = 0;
                    int payType = additionalFee.getPaymentType();
                    long payTypeNum = additionalFee.getPaymentValue();
                    if (payType == 1) {// 1 定值
                        // Charge type 1 always applies the fixed fee; type 2 applies it only while
                        // the discounted amount is below purchasesOver, and any other charge type
                        // leaves it at 0.
                        if (additionalFee.getChargeType() == 1) {
                            fee = payTypeNum;
                        } else if (additionalFee.getChargeType() == 2) {
                            if (afterDiscountNeedPayAmount < additionalFee.getPurchasesOver()) {
                                fee = payTypeNum;
                            } else {
                                fee = 0;
                            }
                        }

                    } else if (payType == 2) {// 2 变值
                        // Percentage fee: the configured value is divided by 10000 and again by
                        // 100. For example, 50000 on an amount of 500000 gives 50000 × 500000 /
                        // 1000000 = 25000 before MathUtils.getReal.
                        fee = MathUtils.getReal((long) ((payTypeNum * afterDiscountNeedPayAmount) / 10000.0 / 100.0));
                        if (additionalFee.getChargeType() == 1) {
                            // A fee limit of -1 means no cap; otherwise the fee is the smaller of
                            // the computed fee and the limit.
                            fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                        } else if (additionalFee.getChargeType() == 2) {
                            if (afterDiscountNeedPayAmount < additionalFee.getPurchasesOver()) {
                                fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                            } else {
                                fee = 0;
                            }
                        } else {
                            fee = 0;
                        }
                    } else if (payType == 3) {// 3 人头
                        // Per-head fee: value times diner count. Here billOrderBean must not be
                        // null when such a fee is active.
                        fee = payTypeNum * billOrderBean.getDinerNumber();
                        if (additionalFee.getChargeType() == 1) {
                            fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                        } else if (additionalFee.getChargeType() == 2) {
                            if (afterDiscountNeedPayAmount < additionalFee.getPurchasesOver()) {
                                fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                            } else {
                                fee = 0;
                            }
                        } else {
                            fee = 0;
                        }
                    }

                    // A single fee can count toward the service part, the taxable part, both or
                    // neither; every kept fee adds to the overall total.
                    if (additionalFee.getInService() == 0) {// 计入服务费
                        inServiceFee += fee;
                    }

                    if (additionalFee.getInGst() == 0) {// 打税
                        inGstFee += fee;
                    }

                    additionAfterServiceFee += fee;
                }
            }
        }

        // The order of this array is what refreshAfterAdditionChanged reads by index.
        return new long[]{additionAfterServiceFee, inServiceFee, inGstFee};
    }

    /**
     * Returns the kept fees with their names for display, using the same filters, charge rules and
     * caps as calculateAdditionArrays.
     */
    public List<FeeItem> getAdditionalFeeDetails(BillOrderBean billOrderBean) {

        List<FeeItem> fees = new ArrayList<>();
        long afterDiscountNeedPayAmount = getAfterDiscountNeedPayAmount();

        if (storeConfigBean != null && storeConfigBean.getStoreAndEmployeeBean() != null) {

            ShopAndEmployeeBean storeAndEmployeeBean = storeConfigBean.getStoreAndEmployeeBean();
            if (storeAndEmployeeBean.getAdditionalFeeConfigs() != null && !storeAndEmployeeBean.getAdditionalFeeConfigs().isEmpty()) {
                for (AdditionalFeeConfigsBean additionalFee : storeAndEmployeeBean.getAdditionalFeeConfigs()) {
                    if (additionalFee.getStatus() == 1) {// 1 表示关闭，则忽略计算
                        continue;
                    }
                    String applicableType = additionalFee.getApplicableType();
                    if (TextUtils.isEmpty(applicableType) || !applicableType.contains("1")) {
                        continue;
                    }

                    long fee = 0;
                    int payType = additionalFee.getPaymentType();
                    long payTypeNum = additionalFee.getPaymentValue();

                    // On a free order every fee shows as zero and is therefore left out of the
                    // list.
                    if (orderDiscountType == 3) {// 用餐免费，则所有费用都是 0
                        fee = 0;
                    } else {

                        if (payType == 1) {// 1 定值
                            if (additionalFee.getChargeType() == 1) {
                                fee = payTypeNum;
                            } else if (additionalFee.getChargeType() == 2) {
                                if (afterDiscountNeedPayAmount < additionalFee.getPurchasesOver()) {
                                    fee = payTypeNum;
                                } else {
                                    fee = 0;
                                }
                            }

                        } else if (payType == 2) {// 2 变值
                            fee = MathUtils.getReal((long) ((payTypeNum * afterDiscountNeedPayAmount) / 10000.0 / 100.0));
                            if (additionalFee.getChargeType() == 1) {
                                fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                            } else if (additionalFee.getChargeType() == 2) {
                                if (afterDiscountNeedPayAmount < additionalFee.getPurchasesOver()) {
                                    fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                                } else {
                                    fee = 0;
                                }
                            } else {
                                fee = 0;
                            }
                        } else if (payType == 3) {// 3 人头
                            // A null bill counts as one diner here.
                            fee = payTypeNum * (billOrderBean == null ? 1 : billOrderBean.getDinerNumber());
                            if (additionalFee.getChargeType() == 1) {
                                fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                            } else if (additionalFee.getChargeType() == 2) {
                                if (afterDiscountNeedPayAmount < additionalFee.getPurchasesOver()) {
                                    fee = additionalFee.getFeeLimit() == -1 ? fee : (fee < additionalFee.getFeeLimit() ? fee : additionalFee.getFeeLimit());
                                } else {
                                    fee = 0;
                                }
                            } else {
                                fee = 0;
                            }
                        }
                    }

                    // Only fees above zero are listed, so waived, skipped or zero-rate fees do not
                    // appear.
                    if (fee > 0) {
                        fees.add(new FeeItem(additionalFee.getFeeName(), fee));
                    }
                }
            }
        }

        return fees;
    }

    public long getNeedPayAmount() {
        return needPayAmount;
    }

    public long getChangeAmount() {
        return changeAmount;
    }

    /**
     * Meaningful only after refreshAmount; it stays false after reset.
     */
    public boolean isPayFinish() {
        return isPayFinish;
    }
}
