/*
 * No-argument callback signalling that Wi-Fi scan results are ready to read.
 */
package com.selvero.xyxpos.library.wifi.wifiScan;

public interface WifiScanCallback {
	void onScanResultsReady();
}
