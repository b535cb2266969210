package com.zalronix.anquan.network;

import c.z;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.zalronix.anquan.data.ApiService;

import d.t;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static final int CONNECT_TIMEOUT = 20;  //连接超时
    private static final int READ_TIMEOUT = 20;     //读取超时

    private static t retrofit;
    private static t gsonRetrofit;
    private static ApiService apiService;

    /**
     * url is not stored.
     */
    private ApiClient(String url) {
    }

    /**
     * This is rebuilt on every call, and unlike RetrofitFactory it adds no
     * NullSafeConverterFactory.
     */
    public static t createRetrofit(String baseUrl) {
        retrofit = null;
        c.b.a_2 loggingInterceptor = new c.b.a_2(new c.b.a_2.b_2() {
            @Override
            public void a(String s) {
            }
        });
        loggingInterceptor.a(c.b.a_2.a_3.BODY);
        z client = new z.a_2().a(loggingInterceptor).c(READ_TIMEOUT, TimeUnit.MINUTES).b(CONNECT_TIMEOUT, TimeUnit.SECONDS).c();
        retrofit = new t.a_2()
                .a(client)
                .a(baseUrl)
                .a(d.b.a.a_2.a())
                .a(d.a.a.h.a())
                .c();
        return retrofit;
    }

    /**
     * This is built only once. The baseUrl of every later call is ignored.
     */
    public static t createGsonRetrofit(String baseUrl) {
        if (gsonRetrofit == null) {
            synchronized (ApiClient.class) {
                if (gsonRetrofit == null) {
                    c.b.a_2 loggingInterceptor = new c.b.a_2(new c.b.a_2.b_2() {
                        @Override
                        public void a(String s) {
                        }
                    });
                    loggingInterceptor.a(c.b.a_2.a_3.BODY);
                    z client = new z.a_2().a(loggingInterceptor).c(READ_TIMEOUT, TimeUnit.MINUTES).b(CONNECT_TIMEOUT, TimeUnit.SECONDS).c();
                    // serializeNulls writes null fields as JSON null instead of leaving them out.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    gsonRetrofit = new t.a_2()
                            .a(client)
                            .a(baseUrl)
                            .a(d.b.a.a_2.a(gson))
                            .a(d.a.a.h.a())
                            .c();
                }
            }
        }
        return gsonRetrofit;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    // If createGsonRetrofit was called earlier with another URL, that instance and
                    // URL are used here.
                    apiService = createGsonRetrofit("https://api.example/service/api/").a(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
