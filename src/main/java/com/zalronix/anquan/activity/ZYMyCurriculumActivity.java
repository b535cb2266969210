/*
 * Shows the user's courses as three swipeable tabs: the MyCourseFragment made with newInstance(0,
 * 0), then the bought-course fragment, then the bought-live fragment. Their titles come in order
 * from the my_curriculum_tabs string array. The activity registers itself with ZYApplicationLike,
 * and its back view only finishes it.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.CourseItemBuyCourseFragment;
import com.zalronix.anquan.fragment.CourseItemBuyLiveFragment;
import com.zalronix.anquan.fragment.classroom.MyCourseFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程: the chosen classes of all subjects with live and replay lists (MyCourseFragment), the
 * bought packages and the bought live classes, one tab each.
 */
public class ZYMyCurriculumActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.my_curriculum_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCourseFragment.newInstance(0, 0));
        fragments.add(new CourseItemBuyCourseFragment());
        fragments.add(new CourseItemBuyLiveFragment());
        // Titles pair with fragments by index, so the array must keep the same order as the list
        // above; both the adapter and the tab strip read it.
        String[] titles = getResources().getStringArray(R.array.my_curriculum_tabs);
        ViewPager viewPager = findViewById(R.id.my_curriculum_vp);
        viewPager.setAdapter(new CourseFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // An offscreen limit equal to the page count (3) keeps each tab's fragment alive once it
        // is created, so switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((SlidingTabLayout) findViewById(R.id.my_curriculum_tab)).setViewPager(viewPager, titles, 0);
    }
}
