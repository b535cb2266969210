/*
 * Draws two arcs over the view's bounds. The first is a grey 270-degree track starting at 135
 * degrees. The second is a blue arc whose sweep is that track scaled by progress over max. Setting
 * either value redraws the view.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 报告页的圆弧进度：灰色底弧上按progress/max画出蓝色的一段
 */
public class ArcProgress extends View {

    /**
     * Angles run clockwise from 3 o'clock, so the arc spans 135 to 405 degrees and leaves a
     * 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 8dp, converted to pixels through the screen density.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 8);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke, so the thick line stays inside the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        // max为0时不画进度
        if (max > 0 && progress > 0) {
            paint.setColor(Color.parseColor("#1E88E5"));
            // Progress above max is capped. For example, progress 50 with max 200 sweeps
            // 270*50/200 = 67.5 degrees.
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * Math.min(progress, max) / max, false, paint);
        }
    }
}
