/*
 * Four refresh kinds: everything, all inventory, one item's inventory or its price.
 */
package com.selvero.xyxpos.library.bean.goods.refresh;

public enum GoodsRefreshAction {
    ALL,
    ALL_INVENTORY,
    SINGLE_INVENTORY,
    SINGLE_PRICE
}
