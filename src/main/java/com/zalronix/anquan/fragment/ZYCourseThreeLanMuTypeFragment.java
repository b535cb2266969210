/*
 * Hosts a tabbed pager of course-category pages for one subject and class type, both read from the
 * fragment arguments. Once the view exists and the fragment is visible, it asks CoursePresenter2
 * for either playback or class lessons, chosen by an extra on the host activity's intent. The
 * presenter calls back into onSuccess2 with a ZYCourse, which rebuilds the child ZYCourseFragment
 * list and the tab titles and pushes them through CourseFragmentAdapter to the ViewPager and
 * SlidingTabLayout. The viewCreated flag is set in onCreateView and cleared in onDestroyView, and
 * it keeps callbacks from touching views after they are unbound.
 */
package com.zalronix.anquan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.httpbean.ZYCourse;
import com.zalronix.anquan.httpbean.ZYMyCourse;
import com.zalronix.anquan.presenter.CoursePresenter2;
import com.zalronix.anquan.utils.ToastUtils2;
import com.zalronix.anquan.view.CourseContract;
import com.zalronix.anquan.view.video.LoadingDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZYCourseThreeLanMuTypeFragment extends LazyFragment implements CourseContract.CourseListView {

    private static final String TAG = "ViewPagerFragment";

    @BindView(R.id.course_tab)
    SlidingTabLayout courseTab;
    @BindView(R.id.course_vp)
    ViewPager courseVp;
    @BindView(R.id.no_course_three_layout)
    RelativeLayout noDataLayout;
    /**
     * Child pages built in onSuccess2; this list object is handed to the adapter at creation and
     * again through setFragments.
     */
    private List<Fragment> fragments;
    private Context context;
    private CourseFragmentAdapter pagerAdapter;
    /**
     * True between onCreateView and onDestroyView; initData and onSuccess2 both check it before
     * touching views.
     */
    private boolean viewCreated;
    private CoursePresenter2 presenter;
    private LoadingDialog loadingDialog;
    private boolean dataLoaded;
    private int subjectId;
    private ZYCourse courseData;
    private PtrFrameLayout ptrLayout;
    private int classType;
    private static final int PAGE_SIZE = 11;
    private int pageIndex;
    private int pageCount;
    private String title;
    private int curPosition;
    /**
     * Static, so its value is shared by every instance of this fragment rather than held per page.
     */
    public static int subjectCount;
    public static int tabCount;
    private TextView tipView;
    private int tabIndex;
    private ArrayList<ZYCourse.ResultDataBean.ClassListBean> classList;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView();
        viewCreated = true;
        initData();
        // 视图可能已挂在旧的父布局上，先移除
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public static ZYCourseThreeLanMuTypeFragment newInstance(Bundle args) {
        ZYCourseThreeLanMuTypeFragment dataFragment = new ZYCourseThreeLanMuTypeFragment();
        dataFragment.setArguments(args);
        return dataFragment;
    }

    @Override
    public View createView() {
        contentView = View.inflate(getActivity(), R.layout.fragment_course_three, null);
        // Binding must follow inflation, because courseVp and courseTab are used a few lines
        // later.
        unbinder = ButterKnife.bind(this, contentView);
        context = getContext();
        presenter = new CoursePresenter2(this);
        loadingDialog = new LoadingDialog(context);
        // assert is checked only when assertions are enabled; otherwise null arguments make the
        // next getInt throw NullPointerException. Keys that are absent default to 0.
        assert getArguments() != null;
        classType = getArguments().getInt("ClassType", 0);
        subjectId = getArguments().getInt("SubjectId", 0);

        fragments = new ArrayList<>();
        pagerAdapter = new CourseFragmentAdapter(getChildFragmentManager(), fragments, null);
        courseVp.setAdapter(pagerAdapter);
        // The tab strip is attached while the adapter is still empty; titles arrive later through
        // setTitles and notifyDataSetChanged.
        courseTab.setViewPager(courseVp, 0);
        return contentView;
    }

    @Override
    public void initData() {
        // All three must hold, so the request goes out only when initData or loadData runs while
        // the view exists and the visible flag is set.
        if (viewCreated && visible && !dataLoaded) {
            requestCourseList();
        }
    }

    private void requestCourseList() {

        // requireNonNull throws if the fragment has no activity. A true IsLiveHuiFang extra
        // selects playback lessons, and both branches ask for page 1 with 10 items.
        if (Objects.requireNonNull(getActivity()).getIntent().getBooleanExtra("IsLiveHuiFang", false)) {
            presenter.loadPlaybackLessons(0, subjectId, classType, 1, 10);
        } else {
            presenter.loadClassLessons(0, 0, subjectId, classType, 1, 10);
        }
    }

    @Override
    protected void loadData() {
        initData();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void onSuccess2(final ZYCourse courseData) {
        // The response can arrive after onDestroyView has unbound the views, and in that case it
        // is dropped.
        if (!viewCreated) {
            return;
        }
        this.courseData = courseData;
        fragments.clear();
        if (courseData.getResultData() != null && courseData.getResultData().getClassList() != null) {
            noDataLayout.setVisibility(View.GONE);
            courseVp.setVisibility(View.VISIBLE);
            List<ZYCourse.ResultDataBean.ClassListBean> classList = courseData.getResultData().getClassList();
            String[] ss = new String[classList.size()];
            // The tab strip hides only for a single class with isShow 0. For example, one class
            // with isShow 1, or three classes, keep it visible.
            if (classList.size() == 1 && courseData.getResultData().getIsShow() == 0) {
                courseTab.setVisibility(View.GONE);
            } else {
                courseTab.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < classList.size(); i++) {
                ss[i] = classList.get(i).getClassName();
                Bundle bundle = new Bundle();
                bundle.putInt("ClassId", classList.get(i).getClassId());
                bundle.putInt("ClassType", classType);
                bundle.putInt("SubjectId", classList.get(i).getFiveId());
                bundle.putInt("ClassShowType", classList.get(i).getClassShowType());
                bundle.putInt("PaiXuOrder", classList.get(i).getPaiXuOrder());
                // IsGuoQi becomes true exactly when the server string is "0"; null or any other
                // value gives false.
                bundle.putBoolean("IsGuoQi", TextUtils.equals(classList.get(i).getIsGuoQi(), "0"));
                ZYCourseFragment fragment = ZYCourseFragment.newInstance(bundle);
                fragments.add(fragment);

            }
            if (fragments.size() > 0) {
                courseVp.setVisibility(View.VISIBLE);
                // The adapter is given the new fragments and titles and notified before
                // courseTab.notifyDataSetChanged() runs.
                pagerAdapter.setFragments(fragments);
                pagerAdapter.setTitles(ss);
                pagerAdapter.notifyDataSetChanged();
                courseTab.notifyDataSetChanged();
            } else {
                // Reached when classList is empty but not null: no pages and no tabs are shown,
                // and noDataLayout stays hidden.
                courseVp.setVisibility(View.GONE);
                courseTab.setVisibility(View.GONE);
            }
        } else {
            // A missing result or a missing class list shows the empty-state layout instead of the
            // pager.
            noDataLayout.setVisibility(View.VISIBLE);
            courseVp.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStatus(int status) {

    }

    @Override
    public void onDurationError(String content) {

    }

    @Override
    public void showMessage(String msg) {
        // Skips empty messages, and skips messages that arrive while the fragment is not attached.
        if (!TextUtils.isEmpty(msg)&&isAdded()) {
            ToastUtils2.show(context,msg);
        }
    }

    @Override
    public void onSuccess2(ZYMyCourse myCourse) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so that late presenter callbacks stop at the viewCreated check.
        // unbind throws if called twice, so this must run only once per createView.
        viewCreated = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
