package com.selvero.xyxpos.library.bean.goods;

/**
 * An entry of item/goods/info/list and item/package/info/list. No caller reads its
 * fields (the requests are declared but never made).
 */
public class GoodsInfoBean {
}
