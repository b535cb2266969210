/*
 * RecyclerView adapter for a list of consultation entries, each showing a title, time and cover
 * image. Tapping the inner layout opens ZYConsultationDetailsActivity with the entry's detail
 * link, relation id and a fixed title. A tap on the row root goes to an optional
 * ConsultationItemListener with the row's adapter position and the whole list. In select mode,
 * which is any mode other than 0, each row also shows a checked or unchecked image taken from the
 * entry's isSelect flag.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.httpbean.ZYConsultation;

import java.util.List;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ConsultationViewHolder> {

    public interface ConsultationItemListener {
        void onItemClick(int position, List<ZYConsultation.DataBean> items);
    }

    private static final int VIEW_TYPE_ITEM = 0;

    @Override
    public ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_consulata, null);
        return new ConsultationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ConsultationViewHolder holder, final int position) {
        holder.contentView.setText(items.get(position).getBiaoTi());
        holder.timeView.setText(items.get(position).getCreateTime());
        // Picasso shows zi_xt while loading and if loading fails; RGB_565 uses two bytes per pixel
        // and drops alpha.
        com.squareup.picasso.Picasso.with(context).load(items.get(position).getFengMianTu())
                .placeholder(R.mipmap.zi_xt).error(R.mipmap.zi_xt).config(Bitmap.Config.RGB_565).into(holder.coverView);
        // position is captured at bind time, so this tap opens the entry at the index from the
        // last bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                intent.putExtra("Url", items.get(position).getXiangQingLianJie());
                intent.putExtra("RelationId", items.get(position).getRelationId());
                intent.putExtra("Title", "资讯详情");
                context.startActivity(intent);
            }
        });
        // Mode 0 hides the check image; every other value shows it.
        if (selectMode == 0) {
            holder.checkView.setVisibility(View.GONE);
        } else {
            holder.checkView.setVisibility(View.VISIBLE);
            // Reads the current adapter position rather than the captured one to decide which
            // image to show.
            if (items.get(holder.getAdapterPosition()).isSelect()) {
                holder.checkView.setImageResource(R.mipmap.ic_checked);
            } else {
                holder.checkView.setImageResource(R.mipmap.ic_uncheck);
            }
        }
        // Set on the row root, separate from the inner layout's listener above; it reports the
        // adapter position at tap time together with the full list, so the listener can toggle
        // isSelect itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(holder.getAdapterPosition(), items);
            }
        });
    }

    public void setItemClickListener(ConsultationItemListener listener) {
        this.clickListener = listener;
    }

    private ConsultationItemListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    int selectMode = 0;

    /**
     * Redraws all rows so the check images appear or disappear at once.
     */
    public void setSelectMode(int mode) {
        selectMode = mode;
        notifyDataSetChanged();
    }

    private List<ZYConsultation.DataBean> items;
    private Context context;

    /**
     * The list is kept by reference, so the adapter reflects later changes to it once notified.
     */
    public ConsultationAdapter(Context context, List<ZYConsultation.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    class ConsultationViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView timeView;
        ImageView coverView;
        RelativeLayout layout;
        ImageView checkView;


        public ConsultationViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.item_consultation_content);
            timeView = (TextView) itemView.findViewById(R.id.item_consultation_time);
            coverView = (ImageView) itemView.findViewById(R.id.item_consultation_tv);
            layout = (RelativeLayout) itemView.findViewById(R.id.item_consultation_ll);
            checkView = (ImageView) itemView.findViewById(R.id.check_box);
        }
    }

}
