/*
 * Converts between dp and pixels with the given context's display density; px2Dp divides by
 * density, so 30 px at density 1.5 gives 20 dp.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;

public class ScreenUtils {

    public static int dp2PxInt(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static float px2Dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
