/*
 * Shows the stem of a question as rows of text or image pieces. The constructor substitutes a
 * default type name when none is given. It also guarantees at least one row by adding an empty
 * text entry. bindStem treats qType "1" as text, styled through CommonUtils from boldText and
 * style, with each "<HH>" turned into a line break. Any other type hides the text and loads the
 * content into the image container. Empty content hides the whole row, and row 0 is handled on its
 * own path.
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

import java.util.ArrayList;
import java.util.List;

public class StemAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> contents;

    private String typeName;

    private ImageLoadHelper imageLoader;

    private int sbjType;

    //字号
    private int textSize;

    private boolean boldText;

    private int style;

    public StemAdapter(Context context, int sbjType, String typeName, ImageLoadHelper imageLoader,
                       List<QuestionsBean.SbjSubContentListBean.SbjContentListBeanX> contents, int textSize, boolean boldText, int style) {

        this.context = context;
        this.sbjType = sbjType;
        inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.typeName = typeName;
        this.contents = contents;

        this.textSize = textSize;
        this.boldText = boldText;
        this.style = style;

        // An empty or null type name is replaced with a fixed default string.
        if (TextUtils.isEmpty(this.typeName)) {
            this.typeName = "未知题型";
        }

        // Ensures at least one row by adding an empty text entry, which bindStem then hides. A
        // non-null empty list passed in is changed in place; a null one is replaced by a new list.
        if (contents == null || contents.size() == 0) {
            QuestionsBean.SbjSubContentListBean.SbjContentListBeanX content = new QuestionsBean.SbjSubContentListBean.SbjContentListBeanX();

            content.setQType("1");
            content.setQContent("");
            if (this.contents == null) {
                this.contents = new ArrayList<>();
            }
            this.contents.add(content);
        }
    }

    public StemViewHolder createStemHolder(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_dati_tigan_layout, null);
        StemViewHolder holder = new StemViewHolder(view);
        return holder;
    }

    /**
     * Any qType other than "1" is treated as image content.
     */
    public void bindStem(StemViewHolder holder, int position) {
        String type = contents.get(position).getQType();
        String content = contents.get(position).getQContent();

        // Row 0 takes its own path: for image content it leaves the text view visible but sets it
        // to the still-empty builder. Later image rows hide the text view instead.
        if (position == 0) {
            holder.contentView.setVisibility(View.VISIBLE);

            StringBuilder builder = new StringBuilder();

            // Empty content hides both views, so the placeholder row added by the constructor
            // takes no visible space.
            if (content == null || content.equals("")) {
                holder.contentView.setVisibility(View.GONE);
                holder.layout.setVisibility(View.GONE);
            } else {
                if ("1".equals(type)) {
                    //设置字体颜色
                    CommonUtils.setHintTextColorByTheme(holder.contentView, boldText);
                    //设置字号
                    CommonUtils.setTitleTextSize(context, holder.contentView, style);
                    // The image container is hidden explicitly because a recycled holder may last
                    // have shown an image.
                    holder.layout.setVisibility(View.GONE);
                    builder.append(content.replace("<HH>", "\n"));
                } else {
                    holder.layout.setVisibility(View.VISIBLE);
                    imageLoader.loadImage(holder.imageView, content);
                }
                // For image content the builder is empty, so this clears any text a recycled view
                // still held.
                holder.contentView.setText(builder);
            }

        } else {

            if (content == null || content.equals("")) {
                holder.contentView.setVisibility(View.GONE);
                holder.layout.setVisibility(View.GONE);
            } else {
                if ("1".equals(type)) {
                    //设置字体颜色
                    CommonUtils.setHintTextColorByTheme(holder.contentView, boldText);

                    //设置字号
                    CommonUtils.setTitleTextSize(context, holder.contentView, style);
                    // Both views get an explicit visibility because a holder may come back from a
                    // row of the other kind.
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.layout.setVisibility(View.GONE);
                    holder.contentView.setText(content.replace("<HH>", "\n"));
                } else {
                    holder.contentView.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.VISIBLE);
                    imageLoader.loadImage(holder.imageView, content);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // After the constructor the list is non-null with at least one entry, so this returns at
        // least 1.
        return contents == null ? 0 : contents.size();
    }

    public class StemViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        ImageView imageView;

        View layout;

        public StemViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.item_tigan_textview);
            imageView = (ImageView) itemView.findViewById(R.id.item_tigan_imageview);

            // Container around imageView, shown for image rows and hidden for text rows.
            layout = itemView.findViewById(R.id.item_tigan_layout);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup mRecyclerView, int viewType) {
        return createStemHolder(mRecyclerView, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mRecyclerViewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns StemViewHolder.
        bindStem((StemViewHolder) mRecyclerViewHolder, position);
    }
}
