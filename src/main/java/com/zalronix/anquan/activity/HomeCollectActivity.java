/*
 * Shows saved items for one subject in three swipeable tabs, each a MyCollectionFragmentItem built
 * with its own question type and the subject from the intent. The back button closes the screen.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.collection.MyCollectionFragmentItem;
import com.zalronix.anquan.golbal.ZYApplicationLike;

import java.util.ArrayList;

public class HomeCollectActivity extends BaseActivity {

    @BindView(R.id.collection_tablayout)
    SlidingTabLayout collectionTab;
    @BindView(R.id.collection_viewpager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_collection_test;
    }

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);

        // The subject falls back to 42 when the intent has no extra.
        int subjectId = getIntent().getIntExtra("key_subject_id", 42);
        String[] tabTitles =
                {getString(R.string.Test_practice), getString(R.string.year_topic), getString(R.string.Intelligent_test)};
        // Matched by index with tabTitles: the first title gets type 2, the second 3 and the third
        // 1, so both arrays must keep the same length and order.
        int[] tabQType = {2, 3, 1};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(MyCollectionFragmentItem.newInstance(tabQType[i], subjectId));
        }
        collectionTab.setViewPager(viewPager, tabTitles, this, fragments, 0);
        // Only the first tab's title is drawn bold.
        collectionTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.activity_collection_test_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_collection_test_back:
                finish();
                break;
        }
    }
}
