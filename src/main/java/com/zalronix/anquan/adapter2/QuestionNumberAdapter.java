/*
 * Draws one numbered cell per question in a group and reports taps to an AnswerListener. Each bind
 * sets the cell's text, its selected state and one of three backgrounds (normal, right, wrong)
 * from sbjType, answer and lastAnswer. In viewMode 1, types 17, 2 and 4 are graded only after
 * isHasViewAnswer is true. A tap passes the question and its indices to the listener, with the
 * sub-indices chosen by whether sbjType exceeds 5.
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

public class QuestionNumberAdapter extends RecyclerView.Adapter<QuestionNumberAdapter.NumberViewHolder> {
    private Context context;
    private List<QuestionsBean> questionList;
    private AnswerListener listener;
    private int paperMode;
    private boolean showAnswer;
    private int viewMode;

    public QuestionNumberAdapter(Context context, List<QuestionsBean> list, int paperMode, int viewMode, boolean showAnswer) {
        this.context = context;
        this.questionList = list;
        this.paperMode = paperMode;
        this.viewMode = viewMode;
        this.showAnswer = showAnswer;
    }

    /**
     * The listener field is read when a cell is tapped, not at bind time, so setting it later
     * still reaches cells already shown; while it is null, taps do nothing.
     */
    public void setListener(AnswerListener answerListener) {
        this.listener = answerListener;
    }

    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NumberViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_datika_subject_layout, null));
    }

    public void onBindViewHolder(NumberViewHolder numberViewHolder, int i) {
        final QuestionsBean questionsBean = this.questionList.get(i);
        // Cells show the zero-based index plus one; for example index 0 shows "1".
        numberViewHolder.numberView.setText("" + (questionsBean.getIndex() + 1));
        // sbjType must be a numeric string or parseInt throws during binding; the parsed value
        // drives the type-5 grading rule and the tap handler.
        final int parseInt = Integer.parseInt(questionsBean.getSbjType());
        String answer = questionsBean.getAnswer();
        String lastAnswer = questionsBean.getLastAnswer();
        // For types other than 17, 2 and 4 the cell is selected once lastAnswer is non-empty; for
        // those three it follows isHasViewAnswer in viewMode 1 and lastAnswer otherwise. Every
        // path sets the state, so a recycled cell never keeps an old one.
        if (!questionsBean.getSbjType().equals("17") && !questionsBean.getSbjType().equals("2") && !questionsBean.getSbjType().equals("4")) {
            numberViewHolder.numberView.setSelected(!TextUtils.isEmpty(lastAnswer) && !TextUtils.isEmpty(lastAnswer));
        } else if (this.viewMode == 1) {
            if (questionsBean.isHasViewAnswer()) {
                numberViewHolder.numberView.setSelected(true);
            } else {
                numberViewHolder.numberView.setSelected(false);
            }
        } else {
            numberViewHolder.numberView.setSelected(!TextUtils.isEmpty(lastAnswer) && !TextUtils.isEmpty(lastAnswer));
        }
        // In viewMode 1, types other than 17, 2 and 4 are graded as soon as an answer exists,
        // while those three stay normal until isHasViewAnswer is true; for example type "4" with
        // lastAnswer "B" and no viewed answer keeps the normal background.
        if (this.viewMode == 1) {
            if (!questionsBean.getSbjType().equals("17") && !questionsBean.getSbjType().equals("2") && !questionsBean.getSbjType().equals("4")) {
                if (!TextUtils.isEmpty(lastAnswer)) {
                    // Type 5 with any non-empty answer always counts as right; other types compare
                    // lastAnswer to answer by exact string equality, so answer "A" with lastAnswer
                    // "B" gives the wrong background.
                    if (parseInt == 5) {
                        numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    } else if (lastAnswer.equals(answer)) {
                        numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    } else {
                        numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                    }
                } else {
                    numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                }
            } else if (questionsBean.isHasViewAnswer()) {
                if (!TextUtils.isEmpty(lastAnswer)) {
                    if (lastAnswer.equals(answer)) {
                        numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    } else {
                        numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                    }
                } else {
                    numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                }
            } else {
                numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
            }
        } else if (!TextUtils.isEmpty(lastAnswer)) {
            if (parseInt == 5) {
                numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
            } else if (lastAnswer.equals(answer)) {
                numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
            } else {
                numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
            }
        } else {
            numberViewHolder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
        }
        // Types above 5 send the question's index and anliIndex along with bigIndex; types 5 and
        // below send 0 for both. For example sbjType 3 with bigIndex 2 sends (question, 2, 0, 0).
        numberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (QuestionNumberAdapter.this.listener != null) {
                    if (QuestionNumberAdapter.this.paperMode == 2) {
                        if (parseInt > 5) {
                            QuestionNumberAdapter.this.listener.onAnswerChanged(questionsBean, questionsBean.getBigIndex(), questionsBean.getIndex(), questionsBean.getAnliIndex());
                        } else {
                            QuestionNumberAdapter.this.listener.onAnswerChanged(questionsBean, questionsBean.getBigIndex(), 0, 0);
                        }
                    } else if (parseInt > 5) {
                        QuestionNumberAdapter.this.listener.onAnswerChanged(questionsBean, questionsBean.getBigIndex(), questionsBean.getIndex(), questionsBean.getAnliIndex());
                    } else {
                        QuestionNumberAdapter.this.listener.onAnswerChanged(questionsBean, questionsBean.getBigIndex(), 0, 0);
                    }
                }
            }
        });
    }

    public int getItemCount() {
        return this.questionList == null ? 0 : this.questionList.size();
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;

        public NumberViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
