/*
 * Checks that MathUtils.getReal rounds to the nearest hundred with halves going upward: 150 gives
 * 200, but -150 gives -100.
 */
package com.selvero.xyxpos.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void amountsRoundToTheNearestHundredWithHalvesUp() {
        assertEquals(100, MathUtils.getReal(149));
        assertEquals(200, MathUtils.getReal(150));
        assertEquals(-100, MathUtils.getReal(-149));
        assertEquals(-100, MathUtils.getReal(-150));
    }
}
