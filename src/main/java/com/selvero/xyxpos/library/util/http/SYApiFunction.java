/*
 * Declares the Retrofit endpoints the POS uses to reach its backend: device and staff login,
 * goods, packages, stalls, orders, tables, kitchen display, payments, staff and members. Retrofit
 * generates the implementation and builds each request from the method's verb annotation and path.
 * @Path arguments fill path segments, @QueryMap maps become query strings, and bodies are prebuilt
 * RequestBody objects. Almost every call returns an RxJava Observable of BaseEntity<T>, so nothing
 * is sent until it is subscribed; reGetToken returns a Call so it can be run synchronously, and
 * downloadApk takes a full URL.
 */
package com.selvero.xyxpos.library.util.http;

import com.selvero.xyxpos.library.bean.ApproveBean;
import com.selvero.xyxpos.library.bean.DeviceBean;
import com.selvero.xyxpos.library.bean.KDSInfoBean;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.bean.PayCodeBean;
import com.selvero.xyxpos.library.bean.PayTypeListBean;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.StallInfo;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.TestLoginBean;
import com.selvero.xyxpos.library.bean.bill.BillOrderBean;
import com.selvero.xyxpos.library.bean.goods.AllGoodsBean;
import com.selvero.xyxpos.library.bean.goods.GoodsCategoryBean;
import com.selvero.xyxpos.library.bean.goods.GoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.GoodsInventoryBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.roomdb.bean.ShopAndEmployeeBean;
import com.selvero.xyxpos.library.roomdb.bean.StoreAndEmployeeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths carry no leading slash, so Retrofit resolves each against the base URL's path, which must
 * end in "/"; a path starting with "/" would drop that prefix.
 */
public interface SYApiFunction {
    //设备登录
    @GET("catering-auth/getDeviceToken")
    Observable<BaseEntity<TestLoginBean>> deviceLogin();

    //员工/商家登录
    @POST("catering-auth/noVerifyLogin")
    Observable<BaseEntity<TestLoginBean>> posLogin(
            @Body RequestBody body);

    //登出
    @DELETE("logout")
    Observable<BaseEntity<String>> logout();

    //查询设备初始化状态
    @GET("organize/agentDevice/info/{sn}")
    Observable<BaseEntity<DeviceBean>> getDeviceInitStatus(@Path("sn") String sn);


    /**
     * Reads the initial amount kept for the device whose serial number fills {sn}; it comes back
     * as a Long inside BaseEntity.
     */
    @GET("organize/agentDevice/info/getInitAmountBySn/{sn}")
    Observable<BaseEntity<Long>> getIniTAmountBySn(@Path("sn") String sn);


    /**
     * Writes the device configuration from a caller-built body with PUT; the reply carries only a
     * String, not the updated values.
     */
    @PUT("organize/agentDevice/info/deviceConfig")
    Observable<BaseEntity<String>> updateInitAmount(@Body RequestBody body);

    //获取商品数据
    @GET("item/goods/info/tree")
    Observable<BaseEntity<List<AllGoodsBean>>> getAllGoods(@QueryMap Map<String, Object> map);

    //获取商品分类
    @GET("item/goods/category/list")
    Observable<BaseEntity<List<GoodsCategoryBean>>> getCategoryList(@QueryMap Map<String, String> map);

    //条件查询商品
    @GET("item/goods/info/list")
    Observable<BaseEntity<List<GoodsInfoBean>>> getGoodsInfoList(@QueryMap Map<String, Object> map);

    //查询会员列表
    @GET("member/memUser/list")
    Observable<BaseEntity<List<MemberBean>>> getMemberList(@QueryMap Map<String, Object> map);

    //获取套餐信息
    @GET("item/package/info/list")
    Observable<BaseEntity<List<GoodsInfoBean>>> getPackageList(@QueryMap Map<String, Object> map);

    //查询套餐及其商品
    @GET("item/package/info/listWithGoods")
    Observable<BaseEntity<List<MdPackageInfoBean>>> getPackageById(@QueryMap Map<String, Object> map);

    //通过商品id查询商品
    @GET("item/goods/info/{goodsId}")
    Observable<BaseEntity<List<MdGoodsInfoBean>>> getGoodsById(@Path("goodsId") long goodsId);

    //查询商品库存
    @GET("item/goods/info/getGoodsInventoryTree")
    Observable<BaseEntity<List<GoodsInventoryBean>>> getGoodsInventoryList(@QueryMap Map<String, Object> map);

    /*************************档口*******************************/
    @GET("item/goods/stall/goodsStallList")
    Observable<BaseEntity<List<StallInfo>>> getStallList(@QueryMap Map<String, Object> map);

    /*************************订单*******************************/
    @POST("item/order/info")
    Observable<BaseEntity<SimpleOrderListBean>> orderSubmit(@Body RequestBody body);

    /**
     * Posts a caller-built body to the order square endpoint; unlike orderSubmit, which returns a
     * SimpleOrderListBean, it replies with just a String.
     */
    @POST("item/order/info/square")
    Observable<BaseEntity<String>> orderSquare(@Body RequestBody body);

    /**
     * Order approval goes through PUT here, while the approve-record endpoints below list and
     * audit approvals.
     */
    @PUT("item/order/info/approve")
    Observable<BaseEntity<String>> approveOrder(@Body RequestBody body);

    /**
     * Bill detail is queried with a String-to-String map, unlike most queries here, which take
     * Object values; each entry becomes one query parameter.
     */
    @GET("item/order/info/billOrderDetail")
    Observable<BaseEntity<BillOrderBean>> getOrderBillDetail(@QueryMap Map<String, String> map);

