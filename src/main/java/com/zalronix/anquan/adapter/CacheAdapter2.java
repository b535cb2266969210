/*
 * Lists cached course downloads from a database cursor and tracks which rows the user checks in
 * edit mode. The list view calls newView to inflate a row and bindView to fill it from the current
 * cursor row. Each row gets a progress percentage and a checkbox whose listener updates the
 * selection by server id. setEditMode and setSelection change the selection from outside, and
 * getSelectedIds returns the live list.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.service.CourseRecord;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.ArrayList;

/**
 * Cursor version of CacheAdapter over the course download rows (DownloadDao.queryActiveCursor).
 * In edit mode it shows checkboxes and keeps the checked server ids in selectedIds.
 */
public class CacheAdapter2 extends CursorAdapter {

    private LayoutInflater inflater;
    private boolean isEditMode;
    /**
     * Holds the server ids of checked rows without duplicates. getSelectedIds returns this same
     * list rather than a copy, so callers see later changes.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();
    private Handler handler;

    public CacheAdapter2(Context context, Cursor cursor) {
        super(context, cursor, 0);
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The row at position as a CourseRecord, read from the cursor.
     */
    @Override
    public Object getItem(int position) {
        // Moving to the requested position changes the cursor's current row for any other reader.
        // A position the cursor cannot reach returns null instead of a record.
        Cursor cursor = getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return null;
        }
        // A new CourseRecord is built on every call, so changing it does not affect the cursor or
        // a later getItem result.
        CourseRecord record = new CourseRecord();
        record.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
        record.classId = cursor.getInt(cursor.getColumnIndex("class_id"));
        record.name = cursor.getString(cursor.getColumnIndex("name"));
        record.tstopUrl = cursor.getString(cursor.getColumnIndex("tstopurl"));
        record.downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
        record.downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
        record.totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        record.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
        return record;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.item_cache, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView titleView = view.findViewById(R.id.cache_title);
        TextView sizeView = view.findViewById(R.id.Download_failure);
        ProgressBar progressBar = view.findViewById(R.id.pb_progressbar);
        CheckBox checkBox = view.findViewById(R.id.cache_check);

        long downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
        long totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        final int serverId = cursor.getInt(cursor.getColumnIndex("server_id"));

        titleView.setText(cursor.getString(cursor.getColumnIndex("name")));
        sizeView.setText(StorageUtils.formatFileSize(downloadSize) + "/" + StorageUtils.formatFileSize(totalSize));
        // The percentage is computed in long arithmetic before the cast: 25 MB of 100 MB gives 25.
        // A total of 0 gives 0 rather than dividing by zero.
        progressBar.setProgress(totalSize == 0 ? 0 : (int) (downloadSize * 100 / totalSize));

        checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The listener is cleared before the checked state is set, so a recycled row does not
        // change the selection of the row it showed before.
        checkBox.setOnCheckedChangeListener(null);
        // Rows are matched by server id, not by position, so a checked item is still checked when
        // it scrolls back into view.
        checkBox.setChecked(selectedIds.contains(serverId));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedIds.contains(serverId)) {
                        selectedIds.add(serverId);
                    }
                } else {
                    // Integer.valueOf makes remove delete by value. Passing the plain int would
                    // remove by index instead, so on [5, 9] unchecking id 9 would try to remove
                    // index 9.
                    selectedIds.remove(Integer.valueOf(serverId));
                }
            }
        });
    }

    /**
     * Always clears first; the ids are copied only when selectAll is true.
     */
    public void setSelection(ArrayList<Integer> ids, boolean selectAll) {
        // Rows already on screen are not redrawn here, so checkboxes show the new selection only
        // when rows are next bound. ids must be non-null when selectAll is true, because addAll
        // throws on null.
        selectedIds.clear();
        if (selectAll) {
            selectedIds.addAll(ids);
        }
    }

    /**
     * Switching mode in either direction empties the selection and redraws every row.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }
}
