/*
 * Shows the details of one exam paper and leads into the exam screen. initViews reads the
 * launching Intent and, when a PaperBean is attached, fills the labels and asks a
 * PaperQuestionPresenter to load the paper's questions. When the question list arrives, onSuccess3
 * numbers every question and sub-question and stores the list in the shared PaperQuestionHelper.
 * onKaoDianPaperLoaded is a second way in: it fills the same fields from a ZYKaoDianPaperBean and
 * then starts the same load. The start button opens ZYDatiActivity with the collected values as
 * extras and closes this screen; for paper type 1, the time spent on the page is also reported as
 * an AnalyticsEvent.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.anquan.R;
import com.zalronix.anquan.util.AnalyticsEvent;
import com.zalronix.anquan.util.DeviceInfo;
import com.zalronix.anquan.util.EventReporter;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.PaperBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.paper.AppStarter;
import com.zalronix.anquan.paper.PaperQuestionHelper;
import com.zalronix.anquan.presenter.HintDialog;
import com.zalronix.anquan.presenter.PaperQuestionPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.PaperLoadView;

import java.util.List;

/**
 * The callbacks below are the PaperLoadView.PaperLoadListener methods; the presenter is built with
 * this activity as its second argument.
 */
public class ZYPaperDetailActivity extends BaseActivity implements PaperLoadView.PaperLoadListener {
    /**
     * These views are assigned by ZYPaperDetailActivity_ViewBinding by resource id and set back to
     * null when it unbinds.
     */
    @BindView(R.id.paper_details_kaoshi_type)
    TextView mPaperTypeView;

    @BindView(R.id.paper_start_button)
    View           mStartButton;
    @BindView(R.id.top_title_back)
    ImageView      top_title_back;
    @BindView(R.id.top_title_content_tv)
    TextView       mTopTitleView;
    @BindView(R.id.paper_details_name_textview)
    TextView       mPaperNameView;
    @BindView(R.id.paper_details_count_textview)
    TextView       mPaperCountView;
    @BindView(R.id.paper_details_time_textview)
    TextView       mTimeView;
    @BindView(R.id.paper_details_manfen_textview)
    TextView       mManFenView;
    @BindView(R.id.paper_details_name_textview_title)
    TextView       mPaperNameViewTitle;
    @BindView(R.id.paper_details_count_textview_title)
    TextView       mPaperCountViewTitle;
    @BindView(R.id.paper_details_time_textview_title)
    TextView       mTimeViewTitle;
    @BindView(R.id.paper_details_manfen_textview_title)
    TextView       mManFenViewTitle;
    @BindView(R.id.tvSubjectIns)
    TextView       tvSubjectIns;
    @BindView(R.id.paper_mPaperDec)
    TextView       paperMPaperDec;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;

    /**
     * Created on the first call to loadPaperQuestions and reused by every later load.
     */
    private PaperQuestionPresenter presenter;
    /**
     * 试卷名称
     */
    private String                 paperName;

    private int                    subjectId;

    /**
     * Chooses the label in initViews, enables page timing when it is 1, and decides which column
     * id startExam forwards; it defaults to 1 when the extra is absent.
     */
    private int paperType;
    /**
     * 考试时间
     */
    private String limitTime;

    /**
     * Filled from either the PaperBean or the exam-point data and forwarded as key_manfen.
     */
    private String fullScore;

    private int lanmuId;

    private int mode;
    /**
     * Overwritten by the PaperBean or the exam-point data; a value of 0 or less stops
     * loadPaperQuestions from sending a request.
     */
    private int paperId;

    /**
     * Number of answerable items counted by onSuccess3, forwarded as key_index; it stays 0 if no
     * question list has arrived yet.
     */
    private int    questionIndex;
    private String paperDec;

    private HintDialog hintDialog;

