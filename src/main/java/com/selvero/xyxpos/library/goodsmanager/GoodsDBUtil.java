/*
 * Keeps the goods catalogue in a local SQLite database through one cascade LiteOrm instance that
 * is opened when the class loads, and recreates that database empty when the upgrade callback
 * reports a move to version 6. The reads pick categories, goods and packages by category, with
 * root categories and on-shelf goods ordered by sort. A full sync clears the three catalogue
 * tables and rebuilds a two-level category tree from the received list, storing on each category
 * how many goods and packages it has and how many of them have status 0. Stock sync loads every
 * goods and package into maps, changes only counts that differ and writes the changed rows back in
 * batches.
 */
package com.selvero.xyxpos.library.goodsmanager;

import android.database.sqlite.SQLiteDatabase;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.goods.AllGoodsBean;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.library.bean.goods.GoodsInventoryBean;
import com.selvero.xyxpos.library.bean.goods.GoodsSpecificationBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static helper over the goods.db cascade LiteOrm instance. The catalogue is replaced as a whole
 * by saveAllGoodsAndCategory; inventory counts and single edits are changed in place.
 */
public class GoodsDBUtil {
    /**
     * Single instance shared by every method here; it is set only in the static block, so all
     * reads and writes go to the same database.
     */
    private static LiteOrm goodsOrm;
    private static DataBaseConfig goodsConfig;
    /**
     * Set by the upgrade callback, read once right after the instance is created, then reset to
     * false.
     */
    private static boolean deleteLiteOrm;
    /**
     * Passed as the database version, so the callback always sees newVersion equal to this. For
     * example, a device holding version 5 gets onUpdate(db, 5, 6), the flag turns true and the
     * stored catalogue is dropped, so it must be synced again.
     */
    private static int dbVersion=6;
    private static boolean debugged = false;
    static {
        // Arguments are the application context, the file name, the debug flag, the version and
        // the upgrade listener.
        goodsConfig = new DataBaseConfig(BaseApplication.baseApplication, "goods.db", debugged, dbVersion, new SQLiteHelper.OnUpdateListener() {
            public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
                //版本变更删除数据库
                deleteLiteOrm = newVersion == dbVersion && oldVersion < dbVersion;
            }
        });
        if (goodsOrm == null) {
            goodsOrm = LiteOrm.newCascadeInstance(goodsConfig);
        }
        //版本更新，清除数据
        if (deleteLiteOrm) {
            goodsOrm.deleteDatabase();
            goodsOrm.openOrCreateDatabase();
            deleteLiteOrm = false;
        }

    }
    /**
     * 查询子类
     * @param parentId
     * @return
     */
    public static List<CategoryBean> getSecondCategoryList(long parentId) {
        // Returns child categories with this parentId and excludes roots; no order is applied,
        // unlike the root list.
        return goodsOrm.query(new QueryBuilder<>(CategoryBean.class)
                .where("parentId = ?",new Long[]{parentId})
                .whereAnd("isBootCategory = ?",new Boolean[]{false}));
    }
    /**
     * 查询父分类
     * @return
     */
    public static List<CategoryBean> getRootCategoryList() {
        // Roots are the rows stored with isBootCategory true and parentId 0, returned by ascending
        // sort.
        return goodsOrm.query(new QueryBuilder<>(CategoryBean.class)
                .where("isBootCategory = ?",new Boolean[]{true}).appendOrderAscBy("sort")
        );
    }
    /**
     * 查询所有，分类
     */
    public static List<CategoryBean> getAllCategoryList() {
        return goodsOrm.query(new QueryBuilder<>(CategoryBean.class));
    }

    /**
     * 获取分类下所有商品
     * @param categoryId
     * @return
     */
    public static List<MdGoodsInfoBean> getGoodsByCategory(long categoryId) {
        // Includes goods of every status and type; use getOnShelfGoodsByCategory for the sellable
        // ones.
        return goodsOrm.query(new QueryBuilder<>(MdGoodsInfoBean.class).where("categoryId = ?",new Long[]{categoryId}));
    }

    /**
     * 获取分类下上架商品（status 和 goodsType 均为 0），按 sort 排序
     * @param categoryId
     * @return
     */
    public static List<MdGoodsInfoBean> getOnShelfGoodsByCategory(long categoryId) {
        return goodsOrm.query(new QueryBuilder<>(MdGoodsInfoBean.class).where("categoryId = ?",new Long[]{categoryId})
                .whereAnd("status = ?",new Integer[]{0}).whereAnd("goodsType = ?",new Integer[]{0}).appendOrderAscBy("sort"));
    }
    /**
     * 获取所有套餐
     * @param categoryId
     * @return
     */
    public static List<MdPackageInfoBean> getPackageByCategory(long categoryId) {
        return goodsOrm.query(new QueryBuilder<>(MdPackageInfoBean.class).where("categoryId = ?",new Long[]{categoryId}));
    }
    /**
     * 获取上架套餐
     * @param categoryId
     * @return
     */
    public static List<MdPackageInfoBean> getOnShelfPackageByCategory(long categoryId) {
        // Unlike the goods query, packages are filtered on status only, with no goodsType check
        // and no ordering.
        return goodsOrm.query(new QueryBuilder<>(MdPackageInfoBean.class).where("categoryId = ?",new Long[]{categoryId})
                .whereAnd("status = ?",new Integer[]{0}));
    }
    /**
     * 更新商品和分类信息
     */
    public static void saveAllGoodsAndCategory(List<AllGoodsBean> beans) {
        // The three tables are cleared before any insert, so they hold only the new data
        // afterwards. An empty list leaves them empty, and a null list throws only after they have
        // been cleared.
        goodsOrm.deleteAll(CategoryBean.class);
        goodsOrm.deleteAll(MdGoodsInfoBean.class);
        goodsOrm.deleteAll(MdPackageInfoBean.class);
        for (AllGoodsBean bean : beans
        ) {
            processCategories(bean);
        }
    }
    /**
     * Saves one root category and what lies under it. Only two levels are read: children of a
     * child are not visited.
     */
    private static void processCategories(AllGoodsBean bean) {
        //保存主分类
        CategoryBean parentCategory = new CategoryBean();
        parentCategory.setCategoryId(bean.getCategoryId());
        parentCategory.setCategoryName(bean.getCategoryName());
        parentCategory.setBootCategory(true);
        parentCategory.setSort(bean.getSort());
        // A parentId of 0 marks a root category.
        parentCategory.setParentId(0);
        //判断是否有子分类
        int totalCount = 0, availableCount = 0;
        // When a root has children, only the children's goods and packages are counted and stored;
        // any listed directly on the root are skipped.
        if (bean.getChild() != null && bean.getChild().size() > 0) {
            for (AllGoodsBean childAllGoodsBean : bean.getChild()
            ) {
                CategoryBean childCategory = new CategoryBean();
                childCategory.setCategoryId(childAllGoodsBean.getCategoryId());
                childCategory.setCategoryName(childAllGoodsBean.getCategoryName());
                childCategory.setSort(childAllGoodsBean.getSort());
                childCategory.setParentId(bean.getCategoryId());
                int[] iCount = calculateInventory(childAllGoodsBean);
                childCategory.setTotalCount(iCount[0]);
                childCategory.setBootCategory(false);
                //子分类可售数量
                childCategory.setAvailableCount(iCount[1]);
                //父分类库存为所有子分类库存之和
                totalCount = totalCount + childCategory.getTotalCount();
                availableCount = availableCount + childCategory.getAvailableCount();
                // Each child is inserted before the root, which is inserted only once the sums are
                // complete.
                goodsOrm.insert(childCategory);
                //保存分类下的商品和套餐
                processGoodsAndPackages(childAllGoodsBean);
            }
            parentCategory.setTotalCount(totalCount);
            parentCategory.setAvailableCount(availableCount);
            goodsOrm.insert(parentCategory);
        } else {
            // Without children, the root's own goods and packages are counted and stored under its
            // id.
            int[] iCount = calculateInventory(bean);
            parentCategory.setTotalCount(iCount[0]);
            parentCategory.setAvailableCount(iCount[1]);
            goodsOrm.insert(parentCategory);
            processGoodsAndPackages(bean);
        }
    }

    /**
     * 判断单品是否可售
     *
     * @return
     */
    private static boolean isGoodsAvailable(MdGoodsInfoBean goods) {
        // Status 0 means sellable; any other value counts as not sellable.
        return goods.getStatus() == 0;
    }

    /**
     * 判断套餐是否可售
     *
     * @return
     */
    private static boolean isPackageAvailable(MdPackageInfoBean pkg) {
        return pkg.getStatus() == 0;
    }

    /**
     * 计算库存
     *
     * @param bean
     * @return
     */
    private static int[] calculateInventory(AllGoodsBean bean) {
        // Counts entries, not stock amounts: each goods or package adds 1 to the total, and 1 to
        // available when its status is 0. For example, three goods with status 0, 0, 1 and one
        // package with status 0 give {4, 3}.
        int totalCount = 0, availableCount = 0;
        //单品
        if (bean.getMdGoodsInfos() != null) {
            for (MdGoodsInfoBean goods : bean.getMdGoodsInfos()) {
                totalCount++;
                if (isGoodsAvailable(goods)) {
                    availableCount++;
                }
            }
        }
        //套餐
        if (bean.getMdPackageInfos() != null) {
            for (MdPackageInfoBean pkg : bean.getMdPackageInfos()) {
                totalCount++;
                if (isPackageAvailable(pkg)) {
                    availableCount++;
                }
            }
        }
        // Index 0 is the total and index 1 the available count.
        return new int[]{totalCount, availableCount};
    }

    /**
     * 保存分类下的单品和套餐
     */
    private static void processGoodsAndPackages(AllGoodsBean bean) {
        if (bean.getMdGoodsInfos() != null) {
            for (MdGoodsInfoBean childMdGoodsInfoBean : bean.getMdGoodsInfos()
            ) {
                // The category id is overwritten with the bean's own, so the category queries find
                // these rows under the category they were listed in.
                childMdGoodsInfoBean.setCategoryId(bean.getCategoryId());
                goodsOrm.insert(childMdGoodsInfoBean);
            }
        }
        if (bean.getMdPackageInfos() != null) {
            for (MdPackageInfoBean childMdPackageInfoBean : bean.getMdPackageInfos()) {
                childMdPackageInfoBean.setCategoryId(bean.getCategoryId());
                goodsOrm.insert(childMdPackageInfoBean);
            }
        }
    }

    /**
     * Saves an edit of one goods or package (shelf status, stock): its row is rewritten by
     * primary key.
     */
    public static void updateGoodsOrPackage(Object goodsOrPackage) {
        goodsOrm.update(goodsOrPackage);
    }

    /**
     * 批量更新库存
     *
     * @param inventoryList
     * @return true:有更新库存，false:没有更新库存
     */
    public static boolean updateInventoryData(List<GoodsInventoryBean> inventoryList) {
        boolean hasUpdate = false;
        // A null or empty list returns false without touching the database.
        if (inventoryList == null || inventoryList.isEmpty()) {
            return hasUpdate;
        }
        // 加载所有单品和套餐到内存中以提高效率
        List<MdGoodsInfoBean> allGoods = goodsOrm.query(new QueryBuilder<>(MdGoodsInfoBean.class));
        List<MdPackageInfoBean> allPackages = goodsOrm.query(new QueryBuilder<>(MdPackageInfoBean.class));
        // 创建 HashMap 存储商品和套餐数据以便快速查找
        HashMap<Long, MdGoodsInfoBean> goodsMap = new HashMap<>();
        HashMap<Long, MdPackageInfoBean> packageMap = new HashMap<>();
        // 将所有商品和套餐存入对应的HashMap中
        if (allGoods != null) {
            for (MdGoodsInfoBean goods : allGoods) {
                // Goods are keyed by goodsId and packages by getId(); if two rows share a key, the
                // later one is kept.
                goodsMap.put(goods.getGoodsId(), goods);
            }
        }
        if (allPackages != null) {
            for (MdPackageInfoBean pkg : allPackages) {
                packageMap.put(pkg.getId(), pkg);
            }
        }
        List<MdGoodsInfoBean> goodsToUpdate = new ArrayList<>();
        List<MdPackageInfoBean> packagesToUpdate = new ArrayList<>();
        // 处理更新inventoryList
        for (GoodsInventoryBean inventory : inventoryList) {
            long goodsId = inventory.getGoodsId();
            long packageId = inventory.getPackageId();
            int inventoryCount = inventory.getInventoryCount();
            //标品
            List<GoodsInventoryBean.GSInventoryBean> gsInfos = inventory.getGsInfos();
            // 更新套餐库存
            if (goodsId == -1 && packageId != -1) {
                MdPackageInfoBean packageData = packageMap.get(packageId);
                if (packageData != null && packageData.getInventoryCount() != inventoryCount) {
                    packageData.setInventoryCount(inventoryCount);
                    packagesToUpdate.add(packageData); // 添加到待更新列表
                    hasUpdate = true;
                }
            }
            //标品
            else if (gsInfos !=null && !gsInfos.isEmpty()){
                MdGoodsInfoBean goodsData = goodsMap.get(goodsId);
                // Unknown goods, or goods with no specifications, skip the entry.
                if (goodsData!=null){
                    ArrayList<GoodsSpecificationBean> list = goodsData.getGoodsSpecifications();
                    if (list!=null && !list.isEmpty()){
                        for (GoodsInventoryBean.GSInventoryBean info:gsInfos){
                           long gsId = info.getGsId();
                           int count = info.getGsInventoryCount();
                            // Every specification whose gsId matches and whose count differs is
                            // changed, and the goods is added to the update list once for each
                            // such change.
                            for (GoodsSpecificationBean bean:list){
                                if (bean.getGsId()==gsId && bean.getGsInventoryCount()!=count){
                                    // The change is made on the goods object's own list, so it
                                    // reaches the database only through the goods update below.
                                    bean.setGsInventoryCount(count);
                                    goodsToUpdate.add(goodsData);
                                    hasUpdate = true;
                                }
                            }
                        }
                    }
                }
            }
            else {
                MdGoodsInfoBean goodsData = goodsMap.get(goodsId);
                // Unknown ids and unchanged counts are skipped, so only differing rows are
                // written.
                if (goodsData != null && goodsData.getInventoryCount() != inventoryCount) {
                    goodsData.setInventoryCount(inventoryCount);
                    goodsToUpdate.add(goodsData); // 添加到待更新列表
                    hasUpdate = true;
                }
            }
        }
        // 只在有更新的情况下批量更新数据
        if (!goodsToUpdate.isEmpty()) {
            // Each batch is written only when non-empty; rows whose counts did not change are
            // never rewritten.
            goodsOrm.update(goodsToUpdate);
        }
        if (!packagesToUpdate.isEmpty()) {
            goodsOrm.update(packagesToUpdate);
        }
        // True when at least one count in memory was changed.
        return hasUpdate;
    }
}
