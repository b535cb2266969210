/*
 * Shows one course-introduction image scaled to the screen width. onAttach takes the course id
 * from the hosting ZYCourseDetailsActivity. initView measures the screen, then uses Picasso to
 * load the URL built from that id, applies a width-fitting transformation and places the result in
 * the bound ImageView.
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

public class ZYTeacherFragment extends BaseLoadingFragment {
    @BindView(R.id.fragment_introduction)
    ImageView fragment_introduction;
    private int screenWidth;
    private String courseId;

    @Override public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override public void onAttach(Activity context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        ZYCourseDetailsActivity detailsActivity = (ZYCourseDetailsActivity) context;
        courseId = detailsActivity.getExtraA();
    }

    @Override public void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // scales the image to the screen width, keeping its aspect ratio
        Transformation transformation = new Transformation() {

            @Override public Bitmap transform(Bitmap source) {
                int targetWidth = screenWidth;
                if (source.getWidth() == 0) {
                    return source;
                }

                // The height keeps the source aspect ratio: with a 1080 px screen and a 540 by 960
                // source, 1080 × (960 / 540.0) gives 1920.
                int targetHeight = (int) (targetWidth * (source.getHeight() / (double) source.getWidth()));
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso expects the source to be recycled when a different bitmap is
                    // returned; an unchanged bitmap comes back as the same object and must stay
                    // alive.
                    if (result != source) {
                        source.recycle();
                    }

                    return result;
                } else {
                    return source;
                }
            }

            @Override public String key() {
                return "transformation desiredWidth";
            }
        };
        // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
        Picasso.with(activity).load(ImageLoadHelper.getFullImageUrl(courseId)).transform(transformation).config(Bitmap.Config.RGB_565).into(fragment_introduction);
    }
}
