/*
 * Static helpers that pack login, device and employee-attendance arguments into the request shapes
 * the API interfaces expect, and hand back the resulting Observables. Each method creates the
 * interface through RetrofitFactory, makes one call and applies BaseHttpUtil.setThread() before
 * returning, so callers only subscribe. Form-field, query, path and JSON-body requests are all
 * built here, and the JSON bodies are produced by fastjson from a HashMap.
 */
package com.selvero.xyxpos.login.http;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.library.bean.DeviceBean;
import com.selvero.xyxpos.library.bean.TestLoginBean;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;
import com.selvero.xyxpos.library.util.http.SYApiFunction;
import com.selvero.xyxpos.login.bean.LoginBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginHttpUtil {

    /**
     * The four arguments become the form fields username, password, equip and auto_string, and
     * nothing here checks them for null or empty values.
     */
    public static Observable<BaseEntity<LoginBean>> login(String userName , String password , String request , String deviceIMSI){
        ArrayMap<String,String> params = new ArrayMap<>();
        params.put("username",userName);
        params.put("password",password);
        params.put("equip",request);
        params.put("auto_string",deviceIMSI);
        return RetrofitFactory.create(LoginApiFunction.class)
                .login(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Builds a JSON body such as {"username":..,"password":..,"source":2,"deviceSn":..} for
     * SYApiFunction.posLogin; HashMap key order is not fixed, so the field order in the body may
     * vary.
     */
    public static Observable<BaseEntity<TestLoginBean>> posLogin(String userName, String password, int source,String deviceSn , boolean isForceLogin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        params.put("source", source);
        params.put("deviceSn", deviceSn);
        // forceLogin is added only when it is true, so a normal login leaves the key out entirely
        // instead of sending false.
        if(isForceLogin){
            params.put("forceLogin", isForceLogin);
        }

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("Content-Type, application/json"),
                JSON.toJSONString(params)
        );
        return RetrofitFactory.create(SYApiFunction.class)
                .posLogin(requestBody)
                .compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<TestLoginBean>> deviceToken() {
        return RetrofitFactory.create(SYApiFunction.class)
                .deviceLogin()
                .compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<String>> getInfo() {
        return RetrofitFactory.create(LoginApiFunction.class)
                .getInfo()
                .compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<Integer>> getActiveStatus(String sn){
        HashMap<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        return RetrofitFactory.create(LoginApiFunction.class)
                .getActiveStatus(params)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Unlike getActiveStatus, this call puts the serial number in a path segment, so it is
     * substituted into the URL.
     */
    public static Observable<BaseEntity<DeviceBean>> getDeviceInitStatus(String sn){
        return RetrofitFactory.create(LoginApiFunction.class)
                .getDeviceInitStatus(sn)
                .compose(BaseHttpUtil.setThread());
    }

    public static Observable<BaseEntity<String>> getEmployeeWorkInfo(long employeeId){
        return RetrofitFactory.create(LoginApiFunction.class)
                .getEmployeeWorkInfo(employeeId)
                .compose(BaseHttpUtil.setThread());
    }

    /**
     * Sends employeeId as a JSON number and startTime as the given string, with no checks, in the
     * body posted to the work-record endpoint.
     */
    public static Observable<BaseEntity<String>> addEmployeeWork(long employeeId , String startTime){
        HashMap<String, Object> params = new HashMap<>();
        params.put("employeeId", employeeId);
        params.put("startTime", startTime);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("Content-Type, application/json"),
                JSON.toJSONString(params)
        );
        return RetrofitFactory.create(LoginApiFunction.class)
                .addEmployeeWorkInfo(requestBody)
                .compose(BaseHttpUtil.setThread());
    }
}
