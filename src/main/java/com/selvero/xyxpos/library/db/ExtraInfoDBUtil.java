/*
 * Stores per-order extra details (member payments, bill discount details and table regions) in a
 * separate LiteOrm cascade database named "extra_info". It follows the same pattern as the main
 * database helper: one static instance, created on first use and wiped when the stored schema
 * version is older than dbVersion. Inserting a member payment also copies the new balance onto
 * every stored payment of that member. deleteBeyondTimeInfos removes payment and discount rows
 * older than 72 hours, judged by createTime.
 */
package com.selvero.xyxpos.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.extrainfo.BillDiscountDetailBean;
import com.selvero.xyxpos.library.bean.extrainfo.MemberPayBean;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

public class ExtraInfoDBUtil {

    private final static boolean debugged = false;
    private final static int dbVersion = 4;
    private static boolean deleteLiteOrm = false;
    private static DataBaseConfig config = new DataBaseConfig(BaseApplication.baseApplication, "extra_info", debugged, dbVersion, new SQLiteHelper.OnUpdateListener() {
        @Override
        public void onUpdate(SQLiteDatabase database, int oldVersion, int newVersion) {
            // Example: a stored version 3 opened with dbVersion 4 flags a wipe, and the
            // initializer below then deletes and recreates the database.
            if (newVersion == dbVersion && oldVersion < dbVersion) {
                deleteLiteOrm = true;
            } else {
                deleteLiteOrm = false;
            }
        }
    });
    private static LiteOrm liteOrm = null;

    static {
        liteOrm = LiteOrm.newCascadeInstance(config);
        if (deleteLiteOrm) {
            deleteLiteOrm = false;
            liteOrm.deleteDatabase();
            liteOrm.openOrCreateDatabase();
        }
    }


    private ExtraInfoDBUtil() {
    }

    public static void insertMemberPay(MemberPayBean memberPayBean) {
        // The insert comes first so that the new row is included when resetBalance rewrites the
        // balances.
        liteOrm.insert(memberPayBean);
        // Afterwards every row of this member holds one balance value: the one carried by the
        // payment just inserted.
        resetBalance(memberPayBean.getMemberId(), memberPayBean.getMemberBalance());
    }

    public static List<MemberPayBean> getMemberPayList() {
        return liteOrm.query(MemberPayBean.class);
    }

    public static List<MemberPayBean> getMemberPayListByOrderId(long orderId) {
        QueryBuilder<MemberPayBean> queryBuilder = new QueryBuilder<>(MemberPayBean.class).where("orderId = ? ", new Long[]{orderId});
        return liteOrm.query(queryBuilder);
    }

    public static void removeMemberPayListByOrderId(long orderId) {
        WhereBuilder whereBuilder = new WhereBuilder(MemberPayBean.class).where("orderId = ? ", new Long[]{orderId});
        liteOrm.delete(whereBuilder);
    }

    public static void insertBillDiscountDetail(BillDiscountDetailBean billDiscountDetailBeans) {
        liteOrm.insert(billDiscountDetailBeans);
    }

    public static BillDiscountDetailBean getBillDiscountDetailByOrderId(long orderId) {
        QueryBuilder<BillDiscountDetailBean> queryBuilder = new QueryBuilder<>(BillDiscountDetailBean.class).where("orderId = ? ", new Long[]{orderId});
        ArrayList<BillDiscountDetailBean> billDiscountDetailBeans = liteOrm.query(queryBuilder);
        if (billDiscountDetailBeans != null && billDiscountDetailBeans.size() > 0) {
            // The query runs a second time to return the first row; the result is null when the
            // order has no discount detail.
            return liteOrm.query(queryBuilder).get(0);
        } else {
            return null;
        }
    }

    public static List<BillDiscountDetailBean> getBillDiscountDetailList() {
        return liteOrm.query(BillDiscountDetailBean.class);
    }

    public static void removeBillDiscountDetailByOrderId(long orderId) {
        WhereBuilder whereBuilder = new WhereBuilder(BillDiscountDetailBean.class).where("orderId = ? ", new Long[]{orderId});
        liteOrm.delete(whereBuilder);
    }

    // 清除超过72小时的数据
    public static void deleteBeyondTimeInfos() {
        // 72 h is 72 * 60 * 60 * 1000 = 259,200,000 ms; the L suffix makes the product a long
        // before it is subtracted from the current epoch milliseconds.
        long beyondTime = System.currentTimeMillis() - 72 * 60 * 60 * 1000L;
        WhereBuilder billBuilder = new WhereBuilder(BillDiscountDetailBean.class).where("createTime < ? ", new Long[]{beyondTime});
        // The same cutoff is applied to both tables. Because the test is strict, rows whose
        // createTime equals the cutoff are kept.
        liteOrm.delete(billBuilder);

        WhereBuilder memberPayBuilder = new WhereBuilder(MemberPayBean.class).where("createTime < ? ", new Long[]{beyondTime});
        liteOrm.delete(memberPayBuilder);
    }

    public static void resetBalance(long memberId, long newBalance) {
        QueryBuilder<MemberPayBean> queryBuilder = new QueryBuilder<>(MemberPayBean.class).where("memberId = ? ", new Long[]{memberId});
        // Each matching row is updated one at a time; a member with no rows is left untouched.
        for (MemberPayBean bean : liteOrm.query(queryBuilder)) {
            bean.setMemberBalance(newBalance);
            liteOrm.update(bean);
        }
    }

    /**
     * 餐桌区域表
     */
    public static List<TableRegionBean> getTableRegionList() {
        return liteOrm.query(TableRegionBean.class);
    }

    public static void insertRegionList(List<TableRegionBean> tableRegionList) {
        // Adds the regions as new rows without clearing the existing ones first.
        liteOrm.insert(tableRegionList);
    }

}
