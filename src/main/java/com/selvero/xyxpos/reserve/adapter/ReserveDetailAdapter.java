/*
 * Fills one row per ReserveDetailBean with the name, table type, phone, time, party count, detail
 * text and a dined or not-dined status. It also hooks the edit and cancel buttons to the listener
 * supplied by the caller.
 */
package com.selvero.xyxpos.reserve.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.reserve.R;
import com.selvero.xyxpos.reserve.bean.ReserveDetailBean;

import java.util.List;

public class ReserveDetailAdapter extends BaseQuickAdapter<ReserveDetailBean, BaseViewHolder> {
    private View.OnClickListener onClickListener;
    public ReserveDetailAdapter(int layoutResId, @Nullable List<ReserveDetailBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveDetailBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_table, item.getTableType());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_reserve_time, item.getReserveTime());
        // The empty-string concatenation turns the count into a String, so it is not taken as a
        // string resource id.
        helper.setText(R.id.tv_reserve_count, item.getReserveCount() + "");
        helper.setText(R.id.tv_reserve_detail, item.getDetailInfo());
        helper.setText(R.id.tv_status, item.isHandle() ? "已就餐" : "未就餐");

        // Neither button gets a tag here, so the listener receives only the clicked view.
        helper.getView(R.id.tv_edit_reserve).setOnClickListener(onClickListener);
        helper.getView(R.id.tv_reserve_detail_cancel).setOnClickListener(onClickListener);
    }
}
