/*
 * Two connection states for an extra device. Each state holds its own name as the string that
 * getType returns.
 */
package com.selvero.xyxpos.library.bean.extradevice;

public enum ExtraDeviceConnectionStatus {
    DEVICE_CONNECTED("DEVICE_CONNECTED"),
    DEVICE_NOT_CONNECTED("DEVICE_NOT_CONNECTED");


    private String status;

    ExtraDeviceConnectionStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return status;
    }
}
