/*
 * Builds random colour strings: pale ones from high RGB components, and vivid ones from a random
 * hue at full saturation and value.
 */
package com.selvero.xyxpos.library.util;

import android.graphics.Color;

import java.util.Random;

public class ColorUtils {

    /**
     * 生成随机的十六进制明亮色值
     *
     */
    public static String getRandomBrightColor() {
        Random random = new Random();
        // 确保颜色较亮，通过让RGB的每个分量值大于某个阈值
        int r = random.nextInt(85) + 170;
        int g = random.nextInt(85) + 170;
        int b = random.nextInt(85) + 170;

        return String.format("#%02X%02X%02X", r, g, b);
    }


    public static String getRandomVividColor() {
        Random random = new Random();
        // 随机生成 HSV 颜色
        float h = random.nextFloat() * 360;
        float s = 1.0f; // 饱和度设为最大
        float v = 1.0f; // 亮度设为最大

        // 将 HSV 颜色转换为 RGB 颜色
        int color = Color.HSVToColor(new float[]{h, s, v});
        // Eight hex digits include alpha, which HSVToColor sets to FF; hue 0 gives "#FFFF0000".
        return String.format("#%08X", color);
    }
}
