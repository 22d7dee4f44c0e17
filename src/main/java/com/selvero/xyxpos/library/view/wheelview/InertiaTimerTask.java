/*
 * Fling animation step run repeatedly by a timer. Each run moves the wheel's totalScrollY by the
 * current velocity, slows it, and posts 1000 to the wheel's handler. Once the speed is spent, it
 * cancels the task and posts 2000.
 */
package com.selvero.xyxpos.library.view.wheelview;

import java.util.TimerTask;

/**
 * Description 滚动逻辑线程类
 **/
final class InertiaTimerTask extends TimerTask {
    final float velocityY;
    final WheelView wheelView;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet set the starting speed, which is
     * clamped to ±2000.
     */
    float currentVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocityY = velocityY;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(this.velocityY) > 2000.0F) {
                if (this.velocityY > 0.0F) {
                    this.currentVelocity = 2000.0F;
                } else {
                    this.currentVelocity = -2000.0F;
                }
            } else {
                this.currentVelocity = this.velocityY;
            }
        }
        if (!(Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F)) {
            // Velocity times 10 ms: 2000 moves 20 px per run, and any speed under 100 truncates to
            // 0 px.
            int dy = (int) (this.currentVelocity * 10.0F / 1000.0F);
            this.wheelView.totalScrollY -= dy;
            if (!this.wheelView.isLoop) {
                float itemHeight = this.wheelView.itemHeightOuter;
                float top = (float) (-this.wheelView.initPosition) * itemHeight; //顶端的坐标
                float bottom = (float) (this.wheelView.items.size() - 1 - this.wheelView.initPosition) * itemHeight;//底部的坐标
                if (this.wheelView.totalScrollY <= (int) top) { //总的滚动距离已经低于顶部的坐标点了
                    // At either end the scroll is pinned and the speed set to 40 away from the
                    // edge. After the decay below it is 20, so the next run stops the fling.
                    this.currentVelocity = 40.0F;
                    this.wheelView.totalScrollY = (int) top;
                } else if (this.wheelView.totalScrollY >= (int) bottom) {
                    this.wheelView.totalScrollY = (int) bottom;
                    this.currentVelocity = -40.0F;
                }
            }
            if (this.currentVelocity < 0.0F) this.currentVelocity += 20.0F;
            else  this.currentVelocity -= 20.0F;

            this.wheelView.handler.sendEmptyMessage(1000);
        } else {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(2000);
        }


    }
}
