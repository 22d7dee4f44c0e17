/*
 * Holds one placement: its time, its remark and the list of goods it contains, which PlaceAdapter
 * displays.
 */
package com.selvero.xyxpos.menu.bean;

import com.selvero.xyxpos.library.bean.UploadBean;

import java.util.List;

public class PlacementBean {

    private String remark;
    private String placementTime;
    private List<UploadBean> uploadBeans;

    /**
     * Leaves every field null, so the goods list must be set before PlaceAdapter binds this bean,
     * because it reads the first element.
     */
    public PlacementBean() {

    }

    /**
     * Takes the time before the remark, which is the opposite of the field order. Both are String,
     * so swapped arguments still compile.
     */
    public PlacementBean(String placementTime, String remark, List<UploadBean> uploadBeans) {
        this.remark = remark;
        this.placementTime = placementTime;
        this.uploadBeans = uploadBeans;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPlacementTime() {
        return placementTime;
    }

    public void setPlacementTime(String placementTime) {
        this.placementTime = placementTime;
    }

    public List<UploadBean> getUploadBeans() {
        return uploadBeans;
    }

    public void setUploadBeans(List<UploadBean> uploadBeans) {
        this.uploadBeans = uploadBeans;
    }
}
