/*
 * Binds a list of product specifications into rows. Each row shows either an off-shelf message or
 * a switch and a counter for a stock limit, and the adapter tracks which specifications the user
 * has edited. Each bind, and each switch or counter change, writes the new count back into the
 * item and runs judgeNeedInputToChangeMap. That method keeps a first-seen snapshot per
 * specification-id key and a map of items whose status or count now differ from it.
 * getChangedSpecificationBeanList turns that map into upload beans, and clearMap empties both maps
 * so the next bind takes fresh snapshots.
 */
package com.selvero.xyxpos.goods.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.bean.goods.GoodsSpecificationBean;
import com.selvero.xyxpos.library.bean.goods.UploadGSInventoryBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.CountView;
import com.selvero.xyxpos.library.view.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 库存
 */
public class InventoryAdapter extends BaseQuickAdapter<GoodsSpecificationBean, BaseViewHolder> {

    public InventoryAdapter(List<GoodsSpecificationBean> data) {
        super(R.layout.item_inventory, data);
    }

    /**
     * Specifications whose status or count differ from their snapshot, keyed by specification ids.
     * The values are the live items, so edits made after insertion still show up.
     */
    private Map<String, GoodsSpecificationBean> changedSpecificationBeanMap = new HashMap<>();
    /**
     * First-seen copy of each specification, keyed the same way; it is the baseline for change
     * checks until clearMap.
     */
    private Map<String, GoodsSpecificationBean> originalSnapshot = new HashMap<>();


    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsSpecificationBean item) {
        // On the first bind of a key this only records the snapshot; on later binds it rechecks
        // the item against it.
        judgeNeedInputToChangeMap(item);

        final int currentInventory = item.getGsInventoryCount();
        final int currentStatus = item.getGsStatus();

        helper.setText(R.id.tv_gs_name, item.getSpecificationNames());
        SwitchButton sbSetInventory = helper.getView(R.id.sb_set_inventory);
        final CountView countView = helper.getView(R.id.cv_inventory);
        final TextView tvMaxInventory = helper.getView(R.id.tv_max_inventory);

        // Any non-zero status hides both the switch and the counter and returns before listeners
        // are set, so such rows can't be edited here.
        if (currentStatus != 0) {
            sbSetInventory.setVisibility(View.GONE);
            tvMaxInventory.setVisibility(View.VISIBLE);
            countView.setVisibility(View.GONE);
            tvMaxInventory.setText(StringUtils.getString(R.string.goods_specialation_off_shelve));
            return;
        }


        // A count of -1 means no limit; 0 and above is a limit.
        boolean hasInventoryLimit = currentInventory != -1;

        sbSetInventory.setVisibility(View.VISIBLE);
        // Dropped before setChecked so the listener left on a recycled row by another item does
        // not fire and rewrite this item.
        sbSetInventory.setOnCheckedChangeListener(null);
        sbSetInventory.setChecked(hasInventoryLimit);

        countView.setVisibility(hasInventoryLimit ? View.VISIBLE : View.GONE);
        tvMaxInventory.setVisibility(hasInventoryLimit ? View.GONE : View.VISIBLE);

        if (!hasInventoryLimit) {
            tvMaxInventory.setVisibility(View.VISIBLE);
            tvMaxInventory.setText(StringUtils.getString(R.string.goods_without_shelve_limit));
        }else {
            tvMaxInventory.setVisibility(View.GONE);
        }


        sbSetInventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the count captured at bind time. Bound with 5, switching off gives -1 and
                // switching back on gives 5 again; bound with -1, switching on gives 0.
                item.setGsInventoryCount(isChecked ? (currentInventory == -1 ? 0 : currentInventory) : -1);
                judgeNeedInputToChangeMap(item);
                if (isChecked) {
                    countView.setCurrentCount(item.getGsInventoryCount());
                    countView.initData();
                }

                countView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                tvMaxInventory.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        countView.setCurrentCount(currentInventory);
        // The counter is capped at 999.
        countView.setMaxCount(999);
        countView.initData();
        countView.setCountListener(null);
        countView.setCountListener(new CountView.CountListener() {
            @Override
            public void beyondMax() {

            }

            @Override
            public void zero(int currentCount) {
                item.setGsInventoryCount(currentCount);
                judgeNeedInputToChangeMap(item);
            }

            @Override
            public void changeCount(int currentCount) {
                item.setGsInventoryCount(currentCount);
                judgeNeedInputToChangeMap(item);
            }
        });
    }


    /**
     * Returns null, not an empty list, when nothing changed. Otherwise it returns one upload bean
     * per changed specification with id, count and status, in HashMap order rather than row order.
     */
    public List<UploadGSInventoryBean> getChangedSpecificationBeanList() {
        if (changedSpecificationBeanMap.values().isEmpty()) {
            return null;
        }
        List<UploadGSInventoryBean> list = new ArrayList<>();
        for (GoodsSpecificationBean goodsSpecificationBean : changedSpecificationBeanMap.values()) {
            UploadGSInventoryBean uploadGSInventoryBean = new UploadGSInventoryBean();

            uploadGSInventoryBean.setGsId(goodsSpecificationBean.getGsId());
            uploadGSInventoryBean.setGsInventoryCount(goodsSpecificationBean.getGsInventoryCount());
            uploadGSInventoryBean.setStatus(goodsSpecificationBean.getGsStatus());
            list.add(uploadGSInventoryBean);
        }

        return list;
    }



    /**
     * Example: snapshot count 5, user sets 7, so the entry is added; user sets 5 again, so the
     * entry is removed. Only status and count are compared, so changes to other fields never
     * count.
     */
    private void judgeNeedInputToChangeMap(GoodsSpecificationBean item) {
        String key = item.getSpecificationIds();
        // 如果 originalSnapshot 中没有记录，则添加并返回
        if (!originalSnapshot.containsKey(key)) {
            // Returns right after storing, so the first sighting never counts as a change.
            originalSnapshot.put(key, item.clone());
            return;
        }

        // 获取原始数据
        GoodsSpecificationBean original = originalSnapshot.get(key);

        // 获取当前状态数据
        int currentStatus = item.getGsStatus();
        int currentInventory = item.getGsInventoryCount();

        // 获取原始状态数据
        int originalStatus = original.getGsStatus();
        int originalInventory = original.getGsInventoryCount();

        // 如果状态和库存没有发生变化，则从 changedMap 中移除
        if (currentStatus == originalStatus && currentInventory == originalInventory) {
            if (changedSpecificationBeanMap != null && changedSpecificationBeanMap.containsKey(key)) {
                changedSpecificationBeanMap.remove(key);
            }
        } else {
            // 如果发生变化且 changedMap 中没有记录，则添加
            if (!changedSpecificationBeanMap.containsKey(key)) {
                // Existing entries are not replaced, since they already point at the live item.
                changedSpecificationBeanMap.put(key, item);
            }
        }
    }


    /**
     * After this, the next bind of each row records its current values as the new baseline.
     */
    public void clearMap() {
        changedSpecificationBeanMap.clear();
        originalSnapshot.clear();
    }


}
