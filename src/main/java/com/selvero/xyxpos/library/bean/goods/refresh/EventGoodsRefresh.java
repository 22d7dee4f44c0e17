/*
 * Mutable holder for one GoodsRefreshAction. The action may be null and can be swapped after
 * construction through the setter.
 */
package com.selvero.xyxpos.library.bean.goods.refresh;

public class EventGoodsRefresh {

   private  GoodsRefreshAction  refreshType;

   public  EventGoodsRefresh(GoodsRefreshAction refreshType){
       this.refreshType=refreshType;
   }

    public GoodsRefreshAction getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(GoodsRefreshAction refreshType) {
        this.refreshType = refreshType;
    }

}
