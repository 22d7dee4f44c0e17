package com.selvero.xyxpos.setting.view;

/**
 * description ：  设置 高度 的一个监听器
 */
public interface OnSettingDialogChanged {

    /**
     * Reports a new height for the settings dialog's view.
     */
    void onDialogViewHeightChanged(float height);

}
