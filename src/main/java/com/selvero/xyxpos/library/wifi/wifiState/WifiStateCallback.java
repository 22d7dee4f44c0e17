/*
 * No-argument callback that WifiStateReceiver invokes when the broadcast's wifi_state extra equals
 * 3.
 */
package com.selvero.xyxpos.library.wifi.wifiState;

public interface WifiStateCallback {
	void onWifiEnabled();
}
