/*
 * Starts the presentation screen on the main thread after a 1.5-second delay, and does so at most
 * once per successful run. A static flag records success, and forceReInitPresentation clears it so
 * the next call posts the task again.
 */
package com.selvero.xyxpos.pos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;

public class LazyInitializer {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean isPresentationInitialized = false;


    public static void initPresentationIfNeed(Context context) {
        if (isPresentationInitialized) {
            return;
        }

        // The flag is set only after initPresentation returns, so a failure leaves it false and a
        // later call retries.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PresentationManagerSingleton.getInstance()
                            .initPresentation(context);
                    isPresentationInitialized = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }


    public static void forceReInitPresentation(Context context) {
        isPresentationInitialized = false;
        initPresentationIfNeed(context);
    }
}
