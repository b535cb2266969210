/*
 * Lists the exam papers related to a key and opens the answering screen for the one tapped. The
 * key comes from the fragment arguments. loadData asks RelatedPresenter for a page of subjects,
 * and the presenter answers through onDataLoaded, which appends to the list the adapter already
 * holds and switches the status view between content and empty. Tapping a row starts
 * ZYDatiActivity with that row's paper id, name and exam id plus fixed option values.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.adapter.PlaySubjectAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.PlaySubjectBean;
import com.zalronix.anquan.presenter.RelatedPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.RelatedContract;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 对应真题资料
 */

public class PlayRelatedDataFragment extends BaseLoadingFragment implements RelatedContract.RelatedView {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    RelatedPresenter presenter;

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;

    private PlaySubjectAdapter adapter;

    //绑定的数据
    private ArrayList<PlaySubjectBean.ResultDataBean> subjectList;
    /**
     * Page requested from the presenter; nothing shown here changes it from 1.
     */
    private int page = 1;

    public static PlayRelatedDataFragment newInstance(String key) {
        Bundle args = new Bundle();
        PlayRelatedDataFragment fragment = new PlayRelatedDataFragment();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    private String getKey() {
        // Returns an empty string when the fragment has no arguments, but null when a Bundle
        // exists without a "key" entry.
        if (getArguments() == null) return "";
        return getArguments().getString("key");
    }

    @Override
    public void initView() {
        // Hands the bound view to the statusView field inherited from BaseLoadingFragment.
        statusView = multipleStatusView;
        presenter = new RelatedPresenter(this);
        // The adapter is given this same list object, so onDataLoaded can add to it and then only
        // needs notifyDataSetChanged.
        subjectList = new ArrayList<>();
        adapter = new PlaySubjectAdapter(activity, subjectList, R.layout.item_subject);
        rvSubject.setLayoutManager(new LinearLayoutManager(activity));
        rvSubject.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object data, int position) {
                // The cast assumes the adapter passes the tapped row's ResultDataBean as data.
                PlaySubjectBean.ResultDataBean resultDataBean = (PlaySubjectBean.ResultDataBean) data;
                Intent intent = new Intent(activity, ZYDatiActivity.class);
                intent.putExtra("key_paper_id", resultDataBean.getPaperId());
                intent.putExtra("key_paper_name", resultDataBean.getPaperName());
                intent.putExtra("key_paper_type", 3);
                intent.putExtra("key_mode", 2);
                intent.putExtra("key_lanmuid", resultDataBean.getEExamId());
                intent.putExtra("key_kaoshi_moshi", 3);
                intent.putExtra("key_redo", 1);
                intent.putExtra("key_clear", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_related_data;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only a null key shows the empty state at once; an empty string is still sent to the
        // presenter.
        if (getKey() == null) {
            multipleStatusView.showEmpty();
        } else {
            presenter.loadSubjects(getKey(), page);
        }
    }


    @Override
    public void onDataLoaded(Object data) {
        PlaySubjectBean bean = (PlaySubjectBean) data;
        if (CommonUtils.isCollectionNotEmpty(bean.getResultData())) {
            // Results are appended, so a second load adds rows after the first ones instead of
            // replacing them.
            subjectList.addAll(bean.getResultData());
            adapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        } else {
            // An empty or missing result list shows the empty state and leaves rows already in
            // subjectList as they are.
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onExtraResult(Object data1, Object data2) {

    }
}
