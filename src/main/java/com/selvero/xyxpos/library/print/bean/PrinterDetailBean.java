/*
 * Describes one print policy of a device: whether it prints items together or one by one, where it
 * prints, whether it is in use, and which documents it owns. The ORM persists it with its document
 * list declared as a one-to-many relation, and getPrintPolicyTypeName turns the policy code into
 * display text.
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
 * 设备里面的打印详情,也就是策略了
 */
@Table("PrinterDetailBean")
public class PrinterDetailBean implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("id")
    private int id;
    /**
     * 打印策略,是按照单品打，还是按照所有商品打印
     * 0:全部商品，1:按照单品打印，2:全部都需要打印
     */
    @Column("policyType")
    private int policyType;

    /**
     * 打印位置
     */
    @Column("printLocation")
    private int printLocation;

    /**
     * 是否在使用
     */
    @Column("isUsed")
    private boolean isUsed;

    @Column("forEach")
    private boolean forEach;

    // 这个设备对应的单据
    @Column("printerDocumentBeans")
    @Mapping(Relation.OneToMany)
    private ArrayList<PrinterDocumentBean> printerDocumentBeans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPolicyType() {
        return policyType;
    }

    public void setPolicyType(int policyType) {
        this.policyType = policyType;
    }

    /**
     * Codes 0, 1 and 2 map to the all, item and both strings; any other code falls back to the
     * same text as 0.
     */
    public String getPrintPolicyTypeName() {
        if (policyType == 0) {
            return StringUtils.getString(R.string.app_policy_all);
        } else if (policyType == 1) {
            return StringUtils.getString(R.string.app_policy_item);
        } else if (policyType == 2) {
            return StringUtils.getString(R.string.app_policy_both);
        } else {
            return StringUtils.getString(R.string.app_policy_all);
        }
    }

    public int getPrintLocation() {
        return printLocation;
    }

    public void setPrintLocation(int printLocation) {
        this.printLocation = printLocation;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public boolean isForEach() {
        return forEach;
    }

    public void setForEach(boolean forEach) {
        this.forEach = forEach;
    }

    /**
     * Returns the held list itself, so a caller's edits change this policy. It is null on a fresh
     * instance until setPrinterDocumentBeans is called, and PrinterDeviceBean's detail methods
     * call size() on it.
     */
    public ArrayList<PrinterDocumentBean> getPrinterDocumentBeans() {
        return printerDocumentBeans;
    }

    public void setPrinterDocumentBeans(ArrayList<PrinterDocumentBean> printerDocumentBeans) {
        this.printerDocumentBeans = printerDocumentBeans;
    }
}
