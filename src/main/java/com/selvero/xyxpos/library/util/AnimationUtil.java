/*
 * Helpers for view animation: one spins a view about its centre, one plays a frame animation set
 * as an image view's background, and one cancels a running view animation.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtil {

    public static void startRotateAnimation(View view, int count,
                                            Animation.AnimationListener listener) {
        // Returns while an earlier animation on the view is still running, so repeated calls don't
        // restart the spin.
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            return;
        }
        // Pivots at half the view's own width and height, turning 0 to 359 degrees in one second.
        RotateAnimation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(false);
        animation.setDuration(1000);
        // count is the number of extra repeats, so count 2 spins for 3 seconds; Animation.INFINITE
        // loops until cancelled.
        animation.setRepeatCount(count);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(listener);
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * 以背景帧动画方式启动图标动画
     */
    public static void startAnimation(Context context, ImageView imageView, int resId) {
        // Clears the foreground image so it does not cover the frame animation drawn as the
        // background.
        imageView.setImageResource(0);
        System.gc();
        imageView.setBackground(context.getDrawable(resId));
        // 获取背景，即AnimationDrawable
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        // 开始动画
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    /**
     * 停止图标上的视图动画
     */
    public static void stopAnimation(ImageView imageView) {
        // Cancels only a view Animation such as the rotation; a background AnimationDrawable
        // started by startAnimation keeps running.
        Animation animation = imageView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
    }

}
