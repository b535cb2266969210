/*
 * Shows teachers as RecyclerView rows with a name and a round avatar. For live entries the avatar
 * is a local drawable chosen by getGongKaiKe. Otherwise it is loaded with Picasso from a full URL
 * that ImageLoadHelper builds from the teacher's image path. The list is kept by reference, and a
 * null list counts as zero rows.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYLaoShiImageBean;
import com.zalronix.anquan.utils.ImageLoadHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ZYLaoShiImageBean> teachers;

    public TeacherImageAdapter(Context context, List<ZYLaoShiImageBean> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateTeacherHolder(parent, viewType);
    }

    @NonNull
    public TeacherViewHolder inflateTeacherHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params in item_teacherimage are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacherimage, null);
        TeacherViewHolder holder = new TeacherViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTeacher((TeacherViewHolder) holder, position);
    }

    public void bindTeacher(@NonNull TeacherViewHolder holder, int position) {
        holder.nameText.setText(teachers.get(position).getmTeacherName());
        // For live entries, getGongKaiKe equal to "1" selects R.drawable.gkk and any other value
        // selects R.drawable.mr. No network load is started.
        if (teachers.get(position).isMyLive()) {
            if (teachers.get(position).getGongKaiKe().equals("1")) {
                holder.avatarImage.setImageResource(R.drawable.gkk);
            } else {
                holder.avatarImage.setImageResource(R.drawable.mr);
            }
        } else {
            // A non-empty image path is expanded into a full URL by ImageLoadHelper before Picasso
            // loads it into the avatar.
            if (!TextUtils.isEmpty(teachers.get(position).getmTeacherImage())) {
                com.squareup.picasso.Picasso.with(context).load(ImageLoadHelper.getFullImageUrl(teachers.get(position).getmTeacherImage())).into(holder.avatarImage);
            } else {
                // Cancelling first stops an earlier Picasso request for this recycled view from
                // finishing later and replacing the cleared image.
                com.squareup.picasso.Picasso.with(context).cancelRequest(holder.avatarImage);
                holder.avatarImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return teachers == null ? 0 : teachers.size();
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarImage;
        TextView nameText;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.item_teacher_image);
            nameText = itemView.findViewById(R.id.item_teacher_text);
        }
    }
}
