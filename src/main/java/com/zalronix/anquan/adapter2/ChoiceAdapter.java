/*
 * Shows one question's answer choices as RecyclerView rows and keeps the user's answer string in
 * the adapter. A tap reads the row index from the tag that bindChoice puts on the item view. It
 * passes that index and selectMode to ActivityTypeUtils.updateAnswer, rebinds every row, then
 * tells the choice listener, the TitleListener and, when answerType is "0", the QuestionListener.
 * While clickable, rows highlight the labels found in userAnswer. Otherwise rows mark the user's
 * picks as wrong and then mark the right answer's labels as correct, with night mode swapping
 * backgrounds and text colours.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.QuestionListener;
import com.zalronix.anquan.callback.question.TitleListener;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.ActivityTypeUtils;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private List<QuestionsBean.SbjChoiceBean> choices;

    /**
     * Prefixes stripped from each choice text in bindChoice: each of A to E is removed with an
     * ASCII period and with a full-width period, at every occurrence in the text. So "B.Close the
     * valve" displays as "Close the valve" beside the separate label view.
     */
    String[] options = {"A", "B", "C", "D", "E"};

    /**
     * A row counts as correct when this string contains its label, so "AC" marks rows A and C.
     */
    private String rightAnswer;

    private OnChoiceClickListener choiceListener;

    private TitleListener answerListener;

    private ImageLoadHelper imageLoader;

    /**
     * Handed unchanged to ActivityTypeUtils.updateAnswer on each click; it decides how the tapped
     * index changes userAnswer.
     */
    private int selectMode;

    /**
     * When false, taps are ignored and bindChoice switches from the selection style to the result
     * style. setClickable does not rebind, so rows already on screen keep their look until the
     * next notify.
     */
    private boolean clickable = true;

    /**
     * Index of the question, forwarded to both answer listeners. The position parameters of
     * createChoiceHolder and bindChoice shadow it and mean the row index instead.
     */
    private int position;

    /**
     * A row is drawn as chosen when this string contains the row's label; each tap replaces it
     * with the result of updateAnswer.
     */
    private String userAnswer;
    private final String answerType;
    private final QuestionListener answerSaver;
    private final QuestionsBean questions;

    private boolean nightMode;

    private int themeMode;

    /**
     * One listener serves every row. The index comes from the item view's tag, so a view must have
     * been bound before a tap on it can be handled.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickable) {
                int selectIndex = (int) v.getTag();
                userAnswer = ActivityTypeUtils.updateAnswer(userAnswer, selectIndex, selectMode);
                // Every row is rebound because each row's highlight is read from userAnswer rather
                // than stored per row.
                notifyDataSetChanged();
                if (choiceListener != null) {
                    choiceListener.onChoiceClick(selectIndex);
                }
                if (answerListener != null) {
                    answerListener.onTitleChanged(position, userAnswer, answerType);
                }
                // Only an answerType of "0" sends the answer to the QuestionListener; answerType
                // must be non-null or equals throws.
                if (answerType.equals("0")) {
                    if (answerSaver != null) {
                        answerSaver.onQuestionSelected(questions, position, userAnswer);
                    }
                }

            }
        }
    };

    /**
     * Only stores its arguments; the choices list is kept by reference, so later changes to it
     * appear after a notify.
     */
    public ChoiceAdapter(Context context, int selectMode, ImageLoadHelper imageLoader, List<QuestionsBean.SbjChoiceBean> choices, String rightAnswer, int position, String userAnswer, String answerType, QuestionListener answerSaver, final QuestionsBean question, boolean nightMode, int themeMode) {

        this.context = context;
        this.questions =question;
        this.selectMode = selectMode;
        this.answerType = answerType;
        this.answerSaver = answerSaver;

        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.choices = choices;
        this.rightAnswer = rightAnswer;
        this.position = position;
        this.userAnswer = userAnswer;

        this.nightMode = nightMode;
        this.themeMode = themeMode;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener listener) {
        this.choiceListener = listener;
    }

    public void setAnswerListener(TitleListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * The second argument carries the view type. The row layout is inflated without a parent, and
     * the container argument is not used.
     */
    public ChoiceViewHolder createChoiceHolder(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_dati_choice_layout, null);
        ChoiceViewHolder holder = new ChoiceViewHolder(view);
        return holder;
    }

    /**
     * Fills row position from choices: the label with a trailing period, then the stripped text
     * with each "<HH>" turned into a line break. The text view is shown and the image view hidden
     * before the style is chosen from clickable and nightMode.
     */
    public void bindChoice(ChoiceViewHolder holder, int position) {
        QuestionsBean.SbjChoiceBean choice = choices.get(position);
        String label = choice.getLabel();
        String text = choice.getText();
        holder.labelView.setText(label + ".");

        for (String option : options) {
            text = text.replace(option + ".", "").replace(option + "．", "");
        }
        holder.contentView.setText(text.replace("<HH>", "\n"));

        holder.contentView.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.GONE);

        // 可点击的选项
        if (clickable) {

            // The default background is set first and replaced only if userAnswer contains the
            // label, so a recycled view cannot keep an old highlight. In night mode the chosen row
            // uses black text and the others the night font colour.
            if (nightMode) {
                holder.container.setBackgroundResource(R.drawable.item_dati_choice_normal_bg_night);

                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.container.setBackgroundResource(R.drawable.bg_dati_choice_select);

                    holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
                    holder.contentView.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.labelView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                    holder.contentView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                }

            } else {
                // 设置为默认样式
                holder.container.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);

                // 选项被选中
                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(label)) {
                    holder.container.setBackgroundResource(R.drawable.bg_dati_choice_select);
                }
            }

        } else {
            // Result style is layered: default background, then user picks get the error
            // background and wrong icon, then correct labels are overwritten with the select
            // background and right icon. For right answer "B" and user answer "AB", row A ends
            // wrong, row B ends right, and row C shows no icon.
            if (nightMode) {
                holder.container.setBackgroundResource(R.drawable.item_dati_choice_normal_bg_night);

            } else {
                holder.container.setBackgroundResource(R.drawable.item_dati_choice_focus_bg);
            }

            // 错误答案
            if (!TextUtils.isEmpty(userAnswer)) {
                if (userAnswer.contains(label)) {
                    if (nightMode) {
                        holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
                        holder.contentView.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    holder.container.setBackgroundResource(R.drawable.bg_dati_choice_error);
                    holder.stateIcon.setVisibility(View.VISIBLE);
                    holder.stateIcon.setImageResource(R.drawable.icn_wrong);
                } else {
                    if (nightMode) {
                        holder.labelView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                        holder.contentView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                    }
                    holder.stateIcon.setVisibility(View.GONE);
                }
            }

            // 正确答案
            if (!TextUtils.isEmpty(rightAnswer)) {
                if (rightAnswer.contains(label)) {
                    holder.container.setBackgroundResource(R.drawable.bg_dati_choice_select);
                    holder.stateIcon.setVisibility(View.VISIBLE);
                    holder.stateIcon.setImageResource(R.drawable.icn_right);

                    if (nightMode) {
                        holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
                        holder.contentView.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else if (!TextUtils.isEmpty(userAnswer)) {
                    // 非正确答案
                    if (userAnswer.contains(label)) {
                        if (nightMode) {
                            holder.labelView.setTextColor(context.getResources().getColor(R.color.black));
                            holder.contentView.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        // A wrong pick keeps the wrong image set by the earlier block, so only
                        // visibility is needed here.
                        holder.stateIcon.setVisibility(View.VISIBLE);
                    } else {
                        if (nightMode) {
                            holder.labelView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                            holder.contentView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                        }

                        holder.stateIcon.setVisibility(View.GONE);
                    }
                } else {
                    if (nightMode) {
                        holder.labelView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                        holder.contentView.setTextColor(context.getResources().getColor(R.color.color_font_basic_night));
                    }
                    holder.stateIcon.setVisibility(View.GONE);
                }

            }
        }
        // The click listener casts this tag back to int as the tapped row index, so every bind
        // must set it.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null choices list gives zero rows.
        return choices == null ? 0 : choices.size();
    }

    /**
     * Looks up the row's views once per inflated layout; bindChoice hides imageView on every bind.
     */
    public class ChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;
        TextView contentView;
        ImageView imageView;
        LinearLayout container;
        ImageView stateIcon;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.item_choice_textview);
            contentView = (TextView) itemView.findViewById(R.id.item_choice_content_textview);
            imageView = (ImageView) itemView.findViewById(R.id.item_choice_content_imageview);
            container = (LinearLayout) itemView.findViewById(R.id.item_choice_linera);
            stateIcon = (ImageView) itemView.findViewById(R.id.ivState);
            // Every holder receives the same listener, which the field initializer creates when
            // the adapter is constructed.
            itemView.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Receives the tapped row index after userAnswer has been updated and the rows notified.
     */
    public interface OnChoiceClickListener {
        void onChoiceClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup mRecyclerView, int viewType) {
        return createChoiceHolder(mRecyclerView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mRecyclerViewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns ChoiceViewHolder.
        bindChoice((ChoiceViewHolder) mRecyclerViewHolder, position);
    }
}
