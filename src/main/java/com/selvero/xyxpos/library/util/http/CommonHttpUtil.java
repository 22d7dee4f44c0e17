/*
 * Builds and issues the backend requests for goods, orders, desks, payments, members, employees
 * and devices, returning each as an RxJava Observable. Each public method collects its arguments
 * into a HashMap, often adding the current shop id read from BaseApplication.baseApplication when
 * the method runs. It then either hands that map or a bare id to the service interface from
 * RetrofitFactory.create(SYApiFunction.class), or serializes the map with fastjson into a JSON
 * RequestBody. Every returned Observable is passed through BaseHttpUtil.setThread() with compose.
 * The class keeps no state; orderSubmit and addGoods use two private helpers that split a mixed
 * UploadBean list into goods and packages.
 */
package com.selvero.xyxpos.library.util.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.bean.DeviceBean;
import com.selvero.xyxpos.library.bean.DeviceConfig;
import com.selvero.xyxpos.library.bean.KDSInfoBean;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.OMSBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.StallInfo;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.TestLoginBean;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.bean.bill.AdditionalFeeReportBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.bill.TaxFeeReportBean;
import com.selvero.xyxpos.library.bean.goods.AllGoodsBean;
import com.selvero.xyxpos.library.bean.goods.GoodsCategoryBean;
import com.selvero.xyxpos.library.bean.goods.GoodsInventoryBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.roomdb.bean.StoreAndEmployeeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields and only static methods, and calls RetrofitFactory.create on every request.
 * BaseApplication.baseApplication must already be set before any method that reads the shop id is
 * called.
 */
public class CommonHttpUtil {


