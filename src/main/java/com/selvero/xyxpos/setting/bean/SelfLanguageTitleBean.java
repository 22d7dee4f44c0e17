package com.selvero.xyxpos.setting.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A section header of the language selection in SelfLanguageView: its title and a hint.
 */
public class SelfLanguageTitleBean extends JSectionEntity {
    private String title;
    private String introduce;

    public SelfLanguageTitleBean(String title, String introduce) {
        this.title = title;
        this.introduce = introduce;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
