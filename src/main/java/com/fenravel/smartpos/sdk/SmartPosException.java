/*
 * Checked exception with an integer error code; only the int constructor sets it, so other
 * constructors leave the default 255.
 */
package com.fenravel.smartpos.sdk;

/**
 * 
 *
 * Exception carrying an error code.
 */
public class SmartPosException extends Exception {

	private static final long serialVersionUID = 1L;
	private int mErrorCode = 255;

	public SmartPosException() {

	}

	public SmartPosException(String message) {
		super(message);
	}

	public SmartPosException(String message, Throwable cause) {
		super(message, cause);
	}

	public SmartPosException(Throwable cause) {
		super(cause);
	}

	public SmartPosException(int errorCode) {
		super();
		mErrorCode = errorCode;
	}

	/**
	 * 获得错误码
	 * 
	 * @return error code
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

}
