/*
 * Shows stalls as a checkbox list in which toggling a checkbox writes the new state straight back
 * into that StallInfo, so the backing list itself holds the current selection.
 */
package com.selvero.xyxpos.setting.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.bean.StallInfo;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class StallConfigAdapter extends BaseQuickAdapter<StallInfo, BaseViewHolder> {
    public StallConfigAdapter(List<StallInfo> list) {
        super(R.layout.item_stall_config, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StallInfo item) {
        CheckBox cbChecked = helper.getView(R.id.cb_stall_checked);
        // The old listener is cleared before setChecked, otherwise setting the state on a recycled
        // view would fire the listener still bound to the previous item and overwrite its checked
        // value.
        cbChecked.setOnCheckedChangeListener(null);
        cbChecked.setChecked(item.isChecked());
        cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        helper.<TextView>getView(R.id.tv_stall_name).setText(item.getStallName());
    }
}
