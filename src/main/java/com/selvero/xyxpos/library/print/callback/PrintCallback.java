/*
 * Reports a print outcome through two methods: success with no data, or failure carrying a
 * Throwable.
 */
package com.selvero.xyxpos.library.print.callback;

public interface PrintCallback {
    void onPrintSuccess();

    void onPrintFailure(Throwable errorMessage);
}
