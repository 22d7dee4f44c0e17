package com.selvero.xyxpos.library.retrofit.http;

import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.util.config.ConfigUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the back-office services on ConfigUtil.getBaseUrl(); the Retrofit instance is rebuilt
 * when that URL changes. Replies are read with fastjson, as the beans are written for it, and a
 * method returning a plain String gets the body text. Every request carries the access token of
 * BaseApplication as "Authorization: Bearer <token>" once there is one.
 */
public class RetrofitFactory {

    private static final long TIMEOUT_SECONDS = 30;

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    private static synchronized Retrofit retrofit() {
        String baseUrl = ConfigUtil.getBaseUrl();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    private static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    String token = BaseApplication.baseApplication == null ? null
                            : BaseApplication.baseApplication.getAccessToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("Authorization", "Bearer " + token);
                    }
                    // Some bodies are built with a malformed media type, which OkHttp drops;
                    // all of them are JSON.
                    if (request.body() != null && request.body().contentType() == null) {
                        builder.header("Content-Type", "application/json; charset=utf-8");
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    /**
     * Reads a String reply as the raw body text (e.g. the update list).
     */
    private static final class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == String.class) {
                return (Converter<ResponseBody, String>) ResponseBody::string;
            }
            return null;
        }
    }
}
