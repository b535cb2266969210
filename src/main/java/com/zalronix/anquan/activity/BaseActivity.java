package com.zalronix.anquan.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.network.WeakDisposableRegistry;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Base activity: sets the layout from getLayoutId, runs onBeforeBind, binds the views and then
 * calls initViews, so subclasses see non-null @BindView fields there. It is the ResultCallback
 * of the presenters its screens create: a result arrives in onSuccess2/onSuccessWithTag and is
 * handed to the hook the screen overrides (onSuccess3, onDataLoaded, onReceive, onResult,
 * onEmptyResult; onSuccessWithData, onReceiveExtra for tagged results). showProgress,
 * hideProgress, showInfo, exitLogin, showError and showErrCodeMessage are the same actions under
 * the names some presenters call.
 */
public abstract class BaseActivity extends AppCompatActivity implements ResultCallback {

    protected Activity activity;
    protected Context context;
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        onBeforeBind();
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, getString(R.string.strLoading), true, null);
        initViews();
    }

    /**
     * Runs after the layout is set and before the views are bound: a white status bar with dark
     * text above the content. Full-screen screens override it with nothing.
     */
    protected void onBeforeBind() {
        ImmersionBar.with(this).statusBarColor(R.color.base_status_bar).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }

    public FragmentManager getDialogManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onPause() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // No callbacks arrive after destroy.
        WeakDisposableRegistry.getInstance().cancel(this);
    }

    //---------------------------------ResultCallback---------------------------------

    @Override
    public void onSuccess2(Object obj) {
        if (obj instanceof ZYBaseHttpBean) {
            onSuccess3((ZYBaseHttpBean) obj);
        }
        if (obj instanceof EmptyBean) {
            onEmptyResult((EmptyBean) obj);
        }
        onDataLoaded(obj);
        onReceive(obj);
        onResult(obj);
    }

    @Override
    public void onSuccessWithTag(Object tag, Object obj) {
        if (obj instanceof ZYBaseHttpBean) {
            onSuccessWithData(tag, (ZYBaseHttpBean) obj);
        }
        onReceiveExtra(tag, obj);
    }

    public void onSuccess3(ZYBaseHttpBean bean) {
    }

    public void onEmptyResult(EmptyBean bean) {
    }

    public void onDataLoaded(Object obj) {
    }

    public void onReceive(Object obj) {
    }

    public void onResult(Object obj) {
    }

    public void onSuccessWithData(Object tag, ZYBaseHttpBean bean) {
    }

    public void onReceiveExtra(Object tag, Object obj) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onMessage2(String message) {
        ToastUtils.show(message);
    }

    /**
     * The login expired: back to the login screen.
     */
    @Override
    public void onDurationError(String errorMsg) {
        AppSettings.redirectToLogin(this, errorMsg, 1);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.show(getString(resId));
    }

    @Override
    public void showLoading() {
        // A failure to show (the window is already gone) leaves the screen without the indicator.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            loadingDialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showInfo(String message) {
        showMessage(message);
    }

    public void exitLogin(String message) {
        onDurationError(message);
    }

    public void showError(String message) {
        onMessage2(message);
    }

    public void showErrCodeMessage(String message) {
        showMessage(message);
    }
}
