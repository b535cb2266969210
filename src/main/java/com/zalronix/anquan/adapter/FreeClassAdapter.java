/*
 * Shows free-class subjects in a RecyclerView. Each row gets a study-count line, an optional
 * rounded cover image, the subject name and a short tagline chosen from that name.
 * onCreateViewHolder and onBindViewHolder only forward to inflateViewHolder and bindItem, which do
 * the work. The subjects list and context come from the constructor and are read on every bind. A
 * tap hands the row position to the listener registered through setItemClickListener.
 */
package com.zalronix.anquan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.RoundedCornersTransform;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.utils.ImageLoadHelper;

import java.util.List;

public class FreeClassAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference and never changed here, so getItemCount and bindItem always read its
     * current contents.
     */
    private List<ZYFreeClassBean.DataBean.APIShiTingKeListBean> subjects;
    /**
     * Must be set before any row is tapped, because the row click handler calls it without a null
     * check.
     */
    public FreeClassItemClickListener itemClickListener;

    public interface FreeClassItemClickListener {
        void onItemClick(int position);
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((FreeClassViewHolder) holder, position);
    }
/**
 * Looks up the row's views once, when the holder is created, so bindItem only has to set values on
 * them.
 */
class FreeClassViewHolder extends RecyclerView.ViewHolder {
    private ImageView backgroundImage;
    private RelativeLayout imageLayout;
    private TextView messageText;
    private TextView studyCountText;
    private TextView titleText;

    public FreeClassViewHolder(View itemView) {
        super(itemView);
        this.studyCountText = (TextView) itemView.findViewById(R.id.item_xuexi);
        this.titleText = (TextView) itemView.findViewById(R.id.item_Subject_tititle);
        this.messageText = (TextView) itemView.findViewById(R.id.item_message);
        this.backgroundImage = (ImageView) itemView.findViewById(R.id.item_bg_image);
        this.imageLayout = (RelativeLayout) itemView.findViewById(R.id.item_imageRelative);

    }
}

    /**
     * 将适配器上面的控件和Viewholder上的控件进行绑定
     */
    @androidx.annotation.NonNull
    public FreeClassViewHolder inflateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType){
        // Inflates with no parent, so layout attributes on the row's root are not resolved against
        // the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_freeclassitem, null);
        return new FreeClassViewHolder(itemView);
    }

    /**
     * 给ViewHolder上的控件赋值
     */
    @SuppressLint("ResourceAsColor")
    public void bindItem(@androidx.annotation.NonNull FreeClassViewHolder holder, final int position) {
        String subjectName = subjects.get(position).getSubjectName();
        // The count is an int turned into text with a suffix, so 120 shows as "120人学习".
        holder.studyCountText.setText(Integer.toString(subjects.get(position).getXueXiMan())+"人学习");
        // The image is requested only for a non-empty picUrl. Otherwise backgroundImage is
        // cleared here.
        if (!TextUtils.isEmpty(subjects.get(position).getPicUrl())) {
            String picUrl = ImageLoadHelper.getFullImageUrl(subjects.get(position).getPicUrl());
            // The transform rounds the corners with radius 10, and fit() scales the image to the
            // ImageView's measured size.
            com.squareup.picasso.Picasso.with(context).load(picUrl)
                    .transform(new RoundedCornersTransform(10))
                    .fit()
                    .into(holder.backgroundImage);
        } else {
            // Cancelling first stops a load started by an earlier binding of this reused view from
            // finishing into it after the clear.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.backgroundImage);
            holder.backgroundImage.setImageDrawable(null);
        }
        holder.titleText.setText(subjectName);
        // Matching uses contains and the first hit wins, so the order of these checks matters for
        // names holding several phrases. A name matching none clears messageText.
        if (subjectName.contains("安全生产技术")) {
            holder.messageText.setText("化零为整、掌握考点");
        } else if (subjectName.contains("安全生产管理知识")) {
            holder.messageText.setText("难点突出、难点详尽");
        } else if (subjectName.contains("安全生产法规及相关知识")) {
            holder.messageText.setText("知法懂法、灵活运用");
        } else if (subjectName.contains("煤矿安全技术实务")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("金属非金属矿山安全技术实务")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("化工安全技术")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("金属冶炼安全技术")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("建设施工安全技术")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("道路施工安全技术")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("其他安全技术")) {
            holder.messageText.setText("归纳总结、巧妙记忆");
        } else if (subjectName.contains("共享课")) {
            holder.messageText.setText("政策详知、总体把握");
        } else {
            holder.messageText.setText("");
        }
        // The listener captures the position from bind time, so a tap reports the index this row
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null; an empty list shows no rows.
        return subjects.size();
    }


    /**
     * Keeps the list without copying it; the context is used for inflating rows and for Picasso.
     */
    public FreeClassAdapter(Context context, List<ZYFreeClassBean.DataBean.APIShiTingKeListBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }
    public void setItemClickListener(FreeClassItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
