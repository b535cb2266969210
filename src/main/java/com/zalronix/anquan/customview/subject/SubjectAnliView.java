/*
 * Shows one case-style question: a stem list at the top, a drag handle that resizes that top area,
 * and below it either a single free-text answer box (when paperType is 5) or a ViewPager of
 * sub-questions built by SubjectPagerAdapter. bindSubjectDetail must run before anything else,
 * because it stores the question, bookmarkMode and paperController that the page listener, the
 * answer button and onResultSubmitted all read. Text typed in the box is saved to the question's
 * LinShiAnswer through a TextWatcher and sent to choiceClickListener when the button is pressed.
 * Sub-question results and page changes go up through paperController.onScoreSubmitted, and
 * rotation is passed on to the inner page currently shown.
 */
package com.zalronix.anquan.customview.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.AnswerAdapter;
import com.zalronix.anquan.adapter2.AnswerListAdapter;
import com.zalronix.anquan.adapter2.QuestionStemAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2.PracticeMode;
import com.zalronix.anquan.callback.ScoreListener;
import com.zalronix.anquan.callback.question.ItemPositionListener;
import com.zalronix.anquan.callback.question.ResultListener;
import com.zalronix.anquan.customview.MessageDialog;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.List;

/**
 * 案例题视图
 */
@SuppressLint("ViewConstructor")
public class SubjectAnliView extends BaseSubjectView implements ResultListener {
    /**
     * Drag handle: touches on it resize topLayout through bindDragHandle.
     */
    View moveLayout;
    //题干
    RecyclerView tiganRecycler;
    /**
     * Replaced on every bindSubjectDetail call and read later by the page listener, the answer
     * button and the TextWatcher. None of these may fire before the first bind.
     */
    private QuestionsBean question;
    private ImageLoadHelper anliHelper;
    private PracticeMode answerMode;
    /**
     * Copy of the paperType passed to bindSubjectDetail. The drag clamp uses it to decide whether
     * to measure the answer box or the ViewPager.
     */
    private int questionType;
    private ItemPositionListener anliScrollListener;
    ViewPager viewPager;
    private SubjectPagerAdapter pagerAdapter;
    NestedScrollView answerScrollView;
    EditText answerEdit;
    //解析
    RecyclerView answerRecycler;
    //参考答案
    RecyclerView cankaoRecycler;
    //难度
    private ImageView difficultyOne;
    private ImageView difficultyTwo;
    private ImageView difficultyThree;
    private ImageView difficultyFour;
    private ImageView difficultyFive;
    //解析
    RelativeLayout jiexiLayout;
    //参考答案
    RelativeLayout cankaoLayout;
    /*错误解析、全部解析*/
    private TextView errorParsingText;
    private TextView allParsingText;
    //答案解析
    private LinearLayout parsingLayout;
    TextView answerButton;
    View topLayout;
    /*答案结果回调*/
    private ScoreListener paperController;
    boolean flagUnused;
    View topScrollView;
    /**
     * 30dp converted to pixels once in initViews. It is added to the lower view's height so that
     * dragging cannot grow the top area over that view.
     */
    private int topMargin;
    /**
     * Compared with "0" to choose the ShouCang indices over the plain ones. A null value makes the
     * page listener throw.
     */
    private String bookmarkMode;
    /**
     * Watcher currently attached to answerEdit, kept so the next bind can detach it.
     */
    private TextWatcher answerWatcher;
    /*切换子题-回调到外层*/
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        /*不使用的*/
        boolean scrolledFlag;

        boolean selectedFlag;

