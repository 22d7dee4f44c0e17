/*
 * Holds the logged-in cashier's session and store settings as one object, which LiteOrm persists
 * in the "LoginBean" table keyed on the cashier ID. Most getters turn null into a fallback, so
 * callers rarely see null: strings usually become "", but a few have their own defaults. Several
 * fields hold objects whose types are nested classes of LoginEntity.DataBean; those objects carry
 * websocket, extra-payment, permission and merchant-config data. The static classes declared at
 * the bottom mirror those shapes, but the fields of this class do not use them.
 */
package com.selvero.xyxpos.library.bean;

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
     * With BY_MYSELF the key is not generated, so cashier_id must be set by the caller before the
     * bean is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF) // 自定义主键赋值类型
    @Column("cashier_id")
    private String cashier_id;//收银员ID,
    @Column("name")
    private String name;//收银员姓名,
    @Column("store_id")
    private String store_id;//门店ID,
    @Column("merchant_id")
    private String merchant_id;//商铺ID,
    @Column("store_name")
    private String store_name;//门店名称
    @Column("currency")
    private String currency;
    @Column("language")
    private String language;

    /**
     * Kept as its own column, and read back through getLogin_key, which returns "" when it was
     * never set.
     */
    @Column("login_key")
    private String login_key;
    /**
     * Plain int with no fallback, so an unset state reads as 0.
     */
    private int webSocket_state;
    /**
     * Typed as LoginEntity.DataBean.WebSocketBean, which is a different class from the
     * WebSocketBean nested below, so instances of one cannot be assigned to the other.
     */
    private LoginEntity.DataBean.WebSocketBean webSocket;
    /**
     * Stored as given, even when null; the getter supplies the empty-list fallback.
     */
    private List<LoginEntity.DataBean.OtherPayListBean> otherPayList;


    private String cash_model;
    //商品自动添加到购物车
    private String auto_add_goods;
    private String print_time;
    /**
     * The capitalized field name is assigned without "this" in its setter. Unlike the string
     * getters, getMerchantConfig returns null when the field is unset.
     */
    private LoginEntity.DataBean.MerchantConfigBean MerchantConfig;

    private LoginEntity.DataBean.AuthBean auth;


    /**
     * When integral_name is null, the getter reads a localized label from the last activity each
     * time it is called, so the result follows that activity's locale. It needs
     * BaseApplication.baseApplication and its last activity to be non-null at that moment.
     */
    public String getIntegral_name() {
        return integral_name==null?BaseApplication.baseApplication.getLastActivity().getString(R.string.print_style_integral_name):integral_name;
    }

    public void setIntegral_name(String integral_name) {
        this.integral_name = integral_name;
    }

    private String integral_name;

    public boolean isAi_scale_status() {
        return ai_scale_status;
    }

    public void setAi_scale_status(boolean ai_scale_status) {
        this.ai_scale_status = ai_scale_status;
    }

    //ai识别
    private boolean ai_scale_status;


    //是否有整单折扣权限
    private boolean regularDiscount;

    /**
     * No setter is declared, so outside code can only read this flag; it reads false unless it is
     * written inside this class.
     */
    public boolean isRegularDiscount() {
        return regularDiscount;
    }

    /**
     * Returns "" when unset, which matches neither the 0 nor the 1 value described on the field.
     */
    public String getShow_normal_pay() {
        return show_normal_pay == null ? "" : show_normal_pay;
    }

    public void setShow_normal_pay(String show_normal_pay) {
        this.show_normal_pay = show_normal_pay;
    }

    private String show_normal_pay;//普通支付入口是否显示 0-否，1-是

    public boolean isMoralEducationCoin() {
        return moralEducationCoin;
    }

    public void setMoralEducationCoin(boolean moralEducationCoin) {
        this.moralEducationCoin = moralEducationCoin;
    }

    //是否显示德育币
    private boolean moralEducationCoin;

    /**
     * platform_type and code_price_state have getters only, and each returns "" when null.
     */
    public String getPlatform_type() {
        return platform_type == null ? "" : platform_type;
    }

    public String getCode_price_state() {
        return code_price_state == null ? "" : code_price_state;
    }

    private String platform_type;
    private String code_price_state;//无码商品状态 0关闭， 1 开启


    /**
     * Boolean fields default to false, so an unset credit or make flag reads as having no
     * permission.
     */
    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    private boolean credit; //是否有赊账权限 0-（无） 1-（有）
    private boolean shopcoupon;//是否显示优惠券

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

    private boolean make; //是否有挂账权限 0-（无） 1-（有）
    private String supplier_type; //供应商类型 0:供应商 1：商品

    public String getSupplier_type() {
        return supplier_type == null ? "" : supplier_type;
    }

    public void setSupplier_type(String supplier_type) {
        this.supplier_type = supplier_type;
    }

    /**
     * Unlike the other strings, this defaults to "1", so a missing value counts as deposit
     * collection switched on; for example, null gives "1" and "0" gives "0".
     */
    public String getDeposit_price_state() {
        return deposit_price_state == null ? "1" : deposit_price_state;
    }

    public void setDeposit_price_state(String deposit_price_state) {
        this.deposit_price_state = deposit_price_state;
    }

    private String deposit_price_state;//押金收开关,默认开启，1-开启，0-关闭

    /**
     * Falls back to the string "50" when unset; the value stays a String, so callers have to
     * convert it before doing any arithmetic.
     */
    public String getScreen_percent() {
        return screen_percent == null ? "50" : screen_percent;
    }

    public void setScreen_percent(String screen_percent) {
        this.screen_percent = screen_percent;
    }

    private String screen_percent;

    /**
     * Because null becomes "", callers cannot tell an unset primary key from an empty one through
     * this getter.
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

    /**
     * These string getters follow the same rule: a null field is returned as "".
     */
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
        return MerchantConfig;
    }

    public void setMerchantConfig(LoginEntity.DataBean.MerchantConfigBean merchantConfig) {
        MerchantConfig = merchantConfig;
    }

    public LoginEntity.DataBean.AuthBean getAuth() {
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
     * Returns the raw int; nothing in this class limits its range.
     */
    public int getWebSocket_state() {
        return webSocket_state;
    }

    public void setWebSocket_state(int webSocket_state) {
        this.webSocket_state = webSocket_state;
    }

    public LoginEntity.DataBean.WebSocketBean getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(LoginEntity.DataBean.WebSocketBean webSocket) {
        this.webSocket = webSocket;
    }

    /**
     * When the field is null, each call builds a new empty list that is not stored, so items added
     * to it are lost. Call setOtherPayList to keep them.
     */
    public List<LoginEntity.DataBean.OtherPayListBean> getOtherPayList() {
        return otherPayList == null ? new ArrayList<>() : otherPayList;
    }

    public void setOtherPayList(List<LoginEntity.DataBean.OtherPayListBean> otherPayList) {
        this.otherPayList = otherPayList;
    }

    /**
     * Delegates to Object.toString, so the text shows the class name and hash code, not the login
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * The ip and client fields are Strings. The client flags use "1" for enabled and "0" for
     * disabled, and a null flag is returned as "", so a caller that compares with "1" treats a
     * missing flag as disabled.
     */
    public static class WebSocketBean {
        private String ip;
        private String client;//是否启用了websocket 1表示启用，0表示没起用
        private String intranet_client;//是否启用了内网websocket 1表示启用，0表示没起用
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
     * Holds one id and name pair; both getters return "" for null.
     */
    public static class OtherPayListBean {

        /**
         * id : 1
         * name : 阿里小程序收款
         */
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

        /**
         * Same Object default as the outer class, so list logging shows identities rather than
         * names.
         */
        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Permission values from login. Most int flags use 0 for none and 1 for granted, so an unset
     * flag defaults to 0 and reads as no permission.
     */
    public static class AuthBean {

        private int goods_gifts_num;
        private int goods_gifts_auth;
        private boolean is_scales_author;
        private int manual_discount;
        private int store_manual_discount;
        /**
         * Doubles default to 0.0 when unset; nothing in this class checks or limits them.
         */
        private double manual_min_discount;
        private double manual_max_amount;
        private int code_auth;
        private int canrefund;
        private int add_goods_jurisdiction;
        private int store_operation_vip;
        private int store_preferential;
        private int preferential;
        private int sale_diction_state;
        private int modify_plus_mem;
        private String use_no_code_goods;
        private String other_store_goods;

        /**
         * small_changes_state, del_out_line_data, other_store_goods and use_no_code_goods have
         * getters only, and each returns "" for null.
         */
        public String getSmall_changes_state() {
            return small_changes_state==null?"":small_changes_state;
        }

        public String getDel_out_line_data() {
            return del_out_line_data==null?"":del_out_line_data;
        }

        public String getOther_store_goods() {
            return other_store_goods==null?"":other_store_goods;
        }

        public String getUse_no_code_goods() {
            return use_no_code_goods==null?"":use_no_code_goods;
        }

        /**
         * Generated name: the boolean field is_scales_author gets the accessor isIs_scales_author.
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

        //0（无）1（有）
        public int getCode_auth() {
            return code_auth;
        }

        public void setCode_auth(int code_auth) {
            this.code_auth = code_auth;
        }

        //0（无）1（有）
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

        /*是否有查看会员信息
         *  0无 1有*/
        public int getStore_operation_vip() {
            return store_operation_vip;
        }

        public void setStore_operation_vip(int store_operation_vip) {
            this.store_operation_vip = store_operation_vip;
        }

        /*整单优惠
         *  0不可以 1可以*/
        public int getStore_preferential() {
            return store_preferential;
        }

        public void setStore_preferential(int store_preferential) {
            this.store_preferential = store_preferential;
        }

        /*商品优惠
         *  0不可以 1可以*/
        public int getPreferential() {
            return preferential;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        //修改商品是否限制销量 1-可修改 2-不可修该
        public int getSale_diction_state() {
            return sale_diction_state;
        }

        public void setSale_diction_state(int sale_diction_state) {
            this.sale_diction_state = sale_diction_state;
        }

        /**
         * 是否有修改积分权限 0-否 1-是
         */
        public int getModify_plus_mem() {
            return modify_plus_mem;
        }

        public void setModify_plus_mem(int modify_plus_mem) {
            this.modify_plus_mem = modify_plus_mem;
        }
        /**
         * These two fields are declared after the methods that read them; where a field is
         * declared in a class does not change how it is initialized.
         */
        private String small_changes_state;//小额找零 0关闭， 1 开启
        private String del_out_line_data;//线下过期数据是否删除  0-默认不删除 1-删除
    }

    /**
     * Marketing and payment settings for the merchant. Every getter returns "" for null. The flags
     * mix codes: integral_arrive_cash uses 1 and 2, while other_pay and use_sub_card_code use 1
     * and 0, so an unset value matches none of them.
     */
    public static class MerchantConfigBean {
        private String marketing_methods;//跟销商户配置的营销方式
        private String integral_arrive_cash;//(1:启用,2:不启用)
        private String integral_arrive_cash_data;//启用规则所需要的必须要字段
        private String integral_arrive_cash_rate;//积分比例
        private String integral_arrive_cash_price;//积分购买限额
        private String other_pay;//快速和普通支付方式，是否显示权益支付。1-显示，0-不显示
        private String use_sub_card_code;//营销配置营销方式员工卡支持商户关联子卡使用(0-停用, 1-启用)

        /**
         * Getter only; the value can be set only inside this class.
         */
        public String getUse_sub_card_code() {
            return use_sub_card_code == null ? "" : use_sub_card_code;
        }

        /**
         * The limit is kept as text; a null value comes back as "", which is not a number, so it
         * has to be checked before it is converted.
         */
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
}
