/*
 * Inflates view_text_text_hor into this horizontal LinearLayout and sets the title once from the
 * titleText attribute. The two setters only change the middle and right texts afterwards.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * One row of a detail list: a label on the left (attribute titleText), a value after it and a
 * value at the right edge.
 */
public class TextTextHorView extends LinearLayout {

    private final TextView contentView;
    private final TextView contentRightView;

    public TextTextHorView(Context context) {
        this(context, null);
    }

    public TextTextHorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_text_text_hor, this, true);
        // The title view is not kept in a field, so the title can change only through the
        // attribute at construction.
        TextView titleView = findViewById(R.id.tv_hor_title);
        contentView = findViewById(R.id.tv_hor_content);
        contentRightView = findViewById(R.id.tv_hor_content_right);
        // From the one-argument constructor attrs is null, so titleText reads as null and the
        // title shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextTextHorView);
        titleView.setText(a.getString(R.styleable.TextTextHorView_titleText));
        // Recycling returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    public void setTvContentRightText(String text) {
        contentRightView.setText(text);
    }
}
