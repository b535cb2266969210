/*
 * Pages through the sub-items of one question in a ViewPager, one SubjectTypeView per page.
 * instantiateItem reuses a pooled view or makes a new one, binds it with the constructor's
 * settings and registers this adapter as its TitleListener; destroyItem returns removed views to
 * the pool. Answers reported through onTitleChanged are stored on the sub-item and, for sbjType 1
 * or 3, forwarded to the ResultListener. setPrimaryItem records the page currently shown for
 * getCurrentView.
 */
package com.zalronix.anquan.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.question.ResultListener;
import com.zalronix.anquan.callback.question.TitleListener;
import com.zalronix.anquan.customview.SubjectTypeView;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends PagerAdapter implements TitleListener {
    private final QuestionsBean question;
    private Activity activity;
    private String rightAnswerText;
    private String userAnswerText;
    private List<QuestionsBean.SbjSubContentListBean> subjectList;
    /**
     * This pool holds views removed by destroyItem; instantiateItem takes from the front, so the
     * oldest removed view is reused first.
     */
    private ArrayList<SubjectTypeView> recycledViews = new ArrayList<>();
    /**
     * Defaults to 3 until setPaperType is called, and is applied to each view when its page is
     * instantiated.
     */
    private int paperType = 3;
    private ResultListener answerCallback;
    private ImageLoadHelper helper;
    private String paperTitle;
    private int paperIndex;
    private String sourceTag;
    private SubjectPagerAdapter2.PracticeMode mode = SubjectPagerAdapter2.PracticeMode.MODE_LIANXI;
    private int paperPosition;
    private final String favFlag;
    private int bigIndex;
    private boolean showResult;
    private boolean readOnly;
    private SubjectTypeView lastRemovedView;
    private int extra;

    /**
     * The ViewPager passes the object returned by instantiateItem, which is always a
     * SubjectTypeView, so the cast holds.
     */
    public void setPrimaryItem(View view, int i, Object obj) {
        this.currentView = (BaseSubjectView) obj;
    }

    private BaseSubjectView currentView;

    public BaseSubjectView getCurrentView() {
        return this.currentView;
    }

    public void setAnswerCallback(ResultListener resultListener) {
        this.answerCallback = resultListener;
    }

    public int getPaperType() {
        return this.paperType;
    }

    /**
     * Takes effect only for pages instantiated after the call; pages already shown keep their
     * earlier type.
     */
    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public SubjectPagerAdapter(QuestionsBean questionsBean, Activity activity, List<QuestionsBean.SbjSubContentListBean> subjectList, int paperPosition, SubjectPagerAdapter2.PracticeMode practiceMode, String sourceTag, String paperTitle, int paperIndex, String favFlag, int bigIndex, boolean showResult, boolean readOnly, int extra) {
        this.activity = activity;
        this.subjectList = subjectList;
        this.question = questionsBean;
        this.mode = practiceMode;
        this.paperIndex = paperIndex;
        this.paperTitle = paperTitle;
        this.paperPosition = paperPosition;
        this.favFlag = favFlag;
        this.sourceTag = sourceTag;
        this.bigIndex = bigIndex;
        this.showResult = showResult;
        this.recycledViews.clear();
        this.helper = new ImageLoadHelper(this.activity);
        // Both labels are read from resources once and passed to every bound view.
        this.rightAnswerText = this.activity.getResources().getString(R.string.strRightAnswer);
        this.userAnswerText = this.activity.getResources().getString(R.string.strUserAnswer);
        this.readOnly = readOnly;
        this.extra = extra;
    }

    public int getCount() {
        return this.subjectList == null ? 0 : this.subjectList.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        QuestionsBean.SbjSubContentListBean sbjSubContentListBean = this.subjectList.get(i);
        BaseSubjectView subjectView;
        // A reused view is bound over its old content, so its paper type, listener, tag and scroll
        // position are all reset below.
        if (this.recycledViews.size() > 0) {
            subjectView = this.recycledViews.remove(0);
        } else {
            subjectView = new SubjectTypeView(this.activity);
            subjectView.setPaperType(this.paperType);
        }
        subjectView.setPaperType(this.paperType);
        subjectView.setOnSubjectChoiceClickListener(this);
        // The tag is the simple class name plus the position; for example position 2 gives
        // "SubjectPagerAdapter2".
        subjectView.setTag(SubjectPagerAdapter.class.getSimpleName() + i);
        subjectView.bindSubjectDetail(this.question, sbjSubContentListBean, this.paperPosition, i, this.rightAnswerText, this.userAnswerText, this.helper, this.mode, this.sourceTag, this.paperTitle, this.paperIndex, null, this.favFlag, this.bigIndex, this.showResult, this.readOnly, this.extra);
        subjectView.scrollTo(0, 0);
        viewGroup.addView(subjectView);
        return subjectView;
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        // Keep detached subject views for reuse in instantiateItem
        if (view instanceof SubjectTypeView) {
            // Each pooled view gets setCollapsedHeight before it is stored, and lastRemovedView
            // keeps the most recent one; views of other types are removed without pooling.
            this.lastRemovedView = (SubjectTypeView) view;
            this.lastRemovedView.setCollapsedHeight();
            this.recycledViews.add(this.lastRemovedView);
        }
        viewGroup.removeView(view);
    }

    /**
     * Stores str as the sub-item's last answer whenever i is a valid position and ignores other
     * positions. str2 must not be null; when it is "0" or str is empty, nothing further happens.
     */
    public void onTitleChanged(int i, String str, String str2) {
        if (i >= 0 && i < this.subjectList.size()) {
            QuestionsBean.SbjSubContentListBean sbjSubContentListBean = this.subjectList.get(i);
            sbjSubContentListBean.setLastAnswer(str);
            if (!str2.equals("0") && !TextUtils.isEmpty(str)) {
                int parseInt = Integer.parseInt(sbjSubContentListBean.getSbjType());
                // Only sbjType 1 or 3 with a callback set is reported, first by onItemChanged(i)
                // and then by onResultSubmitted with the position as text; for example i 3 gives
                // "3".
                if ((parseInt == 1 || parseInt == 3) && this.answerCallback != null) {
                    this.answerCallback.onItemChanged(i);
                    // favFlag "0" selects the shouCang indices from the question and sub-item; any
                    // other value uses bigIndex and index.
                    if (this.favFlag.equals("0")) {
                        this.answerCallback.onResultSubmitted(this.question.getShouCangBigIndex(), sbjSubContentListBean.getshouCangIndex(), sbjSubContentListBean.getAnliIndex(), "" + i);
                    } else {
                        this.answerCallback.onResultSubmitted(this.question.getBigIndex(), sbjSubContentListBean.getIndex(), sbjSubContentListBean.getAnliIndex(), "" + i);
                    }
                }
            }
        }
    }

    /**
     * instantiateItem returns the page's view itself as its key, so an identity comparison is
     * enough.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
