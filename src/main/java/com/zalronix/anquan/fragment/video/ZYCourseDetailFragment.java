/*
 * Shows the lesson list beside a video player and keeps the player's current lesson, learnt mark
 * and favorite in step with it. initView reads the fragment arguments and the host intent, then
 * either uses a lesson list passed in the intent or calls onRefresh. onRefresh asks
 * MyCoursePresenter for lessons, and the presenter answers through showData or showLessonData,
 * which merge the page into lessonList, find currentIndex by lessonId and tell the host through
 * FragmentInteraction and LessonsListener. Learnt marks go through LessonLearntPresenter and
 * favorites through FavoritePresenter, and each loaded lesson is written as a download record on a
 * one-thread executor. Static listeners on ZYBaseVideoPlayerActivity are set in initView and
 * cleared in onDestroy.
 */
package com.zalronix.anquan.fragment.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.video.ZYBaseVideoPlayerActivity;
import com.zalronix.anquan.adapter.course.CourseAdapter;
import com.zalronix.anquan.e.video.FavoriteCallbacks;
import com.zalronix.anquan.e.video.VideoCallbacks;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.httpbean.video.ZYCourseLearnt;
import com.zalronix.anquan.httpbean.video.ZYShouCan;
import com.zalronix.anquan.presenter.MyCoursePresenter;
import com.zalronix.anquan.presenter.video.FavoritePresenter;
import com.zalronix.anquan.presenter.video.LessonLearntPresenter;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.ExecutorUtils;
import com.zalronix.anquan.view.MyCourseContract;
import com.zalronix.anquan.view.video.LoadingDialog;
import com.zalronix.anquan.view.video.ZYScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the view callback for the three presenters and as the SmartRefreshLayout pull-down and
 * load-more listener, so network results and user actions all change the same fields below.
 */
