/*
 * Reads and writes whole text files as UTF-8, deletes single files or whole directory trees, and
 * creates folders on demand. writeText and getImageDir both call prepareDir before they use a
 * folder. Failures are printed rather than thrown, so callers see null from readText or simply no
 * effect. getImageDir takes its context from the application singleton, so it needs no activity.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.os.Environment;

import com.zalronix.anquan.golbal.ZYApplicationLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具类
 */
public class FileUtils {

    /**
     * Reads the whole file as UTF-8; returns null when it cannot be read.
     */
    public static String readText(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length seen now, and the loop fills it until it is full
            // or the stream ends early. Only the bytes actually read are decoded, so a file that
            // shrinks between the two steps yields its shorter content.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes text to path, replacing what was there; a null text writes nothing.
     */
    public static void writeText(String text, String path) {
        if (text == null) {
            return;
        }
        File file = new File(path);
        // Creating missing parent folders first lets a path inside a new folder be written;
        // FileOutputStream then truncates any existing file.
        prepareDir(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. listFiles
        // gives null when the folder cannot be listed, and the delete below then leaves that
        // non-empty folder in place.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    public static void prepareDir(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Folder for photos taken or picked for evaluations, in the app's external pictures folder.
     */
    public static String getImageDir() {
        Context context = ZYApplicationLike.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so photos then go
        // to an images folder in the app's internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        prepareDir(dir);
        return dir.getAbsolutePath();
    }

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
