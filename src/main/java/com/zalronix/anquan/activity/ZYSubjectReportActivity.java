/*
 * Shows the result report for a paper the user has finished or submitted before. From it the user
 * can review all answers, review only wrong ones, redo the paper, share a report link or dial a
 * teacher. initViews reads the launch extras and takes one of two paths: with no report id it
 * uploads the locally held answers, otherwise it requests the stored paper by id. Both results
 * arrive in onSuccess3, which either numbers the fetched questions and stores the paper in the
 * PaperQuestionHelper singleton before calling showLocalReport, or passes the upload result to
 * showUploadReport. Both render methods read the paper, counts and rates from that singleton, and
 * the back button, title back and redo each clear KaoShiPaperManager.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.dati.DatiReportGridAdapter;
import com.zalronix.anquan.adapter2.DatikaGroupAdapter;
import com.zalronix.anquan.customview.ArcProgress;
import com.zalronix.anquan.customview.MessageDialog;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareItem;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.data.KaoShiPaperManager;
import com.zalronix.anquan.paper.PaperQuestionHelper;
import com.zalronix.anquan.data.SubjectTimeStore;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.callback.question.AnswerListener;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.presenter.AnswerUploader;
import com.zalronix.anquan.presenter.PaperQuestionPresenter;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.TimeFormatUtils;
import com.zalronix.anquan.utils.ShareHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 做题报告
 */
