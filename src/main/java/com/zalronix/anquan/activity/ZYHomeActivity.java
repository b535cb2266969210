/*
 * Landing screen for a user who is not logged in, with register, login and browse-only entry into
 * MainActivity. getLayoutId sends a logged-in user to MainActivity. initViews marks the guide as
 * seen, so ZYGuideActivity forwards straight here next time. It also registers a receiver that
 * closes this screen when a login-success broadcast arrives, and onDestroy unregisters that
 * receiver. Each button records an analytics event before starting its screen.
 */
package com.zalronix.anquan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.GuidePrefs;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.golbal.ZYApplicationLike;

public class ZYHomeActivity extends FullScreenBaseActivity {
    /**
     * Closes this screen only for the login-success action and ignores every other intent.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //login-success则结束当前activity，返回到前一个acivity
            if (intent != null && "com.zalronix.login.success".equals(intent.getAction())) {
                //关闭
                finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Sends a logged-in user to MainActivity and finishes, but still returns the layout.
        if (UserPrefs.isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {
        //注册登录广播
        registerLoginReceiver();
        ZYApplicationLike.getInstance().addActivity(this);
        //设置引导页已经初始化了
        GuidePrefs.setGuideInit(this, true);
    }

    @Override
    protected void onDestroy() {
        //取消登录广播
        unregisterLoginReceiver();
        super.onDestroy();
    }

    @OnClick({R.id.tvRegister, R.id.tvLogin, R.id.home_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRegister:
                //友盟分析功能，点击注册按钮统计
                MobclickAgent.onEvent(this, "home_regist");
                Intent intent = new Intent(this, ZYPhoneCodeActivity.class);
                intent.putExtra("regist", 0);
                intent.putExtra("smsType", "smsRegister");
                startActivity(intent);
                break;
            case R.id.tvLogin:
                //友盟分析功能，点击登录按钮统计
                MobclickAgent.onEvent(this, "home_login");
                startActivity(new Intent(this, ZYLoginActivity2.class));
                break;
            case R.id.home_look:
                MobclickAgent.onEvent(this, "home_look");
                //进入主页面
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    /**
     * 注册登录广播
     */
    private void registerLoginReceiver() {
        // The action string must match the one checked in loginReceiver, or the screen never
        // closes on login.
        IntentFilter filter = new IntentFilter("com.zalronix.login.success");
        registerReceiver(loginReceiver, filter);

    }

    //取消广播
    private void unregisterLoginReceiver() {
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }
}
