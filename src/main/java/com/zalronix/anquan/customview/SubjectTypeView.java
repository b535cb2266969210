/*
 * Renders one sub-question of a compound question. It shows the stem, the choices, the standard
 * answer, the user's answer and time, the explanation, difficulty stars and statistics.
 * bindSubjectDetail stores the question context in fields, fills the views, then installs the
 * submit click and calls updateAnswerViews, which picks the panels and submit button shown for the
 * practice mode and paper type. Answers go through AnswerSubmitter in two ways: picking a choice
 * of sub-question type 1 or 3 (through the listener given to SubChoiceAdapter), or pressing
 * submit. Both build a joined summary of every sub-question's last answer. onSubmitted, the
 * callback handed to AnswerSubmitter as this, then locks the choices of whichever sub-question the
 * last path stored in currentSubject and subIndex.
 */
package com.zalronix.anquan.customview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.ExplainAdapter;
import com.zalronix.anquan.adapter2.StemAdapter;
import com.zalronix.anquan.adapter2.SubChoiceAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2.PracticeMode;
import com.zalronix.anquan.callback.ScoreListener;
import com.zalronix.anquan.callback.SubQuestionListener;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYSingleSubmit;
import com.zalronix.anquan.presenter.AnswerSubmitter;
import com.zalronix.anquan.utils.ImageLoadHelper;
import com.zalronix.anquan.view.SingleSubmitContract;

import java.util.List;

