package com.alipay.sdk.i;

import java.security.SecureRandom;

/**
 * Stand-in for the old Alipay SDK's internal random-string helper (not served: the Alipay SDK on
 * Maven Central has reorganised internals).
 */
public final class o {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random letters-and-digits string of the given length. */
    public static String a(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
