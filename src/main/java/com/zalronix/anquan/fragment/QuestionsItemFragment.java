/*
 * Shows one subject's question-bank screen: an auto-playing carousel, a grid of tool entries, an
 * expandable three-level chapter list and a bar for resuming an unfinished exam. initView wires
 * the views and presenters, then refreshData asks the ad, study and record presenters for data.
 * Their results come back through the overridden result methods, which refill the shared lists
 * carouselData and firstInfos and their adapters, or show and hide the resume bar. Taps on
 * chapters, tools, carousel items or the bar either start a target activity or send a logged-out
 * user to ZYLoginActivity2 with to_login_type 8. Time spent on the page is measured from onResume
 * and reported once, on pause or destroy.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.HomeCollectActivity;
import com.zalronix.anquan.activity.HomeErrorActivity;
import com.zalronix.anquan.activity.HomeChapterActivity;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYHistoricalTestActivity;
import com.zalronix.anquan.activity.ZYIntelligentActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.activity.ZYPaperDetailActivity;
import com.zalronix.anquan.activity.ZYDryCompetitionActivity;
import com.zalronix.anquan.activity.ZYStudyReportActivity;
import com.zalronix.anquan.activity.ZYYearTopicActivity;
import com.zalronix.anquan.adapter.HomePaperAdapter;
import com.zalronix.anquan.adapter.InformationCarouselAdapter;
import com.zalronix.anquan.adapter.ToolEntryAdapter;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.rvbanner.AutoPlayRecyclerView;
import com.zalronix.anquan.customview.rvbanner.ScaleLayoutManager;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo2;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo2;
import com.zalronix.anquan.httpbean.HomePaperThirdInfo2;
import com.zalronix.anquan.httpbean.StudyItemBean2;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.httpbean.ZYWeiWanChengBean;
import com.zalronix.anquan.httpbean.event.NavigationBarEvent;
import com.zalronix.anquan.presenter.AdPresenter;
import com.zalronix.anquan.presenter.KaoDianPaperPresenter;
import com.zalronix.anquan.presenter.RecordPresenter;
import com.zalronix.anquan.presenter.StudyPresenter;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.ActivityTypeUtils;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.ChooseDialog;
import com.zalronix.anquan.view.ConfirmDialog;
import com.zalronix.anquan.view.KaoDianPaperContract;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The fragment itself is the listener for the tool grid and dialogs, and it is passed to each
 * presenter it creates, so every request and its result handler meet in this class.
 */
public class QuestionsItemFragment extends BaseLoadingFragment implements ToolEntryAdapter.ToolClickListener, ChooseDialog.ChooseDialogListener, ConfirmDialog.ConfirmDialogListener, KaoDianPaperContract.ExamListCallback {

    /**
     * Top level of the chapter tree built in onStudyItemsLoaded; it is cleared and refilled on
     * each non-empty result and then handed to paperAdapter.
     */
    private List<HomePaperFirstInfo2> firstInfos;

    private HomePaperAdapter paperAdapter;

    private InformationCarouselAdapter carouselAdapter;

    private StudyPresenter studyPresenter;

    private KaoDianPaperPresenter kaoDianPresenter;

    private AdPresenter adPresenter;

    /**
     * Name of the chapter or section last tapped, used when onKaoDianPaperLoaded opens the paper;
     * a second tap before the result arrives replaces it.
     */
    private String currentPaperName;

    @BindView(R.id.question_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.question_item_smartRefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvBanner)
    AutoPlayRecyclerView autoPlayRecyclerView;


    /**
     * The same list object is given to carouselAdapter in initView; onCarouselResult changes it in
     * place and then calls notifyDataSetChanged.
     */
    private ArrayList<ZYInformationCarousel.DataBean> carouselData;

