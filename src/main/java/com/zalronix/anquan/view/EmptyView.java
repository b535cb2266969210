/*
 * Sets its whole look in the constructor: match-parent size, centred text, padding and hint colour
 * from resources, and the strNoData text.
 */
package com.zalronix.anquan.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalronix.anquan.R;

/**
 * Empty state of a list: a centred "no data" text that fills the list's area.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        // One dimension value is used for all four sides, so the text keeps the same margin from
        // every edge of the list area.
        int padding = getResources().getDimensionPixelSize(R.dimen.base_empty_padding);
        setPadding(padding, padding, padding, padding);
        setTextColor(ContextCompat.getColor(context, R.color.base_text_hint));
        setText(R.string.strNoData);
    }
}
