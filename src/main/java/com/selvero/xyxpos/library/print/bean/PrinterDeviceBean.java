/*
 * Represents one printer device as the ORM-mapped row behind the printer list, holding its
 * connection, paper, label and font settings plus an ordered list of PrinterDetailBean policies.
 * The order of that list carries meaning: getPrinterActions treats index 0 as the cashier slot and
 * every later slot as kitchen, getFrontDocumentDetail reads index 0, and the kitchen, KDS and
 * kitchen-policy summaries read index 1. The summary methods walk each policy's
 * PrinterDocumentBean list and join document names with copy counts. So printerDetailBeans must be
 * filled, with at least two entries for the index-1 readers, before any summary is called.
 */
package com.selvero.xyxpos.library.print.bean;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.StringUtils;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于显示打印机设备的页面
 */
@Table("PrinterDeviceBean")
public class PrinterDeviceBean implements Serializable {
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
     * 设备类型
     */
    @Column("deviceType")
    private int deviceType;

    /**
     * 字体打印风格
     */
    @Column("codeStyle")
    private int fontStyle;

    /**
     * KDS能打几张票据
     */
    @Column("kdsCount")
    private int kdsCount;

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
     * 是否联网,用于显示在打印机列表中
     */
    private boolean isWorking;
    /**
     * 是否打开,用于显示在打印机列表中
     */
    @Column("isOpen")
    private boolean isOpen;

    // 这个设备的打印策略,第0个为前台,其余为后厨
    @Column("printerDetailBeans")
    @Mapping(Relation.OneToMany)
    private ArrayList<PrinterDetailBean> printerDetailBeans;

    /**
     * 是否是内置打印机
     */
    private boolean isBuiltIn;

    /**
     * 标签规格:1:30*20,2:50*30,3:80*40,4:100*60
     */
    @Column("labelSpec")
    private int labelSpec;


    /**
     * Sets only the id; the policy list stays null, so the summary methods cannot run until it is
     * set.
     */
    public PrinterDeviceBean(int id) {
        this.id = id;
    }

    public PrinterDeviceBean() {
    }

    /**
     * Sets the connection type and device type, leaving the policy list null.
     */
    public PrinterDeviceBean(int printerConnectionType, int deviceType) {
        this.printerConnectionType = printerConnectionType;
        this.deviceType = deviceType;
    }

    /**
     * fontStyle maps to the column codeStyle.
     */
    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int getKdsCount() {
        return kdsCount;
    }

    public void setKdsCount(int kdsCount) {
        this.kdsCount = kdsCount;
    }

    /**
     * isBuiltIn has no column annotation, and when true it overrides the connection label in
     * getPrinterConnectionTypeName.
     */
    public boolean isBuiltIn() {
        return isBuiltIn;
    }

