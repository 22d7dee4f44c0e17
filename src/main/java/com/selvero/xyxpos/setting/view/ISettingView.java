package com.selvero.xyxpos.setting.view;

/**
 * description ： 基础的 Settingview
 */
public interface ISettingView {

    /**
     * 暂停或者关闭一些操作
     */
    void destroy();

}
