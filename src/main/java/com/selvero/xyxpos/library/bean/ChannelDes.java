package com.selvero.xyxpos.library.bean;

/**
 * 机器通道号分类
 * OUV: 海外通用版
 * DUV: 国内通用版
 * GTV-ID: 灰度测试版本(印尼)
 * SCV-THAI: 泰国版本
 * SCV-AR: 阿拉伯版本
 */
public enum ChannelDes {
    OUV("OUV", "海外通用版"), DUV("DUV", "国内通用版"),
    /**
     * Codes use a hyphen where constant names use an underscore, so look channels up by getCode(),
     * not name().
     */
    GTV_ID("GTV-ID", "灰度测试版本(印尼)"),
    SCV_THAI("SCV-THAI", "泰国版本"),
    SCV_AR("SCV-AR", "阿拉伯语版本");
    private String code;
    private String describe;

    ChannelDes(String code, String des) {
        this.code = code;
        this.describe = des;
    }

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }
}
