/*
 * Lists one subject's wrong-answer groups in a pull-to-refresh list and opens ZYDatiActivity for a
 * tapped row, either to answer again or to review the errors. Subject type and id travel through
 * the argument bundle set in newInstance and are copied to fields in initView. Responses refill
 * the items list that the adapter shares. Row clicks branch on clearIndex into openDoExam or
 * openErrorReview, which build similar intents and both add a title through putTitleExtra.
 */
package com.zalronix.anquan.fragment.error;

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
import com.zalronix.anquan.adapter.ErrorAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.fragment.BaseLoadingFragment;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.presenter.ErrorPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.view.ErrorSubjectCallbacks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyErrorFragmentItem extends BaseLoadingFragment
        implements ErrorAdapter.ErrorAdapterListener, ErrorSubjectCallbacks.ErrorSubjectView {
    /**
     * Despite its name, this field is bound to activity_error_subject_rv, the error-list
     * RecyclerView.
     */
    @BindView(R.id.activity_error_subject_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private ErrorPresenter presenter;
    private int subjectType;
    private int subjectId;
    private ErrorAdapter adapter;
    private List<ZYErrorSubject.DataBean> items = new ArrayList<>();
    private EmptyStateHelper statusHelper;

    public static MyErrorFragmentItem newInstance(int subjectType, int subjectId) {
        Bundle bundle = new Bundle();
        MyErrorFragmentItem fragment = new MyErrorFragmentItem();
        bundle.putInt("key_subject_type", subjectType);
        bundle.putInt("key_subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getSubjectType() {
        assert getArguments() != null;
        return getArguments().getInt("key_subject_type");
    }

    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("key_subject_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_error_item;
    }

    /**
     * The first load is sent straight from here, and the refresh listener registered afterwards
     * repeats the same request built from subjectId and subjectType.
     */
    @Override
    public void initView() {
        CommonUtils.setupRefreshLayout(mRefreshLayout);
        statusHelper = new EmptyStateHelper(activityCollectionTestRv);
        this.subjectId = getSubjectId();
        this.subjectType = getSubjectType();
        adapter = new ErrorAdapter(activity, items);
        adapter.setListener(this);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(activity));
        activityCollectionTestRv.setAdapter(adapter);
        presenter = new ErrorPresenter(this, statusHelper);
        //获取错题章节信息
        presenter.loadErrorSubjects(subjectId + "", subjectId, subjectType);
        // Each swipe reloads the whole list; hideLoading then stops the spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 获取错题章节信息
                presenter.loadErrorSubjects(subjectId + "", subjectId, subjectType);
            }
        });
    }

    /**
     * As in the collection list, only a non-empty result replaces the rows; an empty result keeps
     * the old rows and shows "暂无数据" through the helper.
     */
    @Override public void showErrorSubjects(ZYErrorSubject subjects) {
        List<ZYErrorSubject.DataBean> data = subjects.getData();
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
     * Works from the data list passed in by the adapter, not from items. A null list or a position
     * at or beyond its size returns without navigating. clearIndex 0 opens the exam again; any
     * other value, such as 1, opens the review.
     */
    @Override public void onItemClick(int position, int viewId, int clearIndex,
            List<ZYErrorSubject.DataBean> data) {
        if (data == null || position >= data.size()) {
            return;
        }
        ZYErrorSubject.DataBean dataBean = data.get(position);
        if (clearIndex == 0) {
            openDoExam(dataBean);
        } else {
            openErrorReview(dataBean);
        }
    }

    /**
     * getPaperId must be a decimal integer string, or parseInt throws. The Serializable cast
     * selects that putExtra overload, so the list returned by getSbjList must implement
     * Serializable at runtime or a ClassCastException is thrown. key_lanmuid reads the argument
     * bundle again, which holds the same value as the subjectId field.
     */
    private void openDoExam(ZYErrorSubject.DataBean dataBean) {
        Intent testingIntent = new Intent(activity, ZYDatiActivity.class);
        //答题模式
        testingIntent.putExtra("key_mode", 3);
        //试卷ID
        testingIntent.putExtra("key_paper_id", Integer.parseInt(dataBean.getPaperId()));
        //试卷名称
        testingIntent.putExtra("key_paper_name", dataBean.getPaperName());
        //试卷类型
        testingIntent.putExtra("key_paper_type", subjectType);
        // 加载网络数据
        testingIntent.putExtra("key_load_network", true);
        //考试类型
        testingIntent.putExtra("key_kaoshi_moshi", subjectType);
        testingIntent.putExtra("key_lanmuid", getSubjectId());
        testingIntent.putExtra("key_rid", dataBean.getRId());
        //清除缓存
        testingIntent.putExtra("key_clear", 1);
        testingIntent.putExtra("key_isIndex", "0");
        testingIntent.putExtra("key_error_id", (Serializable) dataBean.getSbjList());
        putTitleExtra(testingIntent);
        startActivity(testingIntent);
    }

    /**
     * Same mapping as in the collection list: types 1, 2 and 3 choose a string resource, and any
     * other type sends an empty title.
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
     * Unlike openDoExam, this intent sets key_view_error, key_redo and key_chongzuo. It fixes
     * key_subject_type at 1, sends key_subject_id as an empty string with key_wrong_question "0",
     * and omits key_load_network. key_lanmuid here comes from the subjectId field.
     */
    private void openErrorReview(ZYErrorSubject.DataBean dataBean) {
        Intent testingIntent = new Intent(activity, ZYDatiActivity.class);
        testingIntent.putExtra("key_view_error", true);
        testingIntent.putExtra("key_paper_id", Integer.parseInt(dataBean.getPaperId()));
        testingIntent.putExtra("key_paper_name", dataBean.getPaperName());
        testingIntent.putExtra("key_paper_type", subjectType);
        //答题模式
        testingIntent.putExtra("key_mode", 3);
        testingIntent.putExtra("key_lanmuid", subjectId);
        //考试类型
        testingIntent.putExtra("key_kaoshi_moshi", subjectType);
        testingIntent.putExtra("key_wrong_question", "0");
        //清除缓存
        testingIntent.putExtra("key_clear", 1);
        testingIntent.putExtra("key_subject_id", "");
        testingIntent.putExtra("key_redo", 1);
        testingIntent.putExtra("key_rid", dataBean.getRId());
        testingIntent.putExtra("key_chongzuo", 1);
        testingIntent.putExtra("key_isIndex", "0");
        testingIntent.putExtra("key_subject_type", 1);
        testingIntent.putExtra("key_error_id", (Serializable) dataBean.getSbjList());
        putTitleExtra(testingIntent);
        startActivity(testingIntent);
    }

    /**
     * Also finishes the pull-to-refresh animation, so the spinner stops whether the load came from
     * initView or from a swipe.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Besides the base class's handling, the message replaces the list through the status helper.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        statusHelper.showStatus(message);
    }
}
