/*
 * Sets up a two-tab ranking pager, with "my rank" at index 0, selected first, and "all rank" at
 * index 1. Both fragments get the subject id from the intent, or 42 when the extra is absent. The
 * titles array and the fragment list must stay in the same order.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.AllModeRankFragment;
import com.zalronix.anquan.fragment.MyModeRankFragment;

import java.util.ArrayList;

/**
 * 模考排行榜：“我的排名”和“全站排名”两个标签，科目来自模考大赛页的key_subject_id
 */
public class ModeRankActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mode_rank;
    }

    @Override
    public void initViews() {
        int subjectId = getIntent().getIntExtra("key_subject_id", 42);
        SlidingTabLayout tab = findViewById(R.id.mode_rank_tab);
        ViewPager viewPager = findViewById(R.id.mode_rank_viewpager);
        String[] titles = {getString(R.string.answer_my_rank), getString(R.string.answer_all_rank)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyModeRankFragment.newInstance(subjectId));
        fragments.add(AllModeRankFragment.newInstance(subjectId));
        tab.setViewPager(viewPager, titles, this, fragments, 0);
        findViewById(R.id.mode_rank_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
