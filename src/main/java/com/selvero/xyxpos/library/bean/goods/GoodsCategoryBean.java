package com.selvero.xyxpos.library.bean.goods;

/**
 * An entry of item/goods/category/list. No caller reads its fields (the request is
 * declared but never made).
 */
public class GoodsCategoryBean {
}
