/*
 * Static helpers that show or hide Android views with fade, slide and translate effects, driven by
 * a VisibilityState. The first five methods share one pattern: set the view's visibility at once,
 * pick start and end values from the state, attach an android.view.animation Animation with
 * setAnimation, start it, and clear it again in the end listener. animateTranslationX instead runs
 * a property animator on translationX and toggles a second view. No fields are kept; the only
 * state between calls is the animation attached to the view, which slideTextHorizontal checks.
 */
package com.zalronix.anquan.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * 视图动画，各种效果的动画，可根据需要进行扩展
 */
public class ViewAnimator {
    /**
     * Target state for every method; the methods test only these two values, so a null state falls
     * through both branches and leaves visibility unchanged.
     */
    public enum VisibilityState {
        STATE_SHOW, STATE_HIDDEN
    }

    /**
     * 视图的渐隐、渐现
     *
     * @param group    要处理的视图组件
     * @param state    要改变的状态
     * @param duration 时间 毫秒
     */
    public static void fadeViewGroup(final ViewGroup group, VisibilityState state,
                                     long duration) {
        // Both values start at 0, so a null state gives a 0-to-0 alpha animation that keeps the
        // group fully transparent for the duration.
        float fromAlpha = 0.0f;
        float toAlpha = 0.0f;
        if (state == VisibilityState.STATE_SHOW) {
            //渐现
            fromAlpha = 0.0f;
            toAlpha = 1.0f;
            group.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            //渐隐
            fromAlpha = 1.0f;
            toAlpha = 0.0f;
            group.setVisibility(View.GONE);
        }
        // STATE_SHOW fades alpha 0 to 1 and STATE_HIDDEN fades 1 to 0, both over duration
        // milliseconds.
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        // Fill-after holds the final alpha past the last frame; the end listener then removes the
        // animation so the held value stops applying.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                group.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation attaches the animation to the group and start() begins it on the next drawn
        // frame.
        group.setAnimation(animation);
        animation.start();
    }

    /**
     * 视图的渐隐、渐现
     *
     * @param view     要处理的视图组件
     * @param state    要改变的状态
     * @param duration 时间 毫秒
     */
    public static void fadeView(final View view, VisibilityState state, long duration) {
        // Same steps as fadeViewGroup, but for any View; a null state likewise gives a 0-to-0
        // alpha run with visibility unchanged.
        float fromAlpha = 0.0f;
        float toAlpha = 0.0f;
        if (state == VisibilityState.STATE_SHOW) {
            //渐现
            fromAlpha = 0.0f;
            toAlpha = 1.0f;
            view.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            //渐隐
            fromAlpha = 1.0f;
            toAlpha = 0.0f;
            view.setVisibility(View.GONE);
        }
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing removes the fill-after alpha so the view draws with its own alpha
                // again.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * 滑动效果，从上往下或从下往上
     *
     * @param group    要处理的视图组件
     * @param state    要改变的状态
     * @param duration 持续时间
     * @param reverse  是否为反方向（从上方滑入、向上滑出），否则从下方滑入、向下滑出
     */
    public static void slideVertical(final ViewGroup group, VisibilityState state, long duration,
                                     boolean reverse) {
        // Deltas are fractions of the group's own height; a null state keeps both at 0, so nothing
        // moves.
        float fromYDelta = 0.0f;
        float toYDelta = 0.0f;
        if (state == VisibilityState.STATE_SHOW) {
            // With a height of 300 px, showing starts 300 px below (reverse: 300 px above) and
            // slides to the resting position.
            fromYDelta = 1.0f;
            toYDelta = 0.0f;
            if (reverse) {
                fromYDelta = -1.0f;
                toYDelta = 0.0f;
            }
            group.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            // Hiding moves from rest to 300 px below, or 300 px above when reverse is true, for a
            // 300 px high group.
            fromYDelta = 0.0f;
            toYDelta = 1.0f;
            if (reverse) {
                fromYDelta = 0.0f;
                toYDelta = -1.0f;
            }
            group.setVisibility(View.GONE);
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(duration);
        // Fill is enabled explicitly together with fill-after so the end offset holds until
        // onAnimationEnd clears it.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                group.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        group.setAnimation(animation);
        animation.start();
    }

    /**
     * 水平滑动，视图显示或消失
     *
     * @param group    要处理的视图组件
     * @param state    要切换的状态
     * @param duration 持续时间
     */
    public static void slideHorizontal(final ViewGroup group, VisibilityState state, long duration) {
        float fromXDelta = 0.0f;
        float toXDelta = 0.0f;
        if (state == VisibilityState.STATE_SHOW) {
            // Horizontal deltas are fractions of the group's own width, so showing slides in from
            // one full width to the left; there is no reverse option here.
            fromXDelta = -1.0f;
            toXDelta = 0.0f;
            group.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            // Hiding slides the group left by its full width, for example 0 to -400 px for a 400
            // px wide group.
            fromXDelta = 0.0f;
            toXDelta = -1.0f;
            group.setVisibility(View.GONE);
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                group.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        group.setAnimation(animation);
        animation.start();
    }

    /**
     * 滑动效果，从右往左，结束后隐藏视图
     *
     * @param view     要处理的视图组件
     * @param state    要改变的状态
     * @param duration 持续时间
     */
    public static void slideTextHorizontal(final TextView view, VisibilityState state,
                                           long duration) {
        float fromXDelta = 0.0f;
        float toXDelta = 0.0f;
        if (state == VisibilityState.STATE_SHOW) {
            // X deltas are relative to the parent: with a 1000 px wide parent, showing runs from
            // +1000 px to -1000 px, so the text crosses the whole parent and leaves on the left.
            fromXDelta = 1.0f;
            toXDelta = -1.0f;
            view.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            // Hiding starts from the resting position and moves one parent width to the left.
            fromXDelta = 0.0f;
            toXDelta = -1.0f;
            view.setVisibility(View.GONE);
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromXDelta,
                Animation.RELATIVE_TO_PARENT, toXDelta, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        // A linear interpolator keeps the text moving at constant speed instead of easing in and
        // out.
        animation.setInterpolator(new LinearInterpolator());
        // If the view already has an animation attached, the new one waits one duration before
        // moving; setAnimation below then replaces the attached one.
        if (view.getAnimation() != null) {
            animation.setStartOffset(duration);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // Both states end with the view GONE, so the text is visible only while it passes
                // across.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * 水平滑动，实现物品左右滑出滑入效果
     *
     * @param view 要移动的视图
     * @param to   随动画显示或隐藏的组件
     * @param mode 1从右侧200像素处移入并显示to，2向右移出200像素并隐藏to，其他值立即移到200像素处
     */
    public static void animateTranslationX(View view, final View to, final int mode) {
        // Null arguments make the call a silent no-op.
        if (view == null || to == null) {
            return;
        }
        // In mode 1 the companion view is shown before the slide-in begins rather than after.
        if (mode == 1) {
            to.setVisibility(View.VISIBLE);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (mode == 1) {
            // translationX is in pixels: mode 1 moves from 200 px right of the layout position
            // back to 0 over 700 ms.
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 200, 0)
                    .setDuration(700));
        } else if (mode == 2) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, 200)
                    .setDuration(700));
        } else {
            // Any mode other than 1 or 2 uses a zero duration, so the view jumps straight to 200
            // px.
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, 200)
                    .setDuration(0));
        }
        animatorSet.start();
        // The listener acts only in mode 2, hiding the companion view once the 700 ms slide-out
        // finishes; other modes leave its visibility as set above.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mode == 2) {
                    to.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
