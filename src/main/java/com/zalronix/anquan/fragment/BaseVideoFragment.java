/*
 * Inflates a layout, binds views and creates a video LoadingDialog once the view exists, and turns
 * the user visibility hint into callbacks for subclasses. dispatchVisibility calls onVisible only
 * once per view, the first time the fragment is both visible and has a view, and calls onInvisible
 * on each hide after that. onVisibilityChanged is called on every hint change once the view
 * exists. onDestroyView resets viewCreated and dataLoaded, so a recreated view gets onVisible
 * again.
 */
package com.zalronix.anquan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.network.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils2;
import com.zalronix.anquan.view.video.LoadingDialog;

public abstract class BaseVideoFragment extends Fragment implements ResultCallback {

    protected Context context;
    public LoadingDialog videoPlayer;
    protected View rootView;
    protected Unbinder unbinder;
    protected boolean userVisible;
    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;

    public abstract int getLayoutId();

    public abstract void initView();

    protected void onVisibilityChanged(boolean visible) {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the root keeps the layout params of
        // its parent type.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        context = getContext();
        // videoPlayer only exists from here on, so showLoading and hideLoading need onViewCreated
        // to have run first.
        videoPlayer = new LoadingDialog(context);
        viewCreated = true;
        initView();
        // Replays a visible hint that arrived before the view existed, which returned early in
        // dispatchVisibility.
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
        if (viewCreated) {
            // Unlike onVisible, this runs on every hint change once the view exists, for example
            // true, false, then true gives three calls.
            onVisibilityChanged(isVisibleToUser);
        }
    }

    private void dispatchVisibility() {
        if (getUserVisibleHint()) {
            userVisible = true;
            if (!viewCreated) return;
            if (!dataLoaded) {
                onVisible();
                dataLoaded = true;
            }
        } else {
            userVisible = false;
            if (!viewCreated) return;
            // dataLoaded stays true until onDestroyView, so each hide after the first load calls
            // onInvisible again.
            if (dataLoaded) {
                onInvisible();
            }
        }
    }

    @Override
    public void onDurationError(String alert) {
        AppSettings.redirectToLogin(context, alert, 0);
    }

    @Override
    public void showLoading() {
        videoPlayer.showLoading();
    }

    @Override
    public void hideLoading() {
        videoPlayer.hide();
    }

    @Override
    public void showMessage(String alert) {
        // Null or empty messages raise no toast.
        if (!TextUtils.isEmpty(alert)) {
            ToastUtils2.show(context, alert);
        }
    }

    @Override
    public void onDestroyView() {
        // Flags are cleared first so a hint arriving during teardown does not reach onVisible or
        // onInvisible.
        viewCreated = false;
        dataLoaded = false;
        unbinder.unbind();
        super.onDestroyView();
    }

}
