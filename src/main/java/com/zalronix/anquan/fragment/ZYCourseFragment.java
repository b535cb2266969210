/*
 * Shows one class and subject's lessons as a paged, pull-to-refresh list and lets the user play a
 * lesson, sort the list, hide learnt lessons and batch-select lessons for download. Refresh and
 * load-more call CoursePresenter2; the response arrives in onSuccess2(ZYCourse), which fills
 * lessonList in place, and refreshLessonView then rebuilds the download-eligibility lists and
 * queues each lesson to be written to DownloadDao on a single background thread. The adapter
 * shares lessonList and posts toast, play and handout requests to the Handler. The host activity
 * drives batch mode through onDownloadAction once this fragment is its action listener, and
 * selections go back to it through ChapterSelectListener.
 */
package com.zalronix.anquan.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseListActivity;
import com.zalronix.anquan.adapter.CourseListAdapter;
import com.zalronix.anquan.callback.ChapterSelectListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.customview.RecyclerViewLinearLayoutManager;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.customview.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.customview.nicedialog.DialogViewHolder;
import com.zalronix.anquan.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.anquan.customview.nicedialog.NiceDialogDismissListener;
import com.zalronix.anquan.customview.nicedialog.ViewConvertListener;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYCourse;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.httpbean.video.HandoutDataBeen;
import com.zalronix.anquan.presenter.CoursePresenter2;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.CheckBoxUtils;
import com.zalronix.anquan.utils.ExecutorUtils;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastUtils2;
import com.zalronix.anquan.view.CourseContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 课程列表
 */
public class ZYCourseFragment extends BaseVideoFragment implements ZYCourseListActivity.DownloadActionListener, CourseListAdapter.OnSelectChangeListener, CourseContract.CourseListView {

    /**
     * pageIndex counts from 1; totalPages set to -1 marks a fresh load, so the next onSuccess2
     * clears the list before storing the server's page count.
     */
    private int classId, subjectId, classType, pageIndex, pageSize, totalPages;
    private Activity activity;
    private CoursePresenter2 presenter;
    /**
     * This same list instance is handed to the adapter in initView, so it is only cleared and
     * appended to, never replaced; replacing it would leave the adapter drawing the old list.
     */
    private ArrayList<ZYCourse.ResultDataBean.LessonListBean> lessonList;
    private List<HandoutDataBeen> handoutList;
    /**
     * Read from the host intent; it picks the playback endpoint for loading and the back-rank
     * setting in the sort dialog.
     */
    private boolean isLiveHuiFang;
    private boolean hideLearnt;
    /**
     * Value 2 (or playback mode) uses the back-rank settings, any other value the learnt-rank
     * settings; it is also passed on to the video player.
     */
    public int showType;
    int extraType;
    /**
     * Kept so a new MSG_TOAST replaces the text of the visible toast instead of queuing another
     * one.
     */
    private Toast toast;

