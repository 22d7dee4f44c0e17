/*
 * Binds each ApproveBean to an item_approve_list row: a running timer, the desk name, and a label
 * telling a new order from an added one. Every row's container shares one click listener and
 * carries its bean as the view tag, so the listener gets the tapped item from getTag().
 */
package com.selvero.xyxpos.pos.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.view.SimpleTimerView;
import com.selvero.xyxpos.pos.R;

import java.util.List;

public class ApproveListAdapter extends BaseQuickAdapter<ApproveBean, BaseViewHolder> {
    private View.OnClickListener onClickListener;

    public ApproveListAdapter(List<ApproveBean> data, View.OnClickListener onClickListener) {
        super(R.layout.item_approve_list, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveBean item) {
        SimpleTimerView mTimerView = helper.getView(R.id.tv_duration);
        // Elapsed whole seconds since creation, e.g. a bean created 90,500 ms ago gives 90, since
        // integer division truncates.
        mTimerView.setCurrentTime((System.currentTimeMillis() - TimeUtils.string2Millis(item.getCreateTime())) / 1000);
        mTimerView.startTimer();
        helper.setText(R.id.tv_desk_name, item.getDeskName());
        // A lot number of 1 shows the new-order label; any other value shows the add-order label.
        String approveType = item.getLotNum() == 1 ? StringUtils.getString(R.string.app_approve_new_order) : StringUtils.getString(R.string.app_approve_add_order);
        helper.setText(R.id.tv_audit_type, approveType);
        helper.getView(R.id.rl_approve).setOnClickListener(onClickListener);
        helper.getView(R.id.rl_approve).setTag(item);

    }
}
