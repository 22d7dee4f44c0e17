/*
 * Pairs a count with its title text. Both must be given to the only constructor, since there is no
 * no-argument form, and either can be changed later through the setters.
 */
package com.selvero.xyxpos.library.bean;

public class PersonCountBean {

    private int count;

    private String countTitle;

    public PersonCountBean(int count, String countTitle) {
        this.count = count;
        this.countTitle = countTitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCountTitle() {
        return countTitle;
    }

    public void setCountTitle(String countTitle) {
        this.countTitle = countTitle;
    }
}