    @BindView(R.id.srl_course_list)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.course_list_multipleStatusView)
    MultipleStatusView mMultipleStatusView;

    private boolean hasLoadedOnce;
    /**
     * Set in onPause and read in onResume, so play positions are re-read only when the page comes
     * back from the background or from the player.
     */
    private boolean needRefresh;

    /**
     * The three lists below learntLessonIds are filled together in refreshLessonView, so the same
     * index refers to the same lesson; restoreSelection receives them as a set.
     */
    private ArrayList<Long> pendingLessonIds;
    private ArrayList<Integer> learntLessonIds;
    private ArrayList<Integer> closeDownList;
    private ArrayList<Integer> allowList;
    @BindView(R.id.cb_course_list_learnt_hide)
    CheckBox cbCourseListLearntHide;
    @BindView(R.id.group_course_list_hide_rank)
    Group groupCourseListHideRank;
    @BindView(R.id.tv_course_list_hide_rank)
    TextView tvCourseListHideRank;
    @BindView(R.id.v_course_list_hide_tip)
    View vCourseListHideTip;

    private CourseListAdapter adapter;
    @BindView(R.id.course_category_recyclerview)
    RecyclerView rlCourseCategoryList;
    private ChapterSelectListener listener;

    /**
     * One thread, so cacheLesson writes run one at a time in the order lessons were queued, off
     * the main thread; it is shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Message codes the adapter sends through the Handler it receives in initView.
     */
    public static final int MSG_TOAST = 0x66;
    public static final int MSG_PLAY_LESSON = 0x67;
    public static final int MSG_HANDOUT = 0x68;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so these
     * cases run there and may touch views and the toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TOAST: {

                    String content = (String) msg.obj;
                    if (toast != null) {
                        toast.setText(content);
                    } else {
                        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    break;
                }

                case MSG_PLAY_LESSON: {
                    Bundle data = msg.getData();
                    // The position comes from the adapter and may be stale after a refresh shrank
                    // the list; for example a tap on row 7 after a reload that returned 3 lessons
                    // ends here without action.
                    if (data != null && lessonList.size() > 0) {
                        int position = data.getInt("position");
                        if (lessonList.size() <= position) {
                            return;
                        }
                        ZYCourse.ResultDataBean.LessonListBean lesson = lessonList.get(position);
                        DownloadItem downloadInfo = DownloadDao.getDownload(context, lesson.getLessonId());
                        // Streams unless a download record exists with a non-empty localPath and
                        // downloadStatus 4; only then is the local file played, and if that file
                        // is gone the record is reset before streaming.
                        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.localPath)
                                || downloadInfo.downloadStatus != 4) {
                            playLesson(lesson, position);
                        } else {
                            boolean exists = new File(downloadInfo.localPath).exists();
                            if (exists) {
                                ActivityNavigator.startLocalVideoPlayer(context, downloadInfo, lesson.getTsTopUrl(), 1, -1, null, -1);
                            } else {
                                DownloadDao.resetDownload(context, downloadInfo.serverId, downloadInfo.localPath);
                                playLesson(lesson, position);
                            }
                        }
                    }
                    break;
                }

                case MSG_HANDOUT: {
                    Bundle data = msg.getData();
                    // The handout is taken from handoutList by the position in the message, so the
                    // index must match that list's order.
                    int position = data.getInt("position");
                    long lessonId = data.getLong("lm_appointment_id");
                    String storePath = data.getString("");
                    HandoutDataBeen handout = handoutList.get(position);
                    downloadHandout(handout.getDownloadUrl(), storePath, handout.getHandoutName(), handout.getTypeName(), lessonId);
                    break;
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Selection results reach the host only through ChapterSelectListener, so any other host
        // is rejected with an exception.
        if (activity instanceof ChapterSelectListener) {
            listener = (ChapterSelectListener) activity;
            if (userVisible && listener != null) {
                listener.onReset();
            }
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity field is set in initView, so before that this registration is skipped and
        // initView performs it instead.
        if (activity instanceof ZYCourseListActivity && userVisible) {
            ((ZYCourseListActivity) activity).setActionListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void onVisible() {
        // Each time the page becomes visible it starts an auto refresh, which reaches reloadData
        // through the refresh listener.
        dispatchVisibility();
    }

    public static ZYCourseFragment newInstance(Bundle bundle) {
        ZYCourseFragment fragment = new ZYCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: the presenter and all lists are created before the adapter, which receives
     * lessonList; the argument "TotelSize" only seeds totalPages, and each refresh resets it to
     * -1.
     */
    @Override
    public void initView() {
        activity = getActivity();
        // On the first ever run the hide-learnt option is forced off once and the first-run flag
        // cleared.
        if (AppSettings.isFirstSettingLearntHide()) {
            AppSettings.setCourseDetailsLearntHide(false);
            AppSettings.setFirstSettingLearntHide(false);
        }
        updateHideRankView();
        isLiveHuiFang = Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("IsLiveHuiFang", false);
        assert getArguments() != null;
        subjectId = getArguments().getInt("SubjectId", 0);
        classId = getArguments().getInt("ClassId", 0);
        classType = getArguments().getInt("ClassType", 0);
        totalPages = getArguments().getInt("TotelSize", -1);
        showType = getArguments().getInt("ClassShowType", 1);
        extraType = getArguments().getInt("", 0);
        hideLearnt = getArguments().getBoolean("",false);
        // While the matching rank-status flag is still set, the sort order from the arguments is
        // stored; choosing an order in the sort dialog clears that flag, so later arguments no
        // longer override the user's choice.
        if (showType == 1 && AppSettings.getCourseDetailsLearntRankStatus()) {
            AppSettings.setCourseDetailsLearntRank(extraType);
        } else if (showType == 2 && AppSettings.getCourseDetailsBackRankStatus()) {
            AppSettings.setCourseDetailsBackRank(extraType);
        }
        initRefreshListeners();
        if (activity instanceof ZYCourseListActivity && userVisible) {
            ((ZYCourseListActivity) activity).setActionListener(this);
        }
        presenter = new CoursePresenter2(this);
        lessonList = new ArrayList<>();
        handoutList = new ArrayList<>();
        pendingLessonIds = new ArrayList<>();
        learntLessonIds = new ArrayList<>();
        closeDownList = new ArrayList<>();
        allowList = new ArrayList<>();
        needRefresh = false;
        adapter = new CourseListAdapter(context, lessonList, R.layout.course_list_recy_item);
        adapter.setHandler(handler);
        adapter.setOnSelectChangeListener(this);
        adapter.setExpired(hideLearnt);
        pageIndex = 1;
        pageSize = 10;
        rlCourseCategoryList.setAdapter(adapter);
        rlCourseCategoryList.setLayoutManager(new RecyclerViewLinearLayoutManager(context));
    }

    /**
     * 根据排序开关切换排序入口与提示的显示
     */
    private void updateHideRankView() {
        // The hide checkbox is always shown; INVISIBLE keeps the sort group's space in the layout,
        // so the tip can take its place without shifting the checkbox.
        cbCourseListLearntHide.setVisibility(View.VISIBLE);
        if (AppSettings.getCourseRankStatus() == 1) {
            groupCourseListHideRank.setVisibility(View.VISIBLE);
            vCourseListHideTip.setVisibility(View.GONE);
        } else {
            groupCourseListHideRank.setVisibility(View.INVISIBLE);
            vCourseListHideTip.setVisibility(View.VISIBLE);
        }
    }

    public void dispatchVisibility() {
        // Starts the refresh animation after 300 ms, which fires the OnRefreshListener.
        mSmartRefreshLayout.autoRefresh(300);
    }

    private void initRefreshListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only runs once a first page exists; pageIndex goes up before the
                // request, so after page 1 the call asks for page 2 and onSuccess2 appends because
                // totalPages is no longer -1.
                if (lessonList.size() > 0) {
                    ++pageIndex;
                    if (isLiveHuiFang) {
                        presenter.loadPlaybackLessons(classId, subjectId, classType, pageIndex, pageSize);
                    } else {
                        presenter.loadClassLessons(showType, classId, subjectId, classType, pageIndex, pageSize);
                    }
                }
            }
        });
    }

    /**
     * Resets pageIndex to 1 and totalPages to -1 so the next response replaces the list rather
     * than appending to it.
     */
    private void reloadData() {
        pageIndex = 1;
        totalPages = -1;
        if (isLiveHuiFang) {
            presenter.loadPlaybackLessons(classId, subjectId, classType, pageIndex, pageSize);
        } else {
            presenter.loadClassLessons(showType, classId, subjectId, classType, pageIndex, pageSize);
        }
    }

    /**
     * Restores the sort entry's normal colour and icon; called when the sort dialog is dismissed
     * or cancelled.
     */
    private void setRankTextNormal() {
        tvCourseListHideRank.setTextColor(0xffa8a5a5);
        tvCourseListHideRank.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.course_list_icon_learnt_hide_rank), null, null, null);
    }

    /**
     * Marks the sort entry as active while the sort dialog is open.
     */
    private void setRankTextChecked() {
        tvCourseListHideRank.setTextColor(0xfff85959);
        tvCourseListHideRank.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.course_list_icon_learnt_hide_rank_show), null, null, null);
    }

    @Override
    public void hideLoading() {
        // Both the refresh and the load-more animations are ended, because either request may be
        // the one that just finished.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        super.hideLoading();
    }

    private void updatePagingState() {
        // For example, with 3 pages, reaching page 3 turns off load-more; on page 2 it stays on.
        if (pageIndex >= totalPages) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onSuccess2(ZYCourse course) {
        // Example: after a refresh totalPages is -1, so the list is cleared, then 10 lessons and a
        // total of 3 pages are stored; a load-more response with totalPages 3 only appends its 10
        // lessons.
        if (totalPages == -1) {
            lessonList.clear();
        }
        totalPages = course.getResultData().getTotalPage();
        lessonList.addAll(course.getResultData().getLessonList());
        refreshLessonView();
    }

    /**
     * Runs after every response; the click listeners are set again each time, and the four
     * eligibility lists are rebuilt from the whole list, not only from the new page.
     */
    private void refreshLessonView() {
        cbCourseListLearntHide.setChecked(AppSettings.getCourseDetailsLearntHide());
        cbCourseListLearntHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored hide-learnt setting and reloads from page 1.
                AppSettings.setCourseDetailsLearntHide(!AppSettings.getCourseDetailsLearntHide());
                reloadData();
            }
        });
        tvCourseListHideRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRankTextChecked();
                // The sort dialog's top margin is the second entry of the checkbox's location plus
                // the second entry of its size, so the dialog is placed from the checkbox's
                // position.
                int hideLocation = CheckBoxUtils.getViewLocation(cbCourseListLearntHide).get(1) + CheckBoxUtils.getViewSize(cbCourseListLearntHide)[1];
                showRankDialog(hideLocation);
            }
        });
        pendingLessonIds.clear();
        learntLessonIds.clear();
        closeDownList.clear();
        allowList.clear();
        // With no lessons the empty view is shown and load-more is switched off.
        if (lessonList == null || lessonList.size() <= 0) {
            mMultipleStatusView.showEmpty();
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            mSmartRefreshLayout.finishLoadMore();
        } else {
            if (lessonList != null) {
                mMultipleStatusView.showContent();
                updatePagingState();
                adapter.notifyDataSetChanged();
                for (int i = 0; i < lessonList.size(); i++) {
                    int id = lessonList.get(i).getLessonId();
                    // A lesson is eligible for batch download when its DownloadDao record's isDown
                    // is not 5; its id, closeDown and isAllow values are then appended at the same
                    // index of the three lists.
                    boolean down = DownloadDao.getDownload(context, id).isDown != 5;
                    if (down) {
                        learntLessonIds.add(id);
                        closeDownList.add(lessonList.get(i).getCloseDown());
                        allowList.add(lessonList.get(i).getIsAllow());
                    }
                    // A final copy is needed for the anonymous Runnable; every lesson in the list
                    // is queued, including those cached on an earlier page.
                    final ZYCourse.ResultDataBean.LessonListBean lesson = lessonList.get(i);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            cacheLesson(lesson);
                        }
                    });
                }
            }
        }
    }

    /**
     * Copies a lesson's fields into a DownloadItem and saves it, inserting when no record exists
     * for this serverId and classId and updating otherwise; it runs on the single-thread executor.
     */
    public void cacheLesson(ZYCourse.ResultDataBean.LessonListBean lesson) {
        DownloadItem info = new DownloadItem();
        info.serverId = lesson.getLessonId();
        info.subjectId = lesson.getSubjectId();
        info.examId = lesson.getEExamId();
        info.data0 = String.valueOf(lesson.getShouCangId());
        info.classType = lesson.getClassType();
        info.classId = lesson.getClassId();
        info.lessonName = lesson.getLessonName();
        info.examName = lesson.getEExamIdName();
        info.subjectName = lesson.getESubjectIdName();
        info.classTypeName = lesson.getClassTypeName();
        info.playTime = lesson.getPlayPosition();
        info.duration = lesson.getShiChang();
        info.url = lesson.getTsTopUrl();

        // Stores the part before "/output.m3u8"; for example "a/b/output.m3u8" gives "a/b", while
        // a path not ending with that suffix is stored unchanged.
        if (!TextUtils.isEmpty(lesson.getMidPath())) {
            String[] m3uAddrs = lesson.getMidPath().split("/output.m3u8");
            info.urlType2 = lesson.getMidPath().endsWith("/output.m3u8") ? m3uAddrs[0] : lesson.getMidPath();
        }
        if (!TextUtils.isEmpty(lesson.getHighPath())) {
            String[] m3uAddrs = lesson.getHighPath().split("/output.m3u8");
            info.urlType3 = lesson.getHighPath().endsWith("/output.m3u8") ? m3uAddrs[0] : lesson.getHighPath();
        }
        // Each save or update sets isClick to 0 and stamps the current user id.
        info.isClick = 0;
        info.user = AppSettings.getUserId();
        if (!DownloadDao.hasDownload(context, info.serverId, info.classId)) {
            info.saveToProvider(context);
        } else {
            info.updateInProvider(context);
        }
    }

    private void downloadHandout(String downloadUrl, String path, String handoutName, String typeName, long lessonId) {
    }

    /**
     * 播放课程
     */
    private void playLesson(ZYCourse.ResultDataBean.LessonListBean lesson, int position) {
        // When HFStatus is "1" the lesson opens from its HFUrl only when HFType is "3"; otherwise
        // the TsTopUrl branch below is used.
        if (TextUtils.equals(lesson.getHFStatus(),"1")){
            if (TextUtils.equals(lesson.getHFType(),"1")){

            }else if (TextUtils.equals(lesson.getHFType(),"2")){

            }else if (TextUtils.equals(lesson.getHFType(),"3")){
                ActivityNavigator.startCourseVideoPlayerWithSimpleModel(getActivity(), "", "", lesson.getPlayPosition(), false,
                        lesson.getHFUrl(), lesson.getLessonName(), lesson.getLessonId(), lesson.getClassType()
                        , lesson.getClassId(), lesson.getSubjectId(), lesson.getShouCangId(), lesson.getClassTypeName(), lesson.getIsAllow()
                        , lesson.getESubjectIdName(), position, lesson.getCloseDown(), lesson.getEExamId(), showType
                        , lesson.getEFourColumnID(), true);
            }

        }else {
            // Nothing opens without a TsTopUrl; the high path goes in the second argument, the mid
            // path in the third, and the top URL in the sixth.
            if (!TextUtils.isEmpty(lesson.getTsTopUrl())) {
                String topAddr = TextUtils.isEmpty(lesson.getTsTopUrl()) ? "" : lesson.getTsTopUrl();
                String midAddr = TextUtils.isEmpty(lesson.getHighPath()) ? "" : lesson.getHighPath();
                String lowAddr = TextUtils.isEmpty(lesson.getMidPath()) ? "" : lesson.getMidPath();
                ActivityNavigator.startCourseVideoPlayer(getActivity(), midAddr, lowAddr, lesson.getPlayPosition(), false,
                        topAddr, lesson.getLessonName(), lesson.getLessonId(), lesson.getClassType()
                        , lesson.getClassId(), lesson.getSubjectId(), lesson.getShouCangId(), lesson.getClassTypeName(), lesson.getIsAllow()
                        , lesson.getESubjectIdName(), position, lesson.getCloseDown(), lesson.getEExamId(), showType
                        , lesson.getEFourColumnID());
            }
        }
    }

    public void onHandoutSelected(HandoutDataBeen handout) {
    }

    @Override
    public void onSuccess2(ZYMyCourse course) {

    }

    @Override
    public void onDownloadAction(int action, boolean showCheckBox, boolean isLearnt, boolean isNeedRefresh, boolean isPaged) {
        // Only the visible page reacts, so a hidden page does not change its batch mode or
        // selection.
        if (!userVisible) {
            return;
        }

        switch (action) {
            // Action 4 may first redraw and refresh the list, then falls through to case 1 to set
            // batch mode; 2 restores the selection from the eligibility lists, and 3 starts the
            // download flow.
            case 4:
                if (isNeedRefresh) {
                    updateHideRankView();
                    // Setting the same adapter again makes the list rebind every row.
                    rlCourseCategoryList.setAdapter(adapter);
                    adapter.setBatchMode(showCheckBox);
                    adapter.notifyDataSetChanged();
                    mSmartRefreshLayout.finishRefresh();
                    dispatchVisibility();
                }
                // 不 break，继续按 case 1 设置多选模式
            case 1:
                adapter.setBatchMode(showCheckBox);
                adapter.notifyDataSetChanged();
                break;

            case 2:
                adapter.restoreSelection(learntLessonIds, closeDownList, allowList, isLearnt);
                adapter.notifyDataSetChanged();
                break;

            case 3:
                showDownloadDialog();
                break;

            default:
                break;
        }
    }

    private void showDownloadDialog() {
        // On a mobile network with the Wi-Fi-only setting on, the user must confirm; both buttons
        // report the selection and set the continue-download flag, and only the cancel button also
        // removes the selected ids from learntLessonIds.
        if (StorageUtils.isMobileNetwork(context) && AppSettings.getDownloadWifi()) {
            ConfirmDialog.newInstance("", "", "", "")
                    .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            adapter.setBatchMode(false);
                            adapter.notifyDataSetChanged();
                            if (listener != null) {
                                listener.onSelectionChanged(adapter.getSelectedIds(), adapter.getSelectedCloseDownFlags(), adapter.getSelectedAllowFlags());
                                ZYApplicationLike.getInstance().setmIsContinueDownload(true);
                            }
                            if (listener == null) {
                                ToastUtils2.show(context, "");
                            }
                        }
                    }).setCancelListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick() {
                    if (listener != null) {
                        listener.onSelectionChanged(adapter.getSelectedIds(), adapter.getSelectedCloseDownFlags(), adapter.getSelectedAllowFlags());
                        removeLessons(adapter.getSelectedIds());
                        adapter.setBatchMode(false);
                        adapter.notifyDataSetChanged();
                        ZYApplicationLike.getInstance().setmIsContinueDownload(true);
                    } else {
                        ToastUtils2.show(context, "");
                    }
                }
            }).show(getChildFragmentManager());
        } else {
            // Without the network prompt the selection is reported at once, the selected ids are
            // removed from the eligible list, and batch mode ends.
            if (listener != null) {
                listener.onSelectionChanged(adapter.getSelectedIds(), adapter.getSelectedCloseDownFlags(), adapter.getSelectedAllowFlags());
                removeLessons(adapter.getSelectedIds());
                adapter.setBatchMode(false);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils2.show(context, "");
            }
        }
    }

    private void removeLessons(ArrayList<Integer> arrays) {
        for (int i = 0; i < arrays.size(); i++) {
            // arrays.get(i) is an Integer, so this calls remove(Object) and drops the first entry
            // equal to that id, not the entry at that index.
            learntLessonIds.remove(arrays.get(i));
        }
    }

    /**
     * Builds the sort dialog: it highlights the current order, and a choice stores the new rank,
     * clears the rank-status flag, reloads from page 1 and dismisses the dialog.
     */
    private void showRankDialog(final int marginTop) {
        NiceDialogBuilder.init().setLayoutId(R.layout.course_dialog_catalogue_rank).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(DialogViewHolder holder, final BaseNiceDialog dialog) {
                if (ImmersionBar.isSupportStatusBarDarkFont()) {
                    ImmersionBar.with(dialog).statusBarDarkFont(true).statusBarColor(R.color.white).init();
                } else {
                    ImmersionBar.with(dialog).statusBarDarkFont(true).statusBarColor(R.color.text_gray_3).init();
                }

                ImageView ivRank = (ImageView) holder.getView(R.id.iv_dialog_course__catalogue_rank);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivRank.getLayoutParams();
                params.setMargins(0, marginTop, 0, 0);
                ivRank.setLayoutParams(params);
                TextView tvNew = (TextView) holder.getView(R.id.tv_dialog_course_catalogue_new);
                TextView tvChapter = (TextView) holder.getView(R.id.tv_dialog_course_catalogue_chapter);
                // Playback mode or showType 2 reads the back-rank setting, anything else the
                // learnt-rank one; rank 0 highlights the chapter option, rank 1 the newest option,
                // and isAdded guards the getActivity calls.
                if (isLiveHuiFang || showType == 2) {
                    if (AppSettings.getCourseDetailsBackRank() == 0 && isAdded()) {
                        tvNew.setTextColor(getActivity().getResources().getColor(R.color.text_gray_3));
                        tvChapter.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark_end));
                    } else if (AppSettings.getCourseDetailsBackRank() == 1 && isAdded()) {
                        tvNew.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark_end));
                        tvChapter.setTextColor(getActivity().getResources().getColor(R.color.text_gray_3));
                    }
                } else {
                    if (AppSettings.getCourseDetailsLearntRank() == 0 && isAdded()) {
                        tvNew.setTextColor(getActivity().getResources().getColor(R.color.text_gray_3));
                        tvChapter.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark_end));
                    } else if (AppSettings.getCourseDetailsLearntRank() == 1 && isAdded()) {
                        tvNew.setTextColor(getActivity().getResources().getColor(R.color.colorPrimaryDark_end));
                        tvChapter.setTextColor(getActivity().getResources().getColor(R.color.text_gray_3));
                    }
                }

                tvNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLiveHuiFang || showType == 2) {
                            // Rank 1 means the newest order; clearing the status flag stops
                            // initView from replacing this choice with the argument value.
                            AppSettings.setCourseDetailsBackRank(1);
                            AppSettings.setCourseDetailsBackRankStatus(false);
                        } else {
                            AppSettings.setCourseDetailsLearntRank(1);
                            AppSettings.setCourseDetailsLearntRankStatus(false);
                        }
                        reloadData();
                        dialog.dismiss();
                    }
                });
                tvChapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLiveHuiFang || showType == 2) {
                            AppSettings.setCourseDetailsBackRank(0);
                            AppSettings.setCourseDetailsBackRankStatus(false);
                        } else {
                            AppSettings.setCourseDetailsLearntRank(0);
                            AppSettings.setCourseDetailsLearntRankStatus(false);
                        }
                        reloadData();
                        dialog.dismiss();
                    }
                });
                // Tapping the dialog's root container dismisses it; with setOutCancel(true) a
                // touch outside does too.
                holder.setOnClickListener(R.id.const_dialog_course_catalogue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Both close routes undo the highlight that the sort entry's click listener set.
                dialog.setDismissListener(new NiceDialogDismissListener() {
                    @Override
                    public void onCancel() {
                        setRankTextNormal();
                    }

                    @Override
                    public void onDismiss() {
                        setRankTextNormal();
                    }
                });
            }
        }).setOutCancel(true).setDimAmount(0f).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).show(getActivity().getSupportFragmentManager());

    }

    @Override
    public void showToast(int msgId) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is true only after an onPause, so positions are re-read when the user
        // returns, for example from the player, and not on the first resume.
        if (needRefresh) {
            refreshPlayPositions();
        }
        needRefresh = false;
        // Paired with onPageEnd in onPause so analytics count the time this page is shown.
        MobclickAgent.onPageStart("ZYCourseFragment");
    }

    /**
     * Reads each lesson's saved play time from DownloadDao, updates the beans in place, and
     * redraws every row.
     */
    private void refreshPlayPositions() {
        for (ZYCourse.ResultDataBean.LessonListBean lesson : lessonList) {
            lesson.setPlayPosition(DownloadDao.getPlayTime(context, lesson.getLessonId()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess2(Object obj) {

    }

    @Override
    public void onMessage2(String string) {

    }

    @Override
    public void showStatus(int i) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume must re-read play positions.
        needRefresh = true;
        MobclickAgent.onPageEnd("ZYCourseFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the single cache thread when the fragment is destroyed.
        ExecutorUtils.shutdown(executor);
    }

    @Override
    public void onSelectCountChanged(int selectCount) {
        if (listener != null) {
            // Passes the adapter's selected count on to the host.
            listener.onGroupChanged(selectCount);
        }
    }

    @Override
    public void onClickBlocked(boolean isExpire) {
        // getResources needs an attached fragment, so a detached fragment shows no message;
        // isExpire picks which of the two messages is shown.
        if (isAdded()) {
            if (isExpire) {
                ToastUtils2.show(context, getResources().getString(R.string.string_expire_course_down));
            } else {
                ToastUtils2.show(context, getResources().getString(R.string.string_expire_course));
            }
        } else {
            return;
        }

    }

    @Override
    public void onSuccessWithTag(Object first, Object second) {

    }
}
