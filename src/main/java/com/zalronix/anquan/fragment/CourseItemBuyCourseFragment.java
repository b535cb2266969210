/*
 * Lists the courses the user has bought and opens a chosen one. initView must run first: it
 * creates the course list, the presenter and the adapter, and wires item clicks and
 * pull-to-refresh. Loads go through AlreadyBugPresenter.loadCourses, and results come back through
 * showCourses, which refills the list or shows the empty state, while hideLoading ends the
 * pull-to-refresh animation. Opening a course sets a flag so the list is reloaded the next time
 * this page becomes visible, on top of the reload on each resume.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.AlreadyBugActivity;
import com.zalronix.anquan.adapter.CourseAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.presenter.AlreadyBugPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.CourseBuyContract;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 已购课程
 */
public class CourseItemBuyCourseFragment extends BaseLoadingFragment implements CourseBuyContract.CourseBuyView {


    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;


    private CourseAdapter adapter;
    /**
     * Passed to the adapter in initView; showCourses clears and refills this same list before
     * notifying the adapter.
     */
    private ArrayList<APIKeChengAllListBean> courseList;
    private AlreadyBugPresenter presenter;
    /**
     * Set when a course is opened and reset by setUserVisibleHint once the reload it triggers has
     * been requested.
     */
    private boolean needsRefresh = false;


    @Override
    public void initView() {
        courseList = new ArrayList<>();
        presenter = new AlreadyBugPresenter(this);
        adapter = new CourseAdapter(activity, courseList,R.layout.item_course_course);
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        rvCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvCourse.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object model, int position) {
                // Marked before leaving so that the list is reloaded when this page is next made
                // visible.
                needsRefresh = true;
                APIKeChengAllListBean BuyCourseListBean = (APIKeChengAllListBean) model;
                Intent intent = new Intent(getContext(), AlreadyBugActivity.class);

                assert BuyCourseListBean != null;
                // The package id is sent as a string; the title joins the package type name and
                // the subject name with no separator between them.
                intent.putExtra("key_package_id",""+BuyCourseListBean.getPackageId() );
                intent.putExtra("key_paper_name", BuyCourseListBean.getPackageTypeName() + BuyCourseListBean.getSubjectName());
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // presenter is null until initView runs, so a load requested before that is skipped.
        if (presenter != null) {
            presenter.loadCourses("6", "1", "10", true);
        }
    }

    @Override
    public void onSuccessWithTag(Object t, Object extraData) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item_buy_course;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads at most once per opened course, since the flag is reset right after the load is
        // requested.
        if (isVisibleToUser && needsRefresh) {
            loadData();
            needsRefresh = false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the fragment is not hidden, with the same course type as
        // loadData.
        if (!isHidden()) {
            presenter.loadCourses("6", "1", "10", false);
        }
    }

    @Override
    public void onSuccess2(Object o) {

    }

    @Override
    public void showCourses(ZYFreeClassBean zyFreeClassBean) {
        // Content is shown only when CommonUtils.isCollectionNotEmpty accepts the returned list;
        // otherwise the empty view asks the user to go and choose a course, and the earlier rows
        // stay in courseList.
        if (CommonUtils.isCollectionNotEmpty(zyFreeClassBean.getData().getAPI_KeChengAllList())) {
            multipleStatusView.showContent();
            courseList.clear();
            courseList.addAll(zyFreeClassBean.getData().getAPI_KeChengAllList());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty("没有购买课程，请前往选课");
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Runs after each load, so the refresh header stops whether the load came from a pull or
        // from loadData or onResume.
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void showRecordings(ZYRecordingBean recordingBean) {

    }


}
