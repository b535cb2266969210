/*
 * Loads data once per view, when the fragment is both visible and resumed, and serves as the
 * ResultCallback that turns request callbacks into a loading dialog, toasts, an error state and a
 * login redirect. Visibility comes from setUserVisibleHint once a hint has been delivered;
 * otherwise onResume derives it from isHidden. tryLoad runs loadData only when nothing has loaded
 * yet and both conditions hold, and onDestroyView resets every flag so a recreated view loads
 * again. onDestroy cancels the requests registered for this fragment.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public abstract class BaseVisibilityFragment<T extends ZYBaseHttpBean> extends SimpleImmersionFragment
        implements ResultCallback<T> {

    protected View rootView;
    protected Activity activity;

    protected MultipleStatusView statusView;

    private boolean dataLoaded = false;
    private boolean userVisible = false;
    private boolean resumed = false;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;
    /**
     * True once a hint has arrived, after which onResume stops deriving visibility from isHidden.
     */
    private boolean visibleHintSet = false;

    protected abstract void loadData();

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root gets no params from a container.
        rootView = inflater.inflate(getLayoutId(), null);
        activity = getActivity();
        loadingDialog = new LoadingDialog(activity, getString(R.string.strLoading), true, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        if (statusView != null) {
            statusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes to onRetry, which does nothing unless a subclass overrides it.
                    onRetry();
                }
            });
        }
        return rootView;
    }

    public void onRetry() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays true through onPause; only onDestroyView clears it.
        resumed = true;

        // Without an explicit visibility hint, visibility follows the hidden state
        if (!visibleHintSet) userVisible = !isHidden();

        tryLoad();
    }

    private void tryLoad() {
        // If the hint true arrives before onResume, userVisible is true but resumed is false, so
        // nothing loads until onResume calls this again and both are true.
        if (!dataLoaded && userVisible && resumed) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e) {

        }
    }


    @Override
    public void hideLoading() {
        try {
            // Unlike onMessage2, this leaves statusView as it is, so an error state stays shown
            // after loading ends.
            loadingDialog.hide();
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
            // Shows the status view's error state, whose retry button calls onRetry, and also
            // raises a toast.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting visibleHintSet makes the next view fall back to isHidden until a new hint
        // arrives.
        dataLoaded = false;
        userVisible = false;
        visibleHintSet = false;
        resumed = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // From here on onResume no longer overwrites userVisible from isHidden.
        visibleHintSet = true;
        tryLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeakDisposableRegistry.getInstance().cancel(this);
    }
}
