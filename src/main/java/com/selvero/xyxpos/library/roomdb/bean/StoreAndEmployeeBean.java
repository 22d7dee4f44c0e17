package com.selvero.xyxpos.library.roomdb.bean;

import com.litesuits.orm.db.annotation.Table;

/**
 * The reply of organize/employee/shopInfo: the same shop-and-employee data as
 * ShopAndEmployeeBean, stored in the same table, so DBUtil.saveStoreEmployee, getStoreEmployee and
 * deleteStoreEmployee work on one table.
 */
@Table("shop_and_employee")
public class StoreAndEmployeeBean extends ShopAndEmployeeBean {
}
