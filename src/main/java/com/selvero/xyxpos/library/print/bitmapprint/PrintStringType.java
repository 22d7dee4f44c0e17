/*
 * Lists title, content and detail text kinds, each tied to a lowercase key string that getType
 * returns.
 */
package com.selvero.xyxpos.library.print.bitmapprint;

public enum PrintStringType {

    TYPE_TITLE("title"),

    TYPE_CONTENT("content"),

    TYPE_DETAIL("detail");

    private String type;

    PrintStringType(String type) {

        this.type = type;
    }

    public String getType() {

        return type;
    }

}
