/*
 * Builds the news tabs from the columns returned for the user's directory. initViews starts
 * CollectionPresenter, which answers through onSuccess2. Each column becomes one
 * ZYConsultationFragment keyed by its LanMuId and titled with its LanMuName, and all of them are
 * bound to the ViewPager through SlidingTabLayout. With no columns, EmptyStateHelper shows an
 * empty message instead.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.ZYConsultationFragment;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.presenter.CollectionPresenter;
import com.zalronix.anquan.view.collection.ICollectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯：one tab and fragment per news column of the user's directory; the title bar's action opens
 * the news favourites.
 */
public class ZYConsultationActivity extends BaseActivity implements ICollectionView {

    private EmptyStateHelper placeholder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation;
    }

    @Override
    public void initViews() {
        findViewById(R.id.top_title_right_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.top_title_right_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZYConsultationActivity.this, ZYConsultationCollectionActivity.class));
            }
        });
        // The same helper is also handed to the presenter, alongside its use for the empty case
        // here.
        placeholder = new EmptyStateHelper((RecyclerView) findViewById(R.id.consultation_empty));
        // The presenter sends its second argument as DirectoryId.
        new CollectionPresenter(this, UserPrefs.getUserDirectory(), placeholder).loadCollection();
    }

    @Override
    public void onSuccess2(List<ZYCollection.DataBean> columns) {
        // Null and empty answers both stop here, leaving the pager without pages.
        if (columns == null || columns.isEmpty()) {
            placeholder.showEmpty("暂无数据");
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // titles and fragments are filled in the same order, so tab i shows fragment i.
        String[] titles = new String[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            fragments.add(ZYConsultationFragment.newInstance(columns.get(i).getLanMuId()));
            titles[i] = columns.get(i).getLanMuName();
        }
        // The tab layout opens on index 0, the first column.
        ViewPager viewPager = findViewById(R.id.consultation_viewpager);
        ((SlidingTabLayout) findViewById(R.id.consultation_tablayout)).setViewPager(viewPager, titles, this, fragments, 0);
        // Keeps every column's page alive; with 5 columns all 5 fragments stay in memory, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(columns.size());
    }
}
