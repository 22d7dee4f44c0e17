/*
 * Groups what a store session needs: the employee record, an access token, the opening cash
 * balance, the shop-and-employee record and the list of payment types. It has no logic of its own.
 * Every object field starts null and initCash starts at 0 until a setter fills it, so callers must
 * set each part before reading it. initCash is a long, so it holds whole numbers only. The payment
 * list is returned as stored, so changes made to it through the getter change this bean.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;

import java.util.List;

public class StoreConfigBean {

    /**
     * 员工信息
     */
    private EmployeeInfoBean employeeInfoBean;

    /**
     * 参数token
     */
    private String accessToken;

    /**
     * 期初余额
     */
    private long initCash;
    /**
     * 商户信息
     */
    private ShopAndEmployeeBean storeAndEmployeeBean;

    /**
     * 支付信息列表
     */
    private List<PayTypeListBean> payTypeListBeanList;

    public EmployeeInfoBean getEmployeeInfoBean() {
        return employeeInfoBean;
    }

    public void setEmployeeInfoBean(EmployeeInfoBean employeeInfoBean) {
        this.employeeInfoBean = employeeInfoBean;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getInitCash() {
        return initCash;
    }

    public void setInitCash(long initCash) {
        this.initCash = initCash;
    }

    public ShopAndEmployeeBean getStoreAndEmployeeBean() {
        return storeAndEmployeeBean;
    }

    public void setStoreAndEmployeeBean(ShopAndEmployeeBean storeAndEmployeeBean) {
        this.storeAndEmployeeBean = storeAndEmployeeBean;
    }

    public List<PayTypeListBean> getPayTypeListBeanList() {
        return payTypeListBeanList;
    }

    public void setPayTypeListBeanList(List<PayTypeListBean> payTypeListBeanList) {
        this.payTypeListBeanList = payTypeListBeanList;
    }
}
