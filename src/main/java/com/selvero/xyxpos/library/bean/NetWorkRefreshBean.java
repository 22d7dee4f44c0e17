/*
 * Wraps one public flag telling whether a network is available.
 */
package com.selvero.xyxpos.library.bean;

public class NetWorkRefreshBean {
    public boolean hasNetWork;

    public NetWorkRefreshBean(boolean hasNetWork) {
        this.hasNetWork = hasNetWork;
    }
}
