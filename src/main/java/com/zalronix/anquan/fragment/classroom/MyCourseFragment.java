/*
 * Drives a course page for one subject whose three tabs (course directory, live sessions, live
 * playback) each keep their own list, adapter and status view. A radio button or a pull-to-refresh
 * asks CoursePresenter to reload the matching data, but only while StorageUtils reports a network.
 * The presenter reports back through onSuccess2, onTopInfoLoaded and onReserveResult, which refill
 * the backing lists in place and switch each status view between content and empty. Child clicks
 * open ZYCourseListActivity, live items open ZYSeedingActivity or go through the reservation
 * dialogs, and the "continue listening" bar plays either a finished local download or the streamed
 * lesson.
 */
package com.zalronix.anquan.fragment.classroom;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseListActivity;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.adapter.CourseExpandableAdapter;
import com.zalronix.anquan.adapter.HuiFangExpandableAdapter;
import com.zalronix.anquan.adapter.LiveCourseAdapter;
import com.zalronix.anquan.callback.SafeChildClickListener;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.CommonDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.fragment.BaseVisibilityFragment;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYChooseClass;
import com.zalronix.anquan.httpbean.ZhiBoHuiFangBean;
import com.zalronix.anquan.httpbean.live.MyCourseLiveBean;
import com.zalronix.anquan.presenter.CoursePresenter;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.DensityUtils;
import com.zalronix.anquan.utils.StorageUtils;
import com.zalronix.anquan.utils.ToastUtils2;
import com.zalronix.anquan.view.MyExpandableListView;
import com.zalronix.anquan.view.StatusViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment with three tabs: courses (courseType 0), live (1) and playback (2). courseType decides
 * which status view is visible and what onRefresh() reloads. Presenter results arrive in onSuccess2 and
 * are dispatched by result type, not by the active tab.
 */
public class MyCourseFragment extends BaseVisibilityFragment implements OnRefreshListener, StatusViewHelper.OnRetryListener {
    /**
     * Holds the lesson name of the resume entry; it is only written in onTopInfoLoaded, and only
     * when that lesson has a top stream URL.
     */
    @BindView(R.id.jixubofang_title)
    TextView jixubofangTitle;
    @BindView(R.id.my_course_statusview)
    MultipleStatusView firstMultipleView;
    /**
     * Parallel to classTypeLists: index i here is the group whose children sit at classTypeLists
     * index i, and both are refilled together in onSuccess2 so the child click can index them by
     * groupPosition.
     */
    private ArrayList<ZYChooseClass.ResultDataBean.ClassListBean> classList = new ArrayList<>();
    private ArrayList<List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> classTypeLists = new ArrayList<>();
    private CoursePresenter presenter;
    private int subjectId;
    /**
     * Set by onTopInfoLoaded and read by the resume-bar click, which returns early while it is
     * still null.
     */
    private ZYChooseClass.ResultDataBean.TopInfoBean topInfo;
    private LiveCourseAdapter liveAdapter;
    /**
     * The same list instance is handed to LiveCourseAdapter in initSecondList, so onSuccess2
     * clears and refills it rather than replacing it.
     */
    private ArrayList<MyCourseLiveBean.ResultDataBean> liveList = new ArrayList<>();
    /**
     * Children of playbackList group i are at index i; onSuccess2 rebuilds both lists together, in
     * group order.
     */
    private ArrayList<List<ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean>> playbackTypeLists = new ArrayList<>();
    private ArrayList<ZhiBoHuiFangBean.ResultDataBean> playbackList = new ArrayList<>();
    private HuiFangExpandableAdapter playbackAdapter;
    private CourseExpandableAdapter courseAdapter;
    /**
     * 0 课程
     * 1 直播
     * 2 回放
     */
    private int courseType = 0;
    /**
     * Resume bar; hidden when the top info is null and shown only once a lesson with a non-empty
     * top stream URL arrives.
     */
    @BindView(R.id.jixutingke_layout)
    RelativeLayout jixutingkelayout;
    @BindView(R.id.my_course_refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.my_course_listview)
    MyExpandableListView firstListView;
    @BindView(R.id.zhibo_statusview)
    MultipleStatusView secondStatusview;
    @BindView(R.id.zhibo_recyclerview)
    RecyclerView secondListView;
    @BindView(R.id.zhibohuifang_listview)
    MyExpandableListView thirdListView;
    @BindView(R.id.zhibohuifang_statusview)
    MultipleStatusView thirdStatusview;
    @BindView(R.id.radio_kecheng)
    RadioButton radioKecheng;
    @BindView(R.id.radio_zhibo)
    RadioButton radioZhibo;
    @BindView(R.id.radio_playback)
    RadioButton radioPlayback;
    @BindView(R.id.radio_layout)
    RadioGroup radioLayout;
    /**
     * Every status view uses this as its retry action, so tapping retry closes the host activity
     * instead of reloading.
     */
    private View.OnClickListener retryListener = this::finishActivity;

