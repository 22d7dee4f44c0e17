/*
 * Lists languages and marks the one whose type value matches the language stored in SpUtil with a
 * check icon. Tapping a row goes to the shared click listener, which finds the chosen LanguageBean
 * in the row's tag.
 */
package com.selvero.xyxpos.library.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.bean.LanguageBean;
import com.selvero.xyxpos.library.util.SpUtil;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;
    public LanguageAdapter(List<LanguageBean> data, View.OnClickListener onClickListener ) {
        super(R.layout.item_language, data);

        this.onClickListener = onClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.tv_language, item.languageName);
        // Visibility is set in both branches because rows are recycled. The match is re-read from
        // SpUtil on each bind, so refreshing after a new language is saved moves the mark.
        if (item.languageType.getValue() == SpUtil.getInstance().getLanguageType()) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
        helper.getView(R.id.item_list).setOnClickListener(onClickListener);
        helper.getView(R.id.item_list).setTag(item);
    }
}
