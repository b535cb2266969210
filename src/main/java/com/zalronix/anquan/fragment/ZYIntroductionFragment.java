/*
 * Shows a course introduction image scaled to the screen width. onAttach takes the course id from
 * the host ZYCourseDetailsActivity. initView measures the screen and has Picasso load the image
 * for that id through a Transformation that keeps its aspect ratio.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.utils.ImageLoadHelper;

/**
 * 课程简介
 */

public class ZYIntroductionFragment extends BaseFragment {


    @BindView(R.id.fragment_introduction)
    ImageView fragment_introduction;
    private String courseId;
    private int screenWidth;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ZYCourseDetailsActivity or this cast throws. Its getExtraB value is
        // the id used to build the image URL.
        courseId = ((ZYCourseDetailsActivity) activity).getExtraB();
    }

    @Override
    public void initView() {
        DisplayMetrics metrics = new DisplayMetrics();
        // screenWidth is read before the Transformation is built, and transform reads this field
        // later.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = screenWidth;
                // A zero-width source is returned as it is, which avoids dividing by zero when the
                // ratio is computed.
                if (source.getWidth() == 0) {
                    return source;
                }
                //按照设置的宽度等比缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                // The height keeps the source ratio. With a screen width of 1080 and a 540x960
                // source, the ratio is about 1.778 and the height is 1920.
                int targetHeight = (int) (targetWidth * aspectRatio);
                // A very wide source can truncate the height to 0. In that case the unscaled
                // source is returned.
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                // Picasso adds this key to its cache key. Because it is a fixed string, results
                // cached at one screen width are reused for another.
                return "transformation desiredWidth";
            }
        };
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, which halves the memory of the
        // scaled bitmap compared with ARGB_8888.
        Picasso.with(activity)
                .load(ImageLoadHelper.getFullImageUrl(courseId))
                .transform(transformation)
                .config(Bitmap.Config.RGB_565)
                .into(fragment_introduction);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

}
