/*
 * Binds DateBean entries to two kinds of cell, picked by the item type each bean reports: type 0
 * shows the weekday and day of month, and type 1 shows only an add icon. One selected position
 * paints its cell orange with white text, while the others stay white with grey and dark text.
 * Every clickable view shares the listener given to the constructor, and date cells carry their
 * position as a tag so that listener can tell which date was tapped.
 */
package com.selvero.xyxpos.reserve.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.view.CalendarTimeUtil;
import com.selvero.xyxpos.reserve.R;
import com.selvero.xyxpos.reserve.bean.DateBean;

import java.util.Calendar;
import java.util.List;

public class DateAdapter extends BaseMultiItemQuickAdapter<DateBean, BaseViewHolder> {
    private int selectedPosition = 0;
    private View.OnClickListener onClickListener;
    public DateAdapter(@Nullable List<DateBean> data, View.OnClickListener onClickListener) {
        super(data);
        this.onClickListener = onClickListener;
        addItemType(0, R.layout.item_reserve_date);
        addItemType(1, R.layout.item_reserve_select_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        if(helper.getItemViewType() == 0){
            helper.setText(R.id.tv_week_name, CalendarTimeUtil.getWeekInfo(item.getCalendar().get(Calendar.DAY_OF_WEEK)));
            // Concatenating with an empty string makes a String, so the text overload is used
            // rather than the one that takes a string resource id.
            helper.setText(R.id.tv_day_of_month, item.getCalendar().get(Calendar.DAY_OF_MONTH) + "");
            int position = helper.getLayoutPosition();
            if(selectedPosition == position){
                // Position 0 gets its own background variant, both when it is selected and when it
                // is not.
                if(position == 0){
                    helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_date_orange_first));
                }else{
                    helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_date_orange));
                }
                helper.setTextColor(R.id.tv_week_name, getContext().getColor(R.color.white));
                helper.setTextColor(R.id.tv_day_of_month, getContext().getColor(R.color.white));
            }else{
                if(position == 0){
                    helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_date_white_first));
                }else{
                    helper.itemView.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_date_white));
                }
                helper.setTextColor(R.id.tv_week_name, getContext().getColor(com.selvero.xyxpos.library.R.color.color_9c9c9c));
                helper.setTextColor(R.id.tv_day_of_month, getContext().getColor(com.selvero.xyxpos.library.R.color.color_19191c));
            }
            helper.getView(R.id.ll_calendar_select).setOnClickListener(onClickListener);
            // The tag is the cell's layout position, for example 3 for the fourth item, and the
            // shared listener reads it back.
            helper.getView(R.id.ll_calendar_select).setTag(position);
        }else{
            helper.getView(R.id.iv_reserve_add).setOnClickListener(onClickListener);
        }
    }

    /**
     * This only stores the index, and each row repaints with it the next time convert runs for it,
     * so the caller has to request a refresh.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
}
