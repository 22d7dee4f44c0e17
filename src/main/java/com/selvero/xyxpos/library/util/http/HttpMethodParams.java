/*
 * Collects, in one constant interface, the endpoint paths, field names and coded values that the
 * HTTP layer of this POS client uses, grouped by business area. Most areas nest up to three
 * interfaces: Method holds endpoint paths, Key holds field names, and Value holds the numeric or
 * string codes those fields carry. Every member is implicitly public, static and final, so there
 * is no state, no instance and no call order; callers read a value such as
 * HttpMethodParams.Order.Value.Status.COMPLETED directly. The same spelling often recurs in
 * different groups with different numbering, so a code should be taken from the group that belongs
 * to the field it is compared with.
 */
package com.selvero.xyxpos.library.util.http;

/**
 * Has no methods; a class that implements this interface, or code that imports a nested group, can
 * name the constants without the outer qualifier.
 */
public interface HttpMethodParams {

    //登录
    interface Login {
        //登录
        interface Method {
            /**
             * Method strings carry no scheme, host or leading slash, so each becomes a request
             * address only after being joined to a base address. LOGIN is the only one that starts
             * with a script name rather than a service segment.
             */
            String LOGIN = "index.php/CashierApi/Login/doLogin_v1";
            //登出
            String LOGOUT = "logout";
            //pos登录
            String POS_LOGIN = "catering-auth/noVerifyLogin";
            //设备登录
            String DEVICE_LOGIN = "catering-auth/getDeviceToken";
            //获取用户信息
            String GET_INFO = "system/user/getInfo";
            //获取设备基本信息
            String GET_ACTIVE_STATUS = "organize/agentDevice/info/getShop";
            //获取设备初始金额
            String GET_INIT_AMOUNT_BY_SN = "organize/agentDevice/info/getInitAmountBySn/{sn}";
            //修改设备初始金额
            String UPDATE_INIT_AMOUNT = "organize/agentDevice/info/deviceConfig";

        }

        interface Key {
            //自动登录
            String AUTO_STRING = "auto_string";
            //设备类型ID
            String EQUIP = "equip";
            String FORCE_LOGIN = "forceLogin";
            /**
             * The literal "sn" is also Device.Key.DEVICE_SN and PublicKey.SN, but
             * PublicKey.DEVICE_SN is "deviceSn", so picking the wrong constant changes the field
             * name.
             */
            String DEVICE_SN = "sn";
            String DEVICE_CONFIG = "deviceConfig";
        }
    }

    //门店
    interface Business {
        /**
         * A braced segment such as {shopId} stands for a per-request value and has to be replaced
         * before the path is usable; both Business paths take the shop id this way.
         */
        interface Method {
            //获取门店信息
            String GET_SHOP_INFO = "organize/shop/{shopId}";
            String GET_SHOP_ORDER_CONFIG = "organize/scanOrderConfig/getScanOrderConfigByShopId/{shopId}";

        }

        /**
         * Key values are plain literals, so their exact spelling and case is the field name;
         * several of these status keys carry the codes defined in Value below.
         */
        interface Key {
            String BUSINESS_STATUS = "businessStatus";
            String BUSINESS_TYPE = "businessType";
            String IS_TABLE = "isTable";
            String TAX_STATUS = "taxStatus";
            String SERVICE_FEE_STATUS = "serviceFeeStatus";
            String SERVICE_FEE_RATE = "serviceFeeRate";
            String IS_SUBSCRIBE = "isSubscribe";
            String IS_KDS = "isKds";
            String SEARCH_VALUE = "searchValue";
            String USER_STATUS = "userStatus";
            String EXPIRE_STATUS = "expireStatus";
            String AGENT_ID = "agentId";
            String SEATS_STATUS = "seatsStatus";
            String SEATS_FEE_PERSON = "seatsFeePerson";
        }

        /**
         * In both groups ABLE is 0 and DISABLE is 1, so a field that holds 1 means the feature is
         * off; treating the number as a truthy flag inverts it. Example: seatsStatus 0 means the
         * seat fee is enabled.
         */
        interface Value {
            interface SeatsStatus {
                int ABLE = 0;
                int DISABLE = 1;
            }

            interface ServiceFeeStatus {
                int ABLE = 0;
                int DISABLE = 1;
            }
        }
    }

    //个人信息
    interface Employee {
        /**
         * GET_EMPLOYEE_INFO and GET_EMPLOYEE_WORK_INFO take {employeeId} in the path; the other
         * employee paths are fixed.
         */
        interface Method {
            //员工信息
            String GET_EMPLOYEE_INFO = "organize/employee/{employeeId}";
            //全局店铺设置
            String GET_EMPLOYEE_SHOP_INFO = "organize/employee/shopInfo";
            //获取员工首条上岗记录
            String GET_EMPLOYEE_WORK_INFO = "organize/employee/workRecord/getFirstWorkRecord/{employeeId}";
            //添加上岗记录
            String ADD_EMPLOYEE_WORK = "organize/employee/workRecord";
            //获取员工+商铺信息
            String GET_SHOP_EMPLOYEE_BY_TYPE = "organize/employee/shopAndEmployee";
        }

