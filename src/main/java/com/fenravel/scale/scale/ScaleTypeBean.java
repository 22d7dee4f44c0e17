package com.fenravel.scale.scale;

/**
 *
 *
 * Scale state: an error code and a stability flag.
 *
 */

public class ScaleTypeBean {

    /**
     * Public mutable fields, so holders can change a returned state directly.
     */
    public int errorCode;
    public boolean stable;

    public ScaleTypeBean(int errCode, boolean state) {
        this.errorCode = errCode;
        this.stable = state;
    }
}
