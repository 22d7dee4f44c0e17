/*
 * Plain holder for a Wi-Fi network's SSID, password and pre-shared key.
 */
package com.selvero.xyxpos.library.bean;

public class WifiInfoSimple {

    public String ssid;
    public String pass;
    public String preSharedKey;
}
