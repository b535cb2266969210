/*
 * Plays one course lesson in an Aliyun player view, alongside a sliding lesson list, a single
 * detail-fragment tab, download-to-cache requests and a playback evaluation dialog. initViews
 * reads the intent extras, builds low, mid and high play URLs from the protocol and host stored
 * for recordId (or uses a local file path), optionally rewrites them through PCDN, then configures
 * the player and all of its listeners. Lesson switches come from the detail fragment and the
 * player into onLessonSelected and playLesson, and saveProgress writes the current position into
 * the lesson at progressLessonIndex and reports it through the presenter. lessonList, playIndex,
 * progressLessonIndex, sourceType and the path fields are shared by these methods, so the order in
 * which each method updates them matters. The lifecycle callbacks pause, save and release the
 * player and unbind the download service.
 */
package com.zalronix.anquan.activity.video;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.view.moreplaymodel.CustomMorePlayModelView;
import com.aliyun.vodplayerview.view.moreshare.CustomMoreShareView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.edge.pcdn.PcdnManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.adapter.course.CourseAdapter;
import com.zalronix.anquan.e.video.CoursePlayCallbacks;
import com.zalronix.anquan.e.video.VideoCallbacks2;
import com.zalronix.anquan.customview.CommonDialog;
import com.zalronix.anquan.customview.PermissionDialog;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.video.ZYCourseDetailFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.httpbean.video.LearnRecordBeen;
import com.zalronix.anquan.httpbean.video.ZYCoursePlayDomainBeen;
import com.zalronix.anquan.httpbean.video.ZYShiZiEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYUploadCurrDuration;
import com.zalronix.anquan.httpbean.video.ZYVideoEvaluateBean;
import com.zalronix.anquan.httpbean.video.ZYVideoPlayLineBean;
import com.zalronix.anquan.presenter.video.PlayDomainPresenter;
import com.zalronix.anquan.presenter.video.VideoPlayPresenter;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.DensityUtils;
import com.zalronix.anquan.utils.DeviceUtils;
import com.zalronix.anquan.utils.ShareHelper;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastUtils2;
import com.zalronix.anquan.utils.ViewAnimator;
import com.zalronix.anquan.view.video.EvaluatePhotoHelper;
import com.zalronix.anquan.view.video.ZYMyRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频播放页
 */