public class ZYCourseDetailFragment extends Fragment implements OnRefreshLoadMoreListener, VideoCallbacks.CourseLearntView,
        FavoriteCallbacks.FavoriteView, MyCourseContract.CourseViewCallback {

    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.class_type_text)
    TextView classTypeText;

    @BindView(R.id.recycle_layout)
    LinearLayout recycleLayout;
    @BindView(R.id.course_detail_list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.srl_course_detail)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.kecheng_download_img)
    ImageView downloadImg;
    @BindView(R.id.kecheng_download_text)
    TextView downloadText;

    @BindView(R.id.tv_course_catalogue_learnt)
    TextView tvCourseCatalogueLearnt;
    @BindView(R.id.iv_course_catalogue_learnt)
    ImageView ivCourseCatalogueLearntIcon;
    @BindView(R.id.player_lanmu_layout)
    LinearLayout lanMuLayout;

    public int courseType;
    private CourseAdapter adapter;

    /**
     * Start from the host intent; selectLesson then overwrites lessonId and shouCangId from the
     * chosen lesson, so the download and collect buttons always act on the selected lesson.
     */
    private int examId, classId, shouCangId, lessonId, courseId;// 当前对应的lessonId
    /**
     * page is the earliest page in lessonList, and pull-down lowers it; totalPages is the latest
     * page loaded, and load-more raises it, so together they bound the loaded range.
     */
    private int page = 1;
    /**
     * haveNextPage comes from the server, where 0 means no later page; pageSize changes per
     * request, see onRefresh.
     */
    private int haveNextPage, totalPages, pageSize = 10;
    private int closeDown;
    private int isAllow;
    private LoadingDialog loadingView;
    private boolean isTrial;

    /**
     * A single worker thread, so download records from showData are written one after another in
     * list order; shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * These two flags tell showData and showLessonData whether to put the next result in front of
     * the list or after it.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Index in the whole course list of the lesson the player opened with; initView turns it into
     * a starting page.
     */
    private int startPosition = 0;
    /**
     * Stays true until the first result has been merged, which is appended, scrolled to and then
     * cleared.
     */
    private boolean isFirstLoad = true;
    private List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList;
    private int currentIndex;
    /**
     * Reset to 0 on each refresh or load-more; showLoading and hideLoading act only while it is 0.
     */
    private int loadingCount = 0;
    private MyCoursePresenter presenter;

    private LessonLearntPresenter learnStatusPresenter;
    private FavoritePresenter favoritePresenter;
    private ZYDownloadService.DownloadBinder downloadBinder;
    private FragmentInteraction fragmentInteraction;
    private boolean hasLessonList;

    /**
     * Set by handleLessonClick; when true the result toast is skipped and, in play mode 0, the
     * learnt icon is left unchanged.
     */
    private boolean isAutoLearning = false;
    private boolean isLocal;
    public LessonsListener lessonListener;

    /**
     * Must be set before onCreateView, or the first notification for a list passed in the intent
     * is missed.
     */
    public void setLessonListener(LessonsListener lessonListener) {
        this.lessonListener = lessonListener;
    }

    /**
     * Message 0 comes from the reset listener registered in initView and marks the lesson just
     * played as learnt automatically.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // An empty list means the lessons haven't loaded yet, so the user is asked to mark
                // it by hand.
                if (lessonList.size() == 0) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity().getApplicationContext(), "自动学完失败，请稍后手动标记", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                ZYMyCourse.ResultDataBean.LessonListBean bean = new ZYMyCourse.ResultDataBean.LessonListBean();
                // Play mode 0 checks the lesson before currentIndex, wrapping from the first to
                // the last: with 5 lessons, currentIndex 0 checks index 4 and currentIndex 3
                // checks index 2. Other modes check currentIndex itself.
                if (AppSettings.getPlayMode() == 0) {
                    if (currentIndex == 0) {// 当前是第一条时取最后一条
                        bean = lessonList.get(lessonList.size() - 1);
                    } else if (currentIndex <= lessonList.size()) {
                        bean = lessonList.get(currentIndex - 1);
                    }
                } else if (currentIndex < lessonList.size()) {
                    bean = lessonList.get(currentIndex);
                }
                // Only an unlearnt lesson with the auto setting on is submitted, and true keeps
                // the result toast quiet.
                if (bean.getIsHaveLearned() == 0 && AppSettings.getCourseLearntAuto()) {
                    handleLessonClick(true, bean);
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentInteraction; any other host throws here, so the
        // later null checks on fragmentInteraction only matter before attach.
        if (activity instanceof FragmentInteraction) {
            this.fragmentInteraction = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // context is set before LoadingDialog and initView use it, and binding runs before
        // initView touches the bound views.
        this.context = getActivity();
        this.unbinder = ButterKnife.bind(this, view);
        loadingView = new LoadingDialog(context);
        initView();
        return view;
    }

    /**
     * The bundle must hold the show-type, trial, local and list-passed flags that initView reads.
     */
    public static ZYCourseDetailFragment newInstance(Bundle args) {
        ZYCourseDetailFragment fragment = new ZYCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // Arguments must be present, since getArguments() is dereferenced on the following lines.
        assert getArguments() != null;
        courseType = getArguments().getInt(ActivityNavigator.CLASS_SHOW_TYPE_KEY);
        isTrial = getArguments().getBoolean(ActivityNavigator.IS_SHI_TING_KEY);
        isLocal = getArguments().getBoolean(ActivityNavigator.IS_LOCAL_KEY, false);
        hasLessonList = getArguments().getBoolean(ActivityNavigator.IS_DOWN_KEY, false);

        // Missing int extras become 0; startPosition and page keep their field defaults of 0 and 1
        // when absent.
        examId = getActivity().getIntent().getIntExtra(ActivityNavigator.CLASS_TYP_KEY, 0);
        classId = getActivity().getIntent().getIntExtra(ActivityNavigator.CLASS_ID_KEY, 0);
        shouCangId = getActivity().getIntent().getIntExtra(ActivityNavigator.SHOU_CANG_ID_KEY, 0);
        String classTypeName = getActivity().getIntent().getStringExtra(ActivityNavigator.CLASS_TYP_NAME_KEY);
        getActivity().getIntent().getStringExtra(ActivityNavigator.LESSON_NAME_KEY);
        lessonId = getActivity().getIntent().getIntExtra(ActivityNavigator.LESSON_ID_KEY, 0);
        courseId = getActivity().getIntent().getIntExtra(ActivityNavigator.SUBJECT_ID_UPPER_KEY, 0);
        closeDown = getActivity().getIntent().getIntExtra(ActivityNavigator.CLOSE_DOWN_KEY, 0);
        isAllow = getActivity().getIntent().getIntExtra(ActivityNavigator.IS_ALLOW_KEY, 0);
        startPosition = getActivity().getIntent().getIntExtra(ActivityNavigator.LIST_INDEX_KEY, startPosition);
        page = getActivity().getIntent().getIntExtra(ActivityNavigator.PAGE_INDEX_KEY, page);

        String courseName = getActivity().getIntent().getStringExtra(ActivityNavigator.SUBJECT_NAME_KEY);
        String className;
        // Title is "course/classType" when both exist, otherwise whichever one exists, otherwise
        // empty; for example "Math" and "Video" give "Math/Video".
        if (!TextUtils.isEmpty(classTypeName) && !TextUtils.isEmpty(courseName)) {
            className = courseName + "/" + classTypeName;
        } else if (TextUtils.isEmpty(classTypeName)) {
            className = TextUtils.isEmpty(courseName) ? "" : courseName;
        } else {
            className = classTypeName;
        }

        // A list passed in the intent is used as-is, and no paging listener is set for it below.
        if (hasLessonList) {
            lessonList = (List<ZYMyCourse.ResultDataBean.LessonListBean>) getActivity().getIntent().getSerializableExtra(ActivityNavigator.LESSON_LIST_KEY);
        } else {
            lessonList = new ArrayList<>();
        }
        // The lanMuLayout section shows only for a bought course loaded from the network.
        if (isTrial) {
            lanMuLayout.setVisibility(View.GONE);
        } else if (hasLessonList) {// 离线缓存播放器
            lanMuLayout.setVisibility(View.GONE);
        } else {
            lanMuLayout.setVisibility(View.VISIBLE);
        }
        classTypeText.setText(className);
        new ZYScrollLinearLayoutManager(context).setCanScroll(false);
        adapter = new CourseAdapter(context, R.layout.fragment_course_detail_item, 0, lessonList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A tap selects the lesson and then gives the host the full list, so the host gets two
        // calls: the null-list one from selectLesson first.
        adapter.setOnItemClickListener(new CourseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectLesson(position, lessonList);
                if (fragmentInteraction != null) {
                    fragmentInteraction.onLessonSelected(lessonList, position);
                }
            }
        });
        // A select event only notifies the host and leaves currentIndex and the learnt icon
        // unchanged.
        adapter.setOnItemSelectListener(new CourseAdapter.ItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                if (fragmentInteraction != null) {
                    fragmentInteraction.onLessonSelected(lessonList, position);
                }
            }
        });

        presenter = new MyCoursePresenter(this);
        // The starting page is startPosition / 10 + 1, so startPosition 23 gives 3. Type 1 also
        // starts loading at page 3 with 10 per page; for type 2 the first onRefresh keeps page, by
        // default 1, and asks for totalPages * 10 = 30 lessons at once.
        if (courseType == 1) {
            totalPages = page = startPosition / 10 + 1;
        } else {
            totalPages = startPosition / 10 + 1;
        }
        // haveNextPage is still 0 here, so the listener is told this passed-in list is the last
        // page.
        if (hasLessonList) {
            selectLesson(startPosition, lessonList);
            if (lessonListener != null) {
                lessonListener.onLessonsChanged(lessonList, currentIndex, haveNextPage == 0);
            }
        } else {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            onRefresh(refreshLayout);
        }
        learnStatusPresenter = new LessonLearntPresenter(this);
        favoritePresenter = new FavoritePresenter(this);
        // 播放页侧边课程列表的下拉、上拉，按本列表的翻页规则加载
        ZYBaseVideoPlayerActivity.setRefreshListener(new ZYBaseVideoPlayerActivity.RefreshListener() {
            @Override
            public void onPageRefresh(int numb) {
                onRefresh(refreshLayout);
            }
        });
        ZYBaseVideoPlayerActivity.setLoadMoreListener(new ZYBaseVideoPlayerActivity.LoadMoreListener() {
            @Override
            public void onPageLoadMore(int num) {
                onLoadMore(refreshLayout);
            }
        });
        // Posts only for a network-loaded list; the handler then works out which lesson to
        // auto-mark.
        ZYBaseVideoPlayerActivity.setResetListener(new ZYBaseVideoPlayerActivity.VideoResetListener() {
            @Override
            public void onReset() {
                if (!hasLessonList && lessonList != null) {

                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the no-more-data state lets load-more work again after a refresh.
        if (refreshLayout != null) {
            loadingCount = 0;
            refreshLayout.setNoMoreData(false);
        }
        isLoadingMore = false;
        isRefreshing = true;
        // After the first load, each pull-down steps page back by one with 10 per page. At page 1
        // it asks for totalPages * 10 so the whole range is replaced: with page 2 and totalPages
        // 5, one pull asks page 1 with 50 lessons.
        if (isFirstLoad) {
            if (courseType == 2) {
                pageSize = totalPages * 10;
            }
        } else {// 下拉加载上一页，每页数据量为默认值
            if (page > 1) {
                pageSize = 10;
                page--;
            }
            if (page == 1) {
                pageSize = totalPages * 10;
            }
        }
        // The result comes back through showData or showLessonData, depending on the presenter.
        presenter.loadClassLessons(courseType, classId, courseId, examId, page, pageSize);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only while loadingCount is 0.
        if (loadingCount == 0) {
            loadingView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            if (loadingCount == 0) {
                loadingView.hide();
            }
        }
        // Ends any refresh or load-more animation whichever request finished.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(0);
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void showLessonData(ZYMyCourse classResource) {
        // Merges like showData but through adapter.appendData, and sends nothing to
        // FragmentInteraction or the download records.
        haveNextPage = classResource.getResultData().getHaveNextPage();
        if (isFirstLoad) {
            lessonList.addAll(classResource.getResultData().getLessonList());
            adapter.appendData(lessonList);
        } else {
            if (isRefreshing) {
                if (page == 1) {// 如果刷新的是第一页，就先清空再追加
                    lessonList.clear();
                    lessonList.addAll(classResource.getResultData().getLessonList());
                    adapter.appendData(lessonList);
                } else {
                    // For an earlier page the new lessons go in front: old list copied, cleared,
                    // then new lessons followed by the old ones.
                    List<ZYMyCourse.ResultDataBean.LessonListBean> oldLessonList = new ArrayList<>(lessonList);
                    lessonList.clear();
                    lessonList.addAll(classResource.getResultData().getLessonList());
                    lessonList.addAll(oldLessonList);
                    adapter.appendData(lessonList);
                }
            }
            if (isLoadingMore) {
                lessonList.addAll(classResource.getResultData().getLessonList());
                adapter.appendData(lessonList);
            }
        }
        // The last lesson matching lessonId wins; with no match currentIndex keeps its previous
        // value.
        for (int i = 0; i < lessonList.size(); i++) {
            ZYMyCourse.ResultDataBean.LessonListBean lessonListBean = lessonList.get(i);
            if (lessonId == lessonListBean.getLessonId()) {// 根据lessonId判断当前视频对应lessonId
                currentIndex = i;
            }
        }
        // Only the first load scrolls to the current lesson and sets its learnt icon; the bounds
        // check covers a currentIndex left past the list end.
        if (isFirstLoad) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(currentIndex, 1);
            if (currentIndex < lessonList.size())
                updateLearntStatus(true, "", lessonList.get(currentIndex).getLessonId(), lessonList.get(currentIndex).getIsHaveLearned());
            isFirstLoad = false;
        }
        adapter.setSelectedPosition(currentIndex);
        if (lessonListener != null) {
            lessonListener.onLessonsChanged(lessonList, currentIndex, haveNextPage == 0);
        }
    }

    @Override
    public void showData(ZYMyCourse classResource) {
        // Merges the page by state: first load appends, refresh of page 1 replaces, refresh of a
        // later page prepends, load-more appends; each case hands the whole list to
        // adapter.setData.
        haveNextPage = classResource.getResultData().getHaveNextPage();
        if (isFirstLoad) {
            lessonList.addAll(classResource.getResultData().getLessonList());
            adapter.setData(lessonList);
        } else {
            if (isRefreshing) {
                if (page == 1) {// 如果刷新的是第一页，就先清空再追加
                    lessonList.clear();
                    lessonList.addAll(classResource.getResultData().getLessonList());
                    adapter.setData(lessonList);
                } else {
                    List<ZYMyCourse.ResultDataBean.LessonListBean> oldLessonList = new ArrayList<>();
                    oldLessonList.addAll(lessonList);
                    lessonList.clear();
                    lessonList.addAll(classResource.getResultData().getLessonList());
                    lessonList.addAll(oldLessonList);
                    adapter.setData(lessonList);
                }
            }
            if (isLoadingMore) {
                lessonList.addAll(classResource.getResultData().getLessonList());
                adapter.setData(lessonList);
            }
        }
        // Read before the loops so the listener's last-page flag comes from this response's
        // haveNextPage.
        boolean hasNext = haveNextPage != 0;
        for (int i = 0; i < lessonList.size(); i++) {
            ZYMyCourse.ResultDataBean.LessonListBean lessonListBean = lessonList.get(i);
            if (lessonId == lessonListBean.getLessonId()) {// 根据lessonId判断当前视频对应lessonId
                currentIndex = i;
            }
        }
        if (isFirstLoad) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(currentIndex, 1);
            isFirstLoad = false;
        }
        // Unlike selectLesson, this passes the full list so the host can replace its copy.
        if (fragmentInteraction != null) {
            fragmentInteraction.onLessonSelected(lessonList, currentIndex);
        }
        // 在后台线程保存每节课的下载记录
        for (int i = 0; i < lessonList.size(); i++) {
            // Stops queuing as soon as the fragment is detached, leaving the later lessons
            // unqueued.
            if (!isAdded()) {
                return;
            }
            final ZYMyCourse.ResultDataBean.LessonListBean lesson = lessonList.get(i);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadLesson(lesson);
                }
            });
        }
        adapter.setSelectedPosition(currentIndex);
        if (lessonListener != null) {
            lessonListener.onLessonsChanged(lessonList, currentIndex, !(hasNext));
        }
        // Refreshes the learnt icon after every result, not only the first.
        if (lessonList != null && lessonList.size() > currentIndex) {
            updateLearntStatus(true, "", lessonList.get(currentIndex).getLessonId(), lessonList.get(currentIndex).getIsHaveLearned());
        }
    }

    /**
     * Does nothing for a null list; an index outside 0 to size - 1 only shows a toast, so no
     * fields change.
     */
    public void selectLesson(int index, List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList) {
        if (lessonList == null) {
            return;
        }
        if (index >= 0 && index <= lessonList.size() - 1) {
            currentIndex = index;
            if (fragmentInteraction != null) {
                // The host gets a null list here and only learns the new position.
                fragmentInteraction.onLessonSelected(null, currentIndex);
            }
            // Copies the lesson's ids and flags into the fields the download and collect buttons
            // read.
            lessonId = lessonList.get(index).getLessonId();
            closeDown = lessonList.get(index).getCloseDown();
            isAllow = lessonList.get(index).getIsAllow();
            shouCangId = lessonList.get(index).getShouCangId();
            updateLearntStatus(true, "", lessonId, lessonList.get(index).getIsHaveLearned());
            if (adapter != null) {
                adapter.setSelectedPosition(currentIndex);
                // Offset 1 puts the selected row near the top of the visible list.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(currentIndex, 1);
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                Toast.makeText(getActivity().getApplicationContext(), "已经到底啦！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showFavorite(ZYShouCan bean) {
        // Adding a favorite stores the server's new shouCangId.
        updateShouCang(bean.getShouCanDate().getMessage(), bean.getShouCanDate().getShouCangId());
    }

    @Override
    public void showFavoriteUpdate(ZYShouCan bean) {
        // Cancelling passes 0, so the next collect tap adds the favorite again.
        updateShouCang(bean.geterrMsg(), 0);
    }

    /**
     * Changes the field, the current list entry and the stored download record together, so all
     * three show the same shouCangId.
     */
    public void updateShouCang(String msg, int shouCangId) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
        this.shouCangId = shouCangId;
        if (lessonList != null && lessonList.size() > currentIndex) {
            lessonList.get(currentIndex).setShouCangId(this.shouCangId);// 不刷新列表，只同步当前条目的收藏id
        }
        // Runs on the caller's thread, unlike the executor writes in showData.
        DownloadDao.updateData0(context, this.shouCangId, lessonId);
    }

    /**
     * @param isAutoStudyOk 是否自动发起学完请求
     * @param bean
     */
    public void handleLessonClick(boolean isAutoStudyOk, ZYMyCourse.ResultDataBean.LessonListBean bean) {
        if (isTrial) {
            Toast.makeText(context, "试听暂不支持学完，购买课程后可标记学习完成", Toast.LENGTH_SHORT).show();
            return;
        }
        isAutoLearning = isAutoStudyOk;// 记录是否为自动学完
        if (TextUtils.isEmpty(AppSettings.getUserAuthkey())) {
            Intent intent = new Intent(getActivity(), ZYLoginActivity2.class);//跳转到登录页
            intent.putExtra("goToPageType", 9);
            startActivityForResult(intent, 3);
            getActivity().overridePendingTransition(R.anim.login_activity_open, 0);
        } else {
            if (bean.getIsHaveLearned() == 1) {
                learnStatusPresenter.submitProgressDetail(bean.getEDirectoryID(), bean.getEExamId(),
                        bean.getSubjectId(), bean.getEFourColumnID(), bean.getEFiveColumnID(), bean.getESixColumnID(), bean.getLessonId(), bean.getClassId(), bean.getClassType());
            } else if (bean.getIsHaveLearned() == 0) {
                learnStatusPresenter.submitProgress(bean.getEDirectoryID(), bean.getEExamId(),
                        bean.getSubjectId(), bean.getEFourColumnID(), bean.getEFiveColumnID(), bean.getESixColumnID(), bean.getLessonId(), bean.getClassId(), bean.getClassType());
            }
        }
    }

    @Override
    public void showCourseLearnt(ZYCourseLearnt bean) {
        // A success sets the lesson to learnt (1); a missing body leaves everything as it was.
        if (bean == null || bean.getLearntBeenDate() == null) {
            return;
        }
        updateLearntStatus(false, bean.geterrMsg(), bean.getLearntBeenDate().getLessonId(), 1);
    }

    @Override
    public void showCourseLearntDetail(ZYCourseLearnt bean) {
        if (bean == null || bean.getLearntBeenDate() == null) {
            return;
        }
        // The detail request undoes the mark, so the lesson returns to 0.
        updateLearntStatus(false, bean.geterrMsg(), bean.getLearntBeenDate().getLessonId(), 0);
    }

    /**
     * With isCurrent true only the icon and text colour change. With false, every list entry with
     * a matching lessonId gets the new value and the icon follows it, except during auto marking
     * in play mode 0. Each branch checks isAdded() before getResources(), which needs an attached
     * fragment.
     */
    public void updateLearntStatus(boolean isCurrent, String errMsg, int lessonId, int isHaveLearned) {
        if (isCurrent) {
            if (isHaveLearned == 0 && isAdded()) {
                ivCourseCatalogueLearntIcon.setImageDrawable(getResources().getDrawable(R.drawable.study_complete_no));
                tvCourseCatalogueLearnt.setTextColor(getResources().getColor(R.color.black_0));
            } else if (isHaveLearned == 1 && isAdded()) {
                ivCourseCatalogueLearntIcon.setImageDrawable(getResources().getDrawable(R.drawable.study_complete));
                tvCourseCatalogueLearnt.setTextColor(getResources().getColor(R.color.colorPrimaryDark_end));
            }
        } else {
            for (ZYMyCourse.ResultDataBean.LessonListBean bean : lessonList) {
                if (bean.getLessonId() == lessonId) {
                    bean.setIsHaveLearned(isHaveLearned);
                    if (isHaveLearned == 0 && isAdded()) {
                        if (isAutoLearning && AppSettings.getPlayMode() == 0) {
                            continue;
                        }
                        ivCourseCatalogueLearntIcon.setImageDrawable(getResources().getDrawable(R.drawable.study_complete_no));
                        tvCourseCatalogueLearnt.setTextColor(getResources().getColor(R.color.black_0));
                    } else if (isHaveLearned == 1 && isAdded()) {
                        if (isAutoLearning && AppSettings.getPlayMode() == 0) {
                            continue;
                        }
                        ivCourseCatalogueLearntIcon.setImageDrawable(getResources().getDrawable(R.drawable.study_complete));
                        tvCourseCatalogueLearnt.setTextColor(getResources().getColor(R.color.colorPrimaryDark_end));
                    }
                }
            }
            // Manual marks show the server message; auto marks stay silent.
            if (!isAutoLearning && !TextUtils.isEmpty(errMsg)) {
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
    }

    /**
     * Host side of the fragment; onAttach requires it.
     */
    public interface FragmentInteraction {
        /**
         * 指定集合条目选中后，回调接口
         */
        void onLessonSelected(List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList, int position);

        /**
         * Called by the download button with the current lesson's id and flags.
         */
        void onCoursePlayRequested(int lessonId, int closeDown, int isAllow);
    }

    public interface LessonsListener {
        /**
         * isLastPage is true when the last response had haveNextPage 0.
         */
        void onLessonsChanged(List<ZYMyCourse.ResultDataBean.LessonListBean> lessonList, int currentIndex, boolean isLastPage);
    }

    /**
     * Builds a download record for one lesson and inserts it, or updates it when one already
     * exists for the same serverId and classId; it runs on the executor thread from showData.
     */
    public void downloadLesson(ZYMyCourse.ResultDataBean.LessonListBean bean) {
        DownloadItem item = new DownloadItem();
        item.serverId = bean.getLessonId();
        item.subjectId = bean.getSubjectId();
        item.examId = bean.getEExamId();
        item.data0 = String.valueOf(bean.getShouCangId());
        item.classType = bean.getClassType();
        item.classId = bean.getClassId();
        item.lessonName = bean.getLessonName();
        item.examName = bean.getEExamIdName();
        item.subjectName = bean.getESubjectIdName();
        item.classTypeName = bean.getClassTypeName();
        item.playTime = bean.getPlayPosition();
        item.duration = bean.getShiChang();
        item.url = bean.getTsTopUrl();
        item.orderId = bean.getOrderId();
        if (!TextUtils.isEmpty(bean.getMidPath())) {
            // A path ending in "/output.m3u8" is kept only up to that part, so "a/b/output.m3u8"
            // becomes "a/b"; other paths are stored unchanged.
            item.urlType2 = bean.getMidPath().endsWith("/output.m3u8") ? bean.getMidPath().split("/output.m3u8")[0] : bean.getMidPath();
        }
        if (!TextUtils.isEmpty(bean.getHighPath())) {
            item.urlType3 = bean.getHighPath().endsWith("/output.m3u8") ? bean.getHighPath().split("/output.m3u8")[0] : bean.getHighPath();
        }
        // Stored as 0 on every insert and update.
        item.isClick = 0;
        item.user = AppSettings.getUserGourpId();
        if (!DownloadDao.hasDownload(context, item.serverId, item.classId)) {
            item.saveToProvider(context);
        } else {
            item.updateInProvider(context);
        }
    }

    @Override
    public void showError(String error) {
        // Empty messages are dropped rather than shown as blank toasts.
        if (TextUtils.isEmpty(error)) return;
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDetailError(String error) {
        // Sends the error on to AppSettings.redirectToLogin with mode 1.
        AppSettings.redirectToLogin(context, error, 1);
    }

    @OnClick({R.id.rl_course_catalogue_learnt, R.id.kecheng_download_layout, R.id.kecheng_collect_layout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.kecheng_download_layout) {// 下载按钮
            // Trial lessons can't be downloaded; otherwise the host handles the request with the
            // selected lesson's values.
            if (isTrial) {
                Toast.makeText(context, "试听暂不支持下载，购买课程后可下载观看", Toast.LENGTH_SHORT).show();
                return;
            }
            if (fragmentInteraction != null) {
                fragmentInteraction.onCoursePlayRequested(lessonId, closeDown, isAllow);
            }

        } else if (id == R.id.rl_course_catalogue_learnt) {
            if (lessonList != null) {
                // currentIndex at or past the list end means the list isn't loaded yet, so the
                // user is asked to retry.
                if (currentIndex < lessonList.size()) {
                    handleLessonClick(false, lessonList.get(currentIndex));
                } else {
                    Toast.makeText(getActivity(), "请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.kecheng_collect_layout) {// 收藏按钮：已收藏则取消
            // A positive shouCangId means the lesson is already a favorite, so the tap cancels it;
            // 0 adds it.
            if (shouCangId > 0) {
                favoritePresenter.cancelFavorite(lessonId);
            } else {
                favoritePresenter.addFavorite(lessonId, courseId, examId);
            }
        }
    }

    /**
     * 学完、收藏请求开始：显示加载框
     */
    @Override
    public void onEmpty() {
        // Unlike showLoading, this ignores loadingCount.
        loadingView.showLoading();
    }

    @Override
    public void onRetry() {
        loadingView.hide();
    }

    @Override
    public void showInfo(String message) {
        showError(message);
    }

    @Override
    public void exitLogin(String message) {
        showDetailError(message);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Resets loadingCount but, unlike onRefresh, leaves the no-more-data state as it is.
            loadingCount = 0;
        }
        isRefreshing = false;
        // isLoadingMore sends the result to the append branch of showData or showLessonData.
        isLoadingMore = true;
        // The page after the last one loaded, in pages of 10; page stays the earliest, for
        // pull-down.
        totalPages++;
        pageSize = 10;
        presenter.loadClassLessons(courseType, classId, courseId, examId, totalPages, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible period is counted once.
        MobclickAgent.onPageStart("ZYCourseDetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ZYCourseDetailFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(context).release();
        // Stops the executor that writes download records, and clears the static player listeners
        // so the activity no longer calls into this fragment.
        ExecutorUtils.shutdown(executor);
        ZYBaseVideoPlayerActivity.clearListeners();
        if (adapter != null) {
            adapter = null;
        }
    }
}
