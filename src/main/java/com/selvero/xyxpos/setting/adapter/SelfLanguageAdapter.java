/*
 * Shows a sectioned list of languages. Header entries are cast to SelfLanguageTitleBean and show a
 * title and an introduction. All other entries are cast to SelfLanguageBean and show a language
 * name whose colour reflects its state. The data list must hold exactly these concrete types, or
 * the casts throw ClassCastException.
 */
package com.selvero.xyxpos.setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.bean.SelfLanguageBean;
import com.selvero.xyxpos.setting.bean.SelfLanguageTitleBean;

import java.util.List;

public class SelfLanguageAdapter extends BaseSectionQuickAdapter<JSectionEntity, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public SelfLanguageAdapter(List<JSectionEntity> data, View.OnClickListener listener) {
        super(R.layout.item_language_title, R.layout.item_self_config_language, data);
        this.onClickListener = listener;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, JSectionEntity item) {
        SelfLanguageTitleBean selfLanguageTitleBean = (SelfLanguageTitleBean) item;
        helper.setText(R.id.tv_title, selfLanguageTitleBean.getTitle());
        helper.setText(R.id.tv_introduce, selfLanguageTitleBean.getIntroduce());
    }

    @Override
    protected void convert(BaseViewHolder helper, JSectionEntity item) {
        TextView textView = helper.getView(R.id.tv_self_language_name);
        SelfLanguageBean selfLanguageBean = (SelfLanguageBean) item;
        boolean defaultLanguage = selfLanguageBean.isDefault();
        // Colour priority is default, then selected, then plain; a default language that is also
        // selected still shows green.
        int textColor = selfLanguageBean.isSelected() ? com.selvero.xyxpos.library.R.color.color_ff5c00 : com.selvero.xyxpos.library.R.color.color_9c9c9c;
        textColor = defaultLanguage ? com.selvero.xyxpos.library.R.color.color_bg_green_01C193 : textColor;
        // Text size is applied on every bind, before the text and colour are set.
        LibAppUtils.reSizeTextView(textView, 18, false);
        textView.setText(selfLanguageBean.getLanguageName());
        textView.setTextColor(getContext().getColor(textColor));
        // Default-language rows get a null listener, so they cannot be tapped, and any listener
        // left from a recycled view is cleared.
        textView.setOnClickListener(defaultLanguage ? null : onClickListener);
        textView.setTag(selfLanguageBean);
    }
}
