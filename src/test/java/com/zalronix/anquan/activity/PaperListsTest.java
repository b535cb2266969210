/*
 * Walks from the main screen's question bank tab into two paper lists and checks the Intent each
 * row click starts. subjectPage builds a MainActivity, lays out its home pager until the wanted
 * list exists, and drains the activities started along the way. started() idles the looper,
 * empties the queue of started activities and returns the last one. Robolectric records these
 * Intents without launching them, so each test builds the next screen from the Intent by hand.
 */
package com.zalronix.anquan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.yeartopic.YearTopicItemFragment;
import com.zalronix.anquan.httpbean.PaperBean;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paper lists, entered from the question bank tab's subject page: past-year papers by year,
 * the mock papers of a subject.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperListsTest {

    /**
     * Both tests log in themselves right after this reset.
     */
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
    public void pastYearPapersAreGroupedByYearAndOpenTheirDetails() {
        StandIn.logIn();
        // 历年真题 is a row of the subject page's jingang list. The click only queues the start, and
        // started() collects it.
        QuestionBank.row(subjectPage(R.id.jingang_reycleview), "历年真题").performClick();
        Intent intent = started();
        ZYYearTopicActivity years = Robolectric.buildActivity(ZYYearTopicActivity.class, intent).setup().get();
        SlidingTabLayout tabs = years.findViewById(R.id.year_topic_tablayout);
        // Waiting for title index 1 makes sure at least two years have loaded before both titles
        // are read; the newer year is expected first.
        StandIn.idleUntil(() -> tabs.getTitleView(1) != null);
        assertEquals("2023年", tabs.getTitleView(0).getText().toString());
        assertEquals("2022年", tabs.getTitleView(1).getText().toString());

        // The pager creates its pages only when it is laid out, so each round lays it out again
        // before looking for the item fragment's list.
        StandIn.idleUntil(() -> {
            QuestionBank.layout(years.findViewById(R.id.year_topic_viewpager));
            return list(years, YearTopicItemFragment.class) != null;
        });
        QuestionBank.row(list(years, YearTopicItemFragment.class), "2023年《安全生产法律法规》真题").performClick();

        Intent detail = started();
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The past-year paper opens the detail screen with type 3 and subject 2351. The PaperBean
        // passed along holds the id and count as numbers and the time and scores as strings.
        assertEquals(3, detail.getIntExtra("key_paper_type", 0));
        assertEquals(2351, detail.getIntExtra("key_subject_id", 0));
        PaperBean bean = (PaperBean) detail.getSerializableExtra("key_paperbean");
        assertEquals(3001, bean.getPaperId());
        assertEquals(6, bean.getAllCount());
        assertEquals("150", bean.getTime());
        assertEquals("8", bean.getManFen());
        assertEquals("4", bean.getHegeFen());
    }

    @Test
    public void mockPapersListedWithASavedOneContinuedAndOthersOpeningDetails() {
        StandIn.logIn();
        // A saved answer sheet for paper 5001 of subject 2351 is created before the list loads;
        // this is what makes that paper's row show 继续做题 and open the answer screen instead of the
        // details.
        QuestionBank.sheet(5001, 2351, "1", "50001", "50002");
        RecyclerView tree = subjectPage(R.id.question_recyclerview);
        StandIn.idleUntil(() -> QuestionBank.row(tree, "模拟试卷") != null);
        QuestionBank.row(tree, "模拟试卷").performClick();
        Intent intent = started();
        HomeChapterActivity mock = Robolectric.buildActivity(HomeChapterActivity.class, intent).setup().get();
        RecyclerView list = mock.findViewById(R.id.rlv_home_chapter);
        // Waiting on the adapter count rather than on one row makes sure both mock papers are
        // bound before either one is looked up.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        View saved = QuestionBank.row(list, "安全生产法律法规 模拟试卷一");
        assertNotNull(QuestionBank.find(saved, "继续做题"));
        // The click goes to the row's iv_paper_bg view, not to the row itself.
        saved.findViewById(R.id.iv_paper_bg).performClick();
        Intent dati = started();
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        assertEquals(5001, dati.getIntExtra("key_paper_id", 0));
        // The saved paper goes straight to the answer screen with its id and a spend time of 5400.
        // The unsaved one below opens the details with type 5.
        assertEquals(5400, dati.getIntExtra("key_spendtime", 0));

        QuestionBank.row(list, "安全生产法律法规 模拟试卷二").findViewById(R.id.iv_paper_bg).performClick();
        Intent detail = started();
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("key_paper_type", 0));
    }

    /** A list of the question bank tab's first subject page, as the main screen shows it. */
    private static RecyclerView subjectPage(int id) {
        // Builds a new MainActivity on each call; the caller only gets back one of its lists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.idleUntil(() -> {
            QuestionBank.layout(main.findViewById(R.id.vpHome));
            return main.findViewById(id) != null;
        });
        // Empties the Intents that the main screen started while loading, so the test's next
        // started() returns only what its own click fires.
        started();
        return main.findViewById(id);
    }

    /**
     * Returns the list of the first fragment of the given class that has a view, or null while
     * none has one yet. Callers wait on null.
     */
    private static RecyclerView list(AppCompatActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.activity_error_subject_rv);
            }
        }
        return null;
    }

    /**
     * Returns null if nothing was started. Earlier Intents in the queue are dropped, so only the
     * last start is checked.
     */
    private static Intent started() {
        // also lets ButterKnife's debounced clicks through again
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }
}
