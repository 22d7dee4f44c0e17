/*
 * Shows label size choices, turning each integer code into a size text. Each row is tagged with
 * its code so the shared click listener can tell which size was picked.
 */
package com.selvero.xyxpos.setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.setting.R;

import java.util.List;

public class LabelSpecAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public LabelSpecAdapter(List<Integer> data, View.OnClickListener listener) {
        super(R.layout.item_label_spec, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.getView(R.id.rl_label_specification).setOnClickListener(onClickListener);
        helper.getView(R.id.rl_label_specification).setTag(item);
        // Only codes 1 to 4 set a text; any other code leaves whatever the layout or a recycled
        // view already showed.
        if (item == 1) {
            helper.setText(R.id.tv_label_specification, "30*20");
        } else if (item == 2) {
            helper.setText(R.id.tv_label_specification, "50*30");
        } else if (item == 3) {
            helper.setText(R.id.tv_label_specification, "80*40");
        } else if (item == 4) {
            helper.setText(R.id.tv_label_specification, "100*60");
        }
    }
}