        interface Key {
            /**
             * "employeeId" is also PublicKey.EMPLOYEE_ID and Handover.Key.EMPLOYEE_ID, so all
             * three name the same field.
             */
            String EMPLOYEE_ID = "employeeId";
            String STATUS = "status";
            String USER_ID = "userId";
            String START_TIME = "startTime";
            String END_TIME = "endTime";
            String IS_COMPLETE = "isComplete";

        }
    }


    //设备
    interface Device {
        /**
         * GET_DEVICE_INIT_STATUS_BY_SN puts the serial number in the path through {sn}, as
         * Login.Method.GET_INIT_AMOUNT_BY_SN does.
         */
        interface Method {
            //获取设备列表
            String GET_DEVICE_INIT_STATUS = "organize/agentDevice/info/list";
            //根据设备sn获取设备详情
            String GET_DEVICE_INIT_STATUS_BY_SN = "organize/agentDevice/info/{sn}";

        }

        interface Key {
            String DEVICE_SN = "sn";

        }

        interface Value {
            /**
             * Type numbers run from 1 to 6, with no 0. Each code pairs with the TypeName entry of
             * the same constant name, not with a matching value. Example: Type.POS is 2 and
             * TypeName.POS is "cashier".
             */
            interface Type {
                int WAITER = 1;
                int POS = 2;
                int KDS = 3;
                int AD = 4;
                int SELF_ORDER = 5;
                int DELIVERY = 6;
            }

            /**
             * Conversion between these names and Type goes by constant name. WAITER pairs 1 with
             * "waiter", and DELIVERY pairs 6 with "dps".
             */
            interface TypeName {
                String WAITER = "waiter";
                String POS = "cashier";
                String KDS = "kds";
                String AD = "ad";
                String SELF_ORDER = "self";
                String DELIVERY = "dps";
            }
        }
    }

    //税收
    interface TAX {
        interface Key {
            String SERVICE_TAX_ABLE = "serviceTaxable";
            /**
             * TAX.Key.PAYMENT_TYPE and FEE.Key.PAYMENT_TYPE are both "paymentType", but their
             * Value groups differ. A value of 2 is GOODS_LABEL under TAX and CONSUMPTION_RATIO
             * under FEE, so the area decides how the number is read.
             */
            String PAYMENT_TYPE = "paymentType";
        }

        interface Value {
            interface ServiceTaxable {
                /**
                 * 0 means the service part is counted and 1 means it is left out, the same pattern
                 * as FEE.Value.InService and InGes.
                 */
                int NEED_COUNT = 0;
                int NEED_NOT_COUNT = 1;
            }

            interface PaymentType {
                int GOODS_AMOUNT = 1;
                int GOODS_LABEL = 2;
            }
        }
    }

    //费用
    interface FEE {
        interface Method {
        }

        /**
         * Several keys here start with "in" and take the 0/1 counting codes from the Value groups
         * below, where 0 means the amount is included.
         */
        interface Key {
            String TAKE_STATUS = "takeStatus";
            String PAYMENT_TYPE = "paymentType";
            String IN_SERVICE = "inService";
            String IN_GST = "inGst";//当前的税费
            String IN_RETURN_ALLOCATION = "inReturnAllocation";
            String IN_DISCOUNT = "inDiscount";//当前的折扣
            String PURCHASES_OVER = "purchasesOver";
            String CHARGE_TYPE = "chargeType";//当前的找零设置
            String APPLICABLE_TYPE = "applicableType";//当前的适用范围
        }

        interface Value {
            interface TakeStatus {
                int SERVICE = 0;
                int NO_SERVICE = 1;
            }

            interface PaymentType {
                /**
                 * Codes start at 1 and run through 5; no 0 is defined, so a zero in this field
                 * matches none of them.
                 */
                int FIXED_AMOUNT = 1;
                int CONSUMPTION_RATIO = 2;
                int NUMBER_OF_SEATS = 3;
                int NUMBER_OF_DISHES = 4;
                int MANUAL_INPUT = 5;//手动输入
            }

            interface ChangeType {
                /**
                 * Both codes start at 1; the constant names refer to charging and change, as the
                 * comment on the CHARGE_TYPE key does, although the spelling differs.
                 */
                int UNIFIED_COLLECTION = 1;//统一收取
                int CHARGE_FULL = 2;//全额找零
            }

            interface InService {
                /**
                 * 0 is NEED_COUNT_SERVICE and 1 is NEED_NOT_COUNT_SERVICE, so the lower number is
                 * the one that includes the service charge.
                 */
                int NEED_COUNT_SERVICE = 0;
                int NEED_NOT_COUNT_SERVICE = 1;

            }

            interface InGes {
                /**
                 * The same 0-counted, 1-excluded pattern as InService, applied to tax.
                 */
                int NEED_COUNT_TAX = 0;
                int NEED_NOT_COUNT_TAX = 1;
            }

