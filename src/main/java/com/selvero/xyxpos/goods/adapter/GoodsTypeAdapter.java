/*
 * Binds CategoryBean rows of item_goods_type, drawing top-level categories (parentId 0) larger and
 * taller than subcategories and highlighting the row whose layout position equals
 * selectedPosition. A click on a row goes to the listener from the constructor, with the category
 * as the view's tag and its position under the select_menu tag key; the caller moves the highlight
 * with setSelectedPosition.
 */
package com.selvero.xyxpos.goods.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;

import java.util.List;

/**
 * 商品种类
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private View.OnClickListener onClickListener;

    public GoodsTypeAdapter(List<CategoryBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_goods_type, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryBean item) {
        // parentId 0 marks a top-level category: sp_14 text and a dp_32 row height, against sp_12
        // and dp_28 for children.
        boolean showType = item.getParentId() == 0L;
        TextView textView = holder.getView(R.id.tv_type_name);
        textView.setText(item.getCategoryName());
        // getDimension already returns pixels, hence the COMPLEX_UNIT_PX unit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(showType ? com.selvero.xyxpos.library.R.dimen.sp_14 : com.selvero.xyxpos.library.R.dimen.sp_12));
        TextView typeCount = holder.getView(R.id.tv_type_count);
        typeCount.setText(String.valueOf(item.getTotalCount()));
        typeCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(showType ? com.selvero.xyxpos.library.R.dimen.sp_14 : com.selvero.xyxpos.library.R.dimen.sp_12));
        LinearLayout llGoodsType = holder.getView(R.id.ll_goods_type);
        // The height is set on every bind because a recycled row may have held the other kind of
        // category; setLayoutParams applies the change.
        ViewGroup.LayoutParams layoutParams = llGoodsType.getLayoutParams();
        layoutParams.height = (int) getContext().getResources().getDimension(showType ? com.selvero.xyxpos.library.R.dimen.dp_32 : com.selvero.xyxpos.library.R.dimen.dp_28);
        llGoodsType.setLayoutParams(layoutParams);
        holder.getView(R.id.ll_goods_type).setOnClickListener(onClickListener);
        holder.getView(R.id.ll_goods_type).setTag(item);
        // The position goes under a keyed tag so it does not overwrite the CategoryBean stored in
        // the plain tag.
        holder.getView(R.id.ll_goods_type).setTag(com.selvero.xyxpos.library.R.id.select_menu, getItemPosition(item));
        // Both branches set the background and both text colours, so a recycled row drops an
        // earlier highlight.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_type_selected));
            holder.setTextColor(R.id.tv_type_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            holder.setTextColor(R.id.tv_type_count, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
        } else {
            holder.itemView.setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_type_unselected));
            holder.setTextColor(R.id.tv_type_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
            holder.setTextColor(R.id.tv_type_count, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row so both the old and the new position redraw; the position is not
        // range-checked, and one that matches no row highlights none.
        notifyDataSetChanged();
    }
}
