package com.zalronix.anquan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.presenter.AnswerUploader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Test helper for the answering screens: choosing options, started screens, handing in sheets. */
public final class Answering {

    private Answering() {
    }

    /** The answer screen's page view of a question. */
    public static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return pager.findViewWithTag(SubjectPagerAdapter2.class.getSimpleName() + position);
    }

    /** Taps options (0 = A) of a question page, as a user does. */
    public static void choose(View page, int... options) {
        RecyclerView choices = page.findViewById(R.id.dati_item_choice_recyclerview);
        for (int option : options) {
            QuestionBank.layout(choices);
            choices.getChildAt(option).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last screen started since the previous call (also lets debounced clicks through again). */
    public static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    /**
     * Hands in a sheet of the logged-in user through AnswerUploader: pairs of question id and
     * answer. Returns the sheet's Rid.
     */
    public static String handIn(int paperId, int examMode, String... idAndAnswer) throws Exception {
        JSONArray answers = new JSONArray();
        for (int i = 0; i < idAndAnswer.length; i += 2) {
            answers.put(new JSONObject().put("SbjId", idAndAnswer[i]).put("SbjType", 1)
                    .put("UserScore", 0).put("Answer", idAndAnswer[i + 1]).put("YongShiTime", 5));
        }
        final Object[] result = new Object[1];
        new AnswerUploader(new Callback(result)).uploadAnswers(paperId, 0, 0, answers, 60, 0, examMode, 1);
        StandIn.idleUntil(() -> result[0] != null);
        return ((com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean) result[0]).getRid();
    }

    /** A ResultCallback that keeps the result and fails on an error. */
    public static final class Callback implements ResultCallback<Object> {
        private final Object[] result;

        public Callback(Object[] result) {
            this.result = result;
        }

        @Override
        public void onSuccess2(Object obj) {
            result[0] = obj;
        }

        @Override
        public void onSuccessWithTag(Object tag, Object obj) {
            result[0] = obj;
        }

        @Override
        public void showMessage(String message) {
            throw new AssertionError(message);
        }

        @Override
        public void onMessage2(String message) {
            throw new AssertionError(message);
        }

        @Override
        public void onDurationError(String errorMsg) {
            throw new AssertionError(errorMsg);
        }

        @Override
        public void showToast(int resId) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