            interface AdditionalStatus {
                /**
                 * 0 is ABLE and 1 is DISABLE, matching the Business status groups.
                 */
                int ABLE = 0;
                int DISABLE = 1;
            }

            interface FeeLimit {
                /**
                 * The sentinel is a long -1. A ceiling test such as amount <= limit fails for
                 * every non-negative amount when the limit is NO_LIMIT, so the sentinel has to be
                 * checked first. Example: 500 <= -1 is false.
                 */
                long NO_LIMIT = -1;
            }

            interface ApplicationType {
                /**
                 * These codes are Strings, while Order.Value.OrderType uses ints with the same
                 * names. Comparing them needs a conversion: String.valueOf(OrderType.DINE_IN)
                 * gives "1", which equals ApplicationType.DINE_IN.
                 */
                String DINE_IN = "1";//堂食
                String OUT_BAND = "2";//外带
            }
        }
    }

    //广告
    interface AD {
        interface Method {
            String GET_FILE_LIST = "organize/device/detail/list";

        }

        interface Key {
            /**
             * The "type" field takes the FileType codes below, where 1 is an image and 2 a video.
             */
            String TYPE = "type";

        }

        interface Value {
            interface FileType {
                int IMAGE = 1;
                int VIDEO = 2;
            }
        }
    }

    //询单
    interface Order {
        interface Method {
            //获取账单详情
            String GET_BILL_ORDER_DETAIL = "item/order/info/billOrderDetail";
            //根据Id获取订单
            String GET_ORDER_BY_ID = "item/order/info/{id}";
            //修改账单备注
            String CHANGE_REMARK = "item/order/info/orderRemark";
            //修改桌位备注
            String CHANGE_TABLE_REMARK = "item/desk/order/record";
            //审核加菜
            String AUDIT_APPROVE = "item/order/approveRecord/audit";
            //审核历史列表
            String GET_APPROVE_ORDER_LIST = "item/order/approveRecord/list";
            //修改明細
            String UPDATE_ORDER_INFO = "item/order/info/updateDish";
            //加菜
            String ADD_ORDER_INFO = "item/order/info/addDish";
            //拆單
            String SPLIT_ORDER = "item/order/info/splitOrder";
            //申请
            String APPROVE_ORDER = "item/order/info/approve";
            String GET_ORDER_LIST = "item/order/info/rest/list";
            /**
             * This bare prefix is the base of GET_ORDER_BY_ID, which appends "/{id}", and of the
             * other item/order/info paths.
             */
            String REPORT_ORDER_INFO = "item/order/info";
        }

        interface Key {
            String SOURCE = "source";
            /**
             * ID ("id") and ORDER_ID ("orderId") are different fields, so they can't be swapped
             * even where both hold an order's identity.
             */
            String ID = "id";
            String ORDER_ID = "orderId";
            String DETAIL = "detail";
            String GOODS_ITEMS = "goodsItems";
            String PACKAGE_ITEMS = "packageItems";
            String AMOUNT = "amount";
            String ORDER_TYPE = "orderType";
            String PHONE = "phone";
            String MEMBER_ID = "memberId";
            String OMS_ORDER_SAVE_DTO_LIST = "omsOrderSaveDTOList";
            String OMS_ORDER = "omsOrder";
            String OPERATE_TYPE = "operateType";
            String ORDER_ITEM_LIST = "orderItemList";
            String ORDER_DISCOUNT_DIFF_AMOUNT = "orderDiscountDiffAmount";
            String ORDER_DISCOUNT_TYPE = "orderDiscountType";
            String ORDER_DISCOUNT_VALUE = "orderDiscountValue";
            String LOT_NUM = "lotNum";
            String LOT_TIME = "lotTime";
            String QUANTITY = "quantity";
            String REMARK = "remark";
            String ITEM_ID = "itemId";
            String RECORD_ID = "recordId";
            String APPROVE_STATUS = "approveStatus";
            String CASHIER = "cashier";
            String ORDER_STATUS = "orderStatus";
            String TOTAL_AMOUNT = "totalAmount";
            String PAY_AMOUNT = "payAmount";
            String ORDER_SN = "orderSn";
            String COUPON_AMOUNT = "couponAmount";
            String DISCOUNT_AMOUNT = "discountAmount";
            String DISH_AMOUNT = "dishAmount";
            String COUPON_ID = "couponId";
            String PAY_TYPE = "payType";
            String REFUND_AMOUNT = "refundAmount";
        }

