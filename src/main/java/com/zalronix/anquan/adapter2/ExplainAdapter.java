/*
 * Shows a list of explanation entries, each either a text row or an image row. getItemViewType
 * decides the row kind from the entry's qType, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder asks getItemViewType again so that its cast matches the holder created
 * for that type. Image rows load their content through the shared ImageLoadHelper.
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
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.List;

public class ExplainAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private ImageLoadHelper imageLoader;

    private List<QuestionsBean.SbjSubContentListBean.ExplainBean> explains;

    public ExplainAdapter(Context context, ImageLoadHelper imageLoader,
                          List<QuestionsBean.SbjSubContentListBean.ExplainBean> explains) {

        this.context = context;

        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.explains = explains;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null qType counts as text type 1. Any other value goes to Integer.parseInt,
        // so non-numeric text throws NumberFormatException.
        String qType = explains.get(position).getQType();
        int type = !TextUtils.isEmpty(qType) ? Integer.parseInt(qType) : 1;
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only type 1 gets the text layout; every other number, for example 0 or 2, gets the image
        // layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new ImageViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String qContent = explains.get(position).getQContent();

        // When the content is empty, the row's view is cleared instead.
        if (!TextUtils.isEmpty(qContent)) {
            // Reading the type again keeps this cast in step with the holder that
            // onCreateViewHolder built for the same position.
            int type = getItemViewType(position);
            if (type == 1) {
                TextViewHolder textHolder = (TextViewHolder) holder;

                textHolder.textView.setText(qContent);
            } else {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                // The content string is passed to ImageLoadHelper as the image source.
                imageLoader.loadImage(imageHolder.imageView, qContent);
            }
        } else if (getItemViewType(position) == 1) {
            ((TextViewHolder) holder).textView.setText(null);
        } else {
            ((ImageViewHolder) holder).imageView.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null explain list gives zero rows.
        return explains == null ? 0 : explains.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_dati_answer_imageview);
        }
    }

}
