/*
 * Describes one payment option as plain fields with accessors. The two-argument constructor builds
 * an entry from just a type and a name, and the entry's name is also what toString returns.
 */
package com.selvero.xyxpos.library.bean;

/**
 * A payment type configured for the shop (status 0 = enabled). toString gives the name,
 * as the pay-type spinners show it.
 */
public class PayTypeListBean {
    private long id;
    private String payConfType;
    private String payConfName;
    private String logo;
    private int status;

    public PayTypeListBean() {
    }

    /**
     * Leaves id and status at 0 and logo at null, and status 0 is the enabled value, so an entry
     * built this way reads as enabled.
     */
    public PayTypeListBean(String payConfType, String payConfName) {
        this.payConfType = payConfType;
        this.payConfName = payConfName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPayConfType() {
        return payConfType;
    }

    public void setPayConfType(String payConfType) {
        this.payConfType = payConfType;
    }

    public String getPayConfName() {
        return payConfName;
    }

    public void setPayConfName(String payConfName) {
        this.payConfName = payConfName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the name as stored, which is null if no name was ever set.
     */
    @Override
    public String toString() {
        return payConfName;
    }
}
