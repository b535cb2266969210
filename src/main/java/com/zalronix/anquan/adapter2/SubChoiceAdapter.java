/*
 * Shows the choices of one sub-question inside a question as RecyclerView rows, and keeps the
 * user's answer string in the adapter. A tap reads the row index from the tag set in bindSubChoice
 * and recomputes userAnswer through ActivityTypeUtils.updateAnswer. It then rebinds all rows and
 * notifies the choice listener, the TitleListener and, when answerType is "0", the
 * SubQuestionListener together with the parent question and sub-content. While clickable, rows
 * highlight labels found in userAnswer. Otherwise they mark picks as wrong and then the right
 * answer's labels as correct, with no night-mode styling.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.SubQuestionListener;
import com.zalronix.anquan.callback.question.TitleListener;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.ActivityTypeUtils;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.List;

public class SubChoiceAdapter extends RecyclerView.Adapter {

    /**
     * question and subContent are handed unchanged to the SubQuestionListener when an answer is
     * saved.
     */
    private final QuestionsBean question;
    private Context context;

    private LayoutInflater inflater;

    private List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choices;

    /**
     * Prefixes removed from each choice text, with ASCII and full-width periods, at every
     * occurrence; "A.Turn off power" displays as "Turn off power".
     */
    String[] options = {"A", "B", "C", "D", "E"};

    /**
     * A row counts as correct when this string contains its label, so "BD" marks rows B and D.
     */
    private String rightAnswer;

    /**
     * Uses the listener type declared in ChoiceAdapter, so one implementation serves both
     * adapters.
     */
    private ChoiceAdapter.OnChoiceClickListener choiceListener;

    private TitleListener answerListener;

    private ImageLoadHelper imageLoader;
    private final QuestionsBean.SbjSubContentListBean subContent;
    private final String answerType;
    private final SubQuestionListener answerSaver;

    /**
     * Handed to ActivityTypeUtils.updateAnswer on each tap to decide how the index changes
     * userAnswer.
     */
    private int selectMode;

    /**
     * When false, taps do nothing and rows use the result style; changing it does not rebind rows
     * by itself.
     */
    private boolean clickable = true;

    /**
     * Index passed to the listeners. The position parameters of the create and bind methods shadow
     * it and mean the row.
     */
    private int position;

    /**
     * A row is drawn as chosen when this string contains the row's label.
     */
    private String userAnswer;

    /**
     * Only stores its arguments; the choices list is kept by reference.
     */
    public SubChoiceAdapter(Context context, int selectMode, ImageLoadHelper imageLoader, List<QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX> choices, String rightAnswer, int position, String userAnswer, String answerType, SubQuestionListener answerSaver,final QuestionsBean.SbjSubContentListBean subContent,final QuestionsBean question) {

        this.context = context;
        this.subContent =subContent;
        this.question = question;
        this.selectMode = selectMode;
        this.answerType = answerType;
        this.answerSaver = answerSaver;
        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.choices = choices;
        this.rightAnswer = rightAnswer;
        this.position = position;
        this.userAnswer = userAnswer;
    }

    public void setOnChoiceClickListener(ChoiceAdapter.OnChoiceClickListener listener) {
        this.choiceListener = listener;
    }

    public void setAnswerListener(TitleListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSubChoice((SubChoiceViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        return createSubChoiceHolder(container, viewType);
    }

    @NonNull
    public SubChoiceViewHolder createSubChoiceHolder(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the container and position arguments are not used.
        View view = inflater.inflate(R.layout.item_dati_choice_layout, null);
        SubChoiceViewHolder holder = new SubChoiceViewHolder(view);
        return holder;
    }

    /**
     * Unlike ChoiceAdapter, the label is shown without a trailing period; the text gets the same
     * prefix stripping and "<HH>" line breaks.
     */
    public void bindSubChoice(@NonNull SubChoiceAdapter.SubChoiceViewHolder holder, int position) {
        QuestionsBean.SbjSubContentListBean.SbjChoiceBeanX choice = choices.get(position);
        String label = choice.getLabel();
        String text = choice.getText();
        holder.labelView.setText(label);

        for (String option : options) {
            text = text.replace(option + ".", "").replace(option + "．", "");
        }
        holder.contentView.setText(text.replace("<HH>", "\n"));

        holder.contentView.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.GONE);

        // The default background is reset before the selected check so a recycled view drops an
        // old highlight.
        if (clickable) {
            holder.container.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);
            if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                holder.container.setBackgroundResource(R.drawable.bg_dati_choice_select);
            }
        } else {
            // Layers the result: default background, then user picks get the error background and
            // wrong icon, then correct labels are overwritten with the select background and right
            // icon. For right answer "C" and user answer "A", row A ends wrong, row C ends right,
            // and row B shows no icon.
            holder.container.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);
            // 错误答案
            if (!TextUtils.isEmpty(userAnswer)) {
                if (userAnswer.contains(label)) {
                    holder.container.setBackgroundResource(R.drawable.bg_dati_choice_error);
                    holder.stateIcon.setVisibility(View.VISIBLE);
                    holder.stateIcon.setImageResource(R.drawable.icn_wrong);
                } else {
                    holder.stateIcon.setVisibility(View.GONE);
                }
            }

            // 正确答案
            if (!TextUtils.isEmpty(rightAnswer)) {
                if (rightAnswer.contains(label)) {
                    holder.container.setBackgroundResource(R.drawable.bg_dati_choice_select);
                    holder.stateIcon.setVisibility(View.VISIBLE);
                    holder.stateIcon.setImageResource(R.drawable.icn_right);
                } else if (!TextUtils.isEmpty(userAnswer)) {
                    // 非正确答案
                    if (userAnswer.contains(label)) {
                        // A wrong pick keeps the wrong image set by the block above; only
                        // visibility is set here.
                        holder.stateIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.stateIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.stateIcon.setVisibility(View.GONE);
                }

            }
        }

        // The click listener casts this tag to int as the tapped row index, so each bind must set
        // it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null choices list gives zero rows.
        return choices == null ? 0 : choices.size();
    }

    public class SubChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;
        TextView contentView;
        ImageView imageView;
        LinearLayout container;

        ImageView stateIcon;

        public SubChoiceViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.item_choice_textview);
            contentView = (TextView) itemView.findViewById(R.id.item_choice_content_textview);
            imageView = (ImageView) itemView.findViewById(R.id.item_choice_content_imageview);
            container = (LinearLayout) itemView.findViewById(R.id.item_choice_linera);
            stateIcon = (ImageView) itemView.findViewById(R.id.ivState);
            // itemClickListener is declared below but initialised during construction, before any
            // holder can be created.
            itemView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Shared by all rows; the index comes from the bound view's tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickable) {

                int selectIndex = (int) v.getTag();

                userAnswer = ActivityTypeUtils.updateAnswer(userAnswer, selectIndex, selectMode);
                // All rows are rebound since each row's look is read from userAnswer.
                notifyDataSetChanged();
                if (choiceListener != null) {
                    choiceListener.onChoiceClick(selectIndex);
                }

                if (answerListener != null) {
                    answerListener.onTitleChanged(position, userAnswer, answerType);
                }

                // Only answerType "0" saves through the SubQuestionListener; a null answerType
                // would throw here.
                if (answerType.equals("0")) {
                    if (answerSaver != null) {
                        answerSaver.onSubQuestionSelected(question,subContent, position, userAnswer);
                    }
                }
            }
        }
    };
}
