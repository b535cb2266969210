package com.zalronix.anquan.fragment.classroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo;

import org.b.a.d_2;

public class SecondLevelProvider extends com.chad.library.adapter.base.j.b_2 {
    private SecondLevelListener listener;

    @Override
    public void a(@d_2 BaseViewHolder helper, com.chad.library.adapter.base.f.a.b_2 item) {
        // The cast throws ClassCastException if an item of another class reaches this provider.
        HomePaperSecondInfo secondInfo= (HomePaperSecondInfo) item;
        helper.setText(R.id.mycourse_second_title,secondInfo.getSmallZhangJieName());
        helper.setText(R.id.mycourse_second_number_tv,secondInfo.getSmallZongCount());

    }

    @Override
    public void a(@d_2 BaseViewHolder helper, @d_2 View view, com.chad.library.adapter.base.f.a.b_2 data, int position) {
        HomePaperSecondInfo secondInfo= (HomePaperSecondInfo) data;
        // Only the item is passed on; with no listener set the click is ignored.
        if (listener!=null)
            listener.onSecondLevelClick(secondInfo);
    }

    public void setListener(SecondLevelListener listener) {
        this.listener = listener;
    }

    @Override
    public int c() {
        // 2 here, 1 in FirstLevelProvider.
        return 2;
    }

    @Override
    public int d() {
        return R.layout.mycourse_item_second;
    }


    public interface SecondLevelListener{
        void onSecondLevelClick(HomePaperSecondInfo chapter);
    }
}