        interface Value {
            interface PayTypeName {
                /**
                 * Every name starts with "org_". The three gemAggregate names share the prefix
                 * "org_pay_gemAggregate", so startsWith(GEM_PAY) also matches GEM_WECHAT_PAY and
                 * GEM_ALI_PAY. The cashlez names do not share that prefix, so the same test does
                 * not match them.
                 */
                String CASH_PAY = "org_pay_cash";
                String MEMBER_PAY = "org_pay_member_balanceDeduction";
                String ACTIVITY_PAY = "org_pay_member_activity";
                String WECHAT_PAY = "org_pay_wechat_scan";
                String ALI_PAY = "org_pay_ali_scan";
                String BANK_PAY = "org_pay_bankCard";
                String NFC_PAY = "org_pay_nfc";
                String QR_BOOK_PAY = "org_qr_accounting";
                String ALI_BOOK_PAY = "org_pay_ali_accounting";
                String WECHAT_BOOK_PAY = "org_pay_wechat_accounting";
                String GEM_PAY = "org_pay_gemAggregate";
                String GEM_WECHAT_PAY = "org_pay_gemAggregate_wechat";
                String GEM_ALI_PAY = "org_pay_gemAggregate_ali";
                String GEM_CASHLEZ_QRIS = "org_pay_cashlez_qris";
                String GEM_CASHLEZ_CDCP = "org_pay_cashlez_cdcp";
            }

            interface OperateType {
                /**
                 * Codes start at 1: UPDATE_DISH is 1 and REFUSE is 2.
                 */
                int UPDATE_DISH = 1;
                int REFUSE = 2;
            }

            interface ApproveStatus {
                /**
                 * The numbering 0, 1, 2 is the same as in KDS.Value.ApproveStatus, and both Key
                 * groups spell the field "approveStatus", so either group reads the same values.
                 */
                int UN_APPROVE = 0;
                int APPROVE_ADOPT = 1;
                int APPROVE_REFUSE = 2;
            }

            interface RefundType {
                /**
                 * RefundType and ExamineType both use 1 for the whole order and 2 for ADD_DISH.
                 */
                int ORDER = 1;
                int ADD_DISH = 2;
            }

            interface ExamineType {
                int ORDER_CREATE = 1;
                int ADD_DISH = 2;
            }

            interface SourceType {
                /**
                 * These codes pair by constant name with the SourceName strings: WAITER 1 with
                 * "waiter", CASHIER 2 with "cashier", SCAN 3 with "scan".
                 */
                int WAITER = 1;
                int CASHIER = 2;
                int SCAN = 3;
            }

            interface GoodsType {
                int GOODS = 0;
                int PACKAGE = 1;
            }

            interface SourceName {
                String WAITER = "waiter";
                String CASHIER = "cashier";
                String SCAN = "scan";
            }

            interface PayModel {
                /**
                 * Only two models are defined, 1 and 2; the names state the order of paying and
                 * eating.
                 */
                int PAY_EAT = 1;
                int EAT_PAY = 2;
            }

            interface OrderType {
                /**
                 * Codes run from 1 to 4; no 0 is defined.
                 */
                int DINE_IN = 1;
                int OUT_BAND = 2;
                int DINE_IN_WITHOUT_DESK = 3;
                int SELF_ORDER_ORDER = 4;
            }

            interface Status {
                /**
                 * Nine codes run consecutively from UN_SUBMITTED 0 to PART_REFUND 8. REFUND 7 and
                 * PART_REFUND 8 are distinct, so a test meant to catch any refund has to check
                 * both.
                 */
                int UN_SUBMITTED = 0;
                int SUBMITTED = 1;
                int PAYING = 2;
                int COMPLETED = 3;
                int REVERSE = 4;
                int REFUSE = 5;
                int CANCEL = 6;
                int REFUND = 7;
                int PART_REFUND = 8;
            }

            interface PayType {
                /**
                 * CASH is 0, which is also the default of an unassigned int field, so an order
                 * whose pay type was never set reads as cash.
                 */
                int CASH = 0; //现金支付
                int ALI_PAY_BOOk = 1;//支付宝订单支付
                int ALI_PAY = 2;//支付宝实时支付
                int WX_PAY_BOOK = 3;//微信订单支付
                int WX_PAY = 4;//微信实时支付
                int BANK_CARD = 5; //银行卡刷卡
                int OTHER = 6; //其它
            }
        }
    }

    interface PAY {
        //支付
        interface Method {
            //支付
            String PAY_ORDER = "item/payment/pay/order";
            //查询二维码状态
            String GET_PAY_CODE_STATUS = "pay/transaction/isPay/{payNo}";
            //获取支付方式列表
            String GET_PAY_TYPE_LIST = "organize/shop/cashierConfig/list";
            //部分退款
            String REFUND_PART_ORDER = "item/order/info/orderPartRefund";
            //取消订单
            String CANCEL_ORDER = "item/order/info/cancel";
            //订单结算
            String ORDER_SQUARE = "item/order/info/square";
        }