        // Reports the newly selected sub-question to paperController. When the question's sbjType
        // is 5, only the big index is sent, with zeros and an empty flag. Otherwise the
        // sub-question's index (the ShouCang variant when bookmarkMode is "0") and its AnliIndex
        // are sent, with the page position as text: page 2 sends the flag "2". The position must
        // lie inside getSbjSubContentList, or get throws.
        @Override
        public void onPageSelected(int position) {
            if (Integer.parseInt(question.getSbjType()) == 5) {
                if (bookmarkMode.equals("0")) {
                    paperController.onScoreSubmitted(question.getShouCangBigIndex(), 0, 0, "");
                } else {
                    paperController.onScoreSubmitted(question.getBigIndex(), 0, 0, "");
                }
            } else {
                if (bookmarkMode.equals("0")) {
                    paperController.onScoreSubmitted(question.getShouCangBigIndex(), question.getSbjSubContentList().get(position).getshouCangIndex(),
                            question.getSbjSubContentList().get(position).getAnliIndex(), position + "");
                } else {
                    paperController.onScoreSubmitted(question.getBigIndex(), question.getSbjSubContentList().get(position).getIndex(),
                            question.getSbjSubContentList().get(position).getAnliIndex(), position + "");
                }


                setIndex(question.getIndex());
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Chains to the attribute constructors with null attributes. The chain ends in initViews,
     * which inflates the layout.
     */
    public SubjectAnliView(Activity activity, boolean answerMode, int questionType) {
        this(activity, null);
    }

    public SubjectAnliView(Activity activity, AttributeSet attrs) {
        this(activity, attrs, -1);
    }

    public SubjectAnliView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        initViews(activity);
    }

    /**
     * Inflates item_dati_anli_layout into this view and caches its children, so every view field
     * is filled only once this has run from the constructor. The three RecyclerViews get linear
     * layout managers and have nested scrolling turned off.
     */
    private void initViews(Activity activity) {
        this.activity = activity;
        // At a screen density of 3, this gives 90 pixels.
        topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, activity.getResources().getDisplayMetrics());
        LayoutInflater.from(this.activity).inflate(R.layout.item_dati_anli_layout, this);
        viewPager = findViewById(R.id.anli_layout_viewpager);
        // Registered only here, so rebinding the view never stacks page listeners.
        viewPager.addOnPageChangeListener(pageChangeListener);
        topLayout = findViewById(R.id.subject_top_layout);
        topScrollView = findViewById(R.id.top_tigan_scrollview);
        tiganRecycler = findViewById(R.id.dati_item_tigan_recyclerview);
        tiganRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        tiganRecycler.setNestedScrollingEnabled(false);
        moveLayout = findViewById(R.id.subject_move_layout);
        answerScrollView = findViewById(R.id.subject_answer_ScrollView);
        answerEdit = findViewById(R.id.subject_answer_content_view);
        answerButton = findViewById(R.id.sbject_answer_btn);
        jiexiLayout = findViewById(R.id.sbject_item_jiexie_layout);
        answerRecycler = findViewById(R.id.sbject_item_answer_recyclerview);
        answerRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        answerRecycler.setNestedScrollingEnabled(false);
        cankaoLayout = findViewById(R.id.sbject_item_cankao_relative);
        cankaoRecycler = findViewById(R.id.sbject_item_cankao_recyclerview);
        cankaoRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
        cankaoRecycler.setNestedScrollingEnabled(false);

        difficultyOne = findViewById(R.id.anli_paper_nandu_one);
        difficultyTwo = findViewById(R.id.anli_paper_nandu_two);
        difficultyThree = findViewById(R.id.anli_paper_nandu_three);
        difficultyFour = findViewById(R.id.anli_paper_nandu_four);
        difficultyFive = findViewById(R.id.anli_paper_nandu_five);

        errorParsingText = findViewById(R.id.dati_item_Error_parsing);
        allParsingText = findViewById(R.id.anli_item_All_parsing);
        parsingLayout = findViewById(R.id.anli_jiexi_Linearlayout);

    }

