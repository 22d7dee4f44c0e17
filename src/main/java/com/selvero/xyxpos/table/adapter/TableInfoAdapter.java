/*
 * Shows dining tables as cards with name, diner count against seat standard, and a status label.
 * The status code from getRealStatus picks the label text, the card and label backgrounds, and the
 * text colour through four private lookup methods. Only status 2 shows a running timer of time
 * elapsed since the table's create time. Every card passes its bean to the shared click listener
 * through the view tag.
 */
package com.selvero.xyxpos.table.adapter;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.view.SimpleTimerView;
import com.selvero.xyxpos.table.R;

import java.util.List;

public class TableInfoAdapter extends BaseQuickAdapter<TableInfoBean, BaseViewHolder> {

    private View.OnClickListener clickListener;

    public TableInfoAdapter(List<TableInfoBean> data, View.OnClickListener listener) {
        super(R.layout.item_table_info, data);
        this.clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TableInfoBean bean) {
        int status = bean.getRealStatus();
        baseViewHolder.setText(R.id.tv_table_name, bean.getDeskName());
        // Rendered as diners over standard, for example 3 diners at a 4-seat table shows "3/4".
        baseViewHolder.setText(R.id.tv_person_count, bean.getDinerNumber() + "/" + bean.getStandard());
        SimpleTimerView view = baseViewHolder.getView(R.id.tv_duraction);
        // The timer is stopped before being reset because a recycled row may still be running a
        // timer from another table.
        if (status == 2) {
            view.stopTimer();
            long current = System.currentTimeMillis();
            long create = TimeUtils.string2Millis(bean.getCreateTime());
            // Elapsed whole seconds since creation; a table created 90,500 ms ago starts the timer
            // at 90.
            long timeStamp = (current - create) / 1000;
            view.setVisibility(View.VISIBLE);
            view.setCurrentTime(timeStamp);
            view.startTimer();
        } else {
            // Non-ordered tables hide the timer and stop it, so a recycled row does not keep
            // counting.
            view.setVisibility(View.GONE);
            view.stopTimer();
        }
        baseViewHolder.getView(R.id.ll_table_info).setTag(bean);
        baseViewHolder.getView(R.id.ll_table_info).setOnClickListener(clickListener);
        baseViewHolder.setText(R.id.tv_table_detail, getStatusDescribe(status));
        baseViewHolder.getView(R.id.tv_table_name).setBackground(AppCompatResources.getDrawable(getContext(), getTableBackground(status)));
        baseViewHolder.getView(R.id.tv_table_detail).setBackground(AppCompatResources.getDrawable(getContext(), getStatusBackground(status)));
        baseViewHolder.setTextColor(R.id.tv_table_detail, getContext().getColor(getStatusColor(status)));
        baseViewHolder.setTextColor(R.id.tv_table_name, getContext().getColor(getStatusColor(status)));

    }

    /**
     * Maps 0, 1 and 2 to idle, opened and ordered text; every other code, including negative ones,
     * reads as reserved.
     */
    private String getStatusDescribe(int status) {
        if (status == 0) {
            return getContext().getString(R.string.table_status_idle);
        } else if (status == 1) {
            return getContext().getString(R.string.table_status_opened);
        } else if (status == 2) {
            return getContext().getString(R.string.table_status_ordered);
        } else {
            return getContext().getString(R.string.table_status_reserved);
        }
    }


    /**
     * Codes other than 0, 1 and 2 fall back to the same card background as status 0.
     */
    private int getTableBackground(int status) {
        if (status == 0) {
            return R.drawable.bg_table_name_empty;
        } else if (status == 1) {
            return R.drawable.bg_table_name_opened;
        } else if (status == 2) {
            return R.drawable.bg_table_name_ordered;
        } else {
            return R.drawable.bg_table_name_empty;
        }
    }

    /**
     * Codes other than 0, 1 and 2 fall back to the status 0 label background.
     */
    private int getStatusBackground(int status) {
        if (status == 0) {
            return R.drawable.bg_table_status_empty;
        } else if (status == 1) {
            return R.drawable.bg_table_status_opened;
        } else if (status == 2) {
            return R.drawable.bg_table_status_ordered;
        } else {
            return R.drawable.bg_table_status_empty;
        }

    }

    /**
     * Applied to both the table name and the status label; codes other than 0, 1 and 2 get the
     * same colour as status 1.
     */
    private int getStatusColor(int status) {
        if (status == 0) {
            return com.selvero.xyxpos.library.R.color.color_13C91b;
        } else if (status == 1) {
            return com.selvero.xyxpos.library.R.color.color_ff5c00;
        } else if (status == 2) {
            return com.selvero.xyxpos.library.R.color.color_3395f0;
        } else {
            return com.selvero.xyxpos.library.R.color.color_ff5c00;
        }

    }


}
