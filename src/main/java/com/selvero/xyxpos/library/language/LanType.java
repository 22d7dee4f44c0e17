package com.selvero.xyxpos.library.language;

/**
 * The numbers are compared with SpUtil's stored language type. Keep each value fixed; declaration
 * order does not matter.
 */
public enum LanType {
    LANGUAGE_SYSTEM(-1), //跟随系统
    LANGUAGE_EN(0), //英文
    LANGUAGE_CHINESE_SIMPLIFIED(1), //简体中文
    LANGUAGE_CHINESE_TRADITIONAL(2), //繁体中文
    LANGUAGE_ES(3), //西语
    LANGUAGE_IN(4), //印尼
    LANGUAGE_RU(5), //俄语
    LANGUAGE_FR(6), //法语
    LANGUAGE_TH(7), //泰语
    LANGUAGE_ARABIC(8); //阿拉伯语

    private int value;

    LanType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
