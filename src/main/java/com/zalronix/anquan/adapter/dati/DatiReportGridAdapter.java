/*
 * Binds each question of a report to one number cell whose background grades the stored answer
 * against the correct one. Taps go to the answer listener with the question and its positions, so
 * the owner can open that question. All shown state comes from the question objects at bind time.
 */
package com.zalronix.anquan.adapter.dati;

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

/**
 * 报告页答题卡：每题一个题号，答对绿色、答错红色、未答灰色，点击题号打开该题解析。
 * 试卷模式、重做标记和夜间模式不改变显示
 */
public class DatiReportGridAdapter extends RecyclerView.Adapter<DatiReportGridAdapter.NumberViewHolder> {

    private Context context;
    private List<QuestionsBean> questionList;
    private AnswerListener answerListener;

    public DatiReportGridAdapter(Context context, List<QuestionsBean> list, int paperMode, int viewMode, boolean nightMode) {
        this.context = context;
        this.questionList = list;
    }

    public void setAnswerListener(AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        final QuestionsBean question = questionList.get(position);
        // Indexes are zero-based, so index 0 shows "1".
        holder.numberView.setText("" + (question.getIndex() + 1));
        String lastAnswer = question.getLastAnswer();
        // The selected state marks any non-empty answer, right or wrong; null and "" both count as
        // unanswered.
        holder.numberView.setSelected(!TextUtils.isEmpty(lastAnswer));
        if (TextUtils.isEmpty(lastAnswer)) {
            holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
        } else if (lastAnswer.equals(question.getAnswer())) {
            holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
        } else {
            holder.numberView.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
        }
        // Parsed at bind time, so a question whose type is not a decimal integer throws before its
        // cell is shown.
        final int type = Integer.parseInt(question.getSbjType());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerListener != null) {
                    // 案例题小题带上自己的序号和在案例中的位置
                    if (type > 5) {
                        // Types 6 and above take this branch; for types up to 5 both extra
                        // positions are 0, so the receiver must not use them there.
                        answerListener.onAnswerChanged(question, question.getBigIndex(), question.getIndex(), question.getAnliIndex());
                    } else {
                        answerListener.onAnswerChanged(question, question.getBigIndex(), 0, 0);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;

        public NumberViewHolder(View view) {
            super(view);
            numberView = (TextView) view.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
