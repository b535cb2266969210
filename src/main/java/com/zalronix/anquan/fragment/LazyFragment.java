/*
 * Records the user visibility hint in visible and calls onVisible or onInvisible on every hint
 * change. onVisible calls loadData by default and has no once-only flag, so each visible hint
 * triggers a load.
 */
package com.zalronix.anquan.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {
    protected boolean visible;
    public View contentView;

    public abstract View createView();

    public abstract void initData();

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from the superclass instead of the parameter.
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

}