public class ZYCourseVideoPlayerActivity extends ZYBaseVideoPlayerActivity implements CoursePlayCallbacks.CoursePlayDomainView
        , VideoCallbacks2.VideoView, ZYCourseDetailFragment.FragmentInteraction
        , EvaluatePhotoHelper.OnSubmitListener {
    /**
     * lowPlayUrl is the low m3u8 URL or a local path. highPlayUrl and midPlayUrl are "" when the
     * lesson has no such path.
     */
    private String lowPlayUrl;
    /**
     * Both start empty and are rebuilt by buildPlayUrls, switchPlayLine and playLesson whenever
     * the source or the line changes.
     */
    private String highPlayUrl = "";
    private String midPlayUrl = "";

    /**
     * Holds the single detail fragment added by setupTabs. refreshDetailFragment casts element 0
     * to ZYCourseDetailFragment, so the first entry must stay that type; onDestroy sets the list
     * to null.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set to the activity at the start of initViews, because dp2px, the adapter layout manager and
     * the dialogs all read it. onDestroy clears it.
     */
    private Context context;

    /**
     * Presenter for progress, error and evaluation reports. It is created in initViews after the
     * intent extras are read, and the progress and error paths check it for null.
     */
    private VideoPlayPresenter playReporter;

    /**
     * Set by a permission result so that the next onResume skips resuming the player; onPause
     * clears it again.
     */
    private boolean autoPlayDisabled = false;

    /**
     * Created once by showRemindTip and then reused, so onStop can remove its pending post by
     * reference.
     */
    private Runnable hideRemindTask;

    /**
     * Replaced whole by onLessonSelected and by the fragment's onLessonsChanged, and indexed by
     * both playIndex and progressLessonIndex.
     */
    private List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList;
    /**
     * Filled by showPlayLine. Entries 0 to 2 correspond to the player's line choices 1 to 3, and
     * selectCurrentLine marks the entry whose host equals the stored host.
     */
    private List<ZYVideoPlayLineBean.ZYVideoPlayLineItem> playLines;
    /**
     * Created lazily on the first Evaluate click. Landscape switching and activity results check
     * it for null before using it.
     */
    private EvaluatePhotoHelper evaluateView;

    private CourseAdapter courseAdapter;
    /**
     * Set true in setupTabs and cleared on every onResume.
     */
    private boolean firstLoad;

    /**
     * Filled by onLessonSelected, or lazily by playNextVideo when empty; its size bounds the
     * wrap-around in playNextVideo.
     */
    private ArrayList<String> lessonNames;

    /**
     * Created lazily by requestPermissions and set to null in onDestroy; the dialog callback
     * checks for that null before requesting.
     */
    private RxPermissions permissionHelper;
    /**
     * Player height captured just before the switch to landscape. The Evaluate handler uses it to
     * size the dialog when it is opened from full screen.
     */
    private int playerHeight;

    /**
     * progressLessonIndex is the lesson whose progress saveProgress writes, while playIndex is the
     * lesson selected and highlighted in the list.
     */
    private int progressLessonIndex;
    private int playIndex;

    /**
     * Stays null until onServiceConnected runs, and onCoursePlayRequested starts a download only
     * once it is set.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    /**
     * Bound and unbound through the application context. Both calls must use that same context for
     * the unbind in onDestroy to match the bind.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casting to the service's own binder class only works when the service runs in this
            // process and returns that object.
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }
    };

    /**
     * Bound by ButterKnife. onDestroy releases the player and sets it to null, which the null
     * guards in the lifecycle methods and callbacks check.
     */
    @BindView(R.id.course_video_palyer_view)
    AliyunVodPlayerView videoPlayerView;

    @BindView(R.id.m3u8_media_indicator)
    TabLayout m3u8_media_indicator;
    @BindView(R.id.m3u8_media_viewpage)
    ViewPager mViewpage;

    /**
     * Wraps the lesson list. It is sized to courseListWidth and is the view that showCourseList
     * and hideCourseList slide in and out.
     */
    @BindView(R.id.srl_video_course)
    SmartRefreshLayout srlVideoCourse;
    @BindView(R.id.rlv_video_course_list)
    ZYMyRecyclerView rlvVideoCourseList;
    /**
     * Faded in and out together with the sliding list.
     */
    @BindView(R.id.ll_video_course)
    LinearLayout linVideoCourse;
    @BindView(R.id.view_video_course_left)
    View viewVideoCourseLeft;

    /**
     * Shown by showRemindTip. Tapping it opens the download section through ActivityNavigator.
     */
    @BindView(R.id.llRemind)
    LinearLayout llRemind;
    @BindView(R.id.cache_first_content)
    TextView cacheFirstContent;

    @BindView(R.id.flQuestion)
    FrameLayout flQuestion;
    @BindView(R.id.ivQuestionAskClose)
    ImageView ivQuestionAskClose;
    @BindView(R.id.ivQuestionClose)
    ImageView ivQuestionClose;
    @BindView(R.id.lin_doc)
    LinearLayout linDoc;
    @BindView(R.id.llQuestionAsk)
    View llQuestionAsk;
    @BindView(R.id.slQuestionAsk)
    SlidingTabLayout slQuestionAsk;
    @BindView(R.id.vpQuestionAsk)
    ViewPager vpQuestionAsk;
    @BindView(R.id.vpQuestionBase)
    ViewPager vpQuestionBase;

    /**
     * Guards showCourseList and hideCourseList so that the slide and the fade run only on an
     * actual change of state.
     */
    private boolean courseListShown;
    /**
     * List width in dp. It is converted with dp2px both for the layout width and for both slide
     * animations, e.g. 260 dp at density 3 gives 780 px.
     */
    private final int courseListWidth = 260;

    @Override
    public int getLayoutId() {
        return R.layout.course_player_activity;
    }

    @Override
    public void initViews() {
        // Full screen and keep-screen-on apply to the whole activity; configurePlayerView later
        // also adds FLAG_SECURE.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context = this;

        // 设置课程列表和播放器
        setupCourseList();

        // 选项卡
        setupTabs();

        // startPosition and lessonId have been read from the intent by setupCourseList, so that
        // call must stay before this one.
        playReporter = new VideoPlayPresenter(videoPlayerView.getDuration(), startPosition, lessonId, this);
        playReporter.onNoData();
        // 播放域名：按 recordId（考试）取线路，showPlayDomain 存下并重建地址
        new PlayDomainPresenter(this).onPlayUrl(String.valueOf(recordId));

        // Replaces the list created in setupCourseList with a fresh empty one, which playNextVideo
        // and onLessonSelected fill later.
        lessonNames = new ArrayList<>();

        // 绑定下载后台服务
        bindDownloadService();
        // 请求权限
        requestPermissions();
    }


    /**
     * Everything after readIntentExtras depends on the extras it sets (sourceType, videoPath,
     * lessonIndex, recordId). context must already be set because dp2px uses it.
     */
    private void setupCourseList() {
        lessonNames = new ArrayList<String>();
        playLines = new ArrayList<ZYVideoPlayLineBean.ZYVideoPlayLineItem>();
        videoPlayerView.UpdateLiuHaiScreen();

        readIntentExtras();

        // Fixes the list width to courseListWidth in pixels, the same distance the slide
        // animations use.
        srlVideoCourse.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, courseListWidth), ViewGroup.LayoutParams.MATCH_PARENT));
        srlVideoCourse.setPrimaryColorsId(R.color.transparent, R.color.color_orange);
        setupRefreshMode();
        lessonList = new ArrayList<>();
        // The adapter starts with the empty lessonList; the fragment listener later hands it new
        // lists through setData.
        courseAdapter = new CourseAdapter(this, R.layout.player_course_item, 1, lessonList);
        rlvVideoCourseList.setLayoutManager(new LinearLayoutManager(context));
        rlvVideoCourseList.setAdapter(courseAdapter);
        // A tap closes the list. When the row differs from playIndex, it only updates playIndex
        // and asks the fragment to select that row; playback is not started here.
        courseAdapter.setOnItemClickListener(new CourseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                hideCourseList();
                if (playIndex != position) {
                    playIndex = position;
                    refreshDetailFragment();
                }
            }
        });
        // Builds the URLs and configures the player. showPlayDomain calls it again once the domain
        // result is handled.
        buildPlayUrls();
    }

    private void buildPlayUrls() {
        // 设置播放URL,优先使用本地的
        if (sourceType == 1) {
            lowPlayUrl = videoPath;
        } else {
            lowPlayUrl = AppSettings.getSiteBoFangProtocolValueById(recordId) + "://" + AppSettings.getSiteTypeValueById(recordId) + "/" + videoPath + "/low.m3u8";
        }

        highPlayUrl = TextUtils.isEmpty(highPath) ? "" : AppSettings.getSiteBoFangProtocolValueById(recordId) + "://" + AppSettings.getSiteTypeValueById(recordId) + "/" + highPath;
        midPlayUrl = TextUtils.isEmpty(midPath) ? "" : AppSettings.getSiteBoFangProtocolValueById(recordId) + "://" + AppSettings.getSiteTypeValueById(recordId) + "/" + midPath;
        // Writes the click flag 1 for lessonId in the download store on every rebuild.
        DownloadDao.updateIsClick(this, 1, lessonId);

        // The PCDN rewrite must come after the URLs are built and before configurePlayerView hands
        // lowPlayUrl to the player.
        applyPcdnAddresses();
        configurePlayerView();
    }

    /**
     * When lessonIndex is 1, refresh and load-more are switched off and the content is blocked
     * while busy. Otherwise this activity is passed as the refresh-and-load-more listener, and
     * onLessonsChanged later finishes those operations.
     */
    private void setupRefreshMode() {
        if (lessonIndex == 1) {
            srlVideoCourse.setEnableRefresh(false);
            srlVideoCourse.setEnableLoadMore(false);
            srlVideoCourse.setDisableContentWhenRefresh(true);
            srlVideoCourse.setDisableContentWhenLoading(true);
            srlVideoCourse.setEnableLoadMoreWhenContentNotFull(false);
        } else {
            srlVideoCourse.setDisableContentWhenRefresh(false);
            srlVideoCourse.setDisableContentWhenLoading(false);
            srlVideoCourse.setEnableLoadMoreWhenContentNotFull(false);
            srlVideoCourse.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * Runs only when the user PCDN setting is "1" and the source is not local, and rewrites only
     * non-empty URLs. They are rewritten in the order high, mid, low. An exception is swallowed,
     * so any URL after the one that failed keeps its direct address.
     */
    private void applyPcdnAddresses() {
        if (AppSettings.getUserSiteBoFangPcdnValue().equals("1") && sourceType != 1) {
            try {
                if (!TextUtils.isEmpty(highPlayUrl)) {
                    highPlayUrl = PcdnManager.PCDNAddress("vod", highPlayUrl);
                }
                if (!TextUtils.isEmpty(midPlayUrl)) {
                    midPlayUrl = PcdnManager.PCDNAddress("vod", midPlayUrl);
                }
                if (!TextUtils.isEmpty(lowPlayUrl)) {
                    lowPlayUrl = PcdnManager.PCDNAddress("vod", lowPlayUrl);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a single detail-fragment tab from the intent-derived flags and gives each page a
     * custom tab view. The fragment's lesson callback ends any pending refresh or load-more on the
     * list and swaps in the new lessons.
     */
    private void setupTabs() {
        firstLoad = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean(ActivityNavigator.IS_SHI_TING_KEY, isFree);
        bundle.putBoolean(ActivityNavigator.IS_LOCAL_KEY, sourceType == 1);
        bundle.putInt(ActivityNavigator.CLASS_SHOW_TYPE_KEY, courseType);
        bundle.putBoolean(ActivityNavigator.IS_DOWN_KEY, lessonIndex == 1);
        ZYCourseDetailFragment fragment = ZYCourseDetailFragment.newInstance(bundle);
        fragments.add(fragment);

        String[] mTitles = new String[]{getResources().getString(R.string.class_detail)};
        CourseFragmentAdapter pagerAdapter = new CourseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewpage.setOffscreenPageLimit(1);
        mViewpage.setAdapter(pagerAdapter);
        m3u8_media_indicator.setupWithViewPager(mViewpage);
        // 为每个tab设置自定义布局
        for (int j = 0; j < pagerAdapter.getCount(); j++) {
            TabLayout.Tab tabAt = m3u8_media_indicator.getTabAt(j);
            assert tabAt != null;
            tabAt.setCustomView(R.layout.item_player_tablayout_new);
            TextView mTitle = (TextView) tabAt.getCustomView().findViewById(R.id.tab_text);
            mTitle.setText(mTitles[j]);
        }


        fragment.setLessonListener(new ZYCourseDetailFragment.LessonsListener() {
            @Override
            public void onLessonsChanged(List<ZYMyCourse.ResultDataBean.LessonListBean> lessons, int index, boolean isLastPage) {
                // Both finishes use zero delay, so the list stops its indicator as soon as the
                // data arrives. No-more-data is set only after a load-more that reports the last
                // page.
                if (srlVideoCourse.isRefreshing()) {
                    srlVideoCourse.finishRefresh(0);
                }
                if (srlVideoCourse.isLoading()) {
                    srlVideoCourse.finishLoadMore(0);
                    if (isLastPage) {
                        srlVideoCourse.setNoMoreData(true);
                    }
                }
                // The list from the fragment replaces the current one, so playIndex and
                // progressLessonIndex now index into it.
                lessonList = lessons;
                courseAdapter.setData(lessons);
                // Highlights the index the fragment reports; playIndex itself is left unchanged
                // here.
                courseAdapter.setSelectedPosition(index);
            }
        });

        if (AppSettings.isFirstCourseDetails()) {
            int type = sourceType;
        }

        // Tapping the area beside the list closes it.
        viewVideoCourseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCourseList();
            }
        });
        llRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openDownloadLanmu(context);
            }
        });
    }

    /**
     * Highlights selectedIndex and scrolls it to the top with a 1 px offset. It then fades the
     * container in over 500 ms and animates translationX to minus the list width. ObjectAnimator
     * with a single value animates from the current translation to that absolute target, so show
     * and hide alternate between -width and +width.
     */
    private void showCourseList(int selectedIndex) {
        if (courseListShown) {
            return;
        }
        courseListShown = true;
        courseAdapter.setSelectedPosition(selectedIndex);
        ((LinearLayoutManager) rlvVideoCourseList.getLayoutManager()).scrollToPositionWithOffset(selectedIndex, 1);
        ViewAnimator.fadeView(linVideoCourse, ViewAnimator.VisibilityState.STATE_SHOW, 500);
        ObjectAnimator.ofFloat(srlVideoCourse, "translationX", -DensityUtils.dp2px(context, courseListWidth))
                .setDuration(500)
                .start();
    }

    /**
     * Reverse of showCourseList. It is also called on rotation to portrait, on row taps, on taps
     * beside the list and on the player's hide request.
     */
    private void hideCourseList() {
        if (!courseListShown) {
            return;
        }
        courseListShown = false;
        ViewAnimator.fadeView(linVideoCourse, ViewAnimator.VisibilityState.STATE_HIDDEN, 500);
        ObjectAnimator.ofFloat(srlVideoCourse, "translationX", DensityUtils.dp2px(context, courseListWidth))
                .setDuration(500)
                .start();
    }

    //初始化视频播放器
    private void configurePlayerView() {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the course
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        videoPlayerView.setIsLocal(sourceType == 1);

        videoPlayerView.setIsAllow(lessonType == 1);
        // 强制全屏播放
        videoPlayerView.setmIsForceFullScreen(lessonIndex == 1);

        videoPlayerView.setIsAudition(isFree);
        videoPlayerView.setKeepScreenOn(true);
        // PlayParameter fields are assigned through the class, so this URL and type are static
        // values shared with any other reader.
        PlayParameter.PLAY_PARAM_URL = lowPlayUrl;
        PlayParameter.PLAY_PARAM_TYPE = "localSource";
        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        videoPlayerView.setPlayingCache(false, cacheDir, 60 * 60, 300);

        //设置皮肤
        videoPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);

        videoPlayerView.setAutoPlay(true);
        // 设置封面
        videoPlayerView.setCoverResource(R.drawable.video_bg_gif, true);
        //设置适应模式
        videoPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // Mobile-data playback is allowed when the wifi-only setting is off or when the app-wide
        // continue flag is set.
        videoPlayerView.setAllow4GPlay(!AppSettings.getPlayWifi() || ZYApplicationLike.getInstance().isIsmIsContinuePlay());
        //加载点播地址
        videoPlayerView.setUrlOrLocalSource(lowPlayUrl, lessonName);

        videoPlayerView.seekTo(startPosition);
        videoPlayerView.setCurrentPosition(startPosition);

        // 播放器默认播放模式
        videoPlayerView.setDefaultPlayModel(AppSettings.getPlayMode());

        // Restores the per-lesson volume boost stored in the download database.
        applyVolumeSetting(lessonId);

        //屏幕旋转监听
        videoPlayerView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean isFullScreen, AliyunScreenMode screenModel) {
                // Small mode requests portrait. Any other mode first records the portrait player
                // height, which the full-screen evaluation sizing needs, and then requests
                // landscape.
                if (AliyunScreenMode.Small == screenModel) {
                    // 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    // 横屏
                    playerHeight = videoPlayerView.getHeight();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // 隐藏评价窗口
                    if (evaluateView != null && evaluateView.isShowing()) {
                        evaluateView.dismissEvaluateDialog();
                    }
                }
            }
        });
        //亮度改变监听
        videoPlayerView.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(float brightness) {
                // Clamps the gesture brightness into 0.01..1 before applying it to the window,
                // e.g. 1.3 becomes 1 and 0.005 becomes 0.01. A negative window brightness would
                // hand control back to the system setting, so low values are raised instead.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.screenBrightness = brightness;
                if (attributes.screenBrightness > 1) {
                    attributes.screenBrightness = 1;
                } else if (attributes.screenBrightness < 0.01f) {
                    attributes.screenBrightness = 0.01f;
                }
                getWindow().setAttributes(attributes);
            }
        });

        //播放器控制栏操作
        videoPlayerView.setmOnPlayerViewClickListener(new AliyunVodPlayerView.OnPlayerViewClickListener() {
            @Override
            public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
                // Download uses the lesson at playIndex and passes its close-download and allow
                // flags to onCoursePlayRequested, the same handler the interface callback uses.
                if (viewType == AliyunVodPlayerView.PlayViewType.Download) {
                    if (lessonList != null && lessonList.size() > 0) {
                        ZYMyCourse.ResultDataBean.LessonListBean lessonItem = lessonList.get(playIndex);
                        onCoursePlayRequested(lessonItem.getLessonId(), lessonItem.getCloseDown(), lessonItem.getIsAllow());
                    }
                } else if (viewType == AliyunVodPlayerView.PlayViewType.PlayNextVideo) {
                    playNextVideo();
                } else if (viewType == AliyunVodPlayerView.PlayViewType.Evaluate) {
                    //评价
                    if (evaluateView == null) {
                        // Created with this activity as both host and submit listener, so onSubmit
                        // and onSubmitDetailed receive the form results.
                        evaluateView = new EvaluatePhotoHelper(ZYCourseVideoPlayerActivity.this, ZYCourseVideoPlayerActivity.this);
                    }
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    ZYCourseVideoPlayerActivity.this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                    // In small mode the dialog height is the screen height minus the player, e.g.
                    // 2000 - 600 = 1400 px. In full screen the back press goes to the player's own
                    // back handling first. The dialog then uses the height if the metrics are
                    // portrait, and otherwise the width minus the saved playerHeight, e.g. 2000 -
                    // 600 = 1400.
                    if (videoPlayerView.getScreenMode() == AliyunScreenMode.Small) {
                        evaluateView.show(outMetrics.heightPixels - videoPlayerView.getHeight());
                    } else {
                        onBackPressed();
                        evaluateView.show(outMetrics.heightPixels > outMetrics.widthPixels ? outMetrics.heightPixels :
                                (outMetrics.widthPixels - playerHeight));
                    }
                } else if (viewType == AliyunVodPlayerView.PlayViewType.IsContinue4GPlay) {
                    // Once the user agrees to continue on mobile data, the app-wide flag is set.
                    // With wifi-only off the player receives true; otherwise it receives that
                    // flag.
                    ZYApplicationLike.getInstance().setIsmIsContinuePlay(true);
                    videoPlayerView.setAllow4GPlay(AppSettings.getPlayWifi() ? ZYApplicationLike.getInstance().isIsmIsContinuePlay() : true);
                } else if (viewType == AliyunVodPlayerView.PlayViewType.IsVoiceStronger) {
                    // Stores the boost for the lesson at playIndex as "2" for double boost, "1"
                    // for single boost and "0" for none, the same codes applyVolumeSetting reads.
                    if (lessonList != null && lessonList.size() > 0) {
                        ZYMyCourse.ResultDataBean.LessonListBean lessonItem = lessonList.get(playIndex);
                        DownloadDao.updateData4(ZYCourseVideoPlayerActivity.this, lessonItem.getLessonId(),
                                videoPlayerView.getIsDoubleVoiceStronger() ? "2" :
                                        (videoPlayerView.getIsVoiceStronger() ? "1" : "0"));
                    }
                }
            }
        });
        //播放过期监听
        videoPlayerView.setOnTimeExpiredErrorListener(new AliyunVodPlayerView.OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
            }
        });
        //分享点击监听
        videoPlayerView.setOnPlayerShareListener(new AliyunVodPlayerView.OnPlayerShareListener() {
            @Override
            public void onShare(CustomMoreShareView.ShareValue platform) {
                // Maps the four share targets to UMeng media. Any other value leaves shareType
                // null and returns without sharing.
                ShareHelper share = new ShareHelper(ZYCourseVideoPlayerActivity.this);
                SHARE_MEDIA shareType = null;
                if (platform == CustomMoreShareView.ShareValue.QQ) {
                    shareType = SHARE_MEDIA.QQ;
                } else if (platform == CustomMoreShareView.ShareValue.QQZone) {
                    shareType = SHARE_MEDIA.QZONE;
                } else if (platform == CustomMoreShareView.ShareValue.Wechat) {
                    shareType = SHARE_MEDIA.WEIXIN;
                } else if (platform == CustomMoreShareView.ShareValue.WechatCircle) {
                    shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                }
                if (null == shareType) {
                    return;
                }
                share.share(ZYCourseVideoPlayerActivity.this, shareType);
            }
        });

        videoPlayerView.setOnPlayerModelListener(new AliyunVodPlayerView.OnPlayerModelListener() {
            @Override
            public void onPlayModel(CustomMorePlayModelView.PlayModelValue playModel, boolean autoEnd) {
                // autoEnd false is a choice made from the menu. It is stored as 0 for List, 1 for
                // Single and 2 otherwise, and configurePlayerView reads it back through
                // setDefaultPlayModel. autoEnd true means playback ended: List advances to the
                // next lesson, Single replays, and any other mode does nothing.
                if (!autoEnd) {
                    if (playModel == CustomMorePlayModelView.PlayModelValue.List) {
                        AppSettings.setPlayMode(0);
                    } else if (playModel == CustomMorePlayModelView.PlayModelValue.Single) {
                        AppSettings.setPlayMode(1);
                    } else {
                        AppSettings.setPlayMode(2);
                    }
                } else {
                    if (playModel == CustomMorePlayModelView.PlayModelValue.List) {
                        playNextVideo();
                    } else if (playModel == CustomMorePlayModelView.PlayModelValue.Single) {
                        // 重新播放
                        videoPlayerView.rePlay();
                    }
                }

            }
        });
        //播放结束监听
        videoPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Completion only notifies the base class's static resetListener, and only when
                // one is registered.
                if (ZYBaseVideoPlayerActivity.resetListener != null) {
                    ZYBaseVideoPlayerActivity.resetListener.onReset();
                }
            }
        });
        //视频播放出错监听
        videoPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // A loading timeout also shows a network hint. Every error is reported with the
                // lesson id, brand, device info, current URL and message, provided a network is
                // available.
                if (errorInfo.getCode() == ErrorCode.ERROR_LOADING_TIMEOUT) {
                    ToastUtils2.show(getApplicationContext(), "加载超时，请检查网络");
                }
                if (playReporter != null && StorageUtils.isNetworkAvailable(ZYCourseVideoPlayerActivity.this)) {
                    playReporter.submitPlayInfo(lessonId + "", Build.BRAND, DeviceUtils.getDeviceInfo(ZYCourseVideoPlayerActivity.this),
                            videoPlayerView.getUrl(), errorInfo.getMsg());
                }
            }
        });
        // The player's select button opens the list scrolled to playIndex.
        videoPlayerView.setOnPlayerSelectListener(new AliyunVodPlayerView.OnPlayerSelectListener() {
            @Override
            public void PlayerSelect() {
                showCourseList(playIndex);
            }

            @Override
            public void hidePlayerSelectView() {
                hideCourseList();
            }

        });

        videoPlayerView.setOnPlayLineListener(new AliyunVodPlayerView.OnPlayLineListener() {
            @Override
            public void PlayLine(int playLindPosition) {
                if (playLines == null) {
                    return;
                }
                if (playLindPosition == 1 && playLines.size() > 0) {
                    switchPlayLine(playLines.get(0));
                } else if (playLindPosition == 2 && playLines.size() > 1) {
                    switchPlayLine(playLines.get(1));

                } else if (playLindPosition == 3 && playLines.size() > 2) {
                    switchPlayLine(playLines.get(2));
                } else if (lessonList != null && lessonList.size() > playLindPosition && lessonList.get(playLindPosition) != null) {
                    // The old lesson is saved before progressLessonIndex moves, for the same
                    // reason as in onLessonSelected.
                    saveProgress(false);
                    progressLessonIndex = playLindPosition;
                    playIndex = playLindPosition;
                    playLesson(lessonList.get(playLindPosition));
                }
            }
        });
        videoPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onReNetConnected(boolean isReconnect) {
                // Only a reconnect triggers a retry; the other network changes are ignored.
                if (isReconnect) {
                    videoPlayerView.reTry();
                }
            }

            @Override
            public void onNetUnConnected() {
            }

            @Override
            public void on4GToWifi() {
            }

            @Override
            public void onWifiTo4G() {
            }
        });
        // The player's periodic timer updates the in-memory position and the report without
        // writing to the database.
        videoPlayerView.setOnPlayTimerListener(new AliyunVodPlayerView.OnPlayTimerListener() {
            @Override
            public void playTimer() {
                saveProgress(false);
            }
        });

    }

    /**
     * "2" turns on both boost flags, "1" only the first, and anything else, null included, turns
     * both off; TextUtils.equals accepts null.
     */
    private void applyVolumeSetting(int lessonId) {
        String volumeSetting = DownloadDao.getData4(context, lessonId);
        if (TextUtils.equals(volumeSetting, "2")) {
            videoPlayerView.updateVolume(true, true);
        } else {
            if (TextUtils.equals(volumeSetting, "1")) {
                videoPlayerView.updateVolume(true, false);
            } else {
                videoPlayerView.updateVolume(false, false);
            }
        }

    }

    /**
     * Asks the fragment to select playIndex within lessonList. It does nothing until lessonList is
     * set or after onDestroy has nulled fragments.
     */
    private void refreshDetailFragment() {
        if (fragments != null && fragments.size() > 0) {
            final ZYCourseDetailFragment fragment = (ZYCourseDetailFragment) fragments.get(0);
            if (lessonList != null) {
                fragment.selectLesson(playIndex, lessonList);
            }
        }
    }

    /**
     * Advances playIndex and wraps it to 0 past the last name, e.g. with three lessons, playIndex
     * 2 becomes 3 and then 0. Names are filled from lessonList only when the name list is empty.
     * Playback is not started here; the fragment receives the index through refreshDetailFragment.
     */
    public void playNextVideo() {
        playIndex++;
        if (lessonList != null && lessonList.size() > 0) {
            if (lessonNames == null || lessonNames.size() <= 0) {
                for (ZYMyCourse.ResultDataBean.LessonListBean lessonItem : lessonList) {
                    lessonNames.add(lessonItem.getLessonName());
                }
            }
        }
        if (lessonNames != null && playIndex > lessonNames.size() - 1) {
            playIndex = 0;
        }
        refreshDetailFragment();
    }

    @Override
    public void showUploadDuration(ZYUploadCurrDuration bean) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotating to portrait closes the course list before the activity and the player handle
        // the new configuration. An exception from super is swallowed.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            hideCourseList();
        }
        try {
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
        }

        if (videoPlayerView != null) {
            videoPlayerView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * A non-null list resets both indices, the list and the names without starting playback. A
     * null list means switching to index within the current list, and that switch is skipped when
     * index already equals progressLessonIndex.
     */
    @Override
    public void onLessonSelected(List<ZYMyCourse.ResultDataBean.LessonListBean> lessons, int index) {
        if (lessons != null) {
            // 初始新列表数据
            progressLessonIndex = index;
            playIndex = index;
            lessonList = lessons;
            lessonNames.clear();
            for (ZYMyCourse.ResultDataBean.LessonListBean lesson : lessons) {
                lessonNames.add(lesson.getLessonName());
            }
        } else {
            if (lessonList == null || progressLessonIndex == index) {
                return;
            }
            // 播放所选课程
            if (lessonList.size() > index && lessonList.get(index) != null) {
                // saveProgress writes to the lesson at progressLessonIndex, so it must run before
                // progressLessonIndex moves to the new index. Otherwise the old lesson's position
                // would be stored under the new lesson.
                saveProgress(true);
                progressLessonIndex = index;
                DownloadDao.updateIsClick(this, 1, lessonList.get(index).getLessonId());
                playLesson(lessonList.get(index));
            }
            // playIndex follows the request even when no lesson exists at index.
            playIndex = index;
        }
    }

    /**
     * Chooses one reminder text through a chain of checks: no URL (empty or a single character) or
     * no duration, already queued, downloads closed, isAllow 0, no auth key, or free space not
     * above 5. A queued item with download status 4, the status that playLesson plays from disk,
     * shows the cache tip instead and returns. The toast is skipped only when the text exactly
     * matches the one set on the path that starts a download.
     */
    @Override
    public void onCoursePlayRequested(int lessonId, int closeDown, int isAllow) {
        // 下载课程
        final DownloadItem download = DownloadDao.getDownload(context, lessonId);
        // Downloads are blocked either by the global setting "1" or by the lesson's closeDown 1.
        boolean downloadClosed = AppSettings.getDownloadClosed().equals("1") || closeDown == 1;
        // 课件无下载资源
        String remindContent = "";
        if (TextUtils.isEmpty(download.url) || download.url.length() <= 1 || TextUtils.isEmpty(download.duration)) {
            remindContent = "该课件暂不支持下载";
        } else {
            // 判断当前课程下载状态
            if (download.isDown == 5) {
                // 该课程已添加到下载列表
                if (download.downloadStatus == 4) {
                    showRemindTip(R.string.cache_complete);
                    return;
                }
                remindContent = "该视频已在缓存列表";
            } else {
                boolean notDownload = downloadClosed;
                if (notDownload) {
                    remindContent = "该课件暂不支持下载";
                } else {
                    boolean condition = isAllow == 0;
                    if (condition) {
                        remindContent = "请先购买课程";
                    } else {
                        if (!TextUtils.isEmpty(AppSettings.getUserAuthkey())) {
                            // 判断是否有足够存储空间
                            long recordSize = (AppSettings.isExternalStorage()) ? StorageUtils.getExternalAvailableSize() : StorageUtils.getInternalAvailableSize();
                            boolean isUseful = recordSize > 5;
                            if (isUseful) {
                                // Nothing is started until the download service is bound, and
                                // remindContent then keeps its initial value.
                                if (downloadBinder != null) {
                                    remindContent = "已添加至缓存列表";
                                    showDownloadConfirm(lessonId, download.classId);
                                }
                            } else {
                                remindContent = "内存不足";
                            }
                        } else {
                            remindContent = "请先购买课程";
                        }
                    }
                }
            }
        }
        // runOnUiThread lets the toast work whichever thread reaches this point.
        if (!TextUtils.equals(remindContent, "已添加至缓存列表")) {
            final String toast = remindContent;
            runOnUiThread(new Runnable() {
                public void run() {
                    ToastUtils2.show(getApplicationContext(), toast);
                }
            });
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. onDestroy must unbind with this same
     * application context.
     */
    private void bindDownloadService() {
        Intent intent = new Intent(context, ZYDownloadService.class);
        context.getApplicationContext().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 切换线路
     */
    private void switchPlayLine(ZYVideoPlayLineBean.ZYVideoPlayLineItem lineBean) {
        // Local sources ignore the chosen line and only retry. Otherwise the URLs are rebuilt from
        // the line's protocol and host with the current path fields, and the source is marked
        // remote. The current position is read before the new URL loads and restored afterwards,
        // so switching lines keeps the viewer's place.
        if (sourceType == 1) {
            videoPlayerView.reTry();
        } else {
            String mPlayUrl = lineBean.getHttpProtocol() + "://" + lineBean.getSiteBoFangValue() + "/" + videoPath + "/low.m3u8";
            highPlayUrl = TextUtils.isEmpty(highPath) ? "" : lineBean.getHttpProtocol() + "://" + lineBean.getSiteBoFangValue() + "/" + highPath;
            midPlayUrl = TextUtils.isEmpty(midPath) ? "" : lineBean.getHttpProtocol() + "://" + lineBean.getSiteBoFangValue() + "/" + midPath;
            sourceType = 0;
            videoPlayerView.setIsLocal(sourceType == 1);
            int currentPosition = (int) videoPlayerView.getCurrentPosition();
            videoPlayerView.setUrlOrLocalSource(mPlayUrl, lessonName);
            videoPlayerView.setCoverResource(R.drawable.video_bg_gif, true);
            videoPlayerView.setCurrentPosition(currentPosition);
            videoPlayerView.seekTo(currentPosition);
        }
    }

    /**
     * 开始播放课程
     */
    private void playLesson(ZYMyCourse.ResultDataBean.LessonListBean lesson) {
        // A lesson with an empty top URL is ignored. A download with a local path and status 4
        // plays from disk; otherwise the URLs are rebuilt from the protocol and host stored for
        // recordId.
        if (lesson.getTsTopUrl().length() > 0) {
            String mPlayUrl;
            DownloadItem download = DownloadDao.getDownload(this, lesson.getLessonId());
            if (download != null && !TextUtils.isEmpty(download.localPath) && download.downloadStatus == 4) {
                // 使用本地文件
                mPlayUrl = download.localPath;
                sourceType = 1;
            } else {
                // The three path fields keep the lesson's values only when it has a high path;
                // without one all three become empty. The URL below still uses getTsTopUrl
                // directly.
                videoPath = TextUtils.isEmpty(lesson.getHighPath()) ? "" : lesson.getTsTopUrl();
                midPath = TextUtils.isEmpty(lesson.getHighPath()) ? "" : lesson.getMidPath();
                highPath = TextUtils.isEmpty(lesson.getHighPath()) ? "" : lesson.getHighPath();

                mPlayUrl = AppSettings.getSiteBoFangProtocolValueById(recordId) + "://" + AppSettings.getSiteTypeValueById(recordId) + "/" + lesson.getTsTopUrl() + "/low.m3u8";
                highPlayUrl = TextUtils.isEmpty(lesson.getHighPath()) ? "" : AppSettings.getSiteBoFangProtocolValueById(recordId) + "://" + AppSettings.getSiteTypeValueById(recordId) + "/" + lesson.getHighPath();
                midPlayUrl = TextUtils.isEmpty(lesson.getMidPath()) ? "" : AppSettings.getSiteBoFangProtocolValueById(recordId) + "://" + AppSettings.getSiteTypeValueById(recordId) + "/" + lesson.getMidPath();
                sourceType = 0;
            }
            // This local variable shadows the inherited field. The lesson's saved position,
            // written by saveProgress, drives the seek, while the field keeps its value.
            int startPosition = lesson.getPlayPosition();
            videoPlayerView.setIsLocal(sourceType == 1);
            videoPlayerView.setIsAllow(lessonType == 1);
            videoPlayerView.setUrlOrLocalSource(mPlayUrl, lesson.getLessonName());
            videoPlayerView.setCoverResource(R.drawable.video_bg_gif, true);
            videoPlayerView.setCurrentPosition(startPosition);
            videoPlayerView.seekTo(startPosition);
            applyVolumeSetting(lesson.getLessonId());
            // Marks the play line whose host matches the stored host.
            selectCurrentLine();
        }
    }

    /***
     * 保存播放位置
     */
    private void saveProgress(boolean isDb) {
        // Offline this returns at once, so neither the in-memory position nor the database changes
        // without a network.
        if (!StorageUtils.isNetworkAvailable(this)) {
            return;
        }
        String online = "1";
        // Within 1000 ms of the end the saved position resets to 0, so playLesson later starts
        // that lesson from the beginning; e.g. duration 60000 and position 59500 gives 0.
        // Otherwise the current position goes into the inherited startPosition.
        if (videoPlayerView.getDuration() - videoPlayerView.getCurrentPosition() < 1000) {
            startPosition = 0;
        } else {
            startPosition = (int) videoPlayerView.getCurrentPosition();
        }
        // Local playback is reported with online "0", remote playback with "1".
        if (sourceType == 1) {
            online = "0";
        }
        // progressLessonIndex picks the lesson whose saved position is updated. lessonId and
        // lessonName are then overwritten with that lesson's values, so later reports and
        // evaluations use the lesson being left.
        if (lessonList != null && progressLessonIndex >= 0) {
            if (lessonList.size() > progressLessonIndex) {
                ZYMyCourse.ResultDataBean.LessonListBean lesson = lessonList.get(progressLessonIndex);
                lesson.setPlayPosition(startPosition);
                lessonId = lesson.getLessonId();
                lessonName = lesson.getLessonName();
                // The database write needs both isDb and a known duration. The timer and play-line
                // paths pass false and only update memory and the report.
                if (videoPlayerView.getDuration() > 0 && isDb) {
                    DownloadDao.updatePlayTime(this, lessonId, String.valueOf(videoPlayerView.getDuration()), startPosition);
                }
            }
        }
        // Reports the position, the online flag, the duration and the lessonId set just above.
        if (playReporter != null && StorageUtils.isNetworkAvailable(this)) {
            playReporter.setPlayProgress(startPosition, online, videoPlayerView.getDuration(), lessonId);
            playReporter.onRequestError("");
        }
    }

    // 确认后台下载
    private void showDownloadConfirm(final int id, final int classId) {

        // learnRecords is cleared or created on each call, so each upload carries only this
        // lesson. On mobile data with the download-on-wifi setting, the user must confirm in a
        // dialog; otherwise the download starts at once. Both paths start the download on the
        // binder, show the tip and upload one record of classId and lesson id.
        // onCoursePlayRequested calls this only once downloadBinder is set.
        if (learnRecords != null) {
            learnRecords.clear();
        } else {
            learnRecords = new ArrayList<>();
        }

        if (StorageUtils.isMobileNetwork(context) && AppSettings.getDownloadWifi()) {
            final CommonDialog dialog;
            dialog = new CommonDialog(context).builder();
            dialog.setTitle("消耗流量提示").setMessage("当前为非WIFI环境，继续下载将消耗流量")
                    .setNegativeButton("暂不下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeTextColor("#333333").setPositiveButton("继续下载",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the user's choice app-wide before the download starts.
                            ZYApplicationLike.getInstance().setmIsContinueDownload(true);
                            dialog.dismiss();
                            downloadBinder.startDownload(id);
                            showRemindTip(R.string.download_course_state1);
                            learnRecords.add(new LearnRecordBeen(String.valueOf(classId), String.valueOf(id)));
                            uploadLearnRecords();
                        }
                    }).setCancelable(true).show(true);
        } else {
            downloadBinder.startDownload(id);
            showRemindTip(R.string.download_course_state1);
            learnRecords.add(new LearnRecordBeen(String.valueOf(classId), String.valueOf(id)));
            uploadLearnRecords();
        }
    }

    /**
     * Shows the remind bar with the given string on the UI thread and hides it 4000 ms later. When
     * hiding, it also shows a mobile-data toast if the device is on mobile data and the wifi-only
     * download setting is off.
     */
    private void showRemindTip(final int remindTips) {
        runOnUiThread(new Runnable() {
            public void run() {
                llRemind.setVisibility(View.VISIBLE);
                cacheFirstContent.setText(remindTips);
                if (hideRemindTask == null) {
                    hideRemindTask = new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏提示栏
                            llRemind.setVisibility(View.GONE);
                            if (StorageUtils.isMobileNetwork(context) && !AppSettings.getDownloadWifi())
                                ToastUtils2.show(getApplicationContext(), "正在使用流量下载");
                        }
                    };
                }
                llRemind.postDelayed(hideRemindTask, 4000);

            }
        });
    }

    @Override
    public void showPlayDomain(ZYCoursePlayDomainBeen bean) {

        // Stops the rebuild once the activity is finishing or onDestroy has released the player.
        if (isFinishing() || videoPlayerView == null) {
            return;
        }
        // A null bean keeps the stored values but still rebuilds the URLs and configures the
        // player again.
        if (bean != null) {
            // Play and download protocol and host are stored under recordId, where buildPlayUrls
            // and selectCurrentLine read them back.
            AppSettings.setSiteBoFangProtocolValueById(bean.getUrlProtocol(), recordId);
            AppSettings.setSiteTypeValueById(bean.getUrlHost(), recordId);
            AppSettings.setSiteDownProtocolValueById(bean.getDownProtocol(), recordId);
            AppSettings.setSiteDownTypeValueById(bean.getDownHost(), recordId);
        }
        buildPlayUrls();

        selectCurrentLine();
    }

    /**
     * Both submits send the form with the current lessonId and classId. saveProgress may have
     * replaced lessonId with the lesson it last saved.
     */
    @Override
    public void onSubmitDetailed(List<String> answerList, List<Map<String, String>> submitAnswerList,
                                 int talcourseid, int info, int score, int stand, String remark) {
        playReporter.submitShiZiEvaluate(answerList, submitAnswerList,
                lessonId, classId,
                talcourseid, info, score, stand, remark);
    }

    @Override
    public void onSubmit(List<String> answerList, List<Map<String, String>> submitAnswerList,
                         int info, int score, int stand, String remark) {
        playReporter.submitVideoEvaluate(answerList, submitAnswerList, lessonId, classId,
                info, score, stand, remark);
    }

    @Override
    public void showShiZiEvaluate(ZYShiZiEvaluateBean bean) {
        // On success the detailed submit hands over to evaluateView.submitEvaluate. On failure the
        // server's errMsg is shown in a long toast.
        if (bean.getResult().equals("true")) {
            evaluateView.submitEvaluate();
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showVideoEvaluate(ZYVideoEvaluateBean bean) {
        // On success the server message is shown and the evaluation dialog closes; on failure
        // errMsg is shown in a long toast.
        if (bean.getResult().equals("true")) {
            showMessage(bean.geterrMsg());
            evaluateView.dismissEvaluateDialog();
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPlayLine(ZYVideoPlayLineBean bean) {
        // playLines is replaced even when the data is null. The player receives the line count and
        // the matching line only when there is at least one entry.
        playLines = bean.getData();
        if (playLines != null && playLines.size() > 0 && videoPlayerView != null) {
            videoPlayerView.setVideoLine(playLines.size());
            selectCurrentLine();
        }
    }

    private void selectCurrentLine() {
        if (playLines == null) {
            return;
        }
        for (int i = 0; i < playLines.size(); i++) {
            if (TextUtils.equals(playLines.get(i).getSiteBoFangValue(), AppSettings.getSiteTypeValueById(recordId))) {
                videoPlayerView.setVideoLineSelect(i + 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 1, allGranted becomes true when any result is not granted, and that
        // shows the refusal toast. In both cases autoPlayDisabled is set, so the onResume that
        // follows the dialog skips resuming; onPause clears the flag again.
        if (requestCode == 1) {
            boolean allGranted = false;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    allGranted = true;
                }
            }

            if (allGranted) {
                Toast.makeText(this, "您拒绝了权限", Toast.LENGTH_SHORT).show();
            } else {
                AliyunVodPlayerView playerView = videoPlayerView;
            }
            autoPlayDisabled = true;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4 closes the activity before anything else. With RESULT_OK, request 4 passes
        // the picked image URI to the evaluation helper and request 3 reloads its default image.
        // Every result except code 4 reaches the UMeng share SDK.
        if (resultCode == 4) {
            finish();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 4 && data != null) {
                Uri uri = data.getData();
                if (uri != null && evaluateView != null) {
                    evaluateView.handleGalleryResult(uri);
                }
            } else if (requestCode == 3) {
                if (evaluateView != null) {
                    evaluateView.loadDefaultImage();
                }
            }
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Results other than OK reach the share SDK here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player
        // returns false.
        if (videoPlayerView != null && videoPlayerView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only for video playback, and only when no permission result has just disabled
        // it.
        if (videoPlayerView != null && !videoPlayerView.getIsAudioPlay() && !autoPlayDisabled) {
            videoPlayerView.setAutoPlay(true);
            videoPlayerView.onResume();
            autoPlayDisabled = false;
        }
        firstLoad = false;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // For video playback, the position is captured into startPosition and the player is
        // paused. For users with a group id and a non-zero player state, the progress is also
        // saved to the database. Audio playback is left untouched here.
        if (videoPlayerView != null && !videoPlayerView.getIsAudioPlay()) {
            autoPlayDisabled = false;
            if (videoPlayerView.getCurrentPosition() > 0) {
                startPosition = (int) videoPlayerView.getCurrentPosition();
            }

            videoPlayerView.onPause();
            if (!TextUtils.isEmpty(AppSettings.getUserGroupId())) {
                if (videoPlayerView != null && videoPlayerView.getPlayerState() != 0) {
                    //上传服务器
                    saveProgress(true);
                }
            }
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Autoplay is switched off and the player stopped for video playback. The remind bar is
        // hidden and its pending hide is removed.
        if (videoPlayerView != null && !videoPlayerView.getIsAudioPlay()) {
            videoPlayerView.setAutoPlay(false);
            videoPlayerView.onStop();
        }
        if (llRemind != null && hideRemindTask != null) {
            if (llRemind.getVisibility() == View.VISIBLE) {
                llRemind.setVisibility(View.GONE);
            }
            llRemind.removeCallbacks(hideRemindTask);
        }
    }

    @Override
    protected void onDestroy() {
        // Audio playback skips the save in onPause, so it is saved here. This must happen before
        // the player is destroyed and nulled, because saveProgress reads it.
        if (videoPlayerView != null && videoPlayerView.getIsAudioPlay()) {
            if (!TextUtils.isEmpty(AppSettings.getUserGroupId())) {
                saveProgress(true);
            }
        }
        if (fragments != null) {
            fragments = null;
        }
        if (permissionHelper != null) {
            permissionHelper = null;
        }
        if (context != null) {
            context = null;
        }
        // Sets the play-online setting to "0" on exit.
        AppSettings.setPlayOnline("0");
        //销毁播放器
        if (videoPlayerView != null) {
            videoPlayerView.onDestroy();
            videoPlayerView = null;
        }

        // Unbinds with the same application context that bindDownloadService used.
        getApplicationContext().unbindService(downloadConnection);
        super.onDestroy();
    }


    /**
     * When either permission is missing, a PermissionDialog is shown first, and its confirm
     * requests both permissions through RxPermissions. A refusal, or a player that has already
     * been released, shows a toast. The confirm handler returns early once the activity is
     * finishing or onDestroy has cleared permissionHelper.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        if (permissionHelper == null) {
            permissionHelper = new RxPermissions(this);
        }
        if (permissionHelper.isGranted(Manifest.permission.READ_PHONE_STATE)
                && permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AliyunVodPlayerView playerView = videoPlayerView;
        } else {
            new PermissionDialog(new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    if (isFinishing() || permissionHelper == null) {
                        return;
                    }
                    permissionHelper
                            .request(Manifest.permission.READ_PHONE_STATE
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted || videoPlayerView == null) {
                                        Toast.makeText(ZYCourseVideoPlayerActivity.this, "请开启对应权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            }).show(this, PermissionDialog.REQUEST_PERMISSIONS);
        }
    }
}
