/*
 * Holds one push-enabled flag, set in the constructor and changeable later through setPushAble.
 */
package com.selvero.xyxpos.library.bean;

public class OnChangePush {

    private boolean isPushAble;

    public OnChangePush(boolean isPushAble) {
        this.isPushAble = isPushAble;
    }

    public boolean isPushAble() {
        return isPushAble;
    }

    public void setPushAble(boolean pushAble) {
        isPushAble = pushAble;
    }
}
