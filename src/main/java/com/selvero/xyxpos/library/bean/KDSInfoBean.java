package com.selvero.xyxpos.library.bean;

/**
 * Kitchen state of one ordered dish (CommonHttpUtil.getDishInfo): how many of it are still
 * to be served.
 */
public class KDSInfoBean {
    private int toMealCount;

    public KDSInfoBean() {
    }

    public int getToMealCount() {
        return toMealCount;
    }

    public void setToMealCount(int toMealCount) {
        this.toMealCount = toMealCount;
    }
}