public class ZYSubjectReportActivity extends BaseActivity {
    /**
     * Share entry in the title bar; initViews sets it to INVISIBLE, so it keeps its space in the
     * layout.
     */
    @BindView(R.id.top_share_view)
    LinearLayout topShareView;
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.top_title_back)
    ImageView ivBack;
    @BindView(R.id.tvType)
    TextView tvType; //试卷类型
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.dati_report_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.report_zongfen)
    TextView mZongFenView;
    @BindView(R.id.report_use_time)
    TextView mSpendTimeView;
    @BindView(R.id.report_defen_zhengquelv)
    TextView mZhengQueLvTextView;
    @BindView(R.id.dati_report_defentwo)
    TextView mDefenTwoTextview;
    @BindView(R.id.report_all_subject_jiexi)
    TextView reportAllSubjectJiexi;
    @BindView(R.id.report_error_subject_jiexi)
    TextView reportErrorSubjectJiexi;
    @BindView(R.id.report_redo)
    TextView reportRedo;
    @BindView(R.id.report_defen_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.dati_top_total)
    TextView datiTopTotal;
    @BindView(R.id.dati_report_tv)
    TextView datiReportTv;
    @BindView(R.id.report_defen_progress_text)
    ArcProgress reportDefenProgressText;
    @BindView(R.id.report_use_time_text)
    TextView reportUseTimeText;
    @BindView(R.id.report_zongfen_text)
    TextView reportZongfenText;
    @BindView(R.id.report_defen_zhengquelv_text)
    TextView reportDefenZhengquelvText;
    @BindView(R.id.activity_subject_number)
    TextView activitySubjectNumber;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.activity_subject_number_total)
    TextView activitySubjectNumberTotal;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.activity_subject_bt)
    TextView tvSubjectBtn;
    @BindView(R.id.activity_subject_all)
    LinearLayout activitySubjectAll;
    @BindView(R.id.activity_subject_title)
    TextView activitySubjectTitle;
    @BindView(R.id.activity_subject_title_tv)
    TextView activitySubjectTitleTv;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.activity_subject_report_rl)
    RelativeLayout activitySubjectReportRl;
    @BindView(R.id.activity_subject_report_rl_two)
    RelativeLayout activitySubjectReportRlTwo;
    @BindView(R.id.dati_top_arc_progress)
    RelativeLayout datiTopArcProgress;
    @BindView(R.id.tcDeFen)
    TextView tcDeFen;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvZhengQueLv)
    TextView tvZhengQueLv;
    @BindView(R.id.tvMyTime)
    TextView tvMyTime;
    @BindView(R.id.tvZhengQueLv2)
    TextView tvZhengQueLv2;
    @BindView(R.id.tvMyTime2)
    TextView tvMyTime2;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvSubjectType)
    TextView tvSubjectType;
    @BindView(R.id.tvRemindTile)
    TextView tvRemindTile;
    @BindView(R.id.tvTrueTitle)
    TextView tvTrueTitle;
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");
    private String scoreLabel;
    private ShareDialog sharePopup;
    // 当前试卷列表
    private ZYPaperQuestionListBean paperBean;
    // 答案上传工具
    private AnswerUploader answerUploader;
    // 请求试题列表
    private PaperQuestionPresenter paperPresenter;
    // 试卷id
    private int paperId;
    private String paperName;
    //试题类型
    private int paperType;
    // 流程模式
    private int mode;
    /**
     * Read from key_baocun with default 0 and passed unchanged as an argument of the answer
     * upload.
     */
    private int saveFlag;
    /**
     * Read from key_yizuoshiti with default 1 and passed as the last argument of the answer
     * upload.
     */
    private int answeredCount;
    /**
     * Chooses the layout and adapter. 2, the default, shows the grid answer card with correct
     * counts, and any other value shows the grouped list with scores. It is also forwarded to
     * ZYDatiActivity on redo and on question clicks.
     */
    private int examMode;
    /**
     * Optional full-score text from key_manfen. When it is null, the total-score heading falls
     * back to the total from the paper bean or the upload result.
     */
    private String fullScore;
    /**
     * Reused for several purposes. It is set from key_index, recounted to the number of numbered
     * items in onSuccess3, and overwritten with the wrong or total item count before
     * ZYDatiActivity starts.
     */
    private int questionIndex;
    /**
     * Column id from key_lanmuid, forwarded to ZYDatiActivity on every launch from this screen.
     */
    private int columnId;
    /**
     * 报告分享地址
     */
    private String shareUrl;

    /**
     * Platform chosen in the share dialog. It is stored before the permission request because
     * shareReport reads its platform later, inside the callback.
     */
    private ShareItem shareInfo;
    /**
     * Comes from key_rid or, after an upload, from the upload result. An empty value means the
     * answers are uploaded first. Otherwise it is parsed as an int for the paper request, and it
     * is appended to the share link.
     */
    private String reportId;
    /**
     * Read from preferences under the key subjectId and passed to both adapters.
     */
    private boolean isSubjectMode = false;

    @Override
    public void initViews() {
        mTitleView.setText(R.string.strDatiReport);
        scoreLabel = getString(R.string.strScore);
        ZYApplicationLike.getInstance().addActivity(this);
        topShareView.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // The stored value is cast to Boolean, with false passed as the default when nothing is
        // stored.
        isSubjectMode = (Boolean) SpUtils.get(this, "subjectId", Boolean.valueOf(false));
        saveFlag = intent.getIntExtra("key_baocun", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_paper_name");
        // Missing extras fall back to defaults: paper type 3, mode 1, answered count 1 and,
        // further down, exam mode 2.
        paperType = intent.getIntExtra("key_paper_type", 3);
        mode = intent.getIntExtra("key_mode", 1);
        answeredCount = intent.getIntExtra("key_yizuoshiti", 1);
        columnId = intent.getIntExtra("key_lanmuid", 0);

        examMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        fullScore = intent.getStringExtra("key_manfen");
        questionIndex = intent.getIntExtra("key_index", 0);
        // Mode 2 hides the score block and shows the second report layout. INVISIBLE keeps the
        // subject block's space, while GONE removes the first layout from the layout pass.
        if (examMode == 2) {
            datiReportTv.setText("答题卡");
            activitySubjectAll.setVisibility(View.INVISIBLE);
            activitySubjectReportRl.setVisibility(View.GONE);
            activitySubjectReportRlTwo.setVisibility(View.VISIBLE);
        } else {
            datiReportTv.setText("答题情况");
            activitySubjectAll.setVisibility(View.VISIBLE);
            activitySubjectReportRlTwo.setVisibility(View.GONE);
            activitySubjectReportRl.setVisibility(View.VISIBLE);
        }

        // reportId stays null when the extra is absent, and the emptiness check below treats null
        // the same as an empty id.
        if (intent.getStringExtra("key_rid") != null) {
            reportId = intent.getStringExtra("key_rid");
        }
        // 如果rid不存在，可能需要提交试题
        if (TextUtils.isEmpty(reportId)) {
            // The upload result comes back to onSuccess3 as a ZYUploadExamAnswersBean, which also
            // supplies the report id.
            submitLocalAnswers();
        } else {
            // The stored paper for this report id comes back to onSuccess3 as a
            // ZYPaperQuestionListBean.
            requestPaperData();
        }
        // Types 2 and 5 show the same label. A type outside 1 to 5 leaves tvSubjectType with
        // whatever text the layout gives it.
        switch (paperType) {
            case 1:
                tvSubjectType.setText("智能组卷");
                break;
            case 2:
                tvSubjectType.setText("章节练习");
                break;
            case 3:
                tvSubjectType.setText("历年真题");
                break;
            case 4:
                tvSubjectType.setText("模考大赛");
                break;
            case 5:
                tvSubjectType.setText("章节练习");
                break;
        }
    }

    private void requestPaperData() {
        // Only a positive paper id sends a request. Zero, the default when key_paper_id is
        // missing, shows an error toast instead.
        if (paperId > 0) {
            // The presenter is created on first use and reused on later calls.
            if (paperPresenter == null) {
                paperPresenter = new PaperQuestionPresenter(this, this);
            }
            // reportId is non-empty here, but Integer.parseInt throws NumberFormatException if it
            // is not a decimal integer.
            paperPresenter.loadPaperQuestions(paperId, examMode, 0, Integer.parseInt(reportId), 0);
        } else {
            showToast(R.string.strPaperIdError);
        }
    }

    /**
     * 显示试卷报告
     */
    @SuppressLint("SetTextI18n")
    private void showLocalReport() {
        // Reads back the paper that onSuccess3 has just stored, so this must run after
        // setPaperQuestionList.
        paperBean = PaperQuestionHelper.getInstance().getPaperQuestionList();
        if (paperBean != null) {
            paperId = paperBean.getPaperId();
            // A spend time of null or "0" falls back to the ShengYuShiJian value. Whichever string
            // is used must parse as an int.
            if (paperBean.getSpendTime() != null && !paperBean.getSpendTime().equals("0")) {
                mSpendTimeView.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getSpendTime())));
                reportZongfenText.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getSpendTime())));
            } else {
                mSpendTimeView.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getShengYuShiJian())));
                reportZongfenText.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getShengYuShiJian())));
            }
            if (examMode == 2) {
                // Five-column answer card. A tap on a cell goes through questionClickListener to
                // the review screen.
                GridLayoutManager manager = new GridLayoutManager(activity, 5);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setNestedScrollingEnabled(false);
                List<QuestionsBean> mAllList = PaperQuestionHelper.getInstance().getFlatQuestions(false);
                DatiReportGridAdapter adapter = new DatiReportGridAdapter(activity, mAllList, examMode, 0, isSubjectMode);
                adapter.setAnswerListener(questionClickListener);
                mRecyclerView.setAdapter(adapter);

                // Count, max and progress all come from the helper, so the arc fills by correct
                // over total, for example 8 of 10.
                activitySubjectNumber.setText("" + PaperQuestionHelper.getInstance().getCorrectCount());
                activitySubjectNumberTotal.setText("" + PaperQuestionHelper.getInstance().getQuestionCount());
                reportDefenProgressText.setMax(PaperQuestionHelper.getInstance().getQuestionCount());
                reportDefenProgressText.setProgress(PaperQuestionHelper.getInstance().getCorrectCount());
                // The rate is multiplied by 100 and truncated, so 0.678 shows as 67%.
                reportDefenZhengquelvText.setText(((int) (PaperQuestionHelper.getInstance().getCorrectRate() * 100)) + "%");
            } else {
                // 列表数据
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setNestedScrollingEnabled(false);
                List<DatikaBean> mAllList = PaperQuestionHelper.getInstance().getDatikaGroups(false);
                DatikaGroupAdapter groupAdapter = new DatikaGroupAdapter(this, mAllList, examMode, 0, isSubjectMode);
                groupAdapter.setListener(questionClickListener);
                mRecyclerView.setAdapter(groupAdapter);
                //单个分数
                if (paperBean.getDeFen() != null) {
                    // Drops the last character of the score string, then removes one leading zero
                    // unless the result is "0.0". For example, "07.5X" becomes "07.5" and then
                    // "7.5", while "0.0X" stays "0.0".
                    String deFen = paperBean.getDeFen().substring(0, paperBean.getDeFen().length() - 1);
                    if (deFen.startsWith("0") && !deFen.equals("0.0")) {
                        String newDeFen = deFen.substring(1, deFen.length());
                        mDefenTwoTextview.setText(newDeFen);
                    } else {
                        mDefenTwoTextview.setText(deFen);
                    }
                }
                //总分
                mZongFenView.setText(Float.parseFloat(PaperQuestionHelper.getInstance().getPaperQuestionList().getQuanZhanScore()) + "分");

                // Arc values are truncated to int, so a total of 100.0 with a score of 87.5 fills
                // 87 of 100.
                mArcProgress.setMax((int) Float.parseFloat(paperBean.getTotalScore()));
                if (paperBean.getDeFen() != null) {
                    mArcProgress.setProgress((int) Float.parseFloat(paperBean.getDeFen()));
                    // The heading is set only when a score is present, and fullScore from the
                    // intent takes precedence over the paper's total.
                    if (fullScore == null) {
                        String totalScore = paperBean.getTotalScore();
                        datiTopTotal.setText("总分:" + totalScore + "分");
                    } else {
                        datiTopTotal.setText("总分:" + fullScore + "分");
                    }
                }
                mZhengQueLvTextView.setText(((int) (PaperQuestionHelper.getInstance().getCorrectRate() * 100)) + "%");
            }
            // Both layouts pick the encouragement text from the same truncated percentage.
            updateStudyTitle((int) (PaperQuestionHelper.getInstance().getCorrectRate() * 100));

        } else {
            showToast(R.string.strDataError);
        }
    }

    /**
     * Bands the percentage into 0–49, 50–69 and 70–85. Anything else, including 86 and above and
     * any negative value, gets the fourth title. For example, 85 falls in the third band and 86 in
     * the fourth.
     */
    private void updateStudyTitle(int accuracy) {
        if (accuracy >= 0 && accuracy < 50) {
            activitySubjectTitle.setText(R.string.strStudyLowTitle);
            activitySubjectTitleTv.setText(R.string.strStudyLow);
        } else if (50 <= accuracy && accuracy < 70) {
            activitySubjectTitle.setText(R.string.strStudyTitleTwo);
            activitySubjectTitleTv.setText(R.string.strStudyTwo);
        } else if (70 <= accuracy && accuracy < 86) {
            activitySubjectTitle.setText(R.string.strStudyTitleThree);
            activitySubjectTitleTv.setText(R.string.strStudyThree);
        } else {
            activitySubjectTitle.setText(R.string.strStudyTitleFour);
            activitySubjectTitleTv.setText(R.string.strStudyFour);
        }
    }

    /**
     * Both adapters report a tapped question through this listener, which opens the review screen
     * at that question's position.
     */
    private AnswerListener questionClickListener = new AnswerListener() {
        @Override
        public void onAnswerChanged(QuestionsBean answer, int position, int smallPosition, int anliPosition) {
            openDatiForPosition(position, smallPosition, anliPosition);

        }
    };

    /**
     * 上传本地数据
     */
    private void submitLocalAnswers() {
        // Created on first use and reused if the upload runs again.
        if (answerUploader == null) {
            answerUploader = new AnswerUploader(this);
        }
        // The start time is looked up per paper id, and the end time is the current wall-clock
        // time in milliseconds.
        long startTime = SubjectTimeStore.getStartTime(this, paperId);
        long endTime = System.currentTimeMillis();
        // The paper must already be in PaperQuestionHelper; a null bean here throws when reading
        // the spend time.
        if (paperBean == null) {
            paperBean = PaperQuestionHelper.getInstance().getPaperQuestionList();
        }
        // A missing spend time is written back as "0" on the shared bean and uploaded as 0, so a
        // later render takes the ShengYuShiJian fallback. Otherwise the stored string is parsed as
        // an int.
        if (paperBean.getSpendTime() == null) {
            paperBean.setSpendTime("0");
            answerUploader.uploadAnswers(paperId, startTime, endTime, PaperQuestionHelper.getInstance().buildAnswerJson(), 0, saveFlag, examMode, answeredCount);
        } else {
            answerUploader.uploadAnswers(paperId, startTime, endTime, PaperQuestionHelper.getInstance().buildAnswerJson(), Integer.parseInt(paperBean.getSpendTime()), saveFlag, examMode, answeredCount);
        }
    }

    /**
     * 分享
     */
    private ShareListener shareCallback = new ShareListener() {
        @Override
        public void onShare(ShareItem item) {
            shareInfo = item;
            // Request code 8 tags this permission request, and shareReport runs from the callback
            // rather than directly.
            PermissionUtils.requestPermission(ZYSubjectReportActivity.this, 8, new PermissionUtils.ActionCallback() {
                @Override
                public void onAction(int requestCode) {
                    shareReport();
                }
            });
            // The dialog is dismissed right after the request is made, without waiting for the
            // permission result.
            if (sharePopup != null) {
                sharePopup.dismiss();
            }
        }
    };

    @OnClick({R.id.activity_subject_bt, R.id.report_all_subject_jiexi,
            R.id.report_error_subject_jiexi, R.id.report_redo, R.id.top_title_back
            , R.id.top_share_view})
    public void onClick(View view) {
        switch (view.getId()) {
            //打开分享弹窗
            case R.id.top_share_view:
                // A new dialog is built on each tap and kept in sharePopup so the share callback
                // can dismiss it.
                sharePopup = new ShareDialog(this);
                sharePopup.setShareListener(shareCallback);
                sharePopup.show();
                break;
            case R.id.activity_subject_bt:
                showContactTeacherDialog();
                break;
            case R.id.report_all_subject_jiexi:
                openAnalysis(false, 0);
                break;
            case R.id.report_error_subject_jiexi:
                openAnalysis(true, 0);
                break;
            case R.id.report_redo:
                // The cached exam paper state is cleared before starting the redo, and again
                // before finishing on the title back.
                KaoShiPaperManager.clear();
                redoPaper();
                break;
            case R.id.top_title_back:
                KaoShiPaperManager.clear();
                finish();
                break;
        }
    }

    //电话联系老师
    private void showContactTeacherDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                d.dismiss();
            }
        });
        dialog.setTitle(getString(R.string.strTips))
                .setMessage("" + getString(R.string.connect_study_teacher))
                .setPositiveButton("好的", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String phone = "4000000000";
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user, so no call permission is
                                // required.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }
                ).setPositiveButtonColor(getResources().getColor(R.color.color_primary))
                .show();
    }

    @Override
    public void onBackPressed() {
        // Clears the cached paper after the default back handling has finished the activity.
        super.onBackPressed();
        KaoShiPaperManager.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report;
    }

    // 获取试题列表回调
    @Override
    public void onSuccess3(ZYBaseHttpBean baseBean) {
        // Handles both result types. A fetched paper list is numbered, stored and rendered; an
        // upload result is rendered partly from its own score fields.
        if (baseBean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean bean = (ZYPaperQuestionListBean) baseBean;
            tvTime.setText(bean.getJiaoJuanTime());

            // Numbering restarts at zero, and after the loop questionIndex holds the number of
            // numbered items.
            questionIndex = 0;//题号
            int bigIndex = 0;//大题号
            for (int i = 0; i < bean.getQuestions().size(); i++) {
                //判断是小题还是主题
                QuestionsBean questionsBean = (QuestionsBean) bean.getQuestions().get(i);
                // Types up to 5 are single questions and take one number each; other types number
                // each sub item in turn. Example: types 1, then a type 6 with three sub items,
                // then 2, give indices 0, 1–3 and 4, with big indices 0, 1 and 2. The composite
                // parent ends with index 3, the number of its last sub item. A non-numeric type
                // throws NumberFormatException.
                if (Integer.parseInt(questionsBean.getSbjType()) <= 5) {
                    questionsBean.setBigIndex(bigIndex);
                    questionsBean.setIndex(questionIndex);
                    questionIndex += 1;
                } else {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int k = 0; k < sbjSubContentList.size(); k++) {
                            sbjSubContentList.get(k).setBigIndex(bigIndex);
                            sbjSubContentList.get(k).setIndex(questionIndex);
                            questionsBean.setBigIndex(bigIndex);
                            questionsBean.setIndex(questionIndex);
                            questionIndex += 1;
                        }
                    } else {
                        // A composite with no sub items still takes one number, like a single
                        // question.
                        questionsBean.setBigIndex(bigIndex);
                        questionsBean.setIndex(questionIndex);
                        questionIndex += 1;
                    }
                }
                // The big index advances once per top-level entry, however many sub items that
                // entry has.
                bigIndex += 1;
            }
            // Stored before rendering because showLocalReport and the adapters read the paper back
            // from the helper.
            PaperQuestionHelper.getInstance().setPaperQuestionList(bean);
            showLocalReport();
        } else if (baseBean instanceof ZYUploadExamAnswersBean) {
            ZYUploadExamAnswersBean uploadBean = (ZYUploadExamAnswersBean) baseBean;
            tvTime.setText(uploadBean.getJiaoJuanTime());
            // This id later goes into the share link.
            reportId = uploadBean.getRid();
            showUploadReport(uploadBean);
            // hideLoading is called in this branch and not after the paper-list branch.
            hideLoading();
        }
    }

    // 解析按钮
    private void openAnalysis(boolean onlyError, int from) {

        // A wrong-only review needs at least one wrong question. With none, it shows a message and
        // opens nothing.
        if (onlyError) {
            List<QuestionsBean> mErrorList = PaperQuestionHelper.getInstance().getWrongQuestionList(true);
            // key_index carries the wrong or total item count, not a question position.
            questionIndex = PaperQuestionHelper.getInstance().getWrongItemCount();
            if (mErrorList == null || mErrorList.size() == 0) {
                showMessage("当前无错题");
                return;
            }
        } else {
            questionIndex = PaperQuestionHelper.getInstance().getTotalItemCount();
        }
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", onlyError);
        intent.putExtra("key_subject_id", from);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_subject_id", columnId);
        intent.putExtra("key_index", questionIndex);
        intent.putExtra("key_isIndex", "0");
        intent.putExtra("activity_type", getString(R.string.topic_analysis));
        startActivity(intent);
    }

    // 重做
    private void redoPaper() {

        // Starts the paper again in mode 1 with key_redo set to 1, then finishes so the report
        // does not stay beneath the new attempt.
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_subject_id", columnId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
        finish();
    }

    // 打开答题
    private void openDatiForPosition(int position, int smallPosition, int anliPosition) {
        // key_index gets the total item count, while position, small position and anli position
        // select the tapped question. anliBaoGao is passed as true.
        questionIndex = PaperQuestionHelper.getInstance().getTotalItemCount();
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", false);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_kaoshi_moshi", examMode);

        intent.putExtra("position", position);
        intent.putExtra("anlipostion", anliPosition);
        intent.putExtra("anliBaoGao", true);
        intent.putExtra("key_smallpostion", smallPosition);
        intent.putExtra("key_index", questionIndex);

        startActivity(intent);
    }

    private void shareReport() {
        // The link from the stored paper replaces shareUrl when present; otherwise the field keeps
        // any earlier value.
        if (PaperQuestionHelper.getInstance().getPaperQuestionList() != null && (PaperQuestionHelper.getInstance().getPaperQuestionList().getBaoGaoFenXiangLianJie() != null)) {
            shareUrl = PaperQuestionHelper.getInstance().getPaperQuestionList().getBaoGaoFenXiangLianJie();
        }
        // Without a link or a paper name, the share stops with a toast and nothing is sent.
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(paperName)) {
            showToast(R.string.strShareUrlNotExist);
            return;
        }
        // Example: base link L, report id "12" and paper type 3 give L?Rid=12&PaperType=3.
        String shareLink = shareUrl + "?Rid=" + reportId + "&PaperType=" + paperType;

        ShareHelper shareHelper = new ShareHelper(this);
        shareHelper.share(shareInfo.getPlatform(), getString(R.string.app_name),
                getString(R.string.strShare), shareLink);
        // The platform keyword is sent to the analytics counter after the share call.
        reportShareEvent(shareInfo.getPlatform().mKeyword);
    }

    /**
     * 统计分享次数
     */
    public void reportShareEvent(String platform) {

        // Matching ignores case, so "QQ" and "qq" both count. A keyword outside these four sends
        // no event.
        if (platform.equalsIgnoreCase("qq")) {
            MobclickAgent.onEvent(activity, "events_qq_share_answer");
        } else if (platform.equalsIgnoreCase("qzone")) {
            MobclickAgent.onEvent(activity, "events_qq_platform_share_answer");
        } else if (platform.equalsIgnoreCase("wechat")) {
            MobclickAgent.onEvent(activity, "events_wx_share_answer");
        } else if (platform.equalsIgnoreCase("wxcircle")) {
            MobclickAgent.onEvent(activity, "events_wx_platform_share_answer");
        }
    }


    @Override
    public void onMessage2(String msg) {
        // Shows the message through the base handling, then closes the report.
        super.onMessage2(msg);
        finish();
    }

    /**
     * 提交答案后显示报告
     */
    @SuppressLint("SetTextI18n")
    private void showUploadReport(ZYUploadExamAnswersBean bean) {
        // Reads the paper from the helper, which must already hold the answered paper; a null
        // paper shows a data error toast.
        paperBean = PaperQuestionHelper.getInstance().getPaperQuestionList();
        if (paperBean != null) {

            paperId = paperBean.getPaperId();
            if (paperBean.getSpendTime() != null && !paperBean.getSpendTime().equals("0")) {
                mSpendTimeView.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getSpendTime())));
                reportZongfenText.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getSpendTime())));
            } else {
                mSpendTimeView.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getShengYuShiJian())));
                reportZongfenText.setText(TimeFormatUtils.formatTime(Integer.parseInt(paperBean.getShengYuShiJian())));
            }
            if (examMode == 2) {
                GridLayoutManager manager = new GridLayoutManager(activity, 5);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setNestedScrollingEnabled(false);
                List<QuestionsBean> mAllList = PaperQuestionHelper.getInstance().getFlatQuestions(false);
                DatiReportGridAdapter adapter = new DatiReportGridAdapter(activity, mAllList, examMode, 0, isSubjectMode);
                adapter.setAnswerListener(questionClickListener);
                mRecyclerView.setAdapter(adapter);


                activitySubjectNumber.setText("" + PaperQuestionHelper.getInstance().getCorrectCount());
                activitySubjectNumberTotal.setText("" + PaperQuestionHelper.getInstance().getQuestionCount());
                reportDefenProgressText.setMax(PaperQuestionHelper.getInstance().getQuestionCount());
                reportDefenProgressText.setProgress(PaperQuestionHelper.getInstance().getCorrectCount());
                reportDefenZhengquelvText.setText(((int) (PaperQuestionHelper.getInstance().getCorrectRate() * 100)) + "%");
            } else {
                // 列表数据
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setNestedScrollingEnabled(false);
                List<DatikaBean> mAllList = PaperQuestionHelper.getInstance().getDatikaGroups(false);
                DatikaGroupAdapter groupAdapter = new DatikaGroupAdapter(this, mAllList, examMode, 0, isSubjectMode);
                groupAdapter.setListener(questionClickListener);
                mRecyclerView.setAdapter(groupAdapter);

                paperBean = PaperQuestionHelper.getInstance().getPaperQuestionList();
                paperId = paperBean.getPaperId();

                //单个分数
                String deFen = bean.getScore().substring(0, bean.getScore().length() - 1);
                // The score here comes from the upload result. After its last character is
                // dropped, one leading zero is removed unless it reads "0.0", the same as in
                // showLocalReport.
                if (deFen.startsWith("0") && !deFen.equals("0.0")) {
                    String newDeFen = deFen.substring(1, deFen.length());
                    mDefenTwoTextview.setText(newDeFen);
                } else {
                    mDefenTwoTextview.setText(deFen);
                }

                //总分
                mZongFenView.setText(Float.parseFloat(bean.getQuanZhanScore()) + "分");
                //进度条
                mArcProgress.setMax((int) Float.parseFloat(paperBean.getTotalScore()));
                // Max comes from the paper bean's total and progress from the uploaded score, both
                // truncated to int.
                mArcProgress.setProgress((int) Float.parseFloat(bean.getScore()));
                // Unlike showLocalReport, the heading is always set here, falling back to the
                // upload result's total score.
                if (fullScore == null) {
                    String totalScore = bean.getTotalScore();
                    datiTopTotal.setText("总分:" + totalScore + "分");
                } else {
                    datiTopTotal.setText("总分:" + fullScore + "分");
                }
                // Accuracy still comes from the helper's stored answers, not from the upload
                // result.
                mZhengQueLvTextView.setText(((int) (PaperQuestionHelper.getInstance().getCorrectRate() * 100)) + "%");
            }
            updateStudyTitle((int) (PaperQuestionHelper.getInstance().getCorrectRate() * 100));

        } else {
            showToast(R.string.strDataError);
        }
    }
}
