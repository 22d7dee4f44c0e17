package com.selvero.xyxpos.library.util;

/**
 * Math utilities.
 *
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Returns the distance between the given two points
     *
     * @param x0 x-coordinate of first point
     * @param y0 y-coordinate of first point
     * @param x1 x-coordinate of second point
     * @param y1 y-coordinate of second point
     * @return the distance between (x0,y0) and (x1,y1)
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        return (float)Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
    }

    // Rounds to the nearest multiple of 100 (halves round up)
    public static long getReal(long x0) {

        // Integer division truncates toward zero, so a negative remainder steps the quotient down
        // by one: 149 gives 100, 150 gives 200, -149 gives -100 and -150 gives -100.
        return ((x0 + 50) / 100 - ((x0 + 50) % 100 < 0 ? 1 : 0)) * 100;
    }

    /**
     * Returns the distance between the given two points
     *
     * @param x0 x-coordinate of first point
     * @param y0 y-coordinate of first point
     * @param x1 x-coordinate of second point
     * @param y1 y-coordinate of second point
     * @return the distance between (x0,y0) and (x1,y1)
     */
    public static float distance(int x0, int y0, int x1, int y1) {
        // Differences and squares are computed in int before the square root.
        return (float)Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
    }

    /**
     * Returns the sum of the given values
     *
     * @param values an array of values to sum
     * @return the sum of the given values
     */
    public static int sum(int[] values) {
        // An empty array gives 0. Totals past Integer.MAX_VALUE wrap around.
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum;
    }

    public static int round(float value) {
        // Rounds halves away from zero, because the cast truncates toward zero: 2.5 gives 3 and
        // -2.5 gives -3.
        return (int)(value + (value < 0.0f ? -0.5f : 0.5f));
    }

}
