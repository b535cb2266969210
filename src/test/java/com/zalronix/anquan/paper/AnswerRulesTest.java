package com.zalronix.anquan.paper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.callback.question.ResultListener;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.testing.Answering;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.ActivityTypeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the answer screen rests on: how a multiple-choice answer is built and compared, and
 * how the sub-answers of a case question are kept and counted.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest {

    @After
    public void clear() {
        // The helper is a singleton, so each test's paper would otherwise stay loaded for the next
        // test.
        PaperQuestionHelper.getInstance().clear();
    }

    @Test
    public void multipleChoiceKeepsLettersInOrderAndIsRightOnlyWhenComplete() {
        // tapping C then A gives "AC"; a second tap takes a letter out; a single choice replaces
        String answer = ActivityTypeUtils.updateAnswer(null, 2, 2);
        answer = ActivityTypeUtils.updateAnswer(answer, 0, 2);
        assertEquals("AC", answer);
        assertEquals("C", ActivityTypeUtils.updateAnswer(answer, 0, 2));
        assertEquals("B", ActivityTypeUtils.updateAnswer("A", 1, 1));

        // All three have key "AC": "AC" is right, "A" is only part of it and counts as wrong, and
        // "" counts as unanswered, giving one of each.
        paper(question("1", "2", "AC", "AC"), question("2", "2", "AC", "A"), question("3", "2", "AC", ""));
        PaperQuestionHelper helper = PaperQuestionHelper.getInstance();
        assertEquals(1, helper.getCorrectCount());
        assertEquals(1, helper.getWrongItemCount());
        assertEquals(1, helper.getUnansweredCount());
        // With true, the list holds only the wrong question; the unanswered one is left out.
        assertEquals(1, helper.getWrongQuestionList(true).size());
    }

    @Test
    public void caseSubAnswersAreKeptPerSubQuestionAndCountTheCaseAsOne() {
        // A case question of type 6 with two sub-questions: a single choice keyed "A" and a
        // multiple choice keyed "AB".
        QuestionsBean caseQuestion = new Gson().fromJson("{SbjId:'9',SbjType:'6',Answer:'',LastAnswer:'',SbjSubContentList:["
                + "{SbjId:'91',SbjType:'1',Answer:'A',LastAnswer:''},{SbjId:'92',SbjType:'2',Answer:'AB',LastAnswer:''}]}",
                QuestionsBean.class);
        paper(caseQuestion);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectPagerAdapter pages = new SubjectPagerAdapter(caseQuestion, activity, caseQuestion.getSbjSubContentList(), 6,
                SubjectPagerAdapter2.PracticeMode.MODE_KAOSHI, "1", "", 2, "1", 0, false, false, 2);
        final List<String> heard = new ArrayList<>();
        pages.setAnswerCallback(new ResultListener() {
            @Override
            public void onItemChanged(int position) {
                heard.add("next " + position);
            }

            @Override
            public void onResultSubmitted(int bigIndex, int subIndex, int anliIndex, String subContentPos) {
                heard.add("answered " + subContentPos);
            }
        });
        PaperQuestionHelper helper = PaperQuestionHelper.getInstance();
        // The total counts the two sub-questions, while the unanswered count below treats the case
        // as one.
        assertEquals(2, helper.getTotalItemCount());

        // Answering sub-question 0 stores its LastAnswer, then moves on before it reports the
        // answer, as the recorded order shows.
        pages.onTitleChanged(0, "A", "1");
        assertEquals("A", caseQuestion.getSbjSubContentList().get(0).getLastAnswer());
        assertEquals(Arrays.asList("next 0", "answered 0"), heard);
        // one sub-question still open keeps the whole case unanswered
        assertEquals(1, helper.getUnansweredCount());

        // a multiple-choice sub-question does not move on by itself
        pages.onTitleChanged(1, "A", "1");
        assertEquals(2, heard.size());
        // "A" against the key "AB" is an answer, so nothing is left unanswered, yet it is wrong.
        assertEquals(0, helper.getUnansweredCount());
        // one wrong sub-answer marks every sub-question of the case
        assertEquals(2, helper.getWrongItemCount());
    }

    @Test
    public void submittedCaseSubAnswerShowsTheYourAnswerLine() throws Exception {
        StandIn.fresh();
        StandIn.logIn();
        // The returned id is passed to the adapter below, so the page is tied to the handed-in
        // record.
        String rid = Answering.handIn(3005, 2, "50023", "A");
        QuestionsBean caseQuestion = new Gson().fromJson("{SbjId:'50022',SbjType:'6',Answer:'',LastAnswer:'',SbjSubContentList:["
                + "{SbjId:'50020',SbjType:'1',Answer:'A',LastAnswer:'',SbjChoice:[{Label:'A',Text:'空气呼吸器'},{Label:'B',Text:'普通口罩'}]}]}",
                QuestionsBean.class);
        paper(caseQuestion);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectPagerAdapter pages = new SubjectPagerAdapter(caseQuestion, activity, caseQuestion.getSbjSubContentList(), 6,
                SubjectPagerAdapter2.PracticeMode.MODE_KAOSHI, "0", rid, 2, "1", 0, false, false, 2);
        // Page 0's view is built as the pager would build it, inside a parent container.
        View page = (View) pages.instantiateItem(new FrameLayout(activity), 0);
        // a single-choice sub-answer submits on the tap; the answer line then keeps its prefix
        Answering.choose(page, 0);
        StandIn.idleUntil(() -> page.findViewById(R.id.dati_item_anwer_layout).getVisibility() == View.VISIBLE);
        // The text is compared with its two leading spaces.
        assertEquals("  你的答案：A", ((TextView) page.findViewById(R.id.dati_item_user_anwer_textview)).getText().toString());
    }

    private static void paper(QuestionsBean... questions) {
        ZYPaperQuestionListBean paper = new ZYPaperQuestionListBean();
        // Arrays.asList is fixed in size, so the questions are copied into a resizable list.
        paper.setQuestions(new ArrayList<>(Arrays.asList(questions)));
        PaperQuestionHelper.getInstance().setPaperQuestionList(paper);
    }

    private static QuestionsBean question(String id, String type, String key, String answer) {
        QuestionsBean q = new QuestionsBean();
        q.setSbjId(id);
        q.setSbjType(type);
        q.setAnswer(key);
        q.setLastAnswer(answer);
        // Every question gets the same score.
        q.setScore("2");
        return q;
    }
}
