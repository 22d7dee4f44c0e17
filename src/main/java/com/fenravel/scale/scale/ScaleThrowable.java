/*
 * Checked Throwable pairing a message with an integer type, set by the constructor and changeable
 * afterwards via setThrowType.
 */
package com.fenravel.scale.scale;

/**
 *
 * Throwable class for scale
 *
 */
public class ScaleThrowable extends Throwable {

    private int throwType;

    public int getThrowType(){
        return throwType;
    }

    public void setThrowType(int type){
        this.throwType = type;
    }

    public ScaleThrowable(int throwType, String str){
        super(str);
        this.throwType = throwType;
    }

}
