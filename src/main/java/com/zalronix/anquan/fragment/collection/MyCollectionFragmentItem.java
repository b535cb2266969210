/*
 * Shows one subject's collected questions in a pull-to-refresh list and opens ZYDatiActivity for
 * the item the user taps. The subject type and id go into the argument bundle in newInstance, and
 * initView copies them into fields before anything else uses them. The adapter and showDetails
 * share the same items list, so a response is applied by refilling that list and notifying the
 * adapter. EmptyStateHelper switches between the list, an empty-state text and error messages, and
 * hideLoading also stops the refresh spinner.
 */
package com.zalronix.anquan.fragment.collection;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.adapter.CollectionAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppConstants;
import com.zalronix.anquan.fragment.BaseLoadingFragment;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.presenter.CollectionAndHistoryPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.CollectionDetailsContract;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionFragmentItem extends BaseLoadingFragment
        implements CollectionAdapter.CollectionClickListener, CollectionDetailsContract.DeleteCallback {

    /**
     * Values are stored as fragment arguments rather than constructor fields, so they survive the
     * system recreating the fragment; the keys must match those read by getSubjectType and
     * getSubjectId.
     */
    public static MyCollectionFragmentItem newInstance(int subjectType, int subjectId) {
        Bundle bundle = new Bundle();
        MyCollectionFragmentItem fragment = new MyCollectionFragmentItem();
        bundle.putInt("key_subject_type", subjectType);
        bundle.putInt("key_subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getInt returns 0 when the key is absent, and 0 falls to the default branch of putTitleExtra,
     * giving an empty title.
     */
    private int getSubjectType() {
        assert getArguments() != null;
        return getArguments().getInt("key_subject_type");
    }

    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("key_subject_id");
    }

    /**
     * ButterKnife fills this from the layout; it is null before binding and after unbind.
     */
    @BindView(R.id.activity_collection_test_rv)
    RecyclerView mRecyclerView;
    private CollectionAndHistoryPresenter presenter;
    private int subjectId;
    private int subjectType;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private EmptyStateHelper statusHelper;

    private CollectionAdapter adapter;
    /**
     * The adapter holds this exact list, so showDetails must mutate it in place and never reassign
     * the field.
     */
    private List<ZYCollectionDetails.DataBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collection_item;
    }

    /**
     * Order matters here: subjectId and subjectType must be set before the first loadData2,
     * because the request is built from these fields. statusHelper must exist before the
     * presenter, which receives it.
     */
    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(mRefreshLayout);
        statusHelper = new EmptyStateHelper(mRecyclerView);
        this.subjectId = getSubjectId();
        this.subjectType = getSubjectType();
        adapter = new CollectionAdapter(activity, items);
        adapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        presenter = new CollectionAndHistoryPresenter(this, statusHelper);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData2();
            }
        });
        loadData2();
    }

    /**
     * subjectId is sent twice, once as a decimal string and once as an int; for id 12 the call is
     * ("12", 12, subjectType).
     */
    private void loadData2() {
        //获取收藏的试题
        presenter.loadCollectionDetails(subjectId + "", subjectId, subjectType);
    }

    @Override
    public void showHistoricalTest(ZYHistoricalTest zyHistoricalTest) {

    }

    @Override
    public void showDetails(ZYCollectionDetails details) {
        List<ZYCollectionDetails.DataBean> data = details.getData();
        // Only a non-empty result replaces the list; an empty one leaves the previous rows in
        // items and shows "暂无数据" through the helper instead.
        if (data.size() > 0) {
            items.clear();
            items.addAll(data);
            adapter.notifyDataSetChanged();
            statusHelper.showContent();
        } else {
            statusHelper.showStatus("暂无数据");
        }
    }

    /**
     * key_subject_type carries AppConstants.alternateType, not this fragment's subjectType, which
     * goes into key_paper_type and key_kaoshi_moshi instead. getPaperId must hold a decimal
     * integer string, or parseInt throws NumberFormatException before the activity starts. The
     * whole DataBean is attached, so its class must be Serializable or Parcelable for putExtra to
     * accept it.
     */
    @Override public void onItemClick(int position, ZYCollectionDetails.DataBean item) {
        Intent testingIntent = new Intent(activity, ZYDatiActivity.class);
        testingIntent.putExtra("key_subject_type", AppConstants.alternateType);
        testingIntent.putExtra("key_paper_id", Integer.parseInt(item.getPaperId()));
        testingIntent.putExtra("key_paper_name", "");
        //试卷类型
        testingIntent.putExtra("key_paper_type", subjectType);
        //课程ID
        testingIntent.putExtra("key_subject_id", subjectId);
        //答题模式
        testingIntent.putExtra("key_mode", 3);
        //考试类型
        testingIntent.putExtra("key_kaoshi_moshi", subjectType);
        //清除缓存
        testingIntent.putExtra("key_clear", 1);
        testingIntent.putExtra("key_isIndex", "0");
        testingIntent.putExtra("key_collection_subjects", item);
        putTitleExtra(testingIntent);
        startActivity(testingIntent);
    }

    /**
     * Maps subject type 1, 2 and 3 to the Intelligent_test, Test_practice and year_topic strings;
     * for example, type 2 yields R.string.Test_practice. Any other value sends an empty
     * "activity_type" title.
     */
    private void putTitleExtra(Intent testingIntent) {
        String title = "";
        switch (getSubjectType()) {
            case 1:
                title = getString(R.string.Intelligent_test);
                break;
            case 2:
                title = getString(R.string.Test_practice);
                break;
            case 3:
                title = getString(R.string.year_topic);
                break;
            default:
                break;
        }
        testingIntent.putExtra("activity_type", title);
    }

    /**
     * Ends the pull-to-refresh animation along with the base loading state, so a swipe-started
     * refresh stops spinning once the request completes.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }

    /**
     * The message is shown by the base class and also in the status area in place of the list.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        statusHelper.showStatus(message);
    }
}
