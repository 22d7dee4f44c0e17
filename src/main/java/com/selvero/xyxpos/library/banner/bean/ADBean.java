package com.selvero.xyxpos.library.banner.bean;

/**
 * One page of the customer-display banner: its type, the image resource, how long it
 * stays (duration) and the empty-fill flag.
 */
public class ADBean {
    private int type;
    private int resId;
    private int duration;
    private boolean emptyFill;

    public ADBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isEmptyFill() {
        return emptyFill;
    }

    public void setEmptyFill(boolean emptyFill) {
        this.emptyFill = emptyFill;
    }
}
