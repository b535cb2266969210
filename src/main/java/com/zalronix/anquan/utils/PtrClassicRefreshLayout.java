/*
 * Extends the ultra-ptr classic frame layout with a Mode whose value turns the layout's pull-down
 * handling on or off via setEnabled.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 上拉加载、下拉刷新: ultra-ptr's classic layout that also keeps a load-more mode and footer.
 * Pull-down refresh works in Mode.REFRESH and Mode.BOTH.
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    /**
     * Starts at REFRESH, but setEnabled is only called from setMode, so until then the layout
     * keeps its default enabled state.
     */
    private Mode mode = Mode.REFRESH;
    private View footerView;

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // The enabled flag is what the pull-down handling follows, so NONE and LOAD_MORE switch it
        // off.
        setEnabled(mode == Mode.REFRESH || mode == Mode.BOTH);
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }
}
