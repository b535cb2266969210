package com.zalronix.anquan.customview.photoview;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Puts a bitmap into a PhotoView once the main thread is free; a view gone by then is skipped.
 */
public class BitmapDisplayTask extends AsyncTask<Bitmap, Void, Bitmap> {

    private final WeakReference<PhotoView> viewRef;

    public BitmapDisplayTask(PhotoView photoView) {
        viewRef = new WeakReference<>(photoView);
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        return bitmaps.length > 0 ? bitmaps[0] : null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        PhotoView photoView = viewRef.get();
        if (photoView != null && bitmap != null) {
            photoView.setImageBitmap(bitmap);
        }
    }
}
