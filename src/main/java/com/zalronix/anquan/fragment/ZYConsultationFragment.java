/*
 * Shows one column's items in two lists: a hot list filled once and a news list that grows a page
 * at a time. initView wires both lists and the end-of-list listener, and loadData builds the
 * presenter from the stored column id and starts both requests. Results come back through
 * onRecommendationSuccess and onSuccess2. pageIndex and hasNextPage are shared by the listener and
 * onSuccess2 and decide when the next page is asked for.
 */
package com.zalronix.anquan.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ConsultationAdapter;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.presenter.FragmentConsultationPresenter;
import com.zalronix.anquan.view.consultation.IFragmentConsultationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯栏目：one column's hot news and its news, a page at a time (the next page when the list is
 * scrolled to its end). Rows open ZYConsultationDetailsActivity through ConsultationAdapter.
 */
public class ZYConsultationFragment extends BaseLoadingFragment implements IFragmentConsultationView {

    /**
     * Kept as a string because the presenter takes strings; onSuccess2 parses it back to compare
     * page sizes.
     */
    private static final String PAGE_SIZE = "10";

    private RecyclerView hotList;
    private RecyclerView newsList;
    private EmptyStateHelper placeholder;
    private final List<ZYConsultation.DataBean> hot = new ArrayList<>();
    private final List<ZYConsultation.DataBean> news = new ArrayList<>();
    private FragmentConsultationPresenter presenter;
    private int pageIndex = 1;
    /**
     * False until a full page arrives, so scrolling requests nothing before the first result.
     */
    private boolean hasNextPage;

    public static ZYConsultationFragment newInstance(String lanMuId) {
        ZYConsultationFragment fragment = new ZYConsultationFragment();
        Bundle args = new Bundle();
        args.putString("LanMuId", lanMuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation_column;
    }

    @Override
    public void initView() {
        hotList = rootView.findViewById(R.id.consultation_hot_list);
        newsList = rootView.findViewById(R.id.consultation_listview);
        hotList.setLayoutManager(new LinearLayoutManager(activity));
        hotList.setAdapter(adapter(hot));
        newsList.setLayoutManager(new LinearLayoutManager(activity));
        newsList.setAdapter(adapter(news));
        // Made after the adapter is set, because the helper saves the list's current adapter when
        // it first swaps in a message.
        placeholder = new EmptyStateHelper(newsList);
        newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the bottom is reached. The flag is cleared
                // before loading because onScrolled keeps firing, and without that the same page
                // would be requested several times.
                if (hasNextPage && !recyclerView.canScrollVertically(1)) {
                    hasNextPage = false;
                    pageIndex++;
                    loadPage();
                }
            }
        });
    }

    private ConsultationAdapter adapter(List<ZYConsultation.DataBean> items) {
        ConsultationAdapter adapter = new ConsultationAdapter(activity, items);
        adapter.setItemClickListener(new ConsultationAdapter.ConsultationItemListener() {
            @Override
            public void onItemClick(int position, List<ZYConsultation.DataBean> items) {
                // the row's inner layout opens the detail
            }
        });
        return adapter;
    }

    @Override
    public void loadData() {
        // The presenter sends its third argument as the column (WeiZhi).
        presenter = new FragmentConsultationPresenter(activity, this, getArguments().getString("LanMuId"));
        presenter.loadRecommendation(new EmptyStateHelper(hotList));
        loadPage();
    }

    /**
     * loadFragmentConsultation's two strings go out as PageIndex and PageSize.
     */
    private void loadPage() {
        presenter.loadFragmentConsultation(String.valueOf(pageIndex), PAGE_SIZE, placeholder);
    }

    @Override
    public void onSuccess2(List<ZYConsultation.DataBean> list) {
        if (list == null || list.isEmpty()) {
            // An empty later page keeps the rows already shown, and the flag stays false, so
            // paging stops.
            if (news.isEmpty()) {
                placeholder.showEmpty("暂无数据");
            }
            return;
        }
        // Restores the news adapter first, so the notify below reaches these rows rather than the
        // message adapter.
        placeholder.showContent();
        news.addAll(list);
        newsList.getAdapter().notifyDataSetChanged();
        // With a page size of 10, a page of 10 rows sets this true and a page of 7 sets it false,
        // which ends paging.
        hasNextPage = list.size() == Integer.parseInt(PAGE_SIZE);
    }

    @Override
    public void onRecommendationSuccess(List<ZYConsultation.DataBean> list) {
        // Replaces the whole hot list; a null result leaves it empty.
        hot.clear();
        if (list != null) {
            hot.addAll(list);
        }
        hotList.getAdapter().notifyDataSetChanged();
    }
}