    /**
     * Epoch milliseconds when page timing started; 0 means no report is pending, and only paper
     * type 1 ever sets it.
     */
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zypaper_detail;
    }

    @Override
    public void initViews() {
        // Read from preferences with false as the default; applyTheme uses it to pick colours.
        nightMode = (boolean) SpUtils.get(this, "subjectId", false);
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Missing int extras read as 0, so paperId stays 0 unless a PaperBean supplies one.
        lanmuId = intent.getIntExtra("key_lanmuid", 0);
        subjectId = intent.getIntExtra("key_subject_id", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        columnId = intent.getIntExtra("key_type", 0);
        paperName = intent.getStringExtra("key_subject_name");

        mode = intent.getIntExtra("key_mode", 1);
        paperType = intent.getIntExtra("key_paper_type", 1);
        activityType = intent.getStringExtra("activity_type");
        // Sets the label for paper types 1 to 5; any other value leaves the layout's text
        // unchanged. Type 1 also starts the page timer here.
        switch (paperType) {
            case 1:
                startTime = System.currentTimeMillis();
                mPaperNameView.setText(R.string.Intelligent_test);
                break;
            case 2:
                mPaperNameView.setText(R.string.chapter_Practice);
                break;
            case 3:
                mPaperNameView.setText(R.string.year_topic);
                break;
            case 4:
                mPaperNameView.setText(R.string.Dry_Competition);
                break;
            case 5:
                mPaperNameView.setText(R.string.home_chapter);
                break;
        }
        // A PaperBean overrides the paperId and paperName extras, and its questions are loaded at
        // once; without one, nothing is loaded.
        PaperBean paperBean = (PaperBean) intent.getSerializableExtra("key_paperbean");
        if (paperBean != null) {
            paperId = paperBean.getPaperId();
            paperName = paperBean.getPaperName();
            mPaperTypeView.setText(paperName);
            paperDec = paperBean.getPaperDec();
            if (!TextUtils.isEmpty(paperDec)) {
                // Each "<HH>" marker becomes a blank line here, while onKaoDianPaperLoaded turns
                // it into a single line break.
                String dec = paperDec.replace("<HH>", "\n\n");
                paperMPaperDec.setText(dec);
            }
            mPaperCountView.setText(paperBean.getAllCount() + "道");
            fullScore = paperBean.getManFen();
            limitTime = paperBean.getTime();
            mTimeView.setText(paperBean.getTime() + "分钟");
            mManFenView.setText("满分" + paperBean.getManFen() + "，合格" + paperBean.getHegeFen() + "分");

            limitTime = paperBean.getTime();
            mTimeView.setText(paperBean.getTime() + "分钟");
            mManFenView.setText("满分" + paperBean.getManFen() + "，合格" + paperBean.getHegeFen() + "分");

            loadPaperQuestions();
        } else {
            // The hint dialog shows the subject id as text.
            showTip(subjectId + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a timer only if none is running, so resuming does not reset the start time set in
        // initViews.
        if (startTime == 0 && paperType == 1) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 加载试卷里的题目
     */
    private void loadPaperQuestions() {
        // The last three arguments to loadPaperQuestions are always 0 here.
        if (paperId > 0) {
            if (presenter == null) {
                presenter = new PaperQuestionPresenter(this, this);
            }
            presenter.loadPaperQuestions(paperId, paperType, 0, 0, 0);
        } else {
            showMessage("暂无内容，敬请期待");
        }
    }

    /**
     * Builds the dialog once and reuses it for later tips.
     */
    private void showTip(String tips) {
        if (hintDialog == null) {
            hintDialog = new HintDialog(this);
        }
        hintDialog.show(tips);

    }

    @Override
    public void onBackPressed() {
        // Runs AppStarter.start() before the default back handling, just as the title back button
        // does.
        AppStarter.start();
        super.onBackPressed();
    }

    private boolean isTimedPaper() {
        if (paperType == 2) {
            return true;
        }
        if (paperType == 4) {
            return false;
        }
        if (paperType == 3) {
            return false;
        }
        if (paperType == 1) {
            return true;
        }
        return true;
    }

    /**
     * The binding class attaches debounced listeners for both ids to this method.
     */
    @OnClick({R.id.top_title_back, R.id.paper_start_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                AppStarter.start();
                finish();
                break;
            case R.id.paper_start_button:
                startExam();
                break;
        }
    }

    private String activityType;
    private int columnId;
    private boolean nightMode;

    @Override
    public void onSuccessWithData(Object type, ZYBaseHttpBean baseBean) {

    }

    @Override
    public void onSuccess3(ZYBaseHttpBean bean) {
        // Only question lists are handled here; any other bean is ignored.
        if (bean instanceof ZYPaperQuestionListBean) {
            // index counts top-level questions (bigIndex), and questionIndex counts answerable
            // items across the whole paper. For example, questions of type 1, then type 6 with 3
            // sub-items, then type 2 get bigIndex 0, 1 and 2. The sub-items get index 1, 2, 3 and
            // anliIndex 0, 1, 2, the last question gets index 4, and questionIndex ends at 5.
            questionIndex = 0;
            int index = 0;
            ZYPaperQuestionListBean baseQuestionBean = (ZYPaperQuestionListBean) bean;
            for (int i = 0; i < baseQuestionBean.getQuestions().size(); i++) {
                QuestionsBean questionsBean = baseQuestionBean.getQuestions().get(i);
                // One question with a null or empty type stops the numbering with a toast; the
                // helper is not updated, and questionIndex keeps its partial count.
                if (questionsBean.getSbjType() == null || questionsBean.getSbjType().equals("")) {
                    ToastUtils.show("试题类型为空,组题失败");
                    return;
                }
                // Types up to 5 count as a single item. A type that is not numeric makes
                // Integer.parseInt throw.
                if (Integer.parseInt(questionsBean.getSbjType()) <= 5) {
                    questionsBean.setBigIndex(index);
                    questionsBean.setIndex(questionIndex);
                    questionIndex++;
                } else {
                    // Higher types hold sub-items. Each sub-item gets its own running index, its
                    // position in the parent as anliIndex, and type "2"; the parent ends with its
                    // last sub-item's index.
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            sbjSubContentList.get(j).setBigIndex(index);
                            sbjSubContentList.get(j).setIndex(questionIndex);
                            sbjSubContentList.get(j).setAnliIndex(j);
                            questionsBean.setBigIndex(index);
                            sbjSubContentList.get(j).setSbjType("2");
                            questionsBean.setIndex(questionIndex);
                            questionIndex++;
                        }
                    } else {
                        questionsBean.setBigIndex(index);
                        questionsBean.setIndex(questionIndex);
                        questionIndex++;
                    }
                }
                index++;
            }
            // The time limit shown in minutes is stored on the list as a float; Float.valueOf
            // throws on text that is not numeric.
            if (!TextUtils.isEmpty(limitTime)) {
                baseQuestionBean.setTimeLimit(Float.valueOf(limitTime));
            }
            // Only the shared helper receives the list; startExam passes ids and counts, not the
            // questions themselves.
            PaperQuestionHelper.getInstance().setPaperQuestionList(baseQuestionBean);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean) {
        // The questions load only when the result is "true", data is present and its paperId is
        // non-empty; each failed check shows a toast instead.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    limitTime = bean.getData().getKaoShiTime();
                    mPaperTypeView.setText(bean.getData().getLanMuName());
                    // The string id replaces any earlier paperId before loadPaperQuestions checks
                    // it.
                    paperId = Integer.parseInt(bean.getData().getPaperId());
                    mPaperCountView.setText(bean.getData().getZongTiShu() + "道");
                    mTimeView.setText(limitTime + "分钟");
                    mManFenView.setText("满分" + bean.getData().getManFen() + "，合格" + bean.getData().getHeGeFen() + "分");
                    fullScore = bean.getData().getManFen();
                    String paperDec = bean.getData().getPaperDec();
                    if (!TextUtils.isEmpty(paperDec)) {
                        paperDec = paperDec.replace("<HH>", "\n");
                        paperMPaperDec.setText(paperDec);
                    }
                    loadPaperQuestions();
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.show(bean.getErrMsg());
            }
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports only when startExam has not already sent the report. The cast applies before the
        // division, so 90500 ms becomes 90.
        if (startTime != 0) {
            EventReporter.report(
                new AnalyticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1004_mind_test_paper_page", "O1004_mind_test_paper_page", DeviceInfo.getDeviceId()));
        }
    }

    private void startExam() {
        // Zeroing startTime after reporting stops onDestroy, which follows finish(), from
        // reporting the same visit again.
        if (startTime != 0) {
            EventReporter.report(new AnalyticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1004_mind_test_paper_page", "O1004_mind_test_paper_page", DeviceInfo.getDeviceId()));
            startTime = 0;
        }
        Intent intent = new Intent(ZYPaperDetailActivity.this, ZYDatiActivity.class);
        // Type 1 adds key_detele and forwards columnId, read from the key_type extra, as
        // key_lanmuid; other types forward lanmuId.
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
            intent.putExtra("key_lanmuid", columnId);
        } else {
            intent.putExtra("key_lanmuid", lanmuId);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_paper_type", paperType);
        // key_mode is always 2, whatever mode was received, and key_kaoshi_moshi repeats
        // paperType.
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_tixing", limitTime);
        intent.putExtra("key_manfen", fullScore);
        intent.putExtra("key_index", questionIndex);
        intent.putExtra("key_redo", 1);
        intent.putExtra("activity_type", activityType);
        startActivity(intent);
        // Closing this screen means going back from the exam does not return here.
        finish();
    }

    /**
     * 不重新做题
     */
    private void startExamNoRedo() {
        Intent intent = new Intent(ZYPaperDetailActivity.this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_tixing", limitTime);
        intent.putExtra("key_manfen", fullScore);
        startActivity(intent);
        finish();
    }

    /**
     * 重新做题
     */
    private void startExamRedo() {
        Intent intent = new Intent(ZYPaperDetailActivity.this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_manfen", fullScore);
        startActivity(intent);
        finish();
    }



    private void applyTheme() {
        CommonUtils.setNightMode(top_title_back, nightMode);
        CommonUtils.setNightModeText(mPaperNameView, nightMode);
        CommonUtils.setNightModeText(mPaperCountView, nightMode);
        CommonUtils.setNightModeText(mTimeView, nightMode);
        CommonUtils.setNightModeText(mManFenView, nightMode);
        CommonUtils.setNightMode(tvSubjectIns, nightMode);
        CommonUtils.setNightModeContent(paperMPaperDec, nightMode);
        CommonUtils.setNightMode(mTopTitleView, nightMode);


        if (nightMode) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
            rlAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_night));
        } else {
            rlAll.setBackgroundColor(activity.getResources().getColor(R.color.color_bg_day));
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this).reset().statusBarDarkFont(true).fitsSystemWindows(true).init();
            } else {
                ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.black).fitsSystemWindows(true).init();
            }
        }



    }
}
