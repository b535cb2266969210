/*
 * Base player activity that reads a lesson's playback parameters from the launching Intent into
 * protected fields, forwards pull-to-refresh and load-more gestures to statically registered
 * listeners, and uploads learning records through a DownloadRecordPresenter. The listener, reset
 * and lesson-list hooks are static, so one registration is shared by every instance and stays in
 * place until it is replaced or clearListeners() sets it to null. The fields keep their declared
 * defaults until readIntentExtras() runs. uploadLearnRecords() does nothing until learnRecords
 * holds at least one entry.
 */
package com.zalronix.anquan.activity.video;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.e.video.JsonCallbacks.JsonArrayView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.httpbean.video.LearnRecordBeen;
import com.zalronix.anquan.presenter.video.DownloadRecordPresenter;
import com.zalronix.anquan.utils.ActivityNavigator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZYBaseVideoPlayerActivity extends BaseActivity implements OnRefreshLoadMoreListener, JsonArrayView {
    protected int chapterId;
    protected int studyProgress;
    protected boolean isReplay;
    protected int lastPosition;
    protected String lessonName;
    protected int sourceType;
    protected int lessonType;
    protected int courseType;
    protected int classId;
    protected String castUrl;
    protected int lessonIndex;
    protected boolean isFree = false;
    protected String playUrl = "";
    protected String highPath = "";
    protected String midPath = "";
    protected String coverUrl = "";
    protected String videoPath = "";
    protected int recordId;
    protected int startPosition;
    protected int lessonId;
    protected List<LearnRecordBeen> learnRecords;
    /**
     * Static, like the refresh, load-more and lesson-list hooks below, so it is shared by all
     * instances; it is set through setResetListener and cleared only by clearListeners.
     */
    protected static ZYBaseVideoPlayerActivity.VideoResetListener resetListener;
    /**
     * Created on the first upload that has records, with this activity as its view, and reused for
     * every later upload.
     */
    private DownloadRecordPresenter presenter;

    /**
     * Sets all four static hooks to null; the setters below can register new ones afterwards.
     */
    public static void clearListeners() {
        if (refreshListener != null) {
            refreshListener = null;
        }
        if (loadMoreListener != null) {
            loadMoreListener = null;
        }
        if (resetListener != null) {
            resetListener = null;
        }
        if (lessonListCallback != null) {
            lessonListCallback = null;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    /**
     * Several extra keys do not match the fields they fill; read each pair as written. Missing
     * extras fall back to 1 for lessonType and courseType, -1 for recordId, null for the strings and
     * 0 or false for the rest.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        lessonType = intent.getIntExtra(ActivityNavigator.IS_ALLOW_KEY, 1);
        isReplay = intent.getBooleanExtra(ActivityNavigator.IS_LIVE_KEY_2, false);
        startPosition = intent.getIntExtra(ActivityNavigator.CURR_POSITION_KEY, 0);
        lessonId = intent.getIntExtra(ActivityNavigator.LESSON_ID_KEY, 0);
        classId = intent.getIntExtra(ActivityNavigator.CLASS_ID_KEY, 0);
        sourceType = intent.getIntExtra(ActivityNavigator.IS_LOCAL_KEY, 0);
        lessonName = intent.getStringExtra(ActivityNavigator.LESSON_NAME_KEY);
        courseType = intent.getIntExtra(ActivityNavigator.CLASS_SHOW_TYPE_KEY, 1);
        // Derived from classId, so this line must stay after the CLASS_ID_KEY read.
        isFree = classId == -1;
        // Any sourceType other than 1, including the default 0 when the extra is absent, stores
        // "1" through AppSettings.setPlayOnline; sourceType 1 leaves the stored setting unchanged.
        if (sourceType != 1) {
            AppSettings.setPlayOnline("1");
        }
        videoPath = intent.getStringExtra(ActivityNavigator.STR_VIDEO_PATH_KEY);
        highPath = intent.getStringExtra(ActivityNavigator.HIGH_PATH_KEY);
        midPath = intent.getStringExtra(ActivityNavigator.MID_PATH_KEY);
        lessonIndex = intent.getIntExtra(ActivityNavigator.IS_DOWN_KEY, 0);
        recordId = intent.getIntExtra(ActivityNavigator.EXAM_ID_KEY, -1);
        castUrl = intent.getStringExtra(ActivityNavigator.TOU_PING_URL_KEY);
        studyProgress = intent.getIntExtra(ActivityNavigator.CLASS_TYP_KEY, 0);
        lastPosition = intent.getIntExtra(ActivityNavigator.SUBJECT_ID_UPPER_KEY, 0);
        chapterId = intent.getIntExtra(ActivityNavigator.FOUR_ID_KEY, 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always passes page 1, whatever the layout's state; with no listener registered, or after
        // clearListeners, the gesture does nothing here.
        if (refreshListener != null) {
            refreshListener.onPageRefresh(1);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (loadMoreListener != null) {
            // Load-more also passes 1 rather than a next page number, so the listener must track
            // paging itself.
            loadMoreListener.onPageLoadMore(1);
        }
    }

    protected void uploadLearnRecords() {
        // A null or empty learnRecords skips the whole upload, including creating the presenter.
        if (learnRecords != null && learnRecords.size() > 0) {
            if (presenter == null) {
                presenter = new DownloadRecordPresenter(this);
            }
            // Each record becomes an object with only ClassID and LessonID, in list order; two
            // records give an array of two such objects.
            final JSONArray array = new JSONArray();
            try {
                for (LearnRecordBeen bean : learnRecords) {
                    JSONObject object = new JSONObject();
                    object.put("ClassID", bean.getClassID());
                    object.put("LessonID", bean.getLessonID());
                    array.put(object);
                }
            } catch (JSONException e) {
            }
            // The presenter call is posted to the UI thread, so this method can be called from a
            // worker thread; array is final so the Runnable can capture it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.onJsonArray(array);
                }
            });
        }
    }

    /**
     * Static hook for onRefresh; it is shared by all instances until it is replaced or cleared.
     */
    public static RefreshListener refreshListener;

    public static void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;

    }

    public interface RefreshListener {
        void onPageRefresh(int numb);
    }

    public static LoadMoreListener loadMoreListener;

    public static void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface LoadMoreListener {
        void onPageLoadMore(int num);
    }

    public static void setResetListener(VideoResetListener listener) {
        resetListener = listener;
    }

    public interface VideoResetListener {
        void onReset();
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    /**
     * Static hook whose interface reports a loaded lesson list together with a chapterId and a
     * flag for showing a dialog; this class only stores and clears it.
     */
    public static LessonListCallback lessonListCallback;

    public interface LessonListCallback {
        void onLessonsLoaded(List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList, int chapterId, boolean showDialog);
    }

    public static void setLessonListCallback(LessonListCallback callback) {
        lessonListCallback = callback;
    }
}
