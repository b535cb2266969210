/*
 * Lists the user's bought live classes and acts on a tapped one by its time window: it reserves a
 * class that has not started, joins one in progress, or opens playback for one that has ended.
 * MyLiveClassPresenter loads the list into showLives, and YuYuePresenter sends reservations;
 * showEmptyResult shows a confirmation dialog and then reloads. initView must run before loadData,
 * since it creates both presenters, the adapter and the list they share. The list is reloaded on
 * pull-to-refresh, each time the page becomes visible, and one second after showEmptyResult.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shehuan.nicedialog.ViewConvertListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYPlayBackActivity;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.adapter.LiveCourseAdapter3;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.presenter.MyLiveClassPresenter;
import com.zalronix.anquan.presenter.YuYuePresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.FreeClassCallbacks;
import com.zalronix.anquan.view.MyLiveClassContract;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 已购直播课
 */
public class CourseItemBuyLiveFragment extends BaseLoadingFragment implements MyLiveClassContract.LiveView, FreeClassCallbacks.FreeClassView {


    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    private LiveCourseAdapter3 adapter;
    private ArrayList<APIKeChengAllListBean> courseList;
    private MyLiveClassPresenter presenter;
    private YuYuePresenter yuYuePresenter;


    @Override
    public void initView() {
        // Gives the inherited statusView field this layout's status view before any load runs.
        statusView = multipleStatusView;
        courseList = new ArrayList<>();
        presenter = new MyLiveClassPresenter(this);
        adapter = new LiveCourseAdapter3(activity, courseList,R.layout.item_live);
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        rvCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvCourse.setAdapter(adapter);
        yuYuePresenter = new YuYuePresenter(this);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object model, int position) {
                APIKeChengAllListBean liveClassBean = (APIKeChengAllListBean) model;
                assert liveClassBean != null;
                // getActivityStatus receives the class's start and end times, and its result picks
                // the action: 0 reserves, 1 joins and 2 opens playback; any other value does
                // nothing.
                switch (CommonUtils.getActivityStatus(liveClassBean.getStartTime(), liveClassBean.getEndTime())) {
                    case 0:
                        // If getIsYuYue is above 0, nothing is done; otherwise a reservation is
                        // sent with the class's ZhiBoTableId and 1.
                        if (liveClassBean.getIsYuYue() > 0) {
                            //已预约
                            break;
                        } else {
                            //未开始，预约
                            yuYuePresenter.reserve(liveClassBean.getZhiBoTableId(), 1);
                            break;
                        }
                    case 1:
                        //直播中
                        openSeeding(liveClassBean);
                        break;
                    case 2:
                        //直播回放
                        Intent intent = new Intent(activity, ZYPlayBackActivity.class);
                        // The playback screen receives its ids as strings, and key_directory_id is
                        // filled from the exam id.
                        intent.putExtra("subjectID", Integer.toString(liveClassBean.getSubjectID()));
                        intent.putExtra("classTypeId", Integer.toString(liveClassBean.getClassTypeId()));
                        intent.putExtra("subj", liveClassBean.getClassTypeName());
                        intent.putExtra("key_directory_id", Integer.toString(liveClassBean.getExamId()));
                        startActivity(intent);
                        break;
                }



            }
        });


        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests the list with type "6", the same value CourseItemBuyCourseFragment passes to
        // its own presenter.
        presenter.loadMyLiveClasses("6");
    }

    private void openSeeding(APIKeChengAllListBean liveClassBean) {
        Intent intent = new Intent(activity, ZYSeedingActivity.class);
        intent.putExtra("ServiceType", liveClassBean.getServiceType());
        // NickName is added only when the user name is not null; the other join fields are passed
        // as they are.
        if(liveClassBean.getUserName() != null){
            intent.putExtra("NickName", liveClassBean.getUserName());
        }
        intent.putExtra("Num", liveClassBean.getNum());
        intent.putExtra("JoinPwd", liveClassBean.getCode());
        intent.putExtra("Domain", liveClassBean.getDomain());
        intent.putExtra("LiveClassName", liveClassBean.getLiveClaaName());
        activity.startActivity(intent);
    }

    @Override
    public void onSuccessWithTag(Object t, Object extraData) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item_buy_live;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, but only after initView has created the
        // presenter, since setUserVisibleHint can be called before the view exists.
        if (isVisibleToUser && presenter != null) {
            loadData();
        }
    }

    @Override
    public void onSuccess2(Object o) {


    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showLives(ZYMyLiveClassBean data) {
        // The result field is compared with the string "true"; any other value shows the returned
        // error message in a toast and leaves the list as it is. An empty data list shows the
        // empty state but also keeps the previous rows in courseList.
        if (data.getResult().equals("true")) {
            if (data.getData().size() == 0) {
                multipleStatusView.showEmpty("暂无直播课");
            } else {
                courseList.clear();
                courseList.addAll(data.getData());
                multipleStatusView.showContent();
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(data.getErrMsg());
        }
    }

    @Override
    public void showEmptyResult(EmptyBean bean) {
        // Shows the reservation dialog, which does not close on outside taps and does not dim the
        // screen; tapping ivYuYue dismisses it early.
        com.shehuan.nicedialog.BaseNiceDialog dialog = com.shehuan.nicedialog.NiceDialog.init()
                .setLayoutId(R.layout.dialog_yuyue)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.ivYuYue, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setOutCancel(false)
                .setDimAmount(0.0F)
                .setWidth(-1)
                .show(getChildFragmentManager());
        if (dialog != null) {
            // After 1000 ms the dialog is dismissed and the list is reloaded from the presenter.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    loadData();
                }
            }, 1000);
        }
    }

    @Override
    public void showFreeClasses(ZYFreeClassBean data) {


    }
}
