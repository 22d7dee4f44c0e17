/*
 * Builds and sends the three handover requests declared in HandoverFunction. Each method packs its
 * arguments into a map, creates the service through RetrofitFactory, and applies
 * BaseHttpUtil.setThread() to the resulting Observable. The fetch sends its fields as query
 * parameters. The report sends them as a JSON body, and the logout sends no data.
 */
package com.selvero.xyxpos.handover.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HandoverHttpUtil {

    //1 获取交接数据
    public static Observable<BaseEntity<HandoverInfoBean>> getHandoverInfo(long employeeId, String userName) {
        // Each entry in this map becomes one query parameter, so the keys must match the server's
        // parameter names.
        HashMap<String, Object> map = new HashMap<>();
        // The shop comes from the application-wide state, not from the caller, so callers supply
        // only the employee's identity.
        map.put("shopId", BaseApplication.baseApplication.getShopId());
        map.put("employeeId", employeeId);
        map.put("userName", userName);
        // The map is passed through @QueryMap, so values reach the URL as strings from their
        // toString form.
        return RetrofitFactory.create(HandoverFunction.class)
                .getHandoverInfo(map)
                .compose(BaseHttpUtil.setThread());
    }


    //2 上报本次交接信息
    public static Observable<BaseEntity<String>> report(long employeeId, int positionType, String employeeName,
                                                        String jobNumber, String startTime, String endTime,
                                                        int orderNum, int cancelNum, int processNum, int refundItemNum, int freeItemNum,
                                                        long totalAmount, long payAmount, long refundAmount, long actualAmount,
                                                        long changeAmount, long discountAmount, long couponAmount,
                                                        String initialAmount, long handoverAmount, int successNum, int refundNum,
                                                        String remark, JSONArray handoverIncomeDetailsList) {
        // Each key is a JSON field name of the posted record. The order in which entries are put
        // has no effect, because a HashMap keeps no order.
        HashMap<String, Object> map = new HashMap<>();
        map.put("employeeId", employeeId);
        map.put("positionType", positionType);
        map.put("employeeName", employeeName);
        map.put("jobNumber", jobNumber);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("orderNum", orderNum);
        map.put("cancelNum", cancelNum);
        map.put("processNum", processNum);
        map.put("refundItemNum", refundItemNum);
        map.put("freeItemNum", freeItemNum);
        map.put("totalAmount", totalAmount);
        map.put("payAmount", payAmount);
        map.put("refundAmount", refundAmount);
        map.put("actualAmount", actualAmount);
        map.put("changeAmount", changeAmount);
        map.put("discountAmount", discountAmount);
        map.put("couponAmount", couponAmount);
        // initialAmount is sent as the string it was given, while the other amounts are longs.
        // With fastjson's default settings, a null String entry such as this one or remark is left
        // out of the JSON.
        map.put("initialAmount", initialAmount);
        map.put("handoverAmount", handoverAmount);
        map.put("successNum", successNum);
        map.put("refundNum", refundNum);
        map.put("remark", remark);
        map.put("handoverIncomeDetailsList", handoverIncomeDetailsList);
        // The whole map is serialized with fastjson. The JSONArray of income details nests as an
        // array inside the body rather than as a string.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(map));
        return RetrofitFactory.create(HandoverFunction.class)
                .report(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * 退出登录
     */
    public static Observable<BaseEntity<String>> waiterLogout() {
        // The logout sends no body or parameters, so the server must identify the session on its
        // own.
        return RetrofitFactory.create(HandoverFunction.class)
                .logout()
                .compose(BaseHttpUtil.setThread());
    }

}
