/*
 * Shows a scrolling list of eight languages in a dialog and, when the user taps one that differs
 * from the saved language, sends its numeric value to CMDManager and closes. The list view is set
 * up again after every super.show(), but the adapter and its entries are built only on the first
 * show and reused after that.
 */
package com.selvero.xyxpos.library.language;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.adapter.LanguageAdapter;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.bean.LanguageBean;
import com.selvero.xyxpos.library.databinding.DialogLanguageListBinding;
import com.selvero.xyxpos.library.mqtt.CMDManager;
import com.selvero.xyxpos.library.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class LanguageChangeDialog extends BaseViewBindingDialog<DialogLanguageListBinding> implements View.OnClickListener{
    /**
     * Created once, with this dialog as its click listener, and kept for later shows.
     */
    private LanguageAdapter languageAdapter;
    private List<LanguageBean> spinnerList = new ArrayList<>();

    public LanguageChangeDialog(Context context) {
        super(context);
    }
    public void show() {
        super.show();
        initView();
    }

    private void initView() {
        getBinding().rvLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();

    }

    private void initAdapter() {
        if (languageAdapter == null) {
            // getLanguageData runs only here, so the entries are built once per dialog.
            languageAdapter = new LanguageAdapter(getLanguageData(), this);
        }
        getBinding().rvLanguage.setAdapter(languageAdapter);
    }
    private List<LanguageBean> getLanguageData() {
        // Clearing first keeps a repeated call from doubling the entries. LANGUAGE_SYSTEM and
        // LANGUAGE_CHINESE_TRADITIONAL are not offered.
        if (!spinnerList.isEmpty()){
            spinnerList.clear();
        }
        spinnerList.add(new LanguageBean(LanType.LANGUAGE_EN, getContext().getString(R.string.setting_language_english)));
        spinnerList.add( new LanguageBean(LanType.LANGUAGE_CHINESE_SIMPLIFIED, getContext().getString(R.string.setting_simplified_chinese)));
        spinnerList.add( new LanguageBean(LanType.LANGUAGE_IN, getContext().getString(R.string.setting_in)));
        spinnerList.add(new LanguageBean(LanType.LANGUAGE_FR, getContext().getString(R.string.setting_fr)));
        spinnerList.add(new LanguageBean(LanType.LANGUAGE_RU, getContext().getString(R.string.setting_russian)));
        spinnerList.add(new LanguageBean(LanType.LANGUAGE_ES, getContext().getString(R.string.setting_traditional_es)));
        spinnerList.add(new LanguageBean(LanType.LANGUAGE_TH, getContext().getString(R.string.setting_th)));
        spinnerList.add( new LanguageBean(LanType.LANGUAGE_ARABIC, getContext().getString(R.string.setting_ar)));
        return spinnerList;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected float getHeight() {
        return 0.65f;
    }

    @Override
    protected float getWidth() {
        return 0.4f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Only clicks from views with id item_list are handled, and that view's tag must hold the
        // LanguageBean of its row.
        if (v.getId()==R.id.item_list){
            LanType type =  ((LanguageBean)v.getTag()).languageType;
            // Picking the language already saved returns early, leaving the dialog open and
            // sending nothing. For example, a saved value of 1 and a tap on simplified Chinese (1)
            // does nothing.
            if (SpUtil.getInstance().getLanguageType() == type.getValue()) return;
            CMDManager.getInstance().notifyLanguageChange(type.getValue());
            // The dialog closes only after the change has been passed on.
            dismiss();
        }
    }
}
