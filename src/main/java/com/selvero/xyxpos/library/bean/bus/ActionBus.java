package com.selvero.xyxpos.library.bean.bus;

/**
 * A version-2 MQTT message: its batch number (each handled once) and the kind of data
 * that changed (target, e.g. "MdCategory").
 */
public class ActionBus {
    private String batchNo;
    private String target;

    public ActionBus() {
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
