package com.selvero.xyxpos.library.base;

import android.app.Activity;

/**
 * Base of the helpers that follow an activity's lifecycle: the activity calls onResume, onPause
 * and onDestroy from its own, and subclasses register and release what they watch there.
 */
public class BaseHelper {

    protected Activity context;

    public BaseHelper(Activity context) {
        this.context = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
