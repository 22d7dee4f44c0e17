/*
 * Builds the goods module's network calls. Each static method fills a HashMap with the shop id
 * from BaseApplication plus its own fields, gets a GoodsFunction proxy from RetrofitFactory, and
 * wraps the returned Observable with the BaseHttpUtil.setThread transformer. The write methods
 * turn the map into a UTF-8 JSON RequestBody with fastjson; the category read sends the map as
 * query parameters instead. No request goes out until the caller subscribes, and nothing is kept
 * between calls.
 */
package com.selvero.xyxpos.goods.http;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.goods.GoodsCategoryBean;
import com.selvero.xyxpos.library.bean.goods.UploadGSInventoryBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsHttpUtil {

    /**
     * 获取商品分类，商品数量
     */
    public static Observable<BaseEntity<List<GoodsCategoryBean>>> getGoodsTypeList() {
        // Through @QueryMap these entries become query parameters, e.g. ?shopId=<shop>&level=1, on
        // item/goods/category/list.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("level", 1);
        return RetrofitFactory.create(GoodsFunction.class)
                .getCategoryList(paramsMap)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 更改商品状态
     *
     * @param goodsShelfStatus 商品上下架动态码
     */
    public static Observable<BaseEntity<String>> changeGoodsStatus(long goodsId, int goodsShelfStatus) {
        // The JSON body has keys shopId, goodsId and status, and is sent through changeGoodsInfo,
        // the PUT to item/goods/info/changeGoodsQuantity.
        HashMap paramsMap = new HashMap();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("status", goodsShelfStatus);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(GoodsFunction.class)
                .changeGoodsInfo(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 更改套餐状态
     */
    public static Observable<BaseEntity<String>> changePackageStatus(long packageId, int goodsShelfStatus) {
        // Same shape as the goods status call, but keyed by packageId; it is also sent through
        // changeGoodsInfo.
        HashMap paramsMap = new HashMap();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("packageId", packageId);
        paramsMap.put("status", goodsShelfStatus);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(GoodsFunction.class)
                .changeGoodsInfo(requestBody)
                .compose(BaseHttpUtil.setThread());
    }


    /**
     * 修改商品库存
     */
    public static Observable<BaseEntity<String>> changeSingleGoodsInventory(long goodsId, int goodsInventory) {
        // The count goes under inventoryCount, next to shopId and goodsId, to the same
        // changeGoodsInfo endpoint.
        HashMap paramsMap = new HashMap();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("inventoryCount", goodsInventory);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(GoodsFunction.class)
                .changeGoodsInfo(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 修改套餐库存
     */
    public static Observable<BaseEntity<String>> changePackageInventory(long packageId, int goodsInventory) {
        // Package counterpart of the single-goods inventory body: packageId plus inventoryCount.
        HashMap paramsMap = new HashMap();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("packageId", packageId);
        paramsMap.put("inventoryCount", goodsInventory);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(GoodsFunction.class)
                .changeGoodsInfo(requestBody)
                .compose(BaseHttpUtil.setThread());
    }


    /**
     * 更改多规格商品详情信息
     */
    public static Observable<BaseEntity<String>> changeMultiGoodsInfo(long goodsId, List<UploadGSInventoryBean> uploadGSInventoryBeans) {
        // fastjson writes gsInventory as a JSON array of UploadGSInventoryBean objects. With its
        // default settings a null list is left out of the body rather than written as null.
        HashMap paramsMap = new HashMap();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("gsInventory", uploadGSInventoryBeans);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(GoodsFunction.class)
                .changeGoodsInfo(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 更改商品详情信息
     */
    public static Observable<BaseEntity<String>> changeGoodsInfo(long goodsId, long packageId, int status, int inventoryCount, List<UploadGSInventoryBean> uploadGSInventoryBeans) {
        // Every field goes into one body and is sent through changePackageStatus, the PUT to
        // item/package/info/status. The primitive ids and counts are always written, so an unused
        // id appears as 0, while a null spec list is omitted.
        HashMap paramsMap = new HashMap();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("packageId", packageId);
        paramsMap.put("status", status);
        paramsMap.put("inventoryCount", inventoryCount);
        paramsMap.put("gsInventory", uploadGSInventoryBeans);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(GoodsFunction.class)
                .changePackageStatus(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

}
