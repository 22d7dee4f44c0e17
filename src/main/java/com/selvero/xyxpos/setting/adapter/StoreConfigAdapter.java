/*
 * Lists store menus as text chips. A menu whose isUsed is true gets the orange rounded background
 * and orange text; any other menu gets the grey background and grey text.
 */
package com.selvero.xyxpos.setting.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.bean.StoreMenuBean;

import java.util.List;

public class StoreConfigAdapter extends BaseQuickAdapter<StoreMenuBean, BaseViewHolder> {
    public StoreConfigAdapter(List<StoreMenuBean> list) {
        super(R.layout.item_store_config, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMenuBean item) {
        TextView tv = helper.getView(R.id.tv_store_menu_config);
        tv.setText(item.getStoreMenuName());
        Drawable background = AppCompatResources.getDrawable(getContext(), item.isUsed() ? com.selvero.xyxpos.library.R.drawable.bg_orange_conner : com.selvero.xyxpos.library.R.drawable.bg_gary_conner);
        tv.setBackground(background);
        tv.setTextColor(getContext().getColor(item.isUsed() ? com.selvero.xyxpos.library.R.color.color_ff5c00 : com.selvero.xyxpos.library.R.color.color_9c9c9c));
    }
}
