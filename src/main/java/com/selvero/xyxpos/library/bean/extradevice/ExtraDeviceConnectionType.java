/*
 * Six ways an extra device can be connected. getType returns each constant's string key, and that
 * key differs from the constant name, so persist or compare the key rather than name().
 */
package com.selvero.xyxpos.library.bean.extradevice;

public enum ExtraDeviceConnectionType {
    CONNECT_NONE("ExtraDeviceConnectionType"), CONNECT_NETWORK_PORT("DEVICE_NETWORK_PORT"), CONNECT_WIRELESS("DEVICE_WIRELESS"), CONNECT_BLUETOOTH("DEVICE_BLUETOOTH"), CONNECT_SERIAL_PORT("DEVICE_SERIAL"), CONNECT_USB("DEVICE_USB");

    private String type;

    ExtraDeviceConnectionType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
