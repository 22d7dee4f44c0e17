/*
 * Declares an empty public class with no fields or methods.
 */
package com.selvero.xyxpos.library.bluetooth;

public class UUIDConstant {
}
