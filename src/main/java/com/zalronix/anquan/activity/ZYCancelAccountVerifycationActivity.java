/*
 * Cancels the logged-in account after SMS verification. The stored mobile number is shown masked.
 * Tapping send asks FindPasswordPresenter for a code, and submit sends that number with the
 * entered code. Both answers arrive in onSuccessWithTag, told apart by flag: flag 1 starts the
 * resend countdown, while flag 2 removes the push alias, clears the saved user data and restarts
 * the app at the login screen.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.presenter.FindPasswordPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.VerifyCodeTimer;
import com.zalronix.anquan.view.CancelAccountView;

/**
 * 注销账户：向绑定的手机发验证码，验证后删除账户并回到登录页
 */
public class ZYCancelAccountVerifycationActivity extends BaseActivity implements CancelAccountView.CancelAccountListener, View.OnClickListener {
    private EditText etCode;// 验证码
    private TextView tvSendCode;// 获取验证码
    private FindPasswordPresenter presenter;
    private VerifyCodeTimer timer;
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initViews() {
        mobile = UserPrefs.getMobile();
        presenter = new FindPasswordPresenter(this);
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(R.string.acct_setting_cancel);
        ((TextView) findViewById(R.id.tvMobile)).setText(CommonUtils.maskPhone(mobile));
        etCode = findViewById(R.id.etCode);
        tvSendCode = findViewById(R.id.tvSendCode);
        // The timer runs 60 000 ms with a tick every 1000 ms, so the countdown takes 60 steps. It
        // starts only after the server confirms that a code was sent.
        timer = new VerifyCodeTimer(tvSendCode, 60 * 1000, 1000, false);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
        findViewById(R.id.top_title_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.tvSendCode:
                // The request uses code type 3 and the stored number, never a number typed on this
                // screen.
                presenter.getVerifyCode(3, mobile);
                break;
            case R.id.tvSubmit:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    // The removal request goes through resetPassword with the number and the code,
                    // and its answer comes back with flag 2.
                    presenter.resetPassword(mobile, code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * flag 1: 验证码已发送；flag 2: 账户已注销
     */
    @Override
    public void onSuccessWithTag(ZYZhaoHuiPassword bean, int flag) {
        // A null answer is ignored without any message.
        if (bean == null) {
            return;
        }
        // Only the exact string "true" is success; otherwise the server's message is shown,
        // whatever the flag.
        if (!"true".equals(bean.getResult())) {
            ToastUtils.show(bean.getErrMsg());
        } else if (flag == 1) {
            ToastUtils.show("验证码已发送");
            timer.start();
        } else if (flag == 2) {
            ToastUtils.show("账户已注销");
            // The alias is removed before UserPrefs.clearAll, which runs next and would clear the
            // saved group id. The callback's result is ignored.
            PushAgent.getInstance(this).deleteAlias(UserPrefs.getUserGroupId(), "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            UserPrefs.clearAll();
            Intent intent = new Intent(this, ZYLoginActivity2.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot
            // return to screens of the cancelled account.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking into this screen's view after the screen is
        // destroyed.
        timer.cancel();
    }
}
