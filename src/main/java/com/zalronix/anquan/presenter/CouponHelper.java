package com.zalronix.anquan.presenter;

/**
 * Coupon work of the settings screen; the screen only keeps a field of it and calls nothing.
 */
public class CouponHelper {
}
