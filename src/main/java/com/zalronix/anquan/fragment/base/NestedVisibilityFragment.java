/*
 * Keeps a child fragment's user-visible hint false while its parent fragment's hint is false, and
 * passes hint changes down to child fragments. A child asked to become visible under an invisible
 * parent is forced invisible and marked parentHidden. When the parent later becomes visible, it
 * clears that mark on each such child and sends true again. When the parent becomes invisible, it
 * marks each visible child and sends it false, so the mark records which children to restore.
 */
package com.zalronix.anquan.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 可见性fragment
 *
 */
public abstract class NestedVisibilityFragment extends Fragment {
    /**
     * True when this fragment's hint was turned off because of its parent, not by its own caller.
     * The parent reads and clears this flag.
     */
    private boolean parentHidden;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean hint = getUserVisibleHint();
        // Repeats the parent check from setUserVisibleHint for a hint that was already true when
        // this fragment reached onActivityCreated.
        if (hint) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                boolean parentHint = parentFragment.getUserVisibleHint();
                if (!parentHint) {
                    parentHidden = true;
                    super.setUserVisibleHint(false);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                boolean parentHint = parentFragment.getUserVisibleHint();
                if (!parentHint) {
                    parentHidden = true;
                    super.setUserVisibleHint(false);
                    // Returns before the child walk, so a child forced invisible here does not
                    // pass anything on to its own children.
                    return;
                }
            }
        }
        // The child FragmentManager is only read once an activity is attached.
        if (getActivity() != null) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (isVisibleToUser) {
                // A null or empty list from getFragments() skips the walk.
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof NestedVisibilityFragment) {
                            NestedVisibilityFragment lazyFragment = (NestedVisibilityFragment) fragment;
                            boolean parentHidden = lazyFragment.getParentHidden();
                            if (parentHidden) {
                                lazyFragment.setParentHidden(false);
                                // The child's own setUserVisibleHint runs this same logic, so the
                                // change cascades through nested levels.
                                fragment.setUserVisibleHint(true);
                            }
                        }
                    }
                }
            } else {
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof NestedVisibilityFragment) {
                            NestedVisibilityFragment lazyFragment = (NestedVisibilityFragment) fragment;
                            // Holds the child's current hint, so only children that are visible
                            // now get marked and hidden.
                            boolean hidden = fragment.getUserVisibleHint();
                            if (hidden) {
                                lazyFragment.setParentHidden(true);
                                fragment.setUserVisibleHint(false);
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean getParentHidden() {
        return parentHidden;
    }

    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
    }
}
