/*
 * Pairs a LanType with a display name and a flag marking the default entry.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.language.LanType;

public class LanguageBean {
    public LanType languageType;
    public boolean isDefault;
    public String languageName;

    /**
     * This constructor leaves isDefault false.
     */
    public LanguageBean(LanType languageType, String languageName) {
        this.languageType = languageType;
        this.languageName = languageName;
    }

    /**
     * Use this constructor to mark an entry as the default.
     */
    public LanguageBean(LanType languageType, String languageName, boolean isDefault) {
        this.languageType = languageType;
        this.languageName = languageName;
        this.isDefault = isDefault;
    }

    /**
     * String conversion yields only the display name.
     */
    @Override
    public String toString() {
        return languageName;
    }
}
