/*
 * Broadcast receiver that hands one specific Wi-Fi state value to the callback supplied at
 * construction and ignores every other value.
 */
package com.selvero.xyxpos.library.wifi.wifiState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WifiStateReceiver extends BroadcastReceiver {

	private WifiStateCallback wifiStateCallback;

	public WifiStateReceiver(WifiStateCallback wifiStateCallback) {
		this.wifiStateCallback = wifiStateCallback;
	}

	public void onReceive(Context context, Intent intent) {
		// A missing extra reads as 0, which fails the check below, so nothing is called.
		int state = intent.getIntExtra("wifi_state", 0);
		if (state == 3) {
			this.wifiStateCallback.onWifiEnabled();
		}

	}
}
