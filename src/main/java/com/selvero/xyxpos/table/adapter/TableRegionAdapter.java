/*
 * Shows table regions as a selectable list whose chosen row is drawn orange with white text. Each
 * region label carries its position and bean in keyed tags for the shared click listener. The
 * selection is stored by setSelectedPosition and applied only when rows are bound.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class TableRegionAdapter extends BaseQuickAdapter<TableRegionBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first region appears selected until the caller changes it.
     */
    private int selectedPosition = 0;
    private View.OnClickListener onClickListener ;
    public TableRegionAdapter(List<TableRegionBean> data,View.OnClickListener listener) {
        super(R.layout.item_table_region, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TableRegionBean bean) {
        baseViewHolder.setText(R.id.tv_table_region, bean.getAreaName());
        baseViewHolder.getView(R.id.tv_table_region).setOnClickListener(onClickListener);
        // The layout position is captured at bind time and stored in the tag; the listener reads
        // this stored value rather than querying the holder.
        final int position = baseViewHolder.getLayoutPosition();
        baseViewHolder.getView(R.id.tv_table_region).setTag(com.selvero.xyxpos.library.R.id.tag_position, position);
        baseViewHolder.getView(R.id.tv_table_region).setTag(com.selvero.xyxpos.library.R.id.tag_detail, bean);
        // Both branches set the background and text colour, so recycled rows never keep a previous
        // highlight.
        if (selectedPosition == position) {
            baseViewHolder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_orange));
            baseViewHolder.setTextColor(R.id.tv_table_region, getContext().getColor(R.color.white));
        } else {
            baseViewHolder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_unselected));
            baseViewHolder.setTextColor(R.id.tv_table_region, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
        }

    }

    /**
     * Only stores the position; rows show the change after the caller notifies the adapter to
     * rebind them.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
}
