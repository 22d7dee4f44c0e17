/*
 * Lists the sub-orders as "No.n" tabs and highlights the one at selectedPosition with a selected
 * background and orange text. Each tab carries its layout position and its bean as tags, so a
 * single shared click listener can tell which tab was pressed.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.table.ChildOrderBean;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class ChildOrderSortAdapter extends BaseQuickAdapter<ChildOrderBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;
    /**
     * Defaults to 0, so the first tab is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    public ChildOrderSortAdapter(List<ChildOrderBean> data, View.OnClickListener listener) {
        super(R.layout.item_child_order, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull ChildOrderBean item) {
        helper.setText(R.id.tv_child_order_name, "No." + (item.getSort()+1));

        helper.getView(R.id.ll_child_order).setOnClickListener(onClickListener);
        // The position is captured at bind time, so it is only current until the list shifts and
        // rebinds.
        helper.getView(R.id.ll_child_order).setTag(com.selvero.xyxpos.library.R.id.tag_position, helper.getLayoutPosition());
        helper.getView(R.id.ll_child_order).setTag(com.selvero.xyxpos.library.R.id.tag_detail, item);

        int currentPosition = helper.getLayoutPosition();
        if (selectedPosition == currentPosition){
            // 选中状态
            helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_selected));
            helper.setTextColor(R.id.tv_child_order_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
        } else {
            // 未选中状态
            helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_unselected));
            helper.setTextColor(R.id.tv_child_order_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
        }

    }

    /**
     * Only stores the value; rows are not redrawn until the caller notifies the adapter of a
     * change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
