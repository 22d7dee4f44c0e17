/*
 * Builds the request data for the order screens and turns it into Retrofit calls, applying
 * BaseHttpUtil.setThread before returning the Observable. List and detail lookups are GET requests
 * through OrderFunction with query maps. Refund and cancel put their fields in a map, serialize it
 * with fastjson into a request body and send it through SYApiFunction.cancelOrder. Nothing is sent
 * until the caller subscribes to the returned Observable.
 */
package com.selvero.xyxpos.order.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;
import com.selvero.xyxpos.library.util.http.SYApiFunction;
import com.selvero.xyxpos.order.bean.OrderListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderHttpUtil {

    /**
     * 获取订单列表
     *
     * @param pageNum
     * @param orderStatus
     * @param payType
     * @param orderType
     * @param orderSn
     * @return
     */
    public static Observable<BaseEntity<List<OrderListBean>>> getInfoList(int pageNum,
                                                                          int orderStatus,
                                                                          String payType,
                                                                          int orderType,
                                                                          String orderSn) {
        Map<String, Object> map = new HashMap<>();
        // Every list request carries the current shop and the fixed BaseConfig.PAGE_SIZE. pageNum
        // is passed through unchanged, and OrderActivity starts it at 1.
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        map.put("pageSize", BaseConfig.PAGE_SIZE);
        map.put("pageNum", pageNum);
        // A non-empty order number replaces every filter: only orderSn is added, so status, pay
        // type and order type are ignored while searching.
        if (!TextUtils.isEmpty(orderSn)) {
            map.put("orderSn", orderSn);
        } else {
            // -1 means no filter for both status and order type, and in that case the key is left
            // out of the query.
            if (orderStatus != -1) {
                map.put("orderStatus", orderStatus);
            }
            // An empty pay type and the ALL entry both mean no pay-type filter. For example,
            // payType "ALL" with an empty orderSn sends no payType key.
            if (!TextUtils.isEmpty(payType) && !TextUtils.equals(payType, "ALL")) {
                map.put("payType", payType);
            }
            if (orderType != -1) {
                map.put("orderType", orderType);
            }
        }
        // The caller subscribes; OrderActivity also sets its own observeOn and subscribeOn on the
        // returned Observable.
        return RetrofitFactory.create(OrderFunction.class)
                .getOrderList(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 获取订单详情
     * @param id
     * @return
     */
    public static Observable<BaseEntity<BillOrderBean>> getOrderDetail(long id) {
        // The bill detail is looked up by the order id alone.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitFactory.create(OrderFunction.class)
                .getOrderBillDetail(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 退款
     *
     * @param orderId
     * @param remark
     * @param refundAmount
     * @param changeAmount
     * @return
     */
    public static Observable<BaseEntity<String>> refundOrder(long orderId, String remark, long refundAmount, long changeAmount) {
        // Refund payload: id, remark, orderStatus 7, the refund and change amounts exactly as
        // passed, and operateType 1, serialized to JSON by fastjson.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("remark", remark);
        map.put("orderStatus", 7);
        map.put("refundAmount", refundAmount);
        map.put("operateType", 1);
        map.put("changeAmount", changeAmount);

        RequestBody body = RequestBody
                .create(MediaType.parse("Content-Type, application/json"),
                        JSON.toJSONString(map));

        // Refund and cancel go through the same SYApiFunction.cancelOrder call. Only the
        // orderStatus value (7 here, 6 in cancelOrder) and the amount fields tell them apart.
        return RetrofitFactory.create(SYApiFunction.class)
                .cancelOrder(body)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param remark
     * @return
     */
    public static Observable<BaseEntity<String>> cancelOrder(long orderId, String remark) {
        // Same body as refundOrder without the amounts and with orderStatus 6. OrderActivity's
        // status filter lists 6 and 7 as separate statuses.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("remark", remark);
        map.put("orderStatus", 6);
        map.put("operateType", 1);

        RequestBody body = RequestBody
                .create(MediaType.parse("Content-Type, application/json"),
                        JSON.toJSONString(map));

        return RetrofitFactory.create(SYApiFunction.class)
                .cancelOrder(body)
                .compose(BaseHttpUtil.setThread());
    }
}
