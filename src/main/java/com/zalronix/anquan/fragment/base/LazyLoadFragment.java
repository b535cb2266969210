/*
 * Calls loadData once per view lifetime, at the first moment the fragment is both resumed and
 * visible to the user. Visibility comes from either the user-visible hint or the hidden state.
 * onResume, onHiddenChanged and setUserVisibleHint each recheck the three flags through
 * dispatchLoadIfReady.
 */
package com.zalronix.anquan.fragment.base;

/**
 * 懒加载Fragment
 */
public abstract class LazyLoadFragment extends NestedVisibilityFragment {
    private boolean loaded = false;
    private boolean visibleToUser = false;
    private boolean resumed = false;

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        dispatchLoadIfReady();
    }

    private void dispatchLoadIfReady() {
        if (!loaded && visibleToUser && resumed) {
            loadData();
            // Set only after loadData returns, so if loadData throws, the flag stays false and a
            // later trigger tries again.
            loaded = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.visibleToUser = !hidden;
        dispatchLoadIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view loads again. The visibility stays: the hint and the hidden
        // state outlive the view.
        this.loaded = false;
        this.resumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back instead of using the argument, because the parent class may have
        // forced it to false while the parent fragment is not visible.
        this.visibleToUser = getUserVisibleHint();
        dispatchLoadIfReady();
    }

    protected abstract void loadData();
}
