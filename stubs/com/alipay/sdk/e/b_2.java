package com.alipay.sdk.e;

/**
 * Stand-in for the old Alipay SDK's internal key/value packet (not served: the Alipay SDK on
 * Maven Central has reorganised internals).
 */
public final class b_2 {
    private final String a;
    private final String b;

    public b_2(String key, String value) {
        this.a = key;
        this.b = value;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
