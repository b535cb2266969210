/*
 * Lists a subject's past-year papers as tabs and times how long the screen stays open. initViews
 * asks HomeChapterPresenter for the paper list of the subject, with 79 as the default id.
 * onSuccess3 then builds one YearTopicItemFragment and one tab title per directory, or shows the
 * empty state. startTime is set in initViews and onResume and cleared to 0 once a duration is
 * reported, so onPause and onDestroy report a visit only once per start.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.PaperListAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.yeartopic.YearTopicItemFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.PaperListBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.presenter.HomeChapterPresenter;

import java.util.ArrayList;
import java.util.List;

public class ZYYearTopicActivity extends BaseActivity {


    private PaperListAdapter pagerAdapter;
    private HomeChapterPresenter presenter;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.year_topic_multipleStatusView)
    MultipleStatusView statusView;
    @BindView(R.id.year_topic_tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void initViews() {
        // Timing starts here for the first visit, and onResume does not restart it while it is
        // nonzero.
        startTime = System.currentTimeMillis();
        // When no "key_subject_id" is given, subject 79 is used.
        subjectId = getIntent().getIntExtra("key_subject_id", 79);
        ZYApplicationLike.getInstance().addActivity(this);
        presenter = new HomeChapterPresenter(this);
        presenter.requestPaperList(subjectId, 3);
    }

    private int subjectId;

    private long startTime;

    @Override
    protected void onPause() {
        super.onPause();
        // The difference is cast to int and then divided, truncating to whole seconds. For
        // example, 125,400 ms gives 125. Clearing startTime lets onResume start a new interval.
        if (startTime != 0) {
            AnalyticsEvent event = new AnalyticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1002_past_years_paper_page", "O1002_past_years_paper_page", DeviceInfo.getDeviceId());
            EventReporter.report(event);
            startTime = 0;
        }
    }

    @Override
    public void onSuccess3(ZYBaseHttpBean baseHttpBean) {
        if (baseHttpBean instanceof PaperListBean) {
            PaperListBean paperListBean = (PaperListBean) baseHttpBean;
            // A result with no directories shows the empty view instead of the tabs.
            if (paperListBean != null && paperListBean.getData() != null && paperListBean.getData().size() > 0) {
                statusView.showContent();
                List<PaperListBean.DataBean> beanList = paperListBean.getData();
                String[] title = new String[beanList.size()];
                for (int i = 0; i < beanList.size(); i++) {
                    // Each directory gives one fragment with its papers and id, and title[i] stays
                    // aligned with fragments at index i.
                    fragments.add(YearTopicItemFragment.newInstance(beanList.get(i).getPaperList(), beanList.get(i).getDirectoryId()));
                    title[i] = beanList.get(i).getDirectoryName();
                }
                // Tabs are tied to the pager with the first tab selected. Its title is then made
                // bold to mark it as current.
                tabLayout.setViewPager(viewpager, title, this, fragments, 0);
                tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
                // A limit equal to the directory count keeps every tab's fragment alive, so 5
                // directories keep all 5.
                viewpager.setOffscreenPageLimit(beanList.size());
            } else {
                statusView.showEmpty();
            }
        }
    }

    @OnClick(R.id.lnzt_jt_image)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A duration is reported only if onPause has not already reported and cleared it.
        if (startTime != 0) {
            AnalyticsEvent event = new AnalyticsEvent(subjectId,  (int) (System.currentTimeMillis() - startTime) / 1000, "O1002_past_years_paper_page", "O1002_past_years_paper_page", DeviceInfo.getDeviceId());
            EventReporter.report(event);
        }
    }

}
