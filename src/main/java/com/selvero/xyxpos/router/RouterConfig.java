/*
 * Builds the Uris that JumpCenter opens. Each getter joins a scheme, a host, the shared port and a
 * path with TextUtils.concat, then parses the result, creating a new Uri on every call. The pos
 * scheme has its own host and path pair for each screen. The kds, waiter, ad and delivery getters
 * reuse the main host and path and differ only by scheme. JumpCenter can open a Uri only when some
 * activity handles a VIEW Intent for it.
 */
package com.selvero.xyxpos.router;

import android.net.Uri;
import android.text.TextUtils;

/**
 * description:路由配置
 */
public class RouterConfig {

    /**
     * Each scheme already ends with "://", so the host follows it directly with no separator
     * added.
     */
    private static final String pos_scheme = "pos://";
    private static final String kds_scheme = "kds://";
    private static final String waiter_scheme = "waiter://";
    private static final String ad_scheme = "ad://";
    private static final String delivery_scheme = "delivery://";

    /**
     * Host constants name the screen and sit between the scheme and the port in every Uri.
     */
    private static final String main_host = "main";
    private static final String login_host = "login";
    private static final String printer_host = "printer";
    private static final String store_manager_host = "store_manager";
    private static final String setting_host = "setting";
    private static final String order_host = "order";
    private static final String self_order_host = "self_order";
    private static final String self_order_choose_host = "self_order_choose";
    private static final String table_order_host = "table_order";
    private static final String goods_host = "goods";
    private static final String menu_host = "menu";
    private static final String handover_host = "handover";
    private static final String table_host = "table";
    private static final String menu_order_host = "menu_order";
    private static final String member_host = "member";

    /**
     * Carries its leading colon and is shared by every Uri built here, so changing it moves all
     * routes at once.
     */
    private static final String port = ":8686";
    /**
     * Paths begin with a slash, which separates them from the port in the joined string.
     */
    private static final String main_path = "/main";
    private static final String login_path = "/login";
    private static final String printer_path = "/printer";
    private static final String store_manager_path = "/store_manager";
    private static final String setting_path = "/setting";
    private static final String order_path = "/order";
    private static final String self_order_path = "/self_order";
    private static final String self_order_choose_path = "/self_order_choose";
    private static final String table_order_path = "/table_order";
    private static final String goods_path = "/goods";
    private static final String menu_path = "/menu";
    private static final String handover_path = "/handover";
    private static final String table_path = "/table";
    private static final String menu_order_path = "/menu_order";
    private static final String member_path = "/member";


    /**
     * 收银登录页
     */
    public static Uri getLoginActivityUri() {
        String loginUrl = TextUtils.concat(pos_scheme, login_host, port, login_path).toString();
        return Uri.parse(loginUrl);
    }

    /**
     * 打印机管理页
     */
    public static Uri getPrinterActivityUri() {
        String cashHomeUrl = TextUtils.concat(pos_scheme, printer_host, port, printer_path).toString();
        return Uri.parse(cashHomeUrl);
    }

    /**
     * 登录后首页 店铺管理
     */
    public static Uri getStoreManagerActivityUri() {
        String cashHomeUrl = TextUtils.concat(pos_scheme, store_manager_host, port, store_manager_path).toString();
        return Uri.parse(cashHomeUrl);
    }

    /**
     * 收银首页
     */
    public static Uri getPosMainActivityUri() {
        String cashHomeUrl = TextUtils.concat(pos_scheme, main_host, port, main_path).toString();
        return Uri.parse(cashHomeUrl);
    }

    /**
     * kds首页
     */
    public static Uri getKDSMainActivityUri() {

        String kDSUri = TextUtils.concat(kds_scheme, main_host, port, main_path).toString();
        return Uri.parse(kDSUri);
    }

    /**
     * 扫码点餐页
     */
    public static Uri getWaiterMainActivityUri() {

        String waiterUri = TextUtils.concat(waiter_scheme, main_host, port, main_path).toString();
        return Uri.parse(waiterUri);
    }

    /**
     * 广告机首页
     */
    public static Uri getADMainActivityUri() {

        String ADUri = TextUtils.concat(ad_scheme, main_host, port, main_path).toString();
        return Uri.parse(ADUri);
    }

    /**
     * 远程取餐
     */
    public static Uri getDeliveryMainActivityUri() {

        String ADUri = TextUtils.concat(delivery_scheme, main_host, port, main_path).toString();
        return Uri.parse(ADUri);
    }

    /**
     * 扫码取餐点餐页
     */
    public static Uri getSelfOrderMainActivityUri() {
        String cashHomeUrl = TextUtils.concat(pos_scheme, self_order_host, port, self_order_path).toString();
        return Uri.parse(cashHomeUrl);
    }

    /**
     * 扫码取餐点餐页
     */
    public static Uri getSelfOrderChooseActivityUri() {
        String cashHomeUrl = TextUtils.concat(pos_scheme, self_order_choose_host, port, self_order_choose_path).toString();
        return Uri.parse(cashHomeUrl);
    }

    /**
     * 桌边下单
     */
    public static Uri getTableOrderActivityUri() {
        String cashTableOrderUrl = TextUtils.concat(pos_scheme, table_order_host, port, table_order_path).toString();
        return Uri.parse(cashTableOrderUrl);
    }

    /**
     * 设置管理页
     */
    public static Uri getSettingActivityUri() {
        String settingActivityUrl = TextUtils.concat(pos_scheme, setting_host, port, setting_path).toString();
        return Uri.parse(settingActivityUrl);
    }

    /**
     * 外卖下单页面
     */
    public static Uri getMenuOrderActivityUri() {
        String menuOrderActivityUrl = TextUtils.concat(pos_scheme, menu_order_host, port, menu_order_path).toString();
        return Uri.parse(menuOrderActivityUrl);
    }

    /**
     * 表管理
     */
    public static Uri getTableActivityUri() {
        String orderActivityUrl = TextUtils.concat(pos_scheme, table_host, port, table_path).toString();
        return Uri.parse(orderActivityUrl);
    }

    /**
     * 套餐管理
     */
    public static Uri getMenuActivityUri() {
        String orderActivityUrl = TextUtils.concat(pos_scheme, menu_host, port, menu_path).toString();
        return Uri.parse(orderActivityUrl);
    }

    /**
     * 商品管理
     */
    public static Uri getGoodsActivityUri() {
        String handoverActivityUrl = TextUtils.concat(pos_scheme, goods_host, port, goods_path).toString();
        return Uri.parse(handoverActivityUrl);
    }

    /**
     * 已下的单
     */
    public static Uri getOrderActivityUri() {
        String orderActivityUrl = TextUtils.concat(pos_scheme, order_host, port, order_path).toString();
        return Uri.parse(orderActivityUrl);
    }

    /**
     * 交接班确认页
     */
    public static Uri getHandoverActivityUri() {
        String handoverActivityUrl = TextUtils.concat(pos_scheme, handover_host, port, handover_path).toString();
        return Uri.parse(handoverActivityUrl);
    }

    /**
     * 会员页
     */
    public static Uri getMemberActivityUri() {
        String handoverActivityUrl = TextUtils.concat(pos_scheme, member_host, port, member_path).toString();
        return Uri.parse(handoverActivityUrl);
    }

}
