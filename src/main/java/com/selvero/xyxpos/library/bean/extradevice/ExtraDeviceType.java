/*
 * Kinds of extra device: label printer, receipt printer, cash drawer and scale. getType returns
 * each kind's string key, which omits the TYPE_ prefix.
 */
package com.selvero.xyxpos.library.bean.extradevice;

public enum ExtraDeviceType {
    TYPE_DEVICE_PRINT_LABEL("DEVICE_PRINT_LABEL"),
    TYPE_DEVICE_PRINT_RECEIPT("DEVICE_PRINT_RECEIPT"),
    TYPE_CASH_DRAWER("CASH_DRAWER"),// 钱箱
    TYPE_DEVICE_SCALE("DEVICE_SCALE");// 电子秤
    private String type;

    ExtraDeviceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
