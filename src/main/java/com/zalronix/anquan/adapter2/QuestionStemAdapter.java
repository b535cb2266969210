/*
 * Shows a question's stem as a list of parts, each one text or an image. The first row always
 * starts with the bold bracketed type name followed by its text; for an image part, the picture
 * shows under that label. Later rows show only their text or only their image. Text parts have
 * each "<HH>" turned into a line break. The constructor defaults a missing type name to "未知题型" and
 * a null list to one empty text part, so the label always gets a row.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

public class QuestionStemAdapter extends RecyclerView.Adapter {

    private Context context;
    //题干集合
    private List<QuestionsBean.SbjContentListBean> contentList;
    //题型中文根据QType
    private String typeName;

    private LayoutInflater inflater;
    // 栏目编号
    private int categoryId;
    private ImageLoadHelper imageLoader;
    // 科目编号
    private int subjectId;
    private boolean nightMode;
    private int textSize;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * categoryId and subjectId are only stored; the binding below uses the type name, the list,
     * the image loader, night mode and text size.
     */
    public QuestionStemAdapter(Context context, int categoryId, String typeName,
                               ImageLoadHelper imageLoader, List<QuestionsBean.SbjContentListBean> contentList, int subjectId,
                               boolean nightMode, int textSize) {
        this.nightMode = nightMode;
        this.textSize = textSize;
        this.context = context;
        this.categoryId = categoryId;
        this.inflater = LayoutInflater.from(this.context);
        this.imageLoader = imageLoader;
        this.typeName = typeName;
        this.contentList = contentList;
        this.subjectId = subjectId;

        if (TextUtils.isEmpty(this.typeName))
            this.typeName = "未知题型";
        // 题干为空时
        if (this.contentList == null) {
            // The replacement list holds one empty text part, so row 0 still shows the type label.
            this.contentList = new ArrayList<>();
            if (this.contentList.size() == 0) {
                QuestionsBean.SbjContentListBean sbjContent = new QuestionsBean.SbjContentListBean();
                sbjContent.setQType("1");
                sbjContent.setQContent("");
                this.contentList.add(sbjContent);
            }
        }
    }

    public StemViewHolder createHolder(ViewGroup parent, int viewType) {
        // With no parent given, the root layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.item_dati_tigan_layout, null);
        return new StemViewHolder(view);
    }

    public void bindHolder(StemViewHolder holder, int position) {
        QuestionsBean.SbjContentListBean content = contentList.get(position);
        // 题型 文字 或 图片
        String qType = content.getQType();
        // 题干文字
        String sbjContent = content.getQContent();
        // 根据夜间模式调节字体颜色
        CommonUtils.setSecondaryTextColorByTheme(holder.contentText, nightMode);
        // 设置字体大小
        CommonUtils.setTitleTextSize(context, holder.contentText, textSize);

        // 第一个的时候，显示题型名称
        if (position == 0) {
            // Forced visible because this holder may have been used last for a later image row,
            // which hides the text.
            holder.contentText.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // 加上题型名称 [单选题]
            String typeName = "[" + this.typeName + "]";
            builder.append(typeName);
            builder.append("\n");

            if ("1".equals(qType)) {// 文本
                holder.contentLayout.setVisibility(View.GONE);
                // For example, "A<HH>B" is shown as "A" and "B" on two lines under the label.
                builder.append(sbjContent.replace("<HH>", "\n"));
            } else {// 图片
                // For an image part, the text view still shows the label followed by an empty
                // line.
                holder.contentLayout.setVisibility(View.VISIBLE);
                //设置题干图片
                imageLoader.loadImage(holder.contentImage, sbjContent);
            }
            SpannableString spanString = new SpannableString(builder.toString());
            StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
            spanString.setSpan(span, 0, typeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Night mode only recolours the label; the rest of the text keeps the secondary colour
            // set above.
            if (nightMode) {
                spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_font_common_night)), 0, typeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.contentText.setText(spanString);

        } else {
            // 不为第一个的时候，不显示题型名称
            if ("1".equals(qType)) {//文本
                // Both views are set on every branch because holders are recycled between text and
                // image rows.
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                // 替换字符串
                holder.contentText.setText(sbjContent.replace("<HH>", "\n"));
            } else {//图片
                // The text view is hidden so that a recycled row shows only the image.
                holder.contentText.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                // 图片加载
                imageLoader.loadImage(holder.contentImage, sbjContent);
            }

        }

    }

    @Override
    public int getItemCount() {
        return
                contentList == null ? 0 : contentList.size();
    }

    /**
     * 题干ViewHolder
     */
    public class StemViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        ImageView contentImage;
        /**
         * The container of the image, shown or hidden together with it.
         */
        View contentLayout;

        public StemViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.item_tigan_textview);
            contentImage = (ImageView) view.findViewById(R.id.item_tigan_imageview);
            contentLayout = view.findViewById(R.id.item_tigan_layout);
        }
    }
}
