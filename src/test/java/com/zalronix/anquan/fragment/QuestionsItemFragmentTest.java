/*
 * Reaches the subject page by building MainActivity, taking its QuestionsFragment and laying out
 * that tab's view pager until a QuestionsItemFragment with a view appears. Each test clicks
 * banners, chapter-tree rows, the continue bar or tool entries, then reads what they started
 * through started(). started() idles the main looper and drains the application's queue of started
 * activities, keeping only the last Intent. Effects on the server side are checked in the Store: a
 * banner click adds an AdClicks row, and a section click leads to a Papers row whose question ids
 * are compared. QuestionBank.sheet is called before the page is built, so what it records is
 * already in place when the page loads.
 */
package com.zalronix.anquan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.activity.HomeChapterActivity;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYDryCompetitionActivity;
import com.zalronix.anquan.activity.ZYIntelligentActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYPaperDetailActivity;
import com.zalronix.anquan.activity.ZYYearTopicActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.Store;

/**
 * The subject page of the question-bank tab: banners (with the mock contest's way in), the chapter
 * tree, continuing an unfinished paper, the tool entries.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsItemFragmentTest {

    /**
     * Set by subjectPage() so a banner test can later ask which tab MainActivity shows.
     */
    private MainActivity main;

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
    public void bannersComeFromTheServerAndOpenWhatTheirTypeSays() {
        QuestionsItemFragment page = subjectPage();
        RecyclerView banners = page.autoPlayRecyclerView;
        // Four banners load from the server; the test uses position 1 as a course, 2 as the store
        // and 3 as the contest.
        StandIn.idleUntil(() -> banners.getAdapter().getItemCount() == 4);

        // a course banner opens the course and is counted
        QuestionBank.layout(banners);
        banners.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = started();
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The course banner's package 601 travels as the packageId extra.
        assertEquals(601, course.getIntExtra("packageId", 0));
        // The click count arrives after the click, so the test waits for the AdClicks row with
        // TableId 9002 instead of checking at once.
        StandIn.idleUntil(() -> Store.find("AdClicks", "TableId", "9002") != null);

        // the contest banner opens the mock contest of the tab's subject
        banners.scrollToPosition(3);
        QuestionBank.layout(banners);
        banners.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent contest = started();
        assertEquals(ZYDryCompetitionActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals(2351, contest.getIntExtra("key_subject_id", 0));

        // a store banner switches to the course tab
        banners.scrollToPosition(2);
        QuestionBank.layout(banners);
        banners.findViewHolderForAdapterPosition(2).itemView.performClick();
        // No activity starts here; the store banner only switches MainActivity to TAB_COURSE after
        // the click, hence the wait.
        StandIn.idleUntil(() -> main.getCurrentTab() == MainActivity.TAB_COURSE);
    }

    @Test
    public void chapterTreeShowsTheServersCountsAndASectionOpensItsPaper() {
        StandIn.logIn();
        // The sheet lists two question ids, and both the chapter and its first section show 2
        // before the slash.
        QuestionBank.sheet(3001, 2351, "0", "50001", "50003");
        QuestionsItemFragment page = subjectPage();
        RecyclerView tree = page.recyclerView;
        // directories come expanded, chapters folded
        StandIn.idleUntil(() -> tree.getAdapter().getItemCount() == 6);
        // Six rows at first, because section rows appear only after their chapter row is clicked.
        View chapter = QuestionBank.row(tree, "第一章 法律基础");
        assertNotNull(QuestionBank.find(chapter, "2/6"));
        // Clicking expands the chapter so its section rows exist for the next lookup.
        chapter.performClick();
        View section = QuestionBank.row(tree, "第一节 法的概念和特征");
        assertNotNull(QuestionBank.find(section, "2/3"));
        section.performClick();
        // the section's paper comes from the server before the answer screen opens
        StandIn.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dati = started();
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        // Paper type 2 and the section's name reach the answer screen, and the paper id it carries
        // is looked up in the Papers table.
        assertEquals(2, dati.getIntExtra("key_paper_type", 0));
        assertEquals("第一节 法的概念和特征", dati.getStringExtra("key_paper_name"));
        Map<String, Object> paper = Store.find("Papers", "PaperId", dati.getIntExtra("key_paper_id", 0));
        // The paper holds all three section questions, including 50002, which the sheet did not
        // list.
        assertEquals(QuestionBank.list("50001", "50002", "50003"), QuestionBank.ids(paper));
    }

    @Test
    public void aChapterAndASectionWithoutQuestionsShowZeroOfZero() {
        // Adds a chapter 1102 under directory 11 with an empty ParentId, plus a section 110201
        // under it; neither has questions.
        Store.list("Chapters").add(Map.of("ChapterId", "1102", "SubjectId", 2351, "DirectoryId", "11",
                "ParentId", "", "Name", "第四章 空章"));
        Store.list("Chapters").add(Map.of("ChapterId", "110201", "SubjectId", 2351, "DirectoryId", "11",
                "ParentId", "1102", "Name", "第一节 空节"));
        RecyclerView tree = subjectPage().recyclerView;
        // One more row than before, 7, because the new section stays folded under its chapter
        // until that chapter is clicked.
        StandIn.idleUntil(() -> tree.getAdapter().getItemCount() == 7);
        View chapter = QuestionBank.row(tree, "第四章 空章");
        // A chapter without questions shows both counts as 0.
        assertNotNull(QuestionBank.find(chapter, "0/0"));
        chapter.performClick();
        assertNotNull(QuestionBank.find(QuestionBank.row(tree, "第一节 空节"), "0/0"));
    }

    @Test
    public void withoutLoginASectionAsksForLoginAndAPaperDirectoryListsItsPapers() {
        QuestionsItemFragment page = subjectPage();
        RecyclerView tree = page.recyclerView;
        StandIn.idleUntil(() -> tree.getAdapter().getItemCount() == 6);
        QuestionBank.row(tree, "第一章 法律基础").performClick();
        // Clicked without a login, the second section starts the login screen with to_login_type 8
        // instead of loading a paper.
        QuestionBank.row(tree, "第二节 安全生产法律体系").performClick();

        Intent login = started();
        assertEquals(ZYLoginActivity2.class.getName(), login.getComponent().getClassName());
        assertEquals(8, login.getIntExtra("to_login_type", 0));

        // This row opens HomeChapterActivity with the subject id instead of a paper.
        QuestionBank.row(tree, "模拟试卷").performClick();
        Intent papers = started();
        assertEquals(HomeChapterActivity.class.getName(), papers.getComponent().getClassName());
        assertEquals(2351, papers.getIntExtra("key_subject_id", 0));
    }

    @Test
    public void anUnfinishedPaperIsOfferedAndContinuedWhereItWasLeft() {
        StandIn.logIn();
        // Seeds a sheet for paper 5001 with one question id before the page is built, so the
        // continue bar can show it.
        QuestionBank.sheet(5001, 2351, "1", "50001");
        QuestionsItemFragment page = subjectPage();
        // The continue bar stays hidden until the unfinished paper loads, so the test waits for
        // VISIBLE.
        StandIn.idleUntil(() -> page.continueLayout.getVisibility() == View.VISIBLE);
        assertEquals("安全生产法律法规 模拟试卷一", page.continueTextView.getText().toString());

        // All five extras come from this one click; started() keeps only the last Intent, so no
        // earlier start can be mistaken for it.
        page.continueLayout.performClick();
        Intent dati = started();
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        assertEquals(5001, dati.getIntExtra("key_paper_id", 0));
        assertEquals(2, dati.getIntExtra("key_weiwancehng", 0));
        assertEquals(5, dati.getIntExtra("key_paper_type", 0));
        assertEquals(5400, dati.getIntExtra("key_spendtime", 0));
        assertEquals(1, dati.getIntExtra("key_yizuoshiti", 0));
    }

    @Test
    public void toolEntriesOpenPastPapersAndTheSmartPaper() {
        StandIn.logIn();
        QuestionsItemFragment page = subjectPage();
        RecyclerView tools = page.jinGangRecy;

        // Tool rows are found by their label rather than their position.
        QuestionBank.row(tools, "历年真题").performClick();
        Intent years = started();
        assertEquals(ZYYearTopicActivity.class.getName(), years.getComponent().getClassName());
        assertEquals(2351, years.getIntExtra("key_subject_id", 0));

        // With KEY_IS_SHOW unset, the first tap opens the introduction with the subject's name.
        QuestionBank.row(tools, "智能组卷").performClick();
        Intent intro = started();
        assertEquals(ZYIntelligentActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("安全生产法律法规", intro.getStringExtra("key_subject_name"));

        // With KEY_IS_SHOW true in the default file, the same entry opens the paper detail with
        // type 1 instead of the introduction.
        SpUtils.put(RuntimeEnvironment.getApplication(), UserPrefs.KEY_IS_SHOW, true);
        QuestionBank.row(tools, "智能组卷").performClick();
        Intent detail = started();
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("key_paper_type", 0));
        assertEquals(2351, detail.getIntExtra("key_subject_id", 0));
    }

    /**
     * Builds a new MainActivity on each call. The wait lays the pager out on every pass because
     * the child page only appears after layout. started() then drains whatever the launch started,
     * so a test's first started() sees only its own clicks.
     */
    private QuestionsItemFragment subjectPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuestionsFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionsFragment) {
                tab = (QuestionsFragment) f;
            }
        }
        // Copied to a final local because tab is assigned more than once and the lambda cannot
        // capture it.
        QuestionsFragment questions = tab;
        StandIn.idleUntil(() -> {
            QuestionBank.layout(questions.vpHome);
            return page(questions) != null;
        });
        started();
        return page(questions);
    }

    /**
     * Skips child fragments that have no view, and returns null until a created page exists.
     */
    private static QuestionsItemFragment page(QuestionsFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof QuestionsItemFragment && f.getView() != null) {
                return (QuestionsItemFragment) f;
            }
        }
        return null;
    }

    /** The latest activity started (earlier ones are skipped). */
    private static Intent started() {
        // also lets ButterKnife's debounced clicks through again
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        // Drains the whole queue, returning null when nothing was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }
}
