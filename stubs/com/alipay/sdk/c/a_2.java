package com.alipay.sdk.c;

import android.util.Base64;

/**
 * Stand-in for the old Alipay SDK's internal Base64 helper (not served: the Alipay SDK on Maven
 * Central has reorganised internals).
 */
public final class a_2 {
    /** Decodes a Base64 string. */
    public static byte[] a(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }
}
