/*
 * Plain mutable holder for four numeric fields, created empty by the no-argument constructor and
 * filled through setters. Each field reads 0 until it is set, and nothing is checked.
 */
package com.selvero.xyxpos.library.bean;

/**
 * The terminal record returned by organize/agentDevice/info/{sn} once the back office
 * has bound the device.
 */
public class DeviceBean {
    private long id;
    private long agentId;
    private long shopId;
    /**
     * An int code; no values for it are defined here.
     */
    private int deviceType;

    public DeviceBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
