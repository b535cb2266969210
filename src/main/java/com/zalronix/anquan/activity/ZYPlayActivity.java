/*
 * Plays a class's recorded lessons. initViews reads the ids from the intent, binds the download
 * service and asks the PlayBackApi for the lesson list. The response handler hides the loading
 * view and either reports an error or passes the bean to showPlayList. showPlayList builds the
 * catalogue tab, plus a papers tab when showRelatedPapers is true, and starts the first lesson.
 * After that, VideoEvents posted on the EventBus drive playing and downloading through the shared
 * lessons list. Subclasses change where the list comes from by overriding loadLessons, and change
 * the tabs through showRelatedPapers.
 */
package com.zalronix.anquan.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.api.PlayBackRequest;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.fragment.PlayCourseCatalogueFragment;
import com.zalronix.anquan.fragment.PlayRelatedDataFragment;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.event.VideoEvent;
import com.zalronix.anquan.network.ResponseHandler;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.view.PlayLuBoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课程播放页: the player above, the catalogue and the papers of the class below. Started with
 * the String extras subjectID, classTypeId, subj (the title) and key_directory_id. A catalogue
 * tap (VideoEvent 1, row position) plays that lesson; its download icon (VideoEvent 2, lesson id)
 * adds the lesson to the downloads.
 */
public class ZYPlayActivity extends BaseActivity implements PlayLuBoView.PlayLuBoListener {

    private TextView titleText;
    private AliyunVodPlayerView videoPlayerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    protected String subjectId;
    protected String classTypeId;
    protected String directoryId;
    protected PlayLuBoView.PlayBackApi request;
    /**
     * Starts empty and stays so if the response carries no data, so events that arrive before then
     * play nothing.
     */
    private List<ZYPlayLuBoBean.DataBean> lessons = new ArrayList<>();
    /**
     * Null until the service connects; while it is null, downloadLesson still saves the record but
     * queues nothing.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires ZYDownloadService's binder to be a DownloadBinder.
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {
        titleText = findViewById(R.id.play_title);
        videoPlayerView = findViewById(R.id.play_video_view);
        tabLayout = findViewById(R.id.play_tab);
        viewPager = findViewById(R.id.play_viewpager);
        EventBus.getDefault().register(this);
        subjectId = getIntent().getStringExtra("subjectID");
        classTypeId = getIntent().getStringExtra("classTypeId");
        directoryId = getIntent().getStringExtra("key_directory_id");
        titleText.setText(getIntent().getStringExtra("subj"));
        findViewById(R.id.play_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        videoPlayerView.setAutoPlay(true);
        // Bound through the application context; onDestroy unbinds through the same context with
        // the same connection object.
        getApplicationContext().bindService(new Intent(this, ZYDownloadService.class), downloadConnection, Context.BIND_AUTO_CREATE);
        request = new PlayBackRequest();
        // The loading view stays until lessonHandler's onNext or onError runs.
        showLoading();
        loadLessons();
    }

    /**
     * The class's recorded lessons. The subject goes as SubjectID, the class as ClassType and the
     * exam direction as ExamID.
     */
    protected void loadLessons() {
        // The leading "0" is passed unchanged; ZYPlayBackActivity replaces this call with
        // fetchZhiBoCourseDetail.
        request.fetchLuBoCourseDetail("0", subjectId, classTypeId, directoryId, lessonHandler());
    }

    /**
     * The replay page shows the catalogue only.
     */
    protected boolean showRelatedPapers() {
        return true;
    }

