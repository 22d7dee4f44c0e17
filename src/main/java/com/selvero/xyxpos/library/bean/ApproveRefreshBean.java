/*
 * Carries no data; an instance can only signal by its type.
 */
package com.selvero.xyxpos.library.bean;

public class ApproveRefreshBean {
    public ApproveRefreshBean() {
    }
}
