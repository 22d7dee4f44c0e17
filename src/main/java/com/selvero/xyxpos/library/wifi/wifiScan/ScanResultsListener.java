/*
 * Callback that receives the list of Wi-Fi scan results once delivered.
 */
package com.selvero.xyxpos.library.wifi.wifiScan;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultsListener {
	void onScanResults(List<ScanResult> scanResults);
}
