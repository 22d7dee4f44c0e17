/*
 * Holds a single long initAmount, set and read only through its getter and setter.
 */
package com.selvero.xyxpos.library.bean;

public class DeviceConfig {

    /**
     * 初始备用金
     */
    private long initAmount;

    public long getInitAmount() {
        return initAmount;
    }

    public void setInitAmount(long initAmount) {
        this.initAmount = initAmount;
    }
}
