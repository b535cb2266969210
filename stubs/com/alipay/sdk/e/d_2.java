package com.alipay.sdk.e;

/**
 * Stand-in for the old Alipay SDK's internal encoded packet: compressed flag and bytes (not
 * served: the Alipay SDK on Maven Central has reorganised internals).
 */
public final class d_2 {
    private final boolean a;
    private final byte[] b;

    public d_2(boolean compressed, byte[] data) {
        this.a = compressed;
        this.b = data;
    }

    public boolean a() {
        return a;
    }

    public byte[] b() {
        return b;
    }
}
