/*
 * Shows the mock-exam list for one subject, lets the user open a paper or the ranking screen, and
 * reports how long the page was visible. initViews reads the subject id, wires the list adapter
 * and pull-to-refresh, and makes the first request. loadData is the single entry to the presenter;
 * its list response arrives in onSuccess3 and the end of loading arrives in hideLoading. startTime
 * is shared by the click handler, onResume and onDestroy: a non-zero value means a timed interval
 * is open, and each report either closes it or restarts it. A banner offering the system
 * notification settings is shown while notifications are off.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ExamListAdapter;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.helper.RecyclerViewHelper;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.anquan.presenter.ExamListPresenter;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYDryCompetitionActivity extends BaseActivity {


    @BindView(R.id.activity_dry_title_content)
    TextView activityDryTitleContent;
    @BindView(R.id.activity_dry_recyclerview)
    RecyclerView activityDryRecyclerview;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Subject whose exams are listed; it is sent with the list request, the paper request, every
     * analytics event and the ranking screen.
     */
    private int subjectId;
    /**
     * Created by loadData, which runs before the item listener is set, so requestPaper always has
     * a presenter.
     */
    private ExamListPresenter presenter;
    private RecyclerViewHelper recyclerHelper;

    ExamListAdapter adapter;
    private List<ZYDryCompeBeanExanListBean.DataBean> dataList;
    @BindView(R.id.tvOpenNew)
    TextView textOpenNew;


    @Override
    public void initViews() {

        // Notification state is checked once here to show the banner; onResume only ever hides it,
        // so it is not shown again if notifications are turned off while the page is open.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            //未打开通知
            textOpenNew.setVisibility(View.VISIBLE);
        }
        // Opens the first timed interval for the analytics report.
        startTime = System.currentTimeMillis();

        CommonUtils.setupRefreshLayout(mRefreshLayout);

        // Falls back to 42 when the caller passes no subject id.
        subjectId = getIntent().getIntExtra("key_subject_id", 42);

        // onSuccess3 refills this same list in place and then notifies the adapter that was given
        // it.
        dataList = new ArrayList<>();
        activityDryTitleContent.setText("模考大赛");

        activityDryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHelper = new RecyclerViewHelper(activityDryRecyclerview);
        activityDryRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ExamListAdapter(dataList, activity);

        activityDryRecyclerview.setAdapter(adapter);

        loadData();
        // From here on, every onResume fetches the list again.
        shouldReload = true;
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter.setOnItemActionListener(new ExamListAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(ZYDryCompeBeanExanListBean.DataBean model, int position, int flag) {
                // Only flag 2 requests the paper for the tapped row; other flags are ignored.
                if (2 == flag) {
                    presenter.requestPaper(subjectId, model.getPaperId());

                }
            }
        });
    }

    private LoadingDialog loadingDialog2;
    private long startTime;

    /**
     * Every list fetch goes through here: first load, pull-to-refresh, resume and retry.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new ExamListPresenter(this);
        }
        presenter.loadExamList(subjectId + "", 4);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dry_competition;
    }


    /**
     * All four clickable views are routed here by the generated binding class.
     */
    @OnClick({R.id.activity_dry_title_back, R.id.ivKeFu, R.id.tvOpenNew, R.id.tvModeRank})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.activity_dry_title_back:
                finish();
                break;
            case R.id.tvOpenNew:
                // A failure to start the settings screen is caught, so the tap simply does
                // nothing.
                try {
                    Intent intent = new Intent();
                    // Picks the settings screen by API level: 26 and up use the platform package
                    // extra, 21 to 25 use the "app_package" and "app_uid" extras, 19 opens the app
                    // details page, and 15 to 18 and 20 open app details in a new task; below 15
                    // no action is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    }
                    startActivity(intent);
                } catch (Exception e) {
                }

                break;
            case R.id.ivKeFu:
                // Upload once and restart startTime so onDestroy does not report the same time
                // again; the rest of the visit is timed from now.
                if (startTime != 0) {//数据上传

                    // The long difference is cast to int before dividing, so the value is whole
                    // seconds rounded down: 125400 ms gives 125.
                    EventReporter.report(new AnalyticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1003_mock_page", "O1003_mock_page", DeviceInfo.getDeviceId()));
                    startTime = System.currentTimeMillis();
                }
                break;
            case R.id.tvModeRank:
                if (startTime != 0) {//数据上传

                    EventReporter.report(new AnalyticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1003_mock_page", "O1003_mock_page", DeviceInfo.getDeviceId()));
                    // Zero closes the interval so time spent on the ranking screen is not counted;
                    // onResume opens a new interval on return.
                    startTime = 0;
                }
                //模拟排行榜
                //点击事件

                Intent intent = new Intent(this, ModeRankActivity.class);
                intent.putExtra("key_subject_id", subjectId);
                startActivity(intent);
                break;

        }
    }

    private boolean shouldReload;

    @Override
    public void onSuccess3(ZYBaseHttpBean baseHttpBean) {
        // A list response with at least one item replaces the rows; an empty or missing list keeps
        // the rows already shown.
        if (baseHttpBean instanceof ZYDryCompeBeanExanListBean) {
            ZYDryCompeBeanExanListBean bean = (ZYDryCompeBeanExanListBean) baseHttpBean;
            if (bean != null) {
                List<ZYDryCompeBeanExanListBean.DataBean> dataBeans = bean.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    dataList.clear();
                    dataList.addAll(dataBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {//重新拉取数据
            // Any response that is not the list type triggers a fresh list request.
            loadData();
        }

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The binding class sets this field to null on unbind, so a late call must not touch it.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once shouldReload is set, every resume fetches the list again.
        if (shouldReload) {
            loadData();
        }
        shouldReload = true;

        boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        // Turning notifications on in settings and coming back hides the banner.
        if (areNotificationsEnabled) {
            //已打开通知
            textOpenNew.setVisibility(View.INVISIBLE);
        }

        // Restarts timing after tvModeRank closed the interval; an interval that is still open
        // keeps running.
        if (startTime == 0) {//数据上传
            startTime = System.currentTimeMillis();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports whatever interval is still open; nothing is sent if tvModeRank closed it and the
        // page was not resumed afterwards.
        if (startTime != 0) {//数据上传

            EventReporter.report(new AnalyticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1003_mock_page", "O1003_mock_page", DeviceInfo.getDeviceId()));
        }
    }
}
