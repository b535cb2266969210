/*
 * Shows the lessons of a recorded course. Each row has a title, a play icon that marks the
 * selected lesson, and a download control that reflects the lesson's stored download status.
 * Tapping the download icon starts a download at once on Wi-Fi. On other networks it first checks
 * a saved "Switch" preference and asks for confirmation. Either way, the download is requested by
 * posting a VideoEvent on the default EventBus. Selection lives in each lesson's isRecod flag and
 * is kept exclusive by clearing all flags before setting one. It can come from a title tap, which
 * also calls the listener, or from selectItem.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.event.VideoEvent;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.utils.NetworkUtils2;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter {
    private Handler handler;
    private List<ZYPlayLuBoBean.DataBean> lessons;
    private Activity activity;
    /**
     * Must be set through setListener before any title is tapped, because the tap handler calls it
     * without a null check.
     */
    public OnLessonSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PlayViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * lessons is held by reference, so selection flags written here change the caller's beans too.
     */
    public PlayListAdapter(Activity activity, List<ZYPlayLuBoBean.DataBean> lessons) {
        this.activity = activity;
        this.lessons = lessons;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public PlayViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_play, parent, false);
        return new PlayViewHolder(view);
    }

    public void bindItem(final PlayViewHolder holder, final int position) {
        //判断数据库是否已存在
        DownloadItem downloadInfo = DownloadDao.getDownload(activity, lessons.get(position).getLessonId());
        if (downloadInfo != null) {
            //数据库中存在的条目  根据下载状态修改相关UI
            switch (downloadInfo.downloadStatus) {
                case 4:
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.downloadsText.setVisibility(View.VISIBLE);
                    holder.downloadsText.setText("");
                    holder.downloadsText.setTextColor(Color.parseColor("#999999"));
                    break;
                case 1:
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.downloadsText.setVisibility(View.VISIBLE);
                    holder.downloadsText.setText("");
                    holder.downloadsText.setTextColor(Color.parseColor("#F85959"));
                    break;
                case 3:
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.downloadsText.setVisibility(View.VISIBLE);
                    holder.downloadsText.setText("");
                    holder.downloadsText.setTextColor(Color.parseColor("#999999"));
                    break;
                case 2:
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.downloadsText.setVisibility(View.VISIBLE);
                    holder.downloadsText.setText("");
                    break;
                default:
                    holder.downloadImage.setVisibility(View.VISIBLE);
                    holder.downloadsText.setVisibility(View.GONE);
                    break;
            }
        } else {
            //数据库中不存在的条目  则显示下载图标
            holder.downloadImage.setVisibility(View.VISIBLE);
            holder.downloadsText.setVisibility(View.GONE);
        }
        holder.titleText.setText(lessons.get(position).getLessonName());
        holder.downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Wi-Fi the icon is swapped for the label before the event is posted. On other
                // networks, the "Switch" preference (false when unset) decides whether the confirm
                // dialog appears or the download is refused with a toast.
                if (NetworkUtils2.isWifiConnected(activity)) {
                    holder.downloadImage.setVisibility(View.GONE);
                    holder.downloadsText.setVisibility(View.VISIBLE);
                    ToastUtils.show("正在下载，前往下载查看");
                    downloadLesson(position);
                } else {
                    boolean b = (boolean) SpUtils.get(activity, "Switch", false);
                    if (b) {//在移动网络下载点击事件联网提示框
                        showMobileDataDialog(position, holder.downloadImage, holder.downloadsText);
                    } else {
                        ToastUtils.show("当前不允许移动数据下载");
                    }
                }
            }
        });
        // The icon and title color are chosen from the flag on every bind. This is what lets the
        // later notifyDataSetChanged redraw all rows to match the new selection.
        if (lessons.get(position).isRecod()) {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.colorRemind));
            holder.playImage.setImageResource(R.mipmap.bf);
        } else {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.title_color));
            holder.playImage.setImageResource(R.mipmap.bf_mr);
        }
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared first so that only the tapped lesson stays marked. The
                // direct color and icon changes on this holder are then replaced by the full
                // rebind that notifyDataSetChanged triggers.
                for (ZYPlayLuBoBean.DataBean lesson : lessons) {
                    lesson.setRecod(false);
                }
                lessons.get(position).setRecod(true);
                listener.onSelected(position);
                holder.titleText.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
                holder.playImage.setImageResource(R.mipmap.bf);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * The dialog needs activity to be a FragmentActivity. If the cast or the dialog fails, the
     * exception is caught and nothing is shown, so no download starts.
     */
    public void showMobileDataDialog(final int position, final ImageView imageView, final TextView textView) {
        /**
         * 显示在移动网络下载弹框
         */
        try {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            ConfirmDialog.newInstance("",
                    "",
                    "", "")
                    .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            // The download is requested only after confirmation, and the views are
                            // swapped to the label only then.
                            downloadLesson(position);
                            imageView.setVisibility(View.GONE);
                            textView.setVisibility(View.VISIBLE);
                        }
                    }).show(fragmentActivity.getSupportFragmentManager());
        } catch (Exception e) {
        }
    }

    private void downloadLesson(int position) {
        /**
         * 下载方法
         */
        EventBus.getDefault().post(new VideoEvent(2, lessons.get(position).getLessonId()));
    }

    private void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    class PlayViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout titleLayout;
        private TextView titleText;
        private ImageView playImage, downloadImage;
        private TextView downloadsText;

        public PlayViewHolder(View view) {
            super(view);
            downloadsText = view.findViewById(R.id.Downloads);
            titleText = view.findViewById(R.id.item_chil);
            playImage = view.findViewById(R.id.item_bf_image);
            titleLayout = view.findViewById(R.id.item_play_titlelinear);
            downloadImage = view.findViewById(R.id.Downloads_image);
        }
    }

    public void setListener(OnLessonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Applies the same exclusive selection as a title tap and refreshes every row. Unlike a tap,
     * it does not call the listener. position must be a valid index into lessons.
     */
    public void selectItem(int position) {
        for (ZYPlayLuBoBean.DataBean lesson : lessons) {
            lesson.setRecod(false);
        }
        lessons.get(position).setRecod(true);
        notifyDataSetChanged();
    }

    /**
     * onSelected receives the adapter position of the tapped title, after its lesson's flag is set
     * and before the rows are refreshed.
     */
    public interface OnLessonSelectListener {
        void onSelected(int position);
    }
}
