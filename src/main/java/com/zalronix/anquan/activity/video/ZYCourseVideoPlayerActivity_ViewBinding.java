/*
 * ButterKnife binder that assigns the views of a ZYCourseVideoPlayerActivity layout to the
 * activity's fields, and clears them again. The one-argument constructor looks the views up under
 * the window's decor view; the two-argument one looks them up under any given root. Each lookup
 * throws if its id is missing or the view has the wrong type, so the layout must contain every id
 * used here. unbind() nulls each field set by the constructor and can succeed only once per
 * binding.
 */
package com.zalronix.anquan.activity.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.view.video.ZYMyRecyclerView;

public class ZYCourseVideoPlayerActivity_ViewBinding implements Unbinder {
    private ZYCourseVideoPlayerActivity target;

    @UiThread
    public ZYCourseVideoPlayerActivity_ViewBinding(ZYCourseVideoPlayerActivity target) {
        // Looking under the decor view means the content view must already be set; otherwise the
        // required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYCourseVideoPlayerActivity_ViewBinding(ZYCourseVideoPlayerActivity target, View view) {
        this.target = target;

        // The third argument is the text ButterKnife puts into its exception message when this
        // view cannot be found or cast.
        target.videoPlayerView = Utils.findRequiredViewAsType(view, R.id.course_video_palyer_view, "field 'videoPlayerView'", AliyunVodPlayerView.class);
        target.m3u8_media_indicator = Utils.findRequiredViewAsType(view, R.id.m3u8_media_indicator, "field 'm3u8_media_indicator'", TabLayout.class);
        target.mViewpage = Utils.findRequiredViewAsType(view, R.id.m3u8_media_viewpage, "field 'mViewpage'", ViewPager.class);
        target.linDoc = Utils.findRequiredViewAsType(view, R.id.lin_doc, "field 'linDoc'", LinearLayout.class);
        target.linVideoCourse = Utils.findRequiredViewAsType(view, R.id.ll_video_course, "field 'linVideoCourse'", LinearLayout.class);
        target.srlVideoCourse = Utils.findRequiredViewAsType(view, R.id.srl_video_course, "field 'srlVideoCourse'", SmartRefreshLayout.class);
        target.rlvVideoCourseList = Utils.findRequiredViewAsType(view, R.id.rlv_video_course_list, "field 'rlvVideoCourseList'", ZYMyRecyclerView.class);
        // Bound as a plain View with no cast, as is llQuestionAsk below, so any view type with
        // this id is accepted.
        target.viewVideoCourseLeft = Utils.findRequiredView(view, R.id.view_video_course_left, "field 'viewVideoCourseLeft'");
        target.llRemind = Utils.findRequiredViewAsType(view, R.id.llRemind, "field 'llRemind'", LinearLayout.class);
        target.cacheFirstContent = Utils.findRequiredViewAsType(view, R.id.cache_first_content, "field 'cacheFirstContent'", TextView.class);
        target.ivQuestionClose = Utils.findRequiredViewAsType(view, R.id.ivQuestionClose, "field 'ivQuestionClose'", ImageView.class);
        target.vpQuestionBase = Utils.findRequiredViewAsType(view, R.id.vpQuestionBase, "field 'vpQuestionBase'", ViewPager.class);
        target.flQuestion = Utils.findRequiredViewAsType(view, R.id.flQuestion, "field 'flQuestion'", FrameLayout.class);
        target.slQuestionAsk = Utils.findRequiredViewAsType(view, R.id.slQuestionAsk, "field 'slQuestionAsk'", SlidingTabLayout.class);
        target.ivQuestionAskClose = Utils.findRequiredViewAsType(view, R.id.ivQuestionAskClose, "field 'ivQuestionAskClose'", ImageView.class);
        target.vpQuestionAsk = Utils.findRequiredViewAsType(view, R.id.vpQuestionAsk, "field 'vpQuestionAsk'", ViewPager.class);
        target.llQuestionAsk = Utils.findRequiredView(view, R.id.llQuestionAsk, "field 'llQuestionAsk'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYCourseVideoPlayerActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call take the exception path above.
        this.target = null;

        target.videoPlayerView = null;
        target.m3u8_media_indicator = null;
        target.mViewpage = null;
        target.linDoc = null;
        target.linVideoCourse = null;
        target.srlVideoCourse = null;
        target.rlvVideoCourseList = null;
        target.viewVideoCourseLeft = null;
        target.llRemind = null;
        target.cacheFirstContent = null;
        target.ivQuestionClose = null;
        target.vpQuestionBase = null;
        target.flQuestion = null;
        target.slQuestionAsk = null;
        target.ivQuestionAskClose = null;
        target.vpQuestionAsk = null;
        target.llQuestionAsk = null;
    }
}
