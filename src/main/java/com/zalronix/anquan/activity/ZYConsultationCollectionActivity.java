/*
 * Lists the user's news favourites. initViews only creates the presenter, and onResume asks it to
 * load, so the list is fetched on first show and again on every return to the screen. Each answer
 * builds a new ConsultationAdapter, and a null or empty answer shows the placeholder instead.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ConsultationAdapter;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.presenter.ConsultationPresenter;
import com.zalronix.anquan.view.consultationcollection.IConsultationView;

import java.util.List;

/**
 * 资讯收藏：the user's news favourites, newest first; reloaded on every return, so a favourite just
 * added shows. Rows open the detail.
 */
public class ZYConsultationCollectionActivity extends BaseActivity implements IConsultationView {

    private RecyclerView list;
    private EmptyStateHelper placeholder;
    private ConsultationPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_collection;
    }

    @Override
    public void initViews() {
        findViewById(R.id.top_title_right_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = findViewById(R.id.consultation_collection_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The placeholder works on the same RecyclerView, and the presenter receives the helper as
        // well.
        placeholder = new EmptyStateHelper(list);
        presenter = new ConsultationPresenter(this, placeholder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after initViews, which has already created the presenter.
        presenter.loadConsultation();
    }

    @Override
    public void onSuccess2(List<ZYConsultation.DataBean> data) {
        // On an empty answer the adapter already set on the list is left in place.
        if (data == null || data.isEmpty()) {
            placeholder.showEmpty("暂无收藏");
            return;
        }
        // Each load sets a new adapter, which replaces the old one entirely instead of updating
        // its data.
        ConsultationAdapter adapter = new ConsultationAdapter(this, data);
        adapter.setItemClickListener(new ConsultationAdapter.ConsultationItemListener() {
            @Override
            public void onItemClick(int position, List<ZYConsultation.DataBean> items) {
                // the row's inner layout opens the detail
            }
        });
        list.setAdapter(adapter);
    }
}
