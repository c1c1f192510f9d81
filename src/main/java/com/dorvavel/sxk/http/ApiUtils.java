/*
 * Builds the Retrofit Api service used by the HTTP layer. getApi creates a new Retrofit instance
 * on every call and stores it in sApi. The base URL comes from the "sxk.api.url" system property,
 * or else from one of two addresses chosen by Api.isRelease. The service uses the JSON converter
 * and the RxJava2 call adapter, on an OkHttpClient from getOkHttpClient. That client adds fixed
 * headers to every request, plus user and token headers when a token was present at build time. It
 * logs full traffic only in non-release builds.
 */
package com.dorvavel.sxk.http;

import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dorvavel.sxk.base.BaseApplication;
import com.dorvavel.sxk.http.converter.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiUtils {
    private static Api sApi;
    private static OkHttpClient.Builder sBuilder = new OkHttpClient().newBuilder();
    private static Converter.Factory gsonConverterFactory = JsonConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    /**
     * Because the client is rebuilt here, calling getApi again after login or logout is what makes
     * the header interceptor pick up the new token state.
     */
    public static Api getApi(){
        sBuilder.readTimeout(10L, TimeUnit.SECONDS);
        sBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                    // System.getProperty returns the ternary's address only when "sxk.api.url" is
                    // unset.
                    sApi = new Retrofit.Builder()
                            .client(getOkHttpClient())
                            .baseUrl(System.getProperty("sxk.api.url", Api.isRelease? "http://203.0.113.10:8085/" : "http://203.0.113.10:8087/"))
                            .addConverterFactory(gsonConverterFactory)
                            .addCallAdapterFactory(rxJavaCallAdapterFactory)
                            .build()
                            .create(Api.class);
        return sApi;
    }

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees requests that
     * already carry the added headers.
     */
    private static OkHttpClient getOkHttpClient(){
        HttpLoggingInterceptor.Level type = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> Log.e("HttpLog", "OkHttp====Message:" + message) // 打印Okhttp相关请求信息
        );
        loggingInterceptor.setLevel(type);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The token is checked once, when the client is built, not per request. A client built
        // while the token is empty keeps sending only the common headers until getApi builds a new
        // one.
        if(!TextUtils.isEmpty(BaseApplication.getToken())){
            builder.addInterceptor(chain ->{
                // The user is checked again on each request. If it is null, only the common
                // headers are added, with no UserId, mobile or token.
                if (null != BaseApplication.getmUser()) {
                    // UserId and mobile fall back to an empty string when blank, and the token is
                    // trimmed, so each header is always present when a user exists.
                    return chain.proceed(
                            chain.request().newBuilder()
                                    .addHeader("Cache-Control", "private")
                                    .addHeader("Content-Type", "text/html; application/x-www-form-urlencoded; charset=utf-8")
                                    .addHeader("Connection", "keep-alive")
                                    .addHeader("Vary", "Accept-Encoding")
                                    .addHeader("PlatformID", "YOUR_PLATFORM_ID")
                                    .addHeader("UserId", null != BaseApplication.getmUser() && !TextUtils.isEmpty(BaseApplication.getmUser().getUserId()) ? BaseApplication.getmUser().getUserId() : "")
                                    .addHeader("mobile", null != BaseApplication.getmUser() && !TextUtils.isEmpty(BaseApplication.getmUser().getMobile()) ? BaseApplication.getmUser().getMobile() : "")
                                    .addHeader("token", !TextUtils.isEmpty(BaseApplication.getToken()) ? BaseApplication.getToken().trim() : "")
                                    .build()
                    );
                } else {
                    return chain.proceed(
                            chain.request().newBuilder()
                                    .addHeader("Cache-Control", "private")
                                    .addHeader("Content-Type", "text/html; application/x-www-form-urlencoded; charset=utf-8")
                                    .addHeader("Connection", "keep-alive")
                                    .addHeader("Vary", "Accept-Encoding")
                                    .addHeader("PlatformID", "YOUR_PLATFORM_ID")
                                    .build()
                    );
                }

            });
        }else {
            // With no token at build time, every request gets just the common headers.
            builder.addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder()
                            .addHeader("Cache-Control", "private")
                            .addHeader("Content-Type", "text/html; application/x-www-form-urlencoded; charset=utf-8")
                            .addHeader("Connection", "keep-alive")
                            .addHeader("Vary", "Accept-Encoding")
                            .addHeader("PlatformID", "YOUR_PLATFORM_ID")
                            .build()
                    )
            );
        }
        // BODY level prints complete request and response bodies, token header included, through
        // Log.e. It is enabled only when Api.isRelease is false.
        if (!Api.isRelease) {
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    /**
     * Only clears the stored reference; the next getApi call builds a new service either way.
     */
    public static void setApi(){
        sApi = null;
    }
}
