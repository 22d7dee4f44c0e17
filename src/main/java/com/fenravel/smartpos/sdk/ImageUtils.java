/*
 * Turns Android bitmaps into monochrome images: each public method draws the source into a new
 * ARGB_8888 grayscale copy, passes that copy to a DeviceNative routine with the threshold and
 * inverse flag, and returns the copy.
 */
package com.fenravel.smartpos.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageUtils{
	static{

		try{
			System.loadLibrary("fenravel-smartpos");
		}catch(NoClassDefFoundError e){
			e.printStackTrace();
		}
	}
	public enum DitherType{
		ATKINSON,
		BURKES,
		FLOYD_STEINBERG,
		JARVIS,
		SIERRA,
		STUCKI
	}

	public static Bitmap bmpToGrayDithering(Bitmap bmp, int threshold, boolean inverse, DitherType ditherType) {
		Bitmap grayBmp = bmpToGrayscale(bmp);
		// The algorithm is sent as its enum ordinal, so reordering DitherType changes which
		// algorithm the native code receives.
		DeviceNative.nativeBitmapToGrayDithering(grayBmp, threshold, inverse, ditherType.ordinal());
		return grayBmp;
	}

	public static Bitmap bmpToBlackWhite(Bitmap bmp, int threshold, boolean inverse) {
		Bitmap grayBmp = bmpToGrayscale(bmp);
		DeviceNative.nativeBitmapToBlackWhite(grayBmp, threshold, inverse);
		return grayBmp;
	}

	private static Bitmap bmpToGrayscale(Bitmap origin){
		Bitmap bmp = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_8888);
		bmp.setDensity(origin.getDensity());
		Canvas c = new Canvas(bmp);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 reduces each pixel to its luminance while keeping alpha.
		cm.setSaturation(0);
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(filter);
		c.drawBitmap(origin, 0, 0, paint);
		return bmp;
	}
}
