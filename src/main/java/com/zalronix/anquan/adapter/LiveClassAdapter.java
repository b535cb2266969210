/*
 * Lists live classes with their name, teacher, a start-to-end time line and a status label. The
 * status comes from the current clock compared with the row's parsed start and end times.
 * bindLiveItem parses both times with one pattern; if either fails, it blanks the time fields and
 * leaves the row without a click handler. A tap needs a non-empty user group id and checks the
 * clock again. It opens ZYSeedingActivity only while the class is live; otherwise it shows a toast
 * or opens the login screen.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference and read on every bind and every tap.
     */
    private List<APIKeChengAllListBean> liveClasses;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLiveItem((LiveClassViewHolder) holder, position);
    }
    class LiveClassViewHolder extends RecyclerView.ViewHolder {

        private TextView liveNameText;
        private TextView statusText;
        private TextView teacherText;
        private TextView timeText;

        public LiveClassViewHolder(View itemView) {
            super(itemView);
            this.statusText = (TextView) itemView.findViewById(R.id.item_zhengzaizhibo);
            this.liveNameText = (TextView) itemView.findViewById(R.id.item_zhiboke);
            this.timeText = (TextView) itemView.findViewById(R.id.item_freeClass_time);
            this.teacherText = (TextView) itemView.findViewById(R.id.item_teacher);
        }
    }

    /**
     * 将适配器上面的控件和Viewholder上的控件进行绑定
     */
    public LiveClassViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the row root's layout attributes are not resolved against
        // the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_freeclass_live, null);
        return new LiveClassViewHolder(itemView);
    }

    /**
     * 给ViewHolder上的控件赋值
     */
    public void bindLiveItem(LiveClassViewHolder holder, final int position) {
        holder.liveNameText.setText(liveClasses.get(position).getLiveClaaName());
        holder.teacherText.setText("老师："+liveClasses.get(position).getZhiBoLaoShi());
        // Both time strings must begin with text matching this pattern, for example "yyyy-MM-dd
        // 19:00:00"; otherwise parse throws and the catch below blanks the row.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Captured once at bind time for the status label. The click handler reads the clock
        // again at the moment the row is tapped.
        final Date nowTime = new Date();
        String stattime = liveClasses.get(position).getStartTime().toString().trim();
        String endtime = liveClasses.get(position).getEndTime().toString().trim();
        Date timeStart1 = null;
        Date bigTimeEnd1 = null;
        try {
            timeStart1 =  df.parse(stattime);
            bigTimeEnd1 = df.parse(endtime);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.statusText.setText("");
            holder.timeText.setText("");
            // Removing the listener stops a row whose times failed to parse from keeping a handler
            // set by an earlier binding.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final Date finalTimeStart = timeStart1;
        final Date finalBigTimeEnd = bigTimeEnd1;
        //时间比较
        long seconds=(nowTime.getTime()- finalTimeStart.getTime());
        long bigSeconds=(finalBigTimeEnd.getTime()-nowTime.getTime());
        if (seconds>0 && bigSeconds>0){
            holder.statusText.setText("正在直播");
        }else if (nowTime.getTime()- finalBigTimeEnd.getTime()>0){
            holder.statusText.setText("直播结束");
        }else {
            holder.statusText.setText("直播预告");
        }
        // Built from the raw strings rather than the parsed dates; see getShowTime.
        holder.timeText.setText(getShowTime(liveClasses.get(position).getStartTime(),liveClasses.get(position).getEndTime()).toString());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is judged only by a non-empty user group id.
                if (!TextUtils.isEmpty(UserPrefs.getUserGroupId()) && !UserPrefs.getUserGroupId().equals("")){
                    //时间比较
                    Date tapTime = new Date();
                    long seconds=(tapTime.getTime()- finalTimeStart.getTime());
                    long bigSeconds=(finalBigTimeEnd.getTime()-tapTime.getTime());
                    //再次判断时间
                    if (seconds>0 && bigSeconds>0){
                        // This is the same three-way split as the label, evaluated at the
                        // moment of the tap.
                        Intent intent = new Intent(context, ZYSeedingActivity.class);
                        intent.putExtra("ServiceType",liveClasses.get(position).getServiceType().toString());
                        // NickName is added only when a user name exists; the other extras are
                        // always sent.
                        if (liveClasses.get(position).getUserName()!=null){
                            intent.putExtra("NickName", liveClasses.get(position).getUserName().toString());
                        }
                        intent.putExtra("Num", liveClasses.get(position).getNum().toString());
                        intent.putExtra("JoinPwd", liveClasses.get(position).getCode().toString());
                        intent.putExtra("Domain", liveClasses.get(position).getDomain().toString());
                        intent.putExtra("LiveClassName", liveClasses.get(position).getLiveClaaName().toString());
                        context.startActivity(intent);

                    }else if (tapTime.getTime()- finalBigTimeEnd.getTime()>0){
                        Toast.makeText(context,"直播已结束",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context,"直播尚未开始",Toast.LENGTH_SHORT).show();
                    }
                }else {


                    Toast.makeText(context,"你还没有登录",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context,ZYLoginActivity2.class);
                    context.startActivity(intent);
                }




            }
        });
    }

    @Override
    public int getItemCount() {
        return liveClasses.size();
    }
    public LiveClassAdapter(Context context, List<APIKeChengAllListBean> liveClasses) {
        this.context = context;
        this.liveClasses = liveClasses;
    }
    //直播开始时间格式化
    private StringBuffer getShowTime(String s, String e) {
        String start = s.substring(0, s.length() - 3);
        String end = e.substring(e.length() - 8);
        String endTime = end.substring(0, end.length() - 3);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(start).append("-").append(endTime);
        return stringBuffer;
    }

}
