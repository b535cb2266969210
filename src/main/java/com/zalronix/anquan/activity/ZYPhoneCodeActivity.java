/*
 * Runs the SMS-code screen used both to register and to reset a forgotten password, and initViews
 * picks the mode from the intent's smsType extra. Text watchers on the phone, code and password
 * fields toggle the clear icons, and they enable the submit button once length thresholds are met.
 * A successful send-code request starts a 60-second countdown; while the shared isCountingDown
 * flag is set, the phone watcher keeps the send button disabled. Submitting calls the register or
 * reset presenter, and a successful registration logs in with the same phone and password.
 * onLoginResult then stores the session data and opens the main screen.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.presenter.LoginPresenter;
import com.zalronix.anquan.presenter.SendCodePresenter;
import com.zalronix.anquan.presenter.RegisterPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.view.SendCodeContract;
import com.zalronix.anquan.view.LoginContract;
import com.zalronix.anquan.view.RegisterContract;

/**
 * 获取验证码页
 */
public class ZYPhoneCodeActivity extends FullScreenBaseActivity
        implements SendCodeContract.SendCodeListener,
        LoginContract.SendCodeListener,
        RegisterContract.RegisterListener {

    @BindView(R.id.code_iamge)
    ImageView codeIamge;// 返回
    @BindView(R.id.etPhone)
    EditText etPhone;// 电话
    @BindView(R.id.etSms)
    EditText etSms;// 验证码
    @BindView(R.id.etPwd)
    EditText etPwd;// 密码
    @BindView(R.id.etPwd2)
    EditText etPwd2; //确定密码
    @BindView(R.id.code_register)
    TextView codeRegister;// 注册
    @BindView(R.id.ivSee)
    ImageView ivSee;
    @BindView(R.id.ivNoSee)
    ImageView ivNoSee;
    @BindView(R.id.ivSee2)
    ImageView ivSee2;
    @BindView(R.id.ivNoSee2)
    ImageView ivNoSee2;
    /**
     * Send-code button; its text shows the countdown while the timer runs, and both the phone
     * watcher and the timer drive its enabled state.
     */
    @BindView(R.id.Count_down_time)
    TextView CountDownTime; //获取验证码
    private SendCodePresenter sendCodePresenter;
    /**
     * Editor on the PHONE preferences file; initViews creates it once and each login callback
     * reuses it.
     */
    private SharedPreferences.Editor prefsEditor;// 储存登录信息
    private SharedPreferences sharedPreferences;
    private RegisterPresenter registerPresenter;
    private String password;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    private LoginPresenter loginPresenter;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.activity_code_tv)
    TextView mTvTitle;
    @BindView(R.id.llConfirmPwd)
    LinearLayout mConfirmPwd; // 确认密码组件（找回密码用到）
    /**
     * Mode from the intent. initViews shows the reset layout only for smsForget, while
     * submitRegister and the send-code click test for smsRegister. Any other value, including
     * null, therefore gets the registration layout but the reset request path.
     */
    private String smsType;
    @BindView(R.id.cb_login_agreement)
    CheckBox cbLoginAgreement; // 用户协议按钮
    @BindView(R.id.ivClearPwd)
    ImageView icClearPwd; // 清除密码
    @BindView(R.id.ivClearPwd2)
    ImageView icClearPwd2; //清除密码2
    @BindView(R.id.tv_agreement)
    TextView tvAgreement; // 用户协议
    @BindView(R.id.phone_edittext_layout)
    LinearLayout phoneEdittextLayout;
    @BindView(R.id.password_1_layout)
    LinearLayout password1Layout;
    @BindView(R.id.sms_layout)
    LinearLayout smsLayout;

    /**
     * Starts at 0 and getChannelCode overwrites it; a channel name that matches no branch leaves
     * the previous value in place.
     */
    private String channelCode = "0";
    private String channelName;
    /**
     * Device brand, read once when the activity object is constructed and sent with both register
     * and auto-login requests.
     */
    private String brand = Build.BRAND;

    @Override
    public void initViews() {
        // Registers this screen in the application object's activity list.
        ZYApplicationLike.getInstance().addActivity(this);
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences("PHONE", 0);
        prefsEditor = sharedPreferences.edit();
        // Each presenter receives this activity as its listener, so results come back through the
        // callback methods implemented below.
        sendCodePresenter = new SendCodePresenter(this, null);
        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new LoginPresenter(this);

        Intent intent = getIntent();
        word = intent.getStringExtra("word");
        phone = intent.getStringExtra("phone");
        smsType = getIntent().getStringExtra("smsType");
        // Reset mode relabels the submit button, hides linearCode and keeps the confirm-password
        // row. Register mode hides that row, shows linearCode and turns the agreement text into
        // links.
        if ("smsForget".equals(smsType)) { // 找回密码
            codeRegister.setText("提交");
            mTvTitle.setText("找回密码");
            linearCode.setVisibility(View.GONE);
            etPwd.setHint("设置您的新密码");
        } else { // 注册
            codeRegister.setText("注册");
            mTvTitle.setText("注册");
            mConfirmPwd.setVisibility(View.GONE);
            etPwd.setHint(R.string.input_password_tip);
            linearCode.setVisibility(View.VISIBLE);
            setAgreementText(tvAgreement);
        }
        bindListeners();
    }

    private void bindListeners() {
        // 手机号
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the trimmed text, so a phone field holding only spaces hides the clear
                // icon.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                updateRegisterButton();
                // The send button is enabled only for at least 11 trimmed characters and only
                // while no countdown runs. For example, typing the eleventh digit mid-countdown
                // raises alpha to 1.0 but keeps the button disabled, because isCountingDown is
                // true.
                if (etPhone.getText().toString().trim().length() >= 11) {
                    CountDownTime.setAlpha(1.0f);
                    CountDownTime.setEnabled(!isCountingDown);
                } else {
                    CountDownTime.setAlpha(0.7f);
                    CountDownTime.setEnabled(false);
                }
            }
        });

        etPhone.setOnFocusChangeListener(this::onPhoneFocusChange);

        // 密码
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPwd.getText().toString().trim().isEmpty()) {
                    icClearPwd.setVisibility(View.GONE);
                } else {
                    icClearPwd.setVisibility(View.VISIBLE);
                }
                updateRegisterButton();
            }
        });
        etPwd.setOnFocusChangeListener(this::onPasswordFocusChange);

        // 密码2
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPwd2.getText().toString().trim().isEmpty()) {
                    icClearPwd2.setVisibility(View.GONE);
                } else {
                    icClearPwd2.setVisibility(View.VISIBLE);
                }
                updateRegisterButton();
            }
        });

        // The confirm field highlights mConfirmPwd, the whole confirm-password row.
        etPwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setUnderlineFocus(b, mConfirmPwd);
            }
        });
        // 验证码
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateRegisterButton();
            }
        });

        etSms.setOnFocusChangeListener(this::onSmsFocusChange);
        //  清除手机号
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setText("");
            }
        });

        // 清除密码
        icClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPwd.setText("");
            }
        });

        // 清除确认密码
        icClearPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPwd2.setText("");
            }
        });
    }

    private void onPhoneFocusChange(View view, boolean b) {
        setUnderlineFocus(b, phoneEdittextLayout);
    }

    private void onPasswordFocusChange(View view, boolean b) {
        setUnderlineFocus(b, password1Layout);
    }

    private void onSmsFocusChange(View view, boolean b) {
        setUnderlineFocus(b, smsLayout);
    }

    /**
     * Swaps the row background between the focused and the normal underline drawable.
     */
    private void setUnderlineFocus(boolean b, ViewGroup layout) {
        if (b) {
            layout.setBackgroundResource(R.drawable.bg_bottom_underline_focus);
        } else {
            layout.setBackgroundResource(R.drawable.bg_bottom_underline);
        }
    }

    /**
     * Lengths here are untrimmed, unlike the watchers' checks, so spaces count toward the
     * thresholds. In register mode, an 11-digit phone, code 1234 and password abc123 give 11, 4
     * and 6 characters, which enables the button. Deleting one password character disables it and
     * drops alpha to 0.7. Reset mode also needs six characters in the confirm field.
     */
    private void updateRegisterButton() {
        if ("smsForget".equals(smsType)) { // 找回密码校验
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4
                    && etPwd.getText().toString().length() >= 6 && etPwd2.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1.0f);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha(0.7f);
            }
        } else { // 注册校验
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4
                    && etPwd.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1.0f);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha(0.7f);
            }
        }
    }

    /**
     * 提交注册数据
     */
    private void submitRegister() {
        // Trimmed values are sent, so leading or trailing spaces that counted toward the
        // thresholds are dropped here.
        String smsCode = etSms.getText().toString().trim();
        String pwd1 = etPwd.getText().toString().trim();
        password = pwd1;
        // Only the exact value smsRegister sends a registration; every other mode, null included,
        // goes through the confirm check and the reset request.
        if ("smsRegister".equals(smsType)) {
            registerPresenter.register(etPhone.getText().toString(), smsCode, pwd1, "9", brand, "", "", getChannelCode());
        } else {
            String pwd2 = etPwd2.getText().toString().trim();
            // The match check runs before any request, so a mismatch shows a toast and sends
            // nothing.
            if (!pwd1.equals(pwd2)) {
                ToastUtils.show("两次输入密码不一致");
                return;
            }
            registerPresenter.resetPassword(etPhone.getText().toString(), smsCode, pwd1);
        }
    }

    /**
     * 获取渠道包
     */
    private String getChannelCode() {
        // Reads the channel string stored in the installed package; null maps to 0. Names are
        // compared case-insensitively, so any capitalisation of a listed name yields the same
        // code.
        channelName = WalleChannelReader.getChannel(getApplicationContext());
        if (channelName == null) {
            channelCode = "0";
        } else if (channelName.equalsIgnoreCase("Zalronix")) {
            channelCode = "1";
        } else if (channelName.equalsIgnoreCase("Qh360")) {
            channelCode = "2";
        } else if (channelName.equalsIgnoreCase("Yyb")) {
            channelCode = "3";
        } else if (channelName.equalsIgnoreCase("Baidu")) {
            channelCode = "4";
        } else if (channelName.equalsIgnoreCase("Wdj")) {
            channelCode = "5";
        } else if (channelName.equalsIgnoreCase("Huawei")) {
            channelCode = "6";
        } else if (channelName.equalsIgnoreCase("Xiaomi")) {
            channelCode = "7";
        } else if (channelName.equalsIgnoreCase("Meizu")) {
            channelCode = "8";
        } else if (channelName.equalsIgnoreCase("Samsungapps")) {
            channelCode = "9";
        } else if (channelName.equalsIgnoreCase("Oppo")) {
            channelCode = "10";
        } else if (channelName.equalsIgnoreCase("Vivo")) {
            channelCode = "11";
        } else if (channelName.equalsIgnoreCase("Anzhi")) {
            channelCode = "12";
        } else if (channelName.equalsIgnoreCase("mumayi")) {
            channelCode = "13";
        } else if (channelName.equalsIgnoreCase("lianxiang")) {
            channelCode = "14";
        } else if (channelName.equalsIgnoreCase("sougou")) {
            channelCode = "16";
        }
        // The returned code is also left in the channelCode field.
        return channelCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    /**
     * One handler serves seven views and branches on the clicked id.
     */
    @OnClick({R.id.code_iamge, R.id.code_register, R.id.Count_down_time, R.id.ivSee, R.id.ivNoSee, R.id.ivSee2, R.id.ivNoSee2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_iamge: //返回
                finish();
                break;
            // The last sendCode argument is 6 only in register mode and 2 otherwise; the result
            // arrives in onSendCodeResult.
            case R.id.Count_down_time:
                if ("smsRegister".equals(smsType)) {
                    sendCodePresenter.sendCode("", "", etPhone.getText().toString(), "6");
                } else {
                    sendCodePresenter.sendCode("", "", etPhone.getText().toString(), "2");
                }

                break;
            case R.id.code_register:
                // Records an analytics event on every tap, before the agreement check.
                MobclickAgent.onEvent(this,"code_register");
                // Reset mode skips the agreement checkbox; registration requires it, and without
                // it only a toast is shown.
                if ("smsForget".equals(smsType)) {
                    submitRegister();
                } else {
                    if (cbLoginAgreement.isChecked()) {
                        submitRegister();
                    } else {
                        ToastUtils.show(getResources().getString(R.string.agreement_agree));
                    }
                }
                break;
            // Each pair of eye icons swaps visibility so one of the pair is shown, and the field's
            // masking follows the icon that was tapped.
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
            case R.id.ivSee2:
                ivNoSee2.setVisibility(View.VISIBLE);
                ivSee2.setVisibility(View.GONE);
                CommonUtils.setPasswordVisible(etPwd2, true);
                break;
            case R.id.ivNoSee2:
                ivNoSee2.setVisibility(View.GONE);
                ivSee2.setVisibility(View.VISIBLE);
                CommonUtils.setPasswordVisible(etPwd2, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmptyCallback(Object response) {

    }

    @Override
    public void onSendCodeResult(ZYPhoneCodeBean dataEntity) {
        // Only a successful send starts the countdown; isCountingDown is set first, so the phone
        // watcher cannot re-enable the button during it.
        if (dataEntity.getResult().equals("true")) {
            ToastUtils.show("验证码已发送");
            isCountingDown = true;
            countDownTimer.start();
        } else {
            ToastUtils.show(dataEntity.getErrMsg());
        }
    }

    /**
     * True from a successful send until the timer finishes; the phone watcher reads it.
     */
    private boolean isCountingDown;

    /**
     * Sixty seconds with one-second ticks. Integer division shows the whole seconds left: 42870 ms
     * remaining renders 42. onTick disables the button on every tick, and onFinish re-enables it
     * with a resend label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            CountDownTime.setText((millisUntilFinished / 1000) + "秒后重新发送");
            CountDownTime.setEnabled(false);
        }

        @Override
        public void onFinish() {
            isCountingDown = false;
            CountDownTime.setText("重新发送");
            CountDownTime.setEnabled(true);
        }
    };
    private String phone;
    private String word;

    @Override
    public void onRegisterResult(ZYRegisterBean dataEntity) {
        if (dataEntity.getResult().equals("true")) {
            // Re-reads the mode from the intent instead of the field; both come from the same
            // extra.
            String smsType = getIntent().getStringExtra("smsType");
            if ("smsForget".equals(smsType)) {
                ToastUtils.show("找回密码成功");
                // A successful reset opens the login screen and closes this one.
                startActivity(new Intent(activity, ZYLoginActivity2.class));
                finish();
            } else {
                // Auto-login uses the trimmed phone and password still in the fields; its result
                // arrives in onLoginResult.
                ToastUtils.show("注册成功");
                // 注册成功自动登录
                loginPresenter.login(this, etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), brand, "9");
            }
        } else {
            ToastUtils.show(dataEntity.getErrMsg());
        }
    }

    @Override
    public void onEmptyPairCallback(Object callback, Object callback2) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the screen is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onLoginResult(ZYLoginBean result) {
        if (result.getResult().equals("true")) {
            // A non-empty server message is shown before the fixed success toast further down.
            if (!TextUtils.isEmpty(result.getMessage())) {
                ToastUtils.show(result.getMessage());
            }
            // commit writes the phone number to the PHONE file synchronously, before the other
            // values go through SpUtils.
            prefsEditor.putString("phoneNumber", etPhone.getText().toString().trim());
            prefsEditor.commit();
            SpUtils.put(this, "Mobile", etPhone.getText().toString().trim());
            SpUtils.put(this, "LoginCount", result.getResultData().getLoginCount());
            SpUtils.put(this, "AuthKey", result.getResultData().getAuthKey());
            // Switch is reset to false on each successful login.
            SpUtils.put(this, "Switch", false);
            String userTableId = result.getResultData().getUserGroupId();
            // The group id goes into AppSettings and preferences and becomes the push alias of
            // type UsersGroupId; the success broadcast is sent in between.
            AppSettings.setUserTableId(userTableId);
            sendBroadcast(new Intent("com.zalronix.login.success"));
            SpUtils.put(this, "UserGroupId", userTableId);
            // 友盟推送别名，退出登录时删除
            PushAgent.getInstance(this).addAlias(userTableId, "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            // 服务器记录未同意协议：进入主页面时重新弹出
            if ("0".equals(result.getResultData().getIsAgree())) {
                SpUtils.put(this, "isShowAgreementNew", false);
            }
            // The value is null-checked before comparison; 0 sets the yhq flag, and any other
            // value or null leaves that flag unchanged.
            if (result.getResultData().getIsGetYouHuiQuan() != null && result.getResultData().getIsGetYouHuiQuan().equals("0")) {
                SpUtils.put(this, "yhq", true);
            }
            ToastUtils.show("登录成功");
            // Opens the main screen and closes this one, so back does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            if (!TextUtils.isEmpty(result.getErrMsg())) {
                ToastUtils.show(result.getErrMsg());
            }
        }
    }

    @Override
    public void onThirdPartyLoginResult(ZYSFLogin shifuLogin) {
        // Stores more fields than phone login, including the returned password and YuanXiaoId, and
        // converts the numeric group id to text. It then sets Record and opens the interest screen
        // instead of the main screen.
        if (shifuLogin.getResult().equals("true")) {
            prefsEditor.putString("phoneNumber", shifuLogin.getData().getMobile());
            prefsEditor.commit();
            SpUtils.put(this, "Mobile", shifuLogin.getData().getMobile());
            SpUtils.put(this, "PassWord", shifuLogin.getData().getPassWord());
            SpUtils.put(this, "LoginCount", shifuLogin.getData().getLoginCount());
            SpUtils.put(this, "AuthKey", shifuLogin.getData().getAuthKey());
            SpUtils.put(this, "YuanXiaoId", shifuLogin.getData().getYuanXiaoId());
            String userTableId = Integer.toString(shifuLogin.getData().getUserGroupId());
            sendBroadcast(new Intent("com.zalronix.login.success"));
            SpUtils.put(this, "UserGroupId", userTableId);
            // 友盟推送别名，退出登录时删除
            PushAgent.getInstance(this).addAlias(userTableId, "UsersGroupId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
            SpUtils.put(this, "Record", true);
            startActivity(new Intent(this, ZYInterestActivity.class));
            finish();

        } else {
            ToastUtils.show(shifuLogin.getErrMsg());
        }

    }

    @Override
    public void onSmsCodeSent(ZYZhaoHuiPassword msg) {

    }


    /**
     * Builds a spannable copy of the view's current text and makes two fixed ranges clickable:
     * characters 12 to 17 open the privacy page and 19 to 24 the user agreement, each in the
     * primary colour. The offsets depend on the text already in the view; text shorter than 25
     * characters makes setSpan throw.
     */
    private void setAgreementText(TextView infoTv) {
        SpannableStringBuilder style = new SpannableStringBuilder(infoTv.getText().toString());

        final ClickableSpan privacyPolicy = new ClickableSpan() {
            // The empty override skips ClickableSpan's default link colour and underline, so the
            // ForegroundColorSpan alone sets the look.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View view) {
                ActivityNavigator.startPrivacyPolicyPage((Context) ZYPhoneCodeActivity.this.activity);
            }
        };

        final ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View view) {
                ActivityNavigator.startUserAgreement(ZYPhoneCodeActivity.this.activity);
            }
        };
        style.setSpan(privacyPolicy, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for taps to reach the ClickableSpans; the transparent
        // highlight colour hides the press flash.
        infoTv.setMovementMethod(LinkMovementMethod.getInstance());
        infoTv.setHighlightColor(getResources().getColor(R.color.transparent));
        infoTv.setText(style);
        style.setSpan(userAgreement, 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), 19, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTv.setMovementMethod(LinkMovementMethod.getInstance());
        infoTv.setHighlightColor(getResources().getColor(R.color.transparent));
        infoTv.setText(style);
    }
}
