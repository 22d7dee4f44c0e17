/*
 * Maps one shop's settings to the LiteOrm table shop_and_employee, one row per shop, and carries
 * the employee, additional-fee and tax-fee lists alongside. Every field has a plain getter and
 * setter with no checks or conversions, so the bean holds exactly what the reply or the database
 * row gave it.
 */
package com.selvero.xyxpos.library.roomdb.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.selvero.xyxpos.library.bean.AdditionalFeeConfigsBean;
import com.selvero.xyxpos.library.bean.TaxFeeConfigsBean;

import java.util.List;

/**
 * The shop settings and its employees (organize/employee/shopAndEmployee), held in
 * StoreConfigBean and kept in the local database for the offline mode. serviceFeeStatus,
 * takeStatus 0 = enabled; serviceFeeRate is a fraction; payModel 1 = pay first.
 */
@Table("shop_and_employee")
public class ShopAndEmployeeBean {
    /**
     * BY_MYSELF means the ORM does not generate the key: the caller must set shopId before saving,
     * and it is what tells rows apart.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("shopId")
    private long shopId;
    @Column("shopName")
    private String shopName;
    @Column("logoImage")
    private String logoImage;
    @Column("invoiceLogo")
    private String invoiceLogo;
    @Column("originCurrency")
    private String originCurrency;
    @Column("controlPassword")
    private String controlPassword;
    @Column("payModel")
    private int payModel;
    /**
     * An unset int reads as 0, which by the rule above counts as enabled, so a bean built without
     * this value enables the service fee.
     */
    @Column("serviceFeeStatus")
    private int serviceFeeStatus;
    /**
     * A fraction, not a percent: 0.1 stands for ten percent; held as a double, so amounts computed
     * from it carry binary rounding.
     */
    @Column("serviceFeeRate")
    private double serviceFeeRate;
    /**
     * Like serviceFeeStatus, an unset value reads as 0 and so counts as enabled.
     */
    @Column("takeStatus")
    private int takeStatus;
    @Column("isAutoAcceptOrder")
    private int isAutoAcceptOrder;
    /**
     * May be null when the source had no list, so callers check before iterating.
     */
    private List<EmployeeInfoBean> employeeInfos;
    private List<AdditionalFeeConfigsBean> additionalFeeConfigs;
    private List<TaxFeeConfigsBean> taxFeeConfigs;

    /**
     * No-argument constructor leaves numbers at 0 and strings and lists null.
     */
    public ShopAndEmployeeBean() {
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getInvoiceLogo() {
        return invoiceLogo;
    }

    public void setInvoiceLogo(String invoiceLogo) {
        this.invoiceLogo = invoiceLogo;
    }

    public String getOriginCurrency() {
        return originCurrency;
    }

    public void setOriginCurrency(String originCurrency) {
        this.originCurrency = originCurrency;
    }

    public String getControlPassword() {
        return controlPassword;
    }

    public void setControlPassword(String controlPassword) {
        this.controlPassword = controlPassword;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getServiceFeeStatus() {
        return serviceFeeStatus;
    }

    public void setServiceFeeStatus(int serviceFeeStatus) {
        this.serviceFeeStatus = serviceFeeStatus;
    }

    public double getServiceFeeRate() {
        return serviceFeeRate;
    }

    public void setServiceFeeRate(double serviceFeeRate) {
        this.serviceFeeRate = serviceFeeRate;
    }

    public int getTakeStatus() {
        return takeStatus;
    }

    public void setTakeStatus(int takeStatus) {
        this.takeStatus = takeStatus;
    }

    public int getIsAutoAcceptOrder() {
        return isAutoAcceptOrder;
    }

    public void setIsAutoAcceptOrder(int isAutoAcceptOrder) {
        this.isAutoAcceptOrder = isAutoAcceptOrder;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<EmployeeInfoBean> getEmployeeInfos() {
        return employeeInfos;
    }

    /**
     * Keeps the caller's list object rather than a copy; later changes to it show up here.
     */
    public void setEmployeeInfos(List<EmployeeInfoBean> employeeInfos) {
        this.employeeInfos = employeeInfos;
    }

    public List<AdditionalFeeConfigsBean> getAdditionalFeeConfigs() {
        return additionalFeeConfigs;
    }

    public void setAdditionalFeeConfigs(List<AdditionalFeeConfigsBean> additionalFeeConfigs) {
        this.additionalFeeConfigs = additionalFeeConfigs;
    }

    public List<TaxFeeConfigsBean> getTaxFeeConfigs() {
        return taxFeeConfigs;
    }

    public void setTaxFeeConfigs(List<TaxFeeConfigsBean> taxFeeConfigs) {
        this.taxFeeConfigs = taxFeeConfigs;
    }
}
