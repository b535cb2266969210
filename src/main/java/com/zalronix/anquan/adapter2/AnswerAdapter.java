/*
 * Shows the explanation entries of a question, each row being either text or an image.
 * getItemViewType reads the entry's QType string, and an empty value counts as 1. Type 1 builds a
 * text row and any other number builds an image row. onBindViewHolder asks getItemViewType again
 * to pick the holder cast, so the cast always matches the holder built for that position. Text
 * rows take the font size and night-mode colour given to the constructor, and image rows pass the
 * content string to the image loader.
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

public class AnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    //答案列表
    private List<QuestionsBean.ExplainListBean> explainList;
    private LayoutInflater inflater;
    private ImageLoadHelper imageLoader;
    private boolean nightMode;
    private int textSize;

    /**
     * The text size and night mode are fixed for the adapter's lifetime; a theme or size change
     * needs a new adapter.
     */
    public AnswerAdapter(Context context, ImageLoadHelper imageLoader, List<QuestionsBean.ExplainListBean> explainList, boolean nightMode, int textSize) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.explainList = explainList;
        this.nightMode = nightMode;
        this.textSize = textSize;
    }

    @Override
    public int getItemViewType(int position) {
        String qType = explainList.get(position).getQType();
        int type = 1;
        if (!TextUtils.isEmpty(qType)) {
            // Integer.parseInt throws NumberFormatException on a non-numeric QType. For example,
            // "1" or "" gives a text row, and "2" gives an image row.
            type = Integer.parseInt(qType);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 1) {
            // Because the inflate call gets no parent, the root layout params from the XML are not
            // applied to the row.
            view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextAnswerHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new ImageAnswerHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String qContent = explainList.get(position).getQContent();
        // When the content is empty, the row's view is cleared instead.
        if (!TextUtils.isEmpty(qContent)) {
            // The type is derived from the same position that onCreateViewHolder saw, so this cast
            // and the one below match the holder's class.
            if (getItemViewType(position) == 1) {
                TextAnswerHolder textAnswerHolder = (TextAnswerHolder) holder;
                textAnswerHolder.textView.setText(qContent);
                // 设置字体大小
                CommonUtils.setTitleTextSize(context, textAnswerHolder.textView, textSize);
                // 根据夜间模式调节字体颜色
                CommonUtils.setSecondaryTextColorByTheme(textAnswerHolder.textView, nightMode);
            } else {
                ImageAnswerHolder imageAnswerHolder = (ImageAnswerHolder) holder;
                imageLoader.loadImage(imageAnswerHolder.imageView, qContent);
            }
        } else if (getItemViewType(position) == 1) {
            ((TextAnswerHolder) holder).textView.setText(null);
        } else {
            ((ImageAnswerHolder) holder).imageView.setImageDrawable(null);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so get() is never called on it.
        return explainList == null?0:explainList.size();
    }


    /**
     * 文字
     */
    public class TextAnswerHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextAnswerHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.item_dati_answer_textview);
        }
    }

    /**
     * 图片
     */
    public class ImageAnswerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageAnswerHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
