package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Gensee live SDK's GSVideoView (not served on Maven Central): a live video
 * renderer, here a plain empty view that shows nothing.
 */
public class GSVideoView extends View {
    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
