/*
 * Lists goods categories with their available counts and highlights one selected row. Root
 * categories, those with parent id 0, get larger text and a taller row than child categories. Each
 * row hands its bean and its data position to the shared click listener through view tags.
 * setSelectedPosition stores the new selection and rebinds all rows so the highlight moves.
 */
package com.selvero.xyxpos.table.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class TableGoodsTypeAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private View.OnClickListener onClickListener ;
    /**
     * Compared against each row's layout position during binding; starts at 0, so the first row is
     * highlighted before any selection.
     */
    private int selectedPosition = 0;
    public TableGoodsTypeAdapter(List<CategoryBean> data,View.OnClickListener listener) {
        super(R.layout.item_table_goods_type, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryBean bean) {
        // A parent id of 0 marks a top-level category; it drives the text size and the row height
        // below.
        boolean isRoot = bean.getParentId() == 0L;
        TextView typeName = baseViewHolder.getView(R.id.tv_type_name);
        typeName.setText(bean.getCategoryName());
        typeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(isRoot ? com.selvero.xyxpos.library.R.dimen.sp_14:com.selvero.xyxpos.library.R.dimen.sp_12));
        TextView typeCount = baseViewHolder.getView(R.id.tv_type_count);
        typeCount.setText(String.valueOf(bean.getAvailableCount()));
        typeCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(isRoot ? com.selvero.xyxpos.library.R.dimen.sp_14:com.selvero.xyxpos.library.R.dimen.sp_12));
        final LinearLayout layout = baseViewHolder.getView(R.id.ll_goods_type);
        // The height is reassigned on every bind because recycled rows may carry the other
        // category level's height.
        final ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = (int) getContext().getResources().getDimension(isRoot ? com.selvero.xyxpos.library.R.dimen.dp_32:com.selvero.xyxpos.library.R.dimen.dp_28);
        layout.setLayoutParams(params);
        baseViewHolder.getView(R.id.ll_goods_type).setOnClickListener(onClickListener);
        // The bean goes in the default tag and the position in the select_menu tag, so the click
        // listener can read both from the tapped view.
        baseViewHolder.getView(R.id.ll_goods_type).setTag(bean);
        baseViewHolder.getView(R.id.ll_goods_type).setTag(com.selvero.xyxpos.library.R.id.select_menu, getItemPosition(bean));
        // Selected rows get the selected background and highlight colour on both texts; every
        // other row is reset, which clears highlights left on recycled views.
        if (selectedPosition == baseViewHolder.getLayoutPosition()) {
            baseViewHolder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_selected));
            baseViewHolder.setTextColor(R.id.tv_type_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            baseViewHolder.setTextColor(R.id.tv_type_count, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
        } else {
            baseViewHolder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_region_unselected));
            baseViewHolder.setTextColor(R.id.tv_type_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
            baseViewHolder.setTextColor(R.id.tv_type_count, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
        }



    }

    /**
     * Calls notifyDataSetChanged so every visible row is rebound and both the old and new selected
     * rows redraw.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }



}
