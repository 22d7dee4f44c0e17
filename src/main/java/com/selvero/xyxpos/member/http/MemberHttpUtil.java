/*
 * Builds member requests for the rest of the app. Each method fills in the parameters and gets a
 * MemberFunction instance from RetrofitFactory. It then passes the resulting Observable through
 * BaseHttpUtil.setThread(). Write calls collect their fields in a HashMap, serialise it with
 * fastjson and send it as the request body. The request runs only when a caller subscribes to the
 * returned Observable. Calls that send a map or a shop path carry the shop id from
 * BaseApplication; the lookups by feature or id and the delete carry only the value given.
 */
package com.selvero.xyxpos.member.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.base.BaseConfig;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberHttpUtil {
    /**
     * pageNum counts from 1, as MemberListFragment sends it, and each page holds at most
     * BaseConfig.PAGE_SIZE rows.
     */
    public static Observable<BaseEntity<List<MemberBean>>> getMemberList(String searchValue, int pageNum) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("pageSize", BaseConfig.PAGE_SIZE);
        paramsMap.put("pageNum", pageNum);
        // A null or empty search value is left out of the query, so the server gets the unfiltered
        // list.
        if (!TextUtils.isEmpty(searchValue)) {
            paramsMap.put("searchValue", searchValue);
        }
        return RetrofitFactory.create(MemberFunction.class).getMemberList(paramsMap).compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<List<MemberBean>>> getMemberByFeature(String feature) {
        return RetrofitFactory.create(MemberFunction.class).getMemberByFeature(feature).compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<MemberBean>> getMemberById(long userId) {
        return RetrofitFactory.create(MemberFunction.class).getMemberById(userId).compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<String>> getReChargeWelfareList() {
        // The shop id from BaseApplication is the path value, so no argument is needed.
        return RetrofitFactory.create(MemberFunction.class).getRechargeWelfareList(BaseApplication.baseApplication.getShopId()).compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<MemberBean>> createMember(String name, String mobile, int sex, String birthday, String firstTradeBillNo, String remark, String address) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("mobile", mobile);
        // The firstTradeBillNo argument is sent under the key userNo.
        paramsMap.put("userNo", firstTradeBillNo);

        paramsMap.put("name", name);
        paramsMap.put("sex", sex);
        paramsMap.put("birthday", birthday);
        paramsMap.put("remark", remark);
        paramsMap.put("address", address);
        // New members are always sent with status "A".
        paramsMap.put("status", "A");
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        // With fastjson's default settings, keys whose value is null are left out of the JSON, so
        // a null remark, birthday or address is simply absent.
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(MemberFunction.class).createMember(requestBody).compose(BaseHttpUtil.setThread());
    }

    /**
     * changAmount is sent under the key changeAmount, and giftAmount as given; both are longs
     * passed through as they are.
     */
    public static Observable<BaseEntity<String>> createMemberRecharge(long id, String planValue, String mobile, long changAmount, long giftAmount) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("mobile", mobile);
        paramsMap.put("memberId", id);
        // source, rechargeType, consumeType and status are fixed for every recharge from this
        // method.
        paramsMap.put("source", 1);
        paramsMap.put("planValue", planValue);
        paramsMap.put("changeAmount", changAmount);
        paramsMap.put("giftAmount", giftAmount);
        paramsMap.put("rechargeType", 1);
        paramsMap.put("consumeType", "activity");
        paramsMap.put("status", "A");
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(MemberFunction.class).memberRecharge(requestBody).compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<MemberBean>> changeMemberInfo(long id, String name, String mobile, int sex, String birthday, String remark, String address) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        // The body carries the member id and profile fields but no status key; changeMemberStatus
        // sends status on its own.
        paramsMap.put("id", id);
        paramsMap.put("mobile", mobile);
        paramsMap.put("name", name);
        paramsMap.put("sex", sex);
        paramsMap.put("birthday", birthday);
        paramsMap.put("remark", remark);
        paramsMap.put("address", address);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(MemberFunction.class).changeMemberInfo(requestBody).compose(BaseHttpUtil.setThread());
    }

    /**
     * ids goes into the path exactly as the caller formats it.
     */
    public static Observable<BaseEntity<String>> deleteMember(String ids) {
        return RetrofitFactory.create(MemberFunction.class).deleteMember(ids).compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<String>> changeMemberStatus(long id, String remark, String status) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("shopId", BaseApplication.baseApplication.getShopId());
        paramsMap.put("id", id);
        paramsMap.put("remark", remark);
        // Unlike createMember, the status here is whatever the caller passes, sent with an
        // optional remark.
        paramsMap.put("status", status);
        MediaType mediaType = MediaType.parse("Content-Type, application/json");
        RequestBody requestBody = RequestBody.create(mediaType, JSON.toJSONString(paramsMap));
        return RetrofitFactory.create(MemberFunction.class).changeMemberStatus(requestBody).compose(BaseHttpUtil.setThread());
    }

}
