package com.selvero.xyxpos.goods.util;

/**
 * 商品或套餐改变时, 通知商品列表或套餐列表调整显示
 */

public interface OnGoodsOrPackageChangeListener {
    /**
     * 商品套餐改变通知页面调整
     * @param type 区分商品还是套餐
     * @param id                   编辑的id
     */
    void onGoodsOrPackageChange(int type, long id);
}