    public void setBuiltIn(boolean builtIn) {
        isBuiltIn = builtIn;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the held list, not a copy; the summary methods depend on the order of its entries.
     */
    public ArrayList<PrinterDetailBean> getPrinterDetailBeans() {
        return printerDetailBeans;
    }

    public void setPrinterDetailBeans(ArrayList<PrinterDetailBean> printerDetailBeans) {
        this.printerDetailBeans = printerDetailBeans;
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
     * Only code 1 gives "58mm"; every other value, including 0, gives "80mm".
     */
    public String getPaperWidthStr() {
        if (paperWidth == 1) {
            return "58mm";
        } else {
            return "80mm";
        }
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getLabelSpec() {
        return labelSpec;
    }

    public void setLabelSpec(int labelSpec) {
        this.labelSpec = labelSpec;
    }

    /**
     * Index 0 of specs is an empty placeholder, so codes 1 to 4 index straight into the array. For
     * example, labelSpec 3 returns "80*40", while 0, negatives, or 5 and up return an empty
     * string.
     */
    public String getLabelSpecStr() {
        String[] specs = {"", "30*20", "50*30", "80*40", "100*60"};
        return labelSpec > 0 && labelSpec < specs.length ? specs[labelSpec] : "";
    }

    /**
     * Requires a non-null printerDetailBeans. Appends the cashier label for a used entry at index
     * 0 and the kitchen label for each used later entry, each followed by a comma. For example,
     * entries used, unused, used give the cashier text, a comma, the kitchen text and a comma.
     */
    public String getPrinterActions() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < printerDetailBeans.size(); i++) {
            if (printerDetailBeans.get(i).isUsed()) {
                if (i == 0) {
                    stringBuilder.append(StringUtils.getString(R.string.setting_printer_cashier)).append(",");
                } else {
                    stringBuilder.append(StringUtils.getString(R.string.setting_printer_kitchen)).append(",");
                }
            }
        }
        return stringBuilder.toString();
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
     * A built-in printer reports the built-in label whatever its connection code; otherwise codes
     * 1, 4, 5, 3 and 2 map to their strings, and any other code falls back to the serial label.
     */
    public String getPrinterConnectionTypeName() {
        if (isBuiltIn) {
            return StringUtils.getString(R.string.app_printer_connect_built_in);
        } else if (printerConnectionType == 1) {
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

    /**
     * Lists the first policy's documents that are checked and have a non-zero count, as name x
     * count joined by semicolons. index records whether anything has been written yet, so only the
     * first written entry lacks a leading separator. For example, checked A with 2, unchecked B,
     * and checked C with 1 give "Ax2;Cx1".
     */
    public String getFrontDocumentDetail() {
        PrinterDetailBean printerDetailBean = printerDetailBeans.get(0);
        ArrayList<PrinterDocumentBean> printerDocumentBeans = printerDetailBean.getPrinterDocumentBeans();
        int size = printerDocumentBeans.size();
        if (size == 0) {
            return "";
        }
        int index = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            PrinterDocumentBean printerDocumentBean = printerDocumentBeans.get(i);
            if (printerDocumentBean.isCheck()) {
                if (printerDocumentBean.getCount() != 0) {
                    if (index == 0) {
                        stringBuilder.append(printerDocumentBean.getDocumentName()).append("x")
                                .append(printerDocumentBean.getCount());
                        index++;
                    } else {
                        stringBuilder.append(";").append(printerDocumentBean.getDocumentName()).append("x")
                                .append(printerDocumentBean.getCount());
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same filter and format as getFrontDocumentDetail, applied to the policy at index 1,
     * so the list needs at least two entries or get throws.
     */
    public String getKitchenDocumentDetail() {
        PrinterDetailBean printerDetailBean = printerDetailBeans.get(1);
        ArrayList<PrinterDocumentBean> printerDocumentBeans = printerDetailBean.getPrinterDocumentBeans();
        int size = printerDocumentBeans.size();
        if (size == 0) {
            return "";
        }
        int index = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            PrinterDocumentBean printerDocumentBean = printerDocumentBeans.get(i);
            if (printerDocumentBean.isCheck()) {
                if (printerDocumentBean.getCount() != 0) {
                    if (index == 0) {
                        stringBuilder.append(printerDocumentBean.getDocumentName()).append("x")
                                .append(printerDocumentBean.getCount());
                        index++;
                    } else {
                        stringBuilder.append(";").append(printerDocumentBean.getDocumentName()).append("x")
                                .append(printerDocumentBean.getCount());
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike the kitchen summary, lists every document of policy 1 without checking isCheck or
     * count, and places a semicolon after each entry except the last. Documents A with 0 and B
     * with 3 give "Ax0;Bx3".
     */
    public String getKDSDocumentDetail() {
        PrinterDetailBean printerDetailBean = printerDetailBeans.get(1);
        ArrayList<PrinterDocumentBean> printerDocumentBeans = printerDetailBean.getPrinterDocumentBeans();
        int size = printerDocumentBeans.size();
        if (size == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            PrinterDocumentBean printerDocumentBean = printerDocumentBeans.get(i);
            if (i == size - 1) {
                stringBuilder.append(printerDocumentBean.getDocumentName()).append("x")
                        .append(printerDocumentBean.getCount());
            } else {
                stringBuilder.append(printerDocumentBean.getDocumentName()).append("x")
                        .append(printerDocumentBean.getCount()).append(";");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the display name of the policy at index 1, using PrinterDetailBean's mapping with
     * its fallback to the all-items text.
     */
    public String getKitchenPolicyDetail() {
        PrinterDetailBean printerDetailBean = printerDetailBeans.get(1);
        return printerDetailBean.getPrintPolicyTypeName();
    }
}
