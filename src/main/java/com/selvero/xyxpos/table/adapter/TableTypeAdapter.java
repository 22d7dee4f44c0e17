/*
 * Shows table status filters as a selectable list with one highlighted row. Each row container
 * carries its layout position and bean in keyed tags for the shared click listener. Rows are drawn
 * selected or unselected at bind time, with the selection changed through setSelectedPosition.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.table.R;
import com.selvero.xyxpos.table.bean.TableStatusBean;

import java.util.List;

public class TableTypeAdapter extends BaseQuickAdapter<TableStatusBean, BaseViewHolder> {
    /**
     * Compared with each row's layout position during binding; 0 highlights the first filter by
     * default.
     */
    private int selectedPosition = 0;
    private View.OnClickListener onClickListener;

    public TableTypeAdapter(List<TableStatusBean> data, View.OnClickListener listener) {
        super(R.layout.item_table_type, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TableStatusBean bean) {
        baseViewHolder.setText(R.id.tv_status_type, bean.getStatus());
        baseViewHolder.getView(R.id.ll_table_type).setOnClickListener(onClickListener);
        // The layout position at bind time is stored, so it matches the clicked row only as long
        // as the list has not shifted since that bind.
        baseViewHolder.getView(R.id.ll_table_type).setTag(com.selvero.xyxpos.library.R.id.tag_position, baseViewHolder.getLayoutPosition());
        baseViewHolder.getView(R.id.ll_table_type).setTag(com.selvero.xyxpos.library.R.id.tag_detail, bean);
        // Both branches set background and text colour, resetting recycled rows that were selected
        // before.
        if (selectedPosition == baseViewHolder.getLayoutPosition()) {
            baseViewHolder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_selected));
            baseViewHolder.setTextColor(R.id.tv_status_type, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
        } else {
            baseViewHolder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_unselected));
            baseViewHolder.setTextColor(R.id.tv_status_type, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
        }
    }

    /**
     * Does not trigger a redraw; the caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
}
