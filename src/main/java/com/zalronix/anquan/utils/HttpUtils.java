/*
 * Sends a single XML POST over HttpURLConnection and collects the reply body into a byte array.
 * Connecting and reading each time out after ten seconds, and failures are logged under TAG before
 * the empty result is returned.
 */
package com.zalronix.anquan.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信统一下单用的 POST 请求
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    /**
     * POSTs entity (the unified-order XML) to url and returns the answer's bytes. A failed request
     * (no network, an unknown host, an error status) returns an empty array, never null.
     */
    public static byte[] httpPost(String url, String entity) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml");
            OutputStream out = connection.getOutputStream();
            // A null entity sends an empty body instead of failing.
            out.write(entity == null ? new byte[0] : entity.getBytes("ISO8859-1"));
            out.close();
            // Only status 200 counts as success; any other code is logged and yields an empty
            // array without the body being read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "httpPost fail, status = " + connection.getResponseCode());
                return new byte[0];
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "httpPost exception, e = " + e.getMessage());
            return new byte[0];
        } finally {
            // Disconnecting in finally releases the connection on the success path and on both
            // failure paths.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
