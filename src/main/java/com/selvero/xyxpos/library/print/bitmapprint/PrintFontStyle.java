/*
 * Lists three font sizes, each tied to a lowercase key string that getType returns.
 */
package com.selvero.xyxpos.library.print.bitmapprint;

public enum PrintFontStyle {

    TYPE_SMALL("small"),

    TYPE_NORMAL("normal"),

    TYPE_LARGE("large");

    private String style;

    PrintFontStyle(String style) {

        this.style = style;
    }

    public String getType() {

        return style;
    }
}
