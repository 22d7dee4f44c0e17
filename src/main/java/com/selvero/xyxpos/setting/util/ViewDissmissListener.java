/*
 * Callback interface with a single method that receives a SettingItemType.
 */
package com.selvero.xyxpos.setting.util;

import com.selvero.xyxpos.setting.bean.SettingItemType;

public interface ViewDissmissListener {
    void viewDiss(SettingItemType type);
}
