/*
 * Lets an ItemTouchHelper reorder RecyclerView rows by dragging, with swiping turned off. The
 * allowed drag directions depend on the layout manager. Each step of a drag over another row is
 * passed to the DragListener as a pair of from and to adapter positions, which ClassifyDragAdapter
 * handles by moving entries in its list.
 */
package com.zalronix.anquan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    private DragListener dragListener;

    public interface DragListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemSelected(int position);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    // 设置拖动方向
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        // Grids can drag along both axes, while any other layout manager, such as a linear list,
        // drags only up and down. The second argument of 0 allows no swipe direction, so the swipe
        // callback is not used.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // 获取拖拽item的 position
        int fromPosition = viewHolder.getAdapterPosition();
        // 获取移动目标专题item下标
        int toPosition = target.getAdapterPosition();
        // 调用adapter 更新 position 方法
        dragListener.onItemMove(fromPosition, toPosition);

        // Returning true tells ItemTouchHelper the move was applied, so it keeps following the
        // drag from the new position.
        return true;
    }


    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {


    }


}
