/*
 * Binds a status bean's text into tv_status of whatever row layout the caller supplies, which
 * therefore must contain that view.
 */
package com.selvero.xyxpos.table.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.table.R;
import com.selvero.xyxpos.table.bean.TableStatusBean;

import java.util.List;

public class TableStatusAdapter extends BaseQuickAdapter<TableStatusBean, BaseViewHolder> {
    public TableStatusAdapter(int layoutResId, List<TableStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TableStatusBean bean) {
        baseViewHolder.setText(R.id.tv_status, bean.getStatus());
    }
}
