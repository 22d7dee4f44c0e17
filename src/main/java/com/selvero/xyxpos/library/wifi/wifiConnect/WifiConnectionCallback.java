/*
 * Two no-argument callbacks: one for connection success, one for connection error.
 */
package com.selvero.xyxpos.library.wifi.wifiConnect;

public interface WifiConnectionCallback {
	void successfulConnect();

	void errorConnect();
}
