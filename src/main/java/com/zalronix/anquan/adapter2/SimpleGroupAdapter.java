/*
 * Lists groups of questions, each row showing a group name above a five-column grid of question
 * numbers built by a fresh SimpleNumberAdapter. Only paperMode and the listener reach the inner
 * grids, and showAnswer is used only for the title's text color. Apart from the child adapter, the
 * layout and wiring match DatikaGroupAdapter.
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

public class SimpleGroupAdapter extends RecyclerView.Adapter<SimpleGroupAdapter.SimpleGroupViewHolder> {
    private Context context;
    private List<DatikaBean> datikaList;
    private AnswerListener listener;
    private int paperMode;
    private boolean showAnswer;

    public SimpleGroupAdapter(Context context, List<DatikaBean> list, int paperMode, boolean showAnswer) {
        this.context = context;
        this.datikaList = list;
        this.paperMode = paperMode;
        this.showAnswer = showAnswer;
    }

    /**
     * The listener is copied into each child adapter when a group is bound, so set it before the
     * list is shown; grids bound earlier keep the old listener until they are rebound.
     */
    public void setListener(AnswerListener answerListener) {
        this.listener = answerListener;
    }

    public SimpleGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleGroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_datika, null));
    }

    public void onBindViewHolder(SimpleGroupViewHolder simpleGroupViewHolder, int i) {
        DatikaBean datikaBean = this.datikaList.get(i);
        List<QuestionsBean> questionList = datikaBean.getQuestionList();
        CommonUtils.setTextColorByTheme(simpleGroupViewHolder.titleView, this.showAnswer);
        simpleGroupViewHolder.titleView.setText(datikaBean.getName());
        // A new child adapter is made on each bind, so a recycled row never keeps the previous
        // group's questions.
        SimpleNumberAdapter simpleNumberAdapter = new SimpleNumberAdapter(this.context, questionList, this.paperMode);
        simpleNumberAdapter.setListener(this.listener);
        simpleGroupViewHolder.recyclerView.setAdapter(simpleNumberAdapter);
        simpleGroupViewHolder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the inner grid does not dispatch nested scrolls to the outer
        // list.
        simpleGroupViewHolder.recyclerView.setNestedScrollingEnabled(false);
    }

    public int getItemCount() {
        // A null group list counts as empty and gives zero rows.
        return this.datikaList == null ? 0 : this.datikaList.size();
    }

    public class SimpleGroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;

        public SimpleGroupViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.item_datika_subject_type_name);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.item_datika_recyclerview);
            // Five columns in vertical orientation (1), so each group's numbers wrap every five;
            // for example 7 questions take two rows.
            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, 1));
        }
    }
}
