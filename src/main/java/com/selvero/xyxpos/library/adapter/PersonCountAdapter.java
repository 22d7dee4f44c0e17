/*
 * Shows person-count choices and highlights the one at the selected index, which starts at 0, with
 * orange text and background; the rest show dark text on white. Each count view carries its own
 * layout position as an Integer tag, so the shared click listener learns the index rather than the
 * bean. The caller supplies the layout, which must contain a tv_count view.
 */
package com.selvero.xyxpos.library.adapter;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.PersonCountBean;

import java.util.List;

public class PersonCountAdapter extends BaseQuickAdapter<PersonCountBean, BaseViewHolder> {
    private int selectedPosition = 0;
    private View.OnClickListener onClickListener;
    public PersonCountAdapter(int layoutResId, List<PersonCountBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonCountBean item) {
        helper.setText(R.id.tv_count, item.getCountTitle());
        helper.getView(R.id.tv_count).setOnClickListener(onClickListener);
        helper.getView(R.id.tv_count).setTag(helper.getLayoutPosition());
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_count, getContext().getResources().getColor(R.color.color_ff5c00));

            helper.getView(R.id.tv_count).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_orange_conner));
        } else {
            helper.setTextColor(R.id.tv_count, getContext().getResources().getColor(R.color.color_19191c));

            helper.getView(R.id.tv_count).setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_white_conner));
        }
    }

    public void setSelectedPosition(int position) {
        // Only stores the index. The highlight changes on the next bind, so callers must refresh
        // the list themselves.
        this.selectedPosition = position;
    }

}
