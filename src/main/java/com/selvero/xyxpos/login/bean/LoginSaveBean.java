/*
 * Declares an empty class that has no fields, methods or interfaces.
 */
package com.selvero.xyxpos.login.bean;

public class LoginSaveBean {
}
