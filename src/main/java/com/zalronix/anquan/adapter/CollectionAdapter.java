/*
 * Binds collection summaries into RecyclerView rows and reports row taps to a
 * CollectionClickListener registered through setListener. Each row shows a paper name, a collected
 * count and a collection time. The framework overrides only delegate: holders come from
 * inflateCollectionHolder and are filled by bindCollection. The items list is kept by reference,
 * so changes to it show only after the caller notifies the adapter.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;

import java.util.List;

/**
 * collection adapter
 */
public class CollectionAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<ZYCollectionDetails.DataBean>items;
    private CollectionClickListener listener;

    public CollectionAdapter(Activity context, List<ZYCollectionDetails.DataBean>items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateCollectionHolder(parent,viewType);
    }

    public void setListener(CollectionClickListener listener){
        this.listener = listener;
    }

    public CollectionViewHolder inflateCollectionHolder(ViewGroup parent,int viewType){
        // Inflated against the parent with attachToRoot false, so the layout's params come from
        // the RecyclerView while the framework attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection,parent,false);
        CollectionViewHolder holder = new CollectionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCollection((CollectionViewHolder)holder, position);
    }

    public void bindCollection(CollectionViewHolder holder, final int position){
        ZYCollectionDetails.DataBean bean = items.get(position);
        holder.titleText.setText(bean.getPaperName());
        // The count is built by concatenation; for example, a count of 5 gives "收藏5道".
        holder.numberText.setText("收藏"+bean.getShouCangCount()+"道");
        String time = bean.getShouCangTime();
        // Keeps only the text before the first space, so a value like "day time" becomes "day". A
        // value with no space is shown whole.
        if (time.contains(" ")){
            time = time.substring(0,bean.getShouCangTime().indexOf(" "));
        }
        holder.timeText.setText(time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set. The listener receives the bound
                // position and the item at that position.
                if (listener != null){
                    listener.onItemClick(position,items.get(position));
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Callback for row taps, registered through setListener.
     */
    public interface CollectionClickListener{
        void onItemClick(int position,ZYCollectionDetails.DataBean dataBean);
    }

    public class CollectionViewHolder extends RecyclerView.ViewHolder{

        TextView titleText;
        TextView numberText;
        TextView timeText;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView)itemView.findViewById(R.id.item_collection_test_title);
            numberText = (TextView)itemView.findViewById(R.id.item_collection_number);
            timeText = (TextView)itemView.findViewById(R.id.item_collection_subject_time);
        }
    }
}
