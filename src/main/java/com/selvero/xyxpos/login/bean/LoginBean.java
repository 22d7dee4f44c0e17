/*
 * Holds the data of a cashier login: identity, store and merchant ids, login key and a set of
 * store feature switches, plus references to merchant config, permission and websocket objects.
 * The class is a LiteOrm table entity keyed by cashier_id, and eight fields carry @Column names.
 * Its String getters replace null with a fixed default, so they never return null. Boolean, int
 * and double fields read false or 0 until set, and the object getters return null until their
 * setters are called.
 */
package com.selvero.xyxpos.login.bean;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.ArrayList;
import java.util.List;

@Table("LoginBean")
public class LoginBean {
    /**
     * Primary key with AssignType.BY_MYSELF, so the app must set cashier_id itself before saving;
     * the database does not generate it.
     */
    @Column("cashier_id")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String cashier_id;
    @Column("name")
    private String name;
    @Column("store_id")
    private String store_id;
    @Column("merchant_id")
    private String merchant_id;
    @Column("store_name")
    private String store_name;
    @Column("login_key")
    private String login_key;
    @Column("currency")
    private String currency;
    @Column("language")
    private String language;
    private String integral_name;
    private String platform_type;

    /**
     * Store feature switches: the booleans read false until set, and code_price_state reads as an
     * empty string.
     */
    private String code_price_state;
    private boolean credit;//是否可以赊欠
    private boolean shopcoupon;//是否可以使用门店优惠券
    private boolean make;
    private String supplier_type;
    private String deposit_price_state;//是否可以使用押金才可开单；1、开启集成开单；2、关闭集成开单

    /**
     * These four are Strings. getCash_model, getPrint_time and getAuto_add_goods give an empty
     * string when unset, while getScreen_percent has its own default.
     */
    private String screen_percent;
    private String cash_model;
    private String print_time;
    private String auto_add_goods;

    private boolean regularDiscount;//是否开启常规折扣优惠

    private String show_normal_pay;

    private boolean moralEducationCoin;
    private boolean ai_scale_status;//是否开启ai智能秤


    /**
     * These fields are typed with LoginEntity.DataBean's nested classes, not with the same-named
     * classes nested in LoginBean below.
     */
    private LoginEntity.DataBean.MerchantConfigBean MerchantConfig;
    private LoginEntity.DataBean.AuthBean auth;
    private LoginEntity.DataBean.WebSocketBean webSocket;

    private List<LoginEntity.DataBean.OtherPayListBean> otherPayList;

