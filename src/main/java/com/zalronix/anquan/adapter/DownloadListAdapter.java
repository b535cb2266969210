/*
 * Lists downloaded and downloading lessons from a Cursor whose rows provide lesson_name, shichang,
 * play_time, download_size, total_size, download_status and server_id. newView inflates a row and
 * caches its views in a DownloadViewHolder kept as the view tag. bindView reads the current cursor
 * row and fills the title, listening progress, expiry styling, download state, progress bar and
 * selection checkbox. The selection is kept in selectedIds, keyed by server_id, and checkbox taps,
 * setEditable and restoreSelection post a CourseDownSelectEvent on the default EventBus. bindView
 * also posts TrafficToRemindEvent depending on the network state and the Wi-Fi-only setting in
 * AppSettings.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.event.CourseDownSelectEvent;
import com.zalronix.anquan.httpbean.event.TrafficToRemindEvent;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.StorageUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class DownloadListAdapter extends CursorAdapter {

    /**
     * The application context, used for resources, the inflater and network checks.
     */
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private int whiteColor, grayColor;
    private boolean editable;
    /**
     * server_id values of the checked rows.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Compared with selectedIds.size() to fill the last CourseDownSelectEvent argument; 3 selected
     * with totalCount 3 gives true. While it is still 0, an empty selection also gives true.
     */
    private int totalCount = 0;

    private boolean expired;


    public DownloadListAdapter(Activity activity, Cursor cursor) {
        // Flags 0 registers no content observer, so the list refreshes only when the cursor
        // changes or notifyDataSetChanged is called.
        super(activity.getApplicationContext(), cursor, 0);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        grayColor = this.context.getResources().getColor(R.color.text_gray_e8);
        whiteColor = this.context.getResources().getColor(R.color.white);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no usable cursor. Otherwise it moves the shared cursor to the
        // position as a side effect and looks up the DownloadItem through DownloadDao by
        // server_id.
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        cursor.moveToPosition(position);
        int download_id = cursor.getInt(cursor.getColumnIndex("server_id"));
        return DownloadDao.getDownload(context, download_id);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter runs newView before binding a fresh row, so the tag always holds the
        // holder created there.
        DownloadViewHolder holder = (DownloadViewHolder) view.getTag();


        String title = cursor.getString(cursor.getColumnIndex("lesson_name"));
        String time = cursor.getString(cursor.getColumnIndex("shichang"));
        int playTime = cursor.getInt(cursor.getColumnIndex("play_time"));
        long seq = cursor.getLong(cursor.getColumnIndex("download_size"));
        long total = cursor.getLong(cursor.getColumnIndex("total_size"));
        final int downloadingState = cursor.getInt(cursor.getColumnIndex("download_status"));
        int download_id = cursor.getInt(cursor.getColumnIndex("server_id"));
        // Integer percentage, with 0 when total is unknown; 512 of 2048 bytes gives 25.
        int percent = total == 0 ? 0 : (int) (seq * 100 / total);

        holder.title.setText(title);


        // Integer division makes this true only from 1000 upward, so 999 is shown plain.
        // Characters 5 to 13 of the formatted text get the highlight color, so the text must be at
        // least 13 characters long or setSpan throws.
        if (playTime / 1000 > 0 && !expired) {
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format(this.context.getResources().getString(R.string.course_down_details_listening_progress), StorageUtils.formatTime(playTime), StorageUtils.formatDuration(time)));
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(0xffF85959);
            builder.setSpan(greenSpan, 5, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.progressText.setText(builder);
        } else {
            holder.progressText.setText(String.format(this.context.getResources().getString(R.string.course_down_details_listening_progress), StorageUtils.formatTime(playTime), StorageUtils.formatDuration(time)));
        }


        if (expired) {
            holder.expireIcon.setVisibility(View.VISIBLE);
            holder.title.setTextColor(0xffA8A5A5);
        } else {
            holder.expireIcon.setVisibility(View.GONE);
            holder.title.setTextColor(0xff242323);
        }

        // All three are hidden first, so each branch turns on only its own views and a reused row
        // keeps nothing from an earlier binding.
        holder.stateGroup.setVisibility(View.INVISIBLE);
        holder.progressText.setVisibility(View.INVISIBLE);
        holder.goButton.setVisibility(View.INVISIBLE);

        // State 4 shows only the listening progress and the play button, which is hidden when
        // expired; every other state shows the state group with the progress bar and size text.
        if (downloadingState == 4) {
            holder.progressText.setVisibility(View.VISIBLE);
            holder.goButton.setVisibility(expired ? View.INVISIBLE : View.VISIBLE);

        } else {

            holder.stateGroup.setVisibility(View.VISIBLE);
            // progress bar
            holder.progressBar.setProgress(percent);
            // A placeholder that is replaced with the measured speed only for state 1 further
            // down.
            holder.netSpeedText.setText("0Kb/s");

            holder.stateText.setTextColor(0xffA8A5A5);

            holder.storageText.setText(String.format(this.context.getResources().getString(R.string.course_down_details_progress), StorageUtils.formatFileSize(seq), StorageUtils.formatFileSize(total)));

        }
        // state
        if (expired) {
            // Expiry overrides the state text and icon regardless of download_status.
            holder.stateText.setText(this.context.getResources().getString(R.string.down_details_expire));
            holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_expire));
        } else {
            // The checks run in a fixed order: state 4 first, then offline, then Wi-Fi-only
            // without Wi-Fi, which also posts TrafficToRemindEvent(0). The chain below repeats
            // these checks, overwrites the text and icon set here and adds the progress drawable.
            if (downloadingState == 4) {
                holder.stateText.setText(this.context.getResources().getString(R.string.downdetail_finish));
                holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.xznr_ywc));
            } else if (!StorageUtils.isNetworkAvailable(this.context)) {
                holder.stateText.setText(this.context.getResources().getString(R.string.down_details_offline));
                holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_net_fail));
            } else if (!StorageUtils.isWifiConnected(this.context) && AppSettings.getDownloadWifi()) {
                holder.stateText.setText(this.context.getResources().getString(R.string.down_details_wait));
                holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_waiting));
                EventBus.getDefault().post(new TrafficToRemindEvent(0));
            }
            // The speed, text color and size text are reset again, so values from a reused row
            // never survive into this one.
            holder.netSpeedText.setText("0Kb/s");

            holder.stateText.setTextColor(0xffA8A5A5);

            holder.storageText.setText(String.format(this.context.getResources().getString(R.string.course_down_details_progress), StorageUtils.formatFileSize(seq), StorageUtils.formatFileSize(total)));
            if (downloadingState == 4) {

                holder.stateText.setText(this.context.getResources().getString(R.string.downdetail_finish));
                holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.xznr_ywc));

            } else if (!StorageUtils.isNetworkAvailable(this.context)) {
                holder.stateText.setText(this.context.getResources().getString(R.string.down_details_offline));
                holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_net_fail));

                // Offline rows and waiting rows get the gray progress drawable.
                holder.progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.course_down_progress_gray_bg));
            } else if (!StorageUtils.isWifiConnected(this.context) && AppSettings.getDownloadWifi()) {
                holder.stateText.setText(this.context.getResources().getString(R.string.down_details_wait));
                holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_waiting));
                EventBus.getDefault().post(new TrafficToRemindEvent(0));

                holder.progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.course_down_progress_gray_bg));
            } else {

                // With the network usable, the status decides: 1 shows the live speed, the
                // highlight color and the colored progress drawable; 3 shows waiting; any other
                // value shows paused.
                if (downloadingState == 1) {
                    holder.stateText.setText(this.context.getResources().getString(R.string.down_details_ing));
                    holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_downloading));
                    holder.netSpeedText.setText(CommonUtils.getNetworkSpeed());

                    holder.stateText.setTextColor(0xffF85959);
                    holder.progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.course_down_progress_bg));

                    // Each bind of a state-1 row posts this event with true as the second argument
                    // and false as the third, alongside the current selection count.
                    EventBus.getDefault().post(new CourseDownSelectEvent(selectedIds == null ? 0 : selectedIds.size(), true, false));
                } else if (downloadingState == 3) {
                    holder.stateText.setText(this.context.getResources().getString(R.string.down_details_wait));
                    holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_waiting));

                    holder.progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.course_down_progress_gray_bg));
                } else {

                    holder.stateText.setText(this.context.getResources().getString(R.string.down_details_pause));
                    holder.stateIcon.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.course_down_state_pause));

                    holder.progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.course_down_progress_gray_bg));
                }
            }

            // This runs for every unexpired row, including finished ones, whenever the device is
            // not on Wi-Fi or the Wi-Fi-only setting is off.
            if (!StorageUtils.isWifiNetwork(this.context) || !AppSettings.getDownloadWifi()) {// 是移动网络或者关闭wifi下载
                EventBus.getDefault().post(new TrafficToRemindEvent(1));

            }

        }

        // The checkbox is visible only in edit mode, but the selection below is restored either
        // way.
        if (editable) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The boxed server_id is kept as the tag, so the click handler created on this bind works
        // on this row's id even after the view is reused.
        holder.checkBox.setTag(download_id);
        // Rows are reused, so the checked state is recomputed from selectedIds on every bind.
        if (selectedIds.contains(download_id)) {
            holder.checkBox.setSelected(true);
        } else {
            holder.checkBox.setSelected(false);
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting removes by value through the Integer cast; selecting an id that is
                // already present returns without posting an event.
                if (holder.checkBox.isSelected()) {
                    holder.checkBox.setSelected(false);
                    selectedIds.remove((Integer) holder.checkBox.getTag());
                } else {
                    holder.checkBox.setSelected(true);
                    if (selectedIds.contains((Integer) holder.checkBox.getTag()))
                        return;
                    selectedIds.add((Integer) holder.checkBox.getTag());
                }
                // The event carries the new count and whether it equals totalCount.
                EventBus.getDefault().post(new CourseDownSelectEvent(selectedIds == null ? 0 : selectedIds.size(), false, selectedIds.size() == totalCount));
            }
        });


    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        DownloadViewHolder holder = new DownloadViewHolder();
        // Inflated against the parent so the row's layout params apply, with attachToRoot false
        // because the list adds the view itself.
        View view = inflater.inflate(R.layout.course_down_details_list_item_layout, parent, false);


        holder.title = view.findViewById(R.id.tv_course_down_details_title);
        holder.progressText = view.findViewById(R.id.tv_course_down_details_listening_progress);
        holder.stateText = view.findViewById(R.id.tv_course_down_details_state);
        holder.stateIcon = view.findViewById(R.id.iv_course_down_details_state);
        holder.progressBar = view.findViewById(R.id.progress_course_down_details_download);
        holder.progressBar.setProgress(0);//重置进度条
        holder.checkBox = view.findViewById(R.id.ck_course_down_details_item);
        holder.stateGroup = view.findViewById(R.id.group_course_down_state);
        holder.goButton = view.findViewById(R.id.tv_course_down_details_go_video);
        holder.storageText = view.findViewById(R.id.tv_course_down_details_download_storage);
        holder.netSpeedText = view.findViewById(R.id.tv_course_down_details_download_net);
        holder.expireIcon = view.findViewById(R.id.iv_course_down_expire);

        // The holder is kept as the tag so bindView can reuse these lookups instead of calling
        // findViewById again.
        view.setTag(holder);
        return view;
    }


    /**
     * The given ids replace the current selection, and stay empty outside batch mode. addAll
     * copies the elements, and all rows are rebound before the new count is posted.
     */
    public void restoreSelection(ArrayList<Integer> selectedIds, boolean batchMode) {
        this.selectedIds.clear();
        if (batchMode) {
            this.selectedIds.addAll(selectedIds);
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new CourseDownSelectEvent(this.selectedIds == null ? 0 : this.selectedIds.size(), false, this.selectedIds.size() == totalCount));
    }

    /**
     * Any toggle clears the selection, rebinds every row and posts a count of 0 with false for
     * all-selected.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        selectedIds.clear();
        notifyDataSetChanged();
        EventBus.getDefault().post(new CourseDownSelectEvent(selectedIds == null ? 0 : selectedIds.size(), false, false));

    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns the live list, so changes made by the caller change the adapter's selection too.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Caches one row's views. Because stateGroup is a ConstraintLayout Group, setting its
     * visibility also applies to every view it references.
     */
    private class DownloadViewHolder {
        TextView title;
        TextView progressText;
        TextView stateText;
        ImageView stateIcon;
        ProgressBar progressBar;
        ImageView checkBox;
        Group stateGroup;
        Button goButton;
        TextView storageText;
        TextView netSpeedText;

        ImageView expireIcon;

    }


}
