/*
 * FrameLayout that, once a target view is set, draws a white 4px rounded frame around it. The
 * target's window position is converted into this layout's own coordinates. Both show methods only
 * store the target and redraw, so the latest call decides what is framed.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 做题引导的遮罩层：框出当前引导的那个控件（暂停计时或左右滑动）。
 */
public class GuideLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private View target;

    public GuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and without this the frame would never be drawn.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void showPauseGuide(View view) {
        target = view;
        invalidate();
    }

    public void showSwipeGuide(View view) {
        target = view;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target == null) {
            return;
        }
        int[] self = new int[2];
        int[] other = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(other);
        // The difference of the two window positions gives the target's offset inside this layout.
        // For example, a target at 120 and the layout at 20 give left 100.
        float left = other[0] - self[0];
        float top = other[1] - self[1];
        frame.set(left, top, left + target.getWidth(), top + target.getHeight());
        canvas.drawRoundRect(frame, 8, 8, paint);
    }
}
