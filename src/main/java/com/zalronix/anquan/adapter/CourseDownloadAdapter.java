/*
 * Lists downloaded subjects from a cursor, one row per subject. bindView shows the subject name
 * from the cursor and queries DownloadDao for that subject's totals each time a row is bound. It
 * then fills the size label with a count and a formatted size.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.utils.StorageUtils;

import java.util.List;

/**
 * One row per downloaded subject (the cursor is grouped by subject_id), with the subject name and
 * the size and count of its finished downloads from DownloadDao.sumDownloadStats.
 */
public class CourseDownloadAdapter extends CursorAdapter {

    private LayoutInflater inflater;
    private Handler handler;

    public CourseDownloadAdapter(Context context, Cursor cursor, Handler handler) {
        super(context, cursor, 0);
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.course_down_lanmu_item_layout, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView nameView = view.findViewById(R.id.tv_course_down_lanmu_name);
        TextView sizeView = view.findViewById(R.id.tv_course_down_lanmu_size);
        int subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
        nameView.setText(cursor.getString(cursor.getColumnIndex("subject_name")));
        // [0] total size, [1] row count, [2] finished count
        List<Long> stats = DownloadDao.sumDownloadStats(context, subjectId, 0);
        // If the query returns null or anything other than three values, the size label is left
        // unchanged.
        if (stats != null && stats.size() == 3) {
            // The format string receives stats.get(1) first and the formatted stats.get(0) second,
            // so its placeholders must take the count before the size.
            sizeView.setText(String.format(context.getString(R.string.course_down_lanmu_size),
                    stats.get(1), StorageUtils.formatFileSize(stats.get(0))));
        }
    }
}
