/*
 * Shrinks images in three ways: by stepping down JPEG quality, by fixed downscale factors picked
 * from size tiers on either side, and by sampled file decoding. The compressImageTo... entry
 * points run a path through decodeSampledBitmap, which samples and then quality-steps the image. A
 * save helper then writes it as PNG and returns the written path or null. The three downsample
 * methods stand alone and recycle their input, so callers must switch to the returned bitmap.
 * clearLaopaiDirectory deletes the folder that saveBitmapToLaopai writes into.
 */
package com.zalronix.anquan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtils {
    /**
     * 按照质量压缩到指定大小.
     * 质量压缩：通过降低图片质量来减小数据大小，图片尺寸不变。
     * （1）把bitmap转为ByteArrayOutputStream,压缩后的目标大小为maxSize(KB);
     * （2）然后判断当前图片大小，若大于maxSize，则把质量降低10后重新压缩，
     * 一直重复直到不大于maxSize或质量已降到10.
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressToTargetSize(Bitmap bitmap) {
        // The limit is in kilobytes. The JPEG byte count is divided by 1024 with integer division,
        // so the loop runs only from 103,424 bytes (101 KB) up.
        int maxSize = 100;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        //首先把Bitmap转成byte[]
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] b = outputStream.toByteArray();

        //判断大小
        int options = 80;
        // Quality goes 80, 70, … down to 10, and the first re-encode is at 80 even though the
        // first check used 100. Example: a 400 KB encode at 100 is redone at 80; if that gives 150
        // KB it tries 70, and so on until the result is at most 100 KB.
        while (b.length / 1024 > maxSize) {
            outputStream.reset();
            //重置baos即清空它
            //第二个参数表示压缩质量，把压缩后的数据放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            //每次把压缩质量降低10
            if (options > 10) {
                // Quality drops after each encode, so the next pass uses the lowered value.
                options -= 10;
            } else {
                // At quality 10 the loop exits right after that encode without refreshing b; the
                // stream still holds those quality-10 bytes, which are decoded below.
                break;
            }
            b = outputStream.toByteArray();
        }
        //把byte[]转换成bitmap
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, null);
        // The decoded bitmap keeps the input's pixel dimensions; the size limit applied to the
        // JPEG bytes, not to the bitmap in memory.
        return bitmap;
    }


    /**
     * 按照尺寸缩放压缩.
     * 尺寸压缩：通过减少图片的像素来减小图片大小。
     * 该种压缩bitmap只是简单的缩放,原bitmap会被回收.
     *
     * @param bitmap bitmap 对象
     * @return bitmap 对象
     */
    public static Bitmap downsampleBitmapSimple(Bitmap bitmap) {
        // Either side over the threshold picks the tier, using strict comparisons. For example,
        // 3000x2000 becomes 1000x666, 2000x1000 becomes 1000x500, and 1280x1280 is copied at full
        // size.
        Bitmap bitmapCompress;
        Rect rectF;
        Log.d("native", "compress of native");
        //如果bitmap长宽大于2560进行 /3
        if (bitmap.getHeight() > 2560 || bitmap.getWidth() > 2560) {
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 3, bitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 3, bitmap.getHeight() / 3);
        } else if (bitmap.getHeight() > 1280 || bitmap.getWidth() > 1280) {
            //如果bitmap长宽大于1280进行 /2
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 2, bitmap.getHeight() / 2, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        } else {
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth(), bitmap.getHeight());
        }

        // drawBitmap with a null source rect scales the whole input into rectF, which exactly
        // covers the new bitmap.
        Canvas canvas = new Canvas(bitmapCompress);
        canvas.drawBitmap(bitmap, null, rectF, null);
        // The input is recycled here, so the caller must not read or draw it afterwards; only the
        // returned bitmap is usable.
        bitmap.recycle();

        return bitmapCompress;
    }

    /**
     * 按照尺寸缩放压缩.
     * 尺寸压缩：通过减少图片的像素来减小图片大小。
     * 该种压缩bitmap只是简单的缩放,分档比downsampleBitmapSimple更细,原bitmap会被回收.
     *
     * @param bitmap bitmap 对象
     * @return bitmap 对象
     */
    public static Bitmap downsampleBitmapMedium(Bitmap bitmap) {
        // Tiers use >= on either side, so 2560x1440, 1920x1080 and 1280x720 all come out as
        // 640x360. Anything whose larger side is below 1280 keeps its size in a fresh ARGB_8888
        // copy.
        Bitmap bitmapCompress;
        Rect rectF;
        Log.d("native", "compress of native");
        //如果bitmap长宽不小于2560进行 /4
        if (bitmap.getHeight() >= 2560 || bitmap.getWidth() >= 2560) {
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 4, bitmap.getHeight() / 4, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 4, bitmap.getHeight() / 4);
        } else if (bitmap.getHeight() >= 1920 || bitmap.getWidth() >= 1920) {
            //如果bitmap长宽不小于1920进行 /3
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 3, bitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 3, bitmap.getHeight() / 3);
        } else if (bitmap.getHeight() >= 1280 || bitmap.getWidth() >= 1280) {
            //如果bitmap长宽不小于1280进行 /2
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 2, bitmap.getHeight() / 2, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        } else if (bitmap.getHeight() >= 720 || bitmap.getWidth() >= 720) {
            //如果bitmap长宽不小于720进行 /1
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 1, bitmap.getHeight() / 1, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 1, bitmap.getHeight() / 1);
        } else {
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth(), bitmap.getHeight());
        }

        Canvas canvas = new Canvas(bitmapCompress);
        canvas.drawBitmap(bitmap, null, rectF, null);
        bitmap.recycle();

        return bitmapCompress;
    }

    /**
     * 按照尺寸缩放压缩.
     * 尺寸压缩：通过减少图片的像素来减小图片大小。
     * 该种压缩bitmap的压缩倍率高,原bitmap会被回收.
     *
     * @param bitmap bitmap 对象
     * @return bitmap 对象
     */
    public static Bitmap downsampleBitmapFine(Bitmap bitmap) {
        // Only the top tier is strict, so a 2560-pixel side falls into the /6 tier. For example,
        // 2560x1440 becomes 426x240, 800x600 becomes 200x150 and 640x480 becomes 213x160; below
        // 480 the size is kept.
        Bitmap bitmapCompress;
        Rect rectF;
        Log.d("native", "compress of native");
        //如果bitmap长宽大于2560进行 /7
        if (bitmap.getHeight() > 2560 || bitmap.getWidth() > 2560) {
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 7, bitmap.getHeight() / 7, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 7, bitmap.getHeight() / 7);
        } else if (bitmap.getHeight() >= 1920 || bitmap.getWidth() >= 1920) {
            //如果bitmap长宽不小于1920进行 /6
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 6, bitmap.getHeight() / 6, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 6, bitmap.getHeight() / 6);
        } else if (bitmap.getHeight() >= 1280 || bitmap.getWidth() >= 1280) {
            //如果bitmap长宽不小于1280进行 /5
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 5, bitmap.getHeight() / 5, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 5, bitmap.getHeight() / 5);
        } else if (bitmap.getHeight() >= 720 || bitmap.getWidth() >= 720) {
            //如果bitmap长宽不小于720进行 /4
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 4, bitmap.getHeight() / 4, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 4, bitmap.getHeight() / 4);
        } else if (bitmap.getHeight() >= 480 || bitmap.getWidth() >= 480) {
            //如果bitmap长宽不小于480进行 /3
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth() / 3, bitmap.getHeight() / 3, Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth() / 3, bitmap.getHeight() / 3);
        } else {
            bitmapCompress = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rectF = new Rect(0, 0,
                    bitmap.getWidth(), bitmap.getHeight());
        }

        Canvas canvas = new Canvas(bitmapCompress);
        canvas.drawBitmap(bitmap, null, rectF, null);
        bitmap.recycle();

        return bitmapCompress;
    }


    /**
     * 采样解码图片文件.
     * 该方法会先按采样率尺寸压缩到指定范围内，然后再质量压缩到指定范围内
     *
     * @param fileName 文件
     * @return bitmap 对象
     */
    private static Bitmap decodeSampledBitmap(String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the bitmap
        // it returns is null and is replaced below.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int size = 1;

        // Landscape images wider than 480 are sampled by width and portrait images taller than 800
        // by height, while square images keep a sample size of 1. Example: 4000x3000 gives
        // (int)(4000/480f) = 8, and 1080x1920 gives 2.
        if (w > h && w > 480) {
            size = (int) (options.outWidth / 480f);
        } else if (w < h && h > 800) {
            size = (int) (options.outHeight / 800f);
        }

        if (size <= 0) {
            size = 1;
        }

        // BitmapFactory rounds inSampleSize down to a power of two, so 8 decodes at one eighth per
        // side and 5 at one quarter.
        options.inSampleSize = size;
        bitmap = BitmapFactory.decodeFile(fileName, options);
        // A file that cannot be decoded yields null here, and the compressImageTo... callers
        // return that as a null path.
        if (bitmap == null) {
            return null;
        }

        // The sampled bitmap then goes through quality stepping until its JPEG encoding is at most
        // about 100 KB.
        bitmap = compressToTargetSize(bitmap);

        return bitmap;
    }


    /**
     * 保存Bitmap到SD卡的laopai目录
     *
     * @param fileName 文件名
     * @param bitmap   Bitmap对象
     * @return 保存后的文件路径
     */
    private static String saveBitmapToLaopai(String fileName, Bitmap bitmap) {
        String fltpath = "";
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/";
        fltpath = path + fileName;

        File file = new File(path);
        // mkdir creates only the last path level; if that fails, opening the file below throws and
        // the method returns null.
        if (!file.exists()) {
            file.mkdir();
        }

        file = new File(fltpath);
        try {
            // createNewFile returns false for an existing file, and FileOutputStream then
            // truncates it, so a file with the same name is overwritten.
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // The output is always PNG, even when the name ends in .jpg, and PNG ignores the
                // quality of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            fltpath = null;
        }

        // Null is returned if writing failed.
        return fltpath;
    }


    /**
     * 保存Bitmap到缓存目录
     *
     * @param fileName 文件名
     * @param bitmap   Bitmap对象
     * @return 保存后的文件路径
     */
    private static String saveBitmapToCache(String fileName, Bitmap bitmap) {
        String fltpath = "";
        // The folder comes from StorageUtils.getCacheDirectory(); the rest mirrors
        // saveBitmapToLaopai, including the PNG output and the null return on IOException.
        String path = StorageUtils.getCacheDirectory() + File.separator;
        fltpath = path + fileName;

        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }

        file = new File(fltpath);
        try {
            file.createNewFile();
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            fltpath = null;
        }

        return fltpath;
    }


    /**
     * 压缩图片,然后缓存到缓存目录,若有重名文件,旧文件将被会覆盖
     *
     * @param filename 文件路径
     * @return 压缩后图片的路径
     */
    public static String compressImageToCache(String filename) {
        // Keeps only the text after the last '/', so "/sdcard/DCIM/a.jpg" is saved as "a.jpg";
        // with no slash, lastIndexOf gives -1 and the whole string is used.
        int startIndex = filename.lastIndexOf("/");
        int endIndex = filename.length();
        String fileName = filename.substring(startIndex + 1, endIndex);
        Bitmap bitmap = decodeSampledBitmap(filename);
        if (bitmap == null) {
            return null;
        }
        return saveBitmapToCache(fileName, bitmap);
    }


    /**
     * 压缩图片,然后缓存到laopai路径,若有重名文件,旧文件将被会覆盖
     *
     * @param filename 文件路径
     * @return 压缩后图片的路径
     */
    public static String compressImageToLaopai(String filename) {
        int startIndex = filename.lastIndexOf("/");
        int endIndex = filename.length();
        String fileName = filename.substring(startIndex + 1, endIndex);
        Bitmap bitmap = decodeSampledBitmap(filename);
        if (bitmap == null) {
            return null;
        }
        return saveBitmapToLaopai(fileName, bitmap);
    }


    /**
     * 清除laopai目录
     */
    public static void clearLaopaiDirectory() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        path = path + "/laopai/";
        deleteRecursively(new File(path));
    }


    /**
     * 递归删除
     *
     * @param e 文件
     */
    private static void deleteRecursively(File e) {
        // Children are deleted before their directory because File.delete removes only empty
        // directories. A path that does not exist is neither a file nor a directory and is left
        // alone.
        if (e.isFile()) {
            e.delete();
        } else if (e.isDirectory()) {
            File[] files = e.listFiles();
            // listFiles returns null when the directory cannot be listed, but the directory delete
            // is still attempted.
            if (files == null || files.length == 0) {
                e.delete();
            } else {
                for (File file : files) {
                    deleteRecursively(file);
                }
                e.delete();
            }
        }
    }

    /**
     * Uses the same JPEG-100 Base64 encoding as BitmapBase64Utils.bitmapToBase64, except that
     * exceptions are swallowed silently and null is returned.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//括号内为保存的图片格式
            out.flush();
            out.close();
            byte[] imgBytes = out.toByteArray();
            result = Base64.encodeToString(imgBytes, Base64.DEFAULT);
        } catch (Exception e) {
            // 出错时返回null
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
