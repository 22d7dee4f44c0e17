/*
 * Carries an array of text lines, with the repeat count clamped to at least one and the paper font
 * fixed at zero.
 */
package com.selvero.xyxpos.library.print.param;

public class TextArrayPrintParams extends PrintParams {
    private String[] lines;

    public TextArrayPrintParams(int printerId, String[] lines, int repeatCount) {
        super(printerId, "TEXT_ARRAY", repeatCount, 0);
        this.lines = lines;
    }

    public String[] getLines() {
        return lines;
    }
}
