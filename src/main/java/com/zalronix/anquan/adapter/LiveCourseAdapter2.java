/*
 * Lists live classes. Each row gets a nested three-column grid of teachers, the class name, a time
 * label, and a badge whose background depends on whether the current moment falls between the
 * class's parsed start and end. Start and end are parsed once per bind and captured by the row's
 * click listener. When the row is tapped, the clock is read again: inside the window it opens
 * ZYSeedingActivity with the class's connection extras, otherwise it shows a toast.
 * onCreateViewHolder always builds a LiveCourseViewHolder, which is what the cast in
 * onBindViewHolder depends on.
 */
package com.zalronix.anquan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.ZYLaoShiImageBean;
import com.zalronix.anquan.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveCourseAdapter2 extends RecyclerView.Adapter {
    private List<APIKeChengAllListBean> courses;
    private Context context;

    @Override
    @SuppressLint({"NewApi", ""})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LiveCourseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * courses is kept by reference, and getItemCount reads it directly, so it must not be null.
     */
    public LiveCourseAdapter2(Context context, List<APIKeChengAllListBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    public LiveCourseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_room, parent, false);
        return new LiveCourseViewHolder(view);
    }

    @SuppressLint({"NewApi", ""})
    public void bindItem(LiveCourseViewHolder holder, final int position) {
        // buildTeacherList returns at most one entry. A new TeacherImageAdapter and
        // GridLayoutManager are set on the nested list each time the row is bound.
        TeacherImageAdapter teacherImageAdapter = new TeacherImageAdapter(context,
                buildTeacherList(courses.get(position).getZhiBoLaoShi(), courses.get(position).getIsGongKaiKe()));
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        holder.teacherRecycler.setLayoutManager(manager);
        holder.teacherRecycler.setAdapter(teacherImageAdapter);
        //进入判断，直播时间控制
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        Date start = null;
        Date end = null;
        // On a parse failure the row shows only the name and clears the time. The click listener
        // is set to null because a recycled holder would otherwise keep a listener bound to
        // another class's times.
        try {
            start = df.parse(courses.get(position).getStartTime().trim());
            end = df.parse(courses.get(position).getEndTime().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
            holder.nameText.setText(courses.get(position).getLiveClaaName());
            holder.timeText.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Both differences must be strictly positive. A moment exactly equal to start or end
        // counts as outside the window and gets the zhibo background.
        if (now.getTime() - start.getTime() > 0 && end.getTime() - now.getTime() > 0) {
            holder.enrollText.setBackground(context.getResources().getDrawable(R.drawable.zhibotwo));
        } else {
            holder.enrollText.setBackground(context.getResources().getDrawable(R.drawable.zhibo));
        }

        //开始时间的判断
        String startStr = courses.get(position).getStartTime().toString().trim();
        String startsTime = startStr.substring(0, 10);
        String startClock = startStr.substring(startStr.length() - 8);//把时分秒提取出来
        String startTime = startClock.substring(0, 5);
        //结束时间的判断
        String endStr = courses.get(position).getEndTime().toString().trim();
        String endTime = endStr.substring(endStr.length() - 8);//把时分秒提取出来
        String endTimes = endTime.substring(0, 5);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(startTime).append("-").append(endTimes);
        // The label is the full start value, then " -", then the end's part from its first space.
        // For example, an end of "X 18:30:00" adds " 18:30:00", giving start + " - 18:30:00".
        holder.timeText.setText(courses.get(position).getStartTime() + " -" + extractTimePart(courses.get(position).getEndTime()));
        holder.enrollText.setText("");
        holder.nameText.setText(courses.get(position).getLiveClaaName());

        // start and end are reassigned after their declaration, so they are not effectively final.
        // These final copies are what the anonymous listener is allowed to capture.
        final Date finalStart = start;
        final Date finalEnd = end;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock is read again at the moment of the tap.
                Date tapTime = new Date();
                // There are three outcomes: inside the window opens the live screen, after end
                // shows the first toast, and anything else shows "直播尚未开始". A tap exactly at start
                // or exactly at end therefore lands in the last branch.
                if (tapTime.getTime() - finalStart.getTime() > 0 && finalEnd.getTime() - tapTime.getTime() > 0) {
                    Intent intent = new Intent(context, ZYSeedingActivity.class);
                    intent.putExtra("ServiceType", courses.get(position).getServiceType());
                    // A null user name is replaced by a fixed NickName value, so the extra is
                    // always present.
                    if (!(courses.get(position).getUserName() == null)) {
                        intent.putExtra("NickName", courses.get(position).getUserName());
                    } else {
                        intent.putExtra("NickName", "123456789");
                    }
                    intent.putExtra("Num", courses.get(position).getNum());
                    intent.putExtra("JoinPwd", courses.get(position).getCode());
                    intent.putExtra("Domain", courses.get(position).getDomain());
                    intent.putExtra("LiveClassName", courses.get(position).getLiveClaaName());
                    context.startActivity(intent);
                } else if (tapTime.getTime() - finalEnd.getTime() > 0) {
                    ToastUtils.show("");
                } else {
                    ToastUtils.show("直播尚未开始");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    class LiveCourseViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;
        TextView timeText;
        TextView enrollText;
        RecyclerView teacherRecycler;

        public LiveCourseViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.live_tanCanName_text);
            priceText = view.findViewById(R.id.live_price_text);
            timeText = view.findViewById(R.id.live_time_text);
            enrollText = view.findViewById(R.id.live_baoming_text);
            teacherRecycler = view.findViewById(R.id.live_recycelerview);
        }
    }

    /**
     * Returns the text from the first space to the end, keeping that space. It returns null when
     * the value is empty or has no space.
     */
    private String extractTimePart(String time) {
        if (!TextUtils.isEmpty(time) && time.indexOf(" ") != -1) {
            String timeSubstring = time.substring(time.indexOf(" "), time.length());
            return timeSubstring;
        }
        return null;
    }

    /**
     * Builds a one-element list from a non-empty teacher name, flagged as my-live with the
     * public-class value passed through and an empty image. An empty or null name gives an empty
     * list, so the grid shows nothing.
     */
    private List<ZYLaoShiImageBean> buildTeacherList(String teacherName, String IsGongKaiKe) {
        List<ZYLaoShiImageBean> zyTeacherInfoBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(teacherName)) {
            ZYLaoShiImageBean zyLaoShiImageBean = new ZYLaoShiImageBean();
            zyLaoShiImageBean.setGongKaiKe(IsGongKaiKe);
            zyLaoShiImageBean.setMyLive(true);
            zyLaoShiImageBean.setmTeacherImage("");
            zyLaoShiImageBean.setmTeacherName(teacherName);

            zyTeacherInfoBeans.add(zyLaoShiImageBean);
        }
        return zyTeacherInfoBeans;
    }
}