/**
 * Constructors take an Activity rather than a Context, so this view cannot be inflated from XML;
 * the lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class SubjectTypeView extends BaseSubjectView implements SingleSubmitContract.SingleSubmitCallback {
    /**
     * Outer scroll container that holds every section; setCollapsedHeight resets it to the top.
     */
    private NestedScrollView scrollView;

    /**
     * Built with this as its callback, so submit results arrive in onSubmitted.
     */
    private AnswerSubmitter answerSubmitter;
    private TextView tiganText;
    RecyclerView tiganRecyclerView;
    RecyclerView choiceRecyclerView;

    /**
     * Starts disabled; the choice listener and updateAnswerViews later toggle enabled state
     * together with the shape_mokao_star or shape_mokao_end background.
     */
    TextView submitButton;

    TextView periodText;


    /**
     * Stays hidden in every branch of updateAnswerViews; viewAnswerView inside it, when clicked,
     * swaps to answerLayout.
     */
    View viewAnswerLayout;
    View viewAnswerView;

    /**
     * Panel with the standard answer, the user's answer and the time used; shown in MODE_JIEXI or
     * once the sub-question's answer has been viewed.
     */
    View answerLayout;
    TextView userAnswerTimeText;
    View rightAnswerLayout;
    TextView rightAnswerText;
    TextView userAnswerText;
    View referenceLayout;
    RecyclerView referenceRecyclerView;

    View explainLayout;
    RecyclerView answerRecyclerView;

    /**
     * Difficulty stars; bindSubjectDetail sets the first N of them to the xxs drawable, where N is
     * the sub-question's difficulty.
     */
    ImageView difficultyOne;
    ImageView difficultyTwo;
    ImageView difficultyThree;
    ImageView difficultyFour;
    ImageView difficultyFive;
    private ImageLoadHelper viewHelper;
    private PracticeMode practiceMode;
    /**
     * Shared by every SubChoiceAdapter built in setupChoiceAdapter, so every choice pick comes
     * back here.
     */
    private SubQuestionListener answerChangeListener;
    private TextView errorParseText;
    private TextView allParseText;
    private TextView doneText;
    private TextView examText;
    private TextView knowledgePointText;
    private TextView errorHintText;
    private LinearLayout errorHintLayout;

    public SubjectTypeView(Activity context) {
        this(context, null);
    }

    /**
     * Chains to the three-argument constructor with -1 as defStyleAttr.
     */
    public SubjectTypeView(Activity context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SubjectTypeView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates item_typeview into this view, finds every child it uses, and sets up the four lists
     * and the choice listener; bindSubjectDetail relies on all of these fields being set.
     */
    @SuppressLint("NewApi")
    private void initView(Activity context) {
        // Must be assigned before inflating, because LayoutInflater.from and the drawable lookups
        // below read it.
        this.activity = context;

        LayoutInflater.from(activity).inflate(R.layout.item_typeview, this);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        tiganRecyclerView = (RecyclerView) findViewById(R.id.dati_item_tigan_recyclerview);
        choiceRecyclerView = (RecyclerView) findViewById(R.id.dati_item_choice_recyclerview);
        tiganText = (TextView) findViewById(R.id.dati_item_tigan_tv);

        answerSubmitter = new AnswerSubmitter(this);
        submitButton = (TextView) findViewById(R.id.dati_item_choice_submit_single);
        submitButton.setText("提交答案");
        submitButton.setEnabled(false);
        submitButton.setBackground(context.getResources().getDrawable(R.drawable.shape_mokao_star));
        periodText = (TextView) findViewById(R.id.dati_item_Period);
        viewAnswerLayout = findViewById(R.id.dati_item_view_answer_layout);
        viewAnswerView = findViewById(R.id.dati_item_view_answer_view);

        answerLayout = findViewById(R.id.dati_item_anwer_layout);
        userAnswerTimeText = (TextView) findViewById(R.id.dati_item_user_anwer_time);
        rightAnswerLayout = findViewById(R.id.dati_item_right_anwer_layout);
        rightAnswerText = (TextView) findViewById(R.id.dati_item_right_anwer_textview);
        userAnswerText = (TextView) findViewById(R.id.dati_item_user_anwer_textview);
        referenceLayout = findViewById(R.id.dati_item_cankao_layout);
        referenceRecyclerView = (RecyclerView) findViewById(R.id.dati_item_cankao_recyclerview);

        explainLayout = findViewById(R.id.dati_item_jiexie_layout);
        answerRecyclerView = (RecyclerView) findViewById(R.id.dati_item_answer_recyclerview);
        // 视频讲解的窗口控件
        playerContainer = (ViewGroup) findViewById(R.id.dati_item_jiexie_video_layout);

        teacherImage = (ImageView) findViewById(R.id.dati_item_jiexie_video_imageview);

        difficultyOne = (ImageView) findViewById(R.id.paper_nandu_one);
        difficultyTwo = (ImageView) findViewById(R.id.paper_nandu_two);
        difficultyThree = (ImageView) findViewById(R.id.paper_nandu_three);
        difficultyFour = (ImageView) findViewById(R.id.paper_nandu_four);
        difficultyFive = (ImageView) findViewById(R.id.paper_nandu_five);

        errorParseText = (TextView) findViewById(R.id.dati_item_Error_parsing);
        allParseText = (TextView) findViewById(R.id.dati_item_All_parsing);
        doneText = (TextView) findViewById(R.id.dati_item_do_it_over);
        examText = (TextView) findViewById(R.id.dati_Examination);
        knowledgePointText = (TextView) findViewById(R.id.dati_kaodian);

        errorHintText = (TextView) findViewById(R.id.dati_item_yicuotext);
        // The error hint text and its layout start hidden.
        errorHintText.setVisibility(GONE);
        errorHintLayout = (LinearLayout) findViewById(R.id.dati_item_yicuolinear);
        errorHintLayout.setVisibility(GONE);

        // 列表禁用嵌套滚动，由外层 NestedScrollView 统一滚动
        tiganRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        tiganRecyclerView.setItemAnimator(new DefaultItemAnimator());
        tiganRecyclerView.setNestedScrollingEnabled(false);

        choiceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        choiceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        choiceRecyclerView.setNestedScrollingEnabled(false);

        referenceRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        referenceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        referenceRecyclerView.setNestedScrollingEnabled(false);

        answerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        answerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        answerRecyclerView.setNestedScrollingEnabled(false);
        // For sub-question types 1 and 3, a picked choice is submitted at once. For every type,
        // the submit button is then enabled or disabled from the picked answer.
        answerChangeListener = new SubQuestionListener() {
            @Override
            public void onSubQuestionSelected(QuestionsBean questionsBean, QuestionsBean.SbjSubContentListBean subItemBean, final int position, String answer) {
                // parseInt throws NumberFormatException if the sub-question type is not numeric.
                if (Integer.parseInt(subItemBean.getSbjType()) == 1 || Integer.parseInt(subItemBean.getSbjType()) == 3) {
                    // Stored so onSubmitted and later code know which sub-question and question
                    // were last answered.
                    subIndex = position;
                    currentSubject = subItemBean;
                    answeredQuestion = questionsBean;
                    selectedAnswer = answer;
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = answeredQuestion.getSbjSubContentList();
                    // The parent question's type, not the sub-question's, is written into every
                    // entry of the summary.
                    String sbjType = answeredQuestion.getSbjType();
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < sbjSubContentList.size(); i++) {

                            // Example: ids 11 and 12, parent type "20", answers "A" and "BC" give
                            // "11:20:A;12:20:BC;". A null answer is concatenated as the text
                            // "null".
                            String lastAnswer = sbjSubContentList.get(i).getLastAnswer();/** 获取做题信息 **/
                            // 格式:sbjId:sbjType:答案;
                            stringBuffer.append(sbjSubContentList.get(i).getSbjId() + ":" + sbjType + ":" + lastAnswer + ";");

                        }
                        // Drops the trailing semicolon, giving "11:20:A;12:20:BC". With an empty
                        // or null list this is skipped and answerSummary keeps its earlier value.
                        answerSummary = stringBuffer.substring(0, stringBuffer.length() - 1);
                    }

                    // The last argument identifies the clicked sub-question; sessionId comes from
                    // the last bindSubjectDetail call.
                    answerSubmitter.submitAnswer(answerSummary, "" + answeredQuestion.getSbjType(), sessionId, "" + answeredQuestion.getSbjId(), sbjSubContentList.get(position).getSbjId());


                }


                // Substring test, so any answer holding a letter from A to E enables the button,
                // e.g. "BD"; an empty answer disables it. getLastAnswer must not be null here.
                if (subItemBean.getLastAnswer().contains("A") || subItemBean.getLastAnswer().contains("B") || subItemBean.getLastAnswer().contains("C") || subItemBean.getLastAnswer().contains("D") || subItemBean.getLastAnswer().contains("E")) {
                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            }
        };
    }

    /**
     * Context from the last bindSubjectDetail call, read by the click handlers, updateAnswerViews
     * and setupChoiceAdapter.
     */
    private QuestionsBean questionData;
    private int position;
    private StringBuffer answerBuffer;
    private int paperIndex;
    private String paperType2;
    private String meOptionTemplate;

    /**
     * title and meOptionTemplate are format strings with one placeholder, filled with the standard
     * answer and the user's answer. When item is null, the rendering block is skipped, but
     * setSubmitListener and updateAnswerViews still run.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindSubjectDetail(QuestionsBean questionData, QuestionsBean.SbjSubContentListBean item, final int index, int index2, String title, String meOptionTemplate, ImageLoadHelper viewHelper,
                                  PracticeMode practiceMode,
                                  String paperType2, String sessionId, int paperIndex2, final ScoreListener scoreListener, String contentTemplate, int
                                          contentMargin, boolean isUserGuideMode, boolean isOptionIconMode, int textSize) {
        this.viewHelper = viewHelper;
        this.practiceMode = practiceMode;
        this.paperIndex = paperIndex2;
        this.sessionId = sessionId;
        this.paperType2 = paperType2;
        this.position = index;
        this.questionData = questionData;
        this.meOptionTemplate = meOptionTemplate;

        if (item != null) {
            currentSubject = item;

            final List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> sbjContentList = item.getSbjContentList();

            final List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> sbjChoice = item.getSbjChoice();
            final List<QuestionsBean.SbjSubContentListBean.ExplainBean> explain = item.getExplain();

            // 渲染题干题目标题、小题题目内容
            tiganRecyclerView.setVisibility(VISIBLE);
            // The sub-question number is 1-based and passed both as an int and as a string; index2
            // 0 shows as 1.
            setupContentAdapter(tiganRecyclerView, index2 + 1, Integer.toString(index2 + 1), index, sbjContentList, isOptionIconMode, textSize);


            // 渲染备选项数据
            if (sbjChoice != null && sbjChoice.size() > 0) {
                choiceRecyclerView.setVisibility(VISIBLE);
                // Paper type "0": choices stay clickable until the answer is viewed. Other paper
                // types are also locked in MODE_JIEXI. Example: paper type "1", MODE_JIEXI, not
                // viewed gives clickable false.
                if (paperType2.equals("0"))
                    setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(item.getSbjType()), sbjChoice, item.getAnswer(), index2, item.getLastAnswer(), item.isHasViewAnswer() ? false : true, item, this.questionData);
                else
                    setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(item.getSbjType()), sbjChoice, item.getAnswer(), index2, item.getLastAnswer(), item.isHasViewAnswer() ? false : practiceMode != PracticeMode.MODE_JIEXI, item, this.questionData);

            } else {
                choiceRecyclerView.setVisibility(GONE);
            }

            String answer = item.getAnswer();
            // An empty or null standard answer is shown as the "no standard answer" placeholder.
            final String answerText = String.format(title, TextUtils.isEmpty(answer) ? "无标准答案" : answer);
            rightAnswerText.setText(answerText);

            // 渲染解析
            if (explain != null && explain.size() > 0) {
                explainLayout.setVisibility(VISIBLE);

                // 渲染讲解
                setupExplainAdapter(answerRecyclerView, explain);
            } else {
                explainLayout.setVisibility(GONE);
            }

            String lastAnswer = item.getLastAnswer(); // 用户具体答案选择


            // Unanswered: hide the time text and show periodText instead.
            if (TextUtils.isEmpty(lastAnswer)) {
                userAnswerTimeText.setVisibility(GONE);
                periodText.setVisibility(VISIBLE);

            } else {
                // The time used is shown in seconds, taken from the item.
                userAnswerTimeText.setText(",做答用时" + item.getYongShiTime() + "秒。");
                periodText.setVisibility(GONE);
            }
            // An empty answer is shown as the "not answered" placeholder.
            final String answerText2 = String.format(meOptionTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer);
            userAnswerText.setText(answerText2);
            // Reveals the answer for this sub-question. Because the flag is stored on the item, a
            // later bind of the same item keeps the answer shown and the choices locked.
            viewAnswerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setHasViewAnswer(true);
                    viewAnswerLayout.setVisibility(GONE);
                    answerLayout.setVisibility(VISIBLE);
                    // 添加用户答案解析数据
                    final String lastAnswer = item.getLastAnswer();
                    final String answerText2 = String.format(meOptionTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer);
                    userAnswerText.setText(answerText2);

                    if (sbjChoice != null && sbjChoice.size() > 0) {
                        choiceRecyclerView.setVisibility(VISIBLE);
                        setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(item.getSbjType()), sbjChoice, item.getAnswer(), index2, item.getLastAnswer(), false, item, SubjectTypeView.this.answeredQuestion);
                    } else {
                        choiceRecyclerView.setVisibility(GONE);
                    }

                }
            });

            // A null difficulty counts as 0, which fills no star. Example: "3" fills stars one to
            // three. Values outside 1 to 5 change no star. parseInt throws on non-numeric text.
            int anInt = item.getSbjNanDu() == null ? 0 : Integer.parseInt(item.getSbjNanDu());
            switch (anInt) {
                case 1:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    difficultyFour.setImageResource(R.drawable.xxs);
                    break;
                case 5:
                    difficultyOne.setImageResource(R.drawable.xxs);
                    difficultyTwo.setImageResource(R.drawable.xxs);
                    difficultyThree.setImageResource(R.drawable.xxs);
                    difficultyFour.setImageResource(R.drawable.xxs);
                    difficultyFive.setImageResource(R.drawable.xxs);
                    break;
            }
            // Attempt count and correct rate, shown as given by the item with "次" and "%"
            // appended.
            errorParseText.setText(item.getQuanZhanZuoDa() + "次");
            allParseText.setText(item.getQuanZhanRightRate() + "%");

            // Only for parent type "20" is the sub-question's own number shown, read from the
            // first stem entry, so that list must not be empty here.
            if (this.questionData.getSbjType().equals("20")) {
                tiganText.setText("第" + sbjContentList.get(0).getsmallXuHao() + "题");
                tiganText.setVisibility(VISIBLE);
            } else {
                tiganText.setVisibility(GONE);
            }
        }
        // Runs after rendering so the click handler captures this call's question and index.
        setSubmitListener(questionData, index2, meOptionTemplate);
        updateAnswerViews(item);

    }

    /**
     * State shared by the choice listener, the submit click and onSubmitted; whichever path ran
     * last decides what onSubmitted updates.
     */
    private int subIndex;
    private String sessionId;
    private String answerSummary;
    private QuestionsBean.SbjSubContentListBean currentSubject;
    private QuestionsBean answeredQuestion;
    private String selectedAnswer;

    /**
     * The click handler captures the question and sub-question index, so each bind replaces the
     * handler with one for the current sub-question.
     */
    private void setSubmitListener(final QuestionsBean questionsBean, final int index, final String meOptionTemplate) {

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                subIndex = index;
                // Updates the field as well, so onSubmitted passes this question on when it
                // rebuilds the choices.
                SubjectTypeView.this.questionData = questionsBean;
                QuestionsBean questionData = SubjectTypeView.this.questionData;
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionData.getSbjSubContentList();
                String sbjType = questionData.getSbjType();
                if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Same summary format as the choice listener, built from every sub-question's
                    // last answer at click time.
                    for (int i = 0; i < sbjSubContentList.size(); i++) {
                        String lastAnswer = sbjSubContentList.get(i).getLastAnswer();/** 获取做题信息 **/
                        // 格式:sbjId:sbjType:答案;
                        stringBuffer.append(sbjSubContentList.get(i).getSbjId() + ":" + sbjType + ":" + lastAnswer + ";");

                    }
                    answerSummary = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                // index must be a valid position in the sub-question list; its id is sent as the
                // sub-question being submitted.
                answerSubmitter.submitAnswer(answerSummary, "" + questionsBean.getSbjType(), sessionId, "" + questionsBean.getSbjId(), questionsBean.getSbjSubContentList().get(index).getSbjId());
            }
        });
    }

    /**
     * 根据题目类型,处理提交答案满足条件的布局
     */
    @TargetApi(16)
    private void updateAnswerViews(QuestionsBean.SbjSubContentListBean item) {
        // First choose panels by mode: MODE_JIEXI always shows answers, MODE_LIANXI shows them
        // only after viewing, and any other mode hides both.
        if (practiceMode == PracticeMode.MODE_JIEXI) {
            viewAnswerLayout.setVisibility(GONE);
            answerLayout.setVisibility(VISIBLE);

        } else if (practiceMode == PracticeMode.MODE_LIANXI) {
            if (item.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(GONE);
                answerLayout.setVisibility(VISIBLE);
            } else {
                answerLayout.setVisibility(GONE);
            }
        } else {
            viewAnswerLayout.setVisibility(GONE);
            answerLayout.setVisibility(GONE);
        }
        // Paper type "0" overrides the mode choice above. Types 1 and 3 hide the submit button
        // because picking a choice already submits. Types 2 and 4 show it until the answer is
        // viewed.
        if (paperType2.equals("0")) {
            if (Integer.parseInt(item.getSbjType()) == 1 || Integer.parseInt(item.getSbjType()) == 3) {
                submitButton.setVisibility(GONE);
            } else if (Integer.parseInt(item.getSbjType()) == 2 || Integer.parseInt(item.getSbjType()) == 4) {

                if (!item.isHasViewAnswer()) {
                    submitButton.setVisibility(VISIBLE);
                } else {
                    submitButton.setVisibility(GONE);
                }
            }
            if (item.isHasViewAnswer()) {
                viewAnswerLayout.setVisibility(GONE);
                answerLayout.setVisibility(VISIBLE);
            } else {
                viewAnswerLayout.setVisibility(GONE);
                answerLayout.setVisibility(GONE);

                // Example: type 2, not viewed, last answer "AC" gives a visible, enabled submit
                // button with the star background and the answer panel hidden. equals("") requires
                // a non-null answer.
                if (item.getLastAnswer().equals("")) {
                    submitButton.setEnabled(false);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                } else {
                    submitButton.setEnabled(true);
                    submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }
            }
        }
    }


    /**
     * Builds a new stem adapter for each bind, using the shared image helper.
     */
    private void setupContentAdapter(RecyclerView recyclerView, int cookedIndex1, String cookedIndex2, int index, List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> items, boolean isOPtionIconMode, int textSize) {

        recyclerView.setAdapter(new StemAdapter(activity, cookedIndex1, cookedIndex2, viewHelper, items, index, isOPtionIconMode, textSize));
    }

    /**
     * Builds a new choice adapter on each call; clickable decides whether choices can still be
     * picked, and picks reach both choiceClickListener and answerChangeListener.
     */
    private void setupChoiceAdapter(RecyclerView recyclerView, int index, List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> items, String answer2, int index2, String myAnswer, boolean clickable, QuestionsBean.SbjSubContentListBean item, QuestionsBean questionData) {
        SubChoiceAdapter adapter = new SubChoiceAdapter(activity, index, viewHelper, items, answer2, index2, myAnswer, paperType2, answerChangeListener, item, this.questionData);
        adapter.setAnswerListener(choiceClickListener);
        adapter.setClickable(clickable);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Explanation entries render with the same image helper as the stem and choices.
     */
    private void setupExplainAdapter(RecyclerView recyclerView, List<QuestionsBean.SbjSubContentListBean.ExplainBean> items) {
        ExplainAdapter adapter = new ExplainAdapter(activity, viewHelper, items);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Only scrolls the content back to the top; the view's height is not changed.
     */
    @Override
    public void setCollapsedHeight() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * Hides submit and marks currentSubject as viewed with its true-answer flag set. The flags
     * live on the item, so a later bind keeps the answer panel shown and the choices locked.
     */
    @Override
    public void onSubmitted(ZYSingleSubmit submit) {
        submitButton.setVisibility(GONE);

        final List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> sbjChoice = currentSubject.getSbjChoice();
        currentSubject.setHasViewAnswer(true);
        currentSubject.setIsTrueAnswer(true);
        viewAnswerLayout.setVisibility(GONE);
        answerLayout.setVisibility(VISIBLE);
        String lastAnswer = currentSubject.getLastAnswer();
        String stringAnswer = String.format(meOptionTemplate, TextUtils.isEmpty(lastAnswer) ? "未作答" : lastAnswer);
        // Unlike bindSubjectDetail, this text is prefixed with two spaces.
        userAnswerText.setText("  " + stringAnswer);
        if (sbjChoice != null && sbjChoice.size() > 0) {
            choiceRecyclerView.setVisibility(VISIBLE);
            // Rebuilds the choices as non-clickable, using the index stored by whichever path
            // submitted last.
            setupChoiceAdapter(choiceRecyclerView, Integer.parseInt(currentSubject.getSbjType()), sbjChoice, currentSubject.getAnswer(), subIndex, currentSubject.getLastAnswer(), false, currentSubject, questionData);
        } else {
            choiceRecyclerView.setVisibility(GONE);
        }


    }

}
