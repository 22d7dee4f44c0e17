/*
 * Declares the Retrofit GET endpoints for the paged order list and for one bill order's detail.
 * Each takes its query parameters as a map, so the caller decides which keys are sent.
 */
package com.selvero.xyxpos.order.http;

import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.order.bean.OrderListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Instances come from RetrofitFactory.create, as OrderHttpUtil does for every call here.
 */
public interface OrderFunction {



    /**
     * 获取订单列表
     *
     * @param params
     * @return
     */
    @GET("item/order/info/rest/list")
    Observable<BaseEntity<List<OrderListBean>>> getOrderList(@QueryMap Map<String, Object> params);

    /**
     * 获取账单订单详情
     * @param params
     * @return
     */
    @GET("item/order/info/billOrderDetail")
    Observable<BaseEntity<BillOrderBean>> getOrderBillDetail(@QueryMap Map<String, Object> params);
}