    /**
     * Partial refund of an order via PUT; what is refunded is carried wholly in the body built by
     * the caller.
     */
    @PUT("item/order/info/orderPartRefund")
    Observable<BaseEntity<String>> refundPartOrder(@Body RequestBody body);

    /**
     * Shop information comes back as a raw String payload rather than a typed bean, so any parsing
     * is left to the caller.
     */
    @GET("organize/shop/{shopId}")
    Observable<BaseEntity<String>> getShopInfo(@Path("shopId") long shopId);

    /**
     * Scan-order configuration for the shop in {shopId}, also returned as an untyped String.
     */
    @GET("organize/scanOrderConfig/getScanOrderConfigByShopId/{shopId}")
    Observable<BaseEntity<String>> getShopOrderConfig(@Path("shopId") long shopId);

    /**
     * Updates the employee handover initial amount, a separate endpoint from the device-level
     * amount set through updateInitAmount.
     */
    @PUT("organize/employee/updateInitialAmount")
    Observable<BaseEntity<String>> changeHandoverInitAmount(@Body RequestBody body);

    /**
     * The path carries no order id, so the order to cancel has to be named in the request itself.
     */
    @PUT("item/order/info/cancel")
    Observable<BaseEntity<String>> cancelOrder(@Body RequestBody body);

    /**
     * Lists approval records filtered by the query map.
     */
    @GET("item/order/approveRecord/list")
    Observable<BaseEntity<List<ApproveBean>>> getOrderApproveList(@QueryMap Map<String, Object> map);

    /**
     * Audits an approval record by POST; the decision travels in the caller's body.
     */
    @POST("item/order/approveRecord/audit")
    Observable<BaseEntity<String>> auditApprove(@Body RequestBody requestBody);

    /**
     * Adds dishes to an existing order with PUT; updateDish further down edits dishes through a
     * separate endpoint.
     */
    @PUT("item/order/info/addDish")
    Observable<BaseEntity<String>> addDish(@Body RequestBody body);

    /*****************餐桌*****************************************/
    @GET("item/desk/info/rest/deskOrderList")
    Observable<BaseEntity<List<TableInfoBean>>> getTableInfoList(@QueryMap Map<String, Object> map);

    /**
     * Moves an order to another table and returns a TableInfoBean, the only table write here that
     * returns a typed bean.
     */
    @POST("item/desk/order/record/transfer")
    Observable<BaseEntity<TableInfoBean>> changeOrderTable(@Body RequestBody body);

    /**
     * Edits the order remark; changeTableRemark below writes to the table's order record instead.
     */
    @PUT("item/order/info/orderRemark")
    Observable<BaseEntity<String>> changeRemark(@Body RequestBody body);

    /**
     * PUT on the table order record itself rather than on the order.
     */
    @PUT("item/desk/order/record")
    Observable<BaseEntity<String>> changeTableRemark(@Body RequestBody body);

    /**
     * Closes a table's order record with PUT.
     */
    @PUT("item/desk/order/record/close")
    Observable<BaseEntity<String>> closeDesk(@Body RequestBody body);

    /*****************餐桌*****************************************/

    //获取KDS信息
    @GET("item/order/meal/kdsDishInfo")
    Observable<BaseEntity<KDSInfoBean>> getDishInfo(@QueryMap Map<String, Object> map);


    //获取手机扫码支付接口
    @POST("item/payment/pay/order")
    Observable<BaseEntity<PayCodeBean>> payOrder(@Body RequestBody body);

    //查询手机扫码支付结果
    @GET("pay/transaction/isPay/{payNo}")
    Observable<BaseEntity<Boolean>> getPayCodeStatus(@Path("payNo") String payNo);

    //下载apk
    @GET
    Observable<String> downloadApk(@Url String url);

    //上传文件
    @POST("服务器地址")
    Observable<Object> imageUpload(@Part MultipartBody.Part photo);

    //上传多个文件
    @POST("服务器地址")
    Observable<Object> imagesUpload(@Part List<MultipartBody.Part> photos);


    //查询员工及店铺信息
    @GET("organize/employee/shopInfo")
    Observable<BaseEntity<StoreAndEmployeeBean>> getEmployeeAndShopInfo();

    //查询店铺和员工信息
    @GET("organize/employee/shopAndEmployee")
    Observable<BaseEntity<ShopAndEmployeeBean>> getShopAndEmployeeByType(@QueryMap Map<String, Object> map);

    //查询员工信息
    @GET("organize/employee/{employeeId}")
    Observable<BaseEntity<String>> getEmployeeInfo(@Path("employeeId") long employeeId);


    //修改菜品
    @PUT("item/order/info/updateDish")
    Observable<BaseEntity<String>> updateDish(@Body RequestBody body);

    //获取支付方式列表
    @GET("organize/shop/cashierConfig/list")
    Observable<BaseEntity<List<PayTypeListBean>>> getPayTypeList(@QueryMap Map<String, Object> map);

    //催餐
    @POST("item/order/meal/rushMeal")
    Observable<BaseEntity<String>> rushMeal(@Body RequestBody body);

    // member by id, the same endpoint as MemberFunction.getMemberById
    @GET("member/memUser/{userId}")
    Observable<BaseEntity<MemberBean>> getMemberById(@Path("userId") long userId);

    //同步重新获取token
    @POST("catering-auth/noVerifyLogin")
    Call<String> reGetToken(@Body RequestBody body);
}
