/*
 * Binds a MainCardBean to a card cell and shows its name and icon resource. initView looks up both
 * views once per holder, and onBind fills them for each position.
 */
package com.selvero.xyxpos.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.maincard.MainCardBean;
import com.selvero.xyxpos.library.transformerslayout.holder.Holder;

import java.util.List;

public class NavAdapterViewHolder extends Holder<MainCardBean> {

    private ImageView icon;
    private TextView text;
    public NavAdapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        icon = itemView.findViewById(R.id.iv_card_icon);
        text = itemView.findViewById(R.id.tv_card_name);

    }

    @Override
    public void onBind(Context context, List<MainCardBean> nums, MainCardBean iconBean, int position) {

        // A null bean clears nothing, so the cell keeps whatever it showed from its previous bind.
        if (iconBean == null) {
            return;
        }
        text.setText(iconBean.getCardName());

        icon.setImageResource(iconBean.getCardIcon());
    }
}
