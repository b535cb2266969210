package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Gensee live SDK's GSDocViewGx (not served on Maven Central): a live document
 * renderer, here a plain empty view that shows nothing.
 */
public class GSDocViewGx extends View {
    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
