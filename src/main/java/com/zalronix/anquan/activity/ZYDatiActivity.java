/*
 * Runs one answering session for a paper in a ViewPager, with one page per top-level question, in
 * practice (mode 1), exam (mode 2) or analysis (mode 3) form. initViews reads the launch extras
 * and picks the answer mode. It then either reuses the question list cached in the
 * PaperQuestionHelper singleton or asks PaperQuestionPresenter to fetch it; onSuccess3 numbers the
 * fetched items before bindPaper filters and reindexes them, builds the adapter, starts a timer
 * and stores the list back in the helper. Page changes write per-question time into the helper's
 * list and refresh the progress text and favorite star through updateProgress, which reads the
 * shared questions, totalCount and currentPosition fields. Leaving goes through dialogs that
 * either finish or upload answers with AnswerUploader. The answer card is opened with request code
 * 2001, and its results 2002 and 2003 either jump to a page or open the report.
 */
package com.zalronix.anquan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2.PracticeMode;
import com.zalronix.anquan.callback.ScoreListener;
import com.zalronix.anquan.callback.question.ResultListener;
import com.zalronix.anquan.customview.MessageDialog;
import com.zalronix.anquan.customview.TimeView;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareItem;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.customview.subject.SubjectAnliView;
import com.zalronix.anquan.data.SubjectTimeStore;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.httpbean.event.UploadEvnet;
import com.zalronix.anquan.paper.AppStarter;
import com.zalronix.anquan.paper.PaperQuestionHelper;
import com.zalronix.anquan.presenter.AnswerUploader;
import com.zalronix.anquan.presenter.CollectPresenter;
import com.zalronix.anquan.presenter.PaperQuestionPresenter;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareHelper;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives network replies through onSuccess3 and onSuccessWithData, and is also passed to each
 * adapter as its auto-submit listener, which calls onItemChanged.
 */
public class ZYDatiActivity extends BaseActivity implements ResultListener {
    @BindView(R.id.dati_viewpage)
    ViewPager mDatiViewPager;
    @BindView(R.id.collection_img)
    ImageView collectionIv;
    @BindView(R.id.collection_layout)
    LinearLayout collectionLayout;
    @BindView(R.id.dati_time_textview)
    TimeView mTimeView;
    @BindView(R.id.dati_progress_textview)
    TextView mProgressTextView;
    @BindView(R.id.dati_title)
    TextView datiTitleTv;
    @BindView(R.id.dati_seekbar)
    ProgressBar mDatiProgressBar;
    @BindView(R.id.guide_layout)
    RelativeLayout mGuideLayout;
    @BindView(R.id.dati_time_layout)
    RelativeLayout datiTimeLayout;
    /**
     * Built only once a non-empty question list exists, so every lifecycle method checks it for
     * null before looking up the current page view.
     */
    private SubjectPagerAdapter2 adapter;
    /**
     * When "0", onPageSelected numbers progress with the shouCangIndex values set by
     * reindexQuestions; any other value uses the index values set in onSuccess3 or
     * filterErrorSubjects.
     */
    private String isIndexMode = "1";
    /**
     * Sub-item position of the last scored item, kept as a string by selectListener; shareSubject
     * parses it to choose which sub-item id to share.
     */
    private String subContentPos = "0";
    /**
     * The value "0" hides the timer, clears stored answers in bindPaper and lets back or the title
     * back button finish at once without a dialog.
     */
    private String showWrongOnly = "1";

    /**
     * Resource format taking two integers, the 1-based item number and the total, used both for
     * the text and the progress bar.
     */
    private String progressFormat;

    /**
     * Set from mode in initViews: 1 gives MODE_LIANXI, 2 MODE_KAOSHI, 3 MODE_JIEXI; any other mode
     * leaves it null.
     */
    private PracticeMode answerMode;
    private ScoreListener selectListener;
    /**
     * loadQuestions only sends a request when this is positive.
     */
    private int paperId;
    private String paperName;
    private int paperType;
    private int subjectId;
    private int subjectTypeId;
    private String subjectTypeText;
    private String fullScore;
    /**
     * Launch mode (1, 2 or 3), also forwarded to the answer card and report so they open in the
     * same mode.
     */
    private int mode;
    private int deleteFlag;
    /**
     * When 1, onDestroy calls AppStarter.start() after the page stack is torn down.
     */
    private int clearFlag;
    /**
     * Question number (TiHao, not a list position) to reopen at; bindPaper overrides it with the
     * paper's done count when that count is positive.
     */
    private int lastDoneIndex;
    /**
     * Updated only in onPageSelected, so it stays 0 until the first page change; updateProgress
     * and the error report read it.
     */
    private int currentPosition;
    /**
     * Time already spent, used as the timer's start value; reset to 0 whenever bindPaper clears
     * previous answers.
     */
    private int spendTime;
    private int lanMuId;
    /**
     * The value 4 replaces the exit dialog with the give-up dialog and disables the rest dialog.
     */
    private int kaoShiMode;
    private CollectPresenter collectPresenter;
    private PaperQuestionPresenter paperPresenter;
    private ShareItem shareContent;
    /**
     * Record id from the launch intent; when non-empty it is parsed to an int and sent with the
     * load request, and an upload result replaces it.
     */
    private String rid;
    /**
     * When 1, bindPaper clears every stored answer and starts from the first page instead of
     * resuming.
     */
    private int redo;
    /**
     * When 2, the countdown length is parsed straight from subjectTypeText without the fallback to
     * the paper's time limit.
     */
    private int unfinishedFlag;
    /**
     * When true, favorite replies update the local questions list and stop at the first match
     * instead of walking the helper's cached list.
     */
    private boolean viewError;
    /**
     * When 1, the count-up timer is used like for type 2 papers, and the last-page swipe does not
     * open the answer card.
     */
    private int reworkFlag;
    private int subContentIndex;
    private boolean anliReport;
    private boolean pageLocked;
    private int fontSize = 2;//字体大小

    private AnswerUploader reportPresenter;
    private float timeLimit;
    /**
     * Read from the launch intent; filterErrorSubjects keeps only questions whose id appears here,
     * so a missing extra yields an empty list.
     */
    private List<ZYErrorSubject.DataBean.SbjListBean> errorSubjects;
    /**
     * Favorites from the launch intent; filterCollectedSubjects keeps only questions listed here.
     */
    private ZYCollectionDetails.DataBean collectionDetails;

