/*
 * Declares a class in the label package with no fields or methods.
 */
package com.selvero.xyxpos.library.print.label;

public class LabelPrintUtil {
}
