package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Stand-in for NewbieGuide's OnHighlightDrewListener (not served on Maven Central): draws extra
 * decoration around a highlighted area.
 */
public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
