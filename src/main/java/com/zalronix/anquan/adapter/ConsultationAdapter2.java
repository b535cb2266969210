/*
 * Shows consultation history entries in a RecyclerView, one item_consulata row per DataBean in the
 * list given to the constructor. onBindViewHolder casts the holder and hands it to bindItem, which
 * fills the title, time and cover and wires two click handlers. Tapping the container opens
 * ZYConsultationDetailsActivity for that entry, while tapping the row reports its position and the
 * whole list to the OnItemClickListener. selectMode is shared by all rows, and setSelectMode
 * rebinds them so the check icon appears or disappears.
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
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;

import java.util.List;

public class ConsultationAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private List<ZYConsultationHistroy.DataBean> dataList;
    /**
     * Mode in which the check icon is hidden; any other selectMode value shows it on every row.
     */
    private static final int DEFAULT_SELECT_MODE=0;
    int selectMode=DEFAULT_SELECT_MODE;

    /**
     * Set through setOnItemClickListener; the row click handler calls it directly, so it has to be
     * set before a row can be tapped.
     */
    private OnItemClickListener itemClickListener;


    public ConsultationAdapter2(Context context, List<ZYConsultationHistroy.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }




    @Override
    public ConsultationViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ConsultationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row is not attached here; RecyclerView adds it when it
        // uses the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_consulata, null);

        ConsultationViewHolder holder = new ConsultationViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsultationViewHolder viewHolder= (ConsultationViewHolder) holder;
        bindItem( viewHolder, position);
    }

    public void bindItem( ConsultationViewHolder holder, final int position) {

        holder.title.setText(dataList.get(position).getBiaoTi());
        holder.time.setText(dataList.get(position).getCreateTime());



        // Picasso loads the cover asynchronously and shows zi_xt both while loading and on
        // failure; RGB_565 decodes without alpha at two bytes per pixel.
        com.squareup.picasso.Picasso.with(context)
                .load(dataList.get(position).getFengMianTu())
                .placeholder(R.mipmap.zi_xt)
                .error(R.mipmap.zi_xt)
                .config(Bitmap.Config.RGB_565)
                .into(holder.cover);

        // The container handler uses the bind-time position captured here; RelationId is sent in
        // its string form.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                intent.putExtra("Url", dataList.get(position).getXiangQingLianJie());
                intent.putExtra("RelationId", dataList.get(position).getRelationId() + "");
                intent.putExtra("Title", "资讯详情");
                context.startActivity(intent);
            }
        });

        //------------------------------选中与未选中状态处理-----------------------------

        if (selectMode==DEFAULT_SELECT_MODE){
            holder.checkBox.setVisibility(View.GONE);
        }else{
            // The icon follows isSelect of the entry at the holder's current adapter position.
            holder.checkBox.setVisibility(View.VISIBLE);
            //设置图标
            if (dataList.get(holder.getAdapterPosition()).isSelect()){
                //选中
                holder.checkBox.setImageResource(R.mipmap.ic_checked);
            }else{
                //未选中
                holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
            }
        }

        //------------------------------item设置点击效果-----------------------------



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The position is read at tap time, not at bind time, and the listener also receives
            // the adapter's own list reference.
            @Override
            public void onClick(View view) {
                //通过监听接口回传item点击的位置
                itemClickListener.onItemClick(holder.getAdapterPosition(),dataList);
            }
        });


    }



    //提供外界设置接口
    public interface OnItemClickListener{
        void onItemClick( int position,List<ZYConsultationHistroy.DataBean> list);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }



    //对外提供设置选择模式的方法
    public void setSelectMode(int selectMode){
        // notifyDataSetChanged rebinds every row, so the check icons follow the new mode at once.
        this.selectMode=selectMode;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which must not be null.
        return dataList.size();
    }

    class ConsultationViewHolder extends RecyclerView.ViewHolder {

        TextView title, time;
        ImageView cover;
        RelativeLayout container;

        ImageView checkBox;

        public ConsultationViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_consultation_content);
            time = view.findViewById(R.id.item_consultation_time);
            cover = view.findViewById(R.id.item_consultation_tv);

            container = view.findViewById(R.id.item_consultation_ll);

            checkBox=view.findViewById(R.id.check_box);

        }
    }

}
