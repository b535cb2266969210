/*
 * Account security screen with two flows. A password change is checked locally (old password
 * present, new one 6 to 16 characters and equal to the confirmation) before SaveUserInfoPresenter
 * runs. A mobile change must go in order: the password is verified first, which reveals the
 * new-mobile section. Then a code is sent, its 60-second countdown starting only on a "true"
 * result, and finally the code and number are submitted. On success the number is saved to
 * UserPrefs and the "PHONE" preferences.
 */
package com.zalronix.anquan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.presenter.AddFeedBackPresenter;
import com.zalronix.anquan.presenter.AddressDeleteAltPresenter;
import com.zalronix.anquan.presenter.SaveUserInfoPresenter;
import com.zalronix.anquan.presenter.SendCodePresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.VerifyCodeTimer;
import com.zalronix.anquan.view.SaveUserInfoContract;
import com.zalronix.anquan.view.SendCodeContract;
import com.zalronix.anquan.view.addressremove.IAddressRemoveView;
import com.zalronix.anquan.view.feedback.IAddFeedBackView;

/**
 * 账号与安全：修改密码；验证密码后更换绑定的手机号
 * (AddressDeleteAltPresenter checks the password, AddFeedBackPresenter binds the mobile.)
 */
public class ZYAccountNumberActivity extends BaseActivity implements SaveUserInfoContract.View,
        IAddressRemoveView, IAddFeedBackView, SendCodeContract.SendCodeListener, View.OnClickListener {
    private TextView tvMobile;// 当前绑定的手机号
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;
    private EditText etPassword;// 更换手机号前验证密码
    private View llNewMobile;
    private EditText etNewMobile;
    private EditText etCode;
    private VerifyCodeTimer timer;
    private SendCodePresenter sendCodePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_number;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText(R.string.acct_setting_bind);
        tvMobile = findViewById(R.id.tvMobile);
        etOldPwd = findViewById(R.id.etOldPwd);
        etNewPwd = findViewById(R.id.etNewPwd);
        etConfirmPwd = findViewById(R.id.etConfirmPwd);
        etPassword = findViewById(R.id.etPassword);
        llNewMobile = findViewById(R.id.llNewMobile);
        etNewMobile = findViewById(R.id.etNewMobile);
        etCode = findViewById(R.id.etCode);
        TextView tvSendCode = findViewById(R.id.tvSendCode);
        // Counts down 60 seconds in 1-second ticks on the send-code view; it is started only from
        // onSendCodeResult when sending succeeded.
        timer = new VerifyCodeTimer(tvSendCode, 60 * 1000, 1000, false);
        sendCodePresenter = new SendCodePresenter(this, null);
        // The header shows the stored mobile in masked form; it is refreshed after a successful
        // rebinding.
        tvMobile.setText(CommonUtils.maskPhone(UserPrefs.getMobile()));
        // One click handler serves these five views, and onClick tells them apart by view id.
        int[] ids = {R.id.top_title_back, R.id.tvSavePwd, R.id.tvConfirmPwd, R.id.tvSendCode, R.id.tvBindMobile};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Read once per click, before the switch; only the send-code and bind cases use it.
        String newMobile = etNewMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.tvSavePwd: // 修改密码
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.show("请输入原密码");
                } else if (newPwd.length() < 6 || newPwd.length() > 16) {
                    ToastUtils.show("请输入6-16位新密码");
                } else if (!newPwd.equals(etConfirmPwd.getText().toString().trim())) {
                    ToastUtils.show("两次输入密码不一致");
                } else {
                    // The confirmation text is passed on as well, after the local check that it
                    // equals the new password.
                    new SaveUserInfoPresenter(this, oldPwd, newPwd, etConfirmPwd.getText().toString().trim()).saveUserInfo();
                }
                break;
            case R.id.tvConfirmPwd: // 验证密码
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                } else {
                    // Verifying the password goes through this presenter; success comes back in
                    // onSuccess2(ZYAddressDelete), which reveals the new-mobile section.
                    new AddressDeleteAltPresenter(this, password).deleteAddress();
                }
                break;
            case R.id.tvSendCode:
                // Accepts exactly 11 digits starting with 1: "13812345678" passes, while
                // "+8613812345678" or a 10-digit number fails.
                if (!newMobile.matches("1\\d{10}")) {
                    ToastUtils.show("手机号格式不正确");
                } else {
                    sendCodePresenter.sendCode("", "", newMobile, "6");
                }
                break;
            case R.id.tvBindMobile: // 绑定新手机号
                String code = etCode.getText().toString().trim();
                if (!newMobile.matches("1\\d{10}")) {
                    ToastUtils.show("手机号格式不正确");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    // Binding goes through this presenter with the code and the number; success
                    // arrives in onSuccess2(ZYAddFeedBack).
                    new AddFeedBackPresenter(this, code, newMobile).submitFeedBack();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 密码已修改
     */
    @Override
    public void showData(ZYSaveUserInfo bean) {
        ToastUtils.show("密码修改成功");
        etOldPwd.setText("");
        etNewPwd.setText("");
        etConfirmPwd.setText("");
    }

    /**
     * 密码验证通过，可以填写新手机号
     */
    @Override
    public void onSuccess2(ZYAddressDelete bean) {
        // An overload with a typed argument, separate from BaseActivity's onSuccess2(Object); it
        // implements the remove-view callback and only opens the next step.
        llNewMobile.setVisibility(View.VISIBLE);
    }

    /**
     * 新手机号已绑定
     */
    @Override
    public void onSuccess2(ZYAddFeedBack bean) {
        // The number is read from the field again here and saved to UserPrefs and to the "PHONE"
        // preferences under "phoneNumber"; commit writes synchronously. The section is then
        // hidden.
        String mobile = etNewMobile.getText().toString().trim();
        UserPrefs.setMobile(mobile);
        getSharedPreferences("PHONE", 0).edit().putString("phoneNumber", mobile).commit();
        tvMobile.setText(CommonUtils.maskPhone(mobile));
        llNewMobile.setVisibility(View.GONE);
        ToastUtils.show("手机号更换成功");
    }

    @Override
    public void onSendCodeResult(ZYPhoneCodeBean bean) {
        // Success is the string "true"; any other value shows the server's error message and
        // leaves the timer idle, so the user can send again right away.
        if ("true".equals(bean.getResult())) {
            ToastUtils.show("验证码已发送");
            timer.start();
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    @Override
    public void onEmptyCallback(Object response) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the send-code view after the screen is gone.
        timer.cancel();
    }
}
