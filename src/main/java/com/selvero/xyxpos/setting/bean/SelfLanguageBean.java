package com.selvero.xyxpos.setting.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.selvero.xyxpos.library.language.LanType;

/**
 * A language row of the language selection in SelfLanguageView: the language, its name,
 * whether it is selected, and whether it is a default language (always offered, cannot be
 * removed).
 */
public class SelfLanguageBean extends JSectionEntity {
    private LanType languageType;
    private String languageName;
    private boolean selected;
    private boolean isDefault;

    public SelfLanguageBean(LanType languageType, String languageName, boolean selected) {
        this.languageType = languageType;
        this.languageName = languageName;
        this.selected = selected;
    }

    public LanType getLanguageType() {
        return languageType;
    }

    public void setLanguageType(LanType languageType) {
        this.languageType = languageType;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
