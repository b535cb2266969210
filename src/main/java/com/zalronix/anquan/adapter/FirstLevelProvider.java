/*
 * Draws the top level of HomePaperAdapter's node tree and handles taps on it, registered for view
 * type 1. A tap on a directory with no children is passed to the listener as a leaf click. A tap
 * on a directory with children opens or shuts it, starting the arrow animation first and reporting
 * the directory id to the listener before it expands. Binding resets the arrow to the stored
 * expand state so recycled rows do not inherit a half-finished turn.
 */
package com.zalronix.anquan.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo2;

import org.jetbrains.annotations.NotNull;

/**
 * 一级列表数据
 */
public class FirstLevelProvider extends BaseNodeProvider {

    private FirstLevelClickListener listener;

    @Override
    public int getItemViewType() {
        // Must match what HomePaperAdapter.getItemType returns for HomePaperFirstInfo2 so the node
        // adapter sends those rows to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_paper_first;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        // Binding always sets the up arrow and a rotation matching the expand state, expanded to
        // 180 and collapsed to 0; a click animates the change.
        final HomePaperFirstInfo2 item = (HomePaperFirstInfo2) data;
        helper.setText(R.id.tv_paper_first_title, item.getDirectoryName());
        helper.setImageResource(R.id.iv_paper_first_more, R.drawable.yijicaidan_up);
        ImageView arrow = (ImageView) helper.getView(R.id.iv_paper_first_more);
        // Cancelling first keeps an animation left from an earlier bind from finishing on top of
        // the rotation set next.
        ViewCompat.animate(arrow).cancel();
        arrow.setRotation(item.isExpanded() ? 180 : 0);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        final HomePaperFirstInfo2 item = (HomePaperFirstInfo2) data;
        // Precondition: getChildNode returns a list, possibly empty. An empty list makes the row a
        // leaf.
        if (item.getChildNode().size() == 0) {
            if (listener != null) {
                listener.onFirstClick(item);
            }
        } else {
            // Runs before collapse or expand, so setArrowRotation still sees the old state and
            // turns the arrow toward the new one.
            setArrowRotation(helper, data, true);
            if (item.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                if (listener != null) {
                    // The id is reported before expanding so HomePaperAdapter has firstId recorded
                    // before any child row can be clicked.
                    listener.onFirstExpand(item.getDirectoryId());
                }
                // The two booleans ask for animation and notification.
                getAdapter().expand(position, true, true, HomePaperAdapter.EXPAND_CODE);
            }
        }
    }

    // 设置箭头的方向
    private void setArrowRotation(BaseViewHolder helper, BaseNode data, boolean animate) {
        HomePaperFirstInfo2 item = (HomePaperFirstInfo2) data;

        ImageView imageView = (ImageView) helper.getView(R.id.iv_paper_first_more);

        // Expanded now means the tap is about to collapse, so the arrow turns back to 0. Collapsed
        // turns it to 180, over 200 ms with deceleration when animated.
        if (item.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imageView).setDuration(200L).setInterpolator(new DecelerateInterpolator()).rotation(0.0F).start();
            } else {
                imageView.setRotation(0);
            }
        } else {

            if (animate) {
                ViewCompat.animate(imageView).setDuration(200L).setInterpolator(new DecelerateInterpolator()).rotation(180.0F).start();
            } else {
                imageView.setRotation(180);
            }
        }
    }


    public void setClickListener(FirstLevelClickListener listener) {
        this.listener = listener;
    }

    public interface FirstLevelClickListener {

        void onFirstClick(HomePaperFirstInfo2 item);

        void onFirstExpand(String firstId);
    }
}
