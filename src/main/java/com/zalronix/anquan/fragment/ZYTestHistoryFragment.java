/*
 * Lists a user's past exam records for one subject and paper type, and lets each record be
 * reopened or deleted. newInstance stores both values in the arguments and initView copies them
 * into fields. loadHistory is called from loadData, from pull-to-refresh and after a deletion, and
 * asks the presenter for the records. showHistoricalTest builds the adapter and registers this
 * fragment as its click listener. A tap opens either the report screen or the answer screen with
 * timing extras, while a long press asks for confirmation and then deletes the record.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYSubjectReportActivity;
import com.zalronix.anquan.adapter.HistoricalTestAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.presenter.CollectionAndHistoryPresenter;
import com.zalronix.anquan.presenter.RecordDeleteTask;
import com.zalronix.anquan.utils.ActivityTypeUtils;
import com.zalronix.anquan.view.CollectionDetailsContract;
import com.zalronix.anquan.view.RequestListeners;

import java.util.List;

public class ZYTestHistoryFragment extends BaseLoadingFragment implements HistoricalTestAdapter.HistoricalTestClickListener
            , CollectionDetailsContract.DeleteCallback, RequestListeners.CollectionCallback {
    @BindView(R.id.test_history_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.history_multiStatusView)
    MultipleStatusView statusView;

    private HistoricalTestAdapter historyAdapter;
    private CollectionAndHistoryPresenter historyPresenter;
    private int subjectId;
    private int paperType;
    private int examMode;
    private int remainingMinutes;
    private boolean isLoaded = false;

    /**
     * exType is stored under "key_paper_type" and later also serves as the exam mode.
     */
    public static ZYTestHistoryFragment newInstance(int subjectId, int exType) {
        Bundle bundle = new Bundle();
        ZYTestHistoryFragment fragment = new ZYTestHistoryFragment();
        bundle.putInt("key_paper_type", exType);
        bundle.putInt("key_subject_id", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getPaperType() {
        assert getArguments() != null;
        // Bundle.getInt returns 0 when the key is absent.
        return getArguments().getInt("key_paper_type");
    }

    private int getSubjectId() {
        assert getArguments() != null;
        return getArguments().getInt("key_subject_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_history_layout;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        subjectId = getSubjectId();
        paperType = getPaperType();
        // examMode is a copy of paperType; onTestClick checks it for 2 to choose how the time
        // extras are computed.
        examMode = paperType;

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHistory();
            }
        });
    }

    @Override
    public void loadData() {
        loadHistory();
    }

    private void loadHistory() {
        if (historyPresenter == null) {
            // Built on first use with this fragment as callback and null as the second argument,
            // then reused; "201" and the two ids go to the presenter unchanged.
            historyPresenter = new CollectionAndHistoryPresenter(this, null);
        }
        historyPresenter.loadHistoricalTest("201", subjectId, paperType);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Runs after every request, so both a pull and a plain reload end the refresh animation.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onItemDeleted(ZYAddressDelete bean) {
        // A successful delete reloads the whole list instead of removing one row from the adapter.
        loadHistory();
    }

    @Override
    public void showHistoricalTest(ZYHistoricalTest historicalTest) {
        if(historicalTest != null) {
            List<ZYHistoricalTest.DataBean> dataList = historicalTest.getData();
            // With no records a new adapter is built but not attached, so the RecyclerView keeps
            // its previous adapter behind the empty view.
            if (dataList == null || dataList.size() == 0) {
                historyAdapter = new HistoricalTestAdapter(activity, historicalTest);
                statusView.showEmpty(getString(R.string.strNoSubjectData));
            } else {
                historyAdapter = new HistoricalTestAdapter(activity, historicalTest);
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(historyAdapter);
                    // The listener is set only when the adapter is attached, so taps and long
                    // presses reach this fragment only in the non-empty case.
                    historyAdapter.setListener(this);
                }
                statusView.showContent();
            }
        }else{
            statusView.showEmpty(getString(R.string.strNoSubjectData));
        }
    }

    @Override
    public void showDetails(ZYCollectionDetails bean) {

    }

    /**
     * 长按一条记录：确认后删除，删除成功由onItemDeleted重新加载列表
     */
    @Override
    public void onTestLongClick(int position, List<ZYHistoricalTest.DataBean> data) {
        // A null list or an out-of-range position is ignored before any dialog is shown.
        if (data == null || position < 0 || position >= data.size()) {
            return;
        }
        // rid is read before the dialog opens and held as a final value for the listener, so the
        // record to delete stays fixed even if the list reloads in the meantime.
        final String rid = data.get(position).getRId();
        ConfirmDialog.newInstance("提示", getString(R.string.answer_delete_record), "删除", "取消")
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        // "ExamRecords" is passed to the delete task unchanged, and its result
                        // comes back through onItemDeleted.
                        new RecordDeleteTask(ZYTestHistoryFragment.this, rid, "ExamRecords").execute();
                    }
                }).show(getChildFragmentManager());
    }

    @Override
    public void onTestClick(int position, List<ZYHistoricalTest.DataBean> data) {
        // A null list or a position past its end is ignored.
        if(data == null || position >= data.size()) {
            return;
        }
        ZYHistoricalTest.DataBean bean = data.get(position);
        String paperId = bean.getPaperId();
        String examType = bean.getZuoTiMoShi();
        String score = bean.getIsBaoCun();
        // Without a paper id or a getZuoTiMoShi value the record cannot be reopened, so only a
        // toast is shown.
        if(TextUtils.isEmpty(paperId) || TextUtils.isEmpty(examType)) {
            showToast(R.string.strPaperInfoError);
        }else{
            // A getIsBaoCun value of "0" opens the report screen; any other value, including null,
            // reopens the answer screen.
            if("0".equals(score)) {//查看报告
                Intent intent = new Intent(activity, ZYSubjectReportActivity.class);
                // paperId is parsed as an int, so a non-numeric id throws NumberFormatException.
                intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                intent.putExtra("key_paper_name", bean.getPaperName());
                intent.putExtra("key_paper_type", paperType);
                intent.putExtra("key_lanmuid", subjectId);
                intent.putExtra("key_subject_id", subjectId);
                intent.putExtra("key_mode", 2);
                intent.putExtra("key_rid", bean.getRId());
                intent.putExtra("key_kaoshi_moshi", examMode);
                intent.putExtra("key_manfen", bean.getSumScore());
                startActivity(intent);
            }else{//去答题界面
                Intent intent;
                if(examMode == 2) {
                    // In mode 2 the getShengYuShiJian value is passed on unchanged as
                    // key_spendtime, so "1500" becomes 1500, and an empty value gives 0.
                    if (!TextUtils.isEmpty(bean.getShengYuShiJian()) && !bean.getShengYuShiJian().equals("")) {
                        int time = Integer.parseInt(bean.getShengYuShiJian());
                        remainingMinutes = time;
                    } else {
                        remainingMinutes = 0;
                    }
                    intent = new Intent(activity, ZYDatiActivity.class);
                    intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                    intent.putExtra("key_paper_name", bean.getPaperName());
                    intent.putExtra("key_paper_type", paperType);
                    intent.putExtra("key_lanmuid", subjectId);
                    intent.putExtra("key_subject_id", subjectId);
                    intent.putExtra("key_mode", 2);
                    intent.putExtra("key_kaoshi_moshi",  examMode);
                    // getYiZuoTiMuShu must be numeric text, because parseInt throws on anything
                    // else, including null or an empty string.
                    intent.putExtra("key_yizuoshiti", Integer.parseInt(bean.getYiZuoTiMuShu()));
                    intent.putExtra("key_spendtime", remainingMinutes);
                    // ActivityTypeUtils maps the record's getZuoTiMoShi value to the activity_type
                    // extra.
                    String activityType = ActivityTypeUtils.getActivityType(activity, bean.getZuoTiMoShi());
                    intent.putExtra("activity_type", activityType);
                    startActivity(intent);
                }else{
                    if (!TextUtils.isEmpty(bean.getShengYuShiJian()) && !bean.getShengYuShiJian().equals("")) {
                        // In other modes the extras combine the exam length with
                        // getShengYuShiJian: with getKaoShiTime "90" and getShengYuShiJian "1500",
                        // 90 × 60 − 1500 = 3900, so 3900 / 60 = 65 goes into key_tixing and
                        // key_spendtime gets 1500.
                        int time = Integer.parseInt(bean.getKaoShiTime()) * 60 - Integer.parseInt(bean.getShengYuShiJian());
                        remainingMinutes = time / 60;
                    } else {
                        // With no getShengYuShiJian value the full length is used: "90" gives 5400
                        // / 60 = 90, and key_spendtime is 0.
                        int time = Integer.parseInt(bean.getKaoShiTime()) * 60 - Integer.parseInt("0");
                        remainingMinutes = time / 60;
                    }
                    intent = new Intent(activity, ZYDatiActivity.class);
                    intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                    intent.putExtra("key_paper_name", bean.getPaperName());
                    intent.putExtra("key_paper_type", paperType);
                    intent.putExtra("key_lanmuid", subjectId);
                    intent.putExtra("key_subject_id", subjectId);
                    intent.putExtra("key_mode", 2);
                    intent.putExtra("key_kaoshi_moshi", examMode);
                    intent.putExtra("key_tixing", remainingMinutes);
                    intent.putExtra("key_yizuoshiti", Integer.parseInt(bean.getYiZuoTiMuShu()));
                    intent.putExtra("key_spendtime", TextUtils.isEmpty(bean.getShengYuShiJian()) ? 0 : Integer.parseInt(bean.getShengYuShiJian()));
                    String activityType = ActivityTypeUtils.getActivityType(activity, bean.getZuoTiMoShi());
                    intent.putExtra("activity_type", activityType);
                    startActivity(intent);
                }
            }
        }
    }
}
