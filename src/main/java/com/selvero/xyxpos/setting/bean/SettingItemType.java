/*
 * Lists the entries of the settings screen, each holding the string resource id of its label;
 * getDesc turns that id into text through StringUtils at call time, not when the constant is
 * created.
 */
package com.selvero.xyxpos.setting.bean;

import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.util.StringUtils;

/**
 * Constants take ids from either the library R or the setting module R; both are plain ints, so
 * one constructor serves them all.
 */
public enum SettingItemType {
    /** 公共配置项 */

    /** 声音设置 */
    VOICE(R.string.sounds),
    /** 亮度设置 */
    LIGHT(R.string.brightness),
    /** 多语言 */
    LANGUAGE(R.string.multi_language),
    /** 日期和时间 */
    TIME(R.string.date_time),
    /** 无线和网络 */
    WLAN(R.string.wifi),
    /** 关于设备 */
    VERSION(R.string.about_device),
    /** 账号设置 */
    ACCOUNT(R.string.account_setting),
    /** 休眠时间 */
    DORMANT(R.string.dormant_time_title),
    /** 用户协议 */
    AGREEMENT(R.string.agreement),
    /** 重启 */
    REBOOT(R.string.setting_reboot_title),
    /** 蓝牙 */
    BLUETOOTH(R.string.bt_title),
    /** 钞箱 */
    CASH_BOX(R.string.app_cash_box_title),
    /** 打印机 */
    PRINTER(R.string.app_printer_title),

    /** 模块相关配置项 */

    /** 密码更改 */
    PASSWORD(com.selvero.xyxpos.setting.R.string.app_lock_password),
    /** 资费管理 */
    TARIFF_CONFIG(R.string.app_tariff_manager),
    /** 摊位管理 */
    STALL_CONFIG(com.selvero.xyxpos.setting.R.string.app_stall_config),
    /** 副屏配置 */
    SUB_SCREEN(com.selvero.xyxpos.setting.R.string.app_sub_screen_config),
    /** 自助多语言 */
    SELF_LANGUAGE(R.string.multi_language),
    /** 人体感应 */
    SELF_HUMEN(R.string.setting_humen_sensor),
    /** 打印头 */
    SELF_PRINTER_HEADER(R.string.sounds),
    /** 副屏广告 */
    SUB_BACK(R.string.app_ad_back),

    /** 超时设置 */
    TIMEOUT_SETTING(com.selvero.xyxpos.setting.R.string.setting_time_out_setting),

    /** http 环境配置 */
    HTTP_ENV_CONFIG(com.selvero.xyxpos.setting.R.string.setting_http_env_config),
    /**
     * The lone semicolon closes the constant list, so new constants go above it.
     */
    ;

    private int descResId;

    SettingItemType(int descResId) {
        this.descResId = descResId;
    }

    public String getDesc() {
        // A zero id yields an empty string without any resource lookup.
        if (descResId == 0) return "";
        return StringUtils.getString(descResId);
    }
}
