/*
 * Mutable holder pairing a stall or menu name with an enabled flag, read and changed through plain
 * getters and setters.
 */
package com.selvero.xyxpos.setting.bean;

public class StoreMenuBean {
    /**
     * 摊位、菜单
     */
    private String storeMenuName;
    /**
     * 是否启用
     */
    private boolean isUsed;

    /**
     * The name is stored exactly as passed, null included.
     */
    public StoreMenuBean(String name, boolean isUsed) {
        this.storeMenuName = name;
        this.isUsed = isUsed;
    }

    public String getStoreMenuName() {
        return storeMenuName;
    }

    public void setStoreMenuName(String storeMenuName) {
        this.storeMenuName = storeMenuName;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