    /**
     * Lists goods for the current shop, optionally filtered by name. A null or empty goodsName
     * leaves the goodsName key out entirely, so getAllGoods("") and getAllGoods(null) send the
     * same map, holding only shopId.
     */
    public static Observable<BaseEntity<List<AllGoodsBean>>> getAllGoods(String goodsName) {
        HashMap<String, Object> params = new HashMap<>();
        // The shop id is read and the service method is called when this method runs, not when the
        // Observable is subscribed, so resubscribing reuses the same parameters.
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        if (!TextUtils.isEmpty(goodsName)) {
            params.put("goodsName", goodsName);
        }
        return RetrofitFactory.create(SYApiFunction.class)
                .getAllGoods(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Sends the shop id as the only parameter, so no item filter is applied to the inventory
     * request.
     */
    public static Observable<BaseEntity<List<GoodsInventoryBean>>> getAllGoodsInventory() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        return RetrofitFactory.create(SYApiFunction.class)
                .getGoodsInventoryList(params)
                .compose(BaseHttpUtil.setThread());
    }


    /**
     * Passes the goods id straight to the service method with no shop id, unlike
     * getPackageInfoById, which puts both into a map. The result is typed as a list even though
     * one id is given.
     */
    public static Observable<BaseEntity<List<MdGoodsInfoBean>>> getGoodsInfoById(long id) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getGoodsById(id)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * A package lookup sends shopId together with id in one map.
     */
    public static Observable<BaseEntity<List<MdPackageInfoBean>>> getPackageInfoById(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("id", id);
        return RetrofitFactory.create(SYApiFunction.class)
                .getPackageById(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Uses a String-to-String map, so the id is converted with String.valueOf (for example 42
     * becomes "42"). No shop id is included.
     */
    public static Observable<BaseEntity<BillOrderBean>> getOrderInfoById(long id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        return RetrofitFactory.create(SYApiFunction.class)
                .getOrderBillDetail(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Uses a String-valued map like getOrderInfoById, so the long shop id is passed through
     * String.valueOf instead of being put as a number.
     */
    public static Observable<BaseEntity<List<GoodsCategoryBean>>> getGoodsTypeList() {
        HashMap<String, String> params = new HashMap<>();
        // This request sends the shop id from BaseApplication and the fixed level "1".
        params.put("shopId", String.valueOf(BaseApplication.baseApplication.getShopId()));
        params.put("level", "1");
        return RetrofitFactory.create(SYApiFunction.class)
                .getCategoryList(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Sends deskId and shopId as a JSON body rather than a parameter map. fastjson builds the body
     * text from the HashMap at call time.
     */
    public static Observable<BaseEntity<String>> closeDesk(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deskId", id);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .closeDesk(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Creates an order from the cart lines in beans. beans must not be null, because both helper
     * calls iterate over it. The amounts are long values passed through unchanged, and the mixed
     * list is split into goodsItems and packageItems before serialization.
     */
    public static Observable<BaseEntity<SimpleOrderListBean>> orderSubmit(String deskName, long deskId,
                                                                          int source, int orderStatus, int orderType,
                                                                          long totalAmount, long payAmount, long couponAmount, long discountAmount, String remark,
                                                                          List<UploadBean> beans) {
        HashMap<String, Object> params = new HashMap<>();
        // A deskId of 0 means no desk: the key is left out instead of being sent as 0. deskName is
        // still put into the map either way.
        if (deskId != 0) {
            params.put("deskId", deskId);
        }
        params.put("source", source);
        params.put("deskName", deskName);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("orderStatus", orderStatus);
        params.put("orderType", orderType);
        params.put("totalAmount", totalAmount);
        params.put("payAmount", payAmount);
        params.put("couponAmount", couponAmount);
        params.put("discountAmount", discountAmount);
        // Example: beans [goods A, package B, goods C] gives goodsItems [A, C] and packageItems
        // [B]. Every bean ends up in exactly one of the two lists, in its original order.
        params.put("goodsItems", getGoodsList(beans));
        params.put("packageItems", getPackageList(beans));
        params.put("remark", remark);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .orderSubmit(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Queries approval entries for the current shop, filtered by source and approveStatus. Both
     * ints are sent as given, with no range check.
     */
    public static Observable<BaseEntity<List<ApproveBean>>> getOrderApproveList(int source, int approveStatus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("approveStatus", approveStatus);
        return RetrofitFactory.create(SYApiFunction.class)
                .getOrderApproveList(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Updates an order's remark. shopId is added from BaseApplication, so only id and remark come
     * from the caller.
     */
    public static Observable<BaseEntity<String>> changeRemark(long id, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("remark", remark);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .changeRemark(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Unlike changeRemark, the table remark body carries only deskId and remark, with no shopId.
     */
    public static Observable<BaseEntity<String>> changeTableRemark(long deskId, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deskId", deskId);
        params.put("remark", remark);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .changeTableRemark(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Adds dishes to the existing order identified by id. totamAmount and goodsAmount are long
     * while payAmount and discountAmount are double, and each is serialized with its own numeric
     * type. goodsAmount is sent under the key couponAmount.
     */
    public static Observable<BaseEntity<String>> addGoods(String deskName, long id, int source,
                                                           int orderType, long totamAmount, double payAmount,
                                                           long goodsAmount, double discountAmount, List<UploadBean> beans) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("source", source);
        params.put("orderType", orderType);
        params.put("totalAmount", totamAmount);
        params.put("payAmount", payAmount);
        params.put("deskName", deskName);
        params.put("couponAmount", goodsAmount);
        params.put("discountAmount", discountAmount);
        // Uses the same split as orderSubmit, so beans must be non-null here too.
        params.put("goodsItems", getGoodsList(beans));
        params.put("packageItems", getPackageList(beans));
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .addDish(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Sends a caller-built map of order fields to the updateDish endpoint, the same one that
     * updateDish(...) uses.
     */
    public static Observable<BaseEntity<String>> changeOrderInfo(long id, Map<String, Object> beans) {
        // Copying into a new HashMap leaves the caller's map unchanged when id is added. A null
        // beans map throws NullPointerException here.
        HashMap<String, Object> params = new HashMap<>(beans);
        // Put after the copy, so this id replaces any id key already present in beans.
        params.put("id", id);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .updateDish(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Changes one item of an order. The item fields sit at the top level of the JSON, while the
     * order totals are nested under omsOrder as an OMSBean, so one request carries both the item
     * change and the order amounts.
     */
    public static Observable<BaseEntity<String>> updateDish(String deskName, String dishName,long orderId, long itemId, int quantity,
                                                             int goodType, int operateType, long dishAmount,
                                                             long totalAmount, long payAmount, long discountAmount,
                                                             long goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("operateType", operateType);
        params.put("itemId", itemId);
        params.put("deskName", deskName);
        params.put("quantity", quantity);
        params.put("dishAmount", dishAmount);
        // The goodType parameter is sent under the key goodsType.
        params.put("goodsType", goodType);
        params.put("dishName", dishName);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("goodsId", goodsId);
        // Only id and the three amounts are set on the bean. fastjson serializes it as a nested
        // object inside the map.
        OMSBean bean = new OMSBean();
        bean.setId(orderId);
        bean.setTotalAmount(totalAmount);
        bean.setPayAmount(payAmount);
        bean.setDiscountAmount(discountAmount);
        params.put("omsOrder", bean);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .updateDish(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Requests payment for an order. payOrder, memberRecharge and payMemberOrder all post to the
     * same payOrder endpoint; the body tells them apart by channelType and by which ids it
     * carries.
     */
    public static Observable<BaseEntity<PayCodeBean>> payOrder(long orderId,double totalAmount,String paytype, int payStatus, String payName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("totalAmount", totalAmount);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("payType", paytype);
        params.put("payStatus", payStatus);
        params.put("payName", payName);
        // Tags the payment as an order payment, as payMemberOrder also does; memberRecharge sends
        // "recharge" instead.
        params.put("channelType", "order");
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .payOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }
    /**
     * Recharge form of payOrder. No orderId is sent; instead memberId, planValue and the long
     * changeAmount and giftAmount describe the top-up, with totalAmount as a double.
     */
    public static Observable<BaseEntity<PayCodeBean>> memberRecharge(long memberId,double totalAmount,String paytype, int payStatus, String payName,String planValue,
                                                                     long changeAmount,long giftAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("totalAmount", totalAmount);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("payType", paytype);
        params.put("payStatus", payStatus);
        params.put("payName", payName);
        params.put("planValue", planValue);
        params.put("memberId", memberId);
        params.put("changeAmount", changeAmount);
        params.put("giftAmount", giftAmount);
        params.put("channelType", "recharge");
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .payOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Pays an order from a member's balance. payType and payStatus 1 are fixed here rather than
     * passed in, so callers supply only the order, amount, member id and the two names.
     */
    public static Observable<BaseEntity<PayCodeBean>> payMemberOrder(long orderId,double totalAmount,
                                                                     String payName, long memberId, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("totalAmount", totalAmount);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("payType", "org_pay_member_balanceDeduction");
        params.put("payStatus", 1);
        params.put("payName", payName);
        params.put("memberId", memberId);
        params.put("name", name);
        params.put("channelType", "order");
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .payOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Settles an order. Mixed int, long and double amounts go into the body as given, and the two
     * report lists are serialized as nested JSON arrays of their beans.
     */
    public static Observable<BaseEntity<String>> orderSquare(long orderId, int orderType,
                                                              int chargingAmount, double cashPayAmount,
                                                              double actualAmount,double serviceFee, double change,int orderDiscountType,long orderDiscountDiffAmount,
                                                             double discountRate, List<AdditionalFeeReportBean> beans,
                                                             List<TaxFeeReportBean> taxFeeReportBens) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("orderType", orderType);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("actualAmount", actualAmount);
        params.put("changeAmount", change);
        params.put("serviceFee", serviceFee);
        // The body keys differ from the parameter names: chargingAmount goes under couponAmount,
        // cashPayAmount under payAmount, change under changeAmount, and further down discountRate
        // under orderDiscountValue.
        params.put("couponAmount", chargingAmount);
        params.put("payAmount", cashPayAmount);
        params.put("orderDiscountType", orderDiscountType);
        params.put("orderDiscountValue", discountRate);

        // The lists are put in as they are, with no null or empty check; fastjson turns each bean
        // into an object in the array.
        params.put("additionalRecords", beans);
        params.put("taxRecords", taxFeeReportBens);
        params.put("orderDiscountDiffAmount", orderDiscountDiffAmount);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .orderSquare(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Cancels an order with the caller's status and refund amount. operateType is fixed at 1, and
     * no shopId is sent.
     */
    public static Observable<BaseEntity<String>> cancelOrder(long id, String remark,int orderStatus, long refundAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("remark", remark);
        params.put("orderStatus", orderStatus);
        params.put("operateType", 1);
        params.put("refundAmount", refundAmount);

        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .cancelOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Uses the same cancelOrder endpoint as cancelOrder, but fixes orderStatus to 5 and sends no
     * refundAmount; operateType 1 is the same in both.
     */
    public static Observable<BaseEntity<String>> refuseOrder(long id, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("remark", remark);
        params.put("orderStatus", 5);
        params.put("operateType", 1);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .cancelOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }


    /**
     * Refunds one payment of an order. The body field payNos is a list, so the single payNo is
     * wrapped: payNo "P1" is sent as payNos ["P1"].
     */
    public static Observable<BaseEntity<String>> refundPartOrder(long id, String payNo, int payStatus) {
        List<String> payNos = new ArrayList<>();
        payNos.add(payNo);
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("orderId", id);
        params.put("payNos", payNos);
        params.put("payStatus", payStatus);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .refundPartOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Asks for the status of a payment number, which is handed straight to the service method; the
     * answer arrives as a Boolean inside BaseEntity.
     */
    public static Observable<BaseEntity<Boolean>> getPayCodeStatus(String payNo) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getPayCodeStatus(payNo)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Approves an order by orderId within the current shop. Compare auditApprove, which sends a
     * lot number, status, operation type and remark to a different endpoint.
     */
    public static Observable<BaseEntity<String>> approveOrder(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .approveOrder(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * All five arguments go into the body unchanged, alongside the shop id from BaseApplication.
     */
    public static Observable<BaseEntity<String>> auditApprove(long id, long lotNum,
                                                               int approveStatus,int operateType, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("lotNum", lotNum);
        params.put("approveStatus", approveStatus);
        params.put("operateType", operateType);
        params.put("remark", remark);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .auditApprove(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Posts orderId and the current shopId to the rushMeal endpoint.
     */
    public static Observable<BaseEntity<String>> rushMeal(long orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("orderId", orderId);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .rushMeal(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Returns a new list of the beans whose isPackage() is true, keeping their input order. The
     * input list is not modified. A null list throws NullPointerException at the loop, and an
     * empty list gives an empty result.
     */
    private static List<UploadBean> getPackageList(List<UploadBean> uploadBeans) {
        List<UploadBean> list = new ArrayList<>();
        for (UploadBean bean : uploadBeans) {
            if (bean.isPackage()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The complement of getPackageList: it keeps the beans whose isPackage() is false, so the two
     * results together hold every input bean exactly once.
     */
    private static List<UploadBean> getGoodsList(List<UploadBean> uploadBeans) {
        List<UploadBean> list = new ArrayList<>();
        for (UploadBean bean : uploadBeans) {
            if (!bean.isPackage()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Sets a handover starting amount for one employee. No shopId is added, so the body holds only
     * employeeId and initialAmount.
     */
    public static Observable<BaseEntity<String>> changeHandoverInitAmount(long employeeId, long initialAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("employeeId", employeeId);
        params.put("initialAmount", initialAmount);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .changeHandoverInitAmount(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Updates a device's starting amount. deviceConfig is sent as a one-element list holding a
     * DeviceConfig on which only initAmount is set.
     */
    public static Observable<BaseEntity<String>> updateInitAmount(String deviceSn, long initAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);

        List<DeviceConfig> configList = new ArrayList<>();
        DeviceConfig deviceConfig = new DeviceConfig();
        deviceConfig.setInitAmount(initAmount);
        configList.add(deviceConfig);
        params.put("deviceConfig", configList);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));
        return RetrofitFactory.create(SYApiFunction.class)
                .updateInitAmount(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Passes the id straight through. employeeId is an int here, while the shop ids in the next
     * two methods are long.
     */
    public static Observable<BaseEntity<String>> getEmployeeInfo(int employeeId) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getEmployeeInfo(employeeId)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Fetches shop details for an explicit shopId, not the one held in BaseApplication.
     */
    public static Observable<BaseEntity<String>> getShopInfo(long shopId) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getShopInfo(shopId)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Fetches the order configuration for the given shopId; like getShopInfo, it does not read
     * BaseApplication.
     */
    public static Observable<BaseEntity<String>> getShopOrderConfig(long shopId) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getShopOrderConfig(shopId)
                .compose(BaseHttpUtil.setThread());
    }


    /**
     * Takes no arguments and reads no shop id; the combined store and employee record comes back
     * as one bean.
     */
    public static Observable<BaseEntity<StoreAndEmployeeBean>> getStoreAndEmployeeInfo() {
        return RetrofitFactory.create(SYApiFunction.class)
                .getEmployeeAndShopInfo()
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Sends a logout request with no parameters; like every call here, the Observable goes through
     * BaseHttpUtil.setThread() before it is returned.
     */
    public static Observable<BaseEntity<String>> logout() {
        return RetrofitFactory.create(SYApiFunction.class)
                .logout()
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Unlike the other methods, the result is a plain String rather than a BaseEntity wrapper. url
     * is passed to the service method as given.
     */
    public static Observable<String> downloadApk(String url) {
        return RetrofitFactory.create(SYApiFunction.class)
                .downloadApk(url)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Looks up a device by serial number and returns its DeviceBean.
     */
    public static Observable<BaseEntity<DeviceBean>> getDeviceInitStatus(String deviceSn) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getDeviceInitStatus(deviceSn)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Payment types for the current shop: the shop id is sent as orgId, together with the fixed
     * values orgType 2 and registerstatus 2.
     */
    public static Observable<BaseEntity<List<PayTypeListBean>>> getPayTypeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", BaseApplication.baseApplication.getShopId());
        params.put("orgType", 2);
        params.put("registerstatus", 2);
        return RetrofitFactory.create(SYApiFunction.class)
                .getPayTypeList(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Device login with no parameters, which yields a TestLoginBean.
     */
    public static Observable<BaseEntity<TestLoginBean>> deviceToken() {
        return RetrofitFactory.create(SYApiFunction.class)
                .deviceLogin()
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Looks up one desk in the current shop, sending tableId under the key deskId. The result is
     * still a list.
     */
    public static Observable<BaseEntity<List<TableInfoBean>>> getTableInfoById(long tableId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("deskId", tableId);

        return RetrofitFactory.create(SYApiFunction.class)
                .getTableInfoList(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Pages through members. pageSize always comes from BaseConfig.PAGE_SIZE and pageNum from the
     * caller; a null or empty searchValue leaves the filter key out.
     */
    public static Observable<BaseEntity<List<MemberBean>>> getMemberList(String searchValue, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("pageSize", BaseConfig.PAGE_SIZE);
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(searchValue)) {
            params.put("searchValue", searchValue);
        }
        return RetrofitFactory.create(SYApiFunction.class)
                .getMemberList(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Fetches a member by id, passed straight through with no shop id.
     */
    public static Observable<BaseEntity<MemberBean>> getMemberById(long memberId) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getMemberById(memberId)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Fetches a KDSInfoBean for one item. omsId is sent as itemId and dishType as goodsType, the
     * same keys updateDish uses.
     */
    public static Observable<BaseEntity<KDSInfoBean>> getDishInfo(long omsId, int dishType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("itemId", omsId);
        params.put("goodsType", dishType);

        return RetrofitFactory.create(SYApiFunction.class)
                .getDishInfo(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Requests the shop's employee data filtered by positionType, sent together with the current
     * shop id.
     */
    public static Observable<BaseEntity<ShopAndEmployeeBean>> getStoreAndEmployeeInfoByType(int positionType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("positionType", positionType);
        return RetrofitFactory.create(SYApiFunction.class)
                .getShopAndEmployeeByType(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Lists stalls for the current shop; shopId is the only parameter.
     */
    public static Observable<BaseEntity<List<StallInfo>>> getStallList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        return RetrofitFactory.create(SYApiFunction.class)
                .getStallList(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Reads a device's starting amount by serial number; the value arrives as a Long inside
     * BaseEntity. updateInitAmount writes it for the same deviceSn.
     */
    public static Observable<BaseEntity<Long>> getInitAmount(String deviceSn) {
        return RetrofitFactory.create(SYApiFunction.class)
                .getIniTAmountBySn(deviceSn)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Moves an order from oldDeskId to newDeskId in the current shop, and the response carries a
     * TableInfoBean. Both ids go into a JSON body.
     */
    public static Observable<BaseEntity<TableInfoBean>> changeOrderTable(long oldDeskId, long newDeskId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("oldDeskId", oldDeskId);
        params.put("newDeskId", newDeskId);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(params));

        return RetrofitFactory.create(SYApiFunction.class)
                .changeOrderTable(requestBody)
                .compose(BaseHttpUtil.setThread());
    }
}
