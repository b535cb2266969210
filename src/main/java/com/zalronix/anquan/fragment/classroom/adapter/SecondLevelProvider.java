/*
 * Binds second-level chapter rows, showing the section name and its count, and reports the data of
 * a clicked row to an optional listener. It registers under view type 2 with its own row layout,
 * alongside the first-level provider's type 1.
 */
package com.zalronix.anquan.fragment.classroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo;

import org.jetbrains.annotations.NotNull;

public class SecondLevelProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    /**
     * Optional; stays null until setListener is called.
     */
    private SecondLevelListener listener;

    @Override
    public void convert(@NotNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        HomePaperSecondInfo secondInfo= (HomePaperSecondInfo) item;
        helper.setText(R.id.mycourse_second_title,secondInfo.getSmallZhangJieName());
        helper.setText(R.id.mycourse_second_number_tv,secondInfo.getSmallZongCount());

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        HomePaperSecondInfo secondInfo= (HomePaperSecondInfo) data;
        // With no listener set, the click is ignored. Only the row's data is passed on, not the
        // clicked view or position.
        if (listener!=null)
            listener.onSecondLevelClick(secondInfo);
    }

    public void setListener(SecondLevelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mycourse_item_second;
    }


    public interface SecondLevelListener{
        void onSecondLevelClick(HomePaperSecondInfo chapter);
    }
}
