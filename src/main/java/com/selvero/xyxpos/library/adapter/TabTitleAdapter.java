/*
 * Shows a row of tabs, each with a title sized through LibAppUtils and an icon that switches
 * between the item's selected and unselected image. The tab at the selected index, starting at 0,
 * gets the drawable passed to the constructor, and the others get the unselected background.
 * setSelectedPosition moves the selection and redraws all rows. Taps reach the shared listener
 * with the TabTitleBean in the tag.
 */
package com.selvero.xyxpos.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.TabTitleBean;
import com.selvero.xyxpos.library.util.LibAppUtils;

import java.util.List;

public class TabTitleAdapter extends BaseQuickAdapter<TabTitleBean, BaseViewHolder> {

    private int selectedPosition = 0;
    private int selectedDrawableId = R.drawable.bg_tab_selected;
    private View.OnClickListener onClickListener;
    public TabTitleAdapter(List<TabTitleBean> data, View.OnClickListener onClickListener,int selectedDrawableId) {
        super(R.layout.item_custom_tab, data);
        this.onClickListener = onClickListener;
        this.selectedDrawableId = selectedDrawableId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabTitleBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tabTitleText = helper.getView(R.id.tv_tab_title);
        tabTitleText.setText(item.getTitle());

        LibAppUtils.reSizeTextView(tabTitleText, 14, false);

        // The icon and background are both set in each branch, so a recycled tab never keeps the
        // look of its previous position.
        if (selectedPosition == layoutPosition) {
            helper.setImageResource(R.id.iv_tab_icon, item.getSelectedImg());
            helper.getView(R.id.ll_tab).setBackground(AppCompatResources.getDrawable(getContext(), selectedDrawableId));
        } else {
            helper.setImageResource(R.id.iv_tab_icon, item.getUnSelectedImg());
            helper.getView(R.id.ll_tab).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_tab_unselected));
        }
        helper.getView(R.id.ll_tab).setOnClickListener(onClickListener);
        helper.getView(R.id.ll_tab).setTag(item);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();

    }
}