    public String getIntegral_name() {
        // When integral_name is unset, this reads the library's print_style_integral_name string
        // through BaseApplication's last activity on every call, so getLastActivity must return an
        // activity at that moment. A set value, even an empty one, is returned unchanged.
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
     * regularDiscount, platform_type and code_price_state have getters but no setters in this
     * class.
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

    public String getDeposit_price_state() {
        // Unset reads as "1", exactly like an explicit "1", so callers cannot tell the two apart.
        return deposit_price_state == null ? "1" : deposit_price_state;
    }

    public void setDeposit_price_state(String deposit_price_state) {
        this.deposit_price_state = deposit_price_state;
    }

    public String getScreen_percent() {
        // The percentage is kept as text; unset reads as "50", and callers must parse it if they
        // need a number.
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

    public LoginEntity.DataBean.MerchantConfigBean getMerchantConfig() {
        // Returns the stored reference, or null if setMerchantConfig was never called, so check
        // for null before reading its fields.
        return MerchantConfig;
    }

    public void setMerchantConfig(LoginEntity.DataBean.MerchantConfigBean merchantConfig) {
        MerchantConfig = merchantConfig;
    }

    public LoginEntity.DataBean.AuthBean getAuth() {
        // Null until setAuth is called.
        return auth;
    }

    public void setAuth(LoginEntity.DataBean.AuthBean auth) {
        this.auth = auth;
    }

    public String getLogin_key() {
        return login_key == null ? "" : login_key;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    /**
     * Independent of the webSocket field: nothing here derives one from the other, and it reads 0
     * until set.
     */
    private int webSocket_state;

    public int getWebSocket_state() {
        return webSocket_state;
    }

    public void setWebSocket_state(int webSocket_state) {
        this.webSocket_state = webSocket_state;
    }

    public LoginEntity.DataBean.WebSocketBean getWebSocket() {
        // Null until setWebSocket is called.
        return webSocket;
    }

    public void setWebSocket(LoginEntity.DataBean.WebSocketBean webSocket) {
        this.webSocket = webSocket;
    }

    public List<LoginEntity.DataBean.OtherPayListBean> getOtherPayList() {
        // Returns a fresh empty list without storing it when the field is null, so anything added
        // to that list is lost; call setOtherPayList to keep a list. Once set, the stored list
        // itself is returned, so changes to it show in this bean.
        if (otherPayList == null) {
            return new ArrayList<>();
        }
        return otherPayList;
    }

    /**
     * Stores the given list reference. Passing null makes getOtherPayList fall back to a new empty
     * list again.
     */
    public void setOtherPayList(List<LoginEntity.DataBean.OtherPayListBean> otherPayList) {
        this.otherPayList = otherPayList;
    }

    /**
     * This is separate from LoginEntity.DataBean.OtherPayListBean, which is the type
     * getOtherPayList uses. Its id and name read as empty strings when null.
     */
    public static class OtherPayListBean {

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

        @Override
        public String toString() {
            // Gives Object's class name and hash, so logs show neither id nor name.
            return super.toString();
        }
    }

    /**
     * All fields are text, and each getter gives an empty string for null. This is not the type of
     * the MerchantConfig field, which uses LoginEntity.DataBean.MerchantConfigBean.
     */
    public static class MerchantConfigBean {
        private String marketing_methods;
        private String integral_arrive_cash;
        private String integral_arrive_cash_data;
        private String integral_arrive_cash_rate;
        private String other_pay;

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
     * Numeric fields read 0 and is_scales_author reads false until set. The four String fields
     * near the end have only getters and read as empty strings when null. This is not the type of
     * the auth field, which uses LoginEntity.DataBean.AuthBean.
     */
    public static class AuthBean {

        private int manual_discount;
        private int store_manual_discount;
        private int sale_diction_state;
        private double manual_min_discount;//最低手动改价折扣
        /**
         * Both limits are doubles and read 0.0 until set, so an unset limit reads as zero.
         */
        private double manual_max_amount;//最大手动改价金额
        private int code_auth;//是否启用扫码枪
        private int canrefund;//退货权限
        private int add_goods_jurisdiction;//是否开启补录商品权限
        private boolean is_scales_author;//是否开启电子秤链接
        private int goods_gifts_num;//是否开启赠品数量限制
        private int goods_gifts_auth;//是否开启手动赠送赠品
        private int store_operation_vip;
        private int store_preferential;
        private int preferential;
        private int modify_plus_mem;

        private String use_no_code_goods;
        private String other_store_goods;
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

        /**
         * The boolean getter keeps the field's is_ prefix, which gives the name
         * isIs_scales_author.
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
     * Every getter turns null into an empty string. This is not the type of the webSocket field,
     * which uses LoginEntity.DataBean.WebSocketBean.
     */
    public static class WebSocketBean {

        private String ip;//websocket连接的IP与端口
        private String client;//websocket完整连接(广域网)
        private String intranet_client;//websocket完整连接（局域网）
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
            // Both client and intranet_client read as "" when unset, so a test for a usable
            // address has to check for an empty string, not for null.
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

    @Override
    public String toString() {
        // Gives only Object's class name and hash, so logging a LoginBean shows none of its
        // fields.
        return super.toString();
    }
}
