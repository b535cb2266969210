/*
 * Shows a subject's free trial lessons in a list and plays the chosen one in a ZPlayer.
 * ExamPresenter delivers the lessons to showAuditions. That method fills the list, gives the
 * player a name list and starts the first lesson through checkNetworkAndPlay, which asks before
 * playing on a non-wifi network; it also caches each lesson record on a single worker thread.
 * countdownHandler counts watched seconds into playTimeJson, which is saved under "PlayTime" and
 * uploaded on the next start, and it also runs the remaining-time countdown fed by the player's
 * progress callback. Per-lesson resume positions are kept in SpUtils, and the download service is
 * bound on the first download request and unbound in onDestroy.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.adapter.FreeLessonAdapter;
import com.zalronix.anquan.callback.PositionListener;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYPlayerListBean;
import com.zalronix.anquan.presenter.ExamPresenter;
import com.zalronix.anquan.presenter.PlayTimePresenter;
import com.zalronix.anquan.service.CourseRecord;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.NetworkUtils;
import com.zalronix.anquan.utils.NetworkUtils2;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.StatusBarUtils;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.FreeCourseCallbacks;
import com.zalronix.anquan.view.NetworkStateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试听课
 */
public class ZYFreeAuditionsActivity extends BaseActivity implements ZPlayer.PlayerLifecycleListener,
        NetworkStateView.NetworkStateListener, FreeCourseCallbacks.FreeCourseView {
    /**
     * The only message code playHandler acts on; that handler is handed to the lesson adapter.
     */
    public static final int WHAT_DOWNLOAD = 4;
    /**
     * Same value as the countdown-tick case in countdownHandler.
     */
    public static final int WHAT_COUNTDOWN = 2;
    private int sectionIndex;
    private int classId;
    private int sessionId;
    private int userIdCode;
    private SimpleDateFormat dateFormat;
    /**
     * SpUtils key of the lesson now playing, made from the user table id and the lesson id; null
     * until the first playLesson call.
     */
    private String playProgressKey;    // 下次保存使用
    private ExamPresenter examPresenter;
    private List<ZYFreeAuditionsBean.DataBean> lessonList;
    private FreeLessonAdapter lessonAdapter;        // 章节列表
    private long lastTickTime;
    private Date startTime;
    private Date endTime;
    private String directoryId;        // 课程目录ID
    private int lastPlayPosition;    // 最后播放的位置
    /**
     * Holds "data", the start timestamp, and "shichang", the watched-second count as a string.
     */
    private JSONObject playTimeJson;    // 存储播放时间
    private String currentTimeText;
    /**
     * Overwritten by each player progress report and decremented by each countdown tick; a tick
     * that finds it at zero finishes the activity.
     */
    private long remainingSeconds;            // 剩余时间（秒）
    private int subjectId;
    private String subjectName;
    private String shareUrl;            // 分享链接地址
    private boolean isBackstage;
    @BindView(R.id.free_backImage)
    ImageView freeBackImage;
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.free_recycle)
    RecyclerView freeRecycle;
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;
    TextView titleView;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    private PlayTimePresenter playTimePresenter;
    private ZYDownloadService.DownloadBinder downloadBinder;
    /**
     * Start offset passed to play, taken from the stored position or 0.
     */
    private int resumePosition;
    /**
     * Set from a download message and copied into every CourseRecord that cacheLesson builds
     * afterwards.
     */
    private int examId;
    /**
     * One thread, so cacheLesson tasks run one at a time in submission order; shut down in
     * onDestroy.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private boolean isLoading = false;
    /**
     * Holds bindService's result, so the service is bound at most once and unbound only if binding
     * succeeded.
     */
    private boolean isServiceBound = false;

    /**
     * Expects an int "server_id" and a string "examId" in the bundle; Integer.parseInt requires
     * the string to be a decimal integer.
     */
    @SuppressLint("HandlerLeak")
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DOWNLOAD) {
                Bundle data = msg.getData();
                if (data != null) {
                    int serverId = data.getInt("server_id");
                    downloadLesson(serverId);
                    examId = Integer.parseInt(data.getString("examId"));
                }
            }
        }
    };
    // 记录播放总时间
    private int playTimeSeconds = 0;
    /***播放时长计时与倒计时*/
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    countdownHandler.removeMessages(0);
                    //秒的计时
                    playTimeSeconds++;
                    try {
                        playTimeJson.put("shichang", Integer.toString(playTimeSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Saved on every tick so the count survives an abrupt exit; initViews uploads
                    // it on the next start.
                    SpUtils.put(ZYFreeAuditionsActivity.this, "PlayTime", playTimeJson.toString()); // 保存播放时间
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    // 停止计时
                    countdownHandler.removeMessages(0);
                    break;
                case 2:
                    // Example: a tick at 2 posts a tick at 1, then one at 0, and the tick that
                    // finds 0 calls finish().
                    if (remainingSeconds > 0) {
                        countdownHandler.removeMessages(2);
                        remainingSeconds--;
                        countdownHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        finish();
                    }
                    break;
                case 3:
                    countdownHandler.removeMessages(3);
                    countdownHandler.removeMessages(2);
                    break;
            }

        }
    };
    /**
     * A report of zero sends 3, which stops the countdown. Every other value sends 2, which runs
     * one tick at once; so a report of 1800 becomes 1799 right away.
     */
    private ZPlayer.PlayProgressListener playTimeListener = new ZPlayer.PlayProgressListener() {

        @Override
        public void onProgress(long seconds) {
            remainingSeconds = seconds;
            if (remainingSeconds == 1800) {
                countdownHandler.sendEmptyMessage(2);
            } else if (remainingSeconds == 3600) {
                countdownHandler.sendEmptyMessage(2);
            } else if (remainingSeconds == 0) {
                countdownHandler.sendEmptyMessage(3);
            } else {
                countdownHandler.sendEmptyMessage(2);
            }
        }
    };
    /**
     * Selecting from the player's own list goes through the same network check as tapping the
     * adapter row.
     */
    private PositionListener lessonSelectListener = new PositionListener() {
        @Override
        public void onPositionChanged(int position) {
            checkNetworkAndPlay(position);
        }
    };
    /**
     * downloadBinder stays null until the connection arrives, and downloadLesson skips starting a
     * download while it is null.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.i("service disconnected", "" + componentName);
        }

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }
    };


    /**
     * On API 21 and up only the bar colour is set. Below that the status bar is made translucent
     * and the top_statusbar placeholder is resized to the bar's height, shown in portrait and
     * hidden in landscape.
     */
    @Override
    protected void onBeforeBind() {
        //设置状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setStatusBarColor(this, R.color.colorTheme);
        } else {
            StatusBarUtils.setTranslucentStatus(this);
            View statusbar = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams layout = statusbar.getLayoutParams();
            layout.height = StatusBarUtils.getStatusBarHeight((Context) this);
            statusbar.setLayoutParams(layout);
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                statusbar.setVisibility(View.VISIBLE);
            } else {
                statusbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * playTimeJson has to exist before message 0 is sent, because each tick writes into it.
     * Watched-time counting starts only if a network is available when the screen opens.
     */
    @Override
    public void initViews() {

        titleView = findViewById(R.id.title_auditions);
        isBackstage = (Boolean) SpUtils.get(activity, "Backstage", false);
        playTimeJson = new JSONObject();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentTimeText = simpleDateFormat.format(new Date());    // 获取时间
        try {
            playTimeJson.put("data", currentTimeText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        subjectId = getIntent().getIntExtra("key_free_subjectid", 0);
        subjectName = getIntent().getStringExtra("key_free_name");
        directoryId = getIntent().getStringExtra("key_directory_id");
        playTimePresenter = new PlayTimePresenter(this, this);
        // The first matching keyword wins; a name containing both "工商" and "金融" shows "工商管理". A
        // name with no keyword is shown as is.
        if (subjectName.contains("经济基础")) {
            titleView.setText("经济基础");
        } else if (subjectName.contains("工商")) {
            titleView.setText("工商管理");
        } else if (subjectName.contains("金融")) {
            titleView.setText("金融专业");
        } else if (subjectName.contains("人力")) {
            titleView.setText("人力资源");
        } else if (subjectName.contains("建筑")) {
            titleView.setText("建筑经济");
        } else if (subjectName.contains("财政")) {
            titleView.setText("财政税收");
        } else if (subjectName.contains("农业")) {
            titleView.setText("农业经济");
        } else {
            titleView.setText(subjectName);
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Upload happens only when a non-empty saved value exists; the result comes back in
            // onTimeUploadFailed.
            if (!(SpUtils.get(activity, "PlayTime", "").equals(""))) {
                // 有网络时调用上传学习时间
                String s = (String) SpUtils.get(this, "PlayTime", "");
                playTimePresenter.uploadPlayTime(s);
            }

            countdownHandler.sendEmptyMessage(0);
        }
        lessonList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        freeRecycle.setLayoutManager(manager);

        lessonAdapter = new FreeLessonAdapter(lessonList, this, freeLayout);
        freeRecycle.setAdapter(lessonAdapter);

        // Lets the adapter post WHAT_DOWNLOAD messages to this activity.
        lessonAdapter.setMessageHandler(playHandler);
        examPresenter = new ExamPresenter(this);    // 加载试听课数据
        // The response arrives in showAuditions.
        examPresenter.loadAuditions("201", subjectId);

        viewSuperPlayer
                .setFullScreenOnly(false)
                .setLive(false)
                .setShowTopControl(false)
                .setPlayerListener(this)
                .setScaleType("fitXY")
                .setPlayProgressListener(playTimeListener)
                .setPositionListener(lessonSelectListener)
                .setSupportGesture(true)
                .setPlayerSize(0, (int) getResources().getDimension(com.zalronix.anquan.R.dimen.height_212))
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).setOnSizeChangeListener(new ZPlayer.OnSizeChangeListener() {
            @Override
            public void onSizeChanged(int width, int height) {
            }
        }).setOnBufferListener(new ZPlayer.OnBufferListener() {
            @Override
            public void onBuffer(int progress, int total) {
            }
        }).setOnFullscreenListener(new ZPlayer.OnFullscreenListener() {
            @Override
            public void onFullscreenChanged(boolean b) {
                // API 19 uses the translucent placeholder view from onBeforeBind, so on that level
                // it is hidden in fullscreen and shown again when leaving fullscreen.
                if (b) {
                    // 横竖屏切换隐藏状态栏
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (android.os.Build.VERSION.SDK_INT == 19) {
                        findViewById(com.zalronix.anquan.R.id.top_statusbar).setVisibility(View.GONE);
                    }
                } else {
                    // 横竖屏切换显示状态栏
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (android.os.Build.VERSION.SDK_INT == 19) {
                        findViewById(com.zalronix.anquan.R.id.top_statusbar).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // 点击列表中的课程进行播放
        lessonAdapter.setItemClickListener(new FreeLessonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                checkNetworkAndPlay(position);
            }
        });


        AppSettings.setInnerStorageValue(getFilesDir().getAbsolutePath());
    }

    /**
     * Stop only dismisses the popup, while continue dismisses it and then plays. Each dismissal
     * restores the window alpha to 1.0, undoing the 0.4 dim the caller applies after showing it.
     * Outside touches do not close it.
     */
    public void showNonWifiDialog(final int position, String desGravity) {

        View view = LayoutInflater.from(this).inflate(
                R.layout.popuwindow_mainlogin, null);
        final PopupWindow popupWindow = new PopupWindow(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        TextView tvTile = (TextView) view
                .findViewById(R.id.information);
        tvTile.setText("你正在使用非wifi网络");
        TextView cancel = view.findViewById(R.id.cancel_login);
        cancel.setText("停止播放");
        TextView go = view.findViewById(R.id.go_login);
        go.setText("继续播放");
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(freeLayout, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                playLesson(position);
            }
        });
    }


    // 当pop显示的时候背景半透明, 取消pop，背景不透
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * 检测网络，wifi下直接播放，否则弹窗提示
     */

    public void checkNetworkAndPlay(final int position) {
        if (NetworkUtils2.isNetworkConnected(activity)) {
            if (NetworkUtils2.isWifi(this)) {
                playLesson(position);
            } else {
                showNonWifiDialog(position, "");
                setWindowAlpha(0.4f);
            }
        } else {
            ToastUtils.show("请检查网络");
        }
    }

    /**
     * The old lesson's position is saved under the old key before the key is replaced; reversing
     * these steps would store that position under the new lesson instead.
     */
    private void playLesson(int position) {
        // 首先选中
        lessonAdapter.selectItem(position);
        examPresenter.addPlayRecord(lessonList.get(position).getLessonId());

        // 保存上一次播放位置
        lastPlayPosition = viewSuperPlayer.getCurrentPosition();

        if (playProgressKey != null) {
            SpUtils.put(activity, playProgressKey, lastPlayPosition);
        }
        playProgressKey = AppSettings.getUserTableId() + lessonList.get(position).getLessonId();
        // A stored 0 counts as no saved position, so the lesson starts from the beginning.
        if ((Integer) SpUtils.get(activity, playProgressKey, 0) > 0) {
            // 存在上次播放位置，继续上次播放
            resumePosition = (Integer) SpUtils.get(activity, playProgressKey, 0);
            ToastUtils.show("继续上一次播放");
        } else {
            // 没有上次播放位置，从0开始播放
            resumePosition = 0;
        }
        freeRelative.setVisibility(View.GONE);
        viewSuperPlayer.setVisibility(View.VISIBLE);
        // The share URL changes only when midPath is non-empty; otherwise the player keeps the
        // previous one.
        if (lessonList.get(position).getMidPath() != null && !lessonList.get(position).getMidPath().equals("")) {
            shareUrl = AppSettings.getUserSiteBoFangProtocolValue()
                    + "://" + AppSettings.getUserSiteTypeValue() + "/" + lessonList.get(position).getMidPath();
            viewSuperPlayer.setShareUrl(shareUrl);
        }
        // Every address is protocol + "://" + site + "/" + a path. tpUrl is the direct tsTopUrl +
        // "/low.m3u8" address, and playUrl is the same address passed through
        // PcdnManager.PCDNAddress. highUrl and superUrl use highPath and midPath.
        String tpUrl = AppSettings.getUserSiteBoFangProtocolValue()
                + "://" + AppSettings.getUserSiteTypeValue() + "/" + lessonList.get(position).getTsTopUrl() + "/low.m3u8";
        // 普清视频地址ts
        String playUrl = PcdnManager.PCDNAddress("vod", AppSettings.getUserSiteBoFangProtocolValue()
                + "://" + AppSettings.getUserSiteTypeValue() + "/" + lessonList.get(position).getTsTopUrl() + "/low.m3u8");
        // 高清视频地址ts
        String highUrl = PcdnManager.PCDNAddress("vod", AppSettings.getUserSiteBoFangProtocolValue()
                + "://" + AppSettings.getUserSiteTypeValue() + "/" + lessonList.get(position).getHighPath());
        // 超清视频地址ts
        String superUrl = PcdnManager.PCDNAddress("vod", AppSettings.getUserSiteBoFangProtocolValue()
                + "://" + AppSettings.getUserSiteTypeValue() + "/" + lessonList.get(position).getMidPath());

        viewSuperPlayer.setTpUrl(tpUrl);
        viewSuperPlayer.setHighUrl(highUrl);
        viewSuperPlayer.setSuperURL(superUrl);
        // Playback begins on the standard stream at resumePosition.
        viewSuperPlayer.setUrl(playUrl);
        viewSuperPlayer.setTitle(lessonList.get(position).getLessonName())
                .play(playUrl, resumePosition);
        viewSuperPlayer.updatePlayState();
    }

    // 加载试听课数据
    @Override
    public void showAuditions(final ZYFreeAuditionsBean bean) {
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                bean.getData().get(0).setRecod(true);
                lessonList.addAll(bean.getData());
                lessonAdapter.notifyDataSetChanged();

                if (viewSuperPlayer != null) {
                    List<ZYPlayerListBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        ZYPlayerListBean playerListBean = new ZYPlayerListBean();
                        if (i == 0) {
                            playerListBean.setRecod(true);
                        }
                        playerListBean.setLessonName(bean.getData().get(i).getLessonName());
                        playerListBean.setPostion(i);
                        list.add(playerListBean);
                    }
                    viewSuperPlayer.setPlayerList(list);
                }

                // Starts the first lesson automatically; on a non-wifi network this shows the
                // confirmation popup instead.
                checkNetworkAndPlay(0);

                for (int i = 0; i < bean.getData().size(); i++) {
                    // Copies the index into a local that the Runnable can capture.
                    int b = i;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            cacheLesson(bean.getData().get(b));
                        }
                    });
                }
            } else {
                ToastUtils.show("暂无视频");
            }
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * Runs on the executor thread. It inserts a record when none matches serverId, examId and
     * classId, and updates the existing one otherwise. lessonType must parse as an integer for
     * orderId.
     */
    public void cacheLesson(ZYFreeAuditionsBean.DataBean bean) {
        CourseRecord courseRecord = new CourseRecord();
        courseRecord.serverId = bean.getLessonId();
        courseRecord.examId = examId;
        courseRecord.classId = classId;
        courseRecord.name = bean.getLessonName();
        courseRecord.downloadUrl = "";
        courseRecord.playUrl = "";
        courseRecord.tstopUrl = bean.getTsTopUrl();
        courseRecord.orderId = Integer.parseInt(bean.getLessonType());
        courseRecord.unusedText = UserPrefs.getUserGroupId();

        if (!DownloadDao.hasExamInfo(activity, courseRecord.serverId, examId, courseRecord.classId)) {
            courseRecord.insert3(activity);
        } else {
            courseRecord.update3(activity);
        }

    }

    /**
     * bindService connects asynchronously, so downloadBinder can still be null here and only the
     * database status changes.
     */
    private void downloadLesson(int postion) {
        bindDownloadService();

        //如果未检测到SD卡，不能缓存视频
        if (StorageUtils.getSdCardPath(activity) == null) {
            ToastUtils.show("未检测到有SD卡不能缓存视频");
            return;
        }

        // download keeps the status read here, so the checks below see the value from before
        // updateStatus.
        DownloadItem download = DownloadDao.getDownload(activity, postion);

        String url = download.url;
        // An empty url skips the status rewrite. A url already in the downloaders map returns with
        // no change at all.
        if (url.length() > 0) {    //url存在时
            if (ZYDownloadService.downloaders.containsKey(url))    //下载器中包含
                return;
            // 根据下载状态更新数据库中的状态
            if (download.downloadStatus == 3) {
                DownloadDao.updateStatus(activity, postion, 2);
            } else {
                DownloadDao.updateStatus(activity, postion, 3);
            }
        }

        if (downloadBinder != null) {
            // A row at status 1 is started directly; any other row is first set to 1 and then
            // started.
            if (download.downloadStatus == 1) {
                downloadBinder.startDownload(postion);
            } else {
                DownloadDao.updateStatus(activity, postion, 1);
                downloadBinder.startDownload(postion);
            }
        }
    }


    private void bindDownloadService() {
        Intent intent = new Intent(activity, ZYDownloadService.class);
        // Bound through the application context, once per activity, and released in onDestroy.
        if (!isServiceBound) {
            // Using the application context keeps the binding independent of this activity's
            // context; a failed bind leaves the flag false, so the next call tries again.
            isServiceBound = activity.getApplicationContext().bindService(intent, downloadConnection, BIND_AUTO_CREATE);
        }
    }


    /**
     * 网络监听
     */
    @Override
    public void onWifiConnected() {
        // Each network-state callback only shows a toast.
        ToastUtils.show("当前网络环境是WIFI");
    }

    @Override
    public void onMobileNetwork() {
        ToastUtils.show("当前网络环境是手机网络");
    }

    @Override
    public void onNetworkDisconnected() {
        ToastUtils.show("网络链接断开");
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.show("无网络链接");
    }


    @SuppressLint("WakelockTimeout")
    @Override
    protected void onResume() {
        super.onResume();
        // isBackstage is read once in initViews. When it is true, resume and pause are not passed
        // to the player.
        if (!isBackstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isBackstage) {
            // The player is paused only if it is not already paused.
            if (viewSuperPlayer != null && !viewSuperPlayer.isPaused) {
                viewSuperPlayer.onPause();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Saves the position under the current lesson's key so that playLesson can resume it next
        // time.
        int currentPosition = viewSuperPlayer.getCurrentPosition();
        SpUtils.put(this, playProgressKey, currentPosition);
    }

    @Override
    protected void onDestroy() {
        // The player is released first. Message 1 is then sent, but removeCallbacksAndMessages
        // clears it together with any pending tick, so no tick runs after destroy.
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onDestroy();
        }

        countdownHandler.sendEmptyMessage(1);
        countdownHandler.removeCallbacksAndMessages(null);

        // shutdown accepts no new cache tasks but lets the queued ones finish.
        executor.shutdown();
        if (isServiceBound) {
            getApplicationContext().unbindService(downloadConnection);
            isServiceBound = false;
        }

        super.onDestroy();
    }

    // 监听横竖屏切换

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // 先将返回键交给播放器处理，处理不了再处理自己的逻辑
        if (viewSuperPlayer != null && viewSuperPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_auditions;
    }

    /**
     * A toast appears only when the result is "false"; the saved PlayTime value is left as it is.
     */
    @Override
    public void onTimeUploadFailed(ZYAddressDelete bean) {
        // 学习时间上传
        if (bean.getResult().equals("false")) {
            ToastUtils.show("时间上传失败");
        }
    }

    @OnClick({R.id.free_backImage, R.id.activity_free_audition_zx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_backImage:
                finish();
                break;
            // Clicks on this view do nothing.
            case R.id.activity_free_audition_zx:
                break;
            default:
                break;
        }
    }
}
