// Stand-in for the vendor ext-service client's screen on/off listener (the vendor library cannot
// be had).
package com.fensarel.extmanager.device.callback;

public interface IScreenStatusListener {
    void screenStatusListener(boolean status);
}
