/*
 * Lists start, center and end alignment, each tied to a lowercase key string that getGravity
 * returns.
 */
package com.selvero.xyxpos.library.print.bitmapprint;

public enum PrintGravityType {
    GRAVITY_START("start"),
    GRAVITY_CENTER("center"),
    GRAVITY_END("end");

    private String gravity;

    public String getGravity() {
        return gravity;
    }

    PrintGravityType(String gravity) {
        this.gravity = gravity;
    }
}
