/*
 * Single-method callback that receives one boolean success flag.
 */
package com.selvero.xyxpos.library.wifi.wifiWps;

public interface ConnectionWpsListener {
	void isSuccessful(boolean successful);
}
