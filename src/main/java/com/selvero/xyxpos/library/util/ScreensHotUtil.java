/*
 * Produces bitmaps for the UI. One is a copy of the top activity's window, taken from the decor
 * view's drawing cache. The other is a blurred copy of a given bitmap, clipped to a rounded
 * rectangle with a color painted over it. The RenderScript objects used for the blur are destroyed
 * as soon as the blur finishes, or in the catch block if a step throws.
 */
package com.selvero.xyxpos.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.selvero.xyxpos.library.BaseApplication;

public class ScreensHotUtil {


    /**
     * Copies the drawing cache before destroying it, because the cache bitmap is released along
     * with the cache. Returns null when no cache could be built. It touches the view, so it must
     * run on the UI thread.
     */
    public static Bitmap capture() {
        View v = BaseApplication.baseApplication.getLastActivity().getWindow().getDecorView();

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        if (v == null || v.getDrawingCache() == null) {
            return null;
        }
        Bitmap copy = Bitmap.createBitmap(v.getDrawingCache());
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(false);
      return   copy;

    }


    /**
     * radius is a dimension resource id that is converted to pixels, not a pixel value. backColor
     * fills the whole rounded area on top of the blur, so it needs alpha for the blur to show
     * through. Returns null for a null or recycled input, or when any step throws.
     */
    public static Bitmap getRoundedBlurredBitmapWithOverlay(Context context, Bitmap bitmap,int radius,int backColor) {
        // 检查输入参数
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        RenderScript rs = null;
        ScriptIntrinsicBlur blur = null;
        Allocation input = null;
        Allocation output = null;
        try {


            // 对 Bitmap 进行模糊处理
            Bitmap blurredBitmap = Bitmap.createBitmap( bitmap.getWidth(),  bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context);
            // Element.U8_4 matches the four 8-bit channels of the ARGB_8888 bitmap created above.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // 模糊半径，范围 0 < r <= 25f
            blur.setRadius(23f);

            // 创建 Allocation 作为 ScriptIntrinsicBlur 的输入和输出
            input = Allocation.createFromBitmap(rs, bitmap);
            output = Allocation.createFromBitmap(rs, blurredBitmap);

            // 执行模糊操作
            blur.setInput(input);
            blur.forEach(output);

            // 获取模糊处理后的 Bitmap
            output.copyTo(blurredBitmap);

            // 清理资源
            input.destroy();
            output.destroy();
            blur.destroy();
            rs.destroy();
            // Nulling these references keeps the catch block from destroying them a second time if
            // a later step throws.
            input = null;
            output = null;
            blur = null;
            rs = null;


            // 创建一个新的 Bitmap，用于绘制圆角矩形
            Bitmap roundedBitmap = Bitmap.createBitmap(blurredBitmap.getWidth(), blurredBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roundedBitmap);

            // 定义圆角矩形的 Path
            float cornerRadius = context.getResources().getDimensionPixelSize(radius);
            // Example: a 400x300 bitmap with a 12 px corner radius gives a 400x300 rect with 12 px
            // arcs at the corners. Pixels outside the path stay transparent.
            RectF rect = new RectF(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            Path path = new Path();
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

            // 绘制背景图片
            canvas.clipPath(path);
            Paint paint = new Paint();
            canvas.drawBitmap(blurredBitmap, 0, 0, paint);

            // The fill is drawn after the bitmap, so backColor sits over the blur as a tint rather
            // than behind it.
            paint.setColor(backColor);
            canvas.drawPath(path,paint);

            // Only the intermediate blurred bitmap is recycled. The caller's bitmap is untouched,
            // and the returned bitmap belongs to the caller.
            blurredBitmap.recycle();


            return roundedBitmap;
        }catch (Exception e){
            e.printStackTrace();
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
            return  null;
        }

    }



}
