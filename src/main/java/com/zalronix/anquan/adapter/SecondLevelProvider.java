/*
 * Draws the middle level of the paper tree and handles taps on it, registered for view type 2.
 * Binding picks the bullet icon from whether the chapter has children, shows done over total
 * questions with a percentage bar, and wires the pen icon to an edit callback. A tap on a chapter
 * without children is reported as a leaf click. Otherwise the chapter's id is reported on expand
 * before the adapter opens or shuts it.
 */
package com.zalronix.anquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo2;

import org.jetbrains.annotations.NotNull;

/**
 * 二级列表数据
 */
public class SecondLevelProvider extends BaseNodeProvider {

    private SecondLevelClickListener listener;

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_paper_second;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        final HomePaperSecondInfo2 item = (HomePaperSecondInfo2) data;
        // Here both null and empty count as no children, while onClick reads the list without a
        // null check.
        if (item.getChildNode() != null && item.getChildNode().size() > 0) {
            helper.setImageResource(R.id.second_layout_image, R.drawable.second_open);
        } else {
            helper.setImageResource(R.id.second_layout_image, R.drawable.gray_circle);
        }
        helper.setText(R.id.tv_paper_second_name, item.getBigZhangJieName());
        // The counts arrive as strings and are parsed on each bind. Integer.parseInt throws
        // NumberFormatException on an empty or non-numeric value.
        int hadCount = Integer.parseInt(item.getBigYiZuoCount());
        int allCount = Integer.parseInt(item.getBigZongCount());
        helper.setText(R.id.tv_paper_second_have, hadCount + "/" + allCount);
        ProgressBar progress = (ProgressBar) helper.getView(R.id.pb_paper_second_have);
        // Integer division truncates, so 7 of 9 gives 700/9 = 77. A zero total shows 0 instead of
        // dividing by zero.
        progress.setProgress(allCount == 0 ? 0 : hadCount * 100 / allCount);
        helper.findView(R.id.iv_pen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item already has the cast type, so the instanceof check only rules out null.
                if (listener != null && item instanceof HomePaperSecondInfo2) {
                    listener.onSecondEdit((HomePaperSecondInfo2) item);
                }
            }
        });
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        final HomePaperSecondInfo2 item = (HomePaperSecondInfo2) data;
        if (item.getChildNode().size() == 0) {
            if (listener != null) {
                listener.onSecondClick(item);
            }
        } else {
            // Runs before collapse or expand, so setExpandIcon sees the state the row had when it
            // was tapped.
            setExpandIcon(helper, item);
            if (item.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                if (listener != null) {
                    listener.onSecondExpand(item.getBigZhangJieId());
                }
                // Uses the same flags and payload as the first level, so both levels expand the
                // same way.
                getAdapter().expand(position, true, true, HomePaperAdapter.EXPAND_CODE);
            }
        }
    }

    //  设置展开的点
    private void setExpandIcon(BaseViewHolder helper, HomePaperSecondInfo2 item) {
        ImageView imageView = (ImageView) helper.getView(R.id.second_layout_image);
        if (item.isExpanded()) { // 目前是展开的
            imageView.setImageResource(R.drawable.second_open);
        } else {
            imageView.setImageResource(R.drawable.second_close);
        }
    }


    public void setClickListener(SecondLevelClickListener listener) {
        this.listener = listener;
    }

    public interface SecondLevelClickListener {

        void onSecondClick(HomePaperSecondInfo2 item);

        void onSecondExpand(String id);

        void onSecondEdit(HomePaperSecondInfo2 item);
    }
}
