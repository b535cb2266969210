/*
 * ListView adapter for cached course records that shows each record's title, total size, watched
 * status and, in edit mode, a checkbox. Checked rows are tracked by serverId in selectedIds. Each
 * checkbox's view id is set to its record's serverId, so the change listener reads the id back
 * from the button. The watched status comes from SpUtils, keyed by the record's tstopUrl.
 * setEditMode clears the selection and redraws, while setItems and setSelectedIds change state
 * without notifying.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.service.CourseRecord;
import com.zalronix.anquan.utils.SpUtils;

import java.util.ArrayList;

public class CacheAdapter extends BaseAdapter {

    /**
     * Holds only the holder of the row most recently built or reused in getView; it carries no
     * state between rows.
     */
    private CacheViewHolder holder = null;
    private Context context;
    private ArrayList<CourseRecord> items;
    private LayoutInflater inflater;
    private boolean isEditMode;
    /**
     * Holds serverIds, not positions, so a selection stays with its record when rows are reused or
     * the list is reordered.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    public CacheAdapter(ArrayList<CourseRecord> items, Context context) {

        this.context = context;
        // A null or empty list is replaced with a new empty list, so getCount and getItem never
        // see null.
        if (items == null || items.isEmpty()) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cache, null);
            holder = new CacheViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cache_check);
            holder.failureView = (TextView) convertView.findViewById(R.id.Download_failure);
            holder.sizeView = (TextView) convertView.findViewById(R.id.file_currentSize);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_progressbar);
            holder.titleView = (TextView) convertView.findViewById(R.id.cache_title);

            convertView.setTag(holder);
        } else {//convertView的tag中存储的VH不为空，则复用
            holder = (CacheViewHolder) convertView.getTag();
        }

        long totalSize = items.get(position).totalSize;


        // The progress bar is hidden on every bind, including reused rows.
        holder.progressBar.setVisibility(View.INVISIBLE);
        // When totalSize is 0 the text is cleared. 5242880 bytes gives
        // "5.0M/5.0M".
        if (totalSize != 0) {
            holder.failureView.setText(String.format("%.1fM/%.1fM", (float) totalSize / 1024f / 1024f, (float) totalSize / 1024f / 1024f));
        } else {
            holder.failureView.setText("");
        }

        // Records never stored under their tstopUrl read as false and show the unwatched label.
        Boolean aBoolean = (Boolean) SpUtils.get(context, items.get(position).tstopUrl, false);
        if (aBoolean) {
            holder.sizeView.setText("已观看");
        } else {
            holder.sizeView.setText("未观看");
        }


        if (items != null && items.size() > 0) {
            holder.titleView.setText(items.get(position).name);
            if (isEditMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            final int serverId = items.get(position).serverId;
            // setId runs before setChecked below, so a listener left from this view's previous
            // binding that fires there reads the new serverId; its contains check or remove then
            // leaves selectedIds unchanged.
            holder.checkBox.setId(serverId);
            if (selectedIds.contains(serverId)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // A new listener replaces the old one on each bind, so at most one listener is
            // attached to a checkbox at a time.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The contains check keeps a serverId from being added twice when the box
                        // is re-checked during binding.
                        if (selectedIds.contains(buttonView.getId())) {
                            return;
                        }
                        selectedIds.add(buttonView.getId());
                    } else {
                        // Boxing with Integer.valueOf calls remove(Object) and removes the id
                        // value; passing a bare int would remove by index instead.
                        selectedIds.remove(Integer.valueOf(buttonView.getId()));
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged, so the list redraws only on a later notify from the
     * caller or from setEditMode.
     */
    public void setItems(ArrayList<CourseRecord> items) {
        if (items == null || items.isEmpty()) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    private class CacheViewHolder {

        public TextView titleView;
        public TextView failureView;
        public TextView sizeView;
        public ProgressBar progressBar;
        public CheckBox checkBox;
    }

    /**
     * selectAll false leaves the selection empty whatever list is passed; neither case redraws the
     * rows.
     */
    public void setSelectedIds(ArrayList<Integer> selectedIds, boolean selectAll) {
        this.selectedIds.clear();
        if (selectAll) {
            this.selectedIds.addAll(selectedIds);
        }
    }

    /**
     * Entering or leaving edit mode always clears the selection before the rows redraw with the
     * checkboxes shown or hidden.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Returns the internal list itself, so changes the caller makes to it change the adapter's
     * selection.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }
}
