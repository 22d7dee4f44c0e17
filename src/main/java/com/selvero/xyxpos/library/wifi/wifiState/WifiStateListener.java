/*
 * Single-method callback that receives one boolean success flag.
 */
package com.selvero.xyxpos.library.wifi.wifiState;

public interface WifiStateListener {
	void isSuccess(boolean success);
}
