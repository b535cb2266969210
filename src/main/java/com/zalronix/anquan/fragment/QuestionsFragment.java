/*
 * Builds the question bank screen: a ViewPager of QuestionsItemFragment pages under a
 * SlidingTabLayout of subject names. initView registers with EventBus, creates both presenters,
 * starts ClassifyPresenter's load and attaches the pager adapter to the shared fragments list.
 * loadData then goes through onRetry to ClassifyFilterPresenter, whose reply reaches showResult.
 * showResult uses the subject list saved in AppSettings, or seeds it with the server's first
 * entry, and passes it to showTabs. A LanmuChangeEvent rebuilds the tabs the same way, and
 * onBackTime writes the remaining-days text.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ClassifyFilterActivity2;
import com.zalronix.anquan.adapter.RefreshFragmentPagerAdapter;
import com.zalronix.anquan.e.backtime.BackTimeCallbacks;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.ClassifyFilterBean;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.httpbean.event.LanmuChangeEvent;
import com.zalronix.anquan.presenter.ClassifyFilterPresenter;
import com.zalronix.anquan.presenter.ClassifyPresenter;
import com.zalronix.anquan.sign.SignContract;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 习题库
 */
public class QuestionsFragment extends BaseVisibilityFragment implements BackTimeCallbacks.BackTimeView, SignContract.SignView {

    /**
     * Shared with pagerAdapter by reference; showTabs refills it in place and then notifies the
     * adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RefreshFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.question_tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.rlTab)
    RelativeLayout rlTop;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;


    private ClassifyFilterPresenter presenter;
    private ClassifyPresenter classifyPresenter;
    @BindView(R.id.distance_test_day_tv)
    TextView dayTv;

    @Override
    public void onNoData() {
        super.onNoData();
        // When dark status-bar text is supported the bar keeps its colour, otherwise it is also
        // painted black; either way viewTop is used as the title bar.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(viewTop).init();
        } else {
            ImmersionBar.with(this).
                    statusBarDarkFont(true).
                    statusBarColor(R.color.black).titleBar(viewTop).init();
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        statusView = multipleStatusView;
        presenter = new ClassifyFilterPresenter(this);
        classifyPresenter = new ClassifyPresenter(this);
        //先加载一次数据
        classifyPresenter.loadData();
        // The adapter starts with an empty list; pages appear only after showTabs fills it.
        pagerAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), fragments);
        vpHome.setAdapter(pagerAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // The first load and a retry take the same path.
        onRetry();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions2;
    }


    @OnClick({R.id.iv_home_classify})
    public void onClick(View v) {
        //点击进入分类页面
        switch (v.getId()) {
            case R.id.iv_home_classify:
                Intent intent = new Intent(getActivity(), ClassifyFilterActivity2.class);
                startActivityForResult(intent, 0x65);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        //设置分类
        presenter.loadData(0);
    }

    @Override
    public void showResult(Object data) {
        if (data instanceof ClassifyFilterBean) {
            ClassifyFilterBean bean = (ClassifyFilterBean) data;
            if (CommonUtils.isCollectionNotEmpty(bean.getData())) {
                // A saved list always wins: with two saved subjects and a server reply of five,
                // the tabs show the two saved ones. Server data only seeds the first run, and only
                // its first entry is kept.
                List<ClassifyFilterInfo> list = AppSettings.getClassifyFilterInfoList();
                if (list == null) {
                    list = new ArrayList<>();
                    list.add(bean.getData().get(0));
                    AppSettings.setClassifyFilterInfoList(list);
                }

                // Nothing changes when the reply is not a ClassifyFilterBean or its data list is
                // empty.
                showTabs(list);
            }
        }
    }

    public void onExtraResult(Object data1, Object data2) {
    }

    public void showTabs(List<ClassifyFilterInfo> infoList) {
        if (infoList != null) {
            fragments.clear();
            // titles and fragments are filled in the same order, so tab i and page i describe the
            // same subject; three entries give three pages and three titles.
            String[] titles = new String[infoList.size()];
            for (int i = 0; i < infoList.size(); i++) {
                fragments.add(QuestionsItemFragment.newInstance(infoList.get(i)
                        .getSubjectID(),
                        infoList.get(i).getName()));
                titles[i] = infoList.get(i).getName();
            }
            pagerAdapter.notifyDataSetChanged();
            slidingTabLayout.setViewPager(vpHome, titles, 0);
            // Tab 0 is selected and drawn bold; this and the next line read index 0, so the list
            // must not be empty.
            slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
            // Saves the first subject's id as text, for example 42 becomes "42", whichever tab is
            // later shown.
            UserPrefs.setUserDirectory(infoList.get(0).getSubjectID() + "");
            // Allowing as many offscreen pages as there are subjects keeps every page alive while
            // swiping.
            vpHome.setOffscreenPageLimit(fragments.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanmuChangeEvent(LanmuChangeEvent lanmuChangeEvent) {
        // Events without a result list are ignored and the current tabs stay.
        if (lanmuChangeEvent != null && lanmuChangeEvent.getResultList() != null) {
            showTabs(lanmuChangeEvent.getResultList());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackTime(BackTimeBean backTimeBean) {
        if (backTimeBean.getData() != null) {
            // Each "-" in the template string is replaced by the server value; a template "a-b"
            // with data "30" becomes "a30b".
            dayTv.setText(getString(R.string.distance_test_only_day)
                    .replace("-", backTimeBean.getData()));
        }
    }
}
