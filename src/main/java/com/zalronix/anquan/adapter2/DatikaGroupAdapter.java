/*
 * Lists groups of questions, each row showing a group name above its own grid of question numbers.
 * Every bind builds a fresh QuestionNumberAdapter for that group's question list and hands down
 * paperMode, viewMode, showAnswer and the current listener. The inner grids therefore take their
 * styling and tap handling entirely from this adapter's settings.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.question.AnswerListener;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.CommonUtils;

import java.util.List;

public class DatikaGroupAdapter extends RecyclerView.Adapter<DatikaGroupAdapter.GroupViewHolder> {
    private Context context;
    private List<DatikaBean> datikaList;
    private AnswerListener listener;
    private int paperMode;
    private boolean showAnswer;
    private int viewMode;

    public DatikaGroupAdapter(Context context, List<DatikaBean> list, int paperMode, int viewMode, boolean showAnswer) {
        this.context = context;
        this.datikaList = list;
        this.paperMode = paperMode;
        this.viewMode = viewMode;
        this.showAnswer = showAnswer;
    }

    /**
     * The listener is copied into each child adapter at bind time, so only grids bound after this
     * call receive it; set it before the list is shown.
     */
    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_datika, null));
    }

    public void onBindViewHolder(GroupViewHolder groupViewHolder, int i) {
        DatikaBean datikaBean = this.datikaList.get(i);
        List<QuestionsBean> questionList = datikaBean.getQuestionList();
        // showAnswer doubles as the theme flag for the group title's text color.
        CommonUtils.setTextColorByTheme(groupViewHolder.titleView, this.showAnswer);
        groupViewHolder.titleView.setText(datikaBean.getName());
        // A new child adapter is made on every bind, so a recycled row never keeps the previous
        // group's questions.
        QuestionNumberAdapter questionNumberAdapter = new QuestionNumberAdapter(this.context, questionList, this.paperMode, this.viewMode, this.showAnswer);
        questionNumberAdapter.setListener(this.listener);
        groupViewHolder.recyclerView.setAdapter(questionNumberAdapter);
        groupViewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, scroll gestures inside the grid are not dispatched as nested
        // scrolls to the outer list.
        groupViewHolder.recyclerView.setNestedScrollingEnabled(false);
    }

    public int getItemCount() {
        // A null group list counts as empty and gives zero rows.
        return this.datikaList == null ? 0 : this.datikaList.size();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;

        public GroupViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.item_datika_subject_type_name);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.item_datika_recyclerview);
            // Five columns, and orientation 1 is StaggeredGridLayoutManager.VERTICAL, so numbers
            // wrap every five; for example 12 questions take three rows.
            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, 1));
        }
    }
}
