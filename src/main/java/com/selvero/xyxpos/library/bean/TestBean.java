/*
 * Holds one public test string; the no-argument constructor leaves it null.
 */
package com.selvero.xyxpos.library.bean;

public class TestBean {

    public String test;

    public TestBean(){}

    public TestBean(String test){
        this.test = test;
    }
}
