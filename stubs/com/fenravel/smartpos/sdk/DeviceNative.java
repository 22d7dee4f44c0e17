// Stand-in for the POS SDK's native image library (libfenravel-smartpos cannot be had): the two
// bitmap conversions ImageUtils asks for, in Java, on the gray bitmap in place.
package com.fenravel.smartpos.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class DeviceNative {
    // Error-diffusion kernels in ImageUtils.DitherType order: {divisor, dx, dy, weight, dx, dy, weight, ...}
    private static final int[][] KERNELS = {
            {8, 1, 0, 1, 2, 0, 1, -1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 2, 1},                               // Atkinson
            {32, 1, 0, 8, 2, 0, 4, -2, 1, 2, -1, 1, 4, 0, 1, 8, 1, 1, 4, 2, 1, 2},                    // Burkes
            {16, 1, 0, 7, -1, 1, 3, 0, 1, 5, 1, 1, 1},                                                // Floyd-Steinberg
            {48, 1, 0, 7, 2, 0, 5, -2, 1, 3, -1, 1, 5, 0, 1, 7, 1, 1, 5, 2, 1, 3,
                    -2, 2, 1, -1, 2, 3, 0, 2, 5, 1, 2, 3, 2, 2, 1},                                    // Jarvis-Judice-Ninke
            {32, 1, 0, 5, 2, 0, 3, -2, 1, 2, -1, 1, 4, 0, 1, 5, 1, 1, 4, 2, 1, 2,
                    -1, 2, 2, 0, 2, 3, 1, 2, 2},                                                       // Sierra
            {42, 1, 0, 8, 2, 0, 4, -2, 1, 2, -1, 1, 4, 0, 1, 8, 1, 1, 4, 2, 1, 2,
                    -2, 2, 1, -1, 2, 2, 0, 2, 4, 1, 2, 2, 2, 2, 1},                                    // Stucki
    };

    private DeviceNative() {
    }

    /** Dithers a gray bitmap to black and white with the kernel of the given DitherType ordinal. */
    public static void nativeBitmapToGrayDithering(Bitmap bmp, int threshold, boolean inverse, int ditherOrdinal) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        int[] gray = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            gray[i] = Color.red(px[i]);
        }
        int[] k = KERNELS[Math.max(0, Math.min(ditherOrdinal, KERNELS.length - 1))];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int old = gray[y * w + x];
                int now = old < threshold ? 0 : 255;
                int err = old - now;
                for (int j = 1; j < k.length; j += 3) {
                    int nx = x + k[j], ny = y + k[j + 1];
                    if (nx >= 0 && nx < w && ny < h) {
                        gray[ny * w + nx] += err * k[j + 2] / k[0];
                    }
                }
                px[y * w + x] = toPixel(now == 0, inverse);
            }
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }

    /** Turns a gray bitmap black where it is darker than threshold, white elsewhere. */
    public static void nativeBitmapToBlackWhite(Bitmap bmp, int threshold, boolean inverse) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            px[i] = toPixel(Color.red(px[i]) < threshold, inverse);
        }
        bmp.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int toPixel(boolean black, boolean inverse) {
        return black != inverse ? Color.BLACK : Color.WHITE;
    }
}
