/*
 * Holds mode constants for the settings screens and a helper that masks the middle of a phone
 * number.
 */
package com.selvero.xyxpos.setting.util;

import android.text.TextUtils;

public class SettingUtils {
    public final static int DAFAULT_MODE = 0;//默认和安静模式
    public final static int NO_DISTURB_MODE = 1;//免打扰模式
    public final static int BABY_MODE = 2;//宝贝专属模式

    //拿到隐藏手机号的*
    public static String getStarPhone(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() <= 6) {
            return "";
        }
        StringBuilder starPhone = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            // Positions 3 to 6 become stars, so "12345678901" gives "123****8901"; the check above
            // returns an empty string for input of six or fewer characters.
            if (i >= 3 && i <= 6) {
                starPhone.append('*');
            } else {
                starPhone.append(c);
            }
        }
        return starPhone.toString();
    }
}
