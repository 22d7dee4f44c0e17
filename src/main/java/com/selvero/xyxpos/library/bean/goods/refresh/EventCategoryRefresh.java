/*
 * Empty class with no state; an instance conveys nothing beyond its type.
 */
package com.selvero.xyxpos.library.bean.goods.refresh;

public class EventCategoryRefresh {
}
