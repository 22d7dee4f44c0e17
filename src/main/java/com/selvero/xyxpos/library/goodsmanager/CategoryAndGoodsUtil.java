/*
 * Builds the category tree in memory and keeps two maps from category id to goods and packages:
 * one with everything listed and one with only the items on shelf. initGoodsAndPackageMap parses
 * server data and initGoodsAndPackageMapFromDB reads the local database; both clear the maps and
 * category lists before filling them. The reset and update methods change beans held in the full
 * map and then rebuild the on-shelf map from it, so the full map is the source of both views.
 * Searches and id lookups return the stored bean objects, the same ones later updates change.
 */
package com.selvero.xyxpos.library.goodsmanager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.bean.goods.AllGoodsBean;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.library.bean.goods.GoodsInventoryBean;
import com.selvero.xyxpos.library.bean.goods.GoodsSpecificationBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.bean.goods.UploadGSInventoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CategoryAndGoodsUtil {
    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static CategoryAndGoodsUtil categoryAndGoodsUtil;

    public static CategoryAndGoodsUtil getInstance() {
        if (categoryAndGoodsUtil == null) {
            categoryAndGoodsUtil = new CategoryAndGoodsUtil();
        }
        return categoryAndGoodsUtil;
    }

    //<解析后的数据>
    /**
     * key:aCategoryId/sCategoryId<br/>
     * 一级分类：List:包含商品和套餐<br/>
     * 二级分类：List:包含商品和套餐<br/>
     */
    private Map<Long, List<MultiItemEntity>> mGoodsAndPackageMap = new ConcurrentHashMap<>();
    /*上架的商品*/
    private Map<Long, List<MultiItemEntity>> mGoodsAndPackageOnShelfMap = new ConcurrentHashMap<>();
    /**
     * key:parentId，<br/>
     * List:二级分类
     */
    private Map<Long, List<CategoryBean>> mSecondCategoryMap = new ConcurrentHashMap<>();
    /**
     * 一级分类
     */
    private List<CategoryBean> rootCategoryList = new ArrayList<>();

    /**
     * A copy: a screen's adapter keeps the list it is given, while a reload clears and refills this one
     * on a background thread.
     */
    public List<CategoryBean> getRootCategoryList() {
        return new ArrayList<>(rootCategoryList);
    }

    /**
     * Returns null when the parent has no second-level categories, because neither loader stores
     * an entry for a root without children.
     */
    public List<CategoryBean> getCategoryListByParentId(long parentId) {
        return mSecondCategoryMap.get(parentId);
    }

    /**
     * 判断此分类是否存在二级分类
     */
    public boolean hasSecondCategory(long parentId) {
        // A missing entry and an empty list both count as having no second-level category.
        if (mSecondCategoryMap.get(parentId) == null) {
            return false;
        }
        return mSecondCategoryMap.get(parentId).size() > 0;
    }

    /**
     * 获取所有商品和套餐集合
     */
    public List<MultiItemEntity> getGoodsAndPackageList(long categoryId) {
        // Returns the map's own list, or null for an id with no entry. After a server parse, a
        // root that has children gets no entry of its own because its goods are stored under the
        // child ids.
        return mGoodsAndPackageMap.get(categoryId);
    }

    public List<MultiItemEntity> getOnShelfGoodsAndPackageList(long categoryId) {
        return mGoodsAndPackageOnShelfMap.get(categoryId);
    }

    /**
     * 解析从服务器得到的数据
     * 包括商品、套餐、分类等
     */
    public void initGoodsAndPackageMap(List<AllGoodsBean> allGoodsList) {
        // All four structures are cleared first, so a reload replaces the earlier data instead of
        // merging with it.
        mGoodsAndPackageMap.clear();
        mGoodsAndPackageOnShelfMap.clear();
        rootCategoryList.clear();
        mSecondCategoryMap.clear();
        for (AllGoodsBean allGoodsBean : allGoodsList) {
            // Roots are stored with parent id 0.
            CategoryBean categoryBean = insertCategory(allGoodsBean, 0L, true);

            // When there are children, only the children's goods and packages are parsed; the
            // root's own goods lists are not read. The root's counts are the sums over its
            // children, e.g. children with {5 total, 3 on shelf} and {2, 2} give the root 7 total
            // and 5 available.
            if (allGoodsBean.getChild() != null && allGoodsBean.getChild().size() > 0) {
                int totalCountSum = 0;
                int onShelfCountSum = 0;
                int[] count;
                for (AllGoodsBean childBean : allGoodsBean.getChild()) {
                    count = processCategory(childBean);/*number returned ：int[0]==total，int[1]==onShelf*/
                    totalCountSum += count[0];
                    onShelfCountSum += count[1];
                    CategoryBean childCategoryBean = insertCategory(childBean, allGoodsBean.getCategoryId(), false);
                    childCategoryBean.setTotalCount(count[0]);
                    childCategoryBean.setAvailableCount(count[1]);
                }
                categoryBean.setTotalCount(totalCountSum);
                categoryBean.setAvailableCount(onShelfCountSum);
            } else {/*没有二级分类，把根分类和其子项作为一级分类*/
                // When there are no children, the root's own goods and packages are stored under
                // the root id, and its counts come straight from them.
                int[] count = processCategory(allGoodsBean);/*number returned ：int[0]==total，int[1]==onShelf*/

                categoryBean.setTotalCount(count[0]);
                categoryBean.setAvailableCount(count[1]);
            }
        }
    }

    /**
     * Builds a CategoryBean from a server node. It is filed either in the root list or in its
     * parent's list in mSecondCategoryMap, and that list is created on first use.
     */
    private CategoryBean insertCategory(AllGoodsBean allGoodsBean, long parentId, boolean isRoot) {
        CategoryBean categoryBean = new CategoryBean();
        categoryBean.setBootCategory(true);
        categoryBean.setCategoryId(allGoodsBean.getCategoryId());
        categoryBean.setCategoryName(allGoodsBean.getCategoryName());
        categoryBean.setParentId(parentId);

        categoryBean.setBootCategory(isRoot);
        categoryBean.setSort(allGoodsBean.getSort());
        // After each insert the list is sorted again by sort, ascending, so it stays in order at
        // every step, not only at the end of parsing.
        if (isRoot) {
            rootCategoryList.add(categoryBean);
            rootCategoryList.sort((v1, v2) -> v1.getSort() - v2.getSort());
        } else {
            List<CategoryBean> secondCategoryList;
            if (mSecondCategoryMap.containsKey(parentId)) {
                secondCategoryList = mSecondCategoryMap.get(parentId);
                secondCategoryList.add(categoryBean);
            } else {
                secondCategoryList = new ArrayList<>();
                secondCategoryList.add(categoryBean);
                mSecondCategoryMap.put(parentId, secondCategoryList);
            }
            secondCategoryList.sort((v1, v2) -> v1.getSort() - v2.getSort());
        }
        return categoryBean;
    }


    /**
     * 解析单个分类下的商品和套餐，返回{总数, 上架数}
     */
    private int[] processCategory(AllGoodsBean allGoodsBean) {
        // Goods are handled before packages, and both lists keep that order; status 0 counts as on
        // shelf here. E.g. goods with statuses 0, 1, 0 and one package with status 0 return {4,
        // 3}, and the on-shelf list holds the two goods followed by the package.
        List<MultiItemEntity> allGoodsAndPackage = new ArrayList<>();
        List<MultiItemEntity> onShelfGoodsAndPackage = new ArrayList<>();
        int onShelfCount = 0;
        int totalCount = 0;
        // A null goods or package list adds nothing to either list or count.
        if (allGoodsBean.getMdGoodsInfos() != null) {
            for (MdGoodsInfoBean goodsInfoBean : allGoodsBean.getMdGoodsInfos()) {
                boolean onShelf = goodsInfoBean.getStatus() == 0;
                totalCount++;
                if (onShelf) {
                    onShelfCount++;
                    onShelfGoodsAndPackage.add(goodsInfoBean);
                }
            }
            allGoodsAndPackage.addAll(allGoodsBean.getMdGoodsInfos());
        }
        if (allGoodsBean.getMdPackageInfos() != null) {
            for (MdPackageInfoBean packageInfoBean : allGoodsBean.getMdPackageInfos()) {
                boolean onShelf = packageInfoBean.getStatus() == 0;
                totalCount++;
                if (onShelf) {
                    onShelfCount++;
                    onShelfGoodsAndPackage.add(packageInfoBean);
                }
            }
            allGoodsAndPackage.addAll(allGoodsBean.getMdPackageInfos());
        }

        // Both entries are written even when the lists are empty, so every category parsed here
        // has an entry in each map.
        mGoodsAndPackageMap.put(allGoodsBean.getCategoryId(), allGoodsAndPackage);
        mGoodsAndPackageOnShelfMap.put(allGoodsBean.getCategoryId(), onShelfGoodsAndPackage);
        return new int[]{totalCount, onShelfCount};
    }

    /**
     * 从数据库中提取数据
     */
    public void initGoodsAndPackageMapFromDB() {
        // Every category the database returns, whether root or second level, gets an entry in both
        // maps.
        mGoodsAndPackageMap.clear();
        mGoodsAndPackageOnShelfMap.clear();
        List<CategoryBean> allCategoryList = GoodsDBUtil.getAllCategoryList();
        for (CategoryBean categoryBean : allCategoryList) {
            List<MultiItemEntity> allGoodsAndPackage = new ArrayList<>();
            List<MultiItemEntity> onShelfGoodsAndPackage = new ArrayList<>();
            allGoodsAndPackage.addAll(GoodsDBUtil.getGoodsByCategory(categoryBean.getCategoryId()));
            allGoodsAndPackage.addAll(GoodsDBUtil.getPackageByCategory(categoryBean.getCategoryId()));
            // Whether an item is on shelf is decided here by the bean's isOnShelf, not by the
            // status 0 test used in the server path.
            onShelfGoodsAndPackage.addAll(getOnShelfGoodsAndPackageListFromAll(allGoodsAndPackage));
            mGoodsAndPackageMap.put(categoryBean.getCategoryId(), allGoodsAndPackage);
            mGoodsAndPackageOnShelfMap.put(categoryBean.getCategoryId(), onShelfGoodsAndPackage);
        }

        mSecondCategoryMap.clear();
        rootCategoryList.clear();
        // The field is pointed at the list the database returns instead of being refilled. This
        // method sets no total or available counts on these categories.
        rootCategoryList = GoodsDBUtil.getRootCategoryList();
        for (CategoryBean root : rootCategoryList) {
            List<CategoryBean> secondCategoryList = GoodsDBUtil.getSecondCategoryList(root.getCategoryId());
            // Roots without children get no entry, so getCategoryListByParentId returns null and
            // hasSecondCategory returns false for them, the same as after a server parse.
            if (secondCategoryList.size() == 0) {
                continue;
            }
            mSecondCategoryMap.put(root.getCategoryId(), secondCategoryList);
        }
    }

    /**
     * Anything that is neither goods nor a package counts as off shelf.
     */
    private boolean isOnShelf(MultiItemEntity multiItemEntity) {
        if (multiItemEntity instanceof MdGoodsInfoBean) {
            return ((MdGoodsInfoBean) multiItemEntity).isOnShelf();
        } else if (multiItemEntity instanceof MdPackageInfoBean) {
            return ((MdPackageInfoBean) multiItemEntity).isOnShelf();
        }
        return false;
    }

    //从列表中筛选出上架的商品和套餐
    private List<MultiItemEntity> getOnShelfGoodsAndPackageListFromAll(List<MultiItemEntity> goodsAndPackageList) {
        List<MultiItemEntity> onShelfGoodsAndPackage = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : goodsAndPackageList) {
            if (isOnShelf(multiItemEntity)) {
                onShelfGoodsAndPackage.add(multiItemEntity);
            }
        }
        return onShelfGoodsAndPackage;
    }

    /**
     * Clears the on-shelf map and then gives every category in the full map a filtered list, which
     * is empty when nothing is on shelf. A category missing from the full map loses its on-shelf
     * entry.
     */
    private void rebuildOnShelfGoodsAndPackageMap() {
        // 清空现有的上架商品映射
        mGoodsAndPackageOnShelfMap.clear();
        
        // 遍历所有分类，重新计算并填充上架商品
        if (mGoodsAndPackageMap == null || mGoodsAndPackageMap.isEmpty()) {
            return;
        }
        
        for (Map.Entry<Long, List<MultiItemEntity>> entry : mGoodsAndPackageMap.entrySet()) {
            long categoryId = entry.getKey();
            List<MultiItemEntity> allItems = entry.getValue();
            List<MultiItemEntity> onShelfItems = new ArrayList<>();
            if (allItems != null) {
                for (MultiItemEntity item : allItems) {
                    if (isOnShelf(item)) {
                        onShelfItems.add(item);
                    }
                }
            }
            mGoodsAndPackageOnShelfMap.put(categoryId, onShelfItems);
        }
    }


    /**
     * Matches a case-insensitive substring against every category in the full map, using the goods
     * name for goods and the package name for packages. An empty query matches every goods and
     * package. Results follow map iteration order, not category sort order.
     */
    public List<MultiItemEntity> getGoodsByString(String s) {
        List<MultiItemEntity> goodList = new ArrayList<>();
        for (List<MultiItemEntity> multiItemEntityList : mGoodsAndPackageMap.values()) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdGoodsInfoBean) {
                    MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) multiItemEntity;
                    if (goodsInfoBean.getGoodsName().toLowerCase().contains(s.toLowerCase())) {
                        goodList.add(goodsInfoBean);
                    }
                } else if (multiItemEntity instanceof MdPackageInfoBean) {
                    MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) multiItemEntity;
                    if (packageInfoBean.getPackageName().toLowerCase().contains(s.toLowerCase())) {
                        goodList.add(packageInfoBean);
                    }
                }
            }
        }

        return goodList;
    }

    /**
     * Uses the same matching as getGoodsByString, but over the on-shelf map only.
     */
    public List<MultiItemEntity> getOnShelfGoodsByString(String s) {
        List<MultiItemEntity> goodList = new ArrayList<>();
        for (List<MultiItemEntity> multiItemEntityList : mGoodsAndPackageOnShelfMap.values()) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdGoodsInfoBean) {
                    MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) multiItemEntity;
                    if (goodsInfoBean.getGoodsName().toLowerCase().contains(s.toLowerCase())) {
                        goodList.add(goodsInfoBean);
                    }
                } else if (multiItemEntity instanceof MdPackageInfoBean) {
                    MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) multiItemEntity;
                    if (packageInfoBean.getPackageName().toLowerCase().contains(s.toLowerCase())) {
                        goodList.add(packageInfoBean);
                    }
                }
            }
        }

        return goodList;
    }

    //更新商品数据只在内存里面，不更新数据库
    public void updateGoodsDataOnlyInMemory(List<GoodsInventoryBean> goodsInventoryBeans) {
        // Null or empty input leaves both maps untouched and skips the rebuild.
        if (goodsInventoryBeans == null || goodsInventoryBeans.isEmpty()) {
            return;
        }
        
        // 1. 获取所有商品和套餐，建立索引
        List<MultiItemEntity> allItems = new ArrayList<>();
        for (List<MultiItemEntity> items : mGoodsAndPackageMap.values()) {
            allItems.addAll(items);
        }
        
        // 建立商品和套餐的映射，提高查找效率
        Map<Long, MdGoodsInfoBean> goodsMap = new HashMap<>();
        Map<Long, MdPackageInfoBean> packageMap = new HashMap<>();
        
        // Items are indexed by id. If the same id appears in several categories, the last one
        // iterated stays in the index and is the only one updated.
        for (MultiItemEntity item : allItems) {
            if (item instanceof MdGoodsInfoBean) {
                MdGoodsInfoBean goods = (MdGoodsInfoBean) item;
                goodsMap.put(goods.getGoodsId(), goods);
            } else if (item instanceof MdPackageInfoBean) {
                MdPackageInfoBean pkg = (MdPackageInfoBean) item;
                packageMap.put(pkg.getId(), pkg);
            }
        }
        
        // 2. 批量更新库存
        for (GoodsInventoryBean goodsInventoryBean : goodsInventoryBeans) {
            long goodsId = goodsInventoryBean.getGoodsId();
            long packageId = goodsInventoryBean.getPackageId();
            int inventoryCount = goodsInventoryBean.getInventoryCount();
            List<GoodsInventoryBean.GSInventoryBean> gsInfos = goodsInventoryBean.getGsInfos();
            
            // A row with goodsId -1 and any other packageId is a package update, and every other
            // row is treated as goods. Package rows never touch specifications.
            if (goodsId == -1 && packageId != -1) {
                // 处理套餐更新
                MdPackageInfoBean packageInfoBean = packageMap.get(packageId);
                if (packageInfoBean != null) {
                    boolean needUpdate = packageInfoBean.getInventoryCount() != inventoryCount;
                    if (needUpdate) {
                        packageInfoBean.setInventoryCount(inventoryCount);
                    }
                }
                continue;
            }
            
            // Without specification rows, only the goods-level count is replaced.
            if (gsInfos == null || gsInfos.isEmpty()) {
                // 处理无规格商品库存更新
                MdGoodsInfoBean goodsInfoBean = goodsMap.get(goodsId);
                if (goodsInfoBean != null) {
                    boolean needUpdate = goodsInfoBean.getInventoryCount() != inventoryCount;
                    if (needUpdate) {
                        goodsInfoBean.setInventoryCount(inventoryCount);
                    }
                }
            } else {
                // 处理有规格商品库存更新
                MdGoodsInfoBean goodsInfoBean = goodsMap.get(goodsId);
                // With specification rows, only the specifications change and the goods-level
                // count is left as is. Goods that are unknown or have no specification list are
                // skipped.
                if (goodsInfoBean == null) {
                    continue;
                }
                
                ArrayList<GoodsSpecificationBean> goodsSpecifications = goodsInfoBean.getGoodsSpecifications();
                if (goodsSpecifications == null) {
                    continue;
                }
                
                // 批量更新所有规格的库存
                for (GoodsInventoryBean.GSInventoryBean gsInfo : gsInfos) {
                    // Every specification with a matching gsId gets the count, and gsIds the goods
                    // lacks are ignored. E.g. rows {11: 4, 99: 2} on goods with specifications 11
                    // and 12 set 11 to 4 and leave 12 unchanged.
                    long gsId = gsInfo.getGsId();
                    int gsInventoryCount = gsInfo.getGsInventoryCount();
                    
                    // 使用流式操作更新规格库存
                    goodsSpecifications.stream()
                            .filter(spec -> spec.getGsId() == gsId)
                            .forEach(spec -> {
                                if (spec.getGsInventoryCount() != gsInventoryCount) {
                                    spec.setGsInventoryCount(gsInventoryCount);
                                }
                            });
                }
            }
        }
        
        // 3. 一次性重建所有商品映射
        rebuildGoodsAndPackageMaps(allItems);
    }
    
    /**
     * 重建所有商品和套餐的映射
     */
    private void rebuildGoodsAndPackageMaps(List<MultiItemEntity> allItems) {
        // Items are regrouped by the category id stored on each bean, not by the list they came
        // from. An item whose categoryId differs from its old key moves to that id, and an id not
        // seen before gets a new entry.
        Map<Long, List<MultiItemEntity>> newGoodsAndPackageMap = new ConcurrentHashMap<>();
        Map<Long, List<MultiItemEntity>> newGoodsAndPackageOnShelfMap = new ConcurrentHashMap<>();
        for (Long key : mGoodsAndPackageMap.keySet()) {
            newGoodsAndPackageMap.put(key, new ArrayList<>());
            newGoodsAndPackageOnShelfMap.put(key, new ArrayList<>());
        }

        // 清空现有映射
        mGoodsAndPackageMap.clear();
        mGoodsAndPackageOnShelfMap.clear();
        
        // 批量处理所有项目
        for (MultiItemEntity item : allItems) {
            // A categoryId of -1 means the item cannot be filed. Such items, and anything that is
            // neither goods nor a package, are dropped from both maps.
            long categoryId = -1;
            boolean isOnShelf = false;
            
            if (item instanceof MdGoodsInfoBean) {
                MdGoodsInfoBean goods = (MdGoodsInfoBean) item;
                categoryId = goods.getCategoryId();
                // On shelf here means status 0, the same test as the server parse path.
                isOnShelf = goods.getStatus() == 0;
            } else if (item instanceof MdPackageInfoBean) {
                MdPackageInfoBean pkg = (MdPackageInfoBean) item;
                categoryId = pkg.getCategoryId();
                isOnShelf = pkg.getStatus() == 0;
            } else {
                continue; // 如果既不是商品也不是套餐，跳过
            }
            
            if (categoryId == -1) {
                continue; // 如果分类ID无效，跳过
            }
            
            // 添加到总映射
            newGoodsAndPackageMap.computeIfAbsent(categoryId, k -> new ArrayList<>()).add(item);
            
            // 如果在架，添加到上架映射
            if (isOnShelf) {
                // Categories already in the full map keep an entry in both maps, which is empty
                // when they have no items or nothing on shelf.
                newGoodsAndPackageOnShelfMap.computeIfAbsent(categoryId, k -> new ArrayList<>()).add(item);
            }
        }
        
        // 一次性更新映射
        mGoodsAndPackageMap.putAll(newGoodsAndPackageMap);
        mGoodsAndPackageOnShelfMap.putAll(newGoodsAndPackageOnShelfMap);
    }

    /**
     * Type 0 finds goods by goodsId and type 1 finds packages by package id; any other type
     * changes nothing but still rebuilds. Only the first match is changed. categoryId must have an
     * entry in the full map, because the list is iterated without a null check. The whole on-shelf
     * map is rebuilt afterwards because status decides which items it holds.
     */
    public void resetGoodsStatusById(long categoryId, int type, long id, int status) {
        List<MultiItemEntity> multiItemEntityList = mGoodsAndPackageMap.get(categoryId);
        if (type == 0) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdGoodsInfoBean) {
                    MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) multiItemEntity;
                    if (goodsInfoBean.getGoodsId() != id) {
                        continue;
                    }
                    goodsInfoBean.setStatus(status);
                    break;
                }
            }
        } else if (type == 1) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdPackageInfoBean) {
                    MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) multiItemEntity;
                    if (packageInfoBean.getId() != id) {
                        continue;
                    }
                    packageInfoBean.setStatus(status);
                    break;
                }
            }
        }
        // 重新构建上架商品映射
        rebuildOnShelfGoodsAndPackageMap();
    }

    /**
     * Uses the same lookup rules and the same precondition as resetGoodsStatusById, but sets the
     * inventory count, then rebuilds the on-shelf map in the same way.
     */
    public void resetInventoryById(long categoryId, int type, long id, int inventoryCount) {
        List<MultiItemEntity> multiItemEntityList = mGoodsAndPackageMap.get(categoryId);
        if (type == 0) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdGoodsInfoBean) {
                    MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) multiItemEntity;
                    if (goodsInfoBean.getGoodsId() != id) {
                        continue;
                    }
                    goodsInfoBean.setInventoryCount(inventoryCount);
                    break;
                }
            }
        } else if (type == 1) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdPackageInfoBean) {
                    MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) multiItemEntity;
                    if (packageInfoBean.getId() != id) {
                        continue;
                    }
                    packageInfoBean.setInventoryCount(inventoryCount);
                    break;
                }
            }
        }
        // 重新构建上架商品映射
        rebuildOnShelfGoodsAndPackageMap();
    }

    /**
     * Null or empty input returns before any lookup or rebuild.
     */
    public void resetGsInventoryById(long categoryId, long goodsId, List<UploadGSInventoryBean> uploadGSInventoryBeans) {
        if (uploadGSInventoryBeans == null || uploadGSInventoryBeans.isEmpty()) {
            return;
        }
        // If a gsId appears more than once, the last count wins.
        Map<Long, Integer> inventoryMap = new HashMap<>();
        for (UploadGSInventoryBean uploadGSInventoryBean : uploadGSInventoryBeans) {
            inventoryMap.put(uploadGSInventoryBean.getGsId(), uploadGSInventoryBean.getGsInventoryCount());
        }
        List<MultiItemEntity> multiItemEntityList = mGoodsAndPackageMap.get(categoryId);
        // There is no break here, so every goods bean with this id in the category is updated.
        // Each such bean must have a non-null specification list, and categoryId must have an
        // entry.
        for (MultiItemEntity multiItemEntity : multiItemEntityList) {
            if (multiItemEntity instanceof MdGoodsInfoBean) {
                MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) multiItemEntity;
                if (goodsInfoBean.getGoodsId() != goodsId) {
                    continue;
                }
                for (GoodsSpecificationBean goodsSpecificationBean : goodsInfoBean.getGoodsSpecifications()) {
                    if (inventoryMap.containsKey(goodsSpecificationBean.getGsId())) {
                        goodsSpecificationBean.setGsInventoryCount(inventoryMap.get(goodsSpecificationBean.getGsId()));
                    }
                }
            }
        }
        // 重新构建上架商品映射
        rebuildOnShelfGoodsAndPackageMap();
    }

    /**
     * 根据id获得具体下货品/套餐
     *
     * @param idType false：goods，true：package
     */
    public MultiItemEntity getGoodsOrPackageById(long categoryId, boolean idType, long id) {
        // Goods match on goodsId and packages on their id. Returns the first match, or null when
        // none matches. categoryId must have an entry in the full map.
        MultiItemEntity goodsOrPackage = null;
        List<MultiItemEntity> multiItemEntityList = mGoodsAndPackageMap.get(categoryId);
        if (!idType) {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdGoodsInfoBean) {
                    MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) multiItemEntity;
                    if (goodsInfoBean.getGoodsId() != id) {
                        continue;
                    }
                    goodsOrPackage = goodsInfoBean;
                    break;
                }
            }
        } else {
            for (MultiItemEntity multiItemEntity : multiItemEntityList) {
                if (multiItemEntity instanceof MdPackageInfoBean) {
                    MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) multiItemEntity;
                    if (packageInfoBean.getId() != id) {
                        continue;
                    }
                    goodsOrPackage = packageInfoBean;
                    break;
                }
            }
        }

        return goodsOrPackage;
    }
}
