package com.zalronix.anquan.network;

import android.util.Base64;

/**
 * Turns the GBK bytes of a request's JSON into the req value sent in the URL. Both forms are
 * URL-safe Base64 without line breaks, so the server reads either back the same way.
 */
public class CourseTask {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Same coding as encode; callers that sign their params use this name.
     */
    public static String hash(byte[] bytes) {
        return encode(bytes);
    }
}
