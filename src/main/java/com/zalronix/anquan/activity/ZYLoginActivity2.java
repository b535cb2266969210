/*
 * Logs the user in, either by phone and password or through a WeChat or QQ authorization, and
 * links to registration and password recovery. Both routes go through LoginPresenter, which
 * answers in onLoginResult or onThirdPartyLoginResult. On success each route saves the session
 * fields, keeps the phone number in the "PHONE" preferences, registers a push alias for the user
 * group id and broadcasts "com.zalronix.login.success". The next screen depends on the extras of
 * the starting intent.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.presenter.LoginPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.LoginContract;

import java.util.Map;

/**
 * 登录页：账号密码登录、第三方登录，去注册、找回密码。
 * Started with "to_login_type" (or "goToPageType") by a screen that needs a login: after logging
 * in it goes back there; otherwise it goes on to MainActivity.
 */
public class ZYLoginActivity2 extends FullScreenBaseActivity implements LoginContract.SendCodeListener, View.OnClickListener {
    private EditText etPhone;// 手机号
    private EditText etPwd;// 密码
    private ImageView ivSee;
    private ImageView ivNoSee;
    private LoginPresenter loginPresenter;
    /**
     * This is the editor for the "PHONE" preferences, which keep the last phone number so
     * initViews can fill it in.
     */
    private SharedPreferences.Editor prefsEditor;// 储存登录信息
    /**
     * The device brand, sent with each login request.
     */
    private String brand = Build.BRAND;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    public void initViews() {
        // Registers this screen in the application's activity list.
        ZYApplicationLike.getInstance().addActivity(this);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("PHONE", 0);
        prefsEditor = sharedPreferences.edit();
        loginPresenter = new LoginPresenter(this);
        etPhone = findViewById(R.id.etPhone);
        etPwd = findViewById(R.id.etPwd);
        ivSee = findViewById(R.id.ivSee);
        ivNoSee = findViewById(R.id.ivNoSee);
        CommonUtils.bindClearButton(etPhone, (ImageView) findViewById(R.id.ivClear));
        // 上次登录的手机号
        etPhone.setText(sharedPreferences.getString("phoneNumber", ""));
        // One listener handles every click, so an id left out of this array never reaches onClick.
        int[] ids = {R.id.login_back, R.id.tvLogin, R.id.tvRegister, R.id.tvForget, R.id.ivSee, R.id.ivNoSee, R.id.tvWeiXin, R.id.tvQQ};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvRegister: // 注册
                Intent register = new Intent(this, ZYPhoneCodeActivity.class);
                register.putExtra("smsType", "smsRegister");
                startActivity(register);
                break;
            case R.id.tvForget: // 找回密码
                Intent forget = new Intent(this, ZYPhoneCodeActivity.class);
                forget.putExtra("smsType", "smsForget");
                // The typed phone is passed on, even when empty, so the recovery screen can start
                // with it.
                forget.putExtra("phone", etPhone.getText().toString().trim());
                startActivity(forget);
                break;
            // Each eye icon hides itself and shows the other, so one of the two is visible after
            // either tap.
            case R.id.ivSee:
                ivNoSee.setVisibility(View.VISIBLE);
                ivSee.setVisibility(View.GONE);
                CommonUtils.setPasswordVisible(etPwd, true);
                break;
            case R.id.ivNoSee:
                ivNoSee.setVisibility(View.GONE);
                ivSee.setVisibility(View.VISIBLE);
                CommonUtils.setPasswordVisible(etPwd, false);
                break;
            case R.id.tvWeiXin:
                // The second argument is the open type given to sfLogin: "1" for WeChat, "2" for
                // QQ.
                thirdPartyLogin(SHARE_MEDIA.WEIXIN, "1");
                break;
            case R.id.tvQQ:
                thirdPartyLogin(SHARE_MEDIA.QQ, "2");
                break;
            default:
                break;
        }
    }

    /**
     * 账号密码登录：手机号不能为空且为11位1开头，密码6-16位
     */
    private void login() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The checks run in order and only the first failure is shown. The phone must match 1
        // followed by exactly ten digits, so a 10-digit number or one starting with 2 fails. The
        // password length is measured after trimming, so 6 and 16 characters pass and 5 or 17
        // fail.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.show("手机号格式不正确");
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.show("请输入6-16位密码");
        } else {
            loginPresenter.login(this, phone, pwd, brand, "9");
        }
    }

    /**
     * 第三方授权，拿到 uid 后用它登录
     */
    private void thirdPartyLogin(SHARE_MEDIA platform, final String openType) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the "uid" entry of the platform's data is used; if the map has none, null
                // is passed on.
                loginPresenter.sfLogin(openType, data.get("uid"), brand, "9");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.show("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.show("取消授权");
            }
        });
    }

    @Override
    public void onLoginResult(ZYLoginBean result) {
        // equals is called on getResult(), so the answer must carry a result, and only "true"
        // counts as success.
        if (result.getResult().equals("true")) {
            // The phone typed on this screen is what gets stored, both for the prefill and as
            // "Mobile".
            prefsEditor.putString("phoneNumber", etPhone.getText().toString().trim());
            prefsEditor.commit();
            SpUtils.put(this, "Mobile", etPhone.getText().toString().trim());
            SpUtils.put(this, "LoginCount", result.getResultData().getLoginCount());
            SpUtils.put(this, "AuthKey", result.getResultData().getAuthKey());
            String userTableId = result.getResultData().getUserGroupId();
            // The group id is kept in two places: AppSettings as the user table id, and SpUtils as
            // "UserGroupId".
            AppSettings.setUserTableId(userTableId);
            SpUtils.put(this, "UserGroupId", userTableId);
            // 友盟推送别名，退出登录时删除
            PushAgent.getInstance(this).addAlias(userTableId, "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            // 服务器记录未同意协议：进入主页面时重新弹出
            if ("0".equals(result.getResultData().getIsAgree())) {
                // False is written only when IsAgree is "0"; any other value leaves the stored
                // flag as it was.
                SpUtils.put(this, "isShowAgreementNew", false);
            }
            // The null check comes first so a missing field is skipped; only "0" sets "yhq" to
            // true.
            if (result.getResultData().getIsGetYouHuiQuan() != null && result.getResultData().getIsGetYouHuiQuan().equals("0")) {
                SpUtils.put(this, "yhq", true);
            }
            // The broadcast goes out before this screen finishes, so screens that listen for it
            // can react to the login.
            sendBroadcast(new Intent("com.zalronix.login.success"));
            ToastUtils.show("登录成功");
            // 从需要登录的页面来的回到该页面，否则进入首页
            if (getIntent().hasExtra("to_login_type") || getIntent().hasExtra("goToPageType")) {
                // Either extra alone is enough and its value is never read; the caller gets
                // RESULT_OK back.
                setResult(RESULT_OK);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } else {
            ToastUtils.show(result.getErrMsg());
        }
    }

    @Override
    public void onThirdPartyLoginResult(ZYSFLogin shifuLogin) {
        if (shifuLogin.getResult().equals("true")) {
            // Unlike the password route, the phone comes from the server's answer, since nothing
            // was typed. This route also stores PassWord and YuanXiaoId, which the password route
            // does not.
            prefsEditor.putString("phoneNumber", shifuLogin.getData().getMobile());
            prefsEditor.commit();
            SpUtils.put(this, "Mobile", shifuLogin.getData().getMobile());
            SpUtils.put(this, "PassWord", shifuLogin.getData().getPassWord());
            SpUtils.put(this, "LoginCount", shifuLogin.getData().getLoginCount());
            SpUtils.put(this, "AuthKey", shifuLogin.getData().getAuthKey());
            SpUtils.put(this, "YuanXiaoId", shifuLogin.getData().getYuanXiaoId());
            // getUserGroupId is an int here, so it is converted to a String before it is stored
            // and used as the alias.
            AppSettings.setUserTableId(Integer.toString(shifuLogin.getData().getUserGroupId()));
            SpUtils.put(this, "UserGroupId", Integer.toString(shifuLogin.getData().getUserGroupId()));
            // 友盟推送别名，退出登录时删除
            PushAgent.getInstance(this).addAlias(Integer.toString(shifuLogin.getData().getUserGroupId()), "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            // "Record" is set only on this route.
            SpUtils.put(this, "Record", true);
            // 服务器记录未同意协议：进入主页面时重新弹出
            if ("0".equals(shifuLogin.getData().getIsAgree())) {
                SpUtils.put(this, "isShowAgreementNew", false);
            }
            sendBroadcast(new Intent("com.zalronix.login.success"));
            // 从需要登录的页面来的回到该页面，否则第三方登录后选择兴趣方向
            if (getIntent().hasExtra("to_login_type") || getIntent().hasExtra("goToPageType")) {
                // Without a return target, this route goes to ZYInterestActivity instead of
                // MainActivity.
                setResult(RESULT_OK);
            } else {
                startActivity(new Intent(this, ZYInterestActivity.class));
            }
            finish();
        } else {
            ToastUtils.show(shifuLogin.getErrMsg());
        }
    }

    /**
     * The listener interface requires this callback; it does nothing here.
     */
    @Override
    public void onSmsCodeSent(ZYZhaoHuiPassword bean) {
    }
}
