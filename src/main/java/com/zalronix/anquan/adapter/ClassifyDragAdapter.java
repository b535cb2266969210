/*
 * Backs a RecyclerView of classify filter entries that the user can tap to select and drag to
 * reorder. A tap flips the entry's membership in the selection set and the row's check icon
 * together, and binding reads that set back so recycled rows show the right state. Reordering
 * comes from ItemDragCallback, which passes adapter positions to onItemMove. The adapter moves the
 * entry through the backing list by adjacent swaps and then reports one move. Callers read the
 * reordered list and the selection through getters that return the live collections.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 增删拖拽adapter
 */
public class ClassifyDragAdapter extends RecyclerView.Adapter<ClassifyDragAdapter.ClassifyViewHolder> implements ItemDragCallback.DragListener {

    private Context context;
    private List<ClassifyFilterInfo> items;

    /**
     * Membership rests on ClassifyFilterInfo's equals and hashCode, and adding the same entry
     * twice still leaves one.
     */
    private Set<ClassifyFilterInfo> selectedItems = new HashSet<>(); // 保存被选中的item
    private RecyclerView recyclerView;

    public ClassifyDragAdapter(Context context, List<ClassifyFilterInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_drag_item, null);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifyViewHolder holder, int position) {
        ClassifyFilterInfo info = items.get(position);
        holder.titleView.setText(info.getName());
        // The checkbox is bound from selectedItems, which taps keep in step with the view.
        holder.checkBox.setSelected(selectedItems.contains(info));

        // The listener captures this bind's entry and holder and is replaced on every rebind, so a
        // recycled row always toggles the entry it shows now.
        holder.itemView.setOnClickListener(v -> toggleSelection(info, holder, v));
    }


    private void toggleSelection(ClassifyFilterInfo info, ClassifyViewHolder holder, View v) {
        String name = info.getName();
        // The direction comes from the view's state, which is bound from selectedItems.
        if (holder.checkBox.isSelected()) {
            selectedItems.remove(info);
            holder.checkBox.setSelected(false);
        } else {
            selectedItems.add(info);
            holder.checkBox.setSelected(true);
        }
    }


    /**
     * Returns the field itself rather than a copy, so callers see later taps and their own changes
     * reach the adapter.
     */
    public Set<ClassifyFilterInfo> getSelectedItems() {
        return selectedItems;
    }

    public List<ClassifyFilterInfo> getItems() {
        return items;
    }

    /**
     * No change notification is sent here, so the caller must refresh the RecyclerView after
     * replacing the list.
     */
    public void setItems(List<ClassifyFilterInfo> items) {
        this.items = items;
    }

    /**
     * Marks an entry selected without touching any view, and a row picks it up on its next bind.
     */
    public void addSelectedItem(ClassifyFilterInfo classifyFilterInfo) {
        selectedItems.add(classifyFilterInfo);
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public int getItemCount() {
        return null != items ? items.size() : 0;
    }


    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView checkBox;

        public ClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.drag_item_text);
            checkBox = itemView.findViewById(R.id.drag_checkbox_iv);
        }
    }


    /**
     * 拖拽排序时，更新位置
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every entry between the two positions by one place, which matches
        // what notifyItemMoved describes. Example: moving 1 to 3 in [A,B,C,D] swaps 1 with 2 and
        // then 2 with 3, giving [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);


    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        recyclerView = null;
    }


}
