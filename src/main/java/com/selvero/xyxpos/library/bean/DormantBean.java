/*
 * Pairs a display name with a duration in seconds.
 */
package com.selvero.xyxpos.library.bean;

public class DormantBean {
    public String dormantName;
    public int dormantSecond;

    public DormantBean(String dormantName, int dormantSecond) {
        this.dormantName = dormantName;
        this.dormantSecond = dormantSecond;
    }

    /**
     * String conversion yields just the name.
     */
    @Override
    public String toString() {
        return dormantName;
    }

    /**
     * Equality looks only at dormantSecond, so ("A", 30) equals ("B", 30) while ("A", 30) does not
     * equal ("A", 60).
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DormantBean)) {
            return false;
        }
        return dormantSecond == ((DormantBean) obj).dormantSecond;
    }
}
