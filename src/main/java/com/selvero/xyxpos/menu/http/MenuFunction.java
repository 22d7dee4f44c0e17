/*
 * Declares an interface that has no members.
 */
package com.selvero.xyxpos.menu.http;

public interface MenuFunction {
}
