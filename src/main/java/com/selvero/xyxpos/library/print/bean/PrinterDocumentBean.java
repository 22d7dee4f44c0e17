/*
 * Stores one printable document type for a policy as an ORM-mapped, serializable record: which
 * document it is, how many copies to print, and whether it is selected. getDocumentName turns the
 * numeric type into localized text, which PrinterDeviceBean uses when it builds its document
 * summaries.
 */
package com.selvero.xyxpos.library.print.bean;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.StringUtils;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("PrinterDocumentBean")
public class PrinterDocumentBean implements Serializable {
    /**
     * The id column is the auto-increment primary key, and rows built with either constructor
     * start with id 0.
     */
    @Column("id")
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    // 表id
    private int id;

    /**
     * 单据类型
     */
    @Column("documentType")
    private int documentType;

    /**
     * 单据打印份数
     */
    @Column("count")
    private int count;

    /**
     * 单据是否选中
     */
    @Column("isCheck")
    private boolean isCheck;

    public PrinterDocumentBean() {
    }

    /**
     * Sets the type, copy count and selection in one step; the id stays 0.
     */
    public PrinterDocumentBean(int documentType, int count, boolean isCheck) {
        this.documentType = documentType;
        this.count = count;
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public int getCount() {
        return count;
    }

    /**
     * No range check is made. A count of 0, or an unchecked flag, makes the front and kitchen
     * summaries skip this document, while the KDS summary still lists it.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Codes 1 to 11 each map to their own string; 6 is tested after 11, but the tests are distinct
     * equality checks, so the order does not change the result. Any other code, including the
     * default 0, falls back to the customer text also used for 1.
     */
    public String getDocumentName() {
        if (documentType == 1) {
            return StringUtils.getString(R.string.app_document_customer);
        } else if (documentType == 2) {
            return StringUtils.getString(R.string.app_document_bill);
        } else if (documentType == 3) {
            return StringUtils.getString(R.string.app_document_refund);
        } else if (documentType == 4) {
            return StringUtils.getString(R.string.app_document_per_check);
        } else if (documentType == 5) {
            return StringUtils.getString(R.string.app_document_handover);
        } else if (documentType == 7) {
            return StringUtils.getString(R.string.app_document_kitchen);
        } else if (documentType == 8) {
            return StringUtils.getString(R.string.app_document_dinner_refund);
        } else if (documentType == 9) {
            return StringUtils.getString(R.string.app_document_dinner_cancel);
        } else if (documentType == 10) {
            return StringUtils.getString(R.string.app_document_transfer);
        } else if (documentType == 11) {
            return StringUtils.getString(R.string.app_document_combined);
        } else if (documentType == 6) {
            return StringUtils.getString(R.string.app_document_member_recharge);
        } else {
            return StringUtils.getString(R.string.app_document_customer);
        }
    }
}
