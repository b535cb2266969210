/*
 * Restores three on/off switches from shared preferences, shows the app version and cache size,
 * and handles row taps through one onClick. Toggling the notification switch also enables or
 * disables the push agent, and toggling the download switch also updates AppSettings. Logging out
 * asks for confirmation, removes the push alias, clears user data and opens the login screen.
 * Account cancellation takes two steps: the row starts a check through FindPasswordPresenter, and
 * its answer either offers the verification screen or shows a purchase notice.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.presenter.CouponHelper;
import com.zalronix.anquan.presenter.FindPasswordPresenter;
import com.zalronix.anquan.update.UpdateChecker;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.utils.ActivityNavigator;
import com.zalronix.anquan.utils.CacheUtils;
import com.zalronix.anquan.utils.MarketUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.UpdateHelper;
import com.zalronix.anquan.view.CancelAccountView;

/**
 * Settings screen with three persisted switches, cache size, version, logout and account
 * cancellation. The cancellation check result comes back through onSuccessWithTag.
 */
public class ZYSettingActivity extends BaseActivity implements CancelAccountView.CancelAccountListener {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_setting_network)
    Switch activitySettingNetwork;
    @BindView(R.id.activity_setting_houtai)
    Switch activitySettingHoutai;
    @BindView(R.id.activity_setting_app_cache)
    TextView activitySettingAppCache;
    @BindView(R.id.activity_setting_version_tv)
    TextView activitySettingVersionTv;
    @BindView(R.id.activity_setting_exit)
    RelativeLayout activitySettingExit;
    @BindView(R.id.activity_setting_notification)
    Switch activitySettingNotification;

    /**
     * Set in initSwitches before the notification listener, which uses it, is attached.
     */
    private PushAgent pushAgent;

    /**
     * Loaded from the Notification preference in initViews, false when unset; only initSwitches
     * reads it, to set the switch's first state.
     */
    private boolean notificationEnabled;// 默认关闭

    private CouponHelper presenter;

    /**
     * The presenter that runs the cancellation check, constructed with this activity as its
     * listener.
     */
    private FindPasswordPresenter cancelAccountDialog;

    /**
     * Kept as a field so the confirm button inside the dialog's convert callback can dismiss it.
     */
    private BaseNiceDialog cancelDialog;

    @Override
    public void initViews() {
        // The cast assumes a Boolean was stored under this key; with nothing stored, the default
        // false applies.
        notificationEnabled = (boolean) SpUtils.get(this, "Notification", false);

        // A logged-out user has nothing to log out of, so the exit row is hidden.
        if (!UserPrefs.isLoggedIn()) {
            activitySettingExit.setVisibility(View.GONE);
        }
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText(R.string.str_setting);
        activitySettingVersionTv.setText(UpdateHelper.getVersionName(this));
        // If the cache size cannot be read, the label keeps what the layout gives it and the
        // screen still opens.
        try {
            activitySettingAppCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSwitches();
    }


    private void initSwitches() {
        pushAgent = PushAgent.getInstance(this);

        // Each switch gets setChecked before its listener is attached, so restoring the saved
        // state does not write the preference back or call the push agent.
        if (notificationEnabled) {
            activitySettingNotification.setChecked(true);
            // The text style follows the state, s_true when on and s_false when off; every
            // listener keeps this pairing on each change.
            activitySettingNotification
                    .setSwitchTextAppearance(this, R.style.s_true);
        } else {
            activitySettingNotification.setChecked(false);
            activitySettingNotification
                    .setSwitchTextAppearance(this, R.style.s_false);
        }

        activitySettingNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //改为打开
                    activitySettingNotification
                            .setSwitchTextAppearance(ZYSettingActivity.this,
                                    R.style.s_true);
                    SpUtils.put(ZYSettingActivity.this, "Notification", true);
                    // Enabling runs after the preference is saved; both callbacks are empty, so
                    // the switch and the preference stay on whatever the push agent reports.
                    pushAgent.enable(new IUmengCallback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }

                    });
                } else {
                    // 关闭推送服务
                    pushAgent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String errCode, String errDesc) {

                        }
                    });
                    // When turning off, the push agent is asked first and the preference is
                    // written after; the stored value does not wait for the callback.
                    SpUtils.put(ZYSettingActivity.this, "Notification", false);
                    activitySettingNotification
                            .setSwitchTextAppearance(ZYSettingActivity.this,
                                    R.style.s_false);
                }
            }
        });

        // The Switch key holds the download option; here the saved value only sets the switch, and
        // AppSettings is updated only when the user toggles it.
        boolean isDownload = (boolean) SpUtils.get(this, "Switch", false);
        if (isDownload) {
            activitySettingNetwork.setChecked(true);
            activitySettingNetwork
                    .setSwitchTextAppearance(ZYSettingActivity.this,
                            R.style.s_true);
        } else {
            activitySettingNetwork.setChecked(false);
            activitySettingNetwork
                    .setSwitchTextAppearance(ZYSettingActivity.this,
                            R.style.s_false);
        }
        activitySettingNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    SpUtils.put(ZYSettingActivity.this, "Switch", true);
                    // isChecked is true in this branch, so AppSettings receives true, just as the
                    // else branch passes false.
                    AppSettings.setDownloadWifi(isChecked);
                    activitySettingNetwork
                            .setSwitchTextAppearance(ZYSettingActivity.this,
                                    R.style.s_true);
                } else {
                    AppSettings.setDownloadWifi(isChecked);
                    SpUtils.put(ZYSettingActivity.this,"Switch", false);

                    activitySettingNetwork
                            .setSwitchTextAppearance(ZYSettingActivity.this,
                                    R.style.s_false);
                }

            }
        });

        // The Backstage key is only stored and styled on this screen; no other action is tied to
        // it here.
        boolean isHoutai = (boolean) SpUtils.get(ZYSettingActivity.this, "Backstage", false);
        if (isHoutai) {
            activitySettingHoutai.setChecked(true);
            activitySettingHoutai
                    .setSwitchTextAppearance(ZYSettingActivity.this,
                            R.style.s_true);
        } else {
            activitySettingHoutai.setChecked(false);
            activitySettingHoutai
                    .setSwitchTextAppearance(ZYSettingActivity.this,
                            R.style.s_false);
        }
        activitySettingHoutai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    SpUtils.put(ZYSettingActivity.this, "Backstage", true);
                    activitySettingHoutai
                            .setSwitchTextAppearance(ZYSettingActivity.this,
                                    R.style.s_true);
                } else {
                    SpUtils.put(ZYSettingActivity.this, "Backstage", false);
                    activitySettingHoutai
                            .setSwitchTextAppearance(ZYSettingActivity.this,
                                    R.style.s_false);
                }

            }
        });


    }

    @OnClick({R.id.activity_setting_address_rl, R.id.activity_setting_app_rl, R.id.rlMyCancer,
            R.id.activity_setting_bind_rl, R.id.top_title_back, R.id.activity_setting_version_rl,
            R.id.activity_setting_deal, R.id.activity_setting_protocol, R.id.activity_setting_caching_rl,
            R.id.activity_setting_exit})
    public void onClick(View view) {
        // A logged-out tap on the address or bind row opens login with a toast; the switch below
        // then does nothing for those ids, because their cases check login again. The other rows
        // work without login.
        if (!UserPrefs.isLoggedIn()) {
            if (view.getId() == R.id.activity_setting_address_rl || view.getId() == R.id.activity_setting_bind_rl) {
                startActivity(new Intent(activity, ZYLoginActivity2.class));
                ToastUtils.show("请登录");
            }
        }
        switch (view.getId()) {
            case R.id.activity_setting_address_rl:
                if (!UserPrefs.isLoggedIn()) {

                } else {
                    startActivity(new Intent(this, ZYAddressListActivity.class));

                }
                break;
            case R.id.activity_setting_app_rl:
                // Opens the store page for this app's own package name.
                MarketUtils.launchAppDetail(this, this.getPackageName(), "");
                break;
            case R.id.rlMyCancer:
                // Created on first use and reused after that. Its result arrives in
                // onSuccessWithTag.
                if (cancelAccountDialog == null) {
                    cancelAccountDialog = new FindPasswordPresenter(this);
                }
                cancelAccountDialog.getPassword();
                break;
            case R.id.activity_setting_bind_rl:
                if (!UserPrefs.isLoggedIn()) {

                } else {
                    startActivity(new Intent(this, ZYAccountNumberActivity.class));
                }
                break;
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_setting_version_rl:                  //检查更新
                new UpdateChecker(this, false).check();
                break;
            case R.id.activity_setting_deal:
                ActivityNavigator.startUserAgreement(activity);
                break;
            case R.id.activity_setting_protocol:
                ActivityNavigator.startPrivacyPolicyPage((Context) activity);
                break;
            case R.id.activity_setting_caching_rl:                  //清除缓存
                try {
                    // The size is read before clearing, so the toast reports what is being
                    // removed, and then the label is refreshed. An exception at any step skips the
                    // steps after it.
                    ToastUtils.show("已清除" + CacheUtils.getTotalCacheSize(this) + "缓存");
                    CacheUtils.clearAllCache(ZYSettingActivity.this);
                    activitySettingAppCache.setText(CacheUtils.getTotalCacheSize(ZYSettingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.activity_setting_exit:                        //退出登录
                // Logging out happens only inside the confirm listener.
                ConfirmDialog.newInstance(
                        "温馨提示", "确定要退出登录？", "确定", "取消")
                        .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                // The login screen is started before the alias is removed and the
                                // data cleared, so the user lands on login even if those steps
                                // throw.
                                startActivity(new Intent(ZYSettingActivity.this, ZYLoginActivity2.class));
                                try {
                                    //友盟解绑操作
                                    PushAgent.getInstance(ZYSettingActivity.this)
                                            .deleteAlias((String) SpUtils.get(ZYSettingActivity.this, "UserGroupId", ""), "UsersGroupId", new UTrack.ICallBack() {

                                                @Override
                                                public void onMessage(boolean isSuccess, String message) { }
                                            });
                                    // clearAll sits in the same try block as deleteAlias, so an
                                    // exception from deleteAlias skips it; any exception is
                                    // dropped and finish still runs.
                                    UserPrefs.clearAll();
                                } catch (Exception e) {
                                }
                                finish();
                            }
                        })
                        .show(getSupportFragmentManager());

                break;


        }
    }

    @Override
    public void onSuccessWithTag(ZYZhaoHuiPassword bean, int flag) {
        // A null response gives nothing to decide on, so no dialog is shown.
        if (bean == null) {
            return;
        }
        // Only the exact string "true" allows cancellation; any other value, including null, leads
        // to the purchase notice.
        if (TextUtils.equals(bean.getResult(), "true")) {
            ConfirmDialog.newInstance("温馨提示", "注销账户后，将失去所有的学习记录，请谨慎注销！", "注销", "暂不注销").setConfirmListener(
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            // Confirming only opens the verification screen; the account is not
                            // changed here.
                            startActivity(new Intent(ZYSettingActivity.this, ZYCancelAccountVerifycationActivity.class));
                        }
                    }
            ).setCancelListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onClick() {

                }
            }).show(getSupportFragmentManager());
        } else {
            // A NiceDialog with its own layout that can be closed by tapping outside it; its text
            // is filled in convertView when the dialog builds its view.
            cancelDialog = NiceDialog.init()
                    .setLayoutId(R.layout.dialog_cancel_account)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            TextView tvAgreement = (TextView) holder.getView(R.id.tvAgreement);
                            SpannableString spanText = new SpannableString("查询到您有购买记录，为保证您所有已购服务的售后权益，请您联系4001234567。");
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2E8FF2"));//前景色
                            // The span runs from length-11 to length-1. The sentence ends with the
                            // 11 characters "4001234567。", so the ten digits are colored and the
                            // final full stop stays plain. Changing the end of the sentence means
                            // moving these offsets.
                            spanText.setSpan(span, spanText.length() - 11, spanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAgreement.setText(spanText);
                            holder.setOnClickListener(R.id.tv_confire, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelDialog.dismiss();
                                }
                            });

                        }
                    }).setOutCancel(true).setMargin(50).setHeight(0).show(getSupportFragmentManager());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
