package com.selvero.xyxpos.library.print.bean;

/**
 * One entry of the printer kind spinner: type 1 receipt, 2 label. The spinner shows the name.
 */
public class PrinterDeviceTypeBean {
    private int type;
    private String name;

    public PrinterDeviceTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
