/*
 * Loads a text file from the app's assets into one String. When opening or reading fails, it
 * returns whatever was read so far, which is an empty string if the open itself failed.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Asset文件读取工具类
 */
public class AssetUtils {
    public static String readAssetFile(Context mContext, String fileName) {
        StringBuffer buffer = new StringBuffer();
        AssetManager assetManager = mContext.getResources().getAssets();

        BufferedReader bufReader = null;
        try {
            InputStream is = assetManager.open(fileName);
            // No charset is given, so the reader decodes with the platform default charset.
            bufReader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine drops line terminators, so lines are joined with no separator: lines "ab"
            // and "cd" give "abcd".
            while ((line = bufReader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer.toString();
    }

}
