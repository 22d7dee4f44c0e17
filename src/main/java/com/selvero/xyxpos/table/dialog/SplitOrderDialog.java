/*
 * Lets the user split a table bill's dishes into columns, one per sub-order, and then submits the
 * split. show() turns each bill order's approved items into a SplitOrderBean column keyed by its
 * sort and adds a placeholder column with sort -1. The adapter shares that same list and reports
 * the user's selection as a map from column sort to selected beans. Button clicks send the
 * selection to reCombineSplit, which moves it into an existing column or a new one, takes the
 * moved quantities out of the source columns, drops emptied columns, renumbers sorts from 0 and
 * re-adds the placeholder. Confirm sends every column except the placeholder with the record id
 * and passes the returned string to the listener; setOrderInfoList must run before show, because
 * show rebuilds the columns from the bill list.
 */
package com.selvero.xyxpos.table.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.OrderDetailBean;
import com.selvero.xyxpos.library.bean.order.OrderedItemBean;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.table.R;
import com.selvero.xyxpos.table.adapter.ChildOrderInfoAdapter;
import com.selvero.xyxpos.table.bean.SplitOrderBean;
import com.selvero.xyxpos.table.databinding.DialogSplitOrderBinding;
import com.selvero.xyxpos.table.http.TableHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 菜品拆单dialog
 */
public class SplitOrderDialog extends BaseViewBindingDialog<DialogSplitOrderBinding> implements View.OnClickListener {

    /**
     * Receives the data string of a successful split request, just before the dialog closes
     * itself.
     */
    private OnSplitOrderChangedListener onSplitOrderChangedListener; //拆单改变listener
    /**
     * Sent with every split request to identify the bill being split.
     */
    private long recordId; //账单记录id
    /**
     * Copied onto each column built in show() and onto each new column created by a move.
     */
    private long deskId; //桌台id,重组之后新账单使用
    /**
     * Created on the first show() and reused afterwards; it is given this dialog as its click
     * listener, so its column buttons come back to onClick.
     */
    private ChildOrderInfoAdapter childOrderInfoAdapter; //子订单adapter
    /**
     * Replaced by setOrderInfoList; show() reads it to rebuild the columns, so showing first
     * builds from the previous or initial empty list.
     */
    private List<BillOrderBean> billOrderBeanList = new ArrayList<>(); //订单列表
    /**
     * Column list shared by reference with the adapter; code here clears and refills it in place
     * instead of reassigning it, so the adapter keeps seeing the current columns.
     */
    private List<SplitOrderBean> splitOrderBeans = new ArrayList<>(); //拆单集合

    public SplitOrderDialog(Context context, OnSplitOrderChangedListener onSplitOrderChangedListener) {
        super(context);
        this.onSplitOrderChangedListener = onSplitOrderChangedListener;
        init();
    }

    /**
     * 设置数据源
     *
     * @param billOrderBeanList
     */
    public void setOrderInfoList(long recordId, long deskId, List<BillOrderBean> billOrderBeanList) {
        // Only stores the values; the columns are built later, in show().
        this.recordId = recordId;
        this.deskId = deskId;
        this.billOrderBeanList = billOrderBeanList;
    }