        interface Key {
            /**
             * Many of these spellings, such as payType, payAmount, couponAmount, orderId and id,
             * are also in Order.Key, so both groups address the same field names.
             */
            String PAY_TYPE = "payType";
            String ACTUAL_AMOUNT = "actualAmount";
            String ADDITIONAL_RECORDS = "additionalRecords";
            String CHANGE_AMOUNT = "changeAmount";
            String COUPON_AMOUNT = "couponAmount";
            String DISCOUNT_AMOUNT = "discountAmount";
            String ERASE_AMOUNT = "eraseAmount";
            String ORDER_ID = "orderId";
            String PACK_FEE = "packFee";
            String PAY_AMOUNT = "payAmount";
            String PAY_NO = "payNo";
            String PAY_STATUS = "payStatus";
            /**
             * "registerstatus" is all lowercase, unlike its camelCase neighbours, and has to stay
             * as written to match the field.
             */
            String REGISTER_STATUS = "registerstatus";
            String SEATS_FEE = "seatsFee";
            String SERVICE_FEE = "serviceFee";
            String SERVICE_RATE = "serviceRate";
            String TAX_FEE = "taxFee";
            String TAX_RATE = "taxRate";
            String TAX_RECORDS = "taxRecords";
            String ORG_ID = "orgId";
            String ORG_TYPE = "orgType";
            String PAY_NAME = "payName";
            String TOTAL_AMOUNT = "totalAmount";
            String PAY_NOS = "payNos";
            String ID = "id";
        }

        interface Value {
            interface PayStatus {
                /**
                 * UN_PAYED through CANCEL_PAY run from 0 to 3, and REFUND_PAY sits apart at -1. A
                 * range check such as status >= 0 leaves refunds out. Example: -1 fails that test.
                 */
                int UN_PAYED = 0;  //未支付
                int PAYED = 1; //已支付
                int PAYING = 2; //支付中
                int CANCEL_PAY = 3; //支付取消
                int REFUND_PAY = -1; //退款
            }

            interface OrgType {
                /**
                 * AGENT is 1 and SHOP is 2; no 0 is defined.
                 */
                int AGENT = 1;
                int SHOP = 2;
            }

            interface RegisterStatus {
                /**
                 * Codes run from 0 to 2 in the order NO_APPROVE, APPLY, APPROVE.
                 */
                int NO_APPROVE = 0;
                int APPLY = 1;
                int APPROVE = 2;
            }
        }
    }

    //会员
    interface Member {
        interface Method {
            //获取会员信息列表
            String GET_MEMBER_LIST = "member/memUser/list";
            //获取充值福利信息
            String GET_RECHARGE_WELFARE = "member/memSetting/{shopId}";
            //获取会员通过Id
            String GET_MEMBER_BY_ID = "member/memUser/{userId}";
            //获取会员通过手机或者卡号
            String GET_MEMBER_BY_FEATURE = "member/memUser/balance/{searchValue}";
            //会员删除
            String MEMBER_DELETE = "member/memUser/{ids}";
            //会员操作
            String MEMBER_OPERATION = "member/memUser";
            //会员冻结或启动
            String CHANGE_MEMBER_STATUS = "member/memUser/status";
            //会员充值
            String MEMBER_RECHARGE = "member/balance/doRecharge";
        }

        interface Key {
            /**
             * The texts "recharge", "order" and "activity" serve here as keys and again as values
             * in ConsumeType and ChannelType. RECHARGE_ORDER is the key "order", not a compound
             * name.
             */
            String RECHARGE = "recharge";
            String RECHARGE_ORDER = "order";
            String RECHARGE_ACTIVITY = "activity";
            String PLAN_VALUE = "planValue";
            String BACK_COLOR = "backColor";
            String MEMBER_ID = "memberId";
            String NAME = "name";
            String MOBILE = "mobile";
            String ADDRESS = "address";
            String BIRTHDAY = "birthday";
            String SEARCH_VALUE = "searchValue";
            String STATUS = "status";
            String USER_ID = "userId";
            //会员卡号
            String USER_NO = "userNo";
            //余额
            String BALANCE = "balance";
            //会员性别
            String SEX = "sex";
            //会员备注
            String REMARK = "remark";
            //注册来源
            String SOURCE = "source";
            String CREATE_ID = "createId";
            String UPDATE_ID = "updateId";
            String CONSUME_TYPE = "consumeType";
            //变更渠道（充值、订单、活动）
            String CHANNEL_TYPE = "channelType";
            String IS_RECHARGE = "isRecharge";
            //变更金额
            String CHANGE_AMOUNT = "changeAmount";
            //充值赠送
            String GIFT_AMOUNT = "giftAmount";
            //充值类型
            String RECHARGE_TYPE = "rechargeType";
        }

        interface Value {
            interface Sex {
                /**
                 * MAN is 0 and WOMAN is 1.
                 */
                int MAN = 0;
                int WOMAN = 1;
            }

            interface Status {
                /**
                 * The statuses are single-letter Strings. A value read at runtime has to be
                 * compared with equals rather than ==, because == compares references, not text.
                 */
                String NORMAL = "A";
                String FREEZE = "N";
                String DELETE = "D";
            }

