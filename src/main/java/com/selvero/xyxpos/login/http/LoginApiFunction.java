/*
 * Declares the Retrofit endpoints for cashier login and for device and employee setup. Each method
 * returns an RxJava Observable of a BaseEntity wrapper typed to its payload. LoginHttpUtil builds
 * the arguments and calls these methods, so the paths here are relative to whatever base URL the
 * Retrofit instance carries.
 */
package com.selvero.xyxpos.login.http;

import com.selvero.xyxpos.library.bean.DeviceBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.login.bean.LoginBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface LoginApiFunction {

    @FormUrlEncoded
    @POST("index.php/CashierApi/Login/doLogin_v1")
    Observable<BaseEntity<LoginBean>> login(@FieldMap Map<String,String> map);

    @GET("system/user/getInfo")
    Observable<BaseEntity<String>> getInfo();

    @GET("organize/agentDevice/info/getShop")
    Observable<BaseEntity<Integer>> getActiveStatus(@QueryMap Map<String, Object> queryMap);

    @GET("organize/agentDevice/info/{sn}")
    Observable<BaseEntity<DeviceBean>> getDeviceInitStatus(@Path("sn") String sn);

    @GET("organize/employee/workRecord/getFirstWorkRecord/{employeeId}")
    Observable<BaseEntity<String>> getEmployeeWorkInfo(@Path("employeeId") long employeeId );

    @POST("organize/employee/workRecord")
    Observable<BaseEntity<String>> addEmployeeWorkInfo(@Body RequestBody requestBody);


}