    /**
     * Stores the subject id and name under the keys that getSubjectId and getSubjectName read
     * back.
     */
    public static QuestionsItemFragment newInstance(int subjectId, String subjectName) {
        Bundle args = new Bundle();
        QuestionsItemFragment fragment = new QuestionsItemFragment();
        args.putInt("key_subject_id", subjectId);
        args.putString("key_subject_name", subjectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions_item;
    }

    /**
     * With no arguments this throws: AssertionError when assertions are enabled, otherwise
     * NullPointerException on getInt.
     */
    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("key_subject_id");
    }

    private String getSubjectName() {
        assert getArguments() != null;
        return getArguments().getString("key_subject_name");
    }

    private List<Integer> entryIds = new ArrayList<>();


    /**
     * Only the resume bar is routed here; logged-in users resume the first unfinished record,
     * everyone else is sent to login.
     */
    @OnClick({R.id.continue_to_do_questions_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_to_do_questions_layout:
                if (UserPrefs.isLoggedIn()) {
                    openContinueQuestions();
                } else {
                    jumpIntent.setClass(activity, ZYLoginActivity2.class);
                    jumpIntent.putExtra("to_login_type", 8);
                    startActivity(jumpIntent);
                }
                break;
        }
    }


    /**
     * One-time setup; subjectId must be cached before the entry list is chosen and before
     * refreshData, because loadRecord and the chapter taps read the field.
     */
    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        // Only pull-to-refresh is used; there is no paging of the chapter list.
        smartRefreshLayout.setEnableLoadMore(false);
        subjectId = getSubjectId();
        firstInfos = new ArrayList<>();
        carouselData = new ArrayList<>();
        studyPresenter = new StudyPresenter(this);
        adPresenter = new AdPresenter(this, "2101");
        recordPresenter = new RecordPresenter(this);
        paperAdapter = new HomePaperAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(paperAdapter);
        carouselAdapter = new InformationCarouselAdapter(getContext(), carouselData, R.layout.item_banner);
        autoPlayRecyclerView.setAdapter(carouselAdapter);
        // At most three carousel cards are visible, with the cards beside the current one scaled
        // down to 93%.
        ScaleLayoutManager scaleLayoutManager = new ScaleLayoutManager(activity, CommonUtils.dp2px(activity, 2.0F));
        scaleLayoutManager.setMaxVisibleItemCount(3);
        autoPlayRecyclerView.setLayoutManager(scaleLayoutManager);
        scaleLayoutManager.setMinScale(0.93f);
        // These three subject ids get shortEntryIds and every other subject gets fullEntryIds; for
        // subject 205 the grid holds 1, 3, 4, 5, 6, which in three columns gives a full first row
        // and a second row of two.
        if (subjectId == 205 || subjectId == 2359 || subjectId == 2355) {
            entryIds = Arrays.asList(shortEntryIds);
        } else {
            entryIds = Arrays.asList(fullEntryIds);
        }
        ToolEntryAdapter toolAdapter = new ToolEntryAdapter(entryIds, this);
        jinGangRecy.setLayoutManager(new GridLayoutManager(activity, 3));
        jinGangRecy.setAdapter(toolAdapter);

        // Pull-to-refresh reruns the same loads as the first display; hideLoading ends the refresh
        // animation when loading finishes.
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshData();

