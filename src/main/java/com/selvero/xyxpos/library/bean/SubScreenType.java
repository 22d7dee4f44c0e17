/*
 * Lists the three sub-screen modes, each mapped to a fixed int 0, 1 or 2 that getValue returns.
 */
package com.selvero.xyxpos.library.bean;

public enum  SubScreenType {


    SUB_ALL(0),
    SUB_AD(1),
    SUB_ONLY_DISH(2);

    private final int value;

    SubScreenType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
