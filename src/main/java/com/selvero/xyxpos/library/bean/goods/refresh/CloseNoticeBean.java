/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.selvero.xyxpos.library.bean.goods.refresh;

public class CloseNoticeBean {
}
