/*
 * Keeps the app's local records in a LiteOrm cascade database named "app": printers, shop-employee
 * links and bill orders. All public methods are static and share one liteOrm instance, built once
 * in the static initializer. The first use of the class opens the database and, after a schema
 * version upgrade, deletes and recreates it. Lookups build a QueryBuilder or WhereBuilder with one
 * ? placeholder and pass the value in an argument array, so values are bound rather than spliced
 * into the SQL text.
 */
package com.selvero.xyxpos.library.db;

import android.database.sqlite.SQLiteDatabase;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.print.bean.PrinterDeviceBean;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.roomdb.bean.StoreAndEmployeeBean;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBUtil {

    private final static boolean debugged = false;
    /**
     * Raising this number causes a stored database of a lower version to be deleted and recreated
     * on the next first use of the class, which drops all of its rows.
     */
    private final static int dbVersion = 4;
    /**
     * Set by the upgrade listener and read once by the static initializer to decide whether to
     * wipe the database.
     */
    private static boolean deleteLiteOrm = false;
    private static DataBaseConfig config = new DataBaseConfig(BaseApplication.baseApplication, "app", debugged, dbVersion, new SQLiteHelper.OnUpdateListener() {
        @Override
        public void onUpdate(SQLiteDatabase database, int oldVersion, int newVersion) {
            // Example: a device holding version 3, opened with version 4, sets the flag; any other
            // callback clears it.
            if (newVersion == dbVersion && oldVersion < dbVersion) {
                deleteLiteOrm = true;
            } else {
                deleteLiteOrm = false;
            }
        }
    });
    private static LiteOrm liteOrm = null;

    static {
        // The flag is checked right after the instance is created, so it reflects whatever the
        // upgrade callback set while the database was opened.
        liteOrm = LiteOrm.newCascadeInstance(config);
        if (deleteLiteOrm) {
            deleteLiteOrm = false;
            // Deleting and reopening leaves an empty database at the current version, so later
            // calls run against empty tables instead of rows from the older version.
            liteOrm.deleteDatabase();
            liteOrm.openOrCreateDatabase();
        }
    }

    private DBUtil() {
    }

    public static void saveAllPrinter(List<PrinterDeviceBean> printerByFeature) {
        liteOrm.save(printerByFeature);
    }

    public static void savePrinter(PrinterDeviceBean printerInfo) {
        liteOrm.save(printerInfo);
    }

    public static void insertPrinter(PrinterDeviceBean printerInfo) {
        liteOrm.insert(printerInfo);
    }

    public static void deletePrinter(PrinterDeviceBean printerInfo) {
        liteOrm.delete(printerInfo);
    }

    public static void deletePrinter(int id) {
        // Deletes by id without loading the row first; an unknown id deletes nothing.
        WhereBuilder where = new WhereBuilder(PrinterDeviceBean.class).where("id = ? ", new Integer[]{id});
        liteOrm.delete(where);
    }

    public static List<PrinterDeviceBean> getPrinterList() {
        return liteOrm.query(PrinterDeviceBean.class);
    }

    /**
     * Indexes every stored printer by id. A query error is printed and returns an empty or partial
     * map instead of throwing.
     */
    public static Map<Integer, PrinterDeviceBean> getPrinterMap() {
        Map<Integer, PrinterDeviceBean> printerMap = new HashMap<>();
        try {
            ArrayList<PrinterDeviceBean> printers = liteOrm.query(PrinterDeviceBean.class);
            if (printers != null) {
                // If two printers share an id, the later one wins, because HashMap.put overwrites
                // the earlier entry.
                printers.forEach(printerDeviceBean -> printerMap.put(printerDeviceBean.getId(), printerDeviceBean));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return printerMap;
    }

    public static PrinterDeviceBean hasBuiltInPrinter() {
        QueryBuilder<PrinterDeviceBean> queryBuilder = new QueryBuilder<>(PrinterDeviceBean.class);
        // Matches the built-in printer's feature path. When any rows exist, the query runs a
        // second time to fetch the first one; null means there are none.
        queryBuilder.where("printerFeature = ?", new String[]{"dev/printer"});
        return liteOrm.query(queryBuilder).size() > 0 ? liteOrm.query(queryBuilder).get(0) : null;
    }

    public static PrinterDeviceBean hasUSBBuildInPrinter() {
        QueryBuilder<PrinterDeviceBean> queryBuilder = new QueryBuilder<>(PrinterDeviceBean.class);
        // Selects printers flagged as built-in and returns the first one, or null when there are
        // none.
        queryBuilder.where("isBuiltIn = ?", new Boolean[]{true});
        return liteOrm.query(queryBuilder).size() > 0 ? liteOrm.query(queryBuilder).get(0) : null;
    }

    public static PrinterDeviceBean getPrinterByFeature(String printerFeature) {
        QueryBuilder<PrinterDeviceBean> queryBuilder = new QueryBuilder<>(PrinterDeviceBean.class);
        queryBuilder.where("printerFeature = ?", new String[]{printerFeature});
        // Returns only the first match; further rows with the same feature are ignored.
        return liteOrm.query(queryBuilder).size() == 0 ? null : liteOrm.query(queryBuilder).get(0);
    }

    public static List<PrinterDeviceBean> getPrinterByType(int printerConnectionType) {
        QueryBuilder<PrinterDeviceBean> queryBuilder = new QueryBuilder<>(PrinterDeviceBean.class);
        queryBuilder.where("printerConnectionType = ?", new Integer[]{printerConnectionType});
        return liteOrm.query(queryBuilder);
    }

    public static boolean isAddedPrinter(String currentConnMethodName) {
        QueryBuilder<PrinterDeviceBean> queryBuilder = new QueryBuilder<>(PrinterDeviceBean.class);
        queryBuilder.where("printerFeature = ?", new String[]{currentConnMethodName});
        return liteOrm.query(queryBuilder).size() > 0;
    }

    private static String concatSql(int number, String sql, String outStart, String outEnd) {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < number; i++) {
            builder.append(outStart).append(sql).append(outEnd);
        }
        return builder.toString();
    }

    public static void saveStoreEmployee(ShopAndEmployeeBean storeAndEmployeeBean) {
        liteOrm.save(storeAndEmployeeBean);
    }


    public static List<ShopAndEmployeeBean> getStoreEmployee() {
        return liteOrm.query(ShopAndEmployeeBean.class);
    }

    public static void deleteStoreEmployee() {
        liteOrm.delete(StoreAndEmployeeBean.class);
    }

    //新增订单，返回插入结果
    public static long createNewBillOrder(BillOrderBean billOrder) {
        return liteOrm.insert(billOrder);
    }

    //保存订单
    public static void saveBillOrder(BillOrderBean billOrderBean) {
        // save inserts the row or replaces an existing one, unlike the plain insert above.
        liteOrm.save(billOrderBean);
    }

    public static BillOrderBean getBillOrderById(long id) {
        QueryBuilder<BillOrderBean> builder = new QueryBuilder<>(BillOrderBean.class).where("id = ?", new Long[]{id});
        // Expects an existing id, because the first row is taken with no empty check.
        return liteOrm.query(builder).get(0);
    }
}
