/*
 * Holds one member account as plain fields with a getter and setter each; nothing here checks,
 * converts or derives any value.
 */
package com.selvero.xyxpos.library.bean;

/**
 * A member (customer account). Money is an integer x10000; status is "A", "N" or "D".
 */
public class MemberBean {
    private long id;
    private String name;
    private String mobile;
    private String userNo;
    /**
     * Uses the x10000 unit, so a balance of 125000 means 12.5; it is a long because an int would
     * top out at 2147483647, which is only about 214748.36 in this unit.
     */
    private long balance;
    /**
     * The raw code string is stored as given, and no setter checks it, so any text can be set
     * here.
     */
    private String status;
    private int sex;
    /**
     * Stored as text and not parsed or validated by this class.
     */
    private String birthday;
    private String address;
    private String remark;
    /**
     * Kept as a string and not turned into a colour value here.
     */
    private String backColor;

    public MemberBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }
}
