/*
 * Carries one content string under task type "TEXT", with the paper font fixed at zero.
 */
package com.selvero.xyxpos.library.print.param;

public class TextPrintParams extends PrintParams {
    private String content;

    public TextPrintParams(int printerId, String content, int repeatCount) {
        super(printerId, "TEXT", repeatCount, 0);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
