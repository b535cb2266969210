/*
 * rootView and activity are set in onCreateView before initView runs, so subclasses can use both
 * there. The Unbinder made at that point is released in onDestroyView.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain base fragment: inflates getLayoutId, binds the views and then calls initView, so
 * subclasses see non-null @BindView fields there.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here would add it twice.
        rootView = inflater.inflate(getLayoutId(), container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran for this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
