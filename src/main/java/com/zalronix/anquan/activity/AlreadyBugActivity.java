package com.zalronix.anquan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.fragment.classroom.MyCourseFragment;

/**
 * 已购课程详情: a bought package, titled with its name ("key_paper_name"), showing the classes to
 * study. The package id comes as the String extra "key_package_id".
 */
public class AlreadyBugActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_buy;
    }

    @Override
    public void initViews() {
        findViewById(R.id.already_buy_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.already_buy_title)).setText(getIntent().getStringExtra("key_paper_name"));
        String packageId = getIntent().getStringExtra("key_package_id");
        int key = TextUtils.isEmpty(packageId) ? 0 : Integer.parseInt(packageId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.already_buy_container, MyCourseFragment.newInstance(key, 0))
                .commit();
    }
}