            interface ConsumeType {
                /**
                 * ConsumeType and ChannelType hold the same three strings in a different order, so
                 * a value matches the same-named constant in either group.
                 */
                String RECHARGE = "recharge";
                String ORDER = "order";
                String ACTIVITY = "activity";
            }

            interface ChannelType {
                String ORDER = "order";
                String RECHARGE = "recharge";
                String ACTIVITY = "activity";
            }
        }
    }

    //上下岗
    interface Handover {
        //上下岗
        interface Method {
            //上岗交接
            String REPORT_HANDOVER = "organize/handover/record";
            //下岗交接
            String REPORT_LOGOUT = "organize/handover/record/loginOut";
            //修改交接初始金额
            String CHANGE_HANOVER_INIT_AMOUNT = "organize/employee/updateInitialAmount";
            //获取最近一次交接记录
            String GET_HANDOVER_INFO = "organize/handover/record/last";

        }

        interface Key {
            /**
             * Handover keys mix count fields ending in "Num", such as cancelNum and orderNum, with
             * amount fields ending in "Amount"; both kinds sit in the same record.
             */
            String EMPLOYEE_ID = "employeeId";
            String START_TIME = "startTime";
            String END_TIME = "endTime";
            String INITIAL_AMOUNT = "initialAmount";
            String USER_NAME = "userName";
            String CANCEL_NUM = "cancelNum";
            String JOB_NUMBER = "jobNumber";
            String COUPON_AMOUNT = "couponAmount";
            String EMPLOYEE_NAME = "employeeName";
            String HANDOVER_AMOUNT = "handoverAmount";
            String TOTAL_AMOUNT = "totalAmount";
            String CHANGE_AMOUNT = "changeAmount";
            String PAY_AMOUNT = "payAmount";
            String PAY_TYPE = "payType";
            String REFUND_AMOUNT = "refundAmount";
            String ROUND_AMOUNT = "roundAmount";
            String STANDBY_AMOUNT = "standbyAmount";
            String DISCOUNT_AMOUNT = "discountAmount";
            String FREE_ITEM_NUM = "freeItemNum";
            String REFUND_ITEM_NUM = "refundItemNum";
            String ORDER_NUM = "orderNum";
            String PROCESS_NUM = "processNum";
            String REFUND_NUM = "refundNum";
            String HANDOVER_INCOME_DETAILS_LIST = "handoverIncomeDetailsList";
            String ID = "id";
            String ACTUAL_AMOUNT = "actualAmount";
            String POSITION_TYPE = "positionType";
            String SUCCESS_NUM = "successNum";
            String HANDOVER_ID = "handoverId";
            String REMARK = "remark";
        }

        interface Value {
            interface PositionType {
                /**
                 * WAITER is 1 and CASHIER is 2, the same numbers as Order.Value.SourceType. In
                 * Device.Value.Type, 2 is POS.
                 */
                int POSITION_WAITER = 1;
                int POSITION_CASHIER = 2;

            }
        }
    }

    //商品
    interface Goods {
        interface Method {
            //获取全部商品
            String GET_ALL_GOODS = "item/goods/info/tree";
            //获取套餐列表
            String PACKAGE_LIST = "item/package/info/list";
            //获取商品分类
            String GET_CATEGORY_LIST = "item/goods/category/list";
            //商品库存列表
            String GOODS_INFO_LIST = "item/goods/info/list";
            //商品库存树形列表
            String GOODS_INVENTORY_LIST = "item/goods/info/getGoodsInventoryTree";
            //修改商品及规格
            String CHANGE_GOODS_INFO = "item/goods/info";
            //修改套餐
            String CHANGE_PACKAGE_INFO = "item/package/info";
            //修改商品及规格库存及状态
            String CHANGE_GOODS_STATUS_AND_QUANTITY = "item/goods/info/changeGoodsQuantity";
            //修改套餐上下架状态
            String CHANGE_PACKAGE_STATUS = "item/package/info/status";
            //更新商品上下架状态
            String CHANGE_GOODS_SHELF_STATUS = "item/goods/info/shelfStatus";
            //更新商品沽清状态
            String CHANGE_GOODS_SALE_STATUS = "item/goods/info/saleStatus";
            //获取套餐及其商品
            String GET_PACKAGE_BY_ID = "item/package/info/listWithGoods";
            //根据Id获取商品
            String GET_GOODS_BY_ID = "item/goods/info/{goodsId}";
            /**
             * Holds the same path as CHANGE_GOODS_SHELF_STATUS, so both constants reach the same
             * endpoint.
             */
            String CHANGE_GOODS_STATUS = "item/goods/info/shelfStatus";

        }

