/*
 * Builds Retrofit instances that pair OkHttp with a 20-second connect and read timeout, Gson
 * conversion and RxJava 2 call adapters. createRetrofit builds a fresh instance on every call.
 * createGsonRetrofit and getApiService each create one shared instance lazily, under a lock on the
 * class, and return that same instance afterwards. getApiService builds on createGsonRetrofit, so
 * the ApiService it returns uses whichever base URL first created the shared Gson instance.
 */
package com.zalronix.anquan.network;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.zalronix.anquan.data.ApiService;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static final int CONNECT_TIMEOUT = 20;  //连接超时
    private static final int READ_TIMEOUT = 20;     //读取超时

    private static Retrofit retrofit;
    private static Retrofit gsonRetrofit;
    private static ApiService apiService;

    private ApiClient(String url) {
    }

    public static Retrofit createRetrofit(String baseUrl) {
        retrofit = null;
        // The logger's log method is empty, so the BODY-level lines handed to it are discarded.
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
            }
        });
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit createGsonRetrofit(String baseUrl) {
        // Later calls return the cached instance and ignore their baseUrl; a first call with URL A
        // followed by one with URL B both yield the instance built for A.
        if (gsonRetrofit == null) {
            synchronized (ApiClient.class) {
                if (gsonRetrofit == null) {
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String s) {
                        }
                    });
                    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
                    // serializeNulls makes Gson write null fields as JSON null when converting a
                    // request body, instead of leaving them out.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    gsonRetrofit = new Retrofit.Builder()
                            .client(client)
                            .baseUrl(baseUrl)
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return gsonRetrofit;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    // If createGsonRetrofit was already called with another URL, this service uses
                    // that URL, not the one passed here.
                    apiService = createGsonRetrofit("https://api.example/service/api/").create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
