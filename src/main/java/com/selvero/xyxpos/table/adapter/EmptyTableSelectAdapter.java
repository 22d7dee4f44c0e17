/*
 * Shows tables as tiles with a name and an "occupancy/capacity" count, such as "3/4". It
 * highlights the tile at selectPosition and tags each tile with its position and bean for the
 * shared click listener.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class EmptyTableSelectAdapter extends BaseQuickAdapter<TableInfoBean, BaseViewHolder> {
    private View.OnClickListener clickListener;
    /**
     * -1 matches no layout position, so no tile is highlighted until a selection is set.
     */
    private int selectPosition = -1;

    public EmptyTableSelectAdapter(List<TableInfoBean> list, View.OnClickListener clickListener){
        super(R.layout.item_empty_table_select, list);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull TableInfoBean item) {
        int layoutPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_table_name, item.getDeskName());
        // Diner number over standard seating, so 3 diners at a four-seat table shows "3/4".
        helper.setText(R.id.tv_person_count, item.getDinerNumber() + "/" + item.getStandard());
        RelativeLayout relativeLayout = helper.getView(R.id.ll_empty_table_table_info);
        relativeLayout.setOnClickListener(clickListener);
        relativeLayout.setTag(com.selvero.xyxpos.library.R.id.tag_position, layoutPosition);
        relativeLayout.setTag(com.selvero.xyxpos.library.R.id.tag_detail, item);

        int bgResId = layoutPosition == selectPosition ? R.drawable.bg_table_empty_selected : R.drawable.bg_table_empty_unselected;
        relativeLayout.setBackground(AppCompatResources.getDrawable(getContext(), bgResId));
    }

    /**
     * Stores the position only; the caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectPosition = selectedPosition;
    }
}
