/*
 * Drives ZYCourseVideoPlayerActivity under Robolectric as the seeded user. It is always started
 * from the Intent that ActivityNavigator issues from a bare host Activity, so the player receives
 * the extras a real lesson list would send. Each test resets the server data and logs in first;
 * open and start keep the controller, activity and AliyunVodPlayerView in fields shared by the
 * tests and the click helper. Playback, panels and dialogs are reached through view clicks or,
 * where no view exists, through listeners and fields read by reflection. Outcomes are checked on
 * the view's URL, state and position and on the server's Store tables.
 */
package com.zalronix.anquan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.video.ZYCourseVideoPlayerActivity;
import com.zalronix.anquan.customview.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.network.MultipartParams;
import com.zalronix.anquan.presenter.MyCoursePresenter;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.view.MyCourseContract;
import com.zalronix.anquan.view.video.EvaluatePhotoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.Store;

/**
 * The course player: a lesson opened as the lesson lists open it plays the stream built
 * from the exam's play host; the player's control bar and its panels drive it; an offline lesson
 * plays its downloaded file; leaving reports the position, which the lesson list then gives back;
 * line switch, play log, learnt mark, favourite and the evaluation with a photo reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerTest {

    /**
     * Application used for permissions, download-row writes and the cache file of the photo test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can drive the lifecycle itself: pause to report progress, then stop and
     * destroy.
     */
    private ActivityController<ZYCourseVideoPlayerActivity> controller;
    private ZYCourseVideoPlayerActivity player;
    /**
     * The player view whose URL, state, screen mode and position the tests read; the id is spelled
     * as the layout has it.
     */
    private AliyunVodPlayerView view;

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
        // Granted on the shadow application before any screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lesson 7041 (class 704 of the seeded user's package) as the lesson lists start it. */
    private void open(int position) {
        // A bare Activity hosts the navigator call; its shadow captures the Intent, which start
        // then builds the player from, and position becomes the start offset.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startCourseVideoPlayer(list, "vod/7041/high/output.m3u8", "vod/7041/mid/output.m3u8", position, false,
                "vod/7041", "第1讲 安全生产管理理论", 7041, 14, 704, 2352, 0, "管理精讲班", 1, "安全生产管理", 0, 0, 201, -1, 704);
        start(shadowOf(list).getNextStartedActivity());
    }

    private void start(Intent intent) {
        // setup runs create, start, resume and visible, so the player is live and its first
        // requests are under way when start returns.
        controller = Robolectric.buildActivity(ZYCourseVideoPlayerActivity.class, intent).setup();
        player = controller.get();
        view = player.findViewById(R.id.course_video_palyer_view);
    }

    /** The lesson list of the detail tab has come from the server. */
    private void awaitLessons() {
        final RecyclerView lessons = player.findViewById(R.id.course_detail_list_recyclerview);
        // The seeded class has three lessons, so a count of three means the list answer has been
        // applied.
        StandIn.idleUntil(() -> lessons.getAdapter().getItemCount() == 3);
    }

    @Test
    public void lessonPlaysOnTheExamsPlayHost() {
        open(0);
        // Waits on the host prefix, then compares the full URL. The player is started with high
        // and mid paths but plays a low path on the play host, so the player builds the URL
        // instead of taking it from the extras.
        StandIn.idleUntil(() -> view.getUrl().startsWith("https://www.examsite.example/"));
        assertEquals("https://www.examsite.example/vod/7041/low.m3u8", view.getUrl());
    }

    @Test
    public void controlBarDrivesThePlayer() {
        open(0);
        StandIn.idleUntil(() -> view.getUrl().startsWith("https://www.examsite.example/"));
        click(R.id.alivc_player_state);
        // 4 is the same state the timed close below is expected to reach.
        assertEquals(4, view.getPlayerState());
        // A second tap undoes the first before the panels are tried.
        click(R.id.alivc_player_state);
        click(R.id.alivc_screen_mode);
        // Full screen, then the finish button returns to small.
        assertEquals(AliyunScreenMode.Full, view.getScreenMode());
        click(R.id.alivc_video_finish);
        assertEquals(AliyunScreenMode.Small, view.getScreenMode());
        click(R.id.alivc_video_speed_type);
        // Opens the speed panel and picks 1.5, which the button then shows.
        click(R.id.speed_one_half);
        assertEquals("x 1.5", ((TextView) player.findViewById(R.id.alivc_video_speed_type)).getText().toString());
        click(R.id.alivc_video_play_type);
        // Opens the quality panel and picks super, whose label the button then shows.
        click(R.id.tv_quality_super);
        assertEquals("高清", ((TextView) player.findViewById(R.id.alivc_video_play_type)).getText().toString());
        // More, timed close, half an hour: the lesson pauses then.
        click(R.id.alivc_setting_view);
        click(R.id.more_timing_close);
        click(R.id.timing_close_half_hour);
        // Advances Robolectric's main-looper clock by thirty minutes, so the delayed close runs
        // without waiting in real time.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertEquals(4, view.getPlayerState());
        // Next needs the lesson list loaded; it then moves to 7042, the following lesson.
        awaitLessons();
        click(R.id.alivc_next_video_view);
        StandIn.idleUntil(() -> view.getUrl().endsWith("/vod/7042/low.m3u8"));
    }

    /**
     * Taps a view of the player activity, including panels added to its window.
     */
    private void click(int id) {
        player.findViewById(id).performClick();
    }

    @Test
    public void downloadedLessonPlaysItsFile() {
        // A download row saved as the course screens save it, then given a local path and status
        // 4; only the path is checked, so no file is written.
        DownloadItem item = new DownloadItem();
        item.serverId = 7041;
        item.url = "vod/7041";
        item.lessonName = "第1讲 安全生产管理理论";
        item.user = "10001";
        item.saveToProvider(app);
        DownloadDao.updateLocalPath(app, 7041, "/sdcard/download/7041/output.m3u8");
        DownloadDao.updateStatus(app, 7041, 4);
        Activity downloads = Robolectric.buildActivity(Activity.class).setup().get();
        // The local player receives the row itself, and the view must play its local path as is,
        // with no host added.
        ActivityNavigator.startLocalVideoPlayer(downloads, DownloadDao.getDownload(app, 7041), "", 1, -1, null, 0);
        start(shadowOf(downloads).getNextStartedActivity());
        assertEquals("/sdcard/download/7041/output.m3u8", view.getUrl());
    }

    @Test
    public void leavingReportsThePositionAndTheListResumesThere() {
        open(0);
        awaitLessons();
        // The media is prepared as ten minutes long and the user has seeked to 2:05.
        ReflectionHelpers.setField(view, "duration", 600_000);
        view.seekTo(125_000);
        // Pausing the activity sends the position; the test waits until a PlayProgress row for
        // 7041 holds it.
        controller.pause();
        StandIn.idleUntil(() -> !Store.findAll("PlayProgress", "LessonId", "7041").isEmpty());
        assertEquals("125000", String.valueOf(Store.findAll("PlayProgress", "LessonId", "7041").get(0).get("CurrPosition")));
        // The player is torn down, so the next open creates a new instance.
        controller.stop().destroy();

        // Asks for class 704's lessons as the course tab does and keeps the answer; its first
        // lesson's playPosition should be the reported 125000.
        final ZYMyCourse[] list = new ZYMyCourse[1];
        new MyCoursePresenter(new LessonList() {
            @Override
            public void showData(ZYMyCourse course) {
                list[0] = course;
            }
        }).loadClassLessons(1, 704, 2352, 14, 1, 10);
        StandIn.idleUntil(() -> list[0] != null);
        // Reopening at that position must put the view at 125000 ms, closing the loop from report
        // to resume.
        open(list[0].getResultData().getLessonList().get(0).getPlayPosition());
        assertEquals(125_000, view.getCurrentPosition());
    }

    @Test
    public void pullingUpTwiceLoadsEachLaterPageOnce() {
        // Class 704 with 25 lessons (three pages of 10): two pull-ups add pages 2 and 3, each
        // lesson once, in order.
        List<Integer> expected = new ArrayList<>(List.of(7041, 7042, 7043));
        // Rows are added while holding the Store.root() lock, so other users of that lock never
        // see the table half filled.
        synchronized (Store.root()) {
            for (int i = 4; i <= 25; i++) {
                // Copies 7041's row and changes only id, name and ListIndex: ids 70404 to 70425,
                // ListIndex 3 to 24, making 25 lessons.
                Map<String, Object> lesson = new LinkedHashMap<>(Store.find("CourseLessons", "LessonId", 7041));
                lesson.put("LessonId", 70400 + i);
                lesson.put("LessonName", "第" + i + "讲");
                lesson.put("ListIndex", i - 1);
                Store.list("CourseLessons").add(lesson);
                expected.add(70400 + i);
            }
        }
        open(0);
        RecyclerView lessons = player.findViewById(R.id.course_detail_list_recyclerview);
        SmartRefreshLayout pullUp = player.findViewById(R.id.srl_course_detail);
        // Pages hold ten rows; the first pull-up loads page 2 for twenty rows.
        StandIn.idleUntil(() -> lessons.getAdapter().getItemCount() == 10);
        pullUp.autoLoadMore();
        StandIn.idleUntil(() -> lessons.getAdapter().getItemCount() == 20);
        // Runs a second of delayed main-looper work before the next pull-up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pullUp.autoLoadMore();
        // Waits for more than twenty rather than exactly 25, so a duplicate or missing page shows
        // up as a list mismatch rather than a timeout.
        StandIn.idleUntil(() -> lessons.getAdapter().getItemCount() > 20);
        // Reads the adapter's own lessons field to get the ids in display order.
        List<ZYMyCourse.ResultDataBean.LessonListBean> rows = ReflectionHelpers.getField(lessons.getAdapter(), "lessons");
        List<Integer> shown = new ArrayList<>();
        rows.forEach(l -> shown.add(l.getLessonId()));
        // All 25 ids, each once, in order.
        assertEquals(expected, shown);
    }

    @Test
    public void lineSwitchAndPlayLog() {
        open(0);
        StandIn.idleUntil(() -> view.getUrl().startsWith("https://www.examsite.example/"));
        StandIn.idleUntil(() -> ReflectionHelpers.<Integer>getField(view, "videoLines") == 2);
        ReflectionHelpers.<AliyunVodPlayerView.OnPlayLineListener>getField(view, "playLineListener").PlayLine(2);
        assertEquals("https://images.examsite.example/vod/7041/low.m3u8", view.getUrl());

        // Feeds a playback error to the player's error listener; its msg must reach the server as
        // the MessLog of a PlayLogs row for lesson 7041.
        ErrorInfo error = new ErrorInfo();
        ReflectionHelpers.setField(error, "msg", "网络异常");
        ReflectionHelpers.<IPlayer.OnErrorListener>getField(view, "errorListener").onError(error);
        StandIn.idleUntil(() -> !Store.list("PlayLogs").isEmpty());
        Map<String, Object> log = Store.list("PlayLogs").get(0);
        assertEquals("7041", log.get("LessonId"));
        assertEquals("网络异常", log.get("MessLog"));
    }

    @Test
    public void learntMarkReachesServer() {
        open(0);
        awaitLessons();
        // The learnt mark needs the lesson list loaded; the server row must carry class 704.
        player.findViewById(R.id.rl_course_catalogue_learnt).performClick();
        StandIn.idleUntil(() -> "已标记为学完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("704", String.valueOf(Store.findAll("LearntLessons", "LessonId", "7041").get(0).get("ClassId")));
    }

    @Test
    public void favouriteIsKeptAndTakenBack() {
        open(0);
        awaitLessons();
        // The first tap keeps a favourite for 7041 under user 10001; the second takes it away,
        // leaving no row.
        player.findViewById(R.id.kecheng_collect_layout).performClick();
        StandIn.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> kept = Store.findAll("LessonFavorites", "RelationId", "7041");
        assertEquals("10001", kept.get(0).get("UserGroupId"));

        player.findViewById(R.id.kecheng_collect_layout).performClick();
        StandIn.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.findAll("LessonFavorites", "RelationId", "7041").size());
    }

    @Test
    public void evaluationWithPhotoArrivesAsMultipart() throws Exception {
        open(0);
        StandIn.idleUntil(() -> view.getUrl().startsWith("https://www.examsite.example/"));
        // The evaluation has no tappable view here, so it is opened by calling the player view's
        // click listener with the Evaluate type.
        ReflectionHelpers.<AliyunVodPlayerView.OnPlayerViewClickListener>getField(view, "playerViewClickListener")
                .onClick(AliyunScreenMode.Small, AliyunVodPlayerView.PlayViewType.Evaluate);
        EvaluatePhotoHelper helper = ReflectionHelpers.getField(player, "evaluateView");
        // Waits until the helper reports its dialog is showing, whose view the steps below use.
        StandIn.idleUntil(() -> helper.isShowing());
        View dialog = ReflectionHelpers.<BaseNiceDialog>getField(helper, "evaluateDialog").getView();

        // The teacher part's photo comes from the gallery.
        dialog.findViewById(R.id.class_teachers_add_image).performClick();
        // Child 1 of the action sheet is the gallery entry, which starts a pick for result.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items);
        ((android.view.ViewGroup) sheet).getChildAt(1).performClick();
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        // Writes an 8x8 JPEG to the cache, so there is real image data to send.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the photo's Uri back as the pick's result, as the gallery would.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ((RatingBar) dialog.findViewById(R.id.evaluate_teacher_a)).setRating(5);
        ((RatingBar) dialog.findViewById(R.id.evaluate_video_e)).setRating(4);
        ((EditText) dialog.findViewById(R.id.class_evaluate_remark)).setText("讲得清楚");
        // One submit must produce two Evaluations rows, teacher first and then video.
        dialog.findViewById(R.id.class_evaluate_submit).performClick();
        StandIn.idleUntil(() -> Store.list("Evaluations").size() == 2);

        Map<String, Object> teacher = Store.list("Evaluations").get(0);
        assertEquals("Teacher", teacher.get("Kind"));
        assertEquals("5", teacher.get("Learning"));
        assertEquals("讲得清楚", teacher.get("Content"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> images = (List<Map<String, Object>>) teacher.get("Images");
        // The photo arrives as part ImageList_1, with Base64 data that decodes to a non-empty byte
        // array.
        assertEquals("ImageList_1", images.get(0).get("Name"));
        assertTrue(android.util.Base64.decode((String) images.get(0).get("Data"), android.util.Base64.DEFAULT).length > 0);
        Map<String, Object> video = Store.list("Evaluations").get(1);
        assertEquals("Video", video.get("Kind"));
        assertEquals("4", video.get("Smooth"));
        // Teacher fields such as Learning must not appear in the video row.
        assertNull(video.get("Learning"));
        // The video evaluation, sent after the teacher's, leaves no image part for the next
        // multipart request.
        assertFalse(MultipartParams.getInstance().getParts().containsKey("ImageList_1"));
    }

    /** The lesson list of a class as the course tab asks for it; only the lessons matter here. */
    abstract static class LessonList implements MyCourseContract.CourseViewCallback {
        /**
         * Every callback except showData does nothing, so each use supplies only showData.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showInfo(String message) {
        }

        @Override
        public void exitLogin(String message) {
        }

        @Override
        public void showLessonData(ZYMyCourse course) {
        }

        @Override
        public void onPositionChanged(int position) {
        }
    }
}
