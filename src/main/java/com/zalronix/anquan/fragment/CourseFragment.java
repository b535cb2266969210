/*
 * Shows one tab per subject: a sliding tab strip over a ViewPager whose pages are
 * CourseItemFragment instances keyed by subject ID. initView must run before loadData or any
 * event, because it creates the pager adapter around the fragments list that setupTabs later
 * clears and refills. Tabs are first built from the subject list stored in AppSettings and are
 * rebuilt whenever a LanmuChangeEvent is posted. The header buttons open the user's own courses, a
 * subject filter screen, or free auditions for the subject under the current tab.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ClassifyFilterActivity2;
import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.adapter.RefreshFragmentPagerAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.httpbean.event.LanmuChangeEvent;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程页面
 * */
public class CourseFragment extends BaseVisibilityFragment  {


    @BindView(R.id.course_tablayout)
    SlidingTabLayout slidingTabLayout;


    @BindView(R.id.vpCourse)
    ViewPager vpCourse;
    /**
     * Passed to pagerAdapter in initView; setupTabs clears and refills this same list and then
     * notifies the adapter, so the list is never replaced by a new one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.top_bar_layout)
    RelativeLayout rlTop;


    private RefreshFragmentPagerAdapter pagerAdapter;


    @Override
    protected void loadData() {
        setupTabs(AppSettings.getClassifyFilterInfoList());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists; registering again without that unregister would make EventBus throw.
        EventBus.getDefault().register(this);


        statusView = multipleStatusView;
        pagerAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), fragments);
        vpCourse.setAdapter(pagerAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course2;
    }

    @OnClick({R.id.tvMyCourse, R.id.ivMore, R.id.tvFreeAudition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyCourse:
                // My courses opens only when checkLoginOrRedirect returns true.
                if (CommonUtils.checkLoginOrRedirect(activity)) {
                    startActivity(new Intent(activity, ZYMyCurriculumActivity.class));
                }
                break;
            case R.id.ivMore:
                // Started from the fragment rather than the activity, so the filter screen's
                // result is delivered back to this fragment under request code 0x65.
                startActivityForResult(new Intent(getActivity(), ClassifyFilterActivity2.class), 0x65);
                break;
            case R.id.tvFreeAudition:
                // 试听课 of the subject whose tab is shown.
                List<ClassifyFilterInfo> subjects = AppSettings.getClassifyFilterInfoList();
                // The current pager index is used to pick the subject, so it is bounds-checked
                // against the stored list; with a null list, or for example index 2 against a
                // two-item list, nothing opens.
                if (subjects != null && vpCourse.getCurrentItem() < subjects.size()) {
                    Intent free = new Intent(activity, ZYFreeAuditionsActivity.class);
                    free.putExtra("key_free_subjectid", subjects.get(vpCourse.getCurrentItem()).getSubjectID());
                    free.putExtra("key_free_name", subjects.get(vpCourse.getCurrentItem()).getName());
                    startActivity(free);
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    @Override
    public void onSuccess2(Object data) {
        if (data instanceof ZYSubjectLanMuBean) {
            ZYSubjectLanMuBean lanMuBean = (ZYSubjectLanMuBean) data;
            CommonUtils.isCollectionNotEmpty(lanMuBean.getData());
        }
    }


    @Override
    public void onNoData() {
        super.onNoData();
        // When the empty state is shown, the status bar gets dark font and viewTop is set as its
        // title bar; where dark status-bar font is not supported, the status bar color is also set
        // to the black resource.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(viewTop)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.black)
                    .titleBar(viewTop)
                    .init();
        }
    }

    @Override
    public void onSuccessWithTag(Object o, Object o2) {

    }

    /**
     * Delivered on the main thread because it rebuilds the tab views; an event with no result list
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanmuChangeEvent(LanmuChangeEvent event) {
        if (event != null && event.getResultList() != null) {
            setupTabs(event.getResultList());
        }
    }

    /**
     * Rebuilds every tab from scratch. For three subjects it clears the pages, adds three
     * CourseItemFragments with their subject IDs as strings, fills titles[0..2] with their names,
     * notifies the adapter, attaches the tab strip to the pager at tab 0, bolds that first title
     * and sets the offscreen limit to 3 so all pages stay alive. A null list leaves the current
     * tabs as they are.
     */
    private void setupTabs(List<ClassifyFilterInfo> lanMuBean) {
        if (lanMuBean != null) {

            fragments.clear();
            String[] titles = new String[lanMuBean.size()];
            for (int i = 0; i < lanMuBean.size(); i++) {
                fragments.add(CourseItemFragment.newInstance("" + lanMuBean.get(i).getSubjectID()));
                titles[i] = lanMuBean.get(i).getName();
            }
            pagerAdapter.notifyDataSetChanged();
            slidingTabLayout.setViewPager(vpCourse, titles, 0);
            slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
            // 设置Tab缓存页数
            vpCourse.setOffscreenPageLimit(fragments.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
