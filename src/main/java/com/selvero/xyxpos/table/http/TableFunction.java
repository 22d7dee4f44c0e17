/*
 * Declares the Retrofit endpoints for desks, desk areas, desk templates, orders and payments,
 * which TableHttpUtil calls after building each request. GET calls take their filters as a query
 * map. The POST and PUT calls send a prebuilt RequestBody. The by-desk lookups put the id into the
 * URL path. Every method returns an RxJava Observable of BaseEntity wrapping the typed payload, so
 * no request is sent until the Observable is subscribed.
 */
package com.selvero.xyxpos.table.http;

import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.table.bean.CurrentTableStatusBean;
import com.selvero.xyxpos.table.bean.OrderingBean;
import com.selvero.xyxpos.table.bean.PaymentListBean;
import com.selvero.xyxpos.table.bean.TableModelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The relative paths have no leading slash, so Retrofit appends each one to the base URL's path
 * instead of replacing it. The implementation is produced from these annotations and obtained
 * through RetrofitFactory.create.
 */
public interface TableFunction {

    //根据门店和区域标识获取桌位信息
    @GET("item/desk/info/rest/deskOrderList")
    Observable<BaseEntity<List<TableInfoBean>>> getTableInfoList(@QueryMap Map<String, Object> params);

    //根据门店标识获取桌位模版信息
    @GET("item/desk/model/list")
    Observable<BaseEntity<List<TableModelBean>>> getTableModelList(@QueryMap Map<String, Object> params);

    //根据门店标识获取桌位区域
    @GET("item/desk/area/list")
    Observable<BaseEntity<List<TableRegionBean>>> getTableRegionList(@QueryMap Map<String, Object> params);

    //根据门店标识桌位id查询订单信息
    @GET("item/order/detail/lotGroup")
    Observable<BaseEntity<List<OrderingBean>>> getOrderInfoByDeskId(@QueryMap Map<String, Object> params);

    //查询当前桌位状态
    @GET("item/desk/order/record/list")
    Observable<BaseEntity<List<CurrentTableStatusBean>>> getCurrentTableStatus(@QueryMap Map<String, Object> params);

    //根据桌位id查询订单id
    @GET("item/desk/order/record/hasOrder/{deskId}")
    Observable<BaseEntity<String>> getOrderIdByDeskId(@Path("deskId") long deskId);

    //开台
    @POST("item/desk/order/record")
    Observable<BaseEntity<Integer>> openDesk(@Body RequestBody body);

    //转台，修改人数
    @PUT("item/desk/order/record")
    Observable<BaseEntity<String>> changeTableInfo(@Body RequestBody body);

    //查询支付列表
    @GET("item/payment/list")
    Observable<BaseEntity<List<PaymentListBean>>> getPayList(@QueryMap Map<String, Object> payMap);

    //拆单
    @POST("item/order/info/splitOrder")
    Observable<BaseEntity<String>> splitOrder(@Body RequestBody body);

    //撤销开台
    @PUT("item/desk/order/record/cancelOpen/{deskId}")
    Observable<BaseEntity<Boolean>> cancelOpenDesk(@Path("deskId") long deskId);
}
