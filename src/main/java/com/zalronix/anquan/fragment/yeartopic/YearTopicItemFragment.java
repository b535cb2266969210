/*
 * Shows a fixed list of papers handed in at creation. newInstance stores the list and a subject id
 * in the arguments bundle, and initView reads them back to build a PaperListAdapter for the
 * RecyclerView. Refresh and load-more are both turned off, so the list does not change once shown.
 */
package com.zalronix.anquan.fragment.yeartopic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.PaperListAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.fragment.BaseLoadingFragment;
import com.zalronix.anquan.httpbean.PaperListInfo;

import java.io.Serializable;
import java.util.List;

public class YearTopicItemFragment extends BaseLoadingFragment {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_error_subject_rv)
    RecyclerView recyclerView;

    public static YearTopicItemFragment newInstance(List<PaperListInfo> data, String subjectId) {
        YearTopicItemFragment fragment = new YearTopicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_subject_id", subjectId);
        // The cast throws ClassCastException when the list class passed in does not implement
        // Serializable; ArrayList does.
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getSubjectId() {
        // Java assert statements only run when assertions are enabled at runtime, so with no
        // arguments the next line throws NullPointerException instead.
        assert getArguments() != null;
        return getArguments().getString("key_subject_id");
    }

    private List<PaperListInfo> getPapers() {
        assert getArguments() != null;
        // Unchecked cast: the element type is not verified here, so a wrong type only shows up
        // when the adapter reads an element.
        return (List<PaperListInfo>) getArguments().getSerializable("data");
    }

    @Override
    public void initView() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Integer.parseInt turns "12" into 12, while a null or non-numeric subject id throws
        // NumberFormatException.
        PaperListAdapter adapter = new PaperListAdapter(activity, getPapers(), Integer.parseInt(getSubjectId()));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_error_item;
    }
}
