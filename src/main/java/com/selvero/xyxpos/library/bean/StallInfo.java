package com.selvero.xyxpos.library.bean;

/**
 * A kitchen stall of the shop; checked marks the stalls chosen on this terminal.
 */
public class StallInfo {
    private String id;
    private String stallName;
    private boolean checked;

    public StallInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
