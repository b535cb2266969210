/*
 * Shows two child pages, ZYRecordingFragment first and ZYLiveFragment second, in a pager tied to a
 * tab strip. It also reports page start and end to Umeng analytics as visibility changes. initView
 * does nothing; loadData styles the tab strip, builds the pages and adapter, links the tabs and
 * sets their titles.
 */
package com.zalronix.anquan.fragment;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.TabFragmentAdapter;
import com.zalronix.anquan.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class ZYMyCurriculumFragment extends BaseLoadingFragment {
    /**
     * 播的几个界面
     */
    @BindView(R.id.curriculum_viewpage)
    ViewPagerUtils curriculumViewpage;
    /**
     * 页面标签
     */
    @BindView(R.id.curriculum_tablayout)
    TabLayout curriculumTablayout;
    private TabFragmentAdapter adapter;
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycurriculum;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // The TabLayout's first child is the LinearLayout that holds the tabs; showing middle
        // dividers puts a vertical divider between each pair of tabs.
        LinearLayout linearLayout = (LinearLayout) curriculumTablayout.getChildAt(0);

        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layout_divider_vertical));

        curriculumViewpage.setScanScroll(false);
        fragments = new ArrayList<>();
        fragments.add(new ZYRecordingFragment());
        fragments.add(new ZYLiveFragment());

        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        adapter = new TabFragmentAdapter(getChildFragmentManager(), fragments);
        curriculumViewpage.setAdapter(adapter);
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_recor));
        curriculumTablayout.addTab(curriculumTablayout.newTab().setText(R.string.curri_live));
        //将TabLayout与Viewpager绑定在一起
        curriculumTablayout.setupWithViewPager(curriculumViewpage);
        // setupWithViewPager rebuilds the tabs from the adapter, so titles are set again by
        // position: 0 for the recording page and 1 for the live page, matching the list order.
        curriculumTablayout.getTabAt(0).setText(R.string.curri_recor);

        curriculumTablayout.getTabAt(1).setText(R.string.curri_live);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start is logged only when resumed, visible and activityCreated are all true; every
        // other case logs page end.
        if (isResumed() && isVisibleToUser && activityCreated) {
            MobclickAgent.onPageStart(ZYMyCurriculumFragment.class.getSimpleName());
        } else {
            MobclickAgent.onPageEnd(ZYMyCurriculumFragment.class.getSimpleName());
        }
    }
}
