/*
 * Binds reservation time slots, grouped under section headers, into cells whose text, colours,
 * clicks and background follow each slot's state. Slots marked not reservable get grey text and no
 * click listener. Reservable slots show their booking count, turn orange once a count is present
 * and show the full label from six up. Reservable cells carry their list position and count as
 * keyed tags for the shared listener, and the one selected position gets an orange background.
 * Certain fixed positions take the corner drawables passed in, and all other positions take the
 * plain one.
 */
package com.selvero.xyxpos.reserve.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.reserve.R;
import com.selvero.xyxpos.reserve.bean.ReserveBean;
import com.selvero.xyxpos.reserve.bean.ReserveSection;

import java.util.List;

public class ReserveAdapter extends BaseSectionQuickAdapter<ReserveSection, BaseViewHolder> {
    private int selectedPosition = 0;
    private View.OnClickListener onClickListener;
    public ReserveAdapter(int layoutResId, int sectionHeadResId, List<ReserveSection> data, View.OnClickListener onClickListener) {
        super(layoutResId, sectionHeadResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReserveSection item) {
        ReserveBean bean = item.getReserveBean();
        // Layout position counts header rows as well as slot rows, so the selection and corner
        // checks below work on indices in the combined list.
        int position = helper.getLayoutPosition();
        if(!bean.isCanReserve()){
            helper.setText(R.id.tv_time, bean.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getColor(com.selvero.xyxpos.library.R.color.color_e4e4e4));
            helper.setText(R.id.tv_reserve_detail, "不可预约");
            helper.setTextColor(R.id.tv_reserve_detail, getContext().getColor(com.selvero.xyxpos.library.R.color.color_e4e4e4));
            // Clearing the listener matters because views are recycled: a cell that last showed a
            // reservable slot would otherwise still fire clicks.
            helper.getView(R.id.ll_reserve_time).setOnClickListener(null);
            setConnerColor(helper, position, R.drawable.bg_reserve_white_top_left, R.drawable.bg_reserve_white_top_right,
                    R.drawable.bg_reserve_white_bottom_left, R.drawable.bg_reserve_white_bottom_right, R.drawable.bg_reserve_white);
        }else{
            // A count of 0 shows the bare time. A count of 1 to 5 appends the table count, so time
            // 12:00 with 3 gives 12:00-3桌 in orange. A count of 6 or more uses the same suffix
            // with the full label in orange.
            if(bean.getReserveCount() == 0){
                helper.setText(R.id.tv_time, bean.getTime());
                helper.setTextColor(R.id.tv_time, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
                helper.setText(R.id.tv_reserve_detail, "可预约");
                helper.setTextColor(R.id.tv_reserve_detail, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
            }else if(bean.getReserveCount() >= 6){
                helper.setText(R.id.tv_time, bean.getTime() + "-" + bean.getReserveCount() + "桌");
                helper.setTextColor(R.id.tv_time, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
                helper.setText(R.id.tv_reserve_detail, "预约已满");
                helper.setTextColor(R.id.tv_reserve_detail, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
            }else{
                helper.setText(R.id.tv_time, bean.getTime() + "-" + bean.getReserveCount() + "桌");
                helper.setTextColor(R.id.tv_time, getContext().getColor(com.selvero.xyxpos.library.R.color.color_ff5c00));
                helper.setText(R.id.tv_reserve_detail, "可预约");
                helper.setTextColor(R.id.tv_reserve_detail, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
            }
            helper.getView(R.id.ll_reserve_time).setOnClickListener(onClickListener);
            helper.getView(R.id.ll_reserve_time).setTag(com.selvero.xyxpos.library.R.id.tag_position, position);
            // Both tags are keyed by library ids, so they sit side by side on one view, and the
            // count is set even when it is 0.
            helper.getView(R.id.ll_reserve_time).setTag(com.selvero.xyxpos.library.R.id.tag_count, bean.getReserveCount());
            // The selected highlight applies only to reservable slots, so a non-reservable slot
            // stays white even at the selected index.
            if(selectedPosition == position){
                setConnerColor(helper, position, R.drawable.bg_reserve_orange_top_left_select, R.drawable.bg_reserve_orange_top_right_select,
                        R.drawable.bg_reserve_orange_bottom_left_select, R.drawable.bg_reserve_orange_bottom_right_select, R.drawable.bg_reserve_orange);
            }else{
                setConnerColor(helper, position, R.drawable.bg_reserve_white_top_left, R.drawable.bg_reserve_white_top_right,
                        R.drawable.bg_reserve_white_bottom_left, R.drawable.bg_reserve_white_bottom_right, R.drawable.bg_reserve_white);
            }
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, ReserveSection item) {
        helper.setText(R.id.tv_reserve_title, item.getTitle());
    }

    // Picks a rounded-corner background for the grid's corner cells, the plain one otherwise
    private void setConnerColor(BaseViewHolder helper, int position, int resTopLeft, int resTopRight,
                           int resBottomLeft, int resBottomRight, int normalRes){
        // This is an exact match on position: for example, position 5 takes resTopRight and
        // position 7 falls through to normalRes. The same four drawables serve both sets of
        // positions.
        if(position == 1 || position == 12){
            helper.getView(R.id.ll_reserve_time).setBackground(AppCompatResources.getDrawable(getContext(), resTopLeft));
        }else if(position == 5 || position == 16){
            helper.getView(R.id.ll_reserve_time).setBackground(AppCompatResources.getDrawable(getContext(), resTopRight));
        }else if(position == 6 || position == 22){
            helper.getView(R.id.ll_reserve_time).setBackground(AppCompatResources.getDrawable(getContext(), resBottomLeft));
        }else if(position == 10 || position == 26){
            helper.getView(R.id.ll_reserve_time).setBackground(AppCompatResources.getDrawable(getContext(), resBottomRight));
        }else{
            helper.getView(R.id.ll_reserve_time).setBackground(AppCompatResources.getDrawable(getContext(), normalRes));
        }
    }

    /**
     * This only stores the index, and cells pick it up on their next bind, so the caller must
     * refresh the list.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
}