    /**
     * Rebinds this view to a question by replacing the stored state and adapters, so one view can
     * be reused for another question. When question is null, only the fields are updated and the
     * previous content stays on screen.
     */
    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void bindSubjectDetail(QuestionsBean question, QuestionsBean.SbjSubContentListBean subBean, int paperType, int index,
                                  String examId, String year, ImageLoadHelper anliImageLoader,
                                  PracticeMode answerMode, String paperTitle, String zujuanbumen, int position,
                                  ScoreListener paperController, String bookmarkMode, int selectedPosition, boolean isScroll,
                                  boolean checked, int width) {
        this.anliHelper = anliImageLoader;
        this.answerMode = answerMode;
        this.bookmarkMode = bookmarkMode;
        this.questionType = paperType;
        this.paperController = paperController;
        this.question = question;
        // Removing the previous watcher keeps the setText calls below from firing it. In JIEXI
        // mode a live watcher would copy LastAnswer into LinShiAnswer. Removing it also stops
        // watchers from piling up across binds; a new one is attached at the end.
        if (answerWatcher != null) {
            answerEdit.removeTextChangedListener(answerWatcher);
            answerWatcher = null;
        }
        if (question != null) {

            List<QuestionsBean.SbjContentListBean> sbjStems = question.getSbjContentList();
            // A paperType of 5 uses the single answer box; any other value shows the ViewPager of
            // sub-questions.
            if (paperType == 5) {
                // Turns a null LinShiAnswer into an empty string before the answer box reads it.
                if (TextUtils.isEmpty(this.question.getLinShiAnswer())) {
                    this.question.setLinShiAnswer("");
                }
                answerScrollView.setVisibility(VISIBLE);
                viewPager.setVisibility(GONE);
            } else {
                List<QuestionsBean.SbjSubContentListBean> subQuestions = question.getSbjSubContentList();
                viewPager.setVisibility(View.VISIBLE);
                answerScrollView.setVisibility(View.GONE);
                // A fresh adapter is built on each bind, so pages from the previous question are
                // not kept.
                pagerAdapter = new SubjectPagerAdapter(question, activity, subQuestions,
                        paperType, this.answerMode, paperTitle, zujuanbumen, position, bookmarkMode, selectedPosition, isScroll, checked, width);
                pagerAdapter.setPaperType(this.paperType);
                viewPager.setAdapter(pagerAdapter);
                if (isScroll) {
                    viewPager.setCurrentItem(selectedPosition);
                }
                // Results from the sub-question pages come back through onResultSubmitted.
                pagerAdapter.setAnswerCallback(this);
            }

            // JIEXI mode shows the saved LastAnswer read-only, together with the explanation and
            // reference lists. A list that is null or empty leaves its RecyclerView, and for
            // answers cankaoLayout, as it was.
            if (answerMode == PracticeMode.MODE_JIEXI) {
                List<QuestionsBean.ExplainListBean> sbjExplanList = question.getExplainList();
                List<QuestionsBean.AnswerList> sbjContentsBeans = question.getAnswerLists();

                //有解析，显示解析
                answerButton.setVisibility(GONE);
                parsingLayout.setVisibility(VISIBLE);
                answerEdit.setText(question.getLastAnswer());
                answerEdit.setFocusable(false);

                if (sbjExplanList != null && sbjExplanList.size() > 0) {
                    setExplainAdapter(answerRecycler, sbjExplanList, checked, width);
                }
                if (sbjContentsBeans != null && sbjContentsBeans.size() > 0) {
                    cankaoLayout.setVisibility(VISIBLE);
                    setAnswerAdapter(cankaoRecycler, sbjContentsBeans, checked, width);
                }
            } else {
                // Practice mode restores the draft text. The button is disabled only when a
                // non-empty LastAnswer equals the draft. After submitting "abc", a draft of "abc"
                // leaves the button disabled; editing it to "abd" re-enables the button through
                // the watcher.
                String tiankongAnswer = this.question.getLinShiAnswer();
                answerEdit.setText(tiankongAnswer);
                String answerTrue = this.question.getLastAnswer();
                if (!TextUtils.isEmpty(answerTrue) && answerTrue.equals(tiankongAnswer)) {
                    answerButton.setEnabled(false);
                    answerButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                } else {
                    answerButton.setEnabled(true);
                    answerButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }
                parsingLayout.setVisibility(GONE);
            }
            tiganRecycler.setVisibility(VISIBLE);
            // getTiHao is parsed into the item number passed to the stem adapter. A non-numeric
            // value throws NumberFormatException.
            setTiganAdapter(tiganRecycler, Integer.parseInt(question.getTiHao()), question.getSbjTypeName(), paperType, sbjStems, checked, width);

            // Sets the first N difficulty images to xxs for N from 1 to 5; for example, 3 fills
            // One to Three. The remaining images are not touched, and any other number changes
            // none of them. A non-numeric string throws here as well.
            switch (Integer.parseInt(question.getSbjNanDu())) {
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
                default:
            }
            // Each bind replaces the touch listener on moveLayout.
            bindDragHandle(moveLayout, topLayout);
            // Rebuilt on each bind. An empty box, or a missing choiceClickListener, shows a dialog
            // instead of submitting.
            answerButton.setOnClickListener(new OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    String answerName = answerEdit.getText().toString();
                    if (TextUtils.isEmpty(answerName) || choiceClickListener == null) {
                        final MessageDialog dialog = new MessageDialog(activity);
                        dialog.setTitle("提示").setMessage("请输入答案")
                                .setPositiveButton("好的", new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButtonColor(getResources().getColor(R.color.colorPrimaryDark_readed)).show();
                        return;
                    }
                    // Sends this view's index and the typed text. Disabling the button afterwards
                    // stops the same text from being sent again until it is edited.
                    choiceClickListener.onTitleChanged(index, answerName, "");

                    answerButton.setEnabled(false);
                    answerButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            });
            // Each edit saves the text as the question's LinShiAnswer and re-enables the button,
            // even when the text now matches the submitted answer.
            answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @SuppressLint("NewApi")
                @Override
                public void afterTextChanged(Editable s) {
                    SubjectAnliView.this.question.setLinShiAnswer(s.toString());
                    answerButton.setEnabled(true);
                    answerButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }
            };
            // Attached only after every setText above, so binding itself never triggers it.
            answerEdit.addTextChangedListener(answerWatcher);
        }
    }

    /**
     * Resizes dragView by the vertical finger movement on moveView. ACTION_DOWN records the start
     * Y and falls through with a change of 0, which re-applies the clamp. ACTION_MOVE applies the
     * change since the previous event. Every other action is consumed without resizing.
     */
    private void bindDragHandle(View moveView, final View dragView) {
        moveView.setOnTouchListener(new OnTouchListener() {
            int mTouchStartY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    default:
                        return true;
                }
                int touchY = (int) event.getRawY();
                int yChange = touchY - mTouchStartY;
                int minHeight = moveView.getHeight();
                int originalHeight = dragView.getHeight();
                ViewGroup.LayoutParams lp = dragView.getLayoutParams();
                int height = originalHeight + yChange;
                lp.height = height;
                int yOffset;

                if (questionType == 5) {
                    yOffset = answerScrollView.getHeight() + topMargin;
                } else {
                    yOffset = viewPager.getHeight() + topMargin;
                }


                // The lower bound is the larger of the handle's height and this view's height
                // minus the lower view and topMargin; the upper bound is this view's height. With
                // a 1000px view, a 600px ViewPager and a 90px topMargin, the floor is 310px: a
                // drag to 250px stops at 310px, and 1100px is cut to 1000px.
                int layoutBottomAt = Math.max(minHeight, getHeight() - yOffset);
                if (lp.height < layoutBottomAt) {
                    lp.height = layoutBottomAt;
                } else if (lp.height > getHeight()) {
                    lp.height = getHeight();
                }
                dragView.setLayoutParams(lp);
                v.postInvalidate();
                // Moving the start point on every event makes yChange the step since the last
                // event, not the total since touch down.
                mTouchStartY = (int) event.getRawY();
                return true;
            }
        });
    }

    /**
     * A new stem adapter is built on each bind and gets anliHelper for images, so anliHelper must
     * already be set when this runs.
     */
    private void setTiganAdapter(RecyclerView tiganRecycler, int itemNum, String sbjTypeName, int paperType, List<QuestionsBean.SbjContentListBean> sbjStems, boolean checked, int width) {
        QuestionStemAdapter tiganAdapter = new QuestionStemAdapter(activity, itemNum, sbjTypeName, anliHelper, sbjStems, paperType, checked, width);
        tiganRecycler.setAdapter(tiganAdapter);
    }


    /**
     * Explanation list for JIEXI mode, called only with a non-empty list.
     */
    private void setExplainAdapter(RecyclerView answerRecycler, List<QuestionsBean.ExplainListBean> sbjExplanList, boolean checked, int width) {
        AnswerAdapter sbjExplanListAdapter = new AnswerAdapter(activity, anliHelper, sbjExplanList, checked, width);
        answerRecycler.setAdapter(sbjExplanListAdapter);
    }

    /**
     * Reference-answer list, called only with a non-empty list.
     */
    private void setAnswerAdapter(RecyclerView cankaoRecycler, List<QuestionsBean.AnswerList> sbjContentsBeans, boolean checked, int width) {
        AnswerListAdapter sbjContentsBeanAdapter = new AnswerListAdapter(activity, anliHelper, sbjContentsBeans, checked, width);
        cankaoRecycler.setAdapter(sbjContentsBeanAdapter);
    }


    /**
     * Sets topLayout back to the height_150 dimension, undoing any drag.
     */
    @Override
    public void setCollapsedHeight() {
        ViewGroup.LayoutParams lp = topLayout.getLayoutParams();
        lp.height = (int) activity.getResources().getDimension(R.dimen.height_150);
        topLayout.setLayoutParams(lp);
    }

    /**
     * The base class moves this view's own player first. The change is then passed to the page now
     * shown, found by the tag made of SubjectPagerAdapter's simple name plus the current item:
     * page 1 is looked up as "SubjectPagerAdapter1". Nothing is passed on if no page has that tag
     * or the page is not a BaseSubjectView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pagerAdapter != null) {
            String tag = SubjectPagerAdapter.class.getSimpleName() + viewPager.getCurrentItem();
            View childView = viewPager.findViewWithTag(tag);
            if (childView != null && childView instanceof BaseSubjectView) {
                ((BaseSubjectView) childView).onConfigurationChanged(newConfig);
            }
        }
    }


    public void setmOnAnliScrollToNextPageListener(ItemPositionListener anliScrollToNextPageListener) {
        anliScrollListener = anliScrollToNextPageListener;
    }

    /**
     * Advances the inner pager one page past its current item.
     */
    @Override
    public void onItemChanged(int position) {
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            viewPager.setCurrentItem(index + 1);
        }
    }

    /**
     * Jumps straight to the given sub-question. A change of page also fires onPageSelected, which
     * reports it to paperController.
     */
    @Override
    public void setmAnliInext(int nextpostion) {
        if (viewPager != null) {
            viewPager.setCurrentItem(nextpostion);

        }
    }

    /**
     * Passes a sub-question's result on unchanged. paperController comes from bindSubjectDetail,
     * so a result arriving before the first bind would throw a NullPointerException.
     */
    @Override
    public void onResultSubmitted(int rootPosition, int position, int choiceIndex, String flag) {
        paperController.onScoreSubmitted(rootPosition, position, choiceIndex, flag);
    }
}
