/*
 * Lists the papers for one subject passed in through the intent, with pull-to-refresh and no
 * load-more. initViews reads the subject, builds the adapter and refresh layout and triggers the
 * first load. Every refresh asks the presenter for the list, and onSuccess3 receives the result,
 * stops the refresh spinner and either fills the list or shows an empty view.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.PaperListAdapter;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.PaperListBean;
import com.zalronix.anquan.httpbean.PaperListInfo;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.presenter.HomeChapterPresenter;
import com.zalronix.anquan.view.EmptyView;

import java.util.List;

public class HomeChapterActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.iv_chapter_back)
    ImageView ivChapterBack;
    @BindView(R.id.rlv_home_chapter)
    RecyclerView rlvHomeChapter;
    @BindView(R.id.srl_home_chapter)
    SmartRefreshLayout srlHomeChapter;
    private int subjectId;
    private PaperListAdapter adapter;
    private HomeChapterPresenter presenter;

    /**
     * Opens the screen, storing the subject under the same extra key that initViews reads.
     */
    public static void start(Context context, int subjectId) {
        Intent intent = new Intent(context, HomeChapterActivity.class);
        intent.putExtra("key_subject_id", subjectId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        ivChapterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives subject ID 0, which is still sent to the presenter.
        subjectId = getIntent().getIntExtra("key_subject_id", 0);
        presenter = new HomeChapterPresenter(this);
        // The adapter starts with no data and also receives the subject ID.
        adapter = new PaperListAdapter(null, subjectId);
        rlvHomeChapter.setLayoutManager(new LinearLayoutManager(this));
        rlvHomeChapter.setAdapter(adapter);
        // Content is blocked during refresh or loading so the list cannot be touched while data is
        // replaced; load-more is switched off entirely.
        srlHomeChapter.setEnableLoadMoreWhenContentNotFull(false);
        srlHomeChapter.setDisableContentWhenRefresh(true);
        srlHomeChapter.setDisableContentWhenLoading(true);
        srlHomeChapter.setOnRefreshListener(this);
        srlHomeChapter.setEnableLoadMore(false);
        // The first load goes straight through the refresh handler, which ignores its argument, so
        // passing null is harmless.
        onRefresh((RefreshLayout) null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.requestPaperList(subjectId, 5);
    }

    @Override
    public void onSuccess3(ZYBaseHttpBean bean) {
        // The spinner is stopped before any branch, so it ends even when the bean has an
        // unexpected type.
        srlHomeChapter.finishRefresh();
        if (bean instanceof PaperListBean) {
            PaperListBean listBean = (PaperListBean) bean;
            if (listBean.getData() != null && listBean.getData().size() > 0) {
                // Only the first entry of data is used; papers in any further entries are never
                // shown.
                List<PaperListInfo> list = listBean.getData().get(0).getPaperList();
                if (list != null && list.size() > 0) {
                    adapter.setNewData(list);
                } else {
                    // Every missing or empty level ends in the same empty view.
                    adapter.setEmptyView(new EmptyView(this));
                }
            } else {
                adapter.setEmptyView(new EmptyView(this));
            }
        } else {
            adapter.setEmptyView(new EmptyView(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_chapter;
    }
}
