/*
 * Shows the test history for one subject in three tabs, each a ZYTestHistoryFragment for one test
 * type. The subject id comes from the launching intent, and the back button closes the screen.
 */
package com.zalronix.anquan.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.ZYTestHistoryFragment;

import java.util.ArrayList;

public class ZYHistoricalTestActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.history_tabLayout)
    SlidingTabLayout tab;
    @BindView(R.id.history_viewpager)
    ViewPager viewPager;

    @Override
    public void initViews() {
        // key_subject_id may come as a string or an int. A non-empty string is parsed and wins;
        // otherwise the int extra is used, with 42 as the default. A string that fails to parse,
        // such as abc, also gives 42.
        String stringExtra = getIntent().getStringExtra("key_subject_id");
        int subjectId = getIntent().getIntExtra("key_subject_id", 42);

        try {
            subjectId = TextUtils.isEmpty(stringExtra) ? subjectId : Integer.parseInt(stringExtra);
        } catch (Exception e) {
            subjectId = 42;
        }
        String[] titles = new String[]{getString(R.string.Test_practice), getString(R.string.year_topic), getString(R.string.Intelligent_test)};
        // type[i] belongs to titles[i], so the two arrays must be reordered together.
        int[] type = new int[]{2, 3, 1};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < type.length; i++) {
            fragments.add(ZYTestHistoryFragment.newInstance(subjectId, type[i]));
        }
        tab.setViewPager(viewPager, titles, this, fragments, 0);
        // Bolds the first tab title, which matches the starting position 0 passed above.
        tab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_historical_test;
    }

    @OnClick(R.id.activity_historical_test_back)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_historical_test_back) {
            finish();
        }
    }
}
