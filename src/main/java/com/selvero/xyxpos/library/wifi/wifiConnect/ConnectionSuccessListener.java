/*
 * Single-method callback that receives one boolean success flag.
 */
package com.selvero.xyxpos.library.wifi.wifiConnect;

public interface ConnectionSuccessListener {
	void isSuccessful(boolean successful);
}
