package com.zalronix.anquan.customview.photoview;

import android.view.View;

/**
 * The tap callback of PhotoView.
 */
public class PhotoViewAttacher {

    public interface OnPhotoTapListener {

        /**
         * x and y are the tap point as fractions (0..1) of the view's width and height.
         */
        void onPhotoTap(View view, float x, float y);
    }
}
