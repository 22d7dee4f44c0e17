/*
 * Static helpers that turn screen-level arguments into TableFunction calls. Each one fills a
 * HashMap, which many of them seed with the shop id read from BaseApplication. The map is then
 * either passed as query parameters or serialised to JSON by fastjson into a RequestBody. Every
 * helper gets the endpoint through RetrofitFactory.create and applies BaseHttpUtil.setThread()
 * before returning the Observable, so callers subscribe directly. The class holds no state besides
 * one constant.
 */
package com.selvero.xyxpos.table.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.TableInfoBean;
import com.selvero.xyxpos.library.bean.table.TableRegionBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;
import com.selvero.xyxpos.table.bean.CurrentTableStatusBean;
import com.selvero.xyxpos.table.bean.OrderingBean;
import com.selvero.xyxpos.table.bean.PaymentListBean;
import com.selvero.xyxpos.table.bean.SplitOrderBean;
import com.selvero.xyxpos.table.bean.TableModelBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TableHttpUtil {

    /**
     * The status filter sent by the desk list and current-status queries.
     */
    private static final int VALID_STATUS = 0;

    /**
     * The shop id is read when this method is called, not when the Observable is subscribed, so it
     * reflects whichever shop BaseApplication held at that moment.
     */
    public static Observable<BaseEntity<List<TableRegionBean>>> getTableAreaList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        return RetrofitFactory.create(TableFunction.class)
                .getTableRegionList(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Sends the same request the filtered overload makes when every filter holds its skip value.
     */
    public static Observable<BaseEntity<List<TableInfoBean>>> getTableInfoList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        map.put("status", VALID_STATUS);
        return RetrofitFactory.create(TableFunction.class)
                .getTableInfoList(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Each numeric filter uses -1 to mean skip, and the name is skipped when null or empty. For
     * example, (-1, 1, 5, "", -1) sends shopId, status=0, dinerStatus=1 and areaId=5. The
     * parameters are renamed on the wire: isFree becomes useStatus, isPayment dinerStatus,
     * regionId areaId, tableName deskName and tableTemId modelId.
     */
    public static Observable<BaseEntity<List<TableInfoBean>>> getTableInfoList(int isFree,
                                                                               int isPayment,
                                                                               long regionId,
                                                                               String tableName,
                                                                               long tableTemId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        map.put("status", VALID_STATUS);
        if(isFree != -1){map.put("useStatus", isFree);}
        if(isPayment != -1){map.put("dinerStatus", isPayment);}
        if(regionId != -1){map.put("areaId", regionId);}
        if(!TextUtils.isEmpty(tableName)){map.put("deskName", tableName);}
        if(tableTemId != -1){map.put("modelId", tableTemId);}
        return RetrofitFactory.create(TableFunction.class)
                .getTableInfoList(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Reuses the desk list endpoint with a deskId filter, so the reply is still a list. Unlike the
     * other list calls, it sends no status filter.
     */
    public static Observable<BaseEntity<List<TableInfoBean>>> getTableInfoById(long deskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        map.put("deskId", deskId);
        return RetrofitFactory.create(TableFunction.class)
                .getTableInfoList(map)
                .compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<List<TableModelBean>>> getTableModelList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        return RetrofitFactory.create(TableFunction.class)
                .getTableModelList(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Both ids go into the query string, and the reply is a list, so one desk can return several
     * OrderingBean entries.
     */
    public static Observable<BaseEntity<List<OrderingBean>>> getOrderInfoByDesk(long deskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        map.put("deskId", deskId);
        return RetrofitFactory.create(TableFunction.class)
                .getOrderInfoByDeskId(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Unlike the other list queries, this one adds no shop id, only the status filter.
     */
    public static Observable<BaseEntity<List<CurrentTableStatusBean>>> getCurrentTableStatusList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", VALID_STATUS);
        return RetrofitFactory.create(TableFunction.class)
                .getCurrentTableStatus(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 根据桌位id查询订单id
     */
    public static Observable<BaseEntity<String>> getOrderIdByDesk(long deskId) {
        // The desk id goes into the URL path, so no map is built, and the order id comes back as a
        // String.
        return RetrofitFactory.create(TableFunction.class)
                .getOrderIdByDeskId(deskId)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 开台
     */
    public static Observable<BaseEntity<Integer>> openDesk(long deskId,
                                                           int dinerNumber,
                                                           String remark,
                                                           int source) {
        // deskId and shopId identify the desk, and source is passed through unchanged from the
        // caller.
        HashMap map = new HashMap();
        map.put("deskId", deskId);
        map.put("shopId",BaseApplication.baseApplication.getShopId());
        map.put("remark",remark);//备注
        map.put("dinerNumber",dinerNumber);//就餐人数
        map.put("source",source);
        // fastjson turns the map into the JSON string that becomes the POST body.
        RequestBody body =RequestBody.create(MediaType.parse("Content-Type, application/json"), JSON.toJSONString(map));
        return RetrofitFactory.create(TableFunction.class)
                .openDesk(body)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 转台或修改人数
     */
    public static Observable<BaseEntity<String>> changeDeskInfo(long deskId,
                                                                long orderId,
                                                                Map<String, String> changeMap) {
        // Copying the caller's map keeps it unchanged when deskId and orderId are added. A null
        // changeMap throws NullPointerException here. A deskId key already in changeMap is
        // overwritten by the argument.
        HashMap map = new HashMap(changeMap);
        map.put("deskId", deskId);
        // An orderId of 0 leaves the key out. For example, changeMap {dinerNumber=4} with deskId
        // 12 and orderId 0 yields a body with only dinerNumber and deskId.
        if(orderId != 0){
            map.put("orderId", orderId);
        }
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), JSON.toJSONString(map));
        return RetrofitFactory.create(TableFunction.class)
                .changeTableInfo(body)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * All four arguments are always sent alongside status=0, with no skip value, and the order id
     * travels as a query parameter here.
     */
    public static Observable<BaseEntity<List<PaymentListBean>>> getPayList(long orderId,
                                                                           String payNo,
                                                                           int payType,
                                                                           int payStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status",0);
        map.put("orderId", orderId);
        map.put("payNo", payNo);
        map.put("payType", payType);
        map.put("payStatus", payStatus);
        return RetrofitFactory.create(TableFunction.class)
                .getPayList(map)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 拆单
     */
    public static Observable<BaseEntity<String>> splitOrder(long orderId, List<SplitOrderBean> list) {
        // The order id is sent under the key recordId, and the parts go under omsOrderSaveDTOList,
        // which fastjson writes as a JSON array of SplitOrderBean objects.
        HashMap map = new HashMap();
        map.put("recordId", orderId);
        map.put("omsOrderSaveDTOList", list);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), JSON.toJSONString(map));
        return RetrofitFactory.create(TableFunction.class)
                .splitOrder(body)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 撤销开台
     */
    public static Observable<BaseEntity<Boolean>> cancelOpenDesk(long deskId) {
        // A PUT with no body, carrying the desk id only in the path.
        return RetrofitFactory.create(TableFunction.class)
                .cancelOpenDesk(deskId)
                .compose(BaseHttpUtil.setThread());
    }
}
