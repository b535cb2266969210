/*
 * Interest-choice screen with two text options. Clicking either one saves its text as the
 * interest, sets the SpUtils "Builder" value, opens MainActivity and closes this screen. The back
 * key is consumed, so the user leaves only by picking an option.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.utils.SpUtils;

/**
 * 页面--兴趣方向
 */

public class ZYInterestActivity extends BaseActivity {
    @BindView(R.id.strYijiJianZaoShi)
    TextView strYijiJianZaoShi;
    @BindView(R.id.strErjiJianZaoShi)
    TextView strErjiJianZaoShi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.strYijiJianZaoShi, R.id.strErjiJianZaoShi})
    public void onClick(View view) {
        // One Intent is shared by both branches, and each branch sets the class it needs.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.strYijiJianZaoShi:

                String content = strYijiJianZaoShi.getText().toString().trim();
                // "Builder" is "2" only when the clicked text equals the strZhiYeXiYao string
                // resource after trimming; any other text stores "1".
                SpUtils.put(activity, "Builder",
                        content.equals(activity.getResources().getString(R.string.strZhiYeXiYao)) ? "2" : "1");
                UserPrefs.saveInterest(content);
                intent.setClass(activity, MainActivity.class);
                startActivity(intent);
                // Finishing here means back from MainActivity does not return to this choice.
                finish();
                break;
            case R.id.strErjiJianZaoShi:
                String content1 = strErjiJianZaoShi.getText().toString().trim();
                SpUtils.put(activity, "Builder",
                        content1.equals(activity.getResources().getString(R.string.strZhiYeXiYao)) ? "2" : "1");
                UserPrefs.saveInterest(content1);
                intent.setClass(activity, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Returning true for the back key consumes it, so this screen cannot be dismissed that way;
     * all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
    }
}
