/*
 * Holds one tax setting as plain fields with accessors, and is Serializable so the whole setting
 * can be written out with Java serialisation.
 */
package com.selvero.xyxpos.library.bean;

import java.io.Serializable;

/**
 * A tax configured for the shop: taxStatus 0 = enabled, taxRate a fraction (only
 * paymentType 1 is computed), serviceTaxable 0 = the service fee is taxed too.
 */
public class TaxFeeConfigsBean implements Serializable {
    private long id;
    private String taxName;
    /**
     * A fraction, so 0.08 means 8%, and an amount of 100000 times 0.08 gives 8000. As a double,
     * some rates such as 0.07 have no exact binary form, so their products can land slightly off a
     * whole unit.
     */
    private double taxRate;
    /**
     * Defaults to 0, which is the enabled value, so a bean whose status was never set reads as
     * enabled.
     */
    private int taxStatus;
    /**
     * Defaults to 0, which is not the one computed type, so an unset bean's rate is not applied.
     */
    private int paymentType;
    /**
     * Defaults to 0, which means the service fee is also taxed, so leaving it unset taxes the
     * service fee.
     */
    private int serviceTaxable;

    public TaxFeeConfigsBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public int getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(int taxStatus) {
        this.taxStatus = taxStatus;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getServiceTaxable() {
        return serviceTaxable;
    }

    public void setServiceTaxable(int serviceTaxable) {
        this.serviceTaxable = serviceTaxable;
    }
}
