/*
 * Draws the leaf level of the paper tree, registered for view type 3: the section name, the done
 * and total counts, and a progress bar. Sections have no children, so each tap goes straight to
 * the listener, and HomePaperAdapter adds the recorded first and second level ids to it.
 */
package com.zalronix.anquan.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.HomePaperThirdInfo2;

import org.jetbrains.annotations.NotNull;

/**
 * 三级列表数据
 */
public class ThirdLevelProvider extends BaseNodeProvider {

    private ThirdLevelClickListener listener;

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_paper_third;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        final HomePaperThirdInfo2 item = (HomePaperThirdInfo2) data;

        helper.setText(R.id.tv_paper_third_name, item.getSmallZhangJieName());
        // Parsed from strings on each bind, and parseInt throws if a value is not a whole number.
        int haveCount = Integer.parseInt(item.getSmallYiZuoCount());
        int all = Integer.parseInt(item.getSmallZongCount());
        helper.setText(R.id.tv_paper_third_have, haveCount + "/" + all);
        ProgressBar progressBar = helper.getView(R.id.pb_paper_third_have);
        // A zero total shows 0; otherwise the percentage truncates, so 1 of 3 gives 33.
        progressBar.setProgress(all == 0 ? 0 : haveCount * 100 / all);

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        final HomePaperThirdInfo2 item = (HomePaperThirdInfo2) data;
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onThirdClick(item);
        }

    }

    public void setClickListener(ThirdLevelClickListener listener) {
        this.listener = listener;
    }

    public interface ThirdLevelClickListener {

        void onThirdClick(HomePaperThirdInfo2 item);
    }
}