    /**
     * Both loaders use this handler, so subclasses get the same error handling and the same path
     * into showPlayList.
     */
    protected ResponseHandler<ZYPlayLuBoBean> lessonHandler() {
        return new ResponseHandler<ZYPlayLuBoBean>() {
            @Override
            public void onNext(ZYPlayLuBoBean bean) {
                hideLoading();
                // Error code "100" is checked first and goes to onDurationError; only after that
                // does a result of "false" show the server message.
                if ("100".equals(bean.getErrCode())) {
                    onDurationError(bean.getErrMsg());
                } else if ("false".equals(bean.getResult())) {
                    showMessage(bean.getErrMsg());
                } else {
                    showPlayList(bean);
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showMessage(message);
            }

            @Override
            public Object getTag() {
                return ZYPlayActivity.this;
            }
        };
    }

    @Override
    public void showPlayList(ZYPlayLuBoBean playLuBoBean) {
        // A null data list keeps the earlier, initially empty, list, so the page still gets its
        // tabs but plays nothing.
        if (playLuBoBean.getData() != null) {
            lessons = playLuBoBean.getData();
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlayCourseCatalogueFragment.newInstance(lessons));
        String[] titles;
        if (showRelatedPapers()) {
            fragments.add(PlayRelatedDataFragment.newInstance(classTypeId));
            titles = new String[]{getString(R.string.play_catalogue), getString(R.string.play_related_papers)};
        } else {
            titles = new String[]{getString(R.string.play_catalogue)};
        }
        // The adapter pairs fragments and titles by index, so both are built in the same branch
        // and keep the same length.
        viewPager.setAdapter(new CourseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // The first lesson starts at once, since auto-play was turned on in initViews.
        if (lessons.size() > 0) {
            playLesson(0);
        }
    }

    /**
     * Marks the lesson as the one playing (the catalogue redraws on the same event) and plays its
     * low-quality stream from the user's play host.
     */
    private void playLesson(int position) {
        // Every flag is cleared first, so only the chosen lesson is marked as playing.
        for (ZYPlayLuBoBean.DataBean lesson : lessons) {
            lesson.setRecod(false);
        }
        ZYPlayLuBoBean.DataBean lesson = lessons.get(position);
        lesson.setRecod(true);
        String url = AppSettings.getUserSiteBoFangProtocolValue() + "://" + AppSettings.getUserSiteTypeValue() + "/" + lesson.getTsTopUrl() + "/low.m3u8";
        videoPlayerView.setUrlOrLocalSource(url, lesson.getLessonName());
    }

    /**
     * Keeps a download record for the lesson (as the course lists do) and queues it, unless it is
     * in the downloads already.
     */
    private void downloadLesson(int lessonId) {
        for (ZYPlayLuBoBean.DataBean lesson : lessons) {
            // A record is saved only for the matching lesson when hasDownload(…, 0) finds none; a
            // second tap finds the record and skips this.
            if (lesson.getLessonId() == lessonId && !DownloadDao.hasDownload(this, lessonId, 0)) {
                DownloadItem item = new DownloadItem();
                item.serverId = lessonId;
                item.lessonName = lesson.getLessonName();
                item.url = lesson.getTsTopUrl();
                // subjectId and classTypeId must be decimal integer strings here; Integer.parseInt
                // throws NumberFormatException otherwise, null included.
                item.subjectId = Integer.parseInt(subjectId);
                item.classType = Integer.parseInt(classTypeId);
                item.classId = lesson.getClassId();
                item.subjectName = lesson.getESubjectIdName();
                item.classTypeName = titleText.getText().toString();
                item.duration = lesson.getShiChang();
                item.user = AppSettings.getUserGourpId();
                item.saveToProvider(this);
            }
        }
        // 已在缓存列表的课程不再重新开始
        DownloadItem download = DownloadDao.getDownload(this, lessonId);
        // When the record's isDown is 5, only a message is shown, chosen by whether downloadStatus
        // is 4. In every other case, including a freshly saved record, the lesson is queued if the
        // service is connected.
        if (download != null && download.isDown == 5) {
            showMessage(download.downloadStatus == 4 ? "该视频已缓存完成" : "该视频已在缓存列表");
        } else if (downloadBinder != null) {
            downloadBinder.startDownload(lessonId);
        }
    }

    /**
     * Delivered on the main thread because both handlers touch views and the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        // Type 1 carries a row position and is ignored when it is past the end of the list; type 2
        // carries a lesson id; other types do nothing.
        if (event.getType() == 1 && event.getValue() < lessons.size()) {
            playLesson(event.getValue());
        } else if (event.getType() == 2) {
            downloadLesson(event.getValue());
        }
    }

    @Override
    public void onObjectResult(Object result) {
    }

    @Override
    public void onTwoArgResult(Object data1, Object data2) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the player resumes and pauses along with the activity.
        videoPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops VideoEvents from reaching a player that is being destroyed.
        EventBus.getDefault().unregister(this);
        videoPlayerView.onDestroy();
        getApplicationContext().unbindService(downloadConnection);
        super.onDestroy();
    }
}
