/*
 * Encodes a Bitmap as a JPEG at quality 100 and returns the bytes as a Base64 string, or null if
 * any step throws, including a null bitmap.
 */
package com.zalronix.anquan.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bitmap转Base64字符串工具类
 */
public class BitmapBase64Utils {

    /**
     * 将Bitmap以JPEG格式转成Base64字符串
     *
     * @param bitmap 要转换的Bitmap
     * @return Base64编码的字符串，错误则返回null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // toByteArray still works after close, because closing a ByteArrayOutputStream has no
            // effect.
            byte[] imgBytes = out.toByteArray();
            // Base64.DEFAULT output contains line breaks every 76 characters.
            result = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
