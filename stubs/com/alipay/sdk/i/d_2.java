package com.alipay.sdk.i;

import android.util.Log;

/**
 * Stand-in for the old Alipay SDK's internal exception log (not served: the Alipay SDK on Maven
 * Central has reorganised internals).
 */
public final class d_2 {
    public static void a(Throwable t) {
        Log.e("alipay", "exception", t);
    }
}
