/*
 * Holds a specification name and level as an entry for a sectioned list adapter. isHeader always
 * returns false and getItemType always returns 0, so every instance acts as a plain item of a
 * single type.
 */
package com.selvero.xyxpos.menu.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StandardBean implements SectionEntity {

    private String standardName;
    private int standardLevel;
    private int isTitle;

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public int getStandardLevel() {
        return standardLevel;
    }

    public void setStandardLevel(int standardLevel) {
        this.standardLevel = standardLevel;
    }

    public StandardBean(String standardName, int standardLevel) {
        this.standardName = standardName;
        this.standardLevel = standardLevel;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
