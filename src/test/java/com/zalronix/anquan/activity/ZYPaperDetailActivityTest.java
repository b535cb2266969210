/*
 * Covers two ways into the answer screen. The first picks the second subject in the smart paper
 * screen's flow layout, follows the Intent to the detail screen, waits until PaperQuestionHelper
 * holds the composed paper's questions, checks the intro texts, then starts and looks the new
 * paper up in Store. The second builds a PaperBean by hand, opens the detail screen with it, and
 * checks the texts shown and the extras handed to the answer screen. PaperQuestionHelper is a
 * shared singleton, and both tests wait on its list becoming non-null.
 */
package com.zalronix.anquan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.PaperBean;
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

import java.util.Map;

import server.Store;

/**
 * The smart paper (choose a subject, the server composes the paper) and the paper intro:
 * what it shows and what it hands to the answer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ZYPaperDetailActivityTest {

    @Before
    public void server() {
        StandIn.fresh();
        StandIn.logIn();
        // Cleared because the waits below treat a non-null question list as loaded; a list left
        // over from the other test would end them at once.
        PaperQuestionHelper.getInstance().clear();
    }

    /** Runs what clicks left queued (ButterKnife lets clicks through again only then). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smartPaperIsComposedForTheChosenSubjectAndStarted() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZYIntelligentActivity.class).putExtra("key_subject_name", "安全生产法律法规");
        ZYIntelligentActivity choose = Robolectric.buildActivity(ZYIntelligentActivity.class, in).setup().get();
        ViewGroup flow = choose.findViewById(R.id.flow);
        // Three subjects are expected in the flow layout; the child at index 1 is the one chosen.
        StandIn.idleUntil(() -> flow.getChildCount() == 3);
        assertEquals("安全生产管理", QuestionBank.find(flow.getChildAt(1), "").getText().toString());
        flow.getChildAt(1).performClick();
        // tvKnow confirms the choice, and the detail screen's Intent is collected by started().
        choose.findViewById(R.id.tvKnow).performClick();

        Intent detailIntent = started();
        // The detail screen gets type 1 together with the chosen subject's id 2352 and its name.
        assertEquals(1, detailIntent.getIntExtra("key_paper_type", 0));
        assertEquals(2352, detailIntent.getIntExtra("key_subject_id", 0));
        assertEquals("安全生产管理", detailIntent.getStringExtra("key_subject_name"));
        ZYPaperDetailActivity detail = Robolectric.buildActivity(ZYPaperDetailActivity.class, detailIntent).setup().get();
        StandIn.idleUntil(() -> PaperQuestionHelper.getInstance().getPaperQuestionList() != null);
        assertEquals("智能组卷", text(detail, R.id.paper_details_name_textview));
        assertEquals("4道", text(detail, R.id.paper_details_count_textview));
        assertEquals("8分钟", text(detail, R.id.paper_details_time_textview));
        assertEquals("满分5，合格3分", text(detail, R.id.paper_details_manfen_textview));

        detail.findViewById(R.id.paper_start_button).performClick();
        Intent dati = started();
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        // The paper id handed to the answer screen is looked up in Store. If no row is found, the
        // get below throws, so this also checks that the composed paper was stored, with type 1.
        Map<String, Object> paper = Store.find("Papers", "PaperId", dati.getIntExtra("key_paper_id", 0));
        assertEquals("1", String.valueOf(paper.get("PaperType")));
        assertEquals(2352, dati.getIntExtra("key_lanmuid", 0));
        assertEquals(1, dati.getIntExtra("key_detele", 0));
        // key_index 4 matches the 4道 shown on the intro.
        assertEquals(4, dati.getIntExtra("key_index", 0));
    }

    @Test
    public void paperIntroShowsTheExtrasPaperAndCountsCaseSubQuestionsWhenStarting() {
        PaperBean bean = new PaperBean();
        bean.setPaperId(3005);
        bean.setPaperName("2023年《化工安全》真题");
        bean.setAllCount(2);
        bean.setTime("150");
        bean.setManFen("11");
        bean.setHegeFen("6");
        // The <HH> marker in the description is shown as a line break: the expected text has two
        // newlines in its place.
        bean.setPaperDec("2023年真题。<HH>共2题。");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZYPaperDetailActivity.class)
                .putExtra("key_paper_type", 3).putExtra("key_lanmuid", 2355).putExtra("key_subject_id", 2355)
                .putExtra("key_mode", 2).putExtra("key_paperbean", bean);
        ZYPaperDetailActivity detail = Robolectric.buildActivity(ZYPaperDetailActivity.class, in).setup().get();
        // With type 3 the name line shows 历年真题, and the paper's own name goes to kaoshi_type.
        assertEquals("历年真题", text(detail, R.id.paper_details_name_textview));
        assertEquals("2023年《化工安全》真题", text(detail, R.id.paper_details_kaoshi_type));
        // The bean's strings are shown with units: 150 becomes 150分钟, and 11 and 6 become
        // 满分11，合格6分.
        assertEquals("150分钟", text(detail, R.id.paper_details_time_textview));
        assertEquals("满分11，合格6分", text(detail, R.id.paper_details_manfen_textview));
        assertEquals("2023年真题。\n\n共2题。", text(detail, R.id.paper_mPaperDec));
        // Start only after the paper's questions have loaded, because key_index is counted from
        // them.
        StandIn.idleUntil(() -> PaperQuestionHelper.getInstance().getPaperQuestionList() != null);

        detail.findViewById(R.id.paper_start_button).performClick();
        Intent dati = started();
        assertEquals(3005, dati.getIntExtra("key_paper_id", 0));
        assertEquals(2355, dati.getIntExtra("key_lanmuid", 0));
        assertEquals(2, dati.getIntExtra("key_mode", 0));
        assertEquals(3, dati.getIntExtra("key_kaoshi_moshi", 0));
        // key_tixing carries the bean's time string, 150.
        assertEquals("150", dati.getStringExtra("key_tixing"));
        assertEquals("11", dati.getStringExtra("key_manfen"));
        // the case question counts its two sub-questions
        assertEquals(3, dati.getIntExtra("key_index", 0));
    }

    private static String text(ZYPaperDetailActivity detail, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static Intent started() {
        // also lets ButterKnife's debounced clicks through again
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        // Keeps only the last started Intent, or null if nothing was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }
}