        // Chapter and section taps need a login; a logged-in tap remembers the name and asks
        // kaoDianPresenter for the paper, whose answer arrives in onKaoDianPaperLoaded.
        paperAdapter.setPaperClickListener(new HomePaperAdapter.PaperClickListener() {
            @Override
            public void onSecondEdit(String directoryId, HomePaperSecondInfo2 info) {
                if (UserPrefs.isLoggedIn()) {
                    pendingPaperLoad = true;
                    currentPaperName = info.getBigZhangJieName();
                    loadPaper(subjectId + "", info.getBigZhangJieId(), "");
                } else {
                    Intent intent = new Intent(activity, ZYLoginActivity2.class);
                    intent.putExtra("to_login_type", 8);
                    startActivity(intent);
                }
            }

            // The tapped directory is not passed on; the chapter screen is opened for the subject
            // only.
            @Override
            public void onFirstClick(HomePaperFirstInfo2 info) {
                //点击的是第一层的目录
                HomeChapterActivity.start(activity, subjectId);
            }

            // A plain tap on a chapter does nothing here; loading its paper goes through
            // onSecondEdit.
            @Override
            public void onSecondClick(String directoryId, HomePaperSecondInfo2 info) {

            }

            // The adapter supplies the parent chapter id, so a section request sends both the
            // chapter and the section id.
            @Override
            public void onThirdClick(String directoryId, String bigChapterId, HomePaperThirdInfo2 info) {
                if (UserPrefs.isLoggedIn()) {
                    pendingPaperLoad = true;
                    currentPaperName = info.getSmallZhangJieName();
                    loadPaper(subjectId + "", bigChapterId, info.getSmallZhangJieId());
                } else {
                    Intent intent = new Intent(activity, ZYLoginActivity2.class);
                    intent.putExtra("to_login_type", 8);
                    startActivity(intent);
                }
            }
        });

