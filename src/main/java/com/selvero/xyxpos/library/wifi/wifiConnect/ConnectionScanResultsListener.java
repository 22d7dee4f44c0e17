/*
 * Picks and returns one Wi-Fi ScanResult from a list of scan results.
 */
package com.selvero.xyxpos.library.wifi.wifiConnect;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ConnectionScanResultsListener {
	ScanResult onConnectWithScanResult(List<ScanResult> scanResults);
}
