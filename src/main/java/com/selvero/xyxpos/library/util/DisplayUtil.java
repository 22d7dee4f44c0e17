/*
 * Converts between dp, sp and pixels and reads screen size, density and status bar height, mostly
 * through the application context held by BaseApplication.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.selvero.xyxpos.library.BaseApplication;

import java.lang.reflect.Field;

public class DisplayUtil {


    /**
     * sp转px
     *
     * @param spVal
     */
    public static int sp2px(Context context, float spVal) {
        // The int cast truncates rather than rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(float dp) {
        final float scale = BaseApplication.baseApplication.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * getRealSize reports the whole display including system bars, so nothing is subtracted for
     * them.
     */
    public static int getScreanWidth() {
        WindowManager wm = (WindowManager) BaseApplication.baseApplication.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        int realWidth = realSize.x;
        return realWidth;
    }

    public static int getScreanHeight() {
        WindowManager wm = (WindowManager) BaseApplication.baseApplication.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        int realHeight = realSize.y;
        return realHeight;
    }

    /*
     * 屏幕密度 dpi
     * **/
    public static int getScreenDpi() {
        WindowManager wm = (WindowManager) BaseApplication.baseApplication.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // densityDpi is the display's logical density in dots per inch, as used for resource
        // selection.
        return metrics.densityDpi;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float px) {
        final float scale = BaseApplication.baseApplication.getResources().getDisplayMetrics().density;
        // Same half-up rounding as dip2px: 28 px at density 2.75 gives 10.18 + 0.5, so 10 dp.
        return (int) (px / scale + 0.5f);
    }

    public static int fromDPToPix(float size) {
        // Rounds with Math.round using the density from LibAppUtils instead of the display metrics
        // used above.
        return Math.round(size * LibAppUtils.getDensity());
    }

    private static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // 反射获取到status_bar_height资源
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id, which getDimensionPixelSize resolves to pixels for
            // this context.
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获得去除状态栏后的内容区域高度
     */
    public static int getContentViewHeight() {
        // The real screen height includes any navigation bar, so that stays in the result; if the
        // status bar lookup fails, nothing is subtracted.
        return getScreanHeight() - getStatusBarHeight(BaseApplication.baseApplication);
    }

}
