/*
 * Shows a three-column grid that splits a fixed set of app languages into a selected section and
 * an unselected section, and saves the selection as a comma-separated preference string. Each
 * attach rebuilds both lists from the stored string, flattens them with two title rows into the
 * shared sections list, and binds that list to the adapter. Item clicks move a language between
 * the two lists and rebuild sections in place. The save button later reads the selected flags back
 * out of the adapter's rows.
 */
package com.selvero.xyxpos.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.selvero.xyxpos.library.bean.LanguageBean;
import com.selvero.xyxpos.library.language.LanType;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.library.util.SpUtil;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.loadbutton.LoadingButton;
import com.selvero.xyxpos.setting.R;
import com.selvero.xyxpos.setting.adapter.SelfLanguageAdapter;
import com.selvero.xyxpos.setting.bean.SelfLanguageBean;
import com.selvero.xyxpos.setting.bean.SelfLanguageTitleBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelfLanguageView extends RelativeLayout implements View.OnClickListener{
    private LoadingButton loadingView;
    private RecyclerView rvLanguage;
    private List<LanguageBean> spinnerList = new ArrayList<>();
    private SelfLanguageAdapter adapter;
    /**
     * Flattened rows for the adapter: a title, the selected languages, a second title, then the
     * unselected ones. It is cleared and refilled in place and never replaced, so the adapter
     * built from it picks up each rebuild after notifyDataSetChanged.
     */
    List<JSectionEntity> sections= new ArrayList<>();
    private List<SelfLanguageBean> selectedLanguageList = new ArrayList<>();
    private List<SelfLanguageBean> unSelectedLanguageList = new ArrayList<>();
    public SelfLanguageView(Context context) {
        super(context);
    }

    public SelfLanguageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfLanguageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.tv_refresh_config);
        rvLanguage = findViewById(R.id.rv_self_language);
        rvLanguage.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        findViewById(R.id.tv_refresh_config).setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Order matters: the language list must exist before the stored selection is matched
        // against it, and both lists must be filled before setAdapter flattens them. Because this
        // runs on every attach, unsaved toggles are discarded and the selection is reloaded from
        // the preference.
        getLanguageData();
        getSelfLanguage(SpUtil.getInstance().getSelfSelectLanguage());
        setAdapter();
    }

    private void setAdapter() {
        getCombineData();
        // The adapter is created once around sections; later attaches only refresh it, which works
        // because sections stays the same list object.
        if(adapter == null){
            adapter = new SelfLanguageAdapter(sections, this);
            rvLanguage.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    private void getCombineData(){
        sections.clear();
        sections.add(new SelfLanguageTitleBean(StringUtils.getString(R.string.app_self_lan_selected),StringUtils.getString(R.string.app_self_lan_click_remove_select)));
        sections.addAll(selectedLanguageList);
        sections.add(new SelfLanguageTitleBean(StringUtils.getString(R.string.app_self_lan_unselected),StringUtils.getString(R.string.app_self_lan_click_add_select)));
        sections.addAll(unSelectedLanguageList);
    }

    /**
     * Parses a stored string such as "A,B," into the set {A, B}: split drops the trailing empty
     * piece, and blank entries are skipped while padded ones are trimmed. A null or empty string
     * selects nothing. Each known language then goes into exactly one of the two lists, in the
     * fixed list's order, and stored entries that match no language are ignored.
     */
    private void getSelfLanguage(String language){
        Set<String> set = new HashSet<>();
        if(language != null && !language.isEmpty()){
            String[] languageArray = language.split(",");
            for (String lan:languageArray) {
                if(lan != null && !lan.trim().isEmpty()){
                    set.add(lan.trim());
                }
            }
        }
        selectedLanguageList.clear();
        unSelectedLanguageList.clear();
        for (LanguageBean languageBean:spinnerList) {
                // Matching uses the string form of the language type, the same form
                // refreshStoreConfig writes.
                boolean isSelected = set.contains(String.valueOf(languageBean.languageType));
                SelfLanguageBean selfLanguageBean = new SelfLanguageBean(languageBean.languageType,languageBean.languageName,isSelected);
                selfLanguageBean.setDefault(languageBean.isDefault);
                if(isSelected){
                    selectedLanguageList.add(selfLanguageBean);
                }else {
                    unSelectedLanguageList.add(selfLanguageBean);
                }
        }
    }
    private void getLanguageData() {
        // Filled only once per view instance, so repeated attaches add no duplicates; the names
        // are read from string resources at that moment.
        if (spinnerList.size() == 0) {
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_EN, getContext().getString(com.selvero.xyxpos.library.R.string.setting_language_english),true));   //英语
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_CHINESE_SIMPLIFIED, getContext().getString(com.selvero.xyxpos.library.R.string.setting_simplified_chinese),true));    //简体中文
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_IN, getContext().getString(com.selvero.xyxpos.library.R.string.setting_in),false));    //印度语
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_FR, getContext().getString(com.selvero.xyxpos.library.R.string.setting_fr),false));    //法语
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_RU, getContext().getString(com.selvero.xyxpos.library.R.string.setting_russian),false));  //俄语
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_ES, getContext().getString(com.selvero.xyxpos.library.R.string.setting_traditional_es),false));  //西班牙语
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_TH, getContext().getString(com.selvero.xyxpos.library.R.string.setting_th),false));  //泰语
            spinnerList.add(new LanguageBean(LanType.LANGUAGE_ARABIC, getContext().getString(com.selvero.xyxpos.library.R.string.setting_ar),false));  //阿拉伯语

        }
    }

    @Override
    public void onClick(View v) {
        if (LibAppUtils.isFastClick())return;
        int id = v.getId();
        if (id == R.id.tv_refresh_config) {
            refreshStoreConfig();
        } else if (id == R.id.tv_self_language_name) {
            // The cast relies on each item view carrying its SelfLanguageBean as the tag. A
            // toggled language is appended to the end of the other list, so its position differs
            // from the fixed order until the next attach rebuilds both lists.
            SelfLanguageBean selfLanguageBean = (SelfLanguageBean) v.getTag();
            if(selfLanguageBean.isSelected()){
                selectedLanguageList.remove(selfLanguageBean);
                selfLanguageBean.setSelected(false);
                unSelectedLanguageList.add(selfLanguageBean);
            }else {
                unSelectedLanguageList.remove(selfLanguageBean);
                selfLanguageBean.setSelected(true);
                selectedLanguageList.add(selfLanguageBean);
            }
            // sections must be rebuilt before notifying, because the two lists changed but
            // sections still holds the old arrangement.
            getCombineData();
            adapter.notifyDataSetChanged();
        }
    }
    private void refreshStoreConfig() {
        loadingView.start();
        if(adapter != null){
            // Collects the type of every selected language from the adapter rows, skipping title
            // rows, each followed by a comma. Selecting types A and B stores "A,B,", and selecting
            // none stores an empty string, which getSelfLanguage reads back as an empty selection.
            StringBuilder builder = new StringBuilder();
            List<JSectionEntity> data = adapter.getData();
            for (JSectionEntity jSectionEntity:data) {
                if(jSectionEntity instanceof SelfLanguageBean){
                    SelfLanguageBean selfLanguageBean = (SelfLanguageBean) jSectionEntity;
                    if(selfLanguageBean.isSelected()){
                        builder.append(selfLanguageBean.getLanguageType()).append(",");
                    }
                }
            }
            SpUtil.getInstance().setSelfSelectedLanguage(builder.toString());
            loadingView.complete(true);
        }
    }
}
