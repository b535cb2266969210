/*
 * Status TextViews are created on first use and added as extra full-size children, after the
 * content children. showOnly then sets visibility across all children. The content state shows
 * everything except the two status texts. Any other state shows only the chosen text. The error
 * text is built once with a click handler that reads retryListener at tap time.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalronix.anquan.R;

/**
 * Holds a screen's content (the children from the layout) and switches between it, an empty text
 * and an error text with retry. The content shows until another state is chosen.
 */
public class MultipleStatusView extends FrameLayout {

    private TextView emptyView;
    private TextView errorView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        showOnly(null);
    }

    public void showEmpty() {
        showEmpty(getContext().getString(R.string.strNoData));
    }

    public void showEmpty(String message) {
        if (emptyView == null) {
            emptyView = addStatusText();
        }
        // A null or empty message falls back to the no-data text. Because the view is reused, the
        // text is replaced on each call.
        emptyView.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.strNoData) : message);
        showOnly(emptyView);
    }

    /**
     * A tap on the error text runs the retry listener.
     */
    public void showError() {
        if (errorView == null) {
            errorView = addStatusText();
            // Text and click handler are set only when the view is created. Later calls just show
            // it again.
            errorView.setText(R.string.base_load_error);
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
        }
        showOnly(errorView);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    private TextView addStatusText() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_hint));
        // Clickable, so a tap on a shown status text is consumed by it.
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * statusView null shows the content children and hides both status texts.
     */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Status texts are recognised by identity, so every other child, however many there
            // are, counts as content.
            boolean isStatus = child == emptyView || child == errorView;
            if (statusView == null) {
                child.setVisibility(isStatus ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == statusView ? VISIBLE : GONE);
            }
        }
    }
}
