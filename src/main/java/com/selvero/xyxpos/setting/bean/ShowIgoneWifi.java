/*
 * Wraps a single SimpleWifiBean so it can be passed around as its own distinct type.
 */
package com.selvero.xyxpos.setting.bean;

import com.selvero.xyxpos.library.bean.SimpleWifiBean;

public class ShowIgoneWifi {

    public SimpleWifiBean simpleWifiBean;

    public ShowIgoneWifi(SimpleWifiBean simpleWifiBean) {
        this.simpleWifiBean = simpleWifiBean;
    }
}
