/*
 * Nine menu card kinds; declaration order fixes each constant's ordinal.
 */
package com.selvero.xyxpos.library.bean.maincard;

public enum CardTypeMenu {

    TABLE,
    OUT_BAND,

    ORDER,
    GOODS,
    HANDOVER,
    MEMBER,
    SETTING,
    STORE_MANAGER,
    PRINTER_MANAGER,


}
