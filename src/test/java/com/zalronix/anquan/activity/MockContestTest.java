/*
 * Drives the mock contest screen and the ranking screen for subject 2351. The first test finds the
 * contest rows by their titles, signs up for the first one, waits until its button turns into the
 * start button, checks the sign-up record in Store, and then checks the extras of the exam screen
 * that start opens. The second test adds this user's own result to Store before the ranking screen
 * loads, then reads the user's own rows and total count on the first page, and the podium and own
 * place on the second.
 */
package com.zalronix.anquan.activity;

import static com.zalronix.anquan.testing.Answering.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.testing.QuestionBank;
import com.zalronix.anquan.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/**
 * The mock contest (list, sign-up, start) and its ranking, for subject 2351 whose contests
 * 5001 and 5002 the server lists, with the seeded results of four other students.
 */
@RunWith(RobolectricTestRunner.class)
public class MockContestTest {

    @Before
    public void server() {
        // Runs before every test, so each test begins from what fresh sets up, with the user
        // logged in.
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void signUpIsKeptAndTheContestCanThenBeStarted() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZYDryCompetitionActivity.class).putExtra("key_subject_id", 2351);
        ZYDryCompetitionActivity contest = Robolectric.buildActivity(ZYDryCompetitionActivity.class, in).setup().get();
        RecyclerView list = contest.findViewById(R.id.activity_dry_recyclerview);
        // The list loads asynchronously, so the looper is idled until the first contest's row
        // appears; the second row is checked once the first is there.
        StandIn.idleUntil(() -> QuestionBank.row(list, "模拟试卷一") != null);
        assertNotNull(QuestionBank.row(list, "模拟试卷二"));

        // Rows are looked up again by title after each wait rather than kept, since the adapter
        // can bind new views when the data changes.
        QuestionBank.find(QuestionBank.row(list, "模拟试卷一"), "报名").performClick();
        StandIn.idleUntil(() -> QuestionBank.find(QuestionBank.row(list, "模拟试卷一"), "开始考试") != null);
        // The sign-up is found by group id 10001, the one the logged-in user has here. PaperId
        // goes through String.valueOf, so the check holds whatever number type Store keeps it as.
        assertEquals("5001", String.valueOf(Store.find("MockSignUps", "UserGroupId", "10001").get("PaperId")));

        QuestionBank.find(QuestionBank.row(list, "模拟试卷一"), "开始考试").performClick();
        Intent exam = started();
        assertEquals(ZYDatiActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(5001, exam.getIntExtra("key_paper_id", 0));
        assertEquals(4, exam.getIntExtra("key_kaoshi_moshi", 0));
    }

    @Test
    public void rankingShowsTheServersPlaces() {
        // The user's own result is stored before the screen opens so the ranking request includes
        // it. 3 right out of 4 gives the 75% checked on the second page, and together with the
        // seeded students' results it puts the user in second place.
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("UserGroupId", "10001");
        mine.put("NickName", "我");
        mine.put("PaperId", 5001L);
        mine.put("SubjectId", 2351L);
        mine.put("RightCount", 3L);
        mine.put("AllNum", 4L);
        mine.put("SpendTime", 2000L);
        Store.list("MockResults").add(mine);

        Intent in = new Intent(RuntimeEnvironment.getApplication(), ModeRankActivity.class).putExtra("key_subject_id", 2351);
        ModeRankActivity rank = Robolectric.buildActivity(ModeRankActivity.class, in).setup().get();
        RecyclerView myList = rank.findViewById(R.id.rvMyRank);
        // The first page lists the user's own results; each row title joins the subject name and
        // the paper name with a space.
        StandIn.idleUntil(() -> QuestionBank.row(myList, "全站第2名") != null);
        assertNotNull(QuestionBank.row(myList, "安全生产法律法规 模拟试卷一"));
        assertEquals("模考大赛累计参加了1次", text(rank, R.id.tvAllCount));

        ((ViewPager) rank.findViewById(R.id.mode_rank_viewpager)).setCurrentItem(1);
        // Switching pages is followed by an idle so the second page's fragment gets created, and
        // then by a wait for the load that fills the podium.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idleUntil(() -> text(rank, R.id.tvYear1).length() > 0);
        assertEquals("学员王", text(rank, R.id.tvYear1));
        assertEquals("第一名100%", text(rank, R.id.tvRank1));
        assertEquals("学员李", text(rank, R.id.tvYear3));
        android.view.View myPlace = rank.findViewById(R.id.rlMyRank);
        // The views are looked up inside rlMyRank, so the place and the rate come from the user's
        // own row.
        assertEquals("2", ((TextView) myPlace.findViewById(R.id.tvMyRank)).getText().toString());
        assertEquals("75%", ((TextView) myPlace.findViewById(R.id.tvCorrect)).getText().toString());
    }

    /**
     * Casts without checking: an id that names another view type throws ClassCastException, and an
     * id not found throws NullPointerException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
