/*
 * Holds the result of a login request as a serializable object graph. At the top are a status, a
 * message and a login type, plus a DataBean with the cashier's store and merchant identity,
 * permission settings, socket connection details and extra payment options. Every class in the
 * graph implements Serializable, and each nested class is static, so an instance can be written
 * out or passed as a whole without dragging in an outer object. Getters for String fields swap
 * null for a fallback, so text reads are never null. Getters for nested beans return the field as
 * stored and can return null.
 */
package com.selvero.xyxpos.library.bean;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * status and login_type are plain ints with no fallback, so an unset value reads as 0. data is
 * null unless something sets or fills it, so callers must check getData before reading cashier
 * details.
 */
public class LoginEntity implements Serializable {
    private int status;
    private String msg;
    private int login_type;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        // Returns an empty string instead of null, so the message can be shown or compared without
        // a null check. setMsg still stores null exactly as given.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Per-cashier session payload. Its boolean and int fields have plain accessors, so an absent
     * value reads as false or 0. Its nested MerchantConfig, auth and webSocket objects are
     * returned as stored.
     */
    public static class DataBean implements Serializable {
        private String cashier_id;
        private String name;
        private String auto_add_goods;
        private String cash_model;
        private String show_normal_pay;
        private String store_id;
        private String merchant_id;
        private String store_name;
        private String print_time;
        /**
         * Unlike the other fields, this name starts with a capital letter. Anything that maps
         * fields by name must use MerchantConfig exactly.
         */
        private MerchantConfigBean MerchantConfig;
        private AuthBean auth;
        private String login_key;
        /**
         * Kept apart from webSocket: a non-zero state does not mean webSocket is non-null, because
         * getWebSocket has no fallback and returns null when nothing was set.
         */
        private int webSocket_state;
        private WebSocketBean webSocket;
        /**
         * Declared as List, so serializing a DataBean works only if the list object actually
         * stored here is itself serializable.
         */
        private List<OtherPayListBean> otherPayList;
        /**
         * platform_type, code_price_state and regularDiscount have getters but no setters here.
         * Only code that writes these fields directly can give them a value; otherwise they read
         * as "" or false.
         */
        private String platform_type;
        private String code_price_state;
        private String screen_percent;
        private String deposit_price_state;
        private boolean moralEducationCoin;
        private String supplier_type;
        private boolean make;
        private boolean shopcoupon;
        private boolean credit;
        private boolean regularDiscount;
        private boolean ai_scale_status;
        private String integral_name;

        /**
         * When no name was set, this looks up the print_style_integral_name string resource
         * through the application's last activity, and it does so on every call. The chain
         * dereferences BaseApplication.baseApplication and the activity it returns, so both must
         * be non-null at call time or the call throws a NullPointerException. Any non-null value,
         * even an empty string, is returned unchanged, because only null triggers the resource
         * lookup.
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

        public String getPlatform_type() {
            return platform_type == null ? "" : platform_type;
        }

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
         * Falls back to "1" instead of an empty string, so a missing value reads as the string
         * "1". An explicitly set "" is still returned as "", because only null triggers the
         * default.
         */
        public String getDeposit_price_state() {
            return deposit_price_state == null ? "1" : deposit_price_state;
        }

        public void setDeposit_price_state(String deposit_price_state) {
            this.deposit_price_state = deposit_price_state;
        }

        /**
         * Falls back to "50" when unset: null gives "50", while a stored "30" gives "30". The
         * value stays a String, so any caller that needs a number must parse it and handle text
         * that is not a number.
         */
        public String getScreen_percent() {
            return screen_percent == null ? "50" : screen_percent;
        }

        public void setScreen_percent(String screen_percent) {
            this.screen_percent = screen_percent;
        }

        /**
         * Identifiers such as cashier_id, store_id and merchant_id are Strings, so an unset id
         * reads as "" rather than 0. Test isEmpty, not null, to detect absence.
         */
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

        public MerchantConfigBean getMerchantConfig() {
            return MerchantConfig;
        }

