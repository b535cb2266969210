package com.zalronix.anquan.network;

import c.z;

import d.t;

import java.util.concurrent.TimeUnit;

public class RetrofitFactory {
    private static final int CONNECT_TIMEOUT = 20;  //连接超时
    private static final int READ_TIMEOUT = 20;     //读取超时

    private static t retrofit;

    private RetrofitFactory(){}
    public static t createRetrofit(String baseUrl) {
        // The callback ignores its string, so nothing is printed at BODY level.
        c.b.a_2 loggingInterceptor = new c.b.a_2(new c.b.a_2.b_2() {
            @Override
            public void a(String s) {
            }
        });
        loggingInterceptor.a(c.b.a_2.a_3.BODY);
        // Each call builds a new instance and overwrites the field, so the latest base URL wins.
        retrofit = null;
        // READ_TIMEOUT is passed with MINUTES and CONNECT_TIMEOUT with SECONDS, so the same 20
        // means 20 minutes in one case and 20 seconds in the other.
        z client = new z.a_2().a(loggingInterceptor).c(READ_TIMEOUT, TimeUnit.MINUTES).b(CONNECT_TIMEOUT, TimeUnit.SECONDS).c();
        // NullSafeConverterFactory is registered ahead of the other two factories.
        retrofit = new t.a_2()
                .a(client)
                .a(baseUrl)
                .a(new NullSafeConverterFactory())
                .a(d.b.a.a_2.a())
                .a(d.a.a.h.a())
                .c();
        return retrofit;
    }
}
