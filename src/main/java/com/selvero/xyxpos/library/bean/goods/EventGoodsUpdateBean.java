/*
 * Signals whether re-fetching the goods succeeded. The result is passed at construction and can
 * later be changed through the setter.
 */
package com.selvero.xyxpos.library.bean.goods;

public class EventGoodsUpdateBean {
    private boolean reGetSuccess; //重新获取商品成功与否

    public EventGoodsUpdateBean(boolean reGetSuccess) {
        this.reGetSuccess = reGetSuccess;
    }

    public boolean isReGetSuccess() {
        return reGetSuccess;
    }

    public void setReGetSuccess(boolean reGetSuccess) {
        this.reGetSuccess = reGetSuccess;
    }
}
