/*
 * Holds the scale API's error and filter-level codes and per-instance scale settings, and loads
 * the scale_jni native library when the class is first initialized. A read-write lock is created
 * per instance, with its write half kept as wlock. The two private helpers build ScaleTypeBean
 * results that pair an error code with stable set to false.
 */
package com.fenravel.scale.scale;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Scale api
 *
 */
public class Scale {


    static {
        // Runs once at class initialization; a NoClassDefFoundError is printed rather than
        // rethrown, so class loading still completes.
        try {
            System.loadLibrary("scale_jni");
        }catch (NoClassDefFoundError e){
            e.printStackTrace();
        }
    }

    //Class variables
    private final String TAG = "mScale";
    /**
     * Reentrant, so a thread already holding wlock can acquire it again without blocking itself.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock wlock = lock.writeLock();

    private boolean mCalibrated;
    private boolean mConnected;
    private int mZeroOffset = 0;
    private int mPrecision = 0;
    private int mJumpStep = 0;
    private int mMaxWeight = 0;
    private int mMinWeight = 0;
    private int mFilterLevel = 0;

    /**
     * No scale was detected.
     */
    public static final int ERR_NO_SCALE = 224;

    /**
     * Save error.
     */
    public static final int ERR_SAVE = 225;

    /**
     * The setting of Zero is not effective.
     */
    public static final int ERR_ZERO_INVALID = 226;

    /**
     * Over weight.
     */
    public static final int ERR_OVERLOAD = 227;

    /**
     * Current weight.
     */
    public static final int WEIGHT_DATA = 228;

    /**
     * Filter level LOW
     */
    public static final int FILTER_LEVEL_LOW = 0;

    /**
     * Filter level MIDDLE
     */
    public static final int FILTER_LEVEL_MIDDLE = 1;

    /**
     * Filter level HIGH
     */
    public static final int FILTER_LEVEL_HIGH = 2;


    /**
     * Each call returns a new bean, so a caller changing its public fields does not affect later
     * results.
     */
    private ScaleTypeBean noScaleBean() {
        return new ScaleTypeBean(ERR_NO_SCALE, false);
    }

    private ScaleTypeBean noSaveBean() {
        return new ScaleTypeBean(ERR_SAVE, false);
    }

}
