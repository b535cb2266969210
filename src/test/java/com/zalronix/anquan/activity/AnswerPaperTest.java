/*
 * Drives the answer screen ZYDatiActivity on papers 3004 and 3005 under Robolectric. Options are
 * picked through the Answering helpers, and results are read back from PaperQuestionHelper, the
 * views and the Store tables. open supplies the intent extras the paper intro would send, builds
 * the screen through build, which records each controller, and waits until the question pager has
 * an adapter; close destroys every recorded screen after each test. Follow-on screens are built
 * from started(), so hand-in through the answer sheet, review and redo follow the intents the app
 * itself sends. PaperQuestionHelper is one shared instance, so tests clear it between papers.
 */
package com.zalronix.anquan.activity;

import static com.zalronix.anquan.testing.Answering.choose;
import static com.zalronix.anquan.testing.Answering.page;
import static com.zalronix.anquan.testing.Answering.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.umeng.socialize.ShareAction;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.paper.PaperQuestionHelper;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/**
 * Answering a paper with the answer sheet, favourites, error reports, sharing and
 * the score report with its review and redo, on the three-question past-year paper 3004
 * (single A, multiple ABC, judgement A), and sharing a case question of paper 3005; plus the
 * timer and the mode rules of the answer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerPaperTest {

    /**
     * Holds every controller created by build, so close can tear down each screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void server() {
        StandIn.fresh();
        StandIn.logIn();
        // The shared instance keeps the loaded paper across screens, so it is cleared before each
        // test and again wherever a test opens a second paper.
        PaperQuestionHelper.getInstance().clear();
    }

    @After
    public void close() {
        // the answer screen listens on EventBus until it is destroyed
        for (ActivityController<?> c : opened) {
            // Goes through pause and stop before destroy, the order a real activity follows.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void answeredPaperIsScoredByTheServerAndReviewedWrongOnlyThenRedoneFresh() {
        // Mode 2 is the exam mode, which hides answers and hands in to a report; mode 1 is
        // practice.
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 2));
        choose(page(dati.mDatiViewPager, 0), 0);
        // a single choice moves on by itself
        assertEquals(1, dati.mDatiViewPager.getCurrentItem());
        // Options 0 and 1 give AB on the multiple-choice question whose answer is ABC, so two of
        // the three answers are right.
        choose(page(dati.mDatiViewPager, 1), 0, 1);
        choose(page(dati.mDatiViewPager, 2), 0);
        List<QuestionsBean> kept = PaperQuestionHelper.getInstance().getPaperQuestionList().getQuestions();
        assertEquals("A", kept.get(0).getLastAnswer());
        assertEquals("AB", kept.get(1).getLastAnswer());

        // the last answer opens the answer sheet; handing in there goes to the report
        Intent sheet = started();
        assertEquals(ZYDatikaActivity.class.getName(), sheet.getComponent().getClassName());
        ZYDatikaActivity datika = build(ZYDatikaActivity.class, sheet);
        datika.findViewById(R.id.datika_commit_answer_btn).performClick();
        // Handing in finishes the sheet with result code 2003. receiveResult passes that result to
        // the answer screen, which then starts the report.
        assertEquals(2003, shadowOf(datika).getResultCode());
        shadowOf(dati).receiveResult(sheet, 2003, null);
        ZYSubjectReportActivity report = build(ZYSubjectReportActivity.class, started());
        // The report fills in its numbers once the server has scored the sheet, so the test waits
        // until the total is set.
        StandIn.idleUntil(() -> text(report, R.id.activity_subject_number_total).length() > 0);
        assertEquals("2", text(report, R.id.activity_subject_number));
        assertEquals("3", text(report, R.id.activity_subject_number_total));
        // Two right out of three is shown as 66%, so 2/3 is cut down here rather than rounded to
        // 67%.
        assertEquals("66%", text(report, R.id.report_defen_zhengquelv_text));
        // The server's ExamRecords row for 3004 must hold the same right count that the report
        // shows.
        Map<String, Object> sheetRow = Store.find("ExamRecords", "PaperId", 3004);
        assertEquals(2, ((Number) sheetRow.get("RightCount")).intValue());
        assertEquals("0", sheetRow.get("IsBaoCun"));

        report.findViewById(R.id.report_error_subject_jiexi).performClick();
        // The error review opens from the report's intent and holds only the one wrong question,
        // with its answer shown and no timer.
        ZYDatiActivity review = open(started());
        assertEquals(1, review.mDatiViewPager.getAdapter().getCount());
        View wrong = page(review.mDatiViewPager, 0);
        assertEquals("正确答案：ABC", ((TextView) wrong.findViewById(R.id.dati_item_right_anwer_textview)).getText().toString());
        assertEquals(View.GONE, review.findViewById(R.id.dati_time_layout).getVisibility());

        report.findViewById(R.id.report_redo).performClick();
        ZYDatiActivity redo = open(started());
        // Redo starts with all three questions unanswered, so earlier answers are not carried
        // over.
        assertEquals(3, PaperQuestionHelper.getInstance().getUnansweredCount());
        assertEquals(3, redo.mDatiViewPager.getAdapter().getCount());
    }

    @Test
    public void favouriteThenUnfavourite() {
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 1));
        dati.findViewById(R.id.collection_layout).performClick();
        // The icon turns selected only after the server replies, hence the wait.
        StandIn.idleUntil(() -> dati.collectionIv.isSelected());
        Map<String, Object> favorite = Store.find("QuestionFavorites", "UserGroupId", "10001");
        // 50017 is the first question of paper 3004, the page shown on opening.
        assertEquals("50017", favorite.get("SbjId"));

        started();
        dati.findViewById(R.id.collection_layout).performClick();
        StandIn.idleUntil(() -> !dati.collectionIv.isSelected());
        assertTrue(Store.list("QuestionFavorites").isEmpty());
    }

    @Test
    public void errorReportReachesTheServer() {
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 1));
        // Page 1 is question 50018, and the report button belongs to that page's view.
        page(dati.mDatiViewPager, 1).findViewById(R.id.dati_item_jiucuo).performClick();
        StandIn.idleUntil(() -> !Store.list("ErrorReports").isEmpty());
        // SbjId and PaperId are stored as strings in the report row.
        assertEquals("50018", Store.list("ErrorReports").get(0).get("SbjId"));
        assertEquals("3004", Store.list("ErrorReports").get(0).get("PaperId"));
    }

    @Test
    public void shareHandsTheQuestionLinkToTheShareStandIn() {
        // The share path is run with WRITE_EXTERNAL_STORAGE already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 1));
        // an interrupted permission request answers with no results
        dati.onRequestPermissionsResult(8, new String[0], new int[0]);
        dati.findViewById(R.id.dati_share_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share_wechat).performClick();
        // Idling lets the share run before the last shared action is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.examsite.example/share/subject.html?Sid=50017&Type=1",
                ShareAction.getLastShared().getMedia().toUrl());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCaseQuestionSharesItsShownSubQuestion() {
        // paper 3005: the case 50022 (two sub-questions), then a case of one sub-question
        Map<String, Object> second = new LinkedHashMap<>(Store.find("Questions", "SbjId", "50022"));
        // Copies case 50022 and its first sub-question, gives them the ids 50023 and 50024, and
        // keeps the original 50022 row unchanged.
        Map<String, Object> sub = new LinkedHashMap<>(((List<Map<String, Object>>) second.get("SbjSubContentList")).get(0));
        sub.put("SbjId", "50024");
        second.put("SbjId", "50023");
        second.put("SbjSubContentList", new ArrayList<>(List.of(sub)));
        // Replaces the 50023 row at its own index, so the order of questions in the paper is kept.
        Store.list("Questions").set(Store.list("Questions").indexOf(Store.find("Questions", "SbjId", "50023")), second);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 2).putExtra("key_paper_id", 3005)
                .putExtra("key_paper_type", 3).putExtra("key_kaoshi_moshi", 3).putExtra("key_tixing", "150"));
        // the first case shows its second sub-question, then the paper moves on
        ((ViewPager) page(dati.mDatiViewPager, 0).findViewById(R.id.anli_layout_viewpager)).setCurrentItem(1);
        dati.mDatiViewPager.setCurrentItem(1);

        dati.findViewById(R.id.dati_share_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share uses the id of the sub-question on display, 50024, with Type 6, not the id of
        // the case around it.
        assertTrue(ShareAction.getLastShared().getMedia().toUrl().endsWith("?Sid=50024&Type=6"));
    }

    @Test
    public void examTimeRunningOutHandsInToTheReport() {
        // With key_tixing 1 the clock starts at 00:01:00.
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 2).putExtra("key_tixing", "1"));
        assertEquals("00:01:00", text(dati, R.id.dati_time_textview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds the display reads 00:00:3 followed by a digit that depends on where the
        // tick fell.
        assertTrue(text(dati, R.id.dati_time_textview).startsWith("00:00:3"));
        // Another 31 seconds take the clock past zero, so the screen hands in by itself and starts
        // the report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Intent report = started();
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        // The recorded spend time is 60, the full minute counted in seconds.
        assertEquals("60", PaperQuestionHelper.getInstance().getPaperQuestionList().getSpendTime());
    }

    @Test
    public void practiceShowsTheAnswerOnRequestExamNeverAndWrongOnlyRunsWithoutTimer() {
        ZYDatiActivity practice = open(new Intent().putExtra("key_mode", 1));
        View first = page(practice.mDatiViewPager, 0);
        // Practice shows the timer and keeps the answer hidden until it is asked for.
        assertEquals(View.VISIBLE, practice.findViewById(R.id.dati_time_layout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.dati_item_anwer_layout).getVisibility());
        first.findViewById(R.id.dati_item_view_answer_view).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.dati_item_anwer_layout).getVisibility());
        assertEquals("正确答案：A", ((TextView) first.findViewById(R.id.dati_item_right_anwer_textview)).getText().toString());

        PaperQuestionHelper.getInstance().clear();
        ZYDatiActivity exam = open(new Intent().putExtra("key_mode", 2));
        View examPage = page(exam.mDatiViewPager, 0);
        // Exam mode hides both the show-answer button and the answer itself.
        assertEquals(View.GONE, examPage.findViewById(R.id.dati_item_view_answer_layout).getVisibility());
        assertEquals(View.GONE, examPage.findViewById(R.id.dati_item_anwer_layout).getVisibility());

        PaperQuestionHelper.getInstance().clear();
        ZYDatiActivity wrongOnly = open(new Intent().putExtra("key_mode", 1).putExtra("key_wrong_question", "0"));
        // With key_wrong_question set, the screen runs without the timer layout.
        assertEquals(View.GONE, wrongOnly.findViewById(R.id.dati_time_layout).getVisibility());
    }

    @Test
    public void caseQuestionPagesThroughItsSubQuestionsAndKeepsEachAnswer() {
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 2).putExtra("key_paper_id", 3005)
                .putExtra("key_paper_type", 3).putExtra("key_kaoshi_moshi", 3).putExtra("key_tixing", "150"));
        // The case question has its own pager of sub-questions; the first case of 3005 has two.
        ViewPager subs = page(dati.mDatiViewPager, 0).findViewById(R.id.anli_layout_viewpager);
        assertEquals(2, subs.getAdapter().getCount());
        // Sub-pages carry the tag SubjectPagerAdapter plus their index; answering the first one
        // moves the inner pager to the second.
        choose(subs.findViewWithTag("SubjectPagerAdapter0"), 0);
        QuestionsBean caseQuestion = PaperQuestionHelper.getInstance().getPaperQuestionList().getQuestions().get(0);
        assertEquals("A", caseQuestion.getSbjSubContentList().get(0).getLastAnswer());
        assertEquals(1, subs.getCurrentItem());
        // the case stays unanswered until its last sub-question is answered
        assertEquals(2, PaperQuestionHelper.getInstance().getUnansweredCount());
    }

    @Test
    public void stemsOfChoiceJudgementAndCaseQuestionsAreShown() {
        ZYDatiActivity dati = open(new Intent().putExtra("key_mode", 1));
        // QuestionBank.find locates a view by its text; isShown also requires every parent view to
        // be visible.
        assertTrue(QuestionBank.find(page(dati.mDatiViewPager, 0), "防护装置的开口尺寸越大").isShown());
        assertTrue(QuestionBank.find(page(dati.mDatiViewPager, 2), "保护接地适用于").isShown());

        PaperQuestionHelper.getInstance().clear();
        ZYDatiActivity anli = open(new Intent().putExtra("key_mode", 1).putExtra("key_paper_id", 3005)
                .putExtra("key_paper_type", 3).putExtra("key_kaoshi_moshi", 2).putExtra("key_tixing", "150"));
        View caseQuestion = page(anli.mDatiViewPager, 0);
        // The case's material and its sub-question's stem both appear on the first page.
        assertTrue(QuestionBank.find(caseQuestion, "某化工企业储罐区发生甲醇泄漏").isShown());
        assertTrue(QuestionBank.find(caseQuestion, "进入甲醇泄漏区域处置时").isShown());
    }

    /** The answer screen on paper 3004 as the paper intro starts it, with its questions loaded. */
    private ZYDatiActivity open(Intent extras) {
        // Extras from the test always win. The paper-3004 defaults are added only when no paper id
        // is given, and key_tixing 150 only when that extra is missing too.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZYDatiActivity.class).putExtras(extras);
        if (!in.hasExtra("key_paper_id")) {
            in.putExtra("key_paper_id", 3004).putExtra("key_paper_type", 3).putExtra("key_kaoshi_moshi", 2)
                    .putExtra("key_paper_name", "2023年《安全生产技术基础》真题");
            if (!in.hasExtra("key_tixing")) {
                in.putExtra("key_tixing", "150");
            }
        }
        ZYDatiActivity dati = build(ZYDatiActivity.class, in);
        // Questions load asynchronously and the adapter is set once they arrive, so callers can
        // page through them immediately.
        StandIn.idleUntil(() -> dati.mDatiViewPager.getAdapter() != null);
        return dati;
    }

    private <T extends android.app.Activity> T build(Class<T> type, Intent in) {
        ActivityController<T> c = Robolectric.buildActivity(type, in).setup();
        // Recorded so that close destroys it after the test.
        opened.add(c);
        return c.get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
