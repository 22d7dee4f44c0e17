/*
 * Plain holder for one employee record: six fields, each with a getter and setter that store and
 * return the value unchanged, with no checks. Serializable lets instances travel in a Bundle or
 * through Java serialization.
 */
package com.selvero.xyxpos.library.roomdb.bean;

import java.io.Serializable;

/**
 * An employee of the shop (login carousel, the logged-in employee in StoreConfigBean).
 * positionType may hold several positions, comma separated.
 */
public class EmployeeInfoBean implements Serializable {
    /**
     * Primitive long, so an employee whose id was never set reads as 0, never null.
     */
    private long employeeId;
    private String employeeName;
    private String userName;
    private String jobNumber;
    private String avatar;
    private String positionType;

    /**
     * Public no-argument constructor leaves all strings null and the id at 0 until the setters
     * fill them.
     */
    public EmployeeInfoBean() {
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }
}
