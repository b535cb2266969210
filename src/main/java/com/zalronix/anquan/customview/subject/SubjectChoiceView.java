/*
 * One page for a single-choice, multi-choice or true/false question. The constructor finds the
 * views, gives four vertical lists a layout manager with nested scrolling off, and wires the
 * view-answer button and the report button. bindSubjectDetail stores the question and the display
 * settings, fills the stem, explanation, reference answers, difficulty stars and statistics, and
 * then calls updateAnswerViews. updateAnswerViews rebuilds the choice list and the answer block
 * from showAnswer, the mode, answerType and the question's hasViewAnswer flag. The view-answer
 * click and answerSaver both set that flag and rerun it, so the shown state lives on the
 * QuestionsBean and survives a rebind.
 */
package com.zalronix.anquan.customview.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.AnswerAdapter;
import com.zalronix.anquan.adapter2.AnswerListAdapter;
import com.zalronix.anquan.adapter2.ChoiceAdapter;
import com.zalronix.anquan.adapter2.QuestionStemAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2.PracticeMode;
import com.zalronix.anquan.callback.QuestionListener;
import com.zalronix.anquan.callback.ScoreListener;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.event.UploadEvnet;
import com.zalronix.anquan.utils.ImageLoadHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 单选、多选、判断题视图：题干、选项、答案与解析。
 * 练习模式点“查看答案”后显示答案，考试模式不显示，解析模式直接显示且选项不可再点。
 */
@SuppressLint("ViewConstructor")
public class SubjectChoiceView extends BaseSubjectView {

    private NestedScrollView scrollView;
    private RecyclerView tiganRecyclerView;
    private RecyclerView choiceRecyclerView;
    private View submitButton;
    private View viewAnswerLayout;
    private View viewAnswerView;
    private View answerLayout;
    private TextView rightAnswerText;
    private TextView userAnswerText;
    private TextView userAnswerTimeText;
    private TextView periodText;
    private View referenceLayout;
    private RecyclerView referenceRecyclerView;
    private View explainLayout;
    private RecyclerView answerRecyclerView;
    private TextView errorParseText;
    private TextView allParseText;
    private TextView reportErrorView;
    /**
     * The five difficulty stars, in order; difficulty n lights the first n.
     */
    private ImageView[] difficultyViews;

    /**
     * Null until bindSubjectDetail gets a non-null question. updateAnswerViews dereferences it, so
     * it may run only after that.
     */
    private QuestionsBean question;
    private ImageLoadHelper imageLoader;
    private PracticeMode practiceMode;
    /**
     * Copied from bindSubjectDetail's paperTitle parameter. "0" is checked in updateAnswerViews.
     */
    private String answerType;
    private String rightTemplate;
    private String userTemplate;
    /**
     * Fixed at construction. When true, the answer block is shown in every mode, including exam
     * mode.
     */
    private boolean showAnswer;
    private boolean nightMode;
    /**
     * Set in the constructor and replaced by bindSubjectDetail's width argument. Each adapter gets
     * it.
     */
    private int fontSize;

    /**
     * 错题重做（answerType为"0"）时选中即显示答案
     */
    private QuestionListener answerSaver = new QuestionListener() {
        @Override
        public void onQuestionSelected(QuestionsBean question, int position, String userAnswer) {
            // sbjType must be numeric text, or parseInt throws NumberFormatException.
            int type = Integer.parseInt(question.getSbjType());
            // Only types 1 and 3 show the answer right away. For any other type, selecting changes
            // nothing here.
            if (type == 1 || type == 3) {
                question.setHasViewAnswer(true);
                // The flag set on the bean now makes the rebuilt adapter non-clickable and shows
                // the answer block.
                updateAnswerViews();
            }
        }
    };

