/*
 * Declares Retrofit endpoints for the handover feature. One fetches the last handover record using
 * query parameters, one posts a new record as a raw request body, and one sends a logout DELETE.
 * Each call's response is wrapped in an Observable of BaseEntity.
 */
package com.selvero.xyxpos.handover.http;

import com.selvero.xyxpos.library.bean.HandoverInfoBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HandoverFunction {

    @GET("organize/handover/record/last")
    Observable<BaseEntity<HandoverInfoBean>> getHandoverInfo(@QueryMap Map<String, Object> map);

    @POST("organize/handover/record")
    Observable<BaseEntity<String>> report(@Body RequestBody body);

    @DELETE("organize/handover/record/loginOut")
    Observable<BaseEntity<String>> logout();
}
