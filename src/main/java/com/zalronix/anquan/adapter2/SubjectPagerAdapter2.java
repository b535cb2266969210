/*
 * Pages through a list of questions in a ViewPager, one custom subject view per question.
 * instantiateItem picks a SubjectChoiceView for sbjType values up to 4 and a SubjectAnliView above
 * 4. It reuses views from two pools that destroyItem refills after collapsing each view and
 * resetting the question's sub-content position. Because getItemPosition returns POSITION_NONE,
 * setShowAnswer and setFontSize rebuild every page with the new values. The adapter is also the
 * pages' TitleListener: it stores each answer on its question and calls the auto-submit listener
 * for sbjType 1 or 3.
 */
package com.zalronix.anquan.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.ScoreListener;
import com.zalronix.anquan.callback.question.ResultListener;
import com.zalronix.anquan.callback.question.TitleListener;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.customview.subject.SubjectAnliView;
import com.zalronix.anquan.customview.subject.SubjectChoiceView;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter2 extends PagerAdapter implements TitleListener {

    private final String paperId;
    private Activity activity;

    /**
     * Views returned by destroyItem and waiting for reuse, one pool per view class.
     */
    private ArrayList<SubjectChoiceView> choicePool = new ArrayList<>();
    private ArrayList<SubjectAnliView> anliPool = new ArrayList<>();

    private ResultListener autoSubmitListener;
    private List<QuestionsBean> questions;
    private ImageLoadHelper imageLoader;

    private String rightAnswerText;
    private String userAnswerText;

    private BaseSubjectView currentView;

    /**
     * Overwritten by the constructor; passed to every page on bind.
     */
    private PracticeMode mode = PracticeMode.MODE_LIANXI;
    private final int pageType;
    /**
     * Applied by setPaperType only to views created after it is set; pooled views keep the value
     * they were created with.
     */
    private int paperType = 3;

    private final String examId;
    private final String sourceId;

    private final ScoreListener callback;

    private SubjectChoiceView choiceView;

    private int timeLimit;
    /**
     * Passed as true to at most the first page instantiated, then cleared in instantiateItem.
     */
    private boolean firstRender;

    private boolean showAnswer;
    private int fontSize;

    public enum PracticeMode {
        MODE_LIANXI,
        MODE_KAOSHI,
        MODE_JIEXI
    }

    public SubjectPagerAdapter2(String examId, ScoreListener callback, Activity activity, List<QuestionsBean> questions,
                                PracticeMode mode, String sourceId, String paperId, int pageType, int timeLimit, boolean firstRender, boolean showAnswer, int fontSize) {
        this.activity = activity;
        this.questions = questions;
        this.mode = mode;
        this.pageType = pageType;
        this.paperId = paperId;
        this.examId = examId;
        this.callback = callback;
        this.sourceId = sourceId;
        this.timeLimit = timeLimit;
        this.firstRender = firstRender;

        choicePool.clear();
        anliPool.clear();

        imageLoader = new ImageLoadHelper(this.activity);

        rightAnswerText = this.activity.getResources().getString(R.string.strRightAnswer);
        userAnswerText = this.activity.getResources().getString(R.string.strUserAnswer);

        this.showAnswer = showAnswer;
        this.fontSize = fontSize;
    }


    /**
     * notifyDataSetChanged together with POSITION_NONE makes the ViewPager destroy and
     * re-instantiate its pages, which binds them with the new value.
     */
    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
        notifyDataSetChanged();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        // Records the page the ViewPager marks as primary; getCurrentView returns null until this
        // first runs.
        currentView = (BaseSubjectView) object;
    }

    public BaseSubjectView getCurrentView() {
        return currentView;
    }

    public void setAutoSubmitListener(ResultListener autoSubmitListener) {
        this.autoSubmitListener = autoSubmitListener;
    }

   
    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;

    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseSubjectView subjectView = null;


        QuestionsBean question = questions.get(position);

        // sbjType must be numeric or parseInt throws. For example 3 gives a choice view, 6 an anli
        // view, and 0 or a negative value also a choice view.
        int type = Integer.parseInt(question.getSbjType());
        if (type > 0 && type < 5) {
            if (choicePool.size() > 0) {
                subjectView = choicePool.remove(0);
            } else {
                subjectView = new SubjectChoiceView(activity, showAnswer, fontSize);
                subjectView.setPaperType(paperType);
            }
        } else if (type > 4) {
            if (anliPool.size() > 0) {
                subjectView = anliPool.remove(0);
            } else {
                subjectView = new SubjectAnliView(activity, showAnswer, fontSize);
                subjectView.setPaperType(paperType);
            }
        } else {
            if (choicePool.size() > 0) {
                subjectView = choicePool.remove(0);
            } else {
                subjectView = new SubjectChoiceView(activity, showAnswer, fontSize);
                subjectView.setPaperType(paperType);
            }
        }
        subjectView.setOnSubjectChoiceClickListener(this);
        // The tag is the class name plus the position, for example "SubjectPagerAdapter23" for
        // position 3.
        subjectView.setTag(SubjectPagerAdapter2.class.getSimpleName() + position);
        // Pooled views are rebound with the current showAnswer and fontSize here, since their
        // constructor values are from an earlier page.
        subjectView.bindSubjectDetail(question, null, type, position, rightAnswerText, userAnswerText, imageLoader, mode, sourceId, paperId, pageType, callback, examId, timeLimit, firstRender, showAnswer, fontSize);
        subjectView.scrollTo(0, 0);
        container.addView(subjectView);

        // Cleared so only the first page bound after construction sees firstRender as true.
        firstRender = false;

        Log.e("instantiateItem", "" + position);
        return subjectView;

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so any notify recreates all live pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        View view = (View) object;

        // Resets the question's sub-content position so the page starts from 0 when it is shown
        // again.
        questions.get(position).setSbjSubContentPostion(0);

        if (view instanceof SubjectChoiceView) {
            choiceView = (SubjectChoiceView) view;
            // Collapsed before pooling so a reused view does not start with the previous page's
            // height.
            choiceView.setCollapsedHeight();
            choicePool.add(choiceView);
        } else if (view instanceof SubjectAnliView) {
            SubjectAnliView anliView = (SubjectAnliView) view;
            anliView.setCollapsedHeight();
            anliPool.add(anliView);
        }

        container.removeView(view);
    }


    @Override
    public void onTitleChanged(int position, String content, String answerType) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < questions.size()) {

            QuestionsBean question = questions.get(position);
            question.setLastAnswer(content);
            // Only a non-"0" answerType with a non-empty answer on a type 1 or 3 question calls
            // onItemChanged; every other answer is just stored.
            if (!answerType.equals("0") && !TextUtils.isEmpty(content)) {
                int type = Integer.parseInt(question.getSbjType());
                if (type == 1 || type == 3) {
                    if (autoSubmitListener != null) {
                        autoSubmitListener.onItemChanged(position);
                    }
                }
            }
        }
    }


}
