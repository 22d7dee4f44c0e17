/*
 * An empty class whose instances carry no data, only their type.
 */
package com.selvero.xyxpos.library.presentation.bean;

public class RefreshShowCapitalBean {
}
