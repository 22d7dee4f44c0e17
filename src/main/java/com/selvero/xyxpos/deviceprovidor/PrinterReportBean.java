/*
 * Holds one printer's report as plain mutable fields. The public no-argument constructor creates
 * an empty bean, and each getter/setter pair reads or writes one field with no check or
 * conversion. Until they are set, the text fields are null and inner is false.
 */
package com.selvero.xyxpos.deviceprovidor;

/**
 * One printer as the printer content provider reports it; every value but inner is text.
 */
public class PrinterReportBean {
    private String targetId;
    private String deviceType;
    private String connectionStatus;
    private String connectionType;
    private String deviceModel;
    private String deviceName;
    private String idCode;
    /**
     * The one primitive field, so it reads false rather than null when the report never set it.
     */
    private boolean inner;
    private String remark;
    private String info;

    /**
     * Leaves every field at its default, so a caller fills the bean through the setters.
     */
    public PrinterReportBean() {
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Setters keep the value as given; an empty or null string is stored unchanged.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public boolean isInner() {
        return inner;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
