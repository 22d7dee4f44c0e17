/*
 * Holds one label printer's settings as an ORM-mapped record and turns its coded values into
 * display text. Paper width and connection type are stored as raw integer codes, and
 * getPaperWidthStr and getPrinterConnectionTypeName map them to labels, with fixed fallbacks for
 * codes they do not list.
 */
package com.selvero.xyxpos.library.print.bean;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.StringUtils;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 用于显示打印机设备的页面
 */
public class LabelPrinterDeviceBean {
    /**
     * 打印机id
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private int id;

    /**
     * 打印机型号
     */
    @Column("printerName")
    private String printerName;

    /**
     * 字体打印风格
     */
    @Column("codeStyle")
    private int fontStyle;

    /**
     * 打印机连接类型
     * 1:USB,2:串口,3:网络,4:蓝牙,5:WiFi
     */
    @Column("printerConnectionType")
    private int printerConnectionType;

    /**
     * 打印的类型
     */
    @Column("printerFeature")
    private String printerFeature;

    /**
     * 纸宽:1:58,2:80
     */
    @Column("paperWidth")
    private int paperWidth;

    /**
     * 打印份数
     */
    @Column("labelCount")
    private int labelCount;

    /**
     * 是否联网,用于显示在打印机列表中
     */
    private boolean isWorking;
    /**
     * 是否打开,用于显示在打印机列表中
     */
    @Column("isOpen")
    private boolean isOpen;

    /**
     * The no-argument constructor leaves every field at its Java default, so the connection type
     * and paper width are both 0 until they are set.
     */
    public LabelPrinterDeviceBean() {
    }

    /**
     * Sets only the connection type; the name, paper width, label count and font style keep their
     * defaults.
     */
    public LabelPrinterDeviceBean(int printerConnectionType) {
        this.printerConnectionType = printerConnectionType;
    }

    /**
     * fontStyle is persisted in the column named codeStyle, not fontStyle, so any stored query has
     * to use that column name.
     */
    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public void setWorking(boolean working) {
        isWorking = working;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    /**
     * Only code 1 yields "58mm"; any other value, including the default 0 or the documented 2,
     * yields "80mm".
     */
    public String getPaperWidthStr() {
        if (paperWidth == 1) {
            return "58mm";
        } else {
            return "80mm";
        }
    }

    /**
     * No range check is made: any int is stored, and getPaperWidthStr reads it as 80mm unless it
     * is exactly 1.
     */
    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public int getPrinterConnectionType() {
        return printerConnectionType;
    }

    /**
     * Checks codes 1, 4, 5, 3 and 2 in turn and returns the matching localized string; any other
     * code, such as the default 0, falls back to the serial label, the same text as code 2.
     */
    public String getPrinterConnectionTypeName() {
        if (printerConnectionType == 1) {
            return StringUtils.getString(R.string.app_printer_connect_usb);
        } else if (printerConnectionType == 4) {
            return StringUtils.getString(R.string.app_printer_connect_bt);
        } else if (printerConnectionType == 5) {
            return StringUtils.getString(R.string.app_printer_connect_wifi);
        } else if (printerConnectionType == 3) {
            return StringUtils.getString(R.string.app_printer_connect_net);
        } else if (printerConnectionType == 2) {
            return StringUtils.getString(R.string.app_printer_connect_serial);
        } else {
            return StringUtils.getString(R.string.app_printer_connect_serial);
        }
    }

    public void setPrinterConnectionType(int printerConnectionType) {
        this.printerConnectionType = printerConnectionType;
    }

    public String getPrinterFeature() {
        return printerFeature;
    }

    public void setPrinterFeature(String printerFeature) {
        this.printerFeature = printerFeature;
    }
}
