/*
 * Shows the answer sheet for the current paper as a list of question groups and reports the user's
 * choice to the caller through the activity result. initViews reads intent extras to pick an
 * adapter. Mode 3 uses DatikaGroupAdapter with redo data and hides the submit button; any other
 * mode uses SimpleGroupAdapter. Both adapters share one listener that returns code 2002 with the
 * chosen question's position, while submitting returns 2003 with no data. The question groups and
 * the unanswered count both come from the PaperQuestionHelper singleton.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.DatikaGroupAdapter;
import com.zalronix.anquan.adapter2.SimpleGroupAdapter;
import com.zalronix.anquan.callback.question.AnswerListener;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.paper.PaperQuestionHelper;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;

import java.util.List;

public class ZYDatikaActivity extends BaseActivity {

    /**
     * ZYDatikaActivity_ViewBinding fills these fields, and initViews uses them directly.
     */
    @BindView(R.id.top_title_back)
    ImageView ivBack;
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.datika_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.datika_commit_answer_btn)
    TextView mCommitView;
    @BindView(R.id.llAll)
    LinearLayout llAll;

    /**
     * Exam mode from the intent, defaulting to 2. It is passed unchanged to whichever adapter is
     * built.
     */
    private int examMode;
    private boolean isNightMode;
    /**
     * Paper mode from the intent, defaulting to 1. Only the value 3 changes behaviour in this
     * class.
     */
    private int mode;

    /**
     * Both adapters share this listener. On a question tap it returns the group position, the
     * small-question position and the case position with result code 2002, then closes the sheet
     * so the caller can jump to that question.
     */
    private AnswerListener itemListener = new AnswerListener() {
        @Override
        public void onAnswerChanged(QuestionsBean bean, int position, int smallPosition, int anliPosition) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("key_smallpostion", smallPosition);
            intent.putExtra("anlipostion", anliPosition);
            setResult(2002, intent);
            finish();
        }
    };

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        mTitleView.setText(R.string.strDatika);
        //是否夜间模式
        isNightMode = (Boolean) SpUtils.get(this, "subjectId", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // Only the exact value "0" hides submit. A missing extra or any other value leaves it
        // visible.
        if (intent.getStringExtra("key_wrong_question") != null && intent
                .getStringExtra("key_wrong_question").equals("0")) {
            mCommitView.setVisibility(View.GONE);
        }
        mode = intent.getIntExtra("key_mode", 1);
        examMode = intent.getIntExtra("key_kaoshi_moshi", 2);
        //重做标识和只看错题
        int redo = intent.getIntExtra("key_redo", 0);
        boolean isOnlyError = intent.getBooleanExtra("key_view_error", false);
        // The only-errors filter applies in mode 3 alone. In mode 1 with key_view_error true,
        // getDatikaGroups still receives false and returns all groups.
        List<DatikaBean> questions = PaperQuestionHelper.getInstance().getDatikaGroups
                (mode == 3 ? isOnlyError : false);
        // Mode 3 also hides submit, whatever key_wrong_question holds.
        if (mode == 3) {
            DatikaGroupAdapter adapter = new DatikaGroupAdapter(this, questions, examMode, redo, isNightMode);
            adapter.setListener(itemListener);
            mRecyclerView.setAdapter(adapter);
            mCommitView.setVisibility(View.GONE);
        } else {
            SimpleGroupAdapter adapter = new SimpleGroupAdapter(this, questions, examMode, isNightMode);
            adapter.setListener(itemListener);
            mRecyclerView.setAdapter(adapter);
        }
        // The theme is applied after the adapter is set, using the same night flag the adapters
        // received.
        applyTheme();
    }

    @OnClick({R.id.top_title_back, R.id.datika_commit_answer_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.datika_commit_answer_btn:
                // With no unanswered questions the sheet submits at once; otherwise the user
                // confirms first.
                if (PaperQuestionHelper.getInstance().getUnansweredCount() < 1) {
                    setResult(2003);
                    finish();
                } else {
                    showSubmitDialog();
                }
                break;

        }
    }

    private void showSubmitDialog() {
        // Repeats the count check so this method behaves correctly when called on its own.
        if (PaperQuestionHelper.getInstance().getUnansweredCount() < 1) {
            setResult(2003);
            finish();
        } else {
            // Only the confirm button sets a result and finishes here.
            ConfirmDialog.newInstance("确认交卷？", "本次练习还有题目未答", "交卷",
                    "继续做题")
                    .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            // This is the same 2003 result as a direct submit, so the caller
                            // cannot tell whether unanswered questions remained.
                            setResult(2003);
                            finish();
                        }
                    })
                    .show(getDialogManager());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }

    /**
     * Night mode uses light status-bar icons and the night background. Day mode asks for dark
     * icons where the device supports them. Otherwise it falls back to a black status bar with
     * light icons so they stay readable.
     */
    private void applyTheme() {
        CommonUtils.setSecondaryTextColorByTheme(mTitleView, isNightMode);
        CommonUtils.setBackIconByTheme(ivBack, isNightMode);
        if (isNightMode) {
            ImmersionBar.with(this).reset()
                    .statusBarDarkFont(false).fitsSystemWindows(true).init();
            llAll.setBackgroundColor(activity.getResources()
                    .getColor(R.color.color_bg_night));
        } else {
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this).reset()
                        .statusBarDarkFont(true).fitsSystemWindows(true).init();
            } else {
                ImmersionBar.with(this).reset()
                        .statusBarDarkFont(false).statusBarColor(R.color.black).fitsSystemWindows
                        (true).init();
            }
            llAll.setBackgroundColor(activity.getResources()
                    .getColor(R.color.color_bg_day));
        }
    }
}