    /**
     * Both values go into the fragment arguments so that they are still there when the system
     * recreates the fragment.
     */
    public static MyCourseFragment newInstance(int key, int subjectId) {
        Bundle bundle = new Bundle();
        MyCourseFragment fragment = new MyCourseFragment();
        bundle.putInt("key", key);
        bundle.putInt("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getKey() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    /**
     * Bundle.getInt returns 0 when the "subjectId" key is absent, so a fragment not built through
     * newInstance loads subject 0.
     */
    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("subjectId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_course_fragment;
    }

    @OnClick({R.id.jixutingke_layout,R.id.radio_kecheng,R.id.radio_zhibo,R.id.radio_playback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jixutingke_layout:
                if (topInfo == null) {
                    return;
                }
                // A lesson that has a download record with status 4 and a non-empty local path is
                // played from disk; any other case streams it through playLesson.
                DownloadItem downloadItem = DownloadDao.getDownload(activity, topInfo.getLessonObj().getLessonId());
                if (downloadItem != null && !TextUtils.isEmpty(downloadItem.localPath) && downloadItem.downloadStatus == 4) {
                    File file = new File(downloadItem.localPath);
                    if (file.exists()) {
                        ActivityNavigator.startLocalVideoPlayer(activity, downloadItem, topInfo.getLessonObj().getTsTopUrl(), 1, -1, null, -1);
                    } else {
                        DownloadDao.resetDownload(activity, downloadItem.serverId, downloadItem.localPath);
                        playLesson(topInfo);
                    }
                } else {
                    playLesson(topInfo);
                }
                break;
            case R.id.radio_kecheng:
                    // Same two requests as loadData and refresh case 0. courseType is set after
                    // the requests are issued, which does not matter because onSuccess2 routes
                    // each result by its type, not by the tab.
                    tryLoad();
                    reloadClassList();
                    courseType = 0;
                    firstMultipleView.setVisibility(View.VISIBLE);
                    secondStatusview.setVisibility(View.GONE);
                    thirdStatusview.setVisibility(View.GONE);
                break;
            case R.id.radio_zhibo:
                    // Only the live list is requested here; the resume bar and course list are
                    // left as they were.
                    loadLiveList();
                    courseType = 1;
                    firstMultipleView.setVisibility(View.GONE);
                    secondStatusview.setVisibility(View.VISIBLE);
                    thirdStatusview.setVisibility(View.GONE);
                break;
            case R.id.radio_playback:
                    loadPlaybackList();
                    courseType = 2;
                    firstMultipleView.setVisibility(View.GONE);
                    secondStatusview.setVisibility(View.GONE);
                    thirdStatusview.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void playLesson(ZYChooseClass.ResultDataBean.TopInfoBean topInfoBean) {
        // Playback continues only when the lesson object exists and its IsGuoQi flag is exactly
        // "1"; a null top info, a null lesson object or any other flag value shows the expiry
        // toast and stops.
        if (topInfoBean == null || topInfoBean.getLessonObj() == null || !"1".equals(topInfoBean.getLessonObj().getIsGuoQi())) {
            if (activity != null)
                ToastUtils2.showMessage(activity.getApplicationContext(), "服务到期，课件无法查看");
            return;
        }
        ZYChooseClass.ResultDataBean.TopInfoBean.LessonObjBean lessonObj = topInfoBean.getLessonObj();
        if (TextUtils.equals(lessonObj.getIsExternal(), "1") && !TextUtils.isEmpty(lessonObj.getExternalUrl())) {
            return;
        }
        // A non-empty top stream URL decides between starting the player and showing the "cannot
        // watch now" toast in the else branch.
        if (lessonObj.getTsTopUrl().length() > 0) {
            String ts = "";
            if (!TextUtils.isEmpty(lessonObj.getTsTopUrl())) {
                ts = lessonObj.getTsTopUrl();
            }
            // HighPath is passed as the first rate and MidPath as the second; an empty path is
            // sent as "" rather than null.
            String oneRate = "";
            if (!TextUtils.isEmpty(lessonObj.getHighPath())) {
                oneRate = lessonObj.getHighPath();
            }
            String twoRate = "";
            if (!TextUtils.isEmpty(lessonObj.getMidPath())) {
                twoRate = lessonObj.getMidPath();
            }
            // The player receives the saved play position and every lesson field it needs; the
            // trailing -1 is passed as is.
            ActivityNavigator.startCourseVideoPlayer(getActivity(), oneRate, twoRate, lessonObj.getPlayPosition(), false, ts, lessonObj.getLessonName(), lessonObj.getLessonId(), lessonObj.getClassType(), lessonObj.getClassId(), lessonObj.getSubjectId(), lessonObj.getShouCangId(), lessonObj.getClassTypeName(), lessonObj.getIsAllow(), lessonObj.getESubjectIdName(), lessonObj.getListIndex(), lessonObj.getCloseDown(), lessonObj.getEExamId(), -1, lessonObj.getEFourColumnID());
        } else {
            if (activity != null)
                Toast.makeText(activity.getApplicationContext(), "此课件暂不能观看, 稍候再试", Toast.LENGTH_SHORT).show();
        }
    }

    private void reloadClassList() {
        // Without a network no request is sent and nothing is shown to the user; the current list
        // stays on screen.
        if (StorageUtils.isNetworkAvailable(activity)) {
            presenter.loadClassList(subjectId);
        }
    }

    private void loadLiveList() {
        if (StorageUtils.isNetworkAvailable(activity)) {
            presenter.loadLiveList(subjectId);
        }
    }

    @Override
    public void initView() {
        initRadioIcons();
        // subjectId and presenter are set here before any list or refresh hook, because loadData,
        // tab clicks and onRefresh() all depend on them.
        subjectId = getSubjectId();
        presenter = new CoursePresenter(this);
        initFirstList();
        initSecondList();
        initThirdList();
        // The refresh layout is pull-down only; onRefresh picks what to reload from courseType.
        mRefreshlayout.setOnRefreshListener(this);
        mRefreshlayout.setEnableLoadMore(false);
        firstMultipleView.setOnRetryClickListener(retryListener);
        secondStatusview.setOnRetryClickListener(retryListener);
        thirdStatusview.setOnRetryClickListener(retryListener);
    }

    private void finishActivity(View v) {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    protected void loadData() {
        // First data load for the default course tab: one presenter request for the course list
        // and one for the class list.
        tryLoad();
        reloadClassList();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void tryLoad() {
        if (StorageUtils.isNetworkAvailable(activity)) {
            presenter.loadCourseList(subjectId);
        }
    }

    private void loadPlaybackList() {
        if (StorageUtils.isNetworkAvailable(activity)) {
            presenter.loadPlaybackList(subjectId);
        }
    }

    private void initFirstList() {
        // The adapter is built over classList and classTypeLists, the same lists onSuccess2 later
        // refills and hands back through the adapter setters.
        courseAdapter = new CourseExpandableAdapter(activity, classList, classTypeLists);
        firstListView.setAdapter(courseAdapter);
        firstListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning true consumes the click, so a group with a positive directory id and
                // type 2 does not expand or collapse; every other group gets the normal toggle.
                return classList.get(groupPosition).getDirectoryId() > 0 && classList.get(groupPosition).getType() == 2;
            }
        });
        firstListView.setOnChildClickListener(new SafeChildClickListener() {
            @Override
            public boolean onSafeChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Relies on classTypeLists having one child list per classList entry, in the same
                // order, as built in onSuccess2.
                ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean item = classTypeLists.get(groupPosition).get(childPosition);
                // 记住所点课程的排序
                if (item.getClassShowType() == 1 && AppSettings.getCourseDetailsLearntRankStatus()) {
                    AppSettings.setCourseDetailsLearntRank(item.getPaiXuOrder());
                } else if (item.getClassShowType() == 2 && AppSettings.getCourseDetailsBackRankStatus()) {
                    AppSettings.setCourseDetailsBackRank(item.getPaiXuOrder());
                }
                // Children of type 2 only record their sort order; all other types open the course
                // list screen, and the click is consumed in both cases.
                if (item.getType() != 2) {
                    Intent intent = new Intent(activity, ZYCourseListActivity.class);
                    intent.putExtra("ClassType", item.getClassType());
                    intent.putExtra("Type", 0);
                    intent.putExtra("ClassTypeName", item.getClassTypeName());
                    intent.putExtra("ChildPosition", childPosition);
                    intent.putExtra("GroupPosition", groupPosition);
                    // The exam id of the parent group travels under the "SubjectId" key, not this
                    // fragment's subjectId.
                    intent.putExtra("SubjectId", classList.get(groupPosition).getExamId());
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("IsLiveHuiFang", false);
                    Bundle bundle = new Bundle();

                    // The whole group bean, with its child type list, goes along as a Serializable
                    // extra named "ResultDataBean".
                    bundle.putSerializable("ResultDataBean", classList.get(groupPosition));
                    if (groupPosition < classList.size()) {
                        intent.putExtra("groupName", classList.get(groupPosition).getExamName());
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                return true;
            }
        });

    }

    private void initSecondList() {
        // LiveCourseAdapter gets liveList itself, which onSuccess2 refills in place.
        liveAdapter = new LiveCourseAdapter(activity, liveList, R.layout.item_live_course);
        secondListView.setLayoutManager(new LinearLayoutManager(activity));
        secondListView.setAdapter(liveAdapter);
        liveAdapter.setListener(new LiveCourseAdapter.OrderListener() {
            @Override
            public void onOrder(boolean is, Object item) {
                // The adapter's order callback: true starts the reservation flow, false tries to
                // enter the live room directly.
                if (is) {
                    onLiveItemClick(item);
                } else {
                    enterLiveRoom(item);
                }
            }
        });
        // A plain tap on a row always tries to enter the room, with the same permission and time
        // checks as the order button.
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                enterLiveRoom(item);
            }
        });
    }

    private void initThirdList() {
        // The adapter is given playbackList and playbackTypeLists, which onSuccess2 later passes
        // back through setGroups and setChildLists.
        playbackAdapter = new HuiFangExpandableAdapter(activity, playbackList, playbackTypeLists);
        thirdListView.setAdapter(playbackAdapter);
        thirdListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // A replay group has no type, so none is a type-2 group: each keeps the default
                // toggle.
                return false;
            }
        });
        thirdListView.setOnChildClickListener(new SafeChildClickListener() {
            @Override
            public boolean onSafeChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Indexes playbackTypeLists with the group position, so it must stay aligned with
                // playbackList.
                ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean item = playbackTypeLists.get(groupPosition).get(childPosition);
                // 记住所点课程的排序
                if (item.getClassShowType() == 1 && AppSettings.getCourseDetailsLearntRankStatus()) {
                    AppSettings.setCourseDetailsLearntRank(item.getPaiXuOrder());
                } else if (item.getClassShowType() == 2 && AppSettings.getCourseDetailsBackRankStatus()) {
                    AppSettings.setCourseDetailsBackRank(item.getPaiXuOrder());
                }
                // Mirrors the course tab, but sends IsLiveHuiFang true and no courseType extra.
                if (item.getType() != 2) {
                    Intent intent = new Intent(activity, ZYCourseListActivity.class);
                    intent.putExtra("ClassType", item.getClassType());
                    intent.putExtra("Type", 0);
                    intent.putExtra("ClassTypeName", item.getClassTypeName());
                    intent.putExtra("ChildPosition", childPosition);
                    intent.putExtra("GroupPosition", groupPosition);
                    intent.putExtra("SubjectId", playbackList.get(groupPosition).getExamId());
                    intent.putExtra("IsLiveHuiFang", true);
                    Bundle bundle = new Bundle();

                    ZhiBoHuiFangBean.ResultDataBean resultDataBean = playbackList.get(groupPosition);
                    // The list screen expects a course-tab ClassListBean under "ResultDataBean",
                    // so the playback group is rebuilt as one from its directory and exam fields.
                    ZYChooseClass.ResultDataBean.ClassListBean itemPlayback = new ZYChooseClass.ResultDataBean.ClassListBean();
                    itemPlayback.setDirectoryId(resultDataBean.getDirectoryId());
                    itemPlayback.setDirectoryName(resultDataBean.getDirectoryName());
                    itemPlayback.setExamId(resultDataBean.getExamId());
                    itemPlayback.setExamName(resultDataBean.getExamName());

                    List<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean> typeLists = new ArrayList<ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>();
                    // Each playback child is copied field by field (type, class type, name, show
                    // type, sort order); for a group with 3 children the new bean gets 3 converted
                    // entries in the same order.
                    for (int i = 0; i < resultDataBean.getClassTypeList().size(); i++) {
                        ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean itemType = new ZYChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean();
                        ZhiBoHuiFangBean.ResultDataBean.ClassTypeListBean item2 = resultDataBean.getClassTypeList().get(i);
                        itemType.setType(item2.getType());
                        itemType.setClassType(item2.getClassType());
                        itemType.setClassTypeName(item2.getClassTypeName());
                        itemType.setClassShowType(item2.getClassShowType());
                        itemType.setPaiXuOrder(item2.getPaiXuOrder());
                        typeLists.add(itemType);
                    }
                    itemPlayback.setClassTypeList(typeLists);
                    // The converted bean is what is sent, never the playback group itself.
                    bundle.putSerializable("ResultDataBean", itemPlayback);
                    if (groupPosition < playbackList.size()) {
                        intent.putExtra("groupName", playbackList.get(groupPosition).getExamName());
                    }
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                return true;
            }
        });
    }

    private void onLiveItemClick(Object item) {
        // Anything that is not a live bean is ignored.
        if (!(item instanceof MyCourseLiveBean.ResultDataBean))
            return;
        MyCourseLiveBean.ResultDataBean liveBean = (MyCourseLiveBean.ResultDataBean) item;
        // A live state of "1" only shows an informational dialog whose button does nothing else;
        // no reservation request is made.
        if (TextUtils.equals(liveBean.getLiveState(), "1")) {//无权限观看
            new CommonDialog(activity)
                    .builder()
                    .setTitle("温馨提示")
                    .setMessage("该课程为学员专属直播课，\n请购买课程后查看哦~")
                    .setPositiveButton("好的", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setCancelable(true).show(true);
            return;
        }
        // The reservation state is compared as text after concatenation with "", so the check is
        // the same whatever type the getter returns. State 1 asks to reserve (flag 0), state 2
        // asks whether to cancel, and any other value does nothing.
        if (TextUtils.equals("1", "" + liveBean.getYuYueState())) {//请求预约
            presenter.updateReservation("" + liveBean.getTableId(), 0);
        } else if (TextUtils.equals("2", "" + liveBean.getYuYueState())) {//已预约,询问是否要取消预约
            showCancelReservationDialog(liveBean);
        }
    }

    private void showCancelReservationDialog(MyCourseLiveBean.ResultDataBean liveBean) {
        new CommonDialog(activity)
                .builder()
                .setTitle("温馨提示")
                .setMessage("好可惜呀~\n您将会错过一场精彩的直播哦~")
                .setNegativeButton("残忍取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the negative button sends a request, with flag 1 for cancelling the
                        // reservation on this table id; the positive button has an empty handler.
                        presenter.updateReservation("" + liveBean.getTableId(), 1);
                    }
                })
                .setPositiveButton("不取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeTextColor("#666666")
                .setCancelable(true).show(true);
    }

    private void enterLiveRoom(Object item) {
        // Checks run in a fixed order: permission first, then not started, then already ended,
        // then live type 4, which returns with no message; only an item passing all four opens the
        // room.
        if (item instanceof MyCourseLiveBean.ResultDataBean) {
            MyCourseLiveBean.ResultDataBean liveBean = (MyCourseLiveBean.ResultDataBean) item;
            if (TextUtils.equals(liveBean.getLiveState(), "1")) {//无权限观看
                new CommonDialog(activity)
                        .builder()
                        .setTitle("温馨提示")
                        .setMessage("该课程为学员专属直播课，\n请购买课程后查看哦~")
                        .setPositiveButton("好的", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setCancelable(true).show(true);
                return;
            }
            // Start and end are judged by StorageUtils from the bean's start and end time values;
            // each failed check shows its own short toast.
            if (!StorageUtils.isLiveStarted(liveBean.getStartTime())) {
                Toast.makeText(activity, "直播尚未开始", Toast.LENGTH_SHORT).show();
                return;
            }
            if (StorageUtils.isLiveEnded(liveBean.getEndTime())) {
                Toast.makeText(activity, "直播已结束", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.equals("" + liveBean.getTypeLiveId(), "4")) {
                return;
            }
            Intent intent = new Intent(activity, ZYSeedingActivity.class);
            intent.putExtra("JoinPwd", liveBean.getCode());
            intent.putExtra("Domain", liveBean.getDomain());
            intent.putExtra("Num", liveBean.getNum());
            intent.putExtra("ServiceType", liveBean.getServiceType());
            String userName = liveBean.getUserName();
            // An empty nickname from the server falls back to the user name stored in AppSettings.
            intent.putExtra("NickName", TextUtils.isEmpty(userName) ? AppSettings.getUserName() : userName);
            intent.putExtra("LiveClassName", liveBean.getLiveClassName());
            intent.putExtra("TableId", liveBean.getTableId());
            startActivity(intent);
        }
    }

    private void initRadioIcons() {
        // One square size in pixels, converted from 45dp, is used for all three tab icons.
        int size = CommonUtils.dp2px(activity, 45);
        Drawable drawableRadio = activity.getResources().getDrawable(R.drawable.course_kecheng_img_selector);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon must get bounds
        // before being attached or it would not be sized to 45dp.
        drawableRadio.setBounds(0, 0, size, size);
        radioKecheng.setCompoundDrawables(null, drawableRadio, null, null);

        drawableRadio = activity.getResources().getDrawable(R.drawable.coruse_living_img_selector);
        drawableRadio.setBounds(0, 0, size, size);
        radioZhibo.setCompoundDrawables(null, drawableRadio, null, null);

        drawableRadio = activity.getResources().getDrawable(R.drawable.course_playback_img_selector);
        drawableRadio.setBounds(0, 0, size, size);
        radioPlayback.setCompoundDrawables(null, drawableRadio, null, null);
    }


    @Override
    public void onSuccess2(Object t) {
        // Results are routed purely by runtime type: ZYChooseClass refreshes the course tab,
        // MyCourseLiveBean the live tab and ZhiBoHuiFangBean the playback tab, whichever tab is
        // active.
        if (t instanceof ZYChooseClass) {
            ZYChooseClass classBean = (ZYChooseClass) t;
            // The expend data is stored unconditionally, while each site setting below is only
            // overwritten when the new value is non-empty, so an empty field keeps the previously
            // saved setting.
            AppSettings.setExpendData(classBean.getExpendData());

            ZYChooseClass.ResultDataBean resultDataBean = classBean.getResultData();
            if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangValue())) {
                AppSettings.setUserSiteTypeValue(resultDataBean.getSiteBoFangValue());
            }
            if (!TextUtils.isEmpty(resultDataBean.getSiteDownValue())) {
                AppSettings.setUserSiteDownTypeValue(resultDataBean.getSiteDownValue());
            }
            if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangProtocol())) {
                AppSettings.setUserSiteBoFangProtocolValue(resultDataBean.getSiteBoFangProtocol());
            }
            if (!TextUtils.isEmpty(resultDataBean.getSiteDownProtocol())) {
                AppSettings.setUserSiteDownProtocolValue(resultDataBean.getSiteDownProtocol());
            }
            if (!TextUtils.isEmpty(resultDataBean.getCloseDown())) {
                AppSettings.setUserCloseDownValue(resultDataBean.getCloseDown());
            }
            if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangPCDN())) {
                AppSettings.setUserSiteBoFangPcdnValue(resultDataBean.getSiteBoFangPCDN());
            }
            if (!TextUtils.isEmpty(resultDataBean.getSiteDownPCDN())) {
                AppSettings.setUserSiteDownPcdnValue(resultDataBean.getSiteDownPCDN());
            }

            // A null or empty class list takes the else branch, which shows the empty view with a
            // 10dp top margin; the non-empty path sets that margin back to 0.
            if (resultDataBean.getClassList() != null && resultDataBean.getClassList().size() > 0) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) firstMultipleView.getLayoutParams();
                mLayoutParams.topMargin = DensityUtils.dp2px(activity, 0);
                firstMultipleView.setLayoutParams(mLayoutParams);
                firstMultipleView.showContent();

                classList.clear();
                classTypeLists.clear();

                // The server list is sorted in place using a ClassListBean instance as the
                // comparator before it is copied into classList.
                ArrayList<ZYChooseClass.ResultDataBean.ClassListBean> classListBeans = (ArrayList<ZYChooseClass.ResultDataBean.ClassListBean>) resultDataBean.getClassList();
                Collections.sort(classListBeans, new ZYChooseClass.ResultDataBean.ClassListBean());
                classList.addAll(classListBeans);
                // Builds classTypeLists in the same order as the sorted classList, keeping the
                // index pairing the child click depends on.
                for (int i = 0; i < classList.size(); i++) {
                    classTypeLists.add(classList.get(i).getClassTypeList());
                }
                // Both lists are passed to the adapter and then notifyDataSetChanged redraws the
                // groups.
                courseAdapter.setClassList(classList);
                courseAdapter.setClassTypeLists(classTypeLists);
                courseAdapter.notifyDataSetChanged();
            } else {
                // 空视图
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) firstMultipleView.getLayoutParams();
                // The previous classList contents are not cleared here; only the empty view
                // replaces the list on screen.
                mLayoutParams.topMargin = DensityUtils.dp2px(activity, 10);
                firstMultipleView.setLayoutParams(mLayoutParams);
                firstMultipleView.showEmpty();
            }
        } else if (t instanceof MyCourseLiveBean) {
            MyCourseLiveBean bean = (MyCourseLiveBean) t;
            // Null bean, null result data and an empty list all fall through to the empty view.
            if (bean != null && bean.getResultData() != null && bean.getResultData().size() > 0) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) secondStatusview.getLayoutParams();
                mLayoutParams.topMargin = DensityUtils.dp2px(activity, 0);
                secondStatusview.setLayoutParams(mLayoutParams);
                secondStatusview.showContent();

                // Refills liveList in place, so the adapter built in initSecondList sees the new
                // rows on notifyDataSetChanged.
                liveList.clear();
                liveList.addAll(bean.getResultData());
                liveAdapter.notifyDataSetChanged();
            } else {
                // 空视图
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) secondStatusview.getLayoutParams();
                mLayoutParams.topMargin = DensityUtils.dp2px(activity, 10);
                secondStatusview.setLayoutParams(mLayoutParams);
                secondStatusview.showEmpty();
            }
        } else if (t instanceof ZhiBoHuiFangBean) {
            ZhiBoHuiFangBean bean = (ZhiBoHuiFangBean) t;
            // Same content-or-empty pattern as the other two tabs, with a 0dp margin for content
            // and 10dp for empty.
            if (bean != null && bean.getResultData() != null && bean.getResultData().size() > 0) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) thirdStatusview.getLayoutParams();
                mLayoutParams.topMargin = DensityUtils.dp2px(activity, 0);
                thirdStatusview.setLayoutParams(mLayoutParams);
                thirdStatusview.showContent();

                playbackList.clear();
                playbackTypeLists.clear();

                // Unlike the course tab, playback groups keep the server's order and are not
                // sorted.
                List<ZhiBoHuiFangBean.ResultDataBean> mData = bean.getResultData();
                playbackList.addAll(mData);
                for (int i = 0; i < playbackList.size(); i++) {
                    playbackTypeLists.add(playbackList.get(i).getClassTypeList());
                }
                // Groups and child lists are handed to the adapter again before notifying it.
                playbackAdapter.setGroups(playbackList);
                playbackAdapter.setChildLists(playbackTypeLists);
                playbackAdapter.notifyDataSetChanged();
            } else {
                // 空视图
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) thirdStatusview.getLayoutParams();
                mLayoutParams.topMargin = DensityUtils.dp2px(activity, 10);
                thirdStatusview.setLayoutParams(mLayoutParams);
                thirdStatusview.showEmpty();
            }
        }
    }

    @Override
    public void onSuccessWithTag(Object mResult, Object o) {

    }

    //跟新续听播放状态
    @Override
    public void onTopInfoLoaded(ZYChooseClass bean) {
        // With no top info the resume bar is hidden but the last topInfo value is kept.
        if (bean.getResultData().getTopInfo() == null) {
            jixutingkelayout.setVisibility(View.GONE);
        } else {
            // topInfo is stored even if the bar then stays hidden, so a later tap on the bar still
            // uses this lesson.
            topInfo = bean.getResultData().getTopInfo();
            // The bar is only made visible when a top stream URL exists; otherwise its visibility
            // is left unchanged.
            if (!TextUtils.isEmpty(topInfo.getLessonObj().getTsTopUrl())) {
                jixubofangTitle.setText(topInfo.getLessonObj().getLessonName());
                jixutingkelayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReserveResult(EmptyBean bean) {
        if (bean != null) {
            // Success is recognised by comparing the server message with the order_success string
            // resource; cancel_success is checked the same way, and any other message does
            // nothing.
            if (activity.getString(R.string.order_success).equals(bean.getErrMsg())) {//预约成功
                // Shows a full-width, undimmed dialog that a tap outside cannot close; tapping the
                // ivYuYue view inside it dismisses it.
                BaseNiceDialog dialog = NiceDialog.init()
                        .setLayoutId(R.layout.dialog_yuyue)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.ivYuYue, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setOutCancel(false)
                        .setDimAmount(0.0f)
                        .setWidth(-1)
                        .show(getChildFragmentManager());
                if (dialog != null) {
                    // After 1000 ms the dialog is dismissed and the current tab reloaded, so on
                    // the live tab the row shows its new reservation state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // onRefresh() never reads its argument, so passing null is fine.
                            onRefresh((RefreshLayout) null);
                        }
                    }, 1000);
                }

            } else if (activity.getString(R.string.cancel_success).equals(bean.getErrMsg())) {//预约取消成功
                // After a cancellation the server message is shown and the current tab reloads at
                // once, with no delay.
                ToastUtils2.showToast(activity, bean.getErrMsg());
                onRefresh((RefreshLayout) null);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // courseType selects the reload: 0 requests both the course list and the class list, 1 the
        // live list, 2 the playback list.
        switch (courseType) {
            case 0:
                tryLoad();
                reloadClassList();
                break;
            case 1:
                loadLiveList();
                break;
            case 2:
                loadPlaybackList();
                break;
            // Any courseType outside 0 to 2 sends no request.
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation; the null check covers a call that arrives while the
        // layout is not bound.
        if (mRefreshlayout != null) {
            mRefreshlayout.finishRefresh();
        }
    }
}
