/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners of a fixed pixel
 * radius, converted from a dp value at construction. A static copy of the radius, last set by the
 * most recent constructor, is exposed through getRadius.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {
    /**
     * Shared by all instances and overwritten by every constructor, so getRadius reflects the most
     * recently created transform.
     */
    private static float radius;

    /**
     * Corner radius in pixels used by this instance when drawing.
     */
    private final float cornerRadius;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public RoundedCornerTransform(Context context) {
        this(context, 4);
    }

    public RoundedCornerTransform(Context context, int radius_dp) {
        // Uses the system display density and never reads the context: the default 4 dp at a
        // density of 3 gives 12 px.
        this.cornerRadius = Resources.getSystem().getDisplayMetrics().density * radius_dp;
        radius = this.cornerRadius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's dimensions.
        return cropRoundedBitmap(pool, toTransform);
    }

    private Bitmap cropRoundedBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a same-sized ARGB_8888 bitmap from Glide's pool when available, and otherwise
        // creates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader paints source pixels only inside the rounded rectangle, so nothing is
        // drawn beyond the corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());//绘制的图像大小
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    public static float getRadius() {
        // Math.round gives the nearest whole pixel as an int, widened back to float on return.
        return Math.round(radius);
    }
}
