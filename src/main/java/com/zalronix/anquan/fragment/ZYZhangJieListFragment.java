/*
 * Shows a subject's chapter list in a pull-to-refresh RecyclerView and, when a chapter is tapped,
 * requests that chapter's paper and opens the answer screen with it. Arguments supply the paper
 * type and subject id. ZhangJieListPresenter delivers the list to onSuccess2, and
 * KaoDianPaperPresenter delivers the paper to onKaoDianPaperLoaded. Loads start from the base
 * class's lazy load, from pull-to-refresh and from onResume after a pause, because onPause clears
 * ready. Error and message callbacks all show the shared no-data empty state instead of toasts,
 * and hideLoading also ends the refresh animation.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.adapter.ZhangJieExamAdapter;
import com.zalronix.anquan.customview.PtrClassicListHeader;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.presenter.KaoDianPaperPresenter;
import com.zalronix.anquan.presenter.PaperQuestionPresenter;
import com.zalronix.anquan.presenter.ZhangJieListPresenter;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.KaoDianPaperContract;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ZYZhangJieListFragment extends BaseLoadingFragment implements KaoDianPaperContract.ExamListCallback {

    @BindView(R.id.subject_list_ptrlayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.tiku_zhangjie_listview)
    RecyclerView mZhangJieRecyclerView;

    private EmptyStateHelper emptyStateHelper;

    private ZhangJieExamAdapter adapter1;

    private ZhangJieListPresenter zhangJieListPresenter;

    private KaoDianPaperPresenter paperPresenter;

    private PaperQuestionPresenter viewHelper;

    private List<ZYZhangJieExamListBean.DataBean> dataList;

    private String paperId;

    private String bigZhangJieName;

    /**
     * Set true in initView and false on each pause; onResume reloads only when it is false, so the
     * first resume after view creation leaves loading to the lazy load.
     */
    private boolean ready = false;

    private int pendingCount;

    private int directoryId;

    private int paperType;

    private int subjectId;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhangjie_exam_list_layout;
    }

    @Override
    public void initView() {
        setupRecyclerView();
        emptyStateHelper = new EmptyStateHelper(mZhangJieRecyclerView);
        // The fragment must be created with an arguments bundle; a key that is missing from it
        // reads as 0.
        Bundle bundle = getArguments();
        directoryId = bundle.getInt("key_directory_id");
        paperType = bundle.getInt("key_paper_type");
        subjectId = bundle.getInt("key_subject_id");
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        // The header's last-update time is tracked against this fragment.
        header.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setHeaderView(header);
        mPtrClassicFrameLayout.addPtrUIHandler(header);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadZhangJieList();
            }
        });
        ready = true;
    }

    private void setupRecyclerView() {
        dataList = new ArrayList<>();
        adapter1 = new ZhangJieExamAdapter(activity, dataList);
        mZhangJieRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mZhangJieRecyclerView.setAdapter(adapter1);
        mZhangJieRecyclerView.setNestedScrollingEnabled(false);
        adapter1.setListener(new ZhangJieExamAdapter.ZhangJieClickListener() {
            @Override
            public void onZhangJieClick(int position) {
                // A user with no group id is sent to the login screen and no paper is requested.
                if (TextUtils.isEmpty(UserPrefs.getUserGroupId())||UserPrefs.getUserGroupId().equals("")) {
                    Intent intent=new Intent(activity,ZYLoginActivity2.class);
                    startActivity(intent);
                }else {
                    String classId= Integer.toString(subjectId);
                    // Kept in a field because the paper arrives later in onKaoDianPaperLoaded and is
                    // used as the title there. If the user taps twice before it arrives, the later
                    // tap's name is used.
                    bigZhangJieName = dataList.get(position).getBigZhangJieName();
                    String zhangJieid = dataList.get(position).getBigZhangJieId();

                    // An empty small-chapter id is passed, so the request names only the tapped
                    // big chapter.
                    requestZhangJieExam(classId,zhangJieid,"");
                }
            }
        });
    }

    private void requestZhangJieExam(String subjectId,String bigZhangJieId,String smallZhangJieId) {
        // Created on the first tap and reused afterwards, so every paper result comes to
        // onKaoDianPaperLoaded.
        if (paperPresenter == null) {
            paperPresenter = new KaoDianPaperPresenter(this);
        }
        paperPresenter.loadPaper(subjectId,bigZhangJieId,smallZhangJieId);
    }

    private void loadZhangJieList() {
        // Cleared before each fetch so results replace old rows instead of appending. The adapter
        // is notified of the clear at once and again when a non-empty result arrives.
        dataList.clear();
        adapter1.notifyDataSetChanged();
        if (zhangJieListPresenter == null) {
            zhangJieListPresenter = new ZhangJieListPresenter(this);
        }

        // The subject id is the one read from the arguments in initView.
        zhangJieListPresenter.getZhangJieList("201",subjectId);
    }


    @Override
    public void loadData() {
        loadZhangJieList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ready) {
            loadZhangJieList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ready = false;
    }

    @Override
    public void onSuccess2(ZYBaseHttpBean baseBean) {
        // Only chapter list results are handled here; other result types are ignored.
        if (baseBean instanceof ZYZhangJieExamListBean) {
            showZhangJieList((ZYZhangJieExamListBean) baseBean);   //章节列表

        }
    }

    @Override
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean paperBean) {
        // Success is the string "true"; otherwise the server's error message is shown.
        if (paperBean.getResult().equals("true")) {
            if (paperBean.getData()!=null) {
                if (!TextUtils.isEmpty(paperBean.getData().getPaperId())) {
                    paperId = paperBean.getData().getPaperId();
                    // The paper id must be numeric, since it is parsed with Integer.parseInt, and
                    // both the mode and the exam mode are passed as 2.
                    startExamActivity(Integer.parseInt(paperId), 2, bigZhangJieName,2);
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            }else {
                ToastUtils.show("暂无内容，敬请期待");
            }
        } else {
            ToastUtils.show(paperBean.getErrMsg());
        }
    }

    private void showZhangJieList(ZYZhangJieExamListBean bean) {
        if (bean != null) {
            List<ZYZhangJieExamListBean.DataBean> _dataList = bean.getData();
            if (_dataList != null && _dataList.size() > 0) {
                // Appends to the list emptied in loadZhangJieList, so a refresh shows only the new
                // rows.
                dataList.addAll(_dataList);
                adapter1.notifyDataSetChanged();
            } else {
                // An empty or missing list shows the no-data empty state in place of rows.
                emptyStateHelper.showEmpty(getString(R.string.strNoData));
            }
        } else {
            emptyStateHelper.showEmpty(getString(R.string.strNoData));
        }
    }

    @Override
    public void showToast(int resId) {
        // Messages and errors from either presenter all end in the same no-data state, with no
        // toast.
        emptyStateHelper.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void showMessage(String msg) {
        emptyStateHelper.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void onMessage2(String alert) {
        emptyStateHelper.showEmpty(getString(R.string.strNoData));
    }

    @Override
    public void hideLoading() {
        // Also ends the pull-to-refresh animation, which otherwise keeps spinning after a refresh.
        super.hideLoading();
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }
    /*
     * fgId  试卷Id
     * mode 考试模式
     * paperName 标题
     */
    private void startExamActivity(int fgId, int mode, String paperName,int kaoshiMode) {
        // Besides the paper and modes, the paper type and subject id from the arguments are passed
        // on, with key_redo fixed at 0 and key_detele at 1.
        Intent intent = new Intent(activity, ZYDatiActivity.class);  ///到答题页面
        intent.putExtra("key_paper_id", fgId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_lanmuid", subjectId);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_detele", 1);
        startActivity(intent);
    }

}
