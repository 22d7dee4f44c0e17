package com.selvero.xyxpos.library.retrofit.throwsables;

/**
 * A reply whose envelope code is not the success code: errorCode is that code, the message the
 * server's msg.
 */
public class RequestFaildException extends RuntimeException {

    public final int errorCode;

    public RequestFaildException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