        interface Key {
            String SEARCH_VALUE = "searchValue";
            String LEVEL = "level";
            String PARENT_ID = "parentId";
            String SHELF_STATUS = "shelfStatus";
            String ID = "id";
            String STATUS = "status";
            String GOODS_ID = "goodsId";
            String PACKAGE_ID = "packageId";
            /**
             * GS_ID, GS_INVENTORY and GOODS_SPECIFICATIONS sit beside GOODS_ID; the literal "gsId"
             * is a separate field from "goodsId".
             */
            String GS_ID = "gsId";
            String GOODS_NAME = "goodsName";
            String CATEGORY_ID = "categoryId";
            String GOODS_SPECIFICATIONS = "goodsSpecifications";
            String GS_INVENTORY = "gsInventory";
            String INVENTORY_COUNT = "inventoryCount";
            String DISH_NAME = "dishName";
            String GOODS_TYPE = "goodsType";
            String GOODS_IDS = "goodsIds";
        }

        interface Value {
            interface CategoryType {
                /**
                 * CategoryType, GoodsType and Order.Value.GoodsType all use 0 for goods and 1 for
                 * a package, so their codes compare equal across groups.
                 */
                int GOODS = 0;
                int PACKAGE = 1;
            }

            interface GoodsType {
                int GOODS = 0;
                int PACKAGE = 1;
            }

            interface Status {
                /**
                 * 0 is ON_SHELF, so a zero status means the item is on sale, not off it.
                 */
                int ON_SHELF = 0;
                int OUT_SHELF = 1;
            }

            interface MultiSpecification {
                /**
                 * SINGLE is 0 and MULTI is 1; the Menu key that carries the same name is spelled
                 * "MultiSpecification".
                 */
                int SINGLE = 0;
                int MULTI = 1;
            }

            interface DiscountStatus {
                /**
                 * OPEN is 0 and CLOSE is 1, so the lower code is the enabled state.
                 */
                int OPEN = 0;
                int CLOSE = 1;
            }
        }
    }

    //桌位
    interface Table {
        //获取桌位信息
        interface Method {
            /**
             * OPEN_DESK is also the prefix of the list, cancelOpen, hasOrder, transfer and close
             * paths. CANCEL_OPEN_DESK and GET_ORDER_ID_BY_DESK take {deskId} in the path.
             */
            String OPEN_DESK = "item/desk/order/record";
            String GET_TABLE_CURRENT_STATUS = "item/desk/order/record/list";
            String GET_ORDER_BY_DESK = "item/order/detail/lotGroup";
            String GET_TABLE_INFO_LIST = "item/desk/info/rest/deskOrderList";
            String GET_TABLE_AREA_LIST = "item/desk/area/list";
            String GET_TABLE_MODEL_LIST = "item/desk/model/list";
            String GET_PAY_LIST = "item/payment/list";
            String CANCEL_OPEN_DESK = "item/desk/order/record/cancelOpen/{deskId}";
            String GET_ORDER_ID_BY_DESK = "item/desk/order/record/hasOrder/{deskId}";
            String CHANGE_ORDER_TABLE = "item/desk/order/record/transfer";
            String CLOSE_DESK = "item/desk/order/record/close";

        }

        interface Key {
            /**
             * TABLE_STATUS is "status", the same field name as PublicKey.STATUS and several other
             * STATUS keys.
             */
            String TABLE_STATUS = "status";
            String AREA_ID = "areaId";
            String AREA_NAME = "areaName";
            String MODEL_ID = "modelId";
            String DESK_ID = "deskId";
            String DESK_NAME = "deskName";
            String DINER_NUMBER = "dinerNumber";
            String OPEN_TYPE = "openType";
            String USE_STATUS = "useStatus";
            String DINER_STATUS = "dinerStatus";
            String OLD_DESK_ID = "oldDeskId";
            String NEW_DESK_ID = "newDeskId";
            String REMARK = "remark";
            String ID = "id";
        }

        interface Value {
            interface Type {
                /**
                 * Type counts from 0, but UseStatus counts from 1 for the same names. A value of 1
                 * means OPENED under Type and EMPTY under UseStatus, so the field decides which
                 * group applies.
                 */
                int STATUS_EMPTY = 0;
                int STATUS_OPENED = 1;
                int STATUS_ORDERED = 2;
            }

            interface UseStatus {
                int STATUS_EMPTY = 1;
                int STATUS_OPENED = 2;
            }

            interface DinnerStatus {
                /**
                 * STATUS_STARTED is 1 and STATUS_UN_START is 0, declared in that order.
                 */
                int STATUS_STARTED = 1;
                int STATUS_UN_START = 0;
            }
        }
    }

    //菜单
    interface Menu {
        interface Key {
            String LEVEL = "level";
            String SEARCH_VALUE = "searchValue";
            String CATEGORY_NAME = "categoryName";
            /**
             * Unlike the other keys, this literal begins with a capital letter and has to keep it
             * to match the field.
             */
            String MULTI_SPECIFICATION = "MultiSpecification";
            String SHELF_STATUS = "shelfStatus";
        }

        /**
         * Declares no paths.
         */
        interface Method {

        }
    }

