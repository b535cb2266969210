/*
 * Shows a question's answer options in a RecyclerView, one row per option, as either text or an
 * image. getItemViewType turns each option's qType into a view type, onCreateViewHolder inflates
 * the text layout for type 1 and the image layout for every other type, and onBindViewHolder fills
 * the matching holder from the option's qContent. The highlight flag and font size given at
 * construction style text rows only.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.List;

public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuestionsBean.AnswerList> answerList;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoadHelper imageLoader;
    private boolean highlight;
    private int fontSize;

    /**
     * Parses qType as a decimal int, so a present qType must be numeric; a null or empty qType
     * falls back to 1. For example "1" selects the text row, while "2" gives 2, which
     * onCreateViewHolder sends to the image layout.
     */
    public int getItemViewType(int position) {
        String qType = this.answerList.get(position).getQType();
        if (!TextUtils.isEmpty(qType)) {
            return Integer.parseInt(qType);
        }
        return 1;
    }

    /**
     * Keeps the caller's list by reference, so edits to it appear only after the adapter is
     * notified; the inflater is built once here from the context.
     */
    public AnswerListAdapter(Context context, ImageLoadHelper imageLoadHelper, List<QuestionsBean.AnswerList> list, boolean highlight, int fontSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoadHelper;
        this.answerList = list;
        this.highlight = highlight;
        this.fontSize = fontSize;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = this.inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextViewHolder(view);
            return holder;
        }
        View view = this.inflater.inflate(R.layout.item_dati_answer_image_layout, null);
        holder = new ImageViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled across positions, so every branch below writes to the row's view; a
        // row with empty content would otherwise keep an earlier row's text or image.
        String qContent = (this.answerList.get(position)).getQContent();
        // When the content is empty, the row's view is cleared instead.
        if (!TextUtils.isEmpty(qContent)) {
            // The type is recomputed from the same item, so the cast below matches the holder that
            // onCreateViewHolder built for this position.
            if (getItemViewType(position) == 1) {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.textView.setText(qContent);
                CommonUtils.setHintTextColorByTheme(textViewHolder.textView, this.highlight);
                CommonUtils.setTitleTextSize(this.context, textViewHolder.textView, this.fontSize);
                return;
            }
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Image rows pass qContent to the image loader as the source and ignore highlight and
            // fontSize.
            this.imageLoader.loadImage(imageViewHolder.imageView, qContent);
        } else if (getItemViewType(position) == 1) {
            ((TextViewHolder) holder).textView.setText(null);
        } else {
            ((ImageViewHolder) holder).imageView.setImageDrawable(null);
        }
    }

    /**
     * A null list counts as empty and gives zero rows.
     */
    public int getItemCount() {
        return this.answerList == null ? 0 : this.answerList.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
