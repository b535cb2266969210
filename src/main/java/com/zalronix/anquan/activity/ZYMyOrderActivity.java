/*
 * Hosts the order list: the back view finishes the activity, and the fragment container gets a
 * MyOrderFragment whose type is the isOrder int extra as text.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import com.zalronix.anquan.R;
import com.zalronix.anquan.fragment.MyOrderFragment;

/**
 * 我的订单：订单列表在 MyOrderFragment 里，类型是 isOrder（支付完成后打开时为 1）
 */
public class ZYMyOrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initViews() {
        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra defaults to 0, so the fragment gets "0"; replace leaves a single
        // fragment in the container.
        String type = String.valueOf(getIntent().getIntExtra("isOrder", 0));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ord_fragment_container, MyOrderFragment.newInstance(type))
                .commit();
    }
}
