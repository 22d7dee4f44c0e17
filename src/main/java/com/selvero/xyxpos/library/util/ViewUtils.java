/*
 * Delegates to View.generateViewId to get a unique view id at runtime.
 */
package com.selvero.xyxpos.library.util;

import android.view.View;

/**
 * view 生成Id的工具
 */
public class ViewUtils {
    public static int generateViewId(){
        return View.generateViewId();
    }
}
