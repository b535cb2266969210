/*
 * Draws one numbered cell per question and reports taps to an AnswerListener, without any
 * right-or-wrong grading. A cell shows the question's index plus one and is marked selected
 * whenever the question has a non-empty lastAnswer. A tap sends the question and its indices to
 * the listener, with the sub-indices chosen by sbjType.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.question.AnswerListener;
import com.zalronix.anquan.httpbean.QuestionsBean;

import java.util.List;

public class SimpleNumberAdapter extends RecyclerView.Adapter<SimpleNumberAdapter.SimpleNumberViewHolder> {
    private Context context;
    private List<QuestionsBean> questionList;
    private AnswerListener listener;
    private int paperMode;

    public SimpleNumberAdapter(Context context, List<QuestionsBean> list, int paperMode) {
        this.context = context;
        this.questionList = list;
        this.paperMode = paperMode;
    }

    /**
     * The listener is read when a cell is tapped, so while it is null, taps do nothing.
     */
    public void setListener(AnswerListener answerListener) {
        this.listener = answerListener;
    }

    public SimpleNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleNumberViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_datika_subject_layout, null));
    }

    public void onBindViewHolder(SimpleNumberViewHolder simpleNumberViewHolder, int i) {
        QuestionsBean questionsBean = this.questionList.get(i);
        // Zero-based index plus one; for example index 4 shows "5".
        simpleNumberViewHolder.numberView.setText("" + (questionsBean.getIndex() + 1));
        // sbjType must be numeric or parseInt throws while binding; the value is captured for the
        // tap handler.
        final int parseInt = Integer.parseInt(questionsBean.getSbjType());
        String lastAnswer = questionsBean.getLastAnswer();
        // This is set on every bind, so a recycled cell drops a previous question's state; a null
        // or empty lastAnswer leaves the cell unselected.
        simpleNumberViewHolder.numberView.setSelected(!TextUtils.isEmpty(lastAnswer));
        // This final copy lets the anonymous click listener capture the bound question.
        final QuestionsBean questionsBean2 = questionsBean;
        simpleNumberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SimpleNumberAdapter.this.listener != null) {
                    if (SimpleNumberAdapter.this.paperMode == 2) {
                        // Above 5, index and anliIndex go with bigIndex; for 5 and below, both are
                        // sent as 0. For example sbjType 6 at index 4 sends (question, bigIndex,
                        // 4, anliIndex).
                        if (parseInt > 5) {
                            SimpleNumberAdapter.this.listener.onAnswerChanged(questionsBean2, questionsBean2.getBigIndex(), questionsBean2.getIndex(), questionsBean2.getAnliIndex());
                        } else {
                            SimpleNumberAdapter.this.listener.onAnswerChanged(questionsBean2, questionsBean2.getBigIndex(), 0, 0);
                        }
                    } else if (parseInt > 5) {
                        SimpleNumberAdapter.this.listener.onAnswerChanged(questionsBean2, questionsBean2.getBigIndex(), questionsBean2.getIndex(), questionsBean2.getAnliIndex());
                    } else {
                        SimpleNumberAdapter.this.listener.onAnswerChanged(questionsBean2, questionsBean2.getBigIndex(), 0, 0);
                    }
                }
            }
        });
    }

    public int getItemCount() {
        // A null list counts as empty and gives zero cells.
        return this.questionList == null ? 0 : this.questionList.size();
    }

    public class SimpleNumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;

        public SimpleNumberViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
