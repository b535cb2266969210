/*
 * Lists sign-in detail records, one row per ZYSignDetail.ResultDataBean, showing each record's
 * name, creation time and signed gold amount. Creating and binding rows are delegated to
 * createItemViewHolder and bindItem. The row count follows the list passed to the constructor,
 * which the adapter keeps by reference.
 */
package com.zalronix.anquan.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.signinvite.ZYSignDetail;

import java.util.List;

public class SignDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ZYSignDetail.ResultDataBean> details;

    public SignDetailAdapter(Context context, List<ZYSignDetail.ResultDataBean> details) {
        this.context = context;
        this.details = details;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a SignDetailViewHolder.
        bindItem((SignDetailViewHolder) holder, position);
    }

    @NonNull
    public SignDetailViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.sign_details_item, viewGroup, false);
        return new SignDetailViewHolder(view);
    }

    public void bindItem(@NonNull SignDetailViewHolder holder, int i) {
        ZYSignDetail.ResultDataBean bean = details.get(i);
        holder.nameText.setText(bean.getDetailsName());
        holder.timeText.setText(bean.getCreateTime());
        holder.goldText.setText("+" + bean.getGold());
        // This check decides the final gold text: a value of zero or more gets a leading plus
        // sign, while a negative value already carries its minus sign and is shown as it is.
        if (bean.getGold() < 0) {
            holder.goldText.setText(bean.getGold() + "");
        } else {
            holder.goldText.setText("+" + bean.getGold());
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class SignDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView timeText;
        private TextView goldText;

        public SignDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv1, tv2 and tv3 in sign_details_item hold the name, the creation time and the gold
            // amount, in that order.
            nameText = itemView.findViewById(R.id.tv1);
            timeText = itemView.findViewById(R.id.tv2);
            goldText = itemView.findViewById(R.id.tv3);
        }
    }
}
