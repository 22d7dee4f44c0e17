/*
 * Records one battery reading: level, whether it is charging and whether a battery is present. All
 * three are set together by the constructor and can later be changed one by one through the
 * setters.
 */
package com.selvero.xyxpos.library.bean;

public class BatteryChangeBean {
    private boolean isBatteryExist;
    private boolean isBatteryCharging;
    private int lastLevel;

    /**
     * Parameter order (level, charging, exists) differs from field order, and both flags are
     * booleans, so swapping them still compiles and silently stores the wrong values.
     */
    public BatteryChangeBean(int lastLevel, boolean isBatteryCharging, boolean isBatteryExist) {
        this.lastLevel = lastLevel;
        this.isBatteryCharging = isBatteryCharging;
        this.isBatteryExist = isBatteryExist;
    }

    public boolean isBatteryExist() {
        return isBatteryExist;
    }

    public void setBatteryExist(boolean batteryExist) {
        isBatteryExist = batteryExist;
    }

    public int getLastLevel() {
        return lastLevel;
    }

    public void setLastLevel(int lastLevel) {
        this.lastLevel = lastLevel;
    }

    public boolean isBatteryCharging() {
        return isBatteryCharging;
    }

    public void setBatteryCharging(boolean batteryCharging) {
        isBatteryCharging = batteryCharging;
    }
}
