package com.alipay.sdk.a;

/**
 * Stand-in for the old Alipay SDK's internal constants class (not served: the Alipay SDK on Maven
 * Central has reorganised internals). Holds only the RSA public key that e.c_2 encrypts its session
 * key with; this key pair was generated for this project.
 */
public final class a_2 {
    /** X.509 RSA public key, Base64. */
    public static final String c = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDAFAR7730HIuYH6dRbdwucWa7pgj5uPee7NgblHJZxJl/3qFAi8IUYZRjfCwUX7IIntdQZvWdkXu/9VSRx8tVxc2OT7lf673SxMXWnniY8tq4TJZJaUjiw9I3rpGuaMBsGxlnATMgyrWRIwwE1hhyyENNDfHfuoFTWhbBE9KSfxQIDAQAB";
}
