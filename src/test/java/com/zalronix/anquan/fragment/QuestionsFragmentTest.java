/*
 * Opens MainActivity, finds its QuestionsFragment and waits until the tab's views fill in from the
 * Store's data. Two tests set exam 201's date relative to today and compare the countdown text.
 * The third opens ClassifyFilterActivity2, ticks a second subject, drags it to the top and saves.
 * It then checks both the list stored in AppSettings and the LanmuChangeEvent posted on the
 * default EventBus.
 */
package com.zalronix.anquan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ClassifyFilterActivity2;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.adapter.ClassifyDragAdapter;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.httpbean.event.LanmuChangeEvent;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import server.Store;

/**
 * The question-bank tab: subject tabs from the server and the exam countdown; choosing
 * and reordering the subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsFragmentTest {

    @Before
    public void server() {
        StandIn.fresh();
    }

    /** Runs what clicks left queued (ButterKnife lets clicks through again only then). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabShowsTheServersFirstSubjectAndDaysToTheExam() {
        // Setting the exam 30 days ahead makes the expected text end in 30 days.
        Store.find("Exams", "ExamId", "201").put("ExamDate", LocalDate.now().plusDays(30).toString());
        QuestionsFragment tab = questionTab();
        // The test waits for both the first tab title and the day text because it reads both.
        StandIn.idleUntil(() -> tab.slidingTabLayout.getTitleView(0) != null && tab.dayTv.length() > 0);

        assertEquals("安全生产法律法规", tab.slidingTabLayout.getTitleView(0).getText().toString());
        // Loading the tab also stores the server's subject list in AppSettings, with 2351 as its
        // first entry.
        assertEquals(2351, AppSettings.getClassifyFilterInfoList().get(0).getSubjectID());
        assertEquals("距离考试还有30天", tab.dayTv.getText().toString());
    }

    @Test
    public void aPassedExamDateCountsToTheSameDayNextYear() {
        // The expected value is computed with ChronoUnit.DAYS rather than fixed, since it is 364,
        // or 365 when a 29 February falls in between.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        Store.find("Exams", "ExamId", "201").put("ExamDate", yesterday.toString());
        QuestionsFragment tab = questionTab();
        StandIn.idleUntil(() -> tab.dayTv.length() > 0);

        long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), yesterday.plusYears(1));
        assertEquals("距离考试还有" + days + "天", tab.dayTv.getText().toString());
    }

    @Test
    public void chosenSubjectsAreSavedInTheirDraggedOrderAndSentToTheTabs() {
        QuestionsFragment tab = questionTab();
        StandIn.idleUntil(() -> tab.slidingTabLayout.getTitleView(0) != null);
        // Registered after the tab has loaded, so only events from saving the filter are caught;
        // last keeps only the most recent one.
        Events events = new Events();
        EventBus.getDefault().register(events);

        ClassifyFilterActivity2 filter = Robolectric.buildActivity(ClassifyFilterActivity2.class).setup().get();
        RecyclerView list = filter.findViewById(R.id.classify_recyclerview);
        // The filter list fills in later, so all four rows must exist before the selection state
        // is read.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        ClassifyDragAdapter adapter = (ClassifyDragAdapter) list.getAdapter();
        // the saved subject comes back ticked
        assertTrue(adapter.getSelectedItems().contains(adapter.getItems().get(0)));

        // onItemMove(2, 0) moves the row at index 2 to the top; here that is the subject just
        // ticked, 2353, so the saved order is 2353 then 2351.
        QuestionBank.row(list, "安全生产技术基础").performClick();
        adapter.onItemMove(2, 0);
        // The right title button saves; the checks that follow run without idling, so the list is
        // saved and the event posted within the click.
        filter.findViewById(R.id.top_title_right_2).performClick();

        List<ClassifyFilterInfo> saved = AppSettings.getClassifyFilterInfoList();
        assertEquals(2, saved.size());
        assertEquals(2353, saved.get(0).getSubjectID());
        assertEquals(2351, saved.get(1).getSubjectID());
        assertEquals(saved.size(), events.last.getResultList().size());
        assertTrue(filter.isFinishing());
        // The tabs rebuild later from the event, so the test waits until a second title exists
        // before checking the first.
        StandIn.idleUntil(() -> tab.slidingTabLayout.getTitleView(1) != null);
        assertEquals("安全生产技术基础", tab.slidingTabLayout.getTitleView(0).getText().toString());
        EventBus.getDefault().unregister(events);
    }

    /**
     * Returns the first QuestionsFragment among MainActivity's fragments, which setup() has
     * already attached.
     */
    private static QuestionsFragment questionTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionsFragment) {
                return (QuestionsFragment) f;
            }
        }
        throw new AssertionError("no question-bank tab");
    }

    public static class Events {
        LanmuChangeEvent last;

        @Subscribe
        public void on(LanmuChangeEvent event) {
            last = event;
        }
    }
}