    @Override
    public void initViews() {
        // Registered before anything else so upLoadErrorTitle receives events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // The stored value comes back as an Object and is cast to int, with 2 as the default when
        // nothing was saved.
        fontSize = (int) SpUtils.get(this, "fontSize", 2);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ZYApplicationLike.getInstance().addActivity(this);
        // Attached before any adapter exists, so page changes after binding are all seen by
        // pageChangeListener.
        mDatiViewPager.addOnPageChangeListener(pageChangeListener);
        progressFormat = getResources().getString(R.string.strSubjectProgress);
        reportPresenter = new AnswerUploader(this);
        Intent intent = getIntent();
        // The default "1" is replaced only when the extra is present.
        if (intent.getStringExtra("key_wrong_question") != null) {
            showWrongOnly = intent.getStringExtra("key_wrong_question");
        }
        subjectId = intent.getIntExtra("key_subject_id", 0);
        subjectTypeId = intent.getIntExtra("key_subject_type", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        mode = intent.getIntExtra("key_mode", 1);
        kaoShiMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        deleteFlag = intent.getIntExtra("key_detele", 0);
        paperType = intent.getIntExtra("key_paper_type", 3);
        lastDoneIndex = intent.getIntExtra("key_yizuoshiti", 0);
        spendTime = intent.getIntExtra("key_spendtime", 0);
        lanMuId = intent.getIntExtra("key_lanmuid", 0);
        redo = intent.getIntExtra("key_redo", 0);
        subjectTypeText = intent.getStringExtra("key_tixing");
        unfinishedFlag = intent.getIntExtra("key_weiwancehng", 0);
        reworkFlag = intent.getIntExtra("key_chongzuo", 0);
        clearFlag = intent.getIntExtra("key_clear", 0);
        fullScore = intent.getStringExtra("key_manfen");
        // Initial total used as the progress maximum on the cached wrong-question path; onSuccess3
        // recounts it from the fetched list.
        totalCount = intent.getIntExtra("key_index", 0);
        anliReport = intent.getBooleanExtra("anliBaoGao", false);
        if (intent.getStringExtra("key_isIndex") != null) {
            isIndexMode = intent.getStringExtra("key_isIndex");
        }

        String title = intent.getStringExtra("activity_type");
        datiTitleTv.setText(title);
        // Unchecked cast of a serializable extra; it is null when the extra is absent.
        errorSubjects = (List<ZYErrorSubject.DataBean.SbjListBean>) getIntent().getSerializableExtra("key_error_id");
        // Chooses the answer mode and whether the timer area shows; mode 3 always hides it, modes
        // 1 and 2 hide it only when showWrongOnly is "0".
        switch (mode) {
            case 1:
                answerMode = PracticeMode.MODE_LIANXI;
                datiTimeLayout.setVisibility(View.VISIBLE);
                if (showWrongOnly.equals("0")) {
                    datiTimeLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                answerMode = PracticeMode.MODE_KAOSHI;
                datiTimeLayout.setVisibility(View.VISIBLE);
                if (showWrongOnly.equals("0")) {
                    datiTimeLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                answerMode = PracticeMode.MODE_JIEXI;
                datiTimeLayout.setVisibility(View.GONE);
                break;
        }
        // Called by the adapter when an item is scored: it stores which top-level question and
        // sub-item were touched, remembers the sub-item on the question so onPageSelected can show
        // its number later, and refreshes the progress; a non-numeric position string makes
        // Integer.parseInt throw.
        selectListener = new ScoreListener() {
            @Override
            public void onScoreSubmitted(final int mBigIndexs, final int mSubIndexs, int mLastScores, final String subContendPos) {
                subContentIndex = mBigIndexs;
                subContentPos = subContendPos;
                questions.get(mBigIndexs).setSbjSubContentPostion(Integer.parseInt(subContendPos));
                updateProgress(subContentIndex, mSubIndexs);
            }
        };
        rid = intent.getStringExtra("key_rid");
        // Analysis without a record id shows favorites or wrong questions; with a record id the
        // paper is fetched again for that record.
        if (mode == 3) {
            if (TextUtils.isEmpty(rid)) {
                //收藏
                collectionDetails = (ZYCollectionDetails.DataBean) intent.getSerializableExtra("key_collection_subjects");
                // For subject types other than 1 and 2, the questions come from the helper's
                // cached wrong-question list instead of the network, and the page and item
                // positions come from the intent.
                if (subjectTypeId != 2 && subjectTypeId != 1) {
                    viewError = intent.getBooleanExtra("key_view_error", false);
                    int mBigPositions = intent.getIntExtra("position", 0);
                    int mSubPositions = intent.getIntExtra("key_smallpostion", 0);
                    int mAnliPositions = intent.getIntExtra("anlipostion", 0);
                    questions = PaperQuestionHelper.getInstance().getWrongQuestionList(viewError);
                    questions = reindexQuestions(questions);
                    // reindexQuestions returns an empty list for missing input, and in that case
                    // no adapter is created and the screen stays empty.
                    if (questions != null && questions.size() > 0) {
                        adapter = new SubjectPagerAdapter2(isIndexMode, selectListener, activity, questions, answerMode, showWrongOnly, rid, kaoShiMode, mAnliPositions, anliReport, false, fontSize);
                        adapter.setPaperType(paperType);
                        mDatiViewPager.setAdapter(adapter);
                        mDatiProgressBar.setMax(totalCount);
                        // The position is 0-based, so for example position 0 and a total of 10 are
                        // formatted as item 1 of 10.
                        String progressText = String.format(progressFormat, mSubPositions + 1, totalCount);
                        mDatiProgressBar.setProgress(mSubPositions + 1);
                        mProgressTextView.setText(progressText);
                        mDatiViewPager.setCurrentItem(mBigPositions);
                        QuestionsBean subject = questions.get(mBigPositions);
                        // A positive collection id means the question is already a favorite; the
                        // id string must be numeric or parseInt throws.
                        collectionIv.setSelected(Integer.parseInt(subject.getShouCangId()) > 0);
                        updateProgress(mBigPositions, mSubPositions);
                    }
                } else {
                    // Types 1 and 2 are fetched from the server with record id 0.
                    loadQuestions(kaoShiMode, 0, 0);
                }
            } else {
                loadQuestions(kaoShiMode, Integer.parseInt(rid), 0);
            }
        } else {
            if (TextUtils.isEmpty(rid)) {
                // Outside analysis, a list already cached in the helper is bound directly; only
                // when the helper holds none is a request sent.
                ZYPaperQuestionListBean pquestions = PaperQuestionHelper.getInstance().getPaperQuestionList();
                if (pquestions == null) {
                    loadQuestions(kaoShiMode, 0, 0);
                } else {
                    bindPaper(pquestions);
                }
            } else {
                loadQuestions(kaoShiMode, Integer.parseInt(rid), 0);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void onBeforeBind() {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * 检错纠错  提交验证
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadErrorTitle(UploadEvnet errorTitle) {
        // Reports the question on the page last selected together with the paper id; any
        // exception, such as an index past an empty list, is ignored and nothing is shown.
        try {
            reportPresenter.reportError(paperId, questions.get(currentPosition).getSbjId());
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        if (adapter != null) {
            // Page views are tagged with the adapter's simple class name followed by their
            // position, so page 3 is found under "SubjectPagerAdapter23"; the other lifecycle
            // methods use the same lookup.
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).resumePlayback();
            }
        }
        // Re-enables opening the answer card from a last-page swipe, which pageChangeListener
        // turned off when it opened the card.
        canNavigate = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (adapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).pausePlayback();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event is delivered while the page views are being stopped.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).stopPlayback();
            }
        }

        // The release call must match the timer kind that bindPaper started, chosen by the same
        // paper-type and rework test.
        if (mTimeView != null) {
            // Releases the same kind of timer bindPaper started for this paper type or rework.
            if (paperType == 2 || reworkFlag == 1) {
                mTimeView.releaseCountUp();
            } else {
                mTimeView.release();
            }
        }
        // Runs after the timer release and before super.onDestroy.
        if (clearFlag == 1) {
            AppStarter.start();
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the configuration change only to the visible page's view, using the same tag
        // lookup as onResume.
        if (adapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            if (view != null && view instanceof BaseSubjectView) {
                ((BaseSubjectView) view).onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (adapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();
            View view = mDatiViewPager.findViewWithTag(tag);
            // While the visible page is playing media, back is consumed and does nothing.
            if (view != null && view instanceof BaseSubjectView && ((BaseSubjectView) view).isPlaying()) {
                return;
            }
        }
        // Analysis mode and showWrongOnly "0" finish directly; otherwise kaoShiMode 4 asks to give
        // up and other modes ask whether to exit or save.
        if (answerMode == PracticeMode.MODE_JIEXI || showWrongOnly.equals("0")) {
            finish();
        } else {
            if (kaoShiMode == 4) {
                showGiveUpDialog();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * Guard that stops one last-page swipe from opening the answer card repeatedly; cleared when
     * the card opens and restored in onResume.
     */
    private boolean canNavigate = true;

    @OnClick({R.id.dati_time_textview, R.id.dati_datika_view, R.id.dati_share_view, R.id.top_title_back, R.id.collection_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_layout:
                toggleCollection();
                break;
            case R.id.dati_time_textview:
                // The rest dialog pauses the timer, so it is not offered when kaoShiMode is 4.
                if (kaoShiMode != 4) {
                    showRestDialog();
                }
                break;
            case R.id.dati_datika_view:
                // Both branches send the same extras, with key_mode forced to 3 when showWrongOnly
                // is "0"; here the paper type is sent as key_kaoshi_moshi, while onItemChanged and
                // the swipe send kaoShiMode.
                if (paperType == 2) {
                    Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                    if (showWrongOnly.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", mode);
                    }
                    intent.putExtra("key_kaoshi_moshi", paperType);
                    intent.putExtra("key_wrong_question", showWrongOnly);
                    intent.putExtra("key_redo", redo);
                    intent.putExtra("key_view_error", viewError);
                    // Request code 2001 is the one onActivityResult checks for the answer card's
                    // result codes.
                    ZYDatiActivity.this.startActivityForResult(intent, 2001);
                } else {
                    Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                    if (showWrongOnly.equals("0")) {
                        intent.putExtra("key_mode", 3);
                    } else {
                        intent.putExtra("key_mode", mode);
                    }
                    intent.putExtra("key_kaoshi_moshi", paperType);
                    intent.putExtra("key_wrong_question", showWrongOnly);
                    intent.putExtra("key_redo", redo);
                    intent.putExtra("key_view_error", viewError);
                    ZYDatiActivity.this.startActivityForResult(intent, 2001);
                }
                break;
            case R.id.dati_share_view:
                // Kept in a field so shareListener can dismiss it after a platform is picked.
                sharePopup = new ShareDialog(ZYDatiActivity.this);
                sharePopup.setShareListener(shareListener);
                sharePopup.show();
                break;
            case R.id.top_title_back:
                // Same exit choice as onBackPressed, but without the check for playing media.
                if (answerMode == PracticeMode.MODE_JIEXI || showWrongOnly.equals("0")) {
                    finish();
                } else {
                    if (kaoShiMode == 4) {
                        showGiveUpDialog();
                    } else {
                        showExitDialog();
                    }
                }
                break;
        }
    }

    /**
     * Toggles the favorite state of the visible question; the reply comes back in
     * onSuccessWithData with the subject id as its first argument.
     */
    private void toggleCollection() {
        // The presenter is created lazily on first use and reused afterwards.
        if (collectPresenter == null) {
            collectPresenter = new CollectPresenter(this);
        }
        int pagerPosition = mDatiViewPager.getCurrentItem();

        // Page index and list index match because each adapter is built from the same questions
        // list; a page past the list end shows a "subject not exist" toast.
        if (questions != null && pagerPosition < questions.size()) {
            QuestionsBean question = questions.get(pagerPosition);
            int shouCangId = Integer.parseInt(question.getShouCangId());
            // A positive collection id cancels with that id and the subject id; zero or less adds
            // a favorite for the paper, subject id, paper type and subject.
            if (shouCangId > 0) {
                collectPresenter.cancelCollection(shouCangId, Integer.parseInt(question.getSbjId()));
            } else {
                collectPresenter.addCollection(paperId, Integer.parseInt(question.getSbjId()), paperType, subjectId);
            }
        } else {
            showToast(R.string.strSubjectNotExist);
        }
    }


    private void showRestDialog() {
        // Type 2 papers and rework use the count-up timer; the pause and resume calls must match
        // the timer that was started.
        if (paperType == 2 || reworkFlag == 1) {
            // Pauses the count-up or the countdown, matching whichever bindPaper started.
            mTimeView.pauseCountUp();
        } else {
            mTimeView.pause();
        }
        final MessageDialog dialog = new MessageDialog(this);
        // Resuming in the dismiss listener covers both the button and any other way the dialog
        // closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (paperType == 2 || reworkFlag == 1) {
                    mTimeView.resumeCountUp();
                } else {
                    mTimeView.resume();
                }
            }
        });
        // The total counts top-level pages in questions, not sub-items, while the unanswered count
        // comes from the helper.
        dialog.setTitle("休息一下").setMessage("共" + questions.size() + "道题，还有" + PaperQuestionHelper.getInstance().getUnansweredCount() + "道题未做")
                .setPositiveButton("继续做题", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButtonColor(getResources().getColor(R.color.color_primary)).show();
    }


    private void showGiveUpDialog() {
        // Confirming finishes and calls AppStarter.start() without uploading answers; no cancel
        // listener is set here.
        ConfirmDialog.newInstance("提示", "确定要放弃比赛么？", "确定", "取消")
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        ZYDatiActivity.this.finish();
                        AppStarter.start();
                    }
                }).show(getSupportFragmentManager());
    }

    private void showExitDialog() {
        // The confirm listener finishes without uploading; the cancel listener uploads through
        // submitAnswers, whose success branch in onSuccess3 finishes the activity.
        ConfirmDialog.newInstance("确定要退出练习？", "退出后未完成练习，保存在做题记录中", "结束答题", "保存退出")
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        ZYDatiActivity.this.finish();
                        AppStarter.start();
                    }
                }).setCancelListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick() {
                submitAnswers();
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 从服务器获取试题数据
     */
    private void loadQuestions(int mode, int id, int flag) {
        // With no positive paper id only a message is shown, so no adapter is built and the pager
        // stays empty.
        if (paperId > 0) {
            if (paperPresenter == null) {
                paperPresenter = new PaperQuestionPresenter(this, this);
            }
            // Types 1 and 2 use the subject request with identical arguments; every other type
            // uses the paper request, and both receive the record id and flag as given.
            if (subjectTypeId == 2) {
                paperPresenter.loadSubjectQuestions(subjectId, paperId, mode, redo, id, flag, "", "");
            } else if (subjectTypeId == 1) {
                paperPresenter.loadSubjectQuestions(subjectId, paperId, mode, redo, id, flag, "", "");
            } else {
                paperPresenter.loadPaperQuestions(paperId, mode, redo, id, flag);
            }
        } else {
            showMessage("暂无内容，敬请期待");
        }
    }

    @Override
    public void onSuccess3(ZYBaseHttpBean bean) {
        // Numbers every answerable item before binding: types up to 5 take one number each, and a
        // type above 5 takes one number per sub-item. For a list of a single question, a case with
        // three sub-items and another single, the big indexes are 0, 1 and 2, the item numbers are
        // 0, then 1 to 3, then 4, and totalCount ends at 5.
        if (bean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean pList = (ZYPaperQuestionListBean) bean;
            totalCount = 0;
            int bigIndex = 0;
            for (int i = 0; i < pList.getQuestions().size(); i++) {

                QuestionsBean section = pList.getQuestions().get(i);
                String sbjType = section.getSbjType();
                // One question with an empty type aborts the whole binding with a toast, leaving
                // the pager empty; a non-numeric type makes parseInt throw instead.
                if (sbjType == null || sbjType.equals("")) {
                    ToastUtils.show("试题类型为空,组题失败");
                    return;
                }
                int tixing = Integer.parseInt(section.getSbjType());
                if (tixing <= 5) {
                    section.setBigIndex(bigIndex);
                    section.setIndex(totalCount);
                    totalCount += 1;
                } else if (tixing > 5) {
                    List<QuestionsBean.SbjSubContentListBean> subcontentList = section.getSbjSubContentList();
                    if (subcontentList != null && subcontentList.size() > 0) {
                        for (int j = 0; j < subcontentList.size(); j++) {
                            subcontentList.get(j).setBigIndex(bigIndex);
                            subcontentList.get(j).setIndex(totalCount);
                            subcontentList.get(j).setAnliIndex(j);
                            // Set inside the loop, so the section ends up holding its last
                            // sub-item's number; in the example above the case's index is 3.
                            section.setBigIndex(bigIndex);
                            section.setIndex(totalCount);
                            totalCount += 1;
                        }
                    } else {
                        section.setBigIndex(bigIndex);
                        section.setIndex(totalCount);
                        totalCount += 1;
                    }
                }
                bigIndex += 1;
            }
            bindPaper(pList);
        } else if (bean instanceof ZYUploadExamAnswersBean) {
            ZYUploadExamAnswersBean result = (ZYUploadExamAnswersBean) bean;
            rid = result.getRid();
            hideLoading();
            showToast(R.string.strSaveSuccess);
            finish();
            AppStarter.start();
        } else if (bean instanceof EmptyBean) {
            showMessage("提交成功");
        }
    }

    /**
     * 绑定试卷题目数据
     *
     * @param pquestions
     */
    private void bindPaper(ZYPaperQuestionListBean pquestions) {
        // Three paths: analysis with a record id shows only listed wrong questions, analysis
        // without one shows only favorites, and the other modes show the full paper with a timer.
        if (answerMode == PracticeMode.MODE_JIEXI) {
            if (!TextUtils.isEmpty(rid)) {
                // Filtering renumbers item indexes, and reindexQuestions then assigns the
                // favorite-order indexes used when isIndexMode is "0".
                questions = filterErrorSubjects(pquestions.getQuestions(), errorSubjects);
                questions = reindexQuestions(questions);
                // For "0", top-level answers are cleared and marked incorrect while sub-item
                // answers are cleared and marked correct, and time restarts from 0.
                if (showWrongOnly.equals("0")) {
                    QuestionsBean sections = null;
                    for (int i = 0; i < questions.size(); i++) {
                        sections = questions.get(i);
                        sections.setLastAnswer("");
                        sections.setIsTrueAnswer(false);
                        List<QuestionsBean.SbjSubContentListBean> subContentList = sections.getSbjSubContentList();
                        if (subContentList != null && subContentList.size() > 0) {
                            for (int b = 0; b < subContentList.size(); b++) {
                                QuestionsBean.SbjSubContentListBean subcontentList = subContentList.get(b);
                                subcontentList.setIsTrueAnswer(true);
                                subcontentList.setLastAnswer("");
                            }
                        }
                    }
                    spendTime = 0;
                }
                adapter = new SubjectPagerAdapter2(isIndexMode, selectListener, activity, questions, answerMode, showWrongOnly, rid, kaoShiMode, 0, anliReport, false, fontSize);
                adapter.setPaperType(paperType);
                adapter.setAutoSubmitListener(this);
                mDatiViewPager.setAdapter(adapter);
                // The filtered list replaces the helper's cached list, so later helper reads in
                // this activity, such as the favorite replies and per-question time, see only the
                // filtered questions.
                pquestions.setQuestions(questions);
                PaperQuestionHelper.getInstance().setPaperQuestionList(pquestions);
                // Both branches read the same total item count from the helper.
                if (redo == 1) {
                    totalCount = PaperQuestionHelper.getInstance().getTotalItemCount();
                } else {
                    totalCount = PaperQuestionHelper.getInstance().getTotalItemCount();
                }
                mDatiProgressBar.setMax(totalCount);
                updateProgress(0, 0);

            } else {
                questions = filterCollectedSubjects(pquestions.getQuestions(), collectionDetails);
                questions = reindexQuestions(questions);
                adapter = new SubjectPagerAdapter2(isIndexMode, selectListener, activity, questions, answerMode, showWrongOnly, rid, kaoShiMode, 0, anliReport, false, fontSize);
                adapter.setPaperType(paperType);
                adapter.setAutoSubmitListener(this);
                mDatiViewPager.setAdapter(adapter);
                pquestions.setQuestions(questions);
                PaperQuestionHelper.getInstance().setPaperQuestionList(pquestions);
                // Unlike the wrong-question path, the total here counts top-level questions, not
                // sub-items.
                totalCount = pquestions.getQuestions().size();
                mDatiProgressBar.setMax(totalCount);
                updateProgress(0, 0);
            }
        } else {
            // Re-read here because the favorite replies need it after a network load as well.
            viewError = getIntent().getBooleanExtra("key_view_error", false);
            questions = pquestions.getQuestions();
            questions = reindexQuestions(questions);
            // Only top-level answers are cleared on this path, and time restarts from 0.
            if (showWrongOnly.equals("0")) {
                QuestionsBean que;
                for (int i = 0; i < questions.size(); i++) {
                    que = questions.get(i);
                    que.setLastAnswer("");
                }
                spendTime = 0;
            }
            adapter = new SubjectPagerAdapter2(isIndexMode, selectListener, activity, questions, answerMode, showWrongOnly, rid, kaoShiMode, 0, anliReport, false, fontSize);
            adapter.setPaperType(paperType);
            adapter.setAutoSubmitListener(this);
            mDatiViewPager.setAdapter(adapter);
            // The total comes from onSuccess3's count after a fetch, or from the intent when a
            // cached list is bound directly.
            mDatiProgressBar.setMax(totalCount);
            int index = 0;
            // Resuming: the paper's done count, when positive, replaces the intent's value, and
            // the page picked is the last one whose question number equals it; for example a done
            // count of "7" with question 7 at list position 4 opens page 4, and no match opens
            // page 0.
            if (redo == 0) {
                String yizuoti = pquestions.getYiZuoTiMuShu();
                if (TextUtils.isEmpty(yizuoti)) {
                    yizuoti = "0";
                }
                int yizuotiInt = Integer.parseInt(yizuoti);
                if (yizuotiInt > 0) {
                    lastDoneIndex = yizuotiInt;
                }
                index = 0;
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean section = questions.get(i);
                        if (section != null && lastDoneIndex == Integer.parseInt(section.getTiHao())) {
                            index = i;
                        }
                    }
                }
            } else {
                // Redo clears every answer including sub-items and restarts time from 0, opening
                // page 0.
                QuestionsBean que;
                for (int i = 0; i < questions.size(); i++) {
                    que = questions.get(i);
                    que.setLastAnswer("");
                    List<QuestionsBean.SbjSubContentListBean> subContentList = que.getSbjSubContentList();
                    if (subContentList != null && subContentList.size() > 0) {
                        QuestionsBean.SbjSubContentListBean subcontent;
                        for (int b = 0; b < subContentList.size(); b++) {
                            subcontent = subContentList.get(b);
                            subcontent.setLastAnswer("");
                        }
                    }
                }
                spendTime = 0;
            }
            // The second argument is 0, so the progress reads item 1 whichever page is opened.
            updateProgress(index, 0);
            if (answerMode != PracticeMode.MODE_JIEXI) {
                // Type 2 papers and rework count up from spendTime; other papers count down and
                // open the report when time runs out, with a warning toast before that.
                if (paperType == 2 || reworkFlag == 1) {
                    mTimeView.startCountUp(spendTime);
                } else {
                    mTimeView.setOnFinishListener(new TimeView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            gotoReport(0);
                        }

                        @Override
                        public void onTimeWarning(int spendTime) {
                            showTimeWarning();
                        }
                    });
                    if (unfinishedFlag == 2) {
                        mTimeView.startCountDown(Float.valueOf(subjectTypeText), spendTime, 0);
                    } else {
                        // The launch extra's time limit wins when present; otherwise the paper's
                        // own limit is used.
                        if (!TextUtils.isEmpty(subjectTypeText) && !subjectTypeText.equals("")) {
                            timeLimit = Float.valueOf(subjectTypeText);
                        } else {
                            timeLimit = pquestions.getTimeLimit();
                        }
                        mTimeView.startCountDown(timeLimit, spendTime, 0);
                    }
                }
                // Start time is stored per paper id, and submitAnswers reads it back as the
                // upload's start time.
                SubjectTimeStore.setStartTime(this, paperId, System.currentTimeMillis());
            }
            // Cached in the helper before the jump, so the page-change handling that writes
            // per-question time finds the list.
            PaperQuestionHelper.getInstance().setPaperQuestionList(pquestions);
            mDatiViewPager.setCurrentItem(index);

        }
    }

    /**
     * Returns a new list holding the same objects and sets two index kinds: the top-level position
     * and a running item number in which each sub-item counts once. For a single, a case with two
     * sub-items and another single, the case gets big index 1 with sub-items numbered 1 and 2 (the
     * case itself takes 2), and the last single gets 3 for both values, because for items without
     * sub-items the big index is overwritten with the running number.
     */
    private List<QuestionsBean> reindexQuestions(List<QuestionsBean> questions) {
        int index = 0;
        int shouCangbigIndex = 0;
        List<QuestionsBean> questionsList = new ArrayList<>();

        // Empty or missing input yields a new empty list, never null.
        if (questions == null || questions.size() == 0) {
            return questionsList;
        }
        for (int i = 0; i < questions.size(); i++) {
            QuestionsBean questionsBean = questions.get(i);
            questionsBean.setShouCangBigIndex(index);
            List<QuestionsBean.SbjSubContentListBean> subContentList = questionsBean.getSbjSubContentList();
            if (subContentList != null && subContentList.size() > 0) {

                for (int j = 0; j < subContentList.size(); j++) {
                    subContentList.get(j).setShouCangBigIndex(index);
                    subContentList.get(j).setshouCangIndex(shouCangbigIndex);
                    questionsBean.setshouCangIndex(shouCangbigIndex);
                    shouCangbigIndex++;
                }
            } else {
                questionsBean.setshouCangIndex(shouCangbigIndex);
                questionsBean.setShouCangBigIndex(shouCangbigIndex);
                shouCangbigIndex++;
            }
            index++;
            questionsList.add(questionsBean);
        }
        return questionsList;
    }

    /**
     * Shown when the countdown reports its warning point.
     */
    private void showTimeWarning() {
        ToastUtils.show("提示\n\n还有10分钟就要交卷啦~");
    }

    @Override
    public void onSuccessWithData(Object o, ZYBaseHttpBean body) {
        // o carries the subject id as a boxed Integer, so the cast fails for any other type.
        if (body instanceof ZYShiTiShouCangBean) {
            showMessage("收藏成功");
            int shouCangId = ((ZYShiTiShouCangBean) body).getShouCangId();
            int sbId = (int) o;
            // With viewError, the local list is searched and only the first matching question is
            // updated before returning; otherwise every matching question in the helper's cached
            // list is updated.
            if (viewError) {
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean section = questions.get(i);
                        if (sbId == Integer.parseInt(section.getSbjId())) {
                            // The star is set on any match, not only when the matching question is
                            // on the visible page.
                            collectionIv.setSelected(true);
                            section.setShouCangId(Integer.toString(shouCangId));
                            PaperQuestionHelper.getInstance().markFavorite(sbId, shouCangId);
                            return;
                        }
                    }
                }
                return;
            }
            List<QuestionsBean> sections = PaperQuestionHelper.getInstance().getPaperQuestionList().getQuestions();
            if (sections != null && sections.size() > 0) {
                for (int i = 0; i < sections.size(); i++) {
                    QuestionsBean section = sections.get(i);
                    if (sbId == Integer.parseInt(section.getSbjId())) {
                        collectionIv.setSelected(true);
                        section.setShouCangId(Integer.toString(shouCangId));
                        PaperQuestionHelper.getInstance().markFavorite(sbId, shouCangId);
                    }
                }
            }
        } else if (body instanceof ZYDeleteShiTiShouCangBean) {
            // Mirrors the add branch: the collection id is reset to "0" and the helper's favorite
            // mark is cleared.
            showMessage("取消收藏成功");
            int sbId = (int) o;
            if (viewError) {
                if (questions != null) {
                    for (int i = 0; i < questions.size(); i++) {
                        QuestionsBean section = questions.get(i);
                        if (sbId == Integer.parseInt(section.getSbjId())) {
                            collectionIv.setSelected(false);
                            section.setShouCangId("0");
                            PaperQuestionHelper.getInstance().markFavorite(sbId, 0);
                            return;
                        }
                    }
                }
                return;
            }
            List<QuestionsBean> sections = PaperQuestionHelper.getInstance().getPaperQuestionList().getQuestions();
            if (sections != null && sections.size() > 0) {
                for (int i = 0; i < sections.size(); i++) {
                    QuestionsBean section = sections.get(i);
                    if (sbId == Integer.parseInt(section.getSbjId())) {
                        collectionIv.setSelected(false);
                        section.setShouCangId("0");
                        PaperQuestionHelper.getInstance().markFavorite(sbId, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onItemChanged(int pos) {
        // Moves to the next page after an answer is submitted; on the last page it opens the
        // answer card instead, using adapter, which must already be built.
        if (mDatiViewPager != null) {
            int currentItem = mDatiViewPager.getCurrentItem();
            if (currentItem != adapter.getCount() - 1) {
                mDatiViewPager.setCurrentItem(currentItem + 1);
            } else {
                if (paperType == 2) {
                    Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                    intent.putExtra("key_wrong_question", showWrongOnly);
                    intent.putExtra("key_mode", mode);
                    intent.putExtra("key_kaoshi_moshi", kaoShiMode);
                    intent.putExtra("key_view_error", viewError);
                    intent.putExtra("key_redo", redo);
                    ZYDatiActivity.this.startActivityForResult(intent, 2001);
                } else {
                    Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                    intent.putExtra("key_mode", mode);
                    intent.putExtra("key_wrong_question", showWrongOnly);
                    intent.putExtra("key_kaoshi_moshi", kaoShiMode);
                    intent.putExtra("key_view_error", viewError);
                    intent.putExtra("key_redo", redo);
                    ZYDatiActivity.this.startActivityForResult(intent, 2001);
                }
            }
        }
    }

    /**
     * 翻页监听：记录每题用时，滑过最后一页时打开答题卡
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Both flags are per-listener state: isLastPage is refreshed on each selection, and
        // isDragging follows the scroll state.
        boolean isLastPage = false;
        boolean isDragging = false;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int i;
            if (position == 0) {
                pageLocked = true;
                if (!pageLocked) {
                    pageLocked = false;
                    ZYPaperQuestionListBean pquestions = PaperQuestionHelper.getInstance().getPaperQuestionList();
                    i = mTimeView.getQuestionTime(0);
                    pquestions.getQuestions().get(position)
                            .setYongShiTime(Integer.toString(i));
                    mTimeView.questionTime = 0;
                }
                // Evaluated here only for page 0, so it is true here only when the paper has a
                // single page.
                isLastPage = position == adapter.getCount() - 1;
            }
            if (answerMode != PracticeMode.MODE_JIEXI) {
                // Fires when the user keeps dragging on the last page with no pixel offset, that
                // is, tries to swipe past the end; canNavigate lets this happen once until
                // onResume.
                if (canNavigate && isLastPage && isDragging && positionOffsetPixels == 0) {
                    canNavigate = false;
                    if (reworkFlag != 1) {
                        ZYPaperQuestionListBean pquestions = PaperQuestionHelper.getInstance().getPaperQuestionList();
                        // Stores the last question's elapsed time in the helper's list at the same
                        // position and resets the per-question counter before the card opens.
                        i = mTimeView.getQuestionTime(0);
                        pquestions.getQuestions().get(position)
                                .setYongShiTime(Integer.toString(i));
                        mTimeView.questionTime = 0;
                        if (paperType == 2) {
                            Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                            intent.putExtra("key_wrong_question", showWrongOnly);
                            intent.putExtra("key_mode", mode);
                            intent.putExtra("key_kaoshi_moshi", kaoShiMode);
                            intent.putExtra("key_view_error", viewError);
                            intent.putExtra("key_redo", redo);
                            ZYDatiActivity.this.startActivityForResult(intent, 2001);
                        } else {
                            Intent intent = new Intent(ZYDatiActivity.this, ZYDatikaActivity.class);
                            intent.putExtra("key_mode", mode);
                            intent.putExtra("key_wrong_question", showWrongOnly);
                            intent.putExtra("key_kaoshi_moshi", kaoShiMode);
                            intent.putExtra("key_view_error", viewError);
                            intent.putExtra("key_redo", redo);
                            ZYDatiActivity.this.startActivityForResult(intent, 2001);
                        }
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Kept for updateProgress and the error report, which read the selected page from this
            // field.
            currentPosition = position;
            // Outside analysis, the time counted so far is written to the question at position
            // minus 1 and the per-question counter restarts; page 0 records nothing here.
            if (mode != 3) {
                if (position != 0) {
                    ZYPaperQuestionListBean pquestions = PaperQuestionHelper.getInstance().getPaperQuestionList();
                    if (pquestions != null) {
                        int hasSpentTime = mTimeView.getQuestionTime(0);
                        pquestions.getQuestions().get(position - 1)
                                .setYongShiTime(Integer.toString(hasSpentTime));
                        mTimeView.questionTime = 0;
                    }
                }
            }
            if (questions != null && questions.size() > 0) {
                QuestionsBean subject = questions.get(position);
                int tixing = Integer.parseInt(subject.getSbjType());
                int subconentPostion = subject.getSbjSubContentPostion();
                // Progress number source: types up to 5 use their own index, and a case type uses
                // the sub-item last scored on it. For example, a case whose stored sub position is
                // 1 and whose second sub-item has index 6 shows item 7.
                if (tixing <= 5) {
                    if (isIndexMode.equals("0")) {
                        updateProgress(position, subject.getshouCangIndex());
                    } else {
                        updateProgress(position, subject.getIndex());
                    }
                } else if (tixing > 5) {
                    List<QuestionsBean.SbjSubContentListBean> subcontentList = subject.getSbjSubContentList();
                    if (subcontentList != null && subcontentList.size() > 0) {
                        if (isIndexMode.equals("0")) {
                            updateProgress(position, subcontentList.get(subconentPostion).getshouCangIndex());
                        } else {
                            updateProgress(position, subcontentList.get(subconentPostion).getIndex());
                        }
                    } else {
                        updateProgress(position, subject.getIndex());
                    }
                }
            }
            // Looks up the view of the selected page and only logs its index.
            if (adapter != null) {
                String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();
                View view = mDatiViewPager.findViewWithTag(tag);
                if (view != null && view instanceof BaseSubjectView) {
                    int index = ((BaseSubjectView) view).getIndex();
                    Log.e("index", "" + index);
                }
            }

            // Releases the adapter's current player so audio or video from the page left does not
            // keep playing.
            BaseSubjectView currentView = adapter.getCurrentView();
            if (currentView != null) {
                currentView.releasePlayer();
            }
            isLastPage = position == adapter.getCount() - 1;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only the DRAGGING state counts as a drag; settling and idle both clear the flag.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) isDragging = true;
            else isDragging = false;
        }
    };


    /**
     * Denominator of the progress text and maximum of the progress bar.
     */
    private int totalCount;

    /**
     * 更新进度及收藏状态
     */
    private void updateProgress(int currentIndex, int subzujuIndex) {
        // The item index is 0-based: with index 4 and a total of 12 the text and bar both show 5
        // of 12.
        String progressText = String.format(progressFormat, subzujuIndex + 1, totalCount);
        mProgressTextView.setText(progressText);
        mDatiProgressBar.setProgress(subzujuIndex + 1);
        // The star state comes from currentPosition, not from currentIndex, and an empty questions
        // list makes this throw.
        QuestionsBean subject = questions.get(currentPosition);
        collectionIv.setSelected(Integer.parseInt(subject.getShouCangId()) > 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2002 jumps to the chosen page and, for a case page, to the chosen sub-item;
        // result code 2003 goes straight to the report.
        if (requestCode == 2001) {
            if (resultCode == 2002) {
                if (data != null) {
                    int mBigPositions = data.getIntExtra("position", 0);
                    int mSubPositions = data.getIntExtra("key_smallpostion", 0);
                    int mAnliPositions = data.getIntExtra("anlipostion", 0);
                    boolean anliBaoGao = data.getBooleanExtra("anliBaoGao", false);
                    mDatiViewPager.setCurrentItem(mBigPositions);
                    if (adapter != null) {
                        // Same tag scheme as onResume, built from the requested position rather
                        // than the pager's current item.
                        String tag = SubjectPagerAdapter2.class.getSimpleName() + mBigPositions;
                        View view = mDatiViewPager.findViewWithTag(tag);
                        if (view != null && view instanceof SubjectAnliView) {
                            ((SubjectAnliView) view).setmAnliInext(mAnliPositions);
                        }
                    }
                }
            } else if (resultCode == 2003) {
                gotoReport(0);
            }
        }
    }

    /**
     * 显示报告
     *
     * @param flag
     */
    private void gotoReport(int flag) {
        // Saves the elapsed time before starting the report, then finishes; with no question at
        // the current page it only finishes.
        int currentItem = mDatiViewPager.getCurrentItem();
        if (questions != null && currentItem < questions.size()) {
            QuestionsBean subject = questions.get(currentItem);
            saveSpendTime();
            Intent intent = new Intent(this, ZYSubjectReportActivity.class);
            intent.putExtra("key_baocun", flag);
            intent.putExtra("key_paper_id", paperId);
            intent.putExtra("key_paper_name", paperName);
            intent.putExtra("key_paper_type", paperType);
            intent.putExtra("key_mode", mode);
            intent.putExtra("key_rid", rid);
            intent.putExtra("key_kaoshi_moshi", kaoShiMode);
            // The resume point sent to the report is the current question's number, parsed from
            // its TiHao string.
            intent.putExtra("key_yizuoshiti", Integer.parseInt(subject.getTiHao()));
            intent.putExtra("key_lanmuid", lanMuId);
            intent.putExtra("key_manfen", fullScore);
            intent.putExtra("key_index", totalCount);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 保存当前答题总时长
     */
    private void saveSpendTime() {
        // Stops the timer kind that bindPaper started and writes its total into the helper so
        // later reads see the final time.
        if (mTimeView != null) {
            int allSpendTime = 0;
            // Paper type 2 and rework use the count-up timer and its own total; other papers use
            // the countdown's elapsed time.
            if (paperType == 2 || reworkFlag == 1) {
                mTimeView.stopCountUp();
                allSpendTime = mTimeView.getSpendTimes();
                PaperQuestionHelper.getInstance().setSpendTime(allSpendTime);
            } else {
                mTimeView.stop();
                int currSpendTime = mTimeView.getSpendTime();
                PaperQuestionHelper.getInstance().setSpendTime(currSpendTime);
            }
        }
    }

    /**
     * @param subjectIndexs
     * @return 根据subjectId 查找试题位置
     */
    private int findIndexBySubjectId(List<QuestionsBean> questions, int subjectIndexs) {
        // Linear search by subject id; a non-positive id, a missing list or no match all return 0,
        // the same as a match on the first question.
        if (questions != null && subjectIndexs > 0) {
            for (int i = 0; i < questions.size(); i++) {
                if (subjectIndexs == Integer.parseInt(questions.get(i).getSbjId())) {
                    Log.e("-----------", "" + i);
                    Log.e("-----------", "" + i);
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * @param tiHao 根据题号寻找position
     * @return
     */
    private int findPositionByTiHao(int tiHao) {
        // Returns the first position whose question number equals tiHao, skipping null entries,
        // and 0 when none matches.
        if (questions != null) {
            int len = questions.size();
            QuestionsBean subject;
            for (int i = 0; i < len; i++) {
                subject = questions.get(i);
                if (subject != null && tiHao == Integer.parseInt(subject.getTiHao())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 权限结果回调；
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 8 is the one shareListener uses; it is also the index into the permissions
        // string array used for the denial dialog.
        if (requestCode == 8 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) { //没有授权
                // A denial with "don't ask again" shows a dialog naming the permission; a plain
                // denial does nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) { //产生了不在提示的勾选；
                    PermissionUtils.showPermissionDeniedDialog(ZYDatiActivity.this,
                            getResources().getStringArray(R.array.permissions)[requestCode]);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //拥有授权
                shareSubject();
            }
        }
    }

    private ShareDialog sharePopup;
    /**
     * Starts empty so size checks work before any list is bound; binding replaces it with the
     * filtered or reindexed list.
     */
    private List<QuestionsBean> questions = new ArrayList<>();
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareItem shareItem) {
            // Keeps the picked platform for shareSubject, then requests permission 8; the callback
            // shares, and a later grant reaches shareSubject through onRequestPermissionsResult.
            ZYDatiActivity.this.shareContent = shareItem;
            PermissionUtils.requestPermission(ZYDatiActivity.this, 8, new PermissionUtils.ActionCallback() {
                @Override
                public void onAction(int requestCode) {
                    shareSubject();
                }
            });
            if (sharePopup != null) {
                sharePopup.dismiss();
            }
        }
    };

    private void shareSubject() {
        int currentItem = mDatiViewPager.getCurrentItem();
        // Needs a picked platform and a question at the current page; otherwise a "subject not
        // exist" toast is shown.
        if (shareContent != null && questions != null && currentItem < questions.size()) {
            QuestionsBean subject = questions.get(currentItem);
            String url = subject.getFenXiangLianJie();
            String sbjId = "";
            // With a sub-item position and sub-items present, an out-of-range position is reset to
            // "0"; for example position "3" with two sub-items shares the first sub-item.
            if (subContentPos != null && !subContentPos.equals("") && subject.getSbjSubContentList() != null && subject.getSbjSubContentList().size() > 0) {
                int subContentPositions = Integer.parseInt(subContentPos);
                if (subContentPositions >= subject.getSbjSubContentList().size()) {
                    subContentPos = "0";
                }
                QuestionsBean.SbjSubContentListBean subcontent = subject.getSbjSubContentList().get(Integer.parseInt(subContentPos));
                sbjId = subcontent.getSbjId();
            } else if (subContentPos != null && (!subContentPos.equals("") || subject.getSbjSubContentList() == null || subject.getSbjSubContentList().size() <= 0)) {
                sbjId = subject.getSbjId();
            } else {
                QuestionsBean.SbjSubContentListBean subcontent = subject.getSbjSubContentList().get(0);
                sbjId = subcontent.getSbjId();
            }
            if (!TextUtils.isEmpty(url)) {
                String tixing = subject.getSbjType();
                ShareHelper shareHelper = new ShareHelper(this);
                shareHelper.share(shareContent.getPlatform(), getString(R.string.app_name),
                        getString(R.string.strShare), url + "?Sid=" + sbjId + "&Type=" + tixing);
                shareToPlatform(shareContent.getPlatform().mKeyword);
            } else {
                showToast(R.string.strShareUrlNotExist);
            }
        } else {
            showToast(R.string.strShareSubjectNotExist);
        }
    }

    public void shareToPlatform(String tag) {
        // Keywords are compared case-insensitively, and any keyword outside these four records no
        // analytics event.
        if (tag.equalsIgnoreCase("qq")) {
            //分享到QQ
            MobclickAgent.onEvent(activity, "events_qq_share_question");
        }
        if (tag.equalsIgnoreCase("qzone")) {
            //分享到空间
            MobclickAgent.onEvent(activity, "events_qq_platform_share_question");
        }
        if (tag.equalsIgnoreCase("wechat")) {
            //分享到微信
            MobclickAgent.onEvent(activity, "events_wx_share_question");
        }
        if (tag.equalsIgnoreCase("wxcircle")) {
            //分享到微信朋友圈
            MobclickAgent.onEvent(activity, "events_wx_platform_share_question");
        }
    }


    /**
     * 提交答案
     */
    private void submitAnswers() {
        // Uploads the current answers and elapsed time; the reply is handled in onSuccess3, which
        // finishes the activity, and with no question at the current page it only finishes.
        int currentItem = mDatiViewPager.getCurrentItem();
        if (questions != null && currentItem < questions.size()) {
            QuestionsBean subject = questions.get(currentItem);
            saveSpendTime();
            if (reportPresenter == null) {
                reportPresenter = new AnswerUploader(this);
            }
            long startTime = SubjectTimeStore.getStartTime(this, paperId);
            long endTime = System.currentTimeMillis();
            // A missing spend time is set to "0" so the parseInt in the upload call does not
            // receive null.
            if (PaperQuestionHelper.getInstance().getPaperQuestionList().getSpendTime() == null) {
                PaperQuestionHelper.getInstance().getPaperQuestionList().setSpendTime("0");
            }
            reportPresenter.uploadAnswers(paperId, startTime, endTime,
                    PaperQuestionHelper.getInstance().buildAnswerJson(),
                    Integer.parseInt(PaperQuestionHelper.getInstance().getPaperQuestionList().getSpendTime()),
                    1, kaoShiMode, Integer.parseInt(subject.getTiHao()));
        } else {
            finish();
        }
    }

    /**
     * Keeps, in their original order, the questions whose id appears in the error list and
     * renumbers items from 0. Kept case questions give each sub-item the next number and keep
     * their own old index, while single questions take one number each; for example a kept single
     * and a kept case with two sub-items get 0, then 1 and 2.
     */
    private List<QuestionsBean> filterErrorSubjects(List<QuestionsBean> questions, List<ZYErrorSubject.DataBean.SbjListBean> errorSubjects) {

        List<QuestionsBean> filteredQuestions = new ArrayList<>();
        QuestionsBean subject = null;
        int subjectId;
        List<QuestionsBean.SbjSubContentListBean> subZuJus = null;
        QuestionsBean.SbjSubContentListBean subZuJu;
        int index = 0;
        if (errorSubjects != null && questions != null && errorSubjects != null) {
            for (int i = 0; i < questions.size(); i++) {
                subject = questions.get(i);
                // The id is normalized through parseInt and String.valueOf before the string
                // comparison, so it throws on a non-numeric id.
                subjectId = Integer.parseInt(subject.getSbjId());
                for (int j = 0; j < errorSubjects.size(); j++) {
                    ZYErrorSubject.DataBean.SbjListBean errorSubject = errorSubjects.get(j);
                    if (errorSubject.getSbjId().equals(String.valueOf(subjectId))) {
                        subZuJus = subject.getSbjSubContentList();
                        if (subZuJus != null && subZuJus.size() > 0) {
                            for (int b = 0; b < subZuJus.size(); b++) {
                                subZuJu = subZuJus.get(b);
                                subZuJu.setIndex(index);
                                index++;
                            }
                            subject.setSbjSubContentList(subZuJus);
                            filteredQuestions.add(subject);
                        } else {
                            subject.setIndex(index);
                            filteredQuestions.add(subject);
                            index++;
                        }
                        // Stops at the first matching error entry, so duplicate ids in the error
                        // list add a question only once.
                        break;
                    }
                }
            }

        }
        return filteredQuestions;
    }

    /**
     * 过滤出用户做错的题目
     *
     * @param oldQuestions
     * @return
     */
    private List<QuestionsBean> filterWrongAnswers(List<QuestionsBean> oldQuestions) {

        // Returns questions of types below 5 whose last answer is non-empty and differs from the
        // correct answer; for example "AB" against "A" is kept, while an empty last answer is
        // skipped as unanswered.
        List<QuestionsBean> newQuestions = new ArrayList<>();

        QuestionsBean subject = null;
        String lastAnswers = "";
        String answers = "";
        int tixing = 0;
        if (oldQuestions != null && oldQuestions.size() > 0) {
            for (int i = 0; i < oldQuestions.size(); i++) {
                subject = oldQuestions.get(i);
                tixing = Integer.parseInt(subject.getSbjType());
                if (tixing < 5) {
                    lastAnswers = subject.getLastAnswer();
                    answers = subject.getAnswer();
                    if (!TextUtils.isEmpty(lastAnswers) && !lastAnswers.equals(answers)) {
                        newQuestions.add(subject);
                    }
                }
            }
        }
        return newQuestions;
    }

    private List<QuestionsBean> filterCollectedSubjects(List<QuestionsBean> questions, ZYCollectionDetails.DataBean collectionDetails) {

        // Keeps the order of questions and returns a new list; missing inputs or a missing id list
        // give an empty list.
        List<QuestionsBean> filteredQuestions = new ArrayList<>();

        int subjectId;

        if (collectionDetails != null && questions != null) {
            List<ZYCollectionDetails.DataBean.SbjIdListBean> sbjIdList = collectionDetails.getSbjIdList();
            if (sbjIdList == null) {
                return filteredQuestions;
            }
            int sizeOfSubjectIdList = sbjIdList.size();
            for (int i = 0; i < questions.size(); i++) {
                QuestionsBean question = questions.get(i);
                subjectId = Integer.parseInt(question.getSbjId());
                for (int j = 0; j < sizeOfSubjectIdList; j++) {
                    if (sbjIdList.get(j).getSbjId().equals(String.valueOf(subjectId))) {
                        filteredQuestions.add(question);
                        break;
                    }
                }
            }

        }
        return filteredQuestions;
    }

    /**
     * Counts collected questions of types up to 5 plus every sub-item of each type above 5,
     * whether collected or not; for example two collected singles and a case with four sub-items
     * give 6.
     */
    private int countCollected(List<QuestionsBean> questions, ZYCollectionDetails.DataBean collectionDetails) {
        List<QuestionsBean.SbjSubContentListBean> sbjSubContentList;
        List<QuestionsBean> filteredQuestions = new ArrayList<>();
        QuestionsBean question = null;
        int subjectId;
        int totalNewCount = 0;

        if (collectionDetails != null && questions != null) {
            List<ZYCollectionDetails.DataBean.SbjIdListBean> sbjIdList = collectionDetails.getSbjIdList();

            if (sbjIdList == null) {
                return totalNewCount;
            }
            int sizeOfSubjectIdList = sbjIdList.size();
            for (int i = 0; i < questions.size(); i++) {
                question = questions.get(i);
                subjectId = Integer.parseInt(question.getSbjId());
                if (Integer.parseInt(questions.get(i).getSbjType()) <= 5) {
                    for (int j = 0; j < sizeOfSubjectIdList; j++) {
                        if (sbjIdList.get(j).getSbjId().equals(String.valueOf(subjectId))) {
                            filteredQuestions.add(question);
                            totalNewCount++;
                            break;
                        }
                    }
                } else {
                    sbjSubContentList = questions.get(i).getSbjSubContentList();
                    for (int b = 0; b < sbjSubContentList.size(); b++) {
                        totalNewCount++;
                    }
                }
            }

        }
        return totalNewCount;
    }

    /**
     * Left empty; score updates in this activity arrive through selectListener.
     */
    @Override
    public void onResultSubmitted(int mBigIndexs, int mSubIndexs, int mLastScores, String subContendPos) {
    }
}