    public SubjectChoiceView(Activity activity, boolean showAnswer, int fontSize) {
        super(activity);
        // activity, playerContainer, teacherImage, index and choiceClickListener are fields of
        // BaseSubjectView and are used by the code below.
        this.activity = activity;
        this.showAnswer = showAnswer;
        this.fontSize = fontSize;
        LayoutInflater.from(activity).inflate(R.layout.item_typeview, this);
        scrollView = findViewById(R.id.scrollView);
        tiganRecyclerView = findViewById(R.id.dati_item_tigan_recyclerview);
        choiceRecyclerView = findViewById(R.id.dati_item_choice_recyclerview);
        submitButton = findViewById(R.id.dati_item_choice_submit_single);
        viewAnswerLayout = findViewById(R.id.dati_item_view_answer_layout);
        viewAnswerView = findViewById(R.id.dati_item_view_answer_view);
        answerLayout = findViewById(R.id.dati_item_anwer_layout);
        rightAnswerText = findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = findViewById(R.id.dati_item_user_anwer_textview);
        userAnswerTimeText = findViewById(R.id.dati_item_user_anwer_time);
        periodText = findViewById(R.id.dati_item_Period);
        referenceLayout = findViewById(R.id.dati_item_cankao_layout);
        referenceRecyclerView = findViewById(R.id.dati_item_cankao_recyclerview);
        explainLayout = findViewById(R.id.dati_item_jiexie_layout);
        answerRecyclerView = findViewById(R.id.dati_item_answer_recyclerview);
        playerContainer = (ViewGroup) findViewById(R.id.dati_item_jiexie_video_layout);
        teacherImage = findViewById(R.id.dati_item_jiexie_video_imageview);
        errorParseText = findViewById(R.id.dati_item_Error_parsing);
        allParseText = findViewById(R.id.dati_item_All_parsing);
        reportErrorView = findViewById(R.id.dati_item_jiucuo);
        difficultyViews = new ImageView[]{findViewById(R.id.paper_nandu_one), findViewById(R.id.paper_nandu_two),
                findViewById(R.id.paper_nandu_three), findViewById(R.id.paper_nandu_four), findViewById(R.id.paper_nandu_five)};
        // This view hides the stem title, dati_item_yicuolinear and the submit button for every
        // question.
        findViewById(R.id.dati_item_tigan_tv).setVisibility(GONE);
        findViewById(R.id.dati_item_yicuolinear).setVisibility(GONE);
        submitButton.setVisibility(GONE);

        // With nested scrolling off, these lists lay out at full height and the outer
        // NestedScrollView scrolls the whole page as one.
        tiganRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        tiganRecyclerView.setNestedScrollingEnabled(false);
        choiceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        choiceRecyclerView.setNestedScrollingEnabled(false);
        referenceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        referenceRecyclerView.setNestedScrollingEnabled(false);
        answerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        answerRecyclerView.setNestedScrollingEnabled(false);

        viewAnswerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes before any question is bound is ignored.
                if (question != null) {
                    question.setHasViewAnswer(true);
                    updateAnswerViews();
                }
            }
        });
        // 纠错：当前题目由做题页上报
        reportErrorView.setVisibility(VISIBLE);
        reportErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // UploadEvnet is built with no arguments, so this view passes nothing about its
                // question; the subscriber has to know which one is current.
                EventBus.getDefault().post(new UploadEvnet());
            }
        });
    }

    /**
     * 参数与SubjectPagerAdapter2的调用一一对应：题型、页码、两个答案模板、模式、只看错题标记
     */
    @Override
    public void bindSubjectDetail(QuestionsBean question, QuestionsBean.SbjSubContentListBean subContentListBean,
                                  int paperType, int index, String examId, String year, ImageLoadHelper helper,
                                  PracticeMode answerMode, String paperTitle, String zujuanbumen, int position,
                                  ScoreListener paperController, String questionType, int selectedPosition,
                                  boolean isScroll, boolean checked, int width) {
        // Parameters are used under other roles here: examId and year are the right- and
        // user-answer format templates, paperTitle is answerType, checked is night mode and width
        // is the font size.
        this.question = question;
        this.imageLoader = helper;
        this.practiceMode = answerMode;
        this.answerType = paperTitle;
        this.rightTemplate = examId;
        this.userTemplate = year;
        this.nightMode = checked;
        this.fontSize = width;
        // setIndex runs before the null check, so the index is stored even when there is no
        // question.
        setIndex(index);
        if (question == null) {
            return;
        }
        // getTiHao must be numeric text, or parseInt throws.
        tiganRecyclerView.setAdapter(new QuestionStemAdapter(activity, Integer.parseInt(question.getTiHao()),
                question.getSbjTypeName(), helper, question.getSbjContentList(), paperType, nightMode, fontSize));

        List<QuestionsBean.ExplainListBean> explainList = question.getExplainList();
        // A null or empty list hides the whole section instead of showing an empty list. The same
        // holds for the reference answers below.
        if (explainList != null && explainList.size() > 0) {
            explainLayout.setVisibility(VISIBLE);
            answerRecyclerView.setAdapter(new AnswerAdapter(activity, helper, explainList, nightMode, fontSize));
        } else {
            explainLayout.setVisibility(GONE);
        }
        List<QuestionsBean.AnswerList> answerLists = question.getAnswerLists();
        if (answerLists != null && answerLists.size() > 0) {
            referenceLayout.setVisibility(VISIBLE);
            referenceRecyclerView.setAdapter(new AnswerListAdapter(activity, helper, answerLists, nightMode, fontSize));
        } else {
            referenceLayout.setVisibility(GONE);
        }

        // 难度1~5点亮对应个数的星
        int difficulty = TextUtils.isEmpty(question.getSbjNanDu()) ? 0 : Integer.parseInt(question.getSbjNanDu());
        for (int i = 0; i < difficultyViews.length; i++) {
            difficultyViews[i].setImageResource(i < difficulty ? R.drawable.xxs : R.drawable.answer_star_empty);
        }
        errorParseText.setText(question.getQuanZhanZuoDa() + "次");
        allParseText.setText(question.getQuanZhanRightRate() + "%");
        // Runs last so the answer block reflects the question and templates stored above.
        updateAnswerViews();
    }

    /**
     * 按模式显示选项、答案与解析；答案已看过或解析模式下选项不可再点。错题重做时解析模式下也先作答，
     * 看过答案后才显示
     */
    private void updateAnswerViews() {
        // answerType "0" keeps the answer hidden in MODE_JIEXI until it is viewed.
        boolean redoWrong = "0".equals(answerType);
        // For example, MODE_JIEXI with answerType "1" gives true at once, while MODE_JIEXI with
        // answerType "0" and no view yet gives false, so the choices stay clickable.
        boolean answerShown = showAnswer || question.isHasViewAnswer() || (!redoWrong && practiceMode == PracticeMode.MODE_JIEXI);
        // A new adapter is built on each call, so a change in answerShown takes effect by
        // replacing the old one rather than updating it.
        ChoiceAdapter adapter = new ChoiceAdapter(activity, Integer.parseInt(question.getSbjType()), imageLoader,
                question.getSbjChoice(), question.getAnswer(), index, question.getLastAnswer(), answerType,
                answerSaver, question, nightMode, fontSize);
        adapter.setAnswerListener(choiceClickListener);
        adapter.setClickable(!answerShown);
        choiceRecyclerView.setAdapter(adapter);

        String answer = question.getAnswer();
        // Each template's format specifier receives the answer or a placeholder text. A template
        // without a specifier shows just its own text.
        rightAnswerText.setText(String.format(rightTemplate, TextUtils.isEmpty(answer) ? "无标准答案" : answer));
        String lastAnswer = question.getLastAnswer();
        userAnswerText.setText(String.format(userTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer));
        // With no recorded answer, the time line is hidden and periodText shows instead.
        if (TextUtils.isEmpty(lastAnswer)) {
            userAnswerTimeText.setVisibility(GONE);
            periodText.setVisibility(VISIBLE);
        } else {
            userAnswerTimeText.setVisibility(VISIBLE);
            userAnswerTimeText.setText(",做答用时" + question.getYongShiTime() + "秒。");
            periodText.setVisibility(GONE);
        }
        // 考试模式不看答案
        if (practiceMode == PracticeMode.MODE_KAOSHI && !showAnswer) {
            // Exam mode without showAnswer hides both the button and the answer, whatever
            // hasViewAnswer says.
            viewAnswerLayout.setVisibility(GONE);
            answerLayout.setVisibility(GONE);
        } else {
            // Otherwise exactly one of the two is visible: the button before the answer is shown,
            // and the answer after.
            viewAnswerLayout.setVisibility(answerShown ? GONE : VISIBLE);
            answerLayout.setVisibility(answerShown ? VISIBLE : GONE);
        }
    }

    @Override
    public void setCollapsedHeight() {
        // Brings the page back to its top, for example when it is shown again.
        scrollView.scrollTo(0, 0);
    }
}
