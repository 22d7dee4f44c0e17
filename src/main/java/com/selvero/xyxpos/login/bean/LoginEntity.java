/*
 * Holds the result of a login call as a tree of beans: a top-level status, message and login type,
 * plus a DataBean with the store, cashier, connection and permission settings for the session.
 * Nested static beans group the merchant configuration, operator permissions, websocket endpoint
 * and list of extra payment entries, and each class implements Serializable. Most getters replace
 * a null field with a default: an empty string, zero, "1", "50", an empty list or a string
 * resource. Callers can read those without null checks. Getters that return nested beans (data,
 * MerchantConfig, auth, webSocket) hand back whatever is stored, null included.
 */
package com.selvero.xyxpos.login.bean;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginEntity implements Serializable {

    /**
     * Kept raw; getMsg turns null into "", so callers can compare or display the message without a
     * null check.
     */
    private String msg;
    /**
     * Primitive, so it reads 0 until something sets it; there is no separate "missing" state.
     */
    private int status;
    /**
     * Carries all session settings; getData returns it unchanged, so it is null whenever the
     * response held no data object.
     */
    private DataBean data;
    /**
     * Boxed so the field itself can hold null, which the setter also accepts.
     */
    private Integer login_type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null is reported as 0, so to callers an absent login type and an explicit 0 look the same.
     */
    public Integer getLogin_type() {
        return login_type == null ? 0 : login_type;
    }

    public void setLogin_type(Integer login_type) {
        this.login_type = login_type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Session payload; fields with a getter but no setter in this class (platform_type,
     * code_price_state, regularDiscount) can only be filled by code that writes fields directly
     * rather than through setters.
     */
    public static class DataBean implements Serializable {
        private String platform_type;// APP_XYX宣引箱   APP_QGB抢购版
        private boolean make;//制作餐饮量贩专用参数
        /**
         * Returned as "" when null, so an empty key and a missing key look the same to callers.
         */
        private String login_key;
        /**
         * Primitive int, so it reads 0 until set, independent of whether the webSocket bean below
         * is present.
         */
        private int webSocket_state;
        /**
         * May be null; getWebSocket does not supply an empty bean, unlike the string getters
         * inside WebSocketBean.
         */
        private WebSocketBean webSocket;

        private String merchant_id;
        private String store_name;
        private String cash_model;
        private String name;
        private String store_id;
        private String cashier_id;

        /**
         * The getter maps null to "", which matches none of the listed codes, so a check against
         * any of them fails when the value is absent.
         */
        private String auto_add_goods;//查询不到商品 是否自动建档,0否,1自动  2弹窗
        private String print_time;//打印联数
        /**
         * Null falls back to "50" in the getter rather than "", so this string always parses as a
         * number when unset.
         */
        private String screen_percent;
        private String code_price_state;
        private String show_normal_pay;
        /**
         * Unlike most string fields here, a missing value reads as "1" through the getter, not "".
         */
        private String deposit_price_state;//押金商品方案 0区分商品 1全部商品减[全部商品加]
        private String supplier_type;
        private boolean regularDiscount;
        private boolean moralEducationCoin;//收银扣除德育币
        private boolean shopcoupon;//联营优惠券
        private boolean credit;
        /**
         * Accessed through getMerchantConfig/setMerchantConfig; the getter has no fallback, so a
         * missing config reads as null.
         */
        private MerchantConfigBean MerchantConfig;

        private AuthBean auth;
        private List<OtherPayListBean> otherPayList;

        /**
         * Primitive flag; false until set.
         */
        private boolean ai_scale_status;
        private String integral_name;

        /**
         * When the field is null the fallback is the print_style_integral_name string resource,
         * resolved through the application's last activity on every call, so the result follows
         * that activity's resources and depends on one being available at that moment.
         */
        public String getIntegral_name() {
            return integral_name == null ? BaseApplication.baseApplication.getLastActivity().getString(R.string.print_style_integral_name) : integral_name;
        }

        public void setIntegral_name(String integral_name) {
            this.integral_name = integral_name;
        }

        public boolean isAi_scale_status() {
            return ai_scale_status;
        }

        public void setAi_scale_status(boolean ai_scale_status) {
            this.ai_scale_status = ai_scale_status;
        }

        /**
         * Read-only here: there is no setter, so false is kept unless the field is written
         * directly.
         */
        public boolean isRegularDiscount() {
            return regularDiscount;
        }



        public String getShow_normal_pay() {
            return show_normal_pay == null ? "" : show_normal_pay;
        }

        public void setShow_normal_pay(String show_normal_pay) {
            this.show_normal_pay = show_normal_pay;
        }

        public boolean isMoralEducationCoin() {
            return moralEducationCoin;
        }

        public void setMoralEducationCoin(boolean moralEducationCoin) {
            this.moralEducationCoin = moralEducationCoin;
        }

        /**
         * No setter in this class; null reads as "".
         */
        public String getPlatform_type() {
            return platform_type == null ? "" : platform_type;
        }

        /**
         * No setter in this class; null reads as "".
         */
        public String getCode_price_state() {
            return code_price_state == null ? "" : code_price_state;
        }

        public boolean isCredit() {
            return credit;
        }

        public void setCredit(boolean credit) {
            this.credit = credit;
        }

        public boolean isShopcoupon() {
            return shopcoupon;
        }

        public void setShopcoupon(boolean shopcoupon) {
            this.shopcoupon = shopcoupon;
        }

        public boolean isMake() {
            return make;
        }

        public void setMake(boolean make) {
            this.make = make;
        }

        public String getSupplier_type() {
            return supplier_type == null ? "" : supplier_type;
        }

        public void setSupplier_type(String supplier_type) {
            this.supplier_type = supplier_type;
        }

        /**
         * Example: a response without deposit_price_state yields "1" here, while one with "0"
         * yields "0".
         */
        public String getDeposit_price_state() {
            return deposit_price_state == null ? "1" : deposit_price_state;
        }

        public void setDeposit_price_state(String deposit_price_state) {
            this.deposit_price_state = deposit_price_state;
        }

        /**
         * Example: no screen_percent in the data gives "50"; an explicit "30" is returned as-is.
         */
        public String getScreen_percent() {
            return screen_percent == null ? "50" : screen_percent;
        }

        public void setScreen_percent(String screen_percent) {
            this.screen_percent = screen_percent;
        }

        public String getCashier_id() {
            return cashier_id == null ? "" : cashier_id;
        }

        public void setCashier_id(String cashier_id) {
            this.cashier_id = cashier_id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getMerchant_id() {
            return merchant_id == null ? "" : merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getCash_model() {
            return cash_model == null ? "" : cash_model;
        }

        public void setCash_model(String cash_model) {
            this.cash_model = cash_model;
        }

        public String getAuto_add_goods() {
            return auto_add_goods == null ? "" : auto_add_goods;
        }

        public void setAuto_add_goods(String auto_add_goods) {
            this.auto_add_goods = auto_add_goods;
        }

        public String getPrint_time() {
            return print_time == null ? "" : print_time;
        }

        public void setPrint_time(String print_time) {
            this.print_time = print_time;
        }

        /**
         * Returns the stored bean or null, with no empty default.
         */
        public MerchantConfigBean getMerchantConfig() {
            return MerchantConfig;
        }

        public void setMerchantConfig(MerchantConfigBean MerchantConfig) {
            this.MerchantConfig = MerchantConfig;
        }

        /**
         * Returns the stored AuthBean or null, so permission checks must guard against a missing
         * auth block.
         */
        public AuthBean getAuth() {
            return auth;
        }

        public void setAuth(AuthBean auth) {
            this.auth = auth;
        }

        public String getLogin_key() {
            return login_key == null ? "" : login_key;
        }

        public void setLogin_key(String login_key) {
            this.login_key = login_key;
        }

        public int getWebSocket_state() {
            return webSocket_state;
        }

        public void setWebSocket_state(int webSocket_state) {
            this.webSocket_state = webSocket_state;
        }

        /**
         * Returns the stored bean or null.
         */
        public WebSocketBean getWebSocket() {
            return webSocket;
        }

        public void setWebSocket(WebSocketBean webSocket) {
            this.webSocket = webSocket;
        }

        /**
         * When the field is null a fresh empty ArrayList is built on each call and not stored, so
         * items added to it are lost; when a list is stored, that same list is returned and
         * changes to it go into the bean.
         */
        public List<OtherPayListBean> getOtherPayList() {
            return otherPayList == null ? new ArrayList<>() : otherPayList;
        }

        public void setOtherPayList(List<OtherPayListBean> otherPayList) {
            this.otherPayList = otherPayList;
        }
        /**
         * Merchant-level switches, all held as strings; every getter maps null to "", so an unset
         * switch never equals a "0" or "1" code.
         */
        public static class MerchantConfigBean implements Serializable {
            private String use_sub_card_code;//返回1的时候，扫码中判断，起始位为2时进入会员卡提交接口
            /**
             * Explain : 积分抵现金活动价
             */

            private String integral_arrive_cash_price;
            /**
             * Explain : 是否开启
             */

            private String marketing_methods;//0 1 2

            /**
             * Explain : 积分换现开关 0否，1是
             */
            private String integral_arrive_cash;

            /**
             * Explain : 使用积分数
             */
            private String integral_arrive_cash_data;

            /**
             * Explain : 积分提现时积分抵的现值
             */
            private String integral_arrive_cash_rate;

            /**
             * other_pay : 0不开启,1开启
             */

            private String other_pay;

            /**
             * No setter in this class; null reads as "".
             */
            public String getUse_sub_card_code() {
                return use_sub_card_code == null ? "" : use_sub_card_code;
            }

            public String getIntegral_arrive_cash_price() {
                return integral_arrive_cash_price == null ? "" : integral_arrive_cash_price;
            }

            public void setIntegral_arrive_cash_price(String integral_arrive_cash_price) {
                this.integral_arrive_cash_price = integral_arrive_cash_price;
            }

            public String getMarketing_methods() {
                return marketing_methods == null ? "" : marketing_methods;
            }

            public void setMarketing_methods(String marketing_methods) {
                this.marketing_methods = marketing_methods;
            }

            public String getIntegral_arrive_cash() {
                return integral_arrive_cash == null ? "" : integral_arrive_cash;
            }

            public void setIntegral_arrive_cash(String integral_arrive_cash) {
                this.integral_arrive_cash = integral_arrive_cash;
            }

            public String getIntegral_arrive_cash_data() {
                return integral_arrive_cash_data == null ? "" : integral_arrive_cash_data;
            }

            public void setIntegral_arrive_cash_data(String integral_arrive_cash_data) {
                this.integral_arrive_cash_data = integral_arrive_cash_data;
            }

            public String getIntegral_arrive_cash_rate() {
                return integral_arrive_cash_rate == null ? "" : integral_arrive_cash_rate;
            }

            public void setIntegral_arrive_cash_rate(String integral_arrive_cash_rate) {
                this.integral_arrive_cash_rate = integral_arrive_cash_rate;
            }

            public String getOther_pay() {
                return other_pay == null ? "" : other_pay;
            }

            public void setOther_pay(String other_pay) {
                this.other_pay = other_pay;
            }
        }

        /**
         * Operator permissions: the string flags read as "" when null, while the int and boolean
         * flags fall to Java defaults (0, false), so an absent int permission reads the same as an
         * explicit 0.
         */
        public static class AuthBean implements Serializable {
            /**
             * small_changes_state : 零星物品是否开启
             */
            private String small_changes_state;
            /**
             * 删除脱机订单是否永不删除 0否  1是
             */
            private String del_out_line_data;

            /**
             * 在扫码中允许其他店铺添加其他商家的商品 0否 1是
             */
            private String other_store_goods;

            /**
             * 是否允许不用条码的商品加入购物车 0不允许 1允许
             */
            private String use_no_code_goods;

            /**
             * Explain : 操作员能否进行称重维护
             */
            private boolean is_scales_author;

            /**
             * Explain : 可否赠送多次商品 0否 1是
             */
            private int goods_gifts_num;
            /**
             * Explain : 商品能否赠送 0不能  1能
             */
            private int goods_gifts_auth;
            /**
             * Like the other int permissions, 0 both when sent as 0 and when absent.
             */
            private int canrefund;//是否允许退款
            /**
             * Primitive int; 0 until set.
             */
            private int code_auth;
            private int add_goods_jurisdiction;//是否允许新增商品
            /**
             * Primitive int; 0 until set.
             */
            private int preferential;
            private int store_preferential;//商铺优惠活动权限
            private int store_operation_vip;//操作会员权限
            /**
             * Primitive int; 0 until set.
             */
            private int sale_diction_state;
            private int modify_plus_mem;//修改会员积分标准权限
            private int manual_discount;//手动优惠权限
            private int store_manual_discount;//商铺手动优惠权限
            /**
             * Primitive double; 0.0 when not set, so a missing limit reads the same as a zero
             * limit.
             */
            private double manual_min_discount;
            /**
             * Primitive double; 0.0 when not set.
             */
            private double manual_max_amount;

            /**
             * No setter in this class; null reads as "".
             */
            public String getSmall_changes_state() {
                return small_changes_state == null ? "" : small_changes_state;
            }

            /**
             * No setter in this class; null reads as "".
             */
            public String getDel_out_line_data() {
                return del_out_line_data == null ? "" : del_out_line_data;
            }

            /**
             * No setter in this class; null reads as "".
             */
            public String getOther_store_goods() {
                return other_store_goods == null ? "" : other_store_goods;
            }

            /**
             * No setter in this class; null reads as "".
             */
            public String getUse_no_code_goods() {
                return use_no_code_goods == null ? "" : use_no_code_goods;
            }

            /**
             * Boolean permission; false when unset, so a missing flag reads as not granted.
             */
            public boolean isIs_scales_author() {
                return is_scales_author;
            }

            public void setIs_scales_author(boolean is_scales_author) {
                this.is_scales_author = is_scales_author;
            }

            public int getGoods_gifts_num() {
                return goods_gifts_num;
            }

            public void setGoods_gifts_num(int goods_gifts_num) {
                this.goods_gifts_num = goods_gifts_num;
            }

            public int getGoods_gifts_auth() {
                return goods_gifts_auth;
            }

            public void setGoods_gifts_auth(int goods_gifts_auth) {
                this.goods_gifts_auth = goods_gifts_auth;
            }

            public int getManual_discount() {
                return manual_discount;
            }

            public void setManual_discount(int manual_discount) {
                this.manual_discount = manual_discount;
            }

            public int getStore_manual_discount() {
                return store_manual_discount;
            }

            public void setStore_manual_discount(int store_manual_discount) {
                this.store_manual_discount = store_manual_discount;
            }

            /**
             * Returns the stored value unchanged; no range is enforced by the getter or setter.
             */
            public double getManual_min_discount() {
                return manual_min_discount;
            }

            public void setManual_min_discount(double manual_min_discount) {
                this.manual_min_discount = manual_min_discount;
            }

            /**
             * Returns the stored value unchanged; no range is enforced by the getter or setter.
             */
            public double getManual_max_amount() {
                return manual_max_amount;
            }

            public void setManual_max_amount(double manual_max_amount) {
                this.manual_max_amount = manual_max_amount;
            }

            public int getCode_auth() {
                return code_auth;
            }

            public void setCode_auth(int code_auth) {
                this.code_auth = code_auth;
            }

            public int getCanrefund() {
                return canrefund;
            }

            public void setCanrefund(int canrefund) {
                this.canrefund = canrefund;
            }

            public int getAdd_goods_jurisdiction() {
                return add_goods_jurisdiction;
            }

            public void setAdd_goods_jurisdiction(int add_goods_jurisdiction) {
                this.add_goods_jurisdiction = add_goods_jurisdiction;
            }

            public int getStore_operation_vip() {
                return store_operation_vip;
            }

            public void setStore_operation_vip(int store_operation_vip) {
                this.store_operation_vip = store_operation_vip;
            }

            public int getStore_preferential() {
                return store_preferential;
            }

            public void setStore_preferential(int store_preferential) {
                this.store_preferential = store_preferential;
            }

            public int getPreferential() {
                return preferential;
            }

            public void setPreferential(int preferential) {
                this.preferential = preferential;
            }

            public int getSale_diction_state() {
                return sale_diction_state;
            }

            public void setSale_diction_state(int sale_diction_state) {
                this.sale_diction_state = sale_diction_state;
            }

            public int getModify_plus_mem() {
                return modify_plus_mem;
            }

            public void setModify_plus_mem(int modify_plus_mem) {
                this.modify_plus_mem = modify_plus_mem;
            }
        }

        /**
         * Connection details for the session; each getter maps null to "", so an absent address or
         * client value reads as an empty string rather than null.
         */
        public static class WebSocketBean implements Serializable {
            private String ip;
            private String client;
            private String intranet_client;
            private String original_ip;

            /**
             * Null reads as "".
             */
            public String getIp() {
                return ip == null ? "" : ip;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public String getClient() {
                return client == null ? "" : client;
            }

            public void setClient(String client) {
                this.client = client;
            }

            /**
             * Null reads as "".
             */
            public String getIntranet_client() {
                return intranet_client == null ? "" : intranet_client;
            }

            public void setIntranet_client(String intranet_client) {
                this.intranet_client = intranet_client;
            }

            /**
             * Null reads as "".
             */
            public String getOriginal_ip() {
                return original_ip == null ? "" : original_ip;
            }

            public void setOriginal_ip(String original_ip) {
                this.original_ip = original_ip;
            }
        }

        /**
         * One extra payment entry; both getters map null to "", so an entry with no id still
         * yields a comparable string.
         */
        public static class OtherPayListBean implements Serializable {
            private String id;
            private String name;

            /**
             * Null reads as "", so two entries with no id compare equal by id.
             */
            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
