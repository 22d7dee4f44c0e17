/*
 * One row of the settings list: an icon resource id and an item type, with equality decided by the
 * type alone.
 */
package com.selvero.xyxpos.setting.bean;

/**
 * 设置页面列表的数据bean
 */

public class SettingBean {
    public int iconId;
    public SettingItemType type;

    public SettingBean(int iconId, SettingItemType type) {
        this.iconId = iconId;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects of other classes fail instanceof, so they are never equal.
        if (!(obj instanceof SettingBean)) {
            return false;
        }
        SettingItemType type = ((SettingBean) obj).type;
        return type == this.type;
    }
}
