/*
 * Wraps one public int phone state value, set at construction.
 */
package com.selvero.xyxpos.library.bean;

public class PhoneStateBus {

    public int state;

    public PhoneStateBus(int state) {
        this.state = state;
    }
}