    //KDS
    interface KDS {
        interface Key {
            //加菜审核状态
            String APPROVE_STATUS = "approveStatus";
            //是否起菜
            String IS_MEAL = "isMeal";
            //制作状态
            String MEAL_STATUS = "mealStatus";
            //加急状态
            String RUSH_STATUS = "rushStatus";
            //信息类型
            String INFO_TYPE = "infoType";
            //档口id集合
            String STALL_IDS = "stallIds";
            //商品列表
            String GOODS_LIST = "goodsList";
            //查询值
            String SEARCH_VALUE = "searchValue";
        }

        interface Method {
            /**
             * These KDS paths fall under "item/order/meal", except GET_STALL_LIST, which is under
             * "item/goods/stall".
             */
            String GET_STALL_LIST = "item/goods/stall/goodsStallList";
            String GET_DISH_INFO = "item/order/meal/kdsDishInfo";
            String MEAL_HANDLE = "item/order/meal/kdsMealHandle";
            String ORDER_DETAIL = "item/order/meal/kdsOrderDetail";
            String RUSH_MEAL = "item/order/meal/rushMeal";
        }

        interface Value {
            interface MealStatus {
                //0:未起菜,1:已起菜
                int UN_PACK= 0;
                int PACKED  = 1;
            }
            interface ApproveStatus {
                //加菜审核状态（0:未审核 1:已通过 2:已拒绝）
                int UN_APPROVED = 0;
                int APPROVED = 1;
                int APPROVED_REJECT = 2;
            }

            interface RushStatus {
                //加急状态（0:正常 1:已加急）
                int UN_RUSH = 0;
                int RUSHED = 1;
            }

            interface InfoType {
                //信息类型(1:订单,2:商品)
                int TYPE_ORDER = 1;
                int TYPE_DISH = 2;
            }

            interface IsMeal {
                /**
                 * 0 is PACK and 1 is CANCEL_PACK, the reverse sense of MealStatus.
                 */
                int PACK = 0;
                int CANCEL_PACK = 1;
            }

        }
    }

    //升级
    interface Update {
        interface Method {
            /**
             * Update holds absolute addresses instead of relative paths. The default and domestic
             * dev values are the same text, and the abroad value differs in host and in its
             * dist/dev path segment.
             */
            String UPDATE_DEFAULT_URL = "https://ossTest.pos-vendor.example/device/dev/update/config/upgrade_xyxpos";
            String UPDATE_DOMESTIC_DEV_URL = "https://ossTest.pos-vendor.example/device/dev/update/config/upgrade_xyxpos";
            String UPDATE_ABROAD_DIST_URL = "https://oss.pos-vendor.example/device/dist/update/config/upgrade_xyxpos";
        }

        interface Channel {
            /**
             * Has no trailing slash; each channel address gets its separator from the leading
             * slash of "/device/channel/".
             */
            String UPDATE_BASE_URL = "https://oss.pos-vendor.example";

            interface SCV_THAI {
                /**
                 * Built by joining the base, "/device/channel/", the channel code and
                 * "/config/upgrade_xyxpos". Every part is a constant, so the result is also a
                 * constant, and a new channel follows the same pattern. For DUV, the part after
                 * the base is /device/channel/DUV/config/upgrade_xyxpos.
                 */
                String UPDATE_URL = UPDATE_BASE_URL + "/device/channel/" + "SCV_THAI" + "/config/upgrade_xyxpos";
            }

            interface GTV_ID {
                String UPDATE_URL = UPDATE_BASE_URL + "/device/channel/" + "GTV_ID" + "/config/upgrade_xyxpos";
            }

            interface DUV {
                String UPDATE_URL = UPDATE_BASE_URL + "/device/channel/" + "DUV" + "/config/upgrade_xyxpos";
            }

            interface OUV {
                String UPDATE_URL = UPDATE_BASE_URL + "/device/channel/" + "OUV" + "/config/upgrade_xyxpos";
            }
        }
    }

    //通用
    interface PublicKey {
        String SOURCE = "source";
        /**
         * PAGE_NO and PAGE_NUM are both "pageNum". SN is "sn", but DEVICE_SN is "deviceSn", so
         * they name different fields.
         */
        String PAGE_NUM = "pageNum";
        String PAGE_SIZE = "pageSize";
        String SN = "sn";
        String SHOP_ID = "shopId";
        String EMPLOYEE_ID = "employeeId";
        String USERNAME = "username";
        String PASSWORD = "password";
        String PARENT_ID = "parentId";
        String ID = "id";
        String STATUS = "status";
        String PAGE_NO = "pageNum";
        String DEVICE_SN = "deviceSn";
        String DEVICE_ID = "deviceId";
        String DESK_ID = "deskId";
        String STORE_ID = "storeId";
    }

    interface PublicValue {
        /**
         * -1 stands for no discount, and the types run 1 to 3 with no 0, so an unset int field
         * holding 0 matches none of these codes.
         */
        int ORDER_DISCOUNT_NULL = -1; //无折扣
        int ORDER_DISCOUNT_FIXED = 1;//固定折扣
        int ORDER_DISCOUNT_PERCENT = 2;//比例折扣
        int ORDER_DISCOUNT_FREE = 3;
    }
}
