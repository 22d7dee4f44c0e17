/*
 * Shared constants: device type codes compared with the application's device type in BaseActivity,
 * a page size, deletion status flags, the id and name of the default all-goods category, a 14-day
 * offline limit in milliseconds, and multiplier and rate values.
 */
package com.selvero.xyxpos.library.base;

/**
 * @desc 一些常量配置
 */
public class BaseConfig {

    //region 常量配置
    public static final int VERSION_OUV = 0;
    /**
     * Together with VERSION_GTV_ID, one of the device types for which BaseActivity shows the goods
     * refresh prompt.
     */
    public static final int VERSION_DUV = 1;
    public static final int VERSION_GTV_ID = 2;
    public static final int VERSION_THAI = 3;
    /**
     * On devices of this type BaseActivity never shows the new-version dialog.
     */
    public static final int VERSION_SCV = 4;
    public static final int BASE_FIRST_LOT=1;
    public static final String IS_OFF_LINE = "isOffLine";
    //20条每页
    public static final int PAGE_SIZE = 20;
    //0 删除 1 不删除
    public static final int STATUS_TRUE = 0;
    /**
     * Per the comment above, 0 marks a deleted record and 1 a kept one.
     */
    public static final int STATUS_FALSE = 1;
    /**
     *    未识别的宝石码的数字
     */
    public static final long MIN_GEM_QR_PRICE = 140000000;

    /**
     * 默认的商品全部分类id
     */
    public static final int BASE_DEFAULT_ALL = -1;

    /**
     * 默认的商品全部分类名字
     */
    public static final String BASE_DEFAULT_ALL_NAME= "ALL";

    /**
     * 空的显示
     */
    public static final String EMPTY_SIGN = "null";

    /**
     * 最大注册时间
     * 单位毫秒 这里是14天
     * 在输入密码时 判断通过注册时间判断是否在线
     */
    public static final long MAX_OFF_LINE_TIME =14 * 24 * 60 * 60 * 1000;

    //基础倍数
    public static final double BASE_MULTIPLIER=10000;

    //商品服务费率
    public static final double GOODS_SERVICE_RATE=0.8;

    //商品税率
    public static final double GOODS_TAX_RATE=0.8;
    //endregion
}
