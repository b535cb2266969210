/*
 * Checks the screens that read back a handed-in sheet: test history with delete, the error book
 * and its review, question favourites, and the study report. Before each test, handIn submits
 * paper 3004 with answers A, AB and A, which leaves 50018 as the one wrong question, and the
 * returned record id is kept in rid. open starts each screen for subject 2353. pastYearList turns
 * the screen's tab pager to its second page and returns the list of the fragment whose arguments
 * carry type 3. Lists fill asynchronously, so each test waits on a row with StandIn.idleUntil
 * before clicking.
 */
package com.zalronix.anquan.activity;

import static com.zalronix.anquan.testing.Answering.handIn;
import static com.zalronix.anquan.testing.Answering.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.paper.PaperQuestionHelper;
import com.zalronix.anquan.presenter.CollectPresenter;
import com.zalronix.anquan.testing.Answering;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Store;

/**
 * Test history and deleting a record, the error book, question favourites and the
 * study report of tool 6, each on a sheet of paper 3004 handed in with the multiple-choice
 * question wrong. The lists open on the past-year tab (type 3, the second tab).
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerRecordsTest {

    /**
     * The record id returned by handIn; the error review must carry the same id.
     */
    private String rid;

    @Before
    public void handInPaper() throws Exception {
        StandIn.fresh();
        StandIn.logIn();
        PaperQuestionHelper.getInstance().clear();
        // Question ids and answers come in pairs; 50018 gets AB, which is wrong against ABC.
        rid = handIn(3004, 2, "50017", "A", "50018", "AB", "50019", "A");
    }

    @Test
    public void historyListsThePaperAndDeletingRemovesIt() {
        ZYHistoricalTestActivity history = open(ZYHistoricalTestActivity.class);
        RecyclerView list = pastYearList(history, R.id.history_viewpager, R.id.test_history_list_recyclerview);
        StandIn.idleUntil(() -> QuestionBank.row(list, "2023年《安全生产技术基础》真题") != null);
        // The row's right-count text shows the two correct answers.
        assertNotNull(QuestionBank.find(list, "做对2道"));
        // a handed-in sheet opens its report with the paper's full score
        QuestionBank.row(list, "真题").performClick();
        // key_manfen carries the full score 4 as a string.
        assertEquals("4", started().getStringExtra("key_manfen"));

        // A long press asks for confirmation, and ok removes the ExamRecords row on the server.
        QuestionBank.row(list, "真题").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ok).performClick();
        StandIn.idleUntil(() -> Store.list("ExamRecords").isEmpty());
        // an empty answer leaves the old rows behind the status view's empty text
        StandIn.idleUntil(() -> QuestionBank.find((View) list.getParent().getParent(), "暂无做题记录") != null);
    }

    @Test
    public void errorBookListsTheWrongQuestionAndOpensItsReview() {
        HomeErrorActivity errors = open(HomeErrorActivity.class);
        RecyclerView list = pastYearList(errors, R.id.error_viewpager, R.id.activity_error_subject_rv);
        StandIn.idleUntil(() -> QuestionBank.row(list, "错题1道") != null);

        // The review button sits inside the row for the wrong question.
        QuestionBank.find(QuestionBank.row(list, "错题1道"), "查看错题").performClick();
        Intent review = started();
        assertEquals(rid, review.getStringExtra("key_rid"));
        List<?> ids = (List<?>) review.getSerializableExtra("key_error_id");
        // The wrong ids arrive as a serialized list of SbjListBean; its one entry is 50018.
        assertEquals("50018", ((ZYErrorSubject.DataBean.SbjListBean) ids.get(0)).getSbjId());
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, review).setup().get();
        StandIn.idleUntil(() -> dati.mDatiViewPager.getAdapter() != null);
        assertEquals(1, dati.mDatiViewPager.getAdapter().getCount());
        QuestionsBean shown = PaperQuestionHelper.getInstance().getPaperQuestionList().getQuestions().get(0);
        // The review shows the answer given on the sheet, AB.
        assertEquals("AB", shown.getLastAnswer());
    }

    @Test
    public void favouritesListThePaperAndOpenTheFavouriteQuestion() {
        Object[] done = new Object[1];
        // Adds 50018 of paper 3004 as a favourite straight through the presenter, with type 3 and
        // subject 2353, so it appears in the past-year tab opened below. The callback stores its
        // result in done, and the test waits on that.
        new CollectPresenter(new Answering.Callback(done)).addCollection(3004, 50018, 3, 2353);
        StandIn.idleUntil(() -> done[0] != null);

        HomeCollectActivity favourites = open(HomeCollectActivity.class);
        RecyclerView list = pastYearList(favourites, R.id.collection_viewpager, R.id.activity_collection_test_rv);
        StandIn.idleUntil(() -> QuestionBank.row(list, "收藏1道") != null);
        QuestionBank.row(list, "收藏1道").performClick();
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, started()).setup().get();
        StandIn.idleUntil(() -> dati.mDatiViewPager.getAdapter() != null);
        assertEquals(1, dati.mDatiViewPager.getAdapter().getCount());
        // Opened from favourites, the question already shows as selected.
        assertTrue(dati.collectionIv.isSelected());
        assertEquals("50018", PaperQuestionHelper.getInstance().getPaperQuestionList().getQuestions().get(0).getSbjId());
    }

    @Test
    public void studyReportShowsTheServersCountsOfItsSubject() {
        // a sheet of another subject is not counted
        QuestionBank.sheet(5001, 2351, "0", "50001");
        ZYStudyReportActivity report = open(ZYStudyReportActivity.class);
        StandIn.idleUntil(() -> text(report, R.id.study_report_done).length() > 0);
        assertEquals("3", text(report, R.id.study_report_done));
        // Three done with two right is shown as 67%, so 2/3 is rounded here, while the score
        // report shows 66%.
        assertEquals("67%", text(report, R.id.study_report_rate));
        assertEquals("1", text(report, R.id.study_report_days));
        // No ExamRecords row has IsBaoCun set to 1.
        assertNull(Store.find("ExamRecords", "IsBaoCun", "1"));
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // Every screen here opens with key_subject_id 2353, the same subject the favourite is
        // filed under.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("key_subject_id", 2353);
        return Robolectric.buildActivity(type, in).setup().get();
    }

    /** Switches a tab screen to its past-year tab (type 3) and returns that tab's list. */
    private static RecyclerView pastYearList(android.app.Activity screen, int pagerId, int listId) {
        ((ViewPager) screen.findViewById(pagerId)).setCurrentItem(1);
        // Idling lets the pager create the second tab's fragment and its view before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            Bundle args = f.getArguments();
            // A fragment can carry its type under either key; a value of 3 under either one
            // selects the past-year tab.
            if (args != null && (args.getInt("key_paper_type") == 3 || args.getInt("key_subject_type") == 3)) {
                return f.getView().findViewById(listId);
            }
        }
        // Null when no attached fragment carries type 3.
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
