/*
 * Builds a new Retrofit instance on every call, with a 20-second connect and read timeout, Gson
 * conversion and RxJava 2 call adapters, and turns empty response bodies into null.
 */
package com.zalronix.anquan.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class RetrofitFactory {
    private static final int CONNECT_TIMEOUT = 20;  //连接超时
    private static final int READ_TIMEOUT = 20;     //读取超时

    private static Retrofit retrofit;

    private RetrofitFactory(){}
    public static Retrofit createRetrofit(String baseUrl) {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
            }
        });
        // The logger's log method is empty, so the BODY-level output handed to it is dropped.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        retrofit = null;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(new NullSafeConverterFactory())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }
}
