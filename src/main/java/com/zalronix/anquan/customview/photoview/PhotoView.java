/*
 * An image view that reports single taps as fractions of its size. Every touch goes first to a
 * GestureDetector. Its listener claims each down event and reports a confirmed single tap to the
 * OnPhotoTapListener. Only events the detector leaves unhandled reach the normal ImageView
 * handling.
 */
package com.zalronix.anquan.customview.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 大图显示：an image view that reports a single tap on it to its OnPhotoTapListener, with the tap
 * point as a fraction of the view's width and height.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fits the whole bitmap inside the view, centred, without cropping.
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture,
                // which is needed to confirm a tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    // Math.max(1, ..) avoids dividing by zero before layout. For example, a tap at
                    // x = 300 on a 600 px wide view reports 0.5.
                    photoTapListener.onPhotoTap(PhotoView.this, e.getX() / Math.max(1, getWidth()), e.getY() / Math.max(1, getHeight()));
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because of the short-circuit, super.onTouchEvent sees only events the detector did not
        // handle. The down event is always claimed in onDown.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
