/*
 * Shows the course packages for one subject in a pull-to-refresh list, and opens a package's
 * detail screen when a logged-in user taps a row. newInstance stores the subject number, and
 * tryLoad reads it back for the presenter's loadCurriculum, for each analytics event and for each
 * detail intent. showCurriculum fills the shared packages list that the adapter renders, then
 * switches the status view between content and empty. Time on the page is measured from
 * pageStartTime, which is set when the page becomes visible or resumes. It is reported once on
 * pause or destroy, and then reset to zero.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shehuan.nicedialog.ViewConvertListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.adapter.CourseAdapter;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.presenter.CurriculumPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.CourseListView;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class CourseItemFragment extends BaseVisibilityFragment implements CourseListView.CourseListCallback {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.course_item_multipleView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    /**
     * The adapter reads this list. It is created once and only cleared and refilled, so the
     * adapter built in initView always sees the same instance.
     */
    private final ArrayList<APIKeChengAllListBean> packages = new ArrayList<>();
    private CourseAdapter adapter;
    private CurriculumPresenter presenter;

    /**
     * Integer.valueOf parses the key, so a null or non-numeric string throws before the fragment
     * is built; for "12" the bundle holds the int 12 under "key".
     */
    public static CourseItemFragment newInstance(String key) {
        Bundle bundle = new Bundle();
        CourseItemFragment courseItemFragment = new CourseItemFragment();
        bundle.putInt("key", Integer.valueOf(key));
        courseItemFragment.setArguments(bundle);
        return courseItemFragment;
    }

    /**
     * Zero means no visit is being timed; any other value is the start of the current visit, in
     * milliseconds since the epoch.
     */
    private long pageStartTime;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible restarts the timer; becoming hidden leaves the report to onPause
        // or onDestroy.
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Needs the arguments set by newInstance; when assertions are off, a missing bundle makes the
     * getInt call throw on null.
     */
    private int tryLoad() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    @Override
    public void initView() {
        // Puts the bound status view into the inherited statusView field before any load is
        // started.
        statusView = multipleStatusView;
        presenter = new CurriculumPresenter(this);
        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        // The adapter holds the packages list itself, so later changes to the list only show after
        // notifyDataSetChanged.
        adapter = new CourseAdapter(activity, packages, R.layout.item_course);
        rvCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvCourse.setAdapter(adapter);
        //刷新
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh requests the same subject with the other two arguments empty.
                // finishRefresh is called as soon as loadCurriculum returns, not from
                // showCurriculum.
                presenter.loadCurriculum(tryLoad() + "", "", "");
                smartRefreshLayout.finishRefresh();
            }
        });
        //套餐详情
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int pos) {
                // When checkLoginOrRedirect returns false, the tap does nothing more here.
                boolean isLogin = CommonUtils.checkLoginOrRedirect(activity);
                if (isLogin) {
                    EventReporter.report(new AnalyticsEvent(tryLoad(), "O2001_course_set_meal_detail", "O2001_course_set_meal_detail", DeviceInfo.getDeviceId()));
                    Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
                    // pos indexes the same packages list the adapter displays, so the bean read
                    // here is the tapped row's bean.
                    String packageTypeName = packages.get(pos).getPackageTypeName();
                    APIKeChengAllListBean bean = packages.get(pos);
                    int packageId = packages.get(pos).getPackageId();
                    intent.putExtra("packageTypeName", packageTypeName);
                    intent.putExtra("mIsGouMai", packages.get(pos).getIsGouMai());
                    intent.putExtra("packageId", packageId);
                    intent.putExtra("imageUrl", packages.get(pos).getPackageLaoShiimg());
                    intent.putExtra("Price", packages.get(pos).getPackagePrice());
                    intent.putExtra("gouMaiCount", packages.get(pos).getGouMaiCount());
                    // Fills the course_time format with the joined start and end times and with
                    // the num count as text.
                    intent.putExtra("time",
                            String.format(activity.getString(R.string.course_time),
                                    CommonUtils.joinDateParts(bean.getStartTime(),bean.getEndTime()),
                                    bean.getNum()+""));
                    // Every package opened from this list gets the fixed directory id "3";
                    // SubjectID repeats the subject from the arguments.
                    intent.putExtra("key_directory_id", "3");
                    intent.putExtra("SubjectID", tryLoad());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reports the whole seconds since pageStartTime, then zeroes it, so onPause followed by
     * onDestroy sends only one event. For example, a start at 10000 ms and a pause at 75500 ms
     * gives 65500 / 1000 = 65.
     */
    private void reportPageStay() {
        if (pageStartTime != 0) {
            EventReporter.report(new AnalyticsEvent(0, (int) (System.currentTimeMillis() - pageStartTime) / 1000, "O2001_course_page", "O2001_course_page", DeviceInfo.getDeviceId()));
            pageStartTime = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageStay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPageStay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a timer only when none is running, so a start already set by setUserVisibleHint
        // is kept.
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_item;
    }

    @Override
    protected void loadData() {
        // Uses the same request arguments as a pull to refresh.
        presenter.loadCurriculum(tryLoad() + "", "", "");
    }

    @Override
    public void onSuccessWithTag(Object result, Object args) {

    }

    @Override
    public void onSuccess2(Object result) {
        // An EmptyBean result shows a dialog with no dimming that an outside tap cannot cancel;
        // the ivYuYue view closes it.
        if ((result instanceof EmptyBean)) {
            final com.shehuan.nicedialog.BaseNiceDialog dialog = com.shehuan.nicedialog.NiceDialog
                    .init()
                    .setLayoutId(R.layout.dialog_yuyue)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(com.shehuan.nicedialog.ViewHolder holder, final com.shehuan.nicedialog.BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.ivYuYue, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setOutCancel(false)
                    .setDimAmount(0f)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .show(getChildFragmentManager());
            if (dialog != null) {
                // Handler() binds to the calling thread's looper. After 1000 ms it dismisses the
                // dialog and calls onRetry, even if the user has already closed the dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        onRetry();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void showCurriculum(ZYCurriculumBean result) {
        // Rows are replaced only when the response has result data with a non-empty package list.
        // Otherwise the previous rows stay, and the empty view appears only if there were none.
        if (CommonUtils.isNotNull(result.getResultData()) && CommonUtils.isCollectionNotEmpty(result.getResultData().getPackageList())) {
            packages.clear();
            packages.addAll(result.getResultData().getPackageList());
            adapter.notifyDataSetChanged();
        }
        if (!CommonUtils.isCollectionNotEmpty(packages)) {
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();
        }
    }
}
