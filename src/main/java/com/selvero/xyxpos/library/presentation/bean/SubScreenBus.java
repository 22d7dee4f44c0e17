/*
 * Message object for sub-screen updates: type picks the screen (TYPE_SUB_*), actionType picks a
 * change within it (ACTION_TYPE_*), and arg1 to arg4 are untyped payloads whose meaning depends on
 * type. Each constructor sets only the fields it takes and leaves the rest at 0 or null. Unless
 * given, actionType is therefore 0, the same as ACTION_TYPE_CHANGE_DISH.
 */
package com.selvero.xyxpos.library.presentation.bean;

public class SubScreenBus {

    public static final int TYPE_SUB_AD = 0;

    //会员支付界面 展示
    public static final int TYPE_SUB_MEMBER_PAY = 1;
    //二维码支付界面展示
    public static final int TYPE_SUB_PAY = 2;
    //支付完成界面展示
    public static final int TYPE_SUB_RESULT = 3;
    public static final int TYPE_SUB_EMPTY = 4;
    //点菜界面展示
    public static final int TYPE_SUB_DISH = 5;
    public static final int TYPE_SUB_DISH_RESULT = 6;

    public static final int TYPE_SUB_MEMBER_CREATE = 7;
    public static final int TYPE_SUB_COMMIT = 8;

    //ACTION_TYPE
    public static final int ACTION_TYPE_CHANGE_DISH = 0;
    public static final int ACTION_TYPE_CHANGE_TABLE_REMARK = 2;
    public static final int ACTION_TYPE_CHANGE_TABLE_PERSON = 3;
    public static final int ACTION_TYPE_CHANGE_TABLE_NAME = 4;
    public static final int ACTION_TYPE_CHANGE_DISH_PRICE_DATA = 4;
    public static final int ACTION_TYPE_CHANGE_PAYED_LIST = 5;

    public int actionType;
    public int type;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;


    public SubScreenBus(int type, Object arg1, Object arg2, Object arg3, Object arg4) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * With an int second argument, as in new SubScreenBus(TYPE_SUB_DISH, 5, x), Java picks this
     * constructor over (int, Object, Object) because it needs no boxing, so 5 becomes actionType.
     * Pass Integer.valueOf(5) to make it arg1 instead.
     */
    public SubScreenBus(int type, int actionType, Object arg1, Object arg2) {
        this.type = type;
        this.actionType = actionType;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public SubScreenBus(int type, int actionType, Object arg1) {
        this.type = type;
        this.actionType = actionType;
        this.arg1 = arg1;
    }

    /**
     * In the same way, new SubScreenBus(TYPE_SUB_PAY, 3) sets actionType, not arg1.
     */
    public SubScreenBus(int type, int actionType) {
        this.type = type;
        this.actionType = actionType;
    }

    public SubScreenBus(int type, Object arg1, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public SubScreenBus(int type, Object arg1, Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public SubScreenBus(int type, Object arg1) {
        this.type = type;
        this.arg1 = arg1;
    }

    public SubScreenBus(int type) {
        this.type = type;
    }
}
