/*
 * Lists free audition lessons, marks the lesson being played, and requests downloads by sending
 * messages to a Handler supplied by the host. bindItem sets each row's download controls from
 * AppSettings and the stored DownloadDao record, then wires the download icon, the text button and
 * the row itself. A download needs a non-empty user group id. On Wi-Fi it is sent at once with a
 * brief popup; off Wi-Fi it waits for showNonWifiDialog's confirmation. The handlers use
 * messageHandler and itemClickListener without null checks, so both setters must run before rows
 * are tapped.
 */
package com.zalronix.anquan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.NetworkUtils2;
import com.zalronix.anquan.utils.SpUtils;

import java.util.List;

public class FreeLessonAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ZYFreeAuditionsBean.DataBean> dataList;
    private ZYDownloadService.DownloadBinder downloadBinder;
    /**
     * Receives every download request built by the click handlers; set through setMessageHandler.
     */
    private Handler messageHandler;
    private String title;
    public OnItemClickListener itemClickListener;
    /**
     * Holds the most recent download popup, so a repeat tap can dismiss it and dismissPopupTask
     * can close it.
     */
    private PopupWindow popupWindow;
    /**
     * Bound to the Looper of the thread that constructs the adapter; it runs dismissPopupTask.
     */
    private Handler popupHandler = new Handler();
    /**
     * Dismisses whatever popupWindow refers to when it runs, which may not be the popup that
     * scheduled it.
     */
    private Runnable dismissPopupTask = new Runnable() {
        @Override
        public void run() {
            popupWindow.dismiss();
        }
    };
    /**
     * Anchor for both popups, which are shown centred on it.
     */
    private LinearLayout rootLayout;
    /**
     * Carries the tapped row from the icon click into showNonWifiDialog, which reads it and then
     * clears it.
     */
    private FreeLessonViewHolder nonWifiHolder;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is held without copying. The activity is used for inflation, resources, toasts,
     * starting activities and the window alpha, and mainFrame becomes the popup anchor.
     */
    public FreeLessonAdapter(List<ZYFreeAuditionsBean.DataBean> dataList, Activity activity, LinearLayout mainFrame) {
        this.dataList = dataList;
        this.activity = activity;
        this.rootLayout = mainFrame;
    }

    public void setMessageHandler(Handler handler) {
        this.messageHandler = handler;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((FreeLessonViewHolder) holder, position);
    }
    class FreeLessonViewHolder extends RecyclerView.ViewHolder {

        private TextView cachedLabel;
        private TextView downloadButton;
        private ImageView downloadIcon;
        private TextView lessonNameText;
        private ImageView playIcon;
        private LinearLayout itemLayout;

        public FreeLessonViewHolder(View itemView) {
            super(itemView);
            this.downloadButton = (TextView) itemView.findViewById(R.id.Downloads);
            this.downloadIcon = (ImageView) itemView.findViewById(R.id.Downloads_image);
            this.lessonNameText = (TextView) itemView.findViewById(R.id.item_chil);
            this.cachedLabel = (TextView) itemView.findViewById(R.id.Cached);
            this.itemLayout = (LinearLayout) itemView.findViewById(R.id.item_free_linear);
            this.playIcon = (ImageView) itemView.findViewById(R.id.item_bf_image);

        }
    }

    /**
     * 将适配器上面的控件和Viewholder上的控件进行绑定
     */
    public FreeLessonViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_free, parent, false);
        return new FreeLessonViewHolder(itemView);
    }

    /**
     * 给ViewHolder上的控件赋值
     */
    public void bindItem(final FreeLessonViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Making the holder non-recyclable stops the visibility changes that click handlers make
        // directly on its views from showing up at another position through reuse.
        holder.setIsRecyclable(false);
        // Looked up by lesson id on every bind; it is null when no record exists.
        DownloadItem download = DownloadDao.getDownload(activity, dataList.get(position).getLessonId());
        // When this setting equals "1", the text button is shown regardless of any download
        // record.
        if (AppSettings.getUserCloseDownValue().equals("1")) {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);
            holder.cachedLabel.setVisibility(View.GONE);
        } else {
            // With no record, the three views keep the visibility given by the layout.
            if (download != null) {
                // Status 4 shows the cached label; any other status shows the download icon.
                if (download.downloadStatus == 4) {
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.cachedLabel.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.GONE);
                } else {
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    holder.cachedLabel.setVisibility(View.GONE);
                    holder.downloadButton.setVisibility(View.GONE);
                }
            }
        }

        holder.lessonNameText.setText(dataList.get(position).getLessonName());
        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a group id, the tap opens the login screen instead of requesting a
                // download.
                if (!TextUtils.isEmpty(UserPrefs.getUserGroupId()) && !UserPrefs.getUserGroupId().equals("")) {
                    if (NetworkUtils2.isWifi(activity)) {
                        holder.downloadIcon.setVisibility(View.GONE);
                        holder.downloadButton.setVisibility(View.VISIBLE);
                        holder.cachedLabel.setVisibility(View.GONE);
                        // The non-Wi-Fi path sets the same flag, but only after the user chooses
                        // to continue.
                        dataList.get(position).setBool(true);
                        // Dismissing first avoids stacking popups when taps come faster than the
                        // one-second auto-dismiss.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        showDownloadPopup();
                        // The message has what set to 4 and a bundle holding the lesson id under
                        // server_id and the teacher id under examId. The host's Handler receives
                        // it.
                        Message message = messageHandler.obtainMessage();
                        message.what = 4;
                        Bundle bundle = new Bundle();
                        bundle.putInt("server_id", dataList.get(position).getLessonId());
                        bundle.putString("examId", dataList.get(position).getTeacherID());
                        message.setData(bundle);
                        messageHandler.sendMessage(message);


                    } else {
                        // The stored Switch flag, read as false when absent, decides whether a
                        // mobile-data download is offered at all.
                        boolean data = (boolean) SpUtils.getParam(activity, "Switch", false);
                        if (data) {
                            // The row switches to the text button only once the user chooses to
                            // continue.
                            nonWifiHolder = holder;
                            showNonWifiDialog(position);
                        } else {
                            Toast.makeText(activity, "当前不允许移动数据下载", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Intent intent = new Intent(activity, ZYLoginActivity2.class);
                    activity.startActivity(intent);

                }
            }


        });
        //下载中
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these two labels produce a toast; any other button text ignores the tap.
                if (holder.downloadButton.getText().toString().equals("下载中")) {
                    Toast.makeText(activity, "该视频正在下载", Toast.LENGTH_SHORT).show();
                } else if (holder.downloadButton.getText().toString().equals("已缓存")) {
                    Toast.makeText(activity, "该视频已缓存", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // isRecod marks the selected lesson, drawn in the highlight colour with the bf icon. Every
        // other lesson gets the default colour and bf_mr.
        if (dataList.get(position).isRecod()) {
            holder.lessonNameText.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
            holder.playIcon .setImageResource(R.mipmap.bf);
        } else {
            holder.lessonNameText.setTextColor(activity.getResources().getColor(R.color.title_color));
            holder.playIcon .setImageResource(R.mipmap.bf_mr);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one lesson selected.
                for (ZYFreeAuditionsBean.DataBean dataBean : dataList) {
                    dataBean.setRecod(false);
                }
                dataList.get(position).setRecod(true);
                // The listener is called before this row is repainted. notifyDataSetChanged then
                // rebinds all rows, so the previously selected one reverts to the default look.
                itemClickListener.onItemClick(position);
                holder.lessonNameText.setTextColor(activity.getResources().getColor(R.color.intelligent_color));
                holder.playIcon .setImageResource(R.mipmap.bf);
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Builds a new popup on each call, stores it in the field, and shows it centred on rootLayout
     * for about one second.
     */
    public void showDownloadPopup() {
        // 使用LayoutInflater加载自定义布局
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popuwindow_downloads, null);

        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);


        // Each call replaces any earlier pending dismissal with a new one.
        popupHandler.removeCallbacks(dismissPopupTask);
        // 1000 ms after the latest call, dismissPopupTask closes whichever popup the field holds
        // at that moment.
        popupHandler.postDelayed(dismissPopupTask, 1000);
    }

    /**
     * Asks for confirmation off Wi-Fi. Continuing repeats the Wi-Fi branch's steps, except for the
     * brief popup.
     */
    public void showNonWifiDialog(int position) {
        // Copying the field and then clearing it ties this dialog to the tapped row and keeps a
        // later dialog from reusing it.
        final FreeLessonViewHolder rowHolder = nonWifiHolder;
        nonWifiHolder = null;
        // Dims the whole activity window while the dialog is shown; the dismiss listener restores
        // full opacity.
        setWindowAlpha(0.4f);
        // 使用LayoutInflater加载自定义布局
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popuwindow_mainlogin, null);

        // 创建PopupWindow实例
        PopupWindow popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        TextView information = (TextView) popupView.findViewById(R.id.information);
        information.setText("你正在使用非wifi网络,下载需要网络的哦");
        TextView LoginCancel = (TextView) popupView.findViewById(R.id.cancel_login);
        LoginCancel.setText("停止下载");
        TextView LoginCurrent = (TextView) popupView.findViewById(R.id.go_login);
        LoginCurrent.setText("继续下载");
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        // 设置PopupWindow关闭时的回调函数
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        LoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        LoginCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // rowHolder is null when no row was recorded; the request is still sent in that
                // case.
                if (rowHolder != null) {
                    rowHolder.downloadIcon.setVisibility(View.GONE);
                    rowHolder.downloadButton.setVisibility(View.VISIBLE);
                    rowHolder.cachedLabel.setVisibility(View.GONE);
                }
                // position is the index captured when the download icon was tapped.
                dataList.get(position).setBool(true);
                Message message = messageHandler.obtainMessage();
                message.what = 4;
                Bundle bundle = new Bundle();
                bundle.putInt("server_id", dataList.get(position).getLessonId());
                bundle.putString("examId", dataList.get(position).getTeacherID());
                message.setData(bundle);
                messageHandler.sendMessage(message);

            }
        });
    }

    /**
     * 给窗口透明度赋值
     */
    private void setWindowAlpha(float alpha) {
        Activity activity = this.activity;
        // Changes the alpha of the activity's whole window, not of a single view.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Selects a lesson from code with the same flag clearing as a row tap, but without calling the
     * item click listener.
     */
    public void selectItem(int position) {
        // 取消所有按钮的选中状态
        for (ZYFreeAuditionsBean.DataBean dataBean : dataList) {
            dataBean.setRecod(false);
        }
        // 选中指定位置的按钮
        dataList.get(position).setRecod(true);
        // 刷新适配器数据
        notifyDataSetChanged();
    }

}
