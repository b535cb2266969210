/*
 * Inflates a layout, binds its views with ButterKnife and loads data lazily: tryLoad runs loadData
 * only after both the visibility hint and onActivityCreated have arrived, and at most once per
 * view unless forced. It also acts as the ResultCallback for requests, turning loading, message,
 * error and session-expiry callbacks into a loading dialog, toasts, the optional
 * MultipleStatusView error state and a redirect to login. Subclasses assign statusView inside
 * initView to get retry and error states. onDestroyView clears hasLoaded so a recreated view loads
 * again, and onDestroy cancels the requests registered for this fragment.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.network.WeakDisposableRegistry;
import com.zalronix.anquan.utils.ToastUtils;

public abstract class BaseLoadingFragment<T extends ZYBaseHttpBean> extends SimpleImmersionFragment
        implements ResultCallback<T> {
    protected View rootView;
    protected Activity activity;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;
    protected MultipleStatusView statusView;
    protected boolean userVisible;
    /**
     * Set by the first load that tryLoad runs, and cleared in onDestroyView so a new view triggers
     * a fresh load.
     */
    protected boolean hasLoaded;
    protected boolean activityCreated;

    public abstract int getLayoutId();

    public abstract void initView();


    public void loadData() {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the layout's root are not
        // applied from a container.
        rootView = inflater.inflate(getLayoutId(), null);
        activity = getActivity();
        // A new dialog is built for each view, and showLoading and hideLoading rely on it
        // existing.
        loadingDialog = new LoadingDialog(activity, getString(R.string.strLoading), true, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // initView runs before this check, so a statusView assigned there gets the retry listener,
        // while one assigned later does not.
        if (statusView != null) {
            statusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // The hint and this callback can come in either order, so both call lazyLoad, and the load
        // happens on whichever completes the pair.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        hasLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeakDisposableRegistry.getInstance().cancel(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    public boolean lazyLoad() {
        return tryLoad(false);
    }

    /**
     * With ignoreHasLoaded false this is the lazy once-per-view path; with true, a visible
     * fragment whose activity is created reloads even after an earlier load.
     */
    public boolean tryLoad(boolean ignoreHasLoaded) {
        if (userVisible && activityCreated && (!hasLoaded || ignoreHasLoaded)) {
            loadData();
            hasLoaded = true;
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
        // Any exception from showing the dialog is swallowed, so the request carries on without
        // it.
        try {
            loadingDialog.show();
        } catch (Exception e) {

        }
    }


    @Override
    public void hideLoading() {
        try {
            loadingDialog.hide();
            if (statusView != null) {
                // Hiding the spinner also switches the status view back to content, clearing an
                // earlier error state.
                statusView.showContent();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showMessage(String alert) {
        ToastUtils.show(alert);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.show(getResources().getString(resId));
    }

    @Override
    public void onMessage2(String alert) {
        if (statusView != null) {
            // Request errors show the status view's error state, whose retry button calls
            // loadData, and also raise a toast.
            statusView.showError();
        }
        ToastUtils.show(alert);
    }

    @Override
    public void onDurationError(String alert) {
        AppSettings.redirectToLogin(activity, alert, 1);
    }

    @Override
    public void onSuccess2(T t) {

    }

    @Override
    public void onSuccessWithTag(Object tag, T t) {

    }

    public void onNoData() {

    }

    /**
     * The hosting activity sets the status bar, so the fragment changes nothing.
     */
    @Override
    public void initImmersionBar() {

    }

    /**
     * These methods only forward to the ResultCallback methods, so either name has the same
     * effect.
     */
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

    @Override
    public void onPause() {
        // Checked for null because onPause can run before onCreateView has built the dialog.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        super.onPause();
    }
}