    /**
     * Runs once, from the constructor: it hooks up both footer buttons and lays the columns out
     * side by side.
     */
    private void init() {
        getBinding().tvSpliteOrderEnsure.setOnClickListener(this);
        getBinding().tvSpliteOrderCancel.setOnClickListener(this);

        getBinding().rvChildOrderInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * On later shows the existing adapter is refreshed and its selection map cleared, so no
     * selection survives from a previous opening.
     */
    private void initAdapter() {
        if (childOrderInfoAdapter == null) {
            childOrderInfoAdapter = new ChildOrderInfoAdapter(splitOrderBeans, this);
            getBinding().rvChildOrderInfo.setAdapter(childOrderInfoAdapter);
        } else {
            childOrderInfoAdapter.notifyDataSetChanged();
            //需要将数据保存状态的map清空
            childOrderInfoAdapter.resetMap();
        }
    }

    /**
     * Rebuilds the columns from billOrderBeanList, one per non-null bill order, using the bill's
     * sort as the column sort. Only details whose approve status is APPROVE_ADOPT contribute
     * items. Items of goods type GOODS become goods entries with goodsId and gsId; every other
     * type becomes a package entry whose packageId is taken from the item's goodsId. A bill order
     * with no approved items still produces an empty column.
     */
    private void combineSplitByBillOrder() {
        splitOrderBeans.clear();
        for (BillOrderBean billOrderBean : billOrderBeanList) {
            if (billOrderBean == null) continue;
            List<UploadBean> goodsItems = new ArrayList<>();
            List<UploadBean> packageItems = new ArrayList<>();
            List<OrderDetailBean> detail = billOrderBean.getDetail();
            if (detail != null) {
                for (OrderDetailBean orderDetailBean : detail) {
                    if (orderDetailBean.getApproveStatus() != HttpMethodParams.Order.Value.ApproveStatus.APPROVE_ADOPT) continue;
                    List<OrderedItemBean> item = orderDetailBean.getItem();
                    int source = orderDetailBean.getSource();
                    if (item != null) {
                        for (OrderedItemBean orderedItemBean : item) {
                            // The item's sort records which column it starts in; reCombineSplit
                            // and deductFromAllOtherBeans use it to find the source column.
                            UploadBean uploadBean = createUploadBeanFromItem(orderedItemBean, billOrderBean.getSort());
                            uploadBean.setSource(source);
                            if (orderedItemBean.getGoodsType() == HttpMethodParams.Order.Value.GoodsType.GOODS) {
                                uploadBean.setPackage(false);
                                uploadBean.setGoodsId(orderedItemBean.getGoodsId());
                                uploadBean.setGsId(orderedItemBean.getGsId());
                                goodsItems.add(uploadBean);
                            } else {
                                uploadBean.setPackageId(orderedItemBean.getGoodsId());
                                uploadBean.setPackage(true);
                                packageItems.add(uploadBean);
                            }
                        }
                    }
                }
            }
            SplitOrderBean splitOrderBean = new SplitOrderBean();
            splitOrderBean.setDeskId(deskId);
            splitOrderBean.setSort(billOrderBean.getSort());
            splitOrderBean.setGoodsItems(goodsItems);
            splitOrderBean.setPackageItems(packageItems);
            splitOrderBeans.add(splitOrderBean);
        }
        // Adds the sort -1 placeholder column, which is never sent to the server.
        ensureEmptySplitOrderExists();
    }

    /**
     * 根据 OrderedItemBean 创建 UploadBean 对象
     *
     * @param orderedItemBean 已点菜品信息
     * @param sort            排序值
     * @return UploadBean 对象
     */
    private UploadBean createUploadBeanFromItem(OrderedItemBean orderedItemBean, int sort) {
        // Copies only display and price fields; the caller sets the ids, package flag and source
        // according to the goods type.
        UploadBean uploadBean = new UploadBean();
        uploadBean.setGoodsName(orderedItemBean.getGoodsName());
        uploadBean.setSpecificationName(orderedItemBean.getSpecificationNames());
        uploadBean.setSort(sort);
        uploadBean.setQuantity(orderedItemBean.getQuantity());
        uploadBean.setBasePrice(orderedItemBean.getBasePrice());
        uploadBean.setDiscountPrice(orderedItemBean.getDiscountPrice());
        uploadBean.setDiscountRatio(orderedItemBean.getDiscountRatio());
        return uploadBean;
    }

    @Override
    public void onClick(View view) {
        // Drops clicks that LibAppUtils.isFastClick reports as too quick, so a fast double tap
        // does not run an action twice.
        if (LibAppUtils.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.tv_splite_order_ensure) {
            //去除空的splitOrderBean
            List<SplitOrderBean> requestBeans = new ArrayList<>(splitOrderBeans);
            // Because a copy is filtered, the displayed list keeps its placeholder if the request
            // fails.
            requestBeans.removeIf(splitOrderBean -> splitOrderBean.getSort() == -1);
            // Results are observed on the main thread, so the listener call and dismiss run on the
            // UI thread.
            TableHttpUtil.splitOrder(recordId, requestBeans).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                @Override
                protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                    onSplitOrderChangedListener.onSplitOrderChanged(baseEntity.getData());
                    SplitOrderDialog.this.dismiss();
                }

                @Override
                protected void onFailure(Throwable throwable, boolean b) throws Exception {
                    // A failure only gets BaseObserver's default handling; the dialog stays open
                    // with its columns unchanged.
                    super.onFailure(throwable, b);
                }
            });
        } else if (id == R.id.tv_splite_order_cancel) {
            dismiss();
        } else if (id == R.id.add_to_another_order) {
            //加入已有子订单
            int sort = (int) view.getTag();
            // Maps each column sort to the beans selected in that column; an empty map means
            // nothing is selected.
            Map<Integer, List<UploadBean>> splitOrderBeans = childOrderInfoAdapter.getSplitOrderBeans();
            if (splitOrderBeans.isEmpty()) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_select_at_last_one));
                return;
            }
            reCombineSplit(sort, splitOrderBeans);
        } else if (id == R.id.cl_add_new_sort) {
            Map<Integer, List<UploadBean>> splitOrderBeans = childOrderInfoAdapter.getSplitOrderBeans();
            if (splitOrderBeans.isEmpty()) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_select_at_last_one));
                return;
            }
            // When every selected bean comes from one column and matches that whole column, a new
            // column would only duplicate it, so the move is refused with a notice.
            if (splitOrderBeans.keySet().size() == 1) {
                Integer sort = splitOrderBeans.keySet().iterator().next();
                List<UploadBean> seleteds = splitOrderBeans.get(sort);
                boolean isSame = false;
                // The column's goods, followed by its packages, are compared with the selection.
                // For example, a column holding dish A ×2 and package P ×1, with exactly those
                // selected in that order, counts as the same.
                for (SplitOrderBean orderBean : this.splitOrderBeans) {
                    if (orderBean.getSort() != sort) continue;
                    List<UploadBean> uploadBeans = new ArrayList<>();
                    if (orderBean.getGoodsItems() != null && orderBean.getGoodsItems().size() > 0) {
                        uploadBeans.addAll(orderBean.getGoodsItems());
                    }
                    if (orderBean.getPackageItems() != null && orderBean.getPackageItems().size() > 0) {
                        uploadBeans.addAll(orderBean.getPackageItems());
                    }
                    isSame = isSameList(uploadBeans, seleteds);
                }

                if (isSame) {
                    Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_same_order_notice));
                    return;
                }
            }
            // Sort -1 tells reCombineSplit to build a new column rather than merge into an
            // existing one.
            reCombineSplit(-1, splitOrderBeans);
        }
    }

    //判断 uploadBeans 是否与 seleteds 完全相同
    private boolean isSameList(List<UploadBean> uploadBeans, List<UploadBean> seleteds) {
        // Compares position by position: each bean of uploadBeans must match the head of the
        // remaining copy of seleteds, so the same contents in a different order return false. Null
        // lists or different sizes return false at once.
        if (uploadBeans == null || seleteds == null) return false;
        if (uploadBeans.size() != seleteds.size()) return false;
        List<UploadBean> tempSeleteds = new ArrayList<>(seleteds);
        for (UploadBean bean : uploadBeans) {
            if (tempSeleteds.size() > 0 && isSameBean(tempSeleteds.get(0), bean)) {
                tempSeleteds.remove(0);
            } else {
                return false;
            }
        }
        return tempSeleteds.isEmpty();
    }

    //判断两个 UploadBean 是否相同
    private boolean isSameBean(UploadBean bean, UploadBean seletedObj) {
        // Quantities must be equal. Packages then match on packageId alone, and goods on goodsId
        // plus specification name, with TextUtils.equals treating two null names as equal. The
        // first argument's isPackage flag decides which rule applies.
        return bean.getQuantity() == seletedObj.getQuantity() && (bean.isPackage() ? bean.getPackageId() == seletedObj.getPackageId() : bean.getGoodsId() == seletedObj.getGoodsId() && TextUtils.equals(bean.getSpecificationName(), seletedObj.getSpecificationName()));
    }

    /**
     * Moves the selected beans into the column with the given sort, or into a new column when sort
     * is -1, then normalizes the list. Afterwards each remaining column has items, its sort equals
     * its index from 0, each of its items carries that sort, and the placeholder is the last
     * entry. The adapter is then refreshed and its selection cleared.
     */
    private void reCombineSplit(int sort, Map<Integer, List<UploadBean>> splitOrderBeans) {
        if (splitOrderBeans == null || this.splitOrderBeans == null) return;

        //建立已选菜品的快速查找表
        Map<Long, UploadBean> selectedPkgMap = new HashMap<>();
        Map<String, UploadBean> selectedGoodMap = new HashMap<>();
        for (List<UploadBean> uploadBeans : splitOrderBeans.values()) {
            for (UploadBean bean : uploadBeans) {
                // Beans already in the target column are skipped. The same package id or goods key
                // selected in several columns is folded into one bean with the summed quantity;
                // for example, 2 and 1 of key 12_Large give one bean of quantity 3.
                if (bean == null || bean.getSort() == sort) continue;
                // A package bean without a positive packageId is keyed as goods instead.
                if (bean.isPackage() && bean.getPackageId() > 0) {
                    UploadBean existing = selectedPkgMap.get(bean.getPackageId());
                    selectedPkgMap.put(bean.getPackageId(), existing == null ? bean : sumQuantity(existing, bean));
                } else {
                    String key = buildGoodsKey(bean.getGoodsId(), bean.getSpecificationName());
                    if (!TextUtils.isEmpty(key)) {
                        UploadBean existing = selectedGoodMap.get(key);
                        selectedGoodMap.put(key, existing == null ? bean : sumQuantity(existing, bean));
                    }
                }
            }
        }

        // Merge branch: the moved quantities are first taken out of their source columns, and then
        // the folded beans are added to the target.
        if (sort != -1) {
            // 将所有选中的菜品从其他 SplitOrderBean 中减去（数量扣减）
            for (List<UploadBean> uploadBeans : splitOrderBeans.values()) {
                for (UploadBean bean : uploadBeans) {
                    if (bean != null && bean.getSort() != sort) {
                        // Each bean is deducted only from the column named by its own sort.
                        deductFromAllOtherBeans(cloneUploadBean(bean));
                    }
                }
            }

            //将已选的merge到对应的SplitOrderBean
            SplitOrderBean targetBean = null;
            for (SplitOrderBean orderBean : this.splitOrderBeans) {
                if (orderBean == null) continue;
                if (orderBean.getSort() != sort) continue;
                targetBean = orderBean;
                break;
            }
            if (targetBean == null) {
                Toaster.show(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_find_no_order));
                return;
            }
            mergeToExistingBean(targetBean, selectedPkgMap, selectedGoodMap);
        } else {
            // 创建新的SplitOrderBean
            SplitOrderBean newOrderBean = new SplitOrderBean();
            // findNextAvailableSort returns a sort above every existing column, so the new column
            // cannot be taken for a source column while deductions match by sort.
            newOrderBean.setSort(findNextAvailableSort());
            newOrderBean.setDeskId(deskId); //桌台id
            newOrderBean.setGoodsItems(new ArrayList<>());
            newOrderBean.setPackageItems(new ArrayList<>());

            // 将所有选中的菜品加入新的 SplitOrderBean（保持数量不变）
            for (List<UploadBean> uploadBeans : splitOrderBeans.values()) {
                for (UploadBean bean : uploadBeans) {
                    if (bean == null) continue;
                    // Each selected bean is cloned and kept as its own entry, so unlike the merge
                    // branch, one dish selected in several columns is not folded. The clone keeps
                    // its source sort, which is what deductFromAllOtherBeans matches on.
                    UploadBean uploadBean = cloneUploadBean(bean);
                    if (uploadBean.isPackage()) {
                        newOrderBean.getPackageItems().add(uploadBean);
                    } else {
                        newOrderBean.getGoodsItems().add(uploadBean);
                    }
                    // 从其他 SplitOrderBean 中减去相同的数量
                    deductFromAllOtherBeans(uploadBean);
                }
            }

            // 只有非空的新 SplitOrderBean 才添加
            if (!newOrderBean.getGoodsItems().isEmpty() || !newOrderBean.getPackageItems().isEmpty()) {
                this.splitOrderBeans.add(newOrderBean);
            }
        }

        //移除掉已被减至空列表的 SplitOrderBean
        //goodsItems 或 packageItems 中至少有一个非空的 SplitOrderBean 才保留
        Iterator<SplitOrderBean> iterator = this.splitOrderBeans.iterator();
        while (iterator.hasNext()) {
            SplitOrderBean orderBean = iterator.next();
            boolean hasGoodsItems = orderBean.getGoodsItems() != null && !orderBean.getGoodsItems().isEmpty();
            boolean hasPackageItems = orderBean.getPackageItems() != null && !orderBean.getPackageItems().isEmpty();
            if (!hasGoodsItems && !hasPackageItems) {
                iterator.remove();
            }
        }

        // 重新计算所有 SplitOrderBean 的 sort 值（跳过 sort = -1 的项）
        List<SplitOrderBean> tempList = new ArrayList<>();
        for (SplitOrderBean orderBean : this.splitOrderBeans) {
            if (orderBean.getSort() != -1) {
                tempList.add(orderBean);
            }
        }
        //重新分配 sort 值（从 0 开始）
        this.splitOrderBeans.clear();
        for (int i = 0; i < tempList.size(); i++) {
            SplitOrderBean orderBean = tempList.get(i);
            // Example: columns with sorts 0 and 2 plus a new column with sort 3 become 0, 1 and 2,
            // in list order.
            int newSort = i;
            orderBean.setSort(newSort);

            // 同时更新 goodsItems 和 packageItems 中的 sort 值
            if (orderBean.getGoodsItems() != null) {
                for (UploadBean item : orderBean.getGoodsItems()) {
                    item.setSort(newSort);
                }
            }
            if (orderBean.getPackageItems() != null) {
                for (UploadBean item : orderBean.getPackageItems()) {
                    item.setSort(newSort);
                }
            }

            this.splitOrderBeans.add(orderBean);
        }

        // 确保 sort = -1 的项存在
        ensureEmptySplitOrderExists();

        // The selection map is cleared after the refresh because its keys are old sort values that
        // renumbering may have changed.
        if (childOrderInfoAdapter != null) {
            childOrderInfoAdapter.notifyDataSetChanged();
            childOrderInfoAdapter.resetMap();
        }
    }

    //查找当前列表中的最大sort，然后加1作为新sort值
    private int findNextAvailableSort() {
        // Starting from 0 means the result is at least 1 and the placeholder's -1 is never
        // counted; sorts 0, 2 and -1 give 3.
        int maxSort = 0;
        for (SplitOrderBean orderBean : splitOrderBeans) {
            if (orderBean != null && orderBean.getSort() > maxSort) {
                maxSort = orderBean.getSort();
            }
        }
        return maxSort + 1;
    }

    // 确保 sort = -1 的项存在（如果不存在则创建）
    private void ensureEmptySplitOrderExists() {
        // 检查是否已经有 sort = -1 的项
        boolean exists = false;
        // The placeholder is added only when missing, so repeated calls never add a second one.
        for (SplitOrderBean orderBean : splitOrderBeans) {
            if (orderBean != null && orderBean.getSort() == -1) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            splitOrderBeans.add(new SplitOrderBean(-1));
        }
    }

    /**
     * Matched keys are removed from the selection maps as the loop runs, so whatever is left in
     * each map afterwards is only the dishes the target lacked. Example: the target holds goods
     * 12_Large ×1 and 12_Large ×2 is selected; the target entry becomes ×3 and nothing is
     * appended.
     */
    private void mergeToExistingBean(SplitOrderBean orderBean, Map<Long, UploadBean> selectedPkgMap, Map<String, UploadBean> selectedGoodMap) {
        List<UploadBean> packageItems = orderBean.getPackageItems();
        // A target with no list gets every selected bean. Otherwise items it already holds get the
        // selected quantity added, and the other selections are appended.
        if (packageItems == null) {
            packageItems = new ArrayList<>();
            packageItems.addAll(selectedPkgMap.values());
            orderBean.setPackageItems(packageItems);
        } else {
            for (int i = 0; i < packageItems.size(); i++) {
                UploadBean bean = packageItems.get(i);
                // 查找对应的 selectedPkgMap（套餐）
                UploadBean selectedBean = selectedPkgMap.get(bean.getPackageId());
                if (selectedBean != null) {
                    // 增加数量
                    bean.setQuantity(bean.getQuantity() + selectedBean.getQuantity());
                    selectedPkgMap.remove(bean.getPackageId());
                }
            }
            packageItems.addAll(selectedPkgMap.values());
        }

        // 处理普通商品
        List<UploadBean> goodsItems = orderBean.getGoodsItems();
        if (goodsItems == null) {
            goodsItems = new ArrayList<>();
            goodsItems.addAll(selectedGoodMap.values());
            orderBean.setGoodsItems(goodsItems);
        } else {
            for (int i = 0; i < goodsItems.size(); i++) {
                UploadBean bean = goodsItems.get(i);
                // Goods are matched on goodsId plus specification name, using the same key format
                // as the lookup maps built in reCombineSplit.
                String key = buildGoodsKey(bean.getGoodsId(), bean.getSpecificationName());
                // 查找对应的 selectedGoodMap（普通商品）
                UploadBean selectedBean = selectedGoodMap.get(key);
                if (selectedBean != null) {
                    // 增加数量
                    bean.setQuantity(bean.getQuantity() + selectedBean.getQuantity());
                    selectedGoodMap.remove(key);
                }
            }
            goodsItems.addAll(selectedGoodMap.values());
        }
    }


    //构建商品key
    private String buildGoodsKey(long goodsId, String specificationName) {
        // String concatenation turns a null name into the text null, so goods 12 with no
        // specification gives 12_null and still matches another null-named entry of the same
        // goods.
        return goodsId + "_" + specificationName;
    }

    //从所有 SplitOrderBean 中减去指定的菜品和数量
    // Only the source column (the bean's sort) gives up the dish, and no more than the quantity moved.
    private void deductFromAllOtherBeans(UploadBean bean) {
        // left counts how much still has to be removed, taken from successive matching entries.
        // Example: entries ×1 and ×2 of one dish with 3 moved; the first gives remain -2 and is
        // removed with left 2, and the second gives remain 0 and is removed with left 0. Moving 2
        // from a single ×3 entry leaves it at ×1.
        int left = bean.getQuantity();
        for (int i = 0; i < splitOrderBeans.size(); i++) {
            SplitOrderBean order = splitOrderBeans.get(i);
            // Only the column whose sort equals the bean's sort is touched.
            if (order.getSort() != bean.getSort()) continue;
            if (bean.isPackage()) {
                List<UploadBean> packageItems = order.getPackageItems();
                if (packageItems != null) {
                    for (int j = 0; j < packageItems.size(); j++) {
                        UploadBean item = packageItems.get(j);
                        if (item == null) continue;
                        if (left > 0 && item.getPackageId() == bean.getPackageId()) {
                            int remain = item.getQuantity() - left;
                            left = Math.max(0, -remain);
                            if (remain <= 0) {
                                packageItems.remove(j);
                                // Stepping j back keeps the entry that shifted into slot j from
                                // being skipped.
                                j--;
                            } else {
                                item.setQuantity(remain);
                            }
                        }
                    }
                    if (packageItems.isEmpty()) {
                        // An emptied list is set to null; the check below and the later cleanup in
                        // reCombineSplit treat null and empty alike.
                        order.setPackageItems(null);
                    }
                }
            } else {
                List<UploadBean> goodsItems = order.getGoodsItems();
                if (goodsItems != null) {
                    String goodsKey = buildGoodsKey(bean.getGoodsId(), bean.getSpecificationName());
                    for (int j = 0; j < goodsItems.size(); j++) {
                        UploadBean item = goodsItems.get(j);
                        String itemGoodsKey = buildGoodsKey(item.getGoodsId(), item.getSpecificationName());
                        if (left > 0 && goodsKey.equals(itemGoodsKey)) {
                            int remain = item.getQuantity() - left;
                            left = Math.max(0, -remain);
                            if (remain <= 0) {
                                // 从列表中移除
                                goodsItems.remove(j);
                                j--;
                            } else {
                                item.setQuantity(remain);
                            }
                        }
                    }
                    if (goodsItems.isEmpty()) {
                        order.setGoodsItems(null);
                    }
                }
            }
            //如果 goodsItems 和 packageItems 都被减为空，则移除该 SplitOrderBean
            if ((order.getGoodsItems() == null || order.getGoodsItems().isEmpty()) && (order.getPackageItems() == null || order.getPackageItems().isEmpty())) {
                splitOrderBeans.remove(i);
                // i steps back for the same reason as j above.
                i--;
            }
        }
    }

    /**
     * Source, base price and discount ratio are not copied. Sort names the source column until
     * renumbering in reCombineSplit.
     */
    private UploadBean cloneUploadBean(UploadBean target) {
        UploadBean bean = new UploadBean();
        bean.setGoodsId(target.getGoodsId());
        bean.setGsId(target.getGsId());
        bean.setSpecificationName(target.getSpecificationName());
        bean.setDiscountPrice(target.getDiscountPrice());
        bean.setGoodsName(target.getGoodsName());
        bean.setPackage(target.isPackage());
        bean.setPackageId(target.getPackageId());
        bean.setQuantity(target.getQuantity());
        bean.setSort(target.getSort());
        return bean;
    }

    //合并同一菜品的两次选择，数量相加
    private UploadBean sumQuantity(UploadBean first, UploadBean second) {
        // Builds a new bean instead of changing first, so a bean already stored in a lookup map is
        // not altered in place.
        UploadBean merged = cloneUploadBean(first);
        merged.setQuantity(first.getQuantity() + second.getQuantity());
        return merged;
    }

    @Override
    public void show() {
        super.show();
        // The columns are rebuilt from the bill list on every show, so unsubmitted moves from a
        // previous opening are discarded.
        combineSplitByBillOrder();
        initAdapter();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected float getWidth() {
        return 1.0f;
    }

    @Override
    protected float getHeight() {
        return 1.0f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean getHideInput() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    public interface OnSplitOrderChangedListener {
        /**
         * Receives the data string of a successful split response.
         */
        void onSplitOrderChanged(String iOutNos);
    }
}
