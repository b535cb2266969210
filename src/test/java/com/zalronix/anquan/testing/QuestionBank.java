package com.zalronix.anquan.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** Test helper for the question-bank screens: laying out lists, finding rows, seeding sheets. */
public final class QuestionBank {

    private QuestionBank() {
    }

    /** Measures and lays out a list with room for all its rows, so each row is a child view. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** The row of a laid-out list that shows text somewhere in it, or null. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first text view under root whose text contains text. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** An answer sheet of the seeded user, as the answering methods keep it (ExamRecords). */
    public static Map<String, Object> sheet(long paperId, long subjectId, String saved, String... answeredIds) {
        Map<String, Object> paper = Store.find("Papers", "PaperId", paperId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserGroupId", "10001");
        r.put("PaperId", paperId);
        r.put("SubjectId", subjectId);
        r.put("PaperType", paper.get("PaperType"));
        r.put("PaperName", paper.get("PaperName"));
        r.put("IsBaoCun", saved);
        r.put("ZuoTiMoShi", "2");
        r.put("LanMuId", String.valueOf(subjectId));
        r.put("YiZuoTiMuShu", String.valueOf(answeredIds.length));
        r.put("ShengYuShiJian", "5400");
        List<Object> answers = new ArrayList<>();
        for (String id : answeredIds) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("SbjId", id);
            a.put("Answer", "A");
            answers.add(a);
        }
        r.put("Answers", answers);
        Store.list("ExamRecords").add(r);
        return r;
    }

    /** The question ids of a paper row. */
    public static List<String> ids(Map<String, Object> paper) {
        List<String> ids = new ArrayList<>();
        for (Object o : (List<?>) paper.get("SbjIds")) {
            ids.add(String.valueOf(o));
        }
        return ids;
    }

    public static List<String> list(String... ids) {
        return Arrays.asList(ids);
    }
}
