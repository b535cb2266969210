/*
 * Lists the practice papers of one subject in a vertical RecyclerView with pull-to-refresh and an
 * empty or error state. initView reads the subject id from the arguments and hooks up the refresh
 * layout. loadData, each pull and every resume after the first successful load call loadPapers,
 * which asks the presenter for the list. Replies arrive in onSuccess2, which shows the papers of
 * the first data entry or the no-data state, while the error callbacks switch the helper to a
 * message and hideLoading ends any running refresh animation.
 */
package com.zalronix.anquan.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.PaperListAdapter;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.PaperListBean;
import com.zalronix.anquan.httpbean.PaperListInfo;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.presenter.HomeChapterPresenter;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYSubjectFragment extends BaseLoadingFragment {
    @BindView(R.id.subject_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Stays true until the first non-empty reply attaches the adapter; it gates both adapter
     * creation and the reload in onResume.
     */
    private boolean isFirstLoad = true;
    private LinearLayoutManager layoutManager;
    private PaperListAdapter paperAdapter;
    private HomeChapterPresenter presenter;
    private EmptyStateHelper stateView;
    private int subjectId;

    @Override
    public void initView() {
        initLayoutManager();
        stateView = new EmptyStateHelper(mRecyclerView);
        // getInt gives 0 when the key is absent, and a fragment created without arguments fails
        // here.
        subjectId = getArguments().getInt("key_subject_id");

        CommonUtils.setupRefreshLayout(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPapers();
            }
        });
        // Reset on every view creation, so a rebuilt view gets a fresh adapter attached to its new
        // RecyclerView.
        isFirstLoad = true;
    }

    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        loadPapers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because loadData already requests the list; only later
        // resumes refresh it.
        if (!isFirstLoad) {
            loadPapers();
        }
    }

    private void loadPapers() {
        // Created on first use and reused for every later request.
        if (presenter == null) {
            presenter = new HomeChapterPresenter(this);
        }
        presenter.loadPaperList(subjectId, 3);
    }

    @Override
    public void onSuccess2(ZYBaseHttpBean bean) {
        if (bean instanceof PaperListBean) {
            PaperListBean listBean = (PaperListBean) bean;
            if (listBean.getData() != null && listBean.getData().size() > 0) {
                // Only the first entry of the data list is read, so papers in any later entries
                // are not shown.
                List<PaperListInfo> paperList = listBean.getData().get(0).getPaperList();
                if (paperList != null && paperList.size() > 0) {
                    stateView.showContent();
                    fillPaperList(paperList);
                    // The first success creates and attaches the adapter. Later loads only swap
                    // its list and redraw all rows.
                    if (isFirstLoad) {
                        paperAdapter = new PaperListAdapter(activity, paperList, subjectId);
                        mRecyclerView.setAdapter(paperAdapter);
                        isFirstLoad = false;
                    } else {
                        paperAdapter.setPaperList(paperList);
                        paperAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Null or empty results at either level, and a bean of another type, all end
                    // in the same no-data view.
                    stateView.showEmpty(getString(R.string.strNoData));
                }
            } else {
                stateView.showEmpty(getString(R.string.strNoData));
            }
        } else {
            stateView.showEmpty(getString(R.string.strNoData));
        }
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
        // Errors reported through a toast or a message also replace the list with the no-data
        // view; onMessage2 shows the network error text instead.
        stateView.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        stateView.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void onMessage2(String message) {
        super.onMessage2(message);
        stateView.showEmpty(getString(R.string.strNetworkError));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Checked for null because the binding clears this field when the view is released.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void refreshVisibleItems() {
        if(layoutManager == null || paperAdapter == null)
            return;
        // Redraws only the rows on screen: with rows 3 to 7 visible, it notifies 5 items starting
        // at 3.
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        paperAdapter.notifyItemRangeChanged(start, end - start + 1);
    }

    private void fillPaperList(List<PaperListInfo> paperList) {
        List<PaperListInfo> newList = new ArrayList<>();
        if (paperList != null && paperList.size() > 0) {
            int count = paperList.size();
            for (int i = 0; i < count; i++) {
                newList.add(paperList.get(i));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectlist_layout;
    }


}
