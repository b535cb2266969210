/*
 * Renders a month grid of sign-in days in a RecyclerView, one cell per SignDayItem from the list
 * the caller hands in. onCreateViewHolder and onBindViewHolder just delegate to
 * createItemViewHolder and bindItem, which inflate the sign_item layout and style each cell from
 * the item's day, status and continuous-type strings. The adapter keeps the caller's list by
 * reference, so a change to that list shows up only once the caller notifies the adapter.
 */
package com.zalronix.anquan.sign;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;

import java.util.ArrayList;

public class SignCalendarAdapter extends RecyclerView.Adapter{

    /**
     * Used both for the layout inflater and for loading drawables while binding.
     */
    private Context context;
    /**
     * Shared with the caller; the item count and every bind read straight from it.
     */
    private ArrayList<SignDayItem> items;

    public SignCalendarAdapter(Context context, ArrayList<SignDayItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder returns a SignCalendarViewHolder whatever
        // the view type.
        bindItem((SignCalendarViewHolder) holder, position);
    }

    @NonNull
    public SignCalendarViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.sign_item, viewGroup, false);
        return new SignCalendarViewHolder(view);
    }

    public void bindItem(@NonNull SignCalendarViewHolder holder, int i) {
        SignDayItem bean = items.get(i);
        // A day of "0" stands for a cell with no date; binding stops here, so neither the label
        // nor the container is styled for that cell.
        if (TextUtils.equals("0", bean.getDay())) {
            return;
        }
        holder.label.setText(bean.getDay());
        // Status sets the label's text color and background: "1", "0" and "4" get white text on a
        // drawable, "3" gets dark text on the ring drawable, "2" gets dark text with no
        // background, and any other value leaves the label's color and background as they were.
        if (TextUtils.equals("1", bean.getStatus())) {
            holder.label.setTextColor(Color.WHITE);
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_color_oval));
        } else if (TextUtils.equals("0", bean.getStatus())) {
            holder.label.setTextColor(Color.WHITE);
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_gray));
        } else if (TextUtils.equals("3", bean.getStatus())) {
            holder.label.setTextColor(Color.parseColor("#ff333333"));
            holder.label.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_ring));
        } else if (TextUtils.equals("2", bean.getStatus())) {
            holder.label.setTextColor(Color.parseColor("#ff333333"));
            holder.label.setBackground(null);
        } else if (TextUtils.equals("4", bean.getStatus())) {
            holder.label.setTextColor(Color.WHITE);
            holder.label.setBackground(context.getResources().getDrawable(R.mipmap.bg_sign_yellow));
        }

        // Continuous type styles the row container behind the label; for any value other than "1"
        // to "3" the background is set to null, so a recycled cell drops a streak shape left from
        // its previous item.
        if (TextUtils.equals("1", bean.getContinuousType())) {
            //连续签到开始
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_continuous_start));
        } else if (TextUtils.equals("2", bean.getContinuousType())) {
            //连续签到过程
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_continuous));
        } else if (TextUtils.equals("3", bean.getContinuousType())) {
            //连续签到结束
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_sign_continuous_end));
        } else {
            holder.container.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the container and label once per inflated cell, so bindItem does not search the
     * view hierarchy again.
     */
    public class SignCalendarViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView label;

        public SignCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linear);
            label = itemView.findViewById(R.id.tv);
        }
    }
}
