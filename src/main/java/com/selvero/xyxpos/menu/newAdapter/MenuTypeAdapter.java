/*
 * Renders the category list, sizing each row by its level and highlighting the one selected row.
 * Categories whose parentId is 0 are top level and get larger text and a taller row than
 * sub-categories. Each row carries its CategoryBean as its plain tag and its position under the
 * select_menu key, for the click listener given at construction. setSelectedPosition moves the
 * highlight and redraws every row.
 */
package com.selvero.xyxpos.menu.newAdapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.menu.R;

import java.util.List;

/**
 * @Description: 分类列表adapter
 */
public class MenuTypeAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private View.OnClickListener onClickListener;
    /**
     * Starts at 0, so the first row is highlighted until another position is set. It is compared
     * against each row's layout position.
     */
    private int selectedPosition = 0;

    public MenuTypeAdapter(List<CategoryBean> categoryBeans, View.OnClickListener onClickListener) {
        super(R.layout.item_menu_type , categoryBeans);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        // 1 = top-level category, 0 = sub category
        int typeLevel = item.getParentId() == 0 ? 1 : 0;

        TextView typeView = helper.getView(R.id.tv_type_name);
        typeView.setText(item.getCategoryName());
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX. This keeps the
        // resource value from being scaled a second time.
        typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(typeLevel != 0 ? com.selvero.xyxpos.library.R.dimen.sp_14 : com.selvero.xyxpos.library.R.dimen.sp_12));

        TextView countView = helper.getView(R.id.tv_type_count);
        countView.setText(String.valueOf(item.getAvailableCount()));
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(typeLevel != 0 ? com.selvero.xyxpos.library.R.dimen.sp_14 : com.selvero.xyxpos.library.R.dimen.sp_12));

        LinearLayout linearMenuType = helper.getView(R.id.ll_menu_type);
        ViewGroup.LayoutParams layoutParams = linearMenuType.getLayoutParams();
        // The row's existing layout params are changed in place and then set again so the new
        // height takes effect. Rows get dp_32 at top level and dp_28 for sub-categories.
        layoutParams.height = (int) getContext().getResources().getDimension(
                typeLevel != 0 ? com.selvero.xyxpos.library.R.dimen.dp_32: com.selvero.xyxpos.library.R.dimen.dp_28);
        linearMenuType.setLayoutParams(layoutParams);

        helper.getView(R.id.ll_menu_type).setOnClickListener(onClickListener);
        helper.getView(R.id.ll_menu_type).setTag(item);
        // The position is read from the adapter's data when the row is bound and stored next to
        // the bean, so the click handler does not have to look it up again.
        helper.getView(R.id.ll_menu_type).setTag(com.selvero.xyxpos.library.R.id.select_menu, getItemPosition(item));
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the highlight from a row it showed before.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_type_selected));
            helper.setTextColor(R.id.tv_type_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            helper.setTextColor(R.id.tv_type_count, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
        } else {
            helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_type_unselected));
            helper.setTextColor(R.id.tv_type_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
            helper.setTextColor(R.id.tv_type_count, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
        }
    }

    /**
     * Every row is redrawn, not just the new one, because the row that was highlighted before also
     * has to go back to the unselected style.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
