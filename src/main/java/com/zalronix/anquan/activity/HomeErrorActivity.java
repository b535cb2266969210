/*
 * Shows three swipeable tabs of MyErrorFragmentItem fragments for one subject, laid out like the
 * collection screen: each tab gets its own question type and the subject from the intent. The back
 * button closes the screen.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.error.MyErrorFragmentItem;
import com.zalronix.anquan.golbal.ZYApplicationLike;

import java.util.ArrayList;

public class HomeErrorActivity extends BaseActivity {

    @BindView(R.id.error_tablayout)
    SlidingTabLayout errorTab;
    @BindView(R.id.error_viewpager)
    ViewPager errorViewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_subject;
    }

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        // The subject defaults to 42 when the extra is absent.
        int subjectId = getIntent().getIntExtra("key_subject_id", 42);
        String[] tabTitles =
                {getString(R.string.Test_practice), getString(R.string.year_topic), getString(R.string.Intelligent_test)};
        // Paired by index with tabTitles as 2, 3, 1, the same pairing as the collection screen.
        int[] tabQType = {2, 3, 1};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(MyErrorFragmentItem.newInstance(tabQType[i], subjectId));
        }
        errorTab.setViewPager(errorViewpager, tabTitles, this, fragments, 0);
        // Only the first tab's title is set bold.
        errorTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.activity_historical_test_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_historical_test_back:
                finish();
                break;
        }
    }
}
