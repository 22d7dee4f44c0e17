package com.selvero.xyxpos.library.bean;

/**
 * A tab: its title and the icons shown when it is selected or not.
 */
public class TabTitleBean {
    private String title;
    private int selectedImg;
    private int unSelectedImg;

    public TabTitleBean(String title, int selectedImg, int unSelectedImg) {
        this.title = title;
        this.selectedImg = selectedImg;
        this.unSelectedImg = unSelectedImg;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedImg() {
        return selectedImg;
    }

    public int getUnSelectedImg() {
        return unSelectedImg;
    }
}
