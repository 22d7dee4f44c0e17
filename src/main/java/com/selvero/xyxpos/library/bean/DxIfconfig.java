/*
 * Holds a network interface's address, broadcast address, mask and link name as public strings.
 */
package com.selvero.xyxpos.library.bean;

/**
 * desc  : 通过ifconfig指令获取需要的数据组成的对象.
 **/
public class DxIfconfig {
    public String inetAddr;
    public String bcast;
    public String mask;
    public String linkName;

    /**
     * Returns true only when the address, broadcast and mask fields are all null. linkName is
     * ignored, so an object with only linkName set counts as blank, and an empty string counts as
     * present.
     */
    public boolean isBlank() {
        return inetAddr == null && bcast == null && mask == null;
    }

    public boolean isNotBlank() {
        return !isBlank();
    }

    @Override
    public String toString() {
        return "DxIfconfig{" +
                "inetAddr='" + inetAddr + '\'' +
                ", bcast='" + bcast + '\'' +
                ", mask='" + mask + '\'' +
                ", linkName='" + linkName + '\'' +
                '}';
    }
}
