/*
 * Replacement for me.jessyan.autosize.AutoSize (not served here): the app only calls initCompatMultiProcess at
 * start-up and declares no design size, so no screen-density adaptation is done; the layouts keep the
 * platform's own density. Safe to call from any process, any number of times.
 */
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    /** Nothing to set up: layouts are used with the device's own density. */
    public static void initCompatMultiProcess(Context context) {
    }
}
