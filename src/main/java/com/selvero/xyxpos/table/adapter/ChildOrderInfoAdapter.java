/*
 * Renders split sub-orders as cards. A bean whose sort is -1 shows only the "add new order" tile.
 * Any other sort shows a summary with the order number, merged dish rows, total count and amount,
 * plus a nested ChildOrderDishAdapter. Ticked dishes and their chosen quantities collect in
 * changedUploadMap, which getSplitOrderBeans exposes and resetMap clears. While any dish in a card
 * is ticked, that card's "add to another order" button is disabled.
 */
package com.selvero.xyxpos.table.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.table.R;
import com.selvero.xyxpos.table.bean.SplitOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildOrderInfoAdapter extends BaseQuickAdapter<SplitOrderBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    /**
     * Keyed by the sort value of each changed UploadBean. It holds clones carrying the chosen
     * quantities, and a key is dropped as soon as its list empties, so any key present has at
     * least one entry.
     */
    private Map<Integer, List<UploadBean>> changedUploadMap = new HashMap<>();

    public ChildOrderInfoAdapter(List<SplitOrderBean> splitOrderList, View.OnClickListener onClickListener) {
        super(R.layout.item_child_order_info, splitOrderList);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull SplitOrderBean item) {
        // Bound on every card, placeholder or not, though the tile is visible only when sort is
        // -1.
        helper.getView(R.id.cl_add_new_sort).setOnClickListener(onClickListener);

        if (item.getSort() == -1) {
            // 显示【添加新的订单】
            helper.getView(R.id.cl_add_new_sort).setVisibility(View.VISIBLE);
        } else {
            // 显示split的订单
            helper.getView(R.id.cl_add_new_sort).setVisibility(View.GONE);
            // Sort is zero-based and shown one-based, so sort 0 displays "No.1".
            helper.setText(R.id.tv_sort, "No." + (item.getSort() + 1));
            List<UploadBean> uploadBeanList = new ArrayList<>();
            long totalAmount = 0L;
            int totalCount = 0;
            // Merges goods that have the same id and specification into one row by adding up their
            // quantities. A copy of the first matching bean holds the running sum, so the order's own
            // beans keep their quantities.
            if (item.getGoodsItems() != null && item.getGoodsItems().size() > 0) {
                // Example: two beans for goods 7 with spec "Large" and quantities 2 and 3 become
                // one row of quantity 5, and totalCount grows by 5.
                for (UploadBean uploadBean : item.getGoodsItems()) {
                    boolean isExist = false;
                    for (UploadBean child : uploadBeanList) {
                        if (isSameBean(child, uploadBean)) {
                            child.setQuantity(child.getQuantity() + uploadBean.getQuantity());
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        uploadBeanList.add(uploadBean.clone());
                    }

                    totalCount += uploadBean.getQuantity();
                    // Prices are in units of 1/10000 of the currency. A discountPrice of 125000
                    // with quantity 2 adds 250000, shown below as 25.0.
                    totalAmount += uploadBean.getDiscountPrice() * uploadBean.getQuantity();
                }
            }
            // Package items merge into the same list. isSameBean decides the match by whether the
            // existing row is a package.
            if (item.getPackageItems() != null && item.getPackageItems().size() > 0) {
                for (UploadBean uploadBean : item.getPackageItems()) {
                    boolean isExist = false;
                    for (UploadBean child : uploadBeanList) {
                        if (isSameBean(child, uploadBean)) {
                            child.setQuantity(child.getQuantity() + uploadBean.getQuantity());
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        uploadBeanList.add(uploadBean.clone());
                    }
                    totalCount += uploadBean.getQuantity();
                    totalAmount += uploadBean.getDiscountPrice() * uploadBean.getQuantity();
                }
            }


            helper.setText(R.id.tv_dish_count, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_dish_count, totalCount));
            String currencyUnit = BaseApplication.baseApplication.getCurrencyUnit();
            // Converts the 1/10000-unit total to currency: 250000 becomes 25.0.
            helper.setText(R.id.tv_amount, StringUtils.getAmountWithCurrency(currencyUnit, totalAmount / 10000.0));

            RecyclerView rv_child_dish = helper.getView(R.id.rv_child_dish);
            // A fresh layout manager and nested adapter are built on every bind from the merged
            // list. Tick states and the ticked count therefore start over whenever the card is
            // rebound.
            rv_child_dish.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            TextView btnAddToAnother = helper.getView(R.id.add_to_another_order);
            ChildOrderDishAdapter childOrderDishAdapter = new ChildOrderDishAdapter(uploadBeanList, new ChildOrderDishAdapter.OnGoodsSelectedChangedListener() {
                @Override
                public void onGoodsSelectedChanged(boolean isSelected, UploadBean changedBean, int currentNum) {
                    if (changedBean == null) {
                        return;
                    }
                    // A clone is stored so the quantity written into the map does not change the
                    // row the nested list displays.
                    UploadBean childUploadBean = changedBean.clone();
                    childUploadBean.setQuantity(currentNum);

                    // The key comes from the changed bean's own sort, not from this card's item.
                    int sort = changedBean.getSort();
                    List<UploadBean> childUploadList = new ArrayList<>();
                    // The first change for a sort creates its list only when the row is ticked;
                    // unticking or counting on an unticked row records nothing.
                    if (!changedUploadMap.containsKey(sort)) {
                        if (!isSelected) {
                            return;
                        }
                        // 当前sort的数据还未记录到集合中
                        childUploadList.add(childUploadBean);
                        changedUploadMap.put(sort, childUploadList);
                    } else {
                        // 当前已经取过一次sort的数据了
                        childUploadList = changedUploadMap.get(sort);
                        boolean add = true;
                        for (int i = 0; i < childUploadList.size(); i++) {
                            UploadBean uploadBean = childUploadList.get(i);
                            // Example: ticking goods 7 at 3 stores 3, moving its counter to 2
                            // updates the entry to 2, and unticking removes it.
                            if (isSameBean(uploadBean, childUploadBean)) {
                                // 是同一个Bean，则更新uploadBean的数量值
                                if (isSelected){
                                    uploadBean.setQuantity(currentNum);
                                } else {
                                    childUploadList.remove(i);
                                }
                                add = false;
                                break;
                            }
                        }
                        // An entry not yet present is appended with the counter value when checked.
                        if (add && isSelected) {
                            childUploadList.add(childUploadBean);
                        }
                    }
                    // Removing empty lists keeps the map free of sorts that have nothing selected.
                    if (childUploadList.isEmpty()){
                        changedUploadMap.remove(sort);
                    }
                }
            }, new ChildOrderDishAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(boolean isSelected) {
                    // While any row is ticked the button loses its click listener, is disabled and
                    // is drawn at half opacity.
                    btnAddToAnother.setOnClickListener(isSelected ? null : onClickListener);
                    btnAddToAnother.setEnabled(!isSelected);
                    btnAddToAnother.setAlpha(isSelected ? 0.5f : 1.0f);
                }
            });
            rv_child_dish.setAdapter(childOrderDishAdapter);

            // Rebinding resets the button to enabled and clickable, which matches the freshly
            // built nested adapter, whose ticked count starts at 0.
            helper.getView(R.id.add_to_another_order).setOnClickListener(onClickListener);
            btnAddToAnother.setEnabled(true);
            btnAddToAnother.setAlpha(1.0f);

            helper.setText(R.id.add_to_another_order, StringUtils.getString(com.selvero.xyxpos.library.R.string.app_add_to_another_order, item.getSort()+1));
            // The tag carries this card's sort so the shared click listener can tell which order
            // the button belongs to.
            helper.getView(R.id.add_to_another_order).setTag(item.getSort());

        }

    }

    /**
     * Returns the live map itself, so later ticks and resetMap calls are visible through the
     * returned reference.
     */
    public Map<Integer, List<UploadBean>> getSplitOrderBeans() {
        return changedUploadMap;
    }

    public void resetMap() {
        changedUploadMap.clear();
    }

    /**
     * The first argument decides the kind of comparison: packages match on package id alone, and
     * goods on goods id plus spec name, where TextUtils.equals treats two null names as equal.
     */
    private boolean isSameBean(UploadBean uploadBean1, UploadBean uploadBean2){
        if (uploadBean1.isPackage()){
            return uploadBean1.getPackageId() == uploadBean2.getPackageId();
        } else {
            return uploadBean1.getGoodsId() == uploadBean2.getGoodsId() &&
                    TextUtils.equals(uploadBean1.getSpecificationName(), uploadBean2.getSpecificationName());
        }
    }
}
