/*
 * Declares Retrofit endpoints for the member service, each wrapping its reply in a BaseEntity
 * inside an RxJava Observable. Reads take their input as query parameters or a path segment.
 * Create, recharge, profile update and status change send a prebuilt JSON RequestBody. Delete puts
 * the given ids in the path.
 */
package com.selvero.xyxpos.member.http;

import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MemberFunction {
    /**
     * Every map entry becomes a query parameter; MemberHttpUtil supplies shopId, pageSize, pageNum
     * and an optional searchValue.
     */
    @GET("member/memUser/list")
    Observable<BaseEntity<List<MemberBean>>> getMemberList(@QueryMap Map<String, Object> map);
    @GET("member/memUser/balance/{searchValue}")
    Observable<BaseEntity<List<MemberBean>>> getMemberByFeature(@Path("searchValue") String searchValue);
    @GET("member/memUser/{userId}")
    Observable<BaseEntity<MemberBean>> getMemberById(@Path("userId") long userId);
    @GET("member/memSetting/{shopId}")
    Observable<BaseEntity<String>> getRechargeWelfareList(@Path("shopId") long shopId);
    @POST("member/memUser")
    Observable<BaseEntity<MemberBean>> createMember(@Body RequestBody params);
    @POST("member/balance/doRecharge")
    Observable<BaseEntity<String>> memberRecharge(@Body RequestBody params);
    @PUT("member/memUser")
    Observable<BaseEntity<MemberBean>> changeMemberInfo(@Body RequestBody params);
    @PUT("member/memUser/status")
    Observable<BaseEntity<String>> changeMemberStatus(@Body RequestBody params);
    /**
     * The ids string is placed in the path as one segment.
     */
    @DELETE("member/memUser/{ids}")
    Observable<BaseEntity<String>> deleteMember(@Path("ids") String ids);

}
