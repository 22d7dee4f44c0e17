package com.selvero.xyxpos.goods.http;

import com.selvero.xyxpos.library.bean.goods.GoodsCategoryBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

//商品及库存，分类
public interface GoodsFunction {

    /**
     * 更新商品属性
     *
     * @param body 商品ID(int) ，商品上下架状态 02上架 04下架 05停售(bool) ，商品库存(int)
     * @return 请求状态
     */
    @PUT("item/goods/info/shelfStatus")
    Observable<BaseEntity<String>> changeGoodsStatus(@Body RequestBody body);

    /**
     * 更新套餐属性
     * 套餐ID
     * 套餐上下架状态 02上架 04下架 05停售
     */
    @PUT("item/package/info/status")
    Observable<BaseEntity<String>> changePackageStatus(@Body RequestBody body);

    /**
     * 修改单个商品库存
     *
     * @param body 商品ID(int) ，商品上下架状态 02上架 04下架 05停售(bool) ，商品库存(int)
     * @return 请求状态
     */
    @PUT("item/goods/info/changeGoodsQuantity")
    Observable<BaseEntity<String>> changeGoodsInfo(@Body RequestBody body);

    /**
     * 修改套餐库存
     * 套餐ID
     * 套餐库存(int)
     */
    @PUT("item/package/info")
    Observable<BaseEntity<String>> changePackageInventory(@Body RequestBody body);

    /**
     * 修改单个商品库存
     * 商品ID(int) ，商品库存List商品规格,F_GENG_SPEC(分量) ,F_PRICE(商品库存)
     */
    @PUT("item/goods/info")
    Observable<BaseEntity<String>> changeGoodsInventory(@Body RequestBody body);




    /**
     * 获取商品分类列表
     *
     * @param map 第几层ID(为空时，默认为0即第一层)(str) ，店铺ID(str)
     */
    @GET("item/goods/category/list")
    Observable<BaseEntity<List<GoodsCategoryBean>>> getCategoryList(@QueryMap Map<String, Object> map);

}
