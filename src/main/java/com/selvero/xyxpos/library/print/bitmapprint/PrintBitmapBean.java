/*
 * Describes one printable element, either a bitmap image or text, along with its alignment, text
 * type, font style and image scale and quality. Text is either a single string in data or, for
 * multi-column rows, a set of column strings, each with its own width ratio and gravity. Callers
 * tell the two kinds apart with isImageElement, which checks only whether a bitmap is set.
 */
package com.selvero.xyxpos.library.print.bitmapprint;

import android.graphics.Bitmap;

public class PrintBitmapBean {
    /**
     * Marker strings; nothing in this class reads either of them.
     */
    public static final String DELIVERY_LINE = "DELIVERY_LINE";

    public static final String EMPTY_LINE = "EMPTY_LINE";

    private Bitmap imageBitmap;

    private String data;

    /**
     * arrStr, printWidthRatio and gravityTypes are set together by the column constructors. They
     * are stored as the given references, with no check that their lengths match.
     */
    private String[] arrStr;

    private float[] printWidthRatio;

    /**
     * Defaults apply when a constructor leaves a field unset: start gravity, content text type,
     * normal font, scale 1 and quality 100. No constructor sets the font style; only
     * setPrintFontStyle changes it.
     */
    private PrintGravityType gravityType = PrintGravityType.GRAVITY_START;

    private PrintGravityType[] gravityTypes;

    private boolean isMulti;

    private PrintStringType printStringType = PrintStringType.TYPE_CONTENT;

    private PrintFontStyle printFontStyle = PrintFontStyle.TYPE_NORMAL;

    private float imageScale = 1f;

    private int imageQuality = 100;

    public PrintBitmapBean() {

    }

    public PrintBitmapBean(String data) {
        this.data = data;
    }

    /**
     * Leaves the column arrays null, so this form carries only the single string in data.
     */
    public PrintBitmapBean(boolean isMulti, String data, PrintGravityType gravityType, PrintStringType printStringType) {
        this.data = data;
        this.gravityType = gravityType;
        this.printStringType = printStringType;
        this.isMulti = isMulti;
    }

    public PrintBitmapBean(boolean isMulti, String data, PrintGravityType gravityType, String[] arrStr, float[] printWidthRatio, PrintGravityType[] gravityTypes, PrintStringType printStringType) {
        this.data = data;
        this.gravityType = gravityType;
        this.arrStr = arrStr;
        this.printWidthRatio = printWidthRatio;
        this.gravityTypes = gravityTypes;
        this.isMulti = isMulti;
        this.printStringType = printStringType;
    }

    /**
     * Leaves data null and keeps the default start gravity and content text type.
     */
    public PrintBitmapBean(boolean isMulti, String[] arrStr, float[] printWidthRatio, PrintGravityType[] gravityTypes) {
        this.arrStr = arrStr;
        this.printWidthRatio = printWidthRatio;
        this.gravityTypes = gravityTypes;
        this.isMulti = isMulti;
    }

    public PrintGravityType getGravityType() {
        return gravityType;
    }

    public void setGravityType(PrintGravityType gravityType) {
        this.gravityType = gravityType;
    }

    public PrintGravityType[] getGravityTypes() {
        return gravityTypes;
    }

    public void setGravityTypes(PrintGravityType[] gravityTypes) {
        this.gravityTypes = gravityTypes;
    }

    public String[] getArrStr() {
        return arrStr;
    }

    public void setArrStr(String[] arrStr) {
        this.arrStr = arrStr;
    }

    public float[] getPrintWidthRatio() {
        return printWidthRatio;
    }

    public void setPrintWidthRatio(float[] printWidthRatio) {
        this.printWidthRatio = printWidthRatio;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public PrintStringType getPrintStringType() {
        return printStringType;
    }

    public void setPrintStringType(PrintStringType printStringType) {
        this.printStringType = printStringType;
    }

    public PrintFontStyle getPrintFontStyle() {
        return printFontStyle;
    }

    public void setPrintFontStyle(PrintFontStyle printFontStyle) {
        this.printFontStyle = printFontStyle;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public float getImageScale() {
        return imageScale;
    }

    public void setImageScale(float imageScale) {
        // Values of zero or below are ignored, so setImageScale(0) or setImageScale(-2) keeps the
        // previous scale. NaN is ignored as well, because NaN > 0 is false.
        if(imageScale>0){
            this.imageScale = imageScale;
        }
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        // Only 1 to 100 inclusive is accepted; setImageQuality(0) or setImageQuality(101) leaves
        // the current value unchanged.
        if(imageQuality>=1&&imageQuality<=100) {
            this.imageQuality = imageQuality;
        }
    }

    /**
     * Returns true whenever a bitmap is set, even if data or arrStr also hold text.
     */
    public boolean isImageElement(){
        return imageBitmap!=null;
    }
}