        // Dispatches on the item's adType string: 0, 1 and any unknown type open the link in a web
        // view when it is non-empty, 2 opens course details, 3 posts NavigationBarEvent(true), 4
        // opens the competition screen and 5 opens my courses after a login check. The click is
        // reported before navigation, always for type 2 and for other types only when the link is
        // non-empty.
        carouselAdapter.setOnItemClickListener(new OnItemClickListener() {

            private String clickSrc;

            @Override
            public void onItemClick(Object object, int index) {
                ZYInformationCarousel.DataBean bean = (ZYInformationCarousel.DataBean) object;
                clickSrc = bean.getNewSrc();
                if (TextUtils.equals(bean.getAdType(), "2")) {
                    adPresenter.reportClick(bean.getTableId());
                } else {
                    if (!TextUtils.isEmpty(clickSrc)) {
                        adPresenter.reportClick(bean.getTableId());
                    }
                }
                if (TextUtils.equals(bean.getAdType(), "0")) {
                    String title = bean.getNewTitle();
                    clickSrc = bean.getNewSrc();
                    int huoDongTypeId = bean.getHuoDongTypeId();
                    if (!TextUtils.isEmpty(clickSrc)) {
                        ActivityNavigator.startWebView(activity, title, clickSrc, String.valueOf(huoDongTypeId));
                    }
                } else if (TextUtils.equals(bean.getAdType(), "1")) {
                    String title = bean.getNewTitle();
                    clickSrc = bean.getNewSrc();
                    int huoDongTypeId = bean.getHuoDongTypeId();
                    if (!TextUtils.isEmpty(clickSrc)) {
                        ActivityNavigator.startWebView(activity, title, clickSrc, String.valueOf(huoDongTypeId));
                    }
                } else if (TextUtils.equals(bean.getAdType(), "2")) {//课程
                    Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                    // targetId is parsed with Integer.valueOf, so a non-numeric id throws
                    // NumberFormatException before the course screen opens.
                    intent.putExtra("packageId", Integer.valueOf(bean.getTargetId()));
                    intent.putExtra("TableId", bean.getTableId());
                    startActivity(intent);
                } else if (TextUtils.equals(bean.getAdType(), "3")) {
                    // Only posts the event; whichever EventBus subscriber receives
                    // NavigationBarEvent decides what happens next.
                    EventBus.getDefault().post(new NavigationBarEvent(true));
                } else if (TextUtils.equals(bean.getAdType(), "4")) {//模考大赛
                    Intent intent = new Intent(activity, ZYDryCompetitionActivity.class);
                    intent.putExtra("key_subject_id", getSubjectId());
                    startActivity(intent);
                } else if (TextUtils.equals(bean.getAdType(), "5")) {//我的课程
                    // Stops here, without opening my courses, when the login check returns false.
                    if (!CommonUtils.checkLoginOrRedirect(activity)){
                        return;
                    }
                    Intent intent = new Intent(activity, ZYMyCurriculumActivity.class);
                    startActivity(intent);
                } else {
                    String title = bean.getNewTitle();
                    String src = bean.getNewSrc();
                    int huoDongTypeId = bean.getHuoDongTypeId();
                    if (!TextUtils.isEmpty(src)) {
                        ActivityNavigator.startWebView(activity, title, src, String.valueOf(huoDongTypeId));
                    }
                }
            }
        });//点击轮播信息回调
    }

    /**
     * Zero means no visit is being timed; onResume sets it and reportPageDuration resets it.
     */
    private long pageStartTime;

    /**
     * Unfinished records are fetched only for logged-in users.
     */
    private void loadRecord() {
        if (UserPrefs.isLoggedIn()) {
            recordPresenter.loadUnfinishedRecord(subjectId + "");
        }
    }

    /**
     * Starts the carousel, chapter-tree and unfinished-record requests together; each result is
     * handled on its own, in whatever order they arrive.
     */
    private void refreshData() {
        adPresenter.loadCarousel();
        studyPresenter.loadStudyItems(getSubjectId());
        loadRecord();
    }

    /**
     * The millisecond difference is cast to int and then divided by 1000 with integer division, so
     * 125,400 ms is reported as 125 seconds.
     */
    private void reportPageDuration() {
        if (pageStartTime != 0) {
            EventReporter.report(new AnalyticsEvent(
                    0,
                    (int) (System.currentTimeMillis() - pageStartTime) / 1000,
                    "O1001_tiku_page",
                    "O1001_tiku_page",
                    DeviceInfo.getDeviceId()
            ));
            // Resetting makes a later call a no-op, so a pause followed by destroy reports the
            // visit once.
            pageStartTime = 0;
        }
    }
    /**
     * After onPause has already reported, this call does nothing; it only reports when the timer
     * is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPageDuration();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageDuration();
    }

    /**
     * Setting the start only when it is zero keeps a start time that has not yet been reported
     * from being overwritten.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * The paper presenter is created on the first chapter or section tap and reused afterwards.
     */
    private void loadPaper(String subjectId, String bigChapterId, String smallChapterId) {//参数SubjectId,bigChapterId,smallChapterId
        if (kaoDianPresenter == null) {
            kaoDianPresenter = new KaoDianPaperPresenter(this);
        }
        kaoDianPresenter.loadPaper(subjectId, bigChapterId, smallChapterId);
    }
    @BindView(R.id.jingang_reycleview)
    RecyclerView jinGangRecy;

    /**
     * Also ends the pull-to-refresh animation; the null check covers calls that arrive after
     * unbind has cleared the view fields.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * A result that isCollectionNotEmpty rejects leaves the current carousel items in place rather
     * than clearing them.
     */
    @Override
    public void onCarouselResult(List<ZYInformationCarousel.DataBean> data) {
        if (CommonUtils.isCollectionNotEmpty(data)) {
            carouselData.clear();
            carouselData.addAll(data);
            carouselAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A result of "true" with a non-empty paper id opens that paper with mode 2 and kaoshiMoshi 2;
     * a missing data block or empty id shows the same "no content yet" toast, and any other result
     * shows the server's error message.
     */
    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean) {
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    openPaper(Integer.parseInt(bean.getData().getPaperId()), 2, currentPaperName, 2);
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.show("暂无内容，敬请期待");
            }
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * Never reassigned in this class, so every paper opened through openPaper carries lanmuid 0.
     */
    private String lanmuId = "0";

    /**
     * Rebuilds the three-level tree: each directory becomes a HomePaperFirstInfo2 holding its
     * chapters as HomePaperSecondInfo2 nodes, and each chapter holds its sections as new
     * HomePaperThirdInfo2 nodes. For example, one directory with two chapters of three sections
     * each yields 1 first-level, 2 second-level and 6 third-level nodes.
     */
    @Override
    public void onStudyItemsLoaded(StudyItemBean2 bean) {
        if (CommonUtils.isCollectionNotEmpty(bean.getData())) {
            firstInfos.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                StudyItemBean2.StudyFirstInfo item = bean.getData().get(i);
                // Children are typed as BaseNode lists because the node constructors take child
                // lists of that type.
                List<com.chad.library.adapter.base.entity.node.BaseNode> secondInfos = new ArrayList<>();
                for (int j = 0; j < item.getBigZhangJieList().size(); j++) {
                    StudyItemBean2.StudyFirstInfo.StudySecondInfo chapterInfo = item.getBigZhangJieList().get(j);//章
                    List<com.chad.library.adapter.base.entity.node.BaseNode> thirdInfos = new ArrayList<>();
                    for (int k = 0; k < chapterInfo.getSmallZhangJieList().size(); k++) {
                        HomePaperThirdInfo2 smallItem = chapterInfo.getSmallZhangJieList().get(k);//节
                        // Only the done count, total count, name and id are copied into the new
                        // section node.
                        smallItem = new HomePaperThirdInfo2(
                                smallItem.getSmallYiZuoCount(),
                                smallItem.getSmallZongCount(),
                                smallItem.getSmallZhangJieName(),
                                smallItem.getSmallZhangJieId()

                        );
                        thirdInfos.add(smallItem);
                    }
                    HomePaperSecondInfo2 secondInfo = new HomePaperSecondInfo2(
                            chapterInfo.getBigYiZuoCount(),
                            chapterInfo.getBigZongCount(),
                            chapterInfo.getBigZhangJieName(),
                            chapterInfo.getBigZhangJieId(),
                            thirdInfos
                    );
                    secondInfos.add(secondInfo);
                }
                HomePaperFirstInfo2 firstInfo = new HomePaperFirstInfo2(
                        secondInfos,item.getDirectoryName(),item.getDirectoryId()
                );
                firstInfos.add(firstInfo);
            }
            // The raw Collection cast lets the List of HomePaperFirstInfo2 pass to setList without
            // a generic type match.
            paperAdapter.setList((Collection) firstInfos);
        }
        // Runs even when the data list is empty, so the unfinished record is refreshed after every
        // study result.
        pendingPaperLoad = false;
        loadRecord();
    }


    @Override
    public void onShouYeListResult(ZYShouYeListBean bean) {
    }

    @Override
    public void onBackTimeResult(BackTimeBean bean) {
    }


    @Override
    public void onSuccessWithTag(Object object, ZYBaseHttpBean bean) {
        super.onSuccessWithTag(object, bean);
    }

    @Override
    public void onSuccess2(ZYBaseHttpBean bean) {
        super.onSuccess2(bean);
    }

    @Override
    public void onUnusedCallback(Object object, Object error) {

    }

    //continue to do questions
    @BindView(R.id.continue_to_do_questions_title)
    TextView continueTextView;
    @BindView(R.id.continue_to_do_questions_layout)
    RelativeLayout continueLayout;

    /**
     * Results that are not a ZYWeiWanChengBean are ignored, and unfinishedBean keeps its previous
     * value.
     */
    @Override
    public void onUnfinishedLoaded(Object bean) {
        // Only the first record is shown. This is the only place that changes the bar's
        // visibility, and the bar is hidden when the record list becomes empty.
        if (bean instanceof ZYWeiWanChengBean) {
            ZYWeiWanChengBean weiWanChengBean = (ZYWeiWanChengBean) bean;
            // Kept for openContinueQuestions, which reads the same first record when the bar is
            // tapped.
            unfinishedBean = weiWanChengBean;
            if (unfinishedBean != null && unfinishedBean.getData() != null && unfinishedBean.getData().size() > 0) {
                continueLayout.setVisibility(View.VISIBLE);
                continueTextView.setText(unfinishedBean.getData().get(0).getExamName());
            } else {
                continueLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resumes the first unfinished record in mode 2 with key_weiwancehng 2. Its exam type, mode,
     * column id, done count and remaining time are strings parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException before the activity starts. No bean, a null
     * or empty list, or a null first record each show the questions_title toast.
     */
    private void openContinueQuestions() {
        if (unfinishedBean != null) {
            List<ZYWeiWanChengBean.DataBean> data = unfinishedBean.getData();
            if (data != null && !data.isEmpty()) {
                ZYWeiWanChengBean.DataBean dataBean = data.get(0);
                if (dataBean != null) {
                    int paperId = dataBean.getPaperId();
                    Intent intent = new Intent(activity, ZYDatiActivity.class);
                    intent.putExtra("key_paper_id", paperId);
                    intent.putExtra("key_paper_name", dataBean.getExamName());
                    intent.putExtra("key_paper_type", Integer.parseInt(dataBean.getTExamType()));
                    intent.putExtra("key_mode", 2);
                    intent.putExtra("key_kaoshi_moshi", Integer.parseInt(dataBean.getZuoTiMoShi()));
                    intent.putExtra("key_lanmuid", Integer.parseInt(dataBean.getLanMuId()));
                    intent.putExtra("key_yizuoshiti", Integer.parseInt(dataBean.getYiZuoTiMuShu()));
                    intent.putExtra("key_spendtime", Integer.parseInt(dataBean.getShengYuShiJian()));
                    intent.putExtra("key_weiwancehng", 2);
                    intent.putExtra("key_redo", 0);
                    // The activity type label is derived from the record's own answering mode, not
                    // fixed as in openPaper.
                    intent.putExtra("activity_type", ActivityTypeUtils.getActivityType(activity,dataBean.getZuoTiMoShi()));
                    startActivity(intent);
                } else {
                    showToast(R.string.questions_title);
                }
            } else {
                showToast(R.string.questions_title);
            }
        } else {
            showToast(R.string.questions_title);
        }
    }

    private ZYWeiWanChengBean unfinishedBean;
    /**
     * One Intent shared by onClick and onToolClick; setClass and putExtra change this same object
     * on each tap.
     */
    private Intent jumpIntent = new Intent();

    /**
     * The paper type is fixed at 2 and activity_type is set to the Test_practice string; the
     * subject id comes from the fragment arguments.
     */
    private void openPaper(int paperId, int mode, String paperName, int kaoshiMoshi) {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_lanmuid", Integer.parseInt(lanmuId));
        intent.putExtra("key_kaoshi_moshi", kaoshiMoshi);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_subject_id", getSubjectId());
        intent.putExtra("activity_type", activity.getString(R.string.Test_practice));
        startActivity(intent);
    }

    /**
     * type is an entry id from entryIds; by the inline labels 1 is past papers, 2 intelligent
     * paper, 3 wrong questions, 4 collection, 5 history and 6 report, and any other value does
     * nothing. Entries 1 and 2 are reported to EventReporter before anything else, and entry 1
     * needs no login.
     */
    @Override
    public void onToolClick(int type) {
        switch (type) {
            case 1://真题
                EventReporter.report(new AnalyticsEvent(getSubjectId(), "O1001_tiku_past_years_paper", "O1001_tiku_past_years_paper", DeviceInfo.getDeviceId()));
                jumpIntent.setClass(activity, ZYYearTopicActivity.class);
                jumpIntent.putExtra("key_subject_id", getSubjectId());
                jumpIntent.putExtra("key_subject_name", getSubjectName());
                startActivity(jumpIntent);
                MobclickAgent.onEvent(activity, "real_problems");
                break;
            case 2://智能组卷
                EventReporter.report(new AnalyticsEvent(getSubjectId(), "O1001_tiku_mind_test_paper", "O1001_tiku_mind_test_paper", DeviceInfo.getDeviceId()));
                if (UserPrefs.isLoggedIn()) {
                    Intent intent = new Intent(activity, ZYPaperDetailActivity.class);
                    intent.putExtra("key_paper_type", 1);
                    intent.putExtra("key_type", getSubjectId());
                    intent.putExtra("key_subject_id", getSubjectId());
                    // The subject id is also sent as the paper id and type for an intelligent
                    // paper.
                    intent.putExtra("key_paper_id", getSubjectId());
                    intent.putExtra("key_mode", 1);
                    intent.putExtra("activity_type", activity.getString(R.string.Intelligent_test));
                    intent.putExtra("key_subject_name", getSubjectName());
                    // setClass overrides the class given to the constructor: the KEY_IS_SHOW
                    // preference, false by default, picks ZYPaperDetailActivity when true and
                    // ZYIntelligentActivity otherwise.
                    intent.setClass(activity, (boolean) SpUtils.get(activity, UserPrefs.KEY_IS_SHOW, false) ? ZYPaperDetailActivity.class : ZYIntelligentActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ZYLoginActivity2.class);
                    intent.putExtra("to_login_type", 8);
                    startActivity(intent);
                }
                // Logged for every tap on this entry, including taps that went to login.
                MobclickAgent.onEvent(activity, "intelligent_test_paper");
                break;
            case 3://错题本
                if (UserPrefs.isLoggedIn()) {
                    jumpIntent.setClass(activity, HomeErrorActivity.class);
                    jumpIntent.putExtra("key_subject_id", getSubjectId());
                } else {
                    jumpIntent.setClass(activity, ZYLoginActivity2.class);
                    jumpIntent.putExtra("to_login_type", 8);
                }
                startActivity(jumpIntent);
                MobclickAgent.onEvent(activity, "wrong_problem");
                break;
            case 4://收藏
                if (UserPrefs.isLoggedIn()) {
                    jumpIntent.setClass(activity, HomeCollectActivity.class);
                } else {
                    jumpIntent.setClass(activity, ZYLoginActivity2.class);
                    jumpIntent.putExtra("to_login_type", 8);
                }
                // Unlike entries 3, 5 and 6, the subject id is added on both branches, so the
                // login screen receives it as well.
                jumpIntent.putExtra("key_subject_id", getSubjectId());
                startActivity(jumpIntent);
                break;
            case 5://历史
                if (UserPrefs.isLoggedIn()) {
                    jumpIntent.setClass(activity, ZYHistoricalTestActivity.class);
                    jumpIntent.putExtra("key_subject_id", getSubjectId());
                } else {
                    jumpIntent.setClass(activity, ZYLoginActivity2.class);
                    jumpIntent.putExtra("to_login_type", 8);
                }
                startActivity(jumpIntent);
                break;
            case 6://报告
                if (UserPrefs.isLoggedIn()) {
                    jumpIntent.setClass(activity, ZYStudyReportActivity.class);
                    jumpIntent.putExtra("key_subject_id", getSubjectId());
                } else {
                    jumpIntent.setClass(activity, ZYLoginActivity2.class);
                    jumpIntent.putExtra("to_login_type", 8);
                }
                startActivity(jumpIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmptyResult(EmptyBean bean) {

    }


    /**
     * Zero until initView reads the arguments; loadRecord and the chapter requests send it as a
     * string.
     */
    private int subjectId;


    // tool entries shown in the grid
    private Integer[] fullEntryIds = {1, 2, 3, 4, 5, 6};
    // subjects 205, 2359 and 2355 have no entry 2
    private Integer[] shortEntryIds = {1, 3, 4, 5, 6};

    /**
     * Created in initView and used by loadRecord for the unfinished-record request.
     */
    private RecordPresenter recordPresenter;

    private boolean pendingPaperLoad = false;

}