        public void setMerchantConfig(MerchantConfigBean MerchantConfig) {
            this.MerchantConfig = MerchantConfig;
        }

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

        public WebSocketBean getWebSocket() {
            return webSocket;
        }

        public void setWebSocket(WebSocketBean webSocket) {
            this.webSocket = webSocket;
        }

        /**
         * When the field is null, each call builds a new empty ArrayList and does not store it.
         * Callers can iterate without a null check, but entries added to that returned list are
         * not kept; to attach options, pass a list to setOtherPayList. A non-null list is returned
         * directly, so changes made to it change this bean.
         */
        public List<OtherPayListBean> getOtherPayList() {
            return otherPayList == null ? new ArrayList<OtherPayListBean>() : otherPayList;
        }

        public void setOtherPayList(List<OtherPayListBean> otherPayList) {
            this.otherPayList = otherPayList;
        }

        /**
         * Merchant-level settings, all held as Strings with empty-string fallbacks. No value is
         * converted here, so callers interpret the text themselves. use_sub_card_code has a getter
         * but no setter, so only code that writes the field directly can set it.
         */
        public static class MerchantConfigBean implements Serializable {

            private String marketing_methods;
            private String other_pay;
            private String integral_arrive_cash;
            private String integral_arrive_cash_data;
            private String integral_arrive_cash_rate;
            private String integral_arrive_cash_price;
            private String use_sub_card_code;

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
         * Permission and limit settings for the cashier. The int, double and boolean fields have
         * plain getters and setters, so missing values read as 0, 0.0 or false. The four String
         * fields other_store_goods, use_no_code_goods, del_out_line_data and small_changes_state
         * have only getters with empty-string fallbacks and no setters.
         */
        public static class AuthBean implements Serializable {

            private int store_operation_vip;
            private int add_goods_jurisdiction;
            private int store_preferential;
            private int preferential;
            private int store_manual_discount;
            private int manual_discount;
            /**
             * These two are doubles, unlike the int fields around them, so they can hold
             * fractional values. Both read as 0.0 when never set.
             */
            private double manual_min_discount;
            private double manual_max_amount;
            private int sale_diction_state;
            private int code_auth;
            private int modify_plus_mem;
            private int canrefund;
            private int goods_gifts_auth;
            private int goods_gifts_num;
            private boolean is_scales_author;
            private String other_store_goods;
            private String use_no_code_goods;
            private String del_out_line_data;
            private String small_changes_state;

            public String getSmall_changes_state() {
                return small_changes_state == null ? "" : small_changes_state;
            }

            public String getDel_out_line_data() {
                return del_out_line_data == null ? "" : del_out_line_data;
            }

            public String getOther_store_goods() {
                return other_store_goods == null ? "" : other_store_goods;
            }

            public String getUse_no_code_goods() {
                return use_no_code_goods == null ? "" : use_no_code_goods;
            }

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

            public double getManual_min_discount() {
                return manual_min_discount;
            }

            public void setManual_min_discount(double manual_min_discount) {
                this.manual_min_discount = manual_min_discount;
            }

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
         * Connection details for the socket link. All four are Strings that read as "" when unset,
         * so through the getters an empty ip or client looks the same as a missing one.
         */
        public static class WebSocketBean implements Serializable {
            private String ip;
            private String client;
            private String intranet_client;
            private String original_ip;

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

            public String getIntranet_client() {
                return intranet_client == null ? "" : intranet_client;
            }

            public void setIntranet_client(String intranet_client) {
                this.intranet_client = intranet_client;
            }

            public String getOriginal_ip() {
                return original_ip == null ? "" : original_ip;
            }

            public void setOriginal_ip(String original_ip) {
                this.original_ip = original_ip;
            }
        }

        /**
         * One extra payment option entry. Both its id and name come back as "" when unset, so an
         * entry with no id still yields a non-null key.
         */
        public static class OtherPayListBean implements Serializable {

            private String id;
            private String name;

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
