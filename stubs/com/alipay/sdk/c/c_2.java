package com.alipay.sdk.c;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the old Alipay SDK's internal gzip helper (not served: the Alipay SDK on Maven
 * Central has reorganised internals).
 */
public final class c_2 {
    /** Compresses with gzip. */
    public static byte[] a(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        gzip.close();
        return out.toByteArray();
    }

    /** Decompresses gzip data. */
    public static byte[] b(byte[] data) throws IOException {
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = gzip.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        gzip.close();
        return out.toByteArray();
    }
}
